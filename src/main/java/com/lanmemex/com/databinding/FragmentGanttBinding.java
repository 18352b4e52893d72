package com.lanmemex.com.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout holding a WebView and a ProgressBar. Both are stored exactly as passed.
 */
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
}
