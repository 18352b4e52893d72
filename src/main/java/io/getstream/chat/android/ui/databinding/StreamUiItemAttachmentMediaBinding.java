/*
 * Holds typed references to the views of a media attachment tile: a thumbnail, a selection mark
 * with an overlay, and a video information group with a logo and a length label, all under a
 * ConstraintLayout root. inflate builds the layout and bind resolves the six required children in
 * a fixed order. It constructs the binding only when all six are present, and otherwise throws
 * with the first missing id. selectionOverlayView is typed as plain View, so only View methods are
 * available on it without a cast.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemAttachmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaThumbnailImageView;

  @NonNull
  public final ImageView selectionMarkImageView;

  /**
   * Typed as View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View selectionOverlayView;

  @NonNull
  public final ConstraintLayout videoInformationConstraintLayout;

  @NonNull
  public final TextView videoLengthTextView;

  @NonNull
  public final ImageView videoLogoImageView;

  private StreamUiItemAttachmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaThumbnailImageView, @NonNull ImageView selectionMarkImageView,
      @NonNull View selectionOverlayView,
      @NonNull ConstraintLayout videoInformationConstraintLayout,
      @NonNull TextView videoLengthTextView, @NonNull ImageView videoLogoImageView) {
    this.rootView = rootView;
    this.mediaThumbnailImageView = mediaThumbnailImageView;
    this.selectionMarkImageView = selectionMarkImageView;
    this.selectionOverlayView = selectionOverlayView;
    this.videoInformationConstraintLayout = videoInformationConstraintLayout;
    this.videoLengthTextView = videoLengthTextView;
    this.videoLogoImageView = videoLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView call, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_item_attachment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemAttachmentMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break lands on the throw below. The block itself ends in a return, so
    // it never completes normally.
    missingId: {
      id = R.id.mediaThumbnailImageView;
      ImageView mediaThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.selectionMarkImageView;
      ImageView selectionMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectionMarkImageView == null) {
        break missingId;
      }

      id = R.id.selectionOverlayView;
      View selectionOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlayView == null) {
        break missingId;
      }

      id = R.id.videoInformationConstraintLayout;
      // findChildViewById is generic, so this assignment casts the found view to ConstraintLayout.
      // A view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout videoInformationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInformationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.videoLengthTextView;
      TextView videoLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoLengthTextView == null) {
        break missingId;
      }

      id = R.id.videoLogoImageView;
      ImageView videoLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoLogoImageView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. Arguments follow the constructor's parameter
      // order, which matches the field order.
      return new StreamUiItemAttachmentMediaBinding((ConstraintLayout) rootView,
          mediaThumbnailImageView, selectionMarkImageView, selectionOverlayView,
          videoInformationConstraintLayout, videoLengthTextView, videoLogoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
