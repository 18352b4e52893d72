/*
 * Binds the stream_ui_media_attachment_view layout to a holder whose ConstraintLayout root is also
 * exposed as imageAttachmentContent, alongside seven typed views found below it, such as the
 * image, loading indicator, count label and play icon. bind casts the root, then resolves the
 * seven ids in order. It returns a holder only if all of them exist, and otherwise throws with the
 * name of the first missing id. inflate creates the tree and leaves all checking to bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;

public final class StreamUiMediaAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout imageAttachmentContent;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FrameLayout loadImage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FrameLayout moreCount;

  @NonNull
  public final TextView moreCountLabel;

  @NonNull
  public final CardView playIconCardView;

  @NonNull
  public final ImageView playIconImageView;

  private StreamUiMediaAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageAttachmentContent, @NonNull ShapeableImageView imageView,
      @NonNull FrameLayout loadImage, @NonNull ProgressBar loadingProgressBar,
      @NonNull FrameLayout moreCount, @NonNull TextView moreCountLabel,
      @NonNull CardView playIconCardView, @NonNull ImageView playIconImageView) {
    this.rootView = rootView;
    this.imageAttachmentContent = imageAttachmentContent;
    this.imageView = imageView;
    this.loadImage = loadImage;
    this.loadingProgressBar = loadingProgressBar;
    this.moreCount = moreCount;
    this.moreCountLabel = moreCountLabel;
    this.playIconCardView = playIconCardView;
    this.playIconImageView = playIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMediaAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiMediaAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root, which is what bind needs.
    // Attaching it is left to the check below.
    View root = inflater.inflate(R.layout.stream_ui_media_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiMediaAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast happens before any id is assigned, a wrong root type throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout imageAttachmentContent = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadImage;
      FrameLayout loadImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      // Worked case: if imageView and loadImage are present but loadingProgressBar is not, the
      // break happens with id set to R.id.loadingProgressBar, and moreCount onward is never looked
      // up.
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.moreCount;
      FrameLayout moreCount = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.moreCountLabel;
      TextView moreCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreCountLabel == null) {
        break missingId;
      }

      id = R.id.playIconCardView;
      CardView playIconCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (playIconCardView == null) {
        break missingId;
      }

      id = R.id.playIconImageView;
      ImageView playIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIconImageView == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned non-null views, which matches the NonNull
      // fields.
      return new StreamUiMediaAttachmentViewBinding((ConstraintLayout) rootView,
          imageAttachmentContent, imageView, loadImage, loadingProgressBar, moreCount, moreCountLabel,
          playIconCardView, playIconImageView);
    }
    // The thrown NullPointerException carries the missing id's full resource name, for example one
    // ending in id/loadingProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
