package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one image row. getRoot returns the enclosing RelativeLayout, not activityImage or
 * imageDelete.
 */
public final class ActivityImagesListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final ImageView imageDelete;

  public ActivityImagesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityImage, @NonNull ImageView imageDelete) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.imageDelete = imageDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
