/*
 * Binds a Giphy media attachment view: a ConstraintLayout root holding an ImageView label, a
 * shapeable image, a loading frame and a progress bar. bind resolves the four children by id and
 * reuses the root itself as mediaAttachmentContent. That field and getRoot therefore return the
 * same object. Only the four child lookups can end in the missing-view exception.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;

public final class StreamUiGiphyMediaAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giphyLabel;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FrameLayout loadImage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mediaAttachmentContent;

  /**
   * mediaAttachmentContent is passed the same reference as rootView.
   */
  private StreamUiGiphyMediaAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giphyLabel, @NonNull ShapeableImageView imageView,
      @NonNull FrameLayout loadImage, @NonNull ProgressBar loadingProgressBar,
      @NonNull ConstraintLayout mediaAttachmentContent) {
    this.rootView = rootView;
    this.giphyLabel = giphyLabel;
    this.imageView = imageView;
    this.loadImage = loadImage;
    this.loadingProgressBar = loadingProgressBar;
    this.mediaAttachmentContent = mediaAttachmentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiGiphyMediaAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiGiphyMediaAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when asked; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.stream_ui_giphy_media_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiGiphyMediaAttachmentViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Four lookups run in the order giphyLabel, imageView, loadImage, loadingProgressBar, and the
    // first missing id is the one reported.
    missingId: {
      id = R.id.giphyLabel;
      ImageView giphyLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giphyLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadImage;
      FrameLayout loadImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // No lookup is needed because the root is the content view, so it can never be missing. The
      // cast still throws if the root is not a ConstraintLayout.
      ConstraintLayout mediaAttachmentContent = (ConstraintLayout) rootView;

      return new StreamUiGiphyMediaAttachmentViewBinding((ConstraintLayout) rootView, giphyLabel,
          imageView, loadImage, loadingProgressBar, mediaAttachmentContent);
    }
    // Reached only from a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
