package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a popup under a RelativeLayout root with four TextView choices: fromGallery, photo, video
 * and skipfornow.
 */
public final class CameraPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView fromGallery;

  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView skipfornow;

  @NonNull
  public final TextView video;

  /**
   * All four options share the TextView type, so swapping any two arguments compiles but attaches
   * the wrong option.
   */
  public CameraPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView fromGallery,
      @NonNull TextView photo, @NonNull TextView skipfornow, @NonNull TextView video) {
    this.rootView = rootView;
    this.fromGallery = fromGallery;
    this.photo = photo;
    this.skipfornow = skipfornow;
    this.video = video;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
