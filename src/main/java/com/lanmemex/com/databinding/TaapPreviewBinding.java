package com.lanmemex.com.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the preview screen: a WebView with a progress bar and back and save buttons. Every
 * field is non-null, and getRoot returns the outer ConstraintLayout.
 */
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


}
