/*
 * Binds R.layout.fragment_gantt, whose FrameLayout root holds a WebView and a ProgressBar. inflate
 * creates the views and hands the root to bind, which looks both children up by id and builds the
 * binding only when both are found; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentGanttBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final WebView webViewGantt;

   @NonNull
   public final ProgressBar webViewProgress;

   public FragmentGanttBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewGantt,
       @NonNull ProgressBar webViewProgress) {
      this.rootView = rootView;
      this.webViewGantt = webViewGantt;
      this.webViewProgress = webViewProgress;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

  @NonNull
  public static FragmentGanttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGanttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which bind
    // needs for its cast; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gantt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGanttBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      // The WebView is checked first, so when both views are missing the error names webViewGantt.
      id = R.id.webViewGantt;
      WebView webViewGantt = ViewBindings.findChildViewById(rootView, id);
      if (webViewGantt == null) {
        break missingId;
      }

      id = R.id.webViewProgress;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentGanttBinding((FrameLayout) rootView, webViewGantt, webViewProgress);
    }
    // id still holds whichever lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
