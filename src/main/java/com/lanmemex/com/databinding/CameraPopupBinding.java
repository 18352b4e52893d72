/*
 * Binds a RelativeLayout-rooted layout with four required TextViews: fromGallery, photo,
 * skipfornow and video. inflate builds the tree and calls bind, which checks each id in turn and
 * either returns the binding or throws naming the first missing id. The caller attaches getRoot
 * and adds its own listeners to the four views.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Four final TextView fields plus the root, all set only by the constructor.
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
   * Stores the views as passed. All four children are TextViews, so swapping two arguments would
   * compile and misbind silently. bind's call must keep this order.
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

  @NonNull
  public static CameraPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all four TextViews below rootView, looked up in the order fromGallery, photo,
   * skipfornow, video, and a RelativeLayout root.
   */
  @NonNull
  public static CameraPopupBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      // Returns null when the id is absent; that case is caught below.
      id = R.id.fromGallery;
      TextView fromGallery = ViewBindings.findChildViewById(rootView, id);
      if (fromGallery == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.skipfornow;
      TextView skipfornow = ViewBindings.findChildViewById(rootView, id);
      if (skipfornow == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only after all four ids were found. The RelativeLayout cast is the last check.
      return new CameraPopupBinding((RelativeLayout) rootView, fromGallery, photo, skipfornow, video);
    }
    // Turns the failing id into its package:type/entry name, so that, for instance, a missing
    // video view is reported by a name ending in id/video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
