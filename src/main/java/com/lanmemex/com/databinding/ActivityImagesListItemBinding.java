/*
 * Binds the two ImageViews of the activity_images_list_item layout, activityImage and imageDelete,
 * which sit under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind
 * checks both ids and either returns a binding or throws NullPointerException, and getRoot hands
 * back the root for a container to hold.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ActivityImagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_images_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesListItemBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // A null lookup leaves the labeled block by break, and falling out of the block reaches the
    // throw. The normal path returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.activityImage;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      return new ActivityImagesListItemBinding((RelativeLayout) rootView, activityImage, imageDelete);
    }
    // id still holds the id whose lookup came back null. getResourceName turns it into the
    // package:type/entry form, for example one ending in id/imageDelete when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
