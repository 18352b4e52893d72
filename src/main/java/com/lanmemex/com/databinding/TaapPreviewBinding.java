/*
 * Binds the taap_preview layout: a root ConstraintLayout holding a back button, a save button, a
 * progress bar and a WebView. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each child by id in a fixed order and builds the binding only when all four are
 * found. A missing view makes bind throw a NullPointerException carrying the resource name of the
 * first id that failed, which points at the layout entry to check.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TaapPreviewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button save;

  @NonNull
  public final WebView webViewTaapPreview;

  public TaapPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
      @NonNull ProgressBar progressBar, @NonNull Button save,
      @NonNull WebView webViewTaapPreview) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.progressBar = progressBar;
    this.save = save;
    this.webViewTaapPreview = webViewTaapPreview;
  }
@NonNull @Override
public final View getRoot() { return rootView; }

  @NonNull
  public static TaapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, so bind always gets the
    // layout root and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.taap_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaapPreviewBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // skipping the constructor call and falling through to the throw below.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.webViewTaapPreview;
      WebView webViewTaapPreview = ViewBindings.findChildViewById(rootView, id);
      if (webViewTaapPreview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so every field of the binding is non-null.
      return new TaapPreviewBinding((ConstraintLayout) rootView, buttonBack, progressBar, save, webViewTaapPreview);
    }
    // getResourceName turns the numeric id into its "package:type/name" form so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
