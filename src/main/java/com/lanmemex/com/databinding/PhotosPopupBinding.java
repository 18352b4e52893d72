/*
 * Binds the photos_popup layout: a CardView root with a capture button, a clear-all label, a close
 * icon, a no-data label, a title text, a photo RecyclerView, a ProgressBar and two plain views.
 * inflate builds the tree and passes it to bind. bind checks each child by id in order and throws,
 * naming the first id it cannot find. On success it wraps all of them.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PhotosPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Must be a MaterialButton, not just any button. bind's assignment casts the found view, so an
   * ordinary Button at this id throws ClassCastException.
   */
  @NonNull
  public final MaterialButton captureImage;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final ImageView closeButton;

  /**
   * noDataFound, progress and photosRecyclerView are separate views; bind sets none of their
   * visibilities, leaving them as the layout declares.
   */
  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final TextView photos;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final ProgressBar progress;

  /**
   * view and view1 are typed as plain View, so any view class at those ids satisfies bind; only
   * their presence is enforced.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Assigns the ten references as given and checks none of them. Several neighbouring parameters
   * are TextView or View, so argument order in bind must match this list exactly.
   */
  public PhotosPopupBinding(@NonNull CardView rootView,
      @NonNull MaterialButton captureImage, @NonNull TextView clearAll,
      @NonNull ImageView closeButton, @NonNull TextView noDataFound, @NonNull TextView photos,
      @NonNull RecyclerView photosRecyclerView, @NonNull ProgressBar progress, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.captureImage = captureImage;
    this.clearAll = clearAll;
    this.closeButton = closeButton;
    this.noDataFound = noDataFound;
    this.photos = photos;
    this.photosRecyclerView = photosRecyclerView;
    this.progress = progress;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card's layout_* attributes are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so the inflater returns the card, the view bind must cast. A non-null
    // parent still supplies the layout-parameter type.
    View root = inflater.inflate(R.layout.photos_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosPopupBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.captureImage;
      // findChildViewById is generic, and the result is cast to the variable's type here. A
      // missing view yields null and a break; a wrong class yields ClassCastException.
      MaterialButton captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.clearAll;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.photos;
      TextView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photosRecyclerView;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      // progress is checked after photosRecyclerView. If both are absent, the message names
      // photosRecyclerView.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup above broke out on null.
      return new PhotosPopupBinding((CardView) rootView, captureImage, clearAll, closeButton, noDataFound, photos, photosRecyclerView, progress, view, view1);
    }
    // For example, if only view1 is missing, id holds R.id.view1 and the message ends in id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
