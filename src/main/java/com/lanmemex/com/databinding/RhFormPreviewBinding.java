package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Preview of a ramp-handling form.
 */
public final class RhFormPreviewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final WebView webViewRhPreview;

  public RhFormPreviewBinding(@NonNull CardView rootView, @NonNull ImageView buttonBack, @NonNull WebView webViewRhPreview) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.webViewRhPreview = webViewRhPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RhFormPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RhFormPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rh_form_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RhFormPreviewBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = DrawableUtils.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.webViewRhPreview;
      WebView webViewRhPreview = DrawableUtils.findChildViewById(rootView, id);
      if (webViewRhPreview == null) {
        break missingId;
      }

      return new RhFormPreviewBinding((CardView) rootView, buttonBack, webViewRhPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
