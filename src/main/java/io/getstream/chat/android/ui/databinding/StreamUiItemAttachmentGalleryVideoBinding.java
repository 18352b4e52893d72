/*
 * Holds typed references to the views of a gallery video item: a VideoView, a thumbnail, a play
 * button inside a card and a progress bar, all under a FrameLayout root. inflate creates the
 * layout and passes its root to bind. bind resolves the five required children in a fixed order
 * and builds the binding only when every one is present. Fields are final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemAttachmentGalleryVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView playButtonCardView;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final VideoView videoView;

  private StreamUiItemAttachmentGalleryVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CardView playButtonCardView, @NonNull ImageView playButtonImageView,
      @NonNull ProgressBar progressBar, @NonNull ImageView thumbnailImageView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.playButtonCardView = playButtonCardView;
    this.playButtonImageView = playButtonImageView;
    this.progressBar = progressBar;
    this.thumbnailImageView = thumbnailImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemAttachmentGalleryVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemAttachmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: with attachToParent false, the returned root has parent-derived layout params but
    // no parent, so the caller must add it. With true, it is appended to the end of parent's
    // children here.
    View root = inflater.inflate(R.layout.stream_ui_item_attachment_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemAttachmentGalleryVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both progressBar and videoView were absent, id would hold
    // R.id.progressBar when the block is left, so only that id appears in the message.
    missingId: {
      id = R.id.playButtonCardView;
      CardView playButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonCardView == null) {
        break missingId;
      }

      id = R.id.playButtonImageView;
      ImageView playButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; a different root class throws ClassCastException
      // rather than the missing-view exception.
      return new StreamUiItemAttachmentGalleryVideoBinding((FrameLayout) rootView,
          playButtonCardView, playButtonImageView, progressBar, thumbnailImageView, videoView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
