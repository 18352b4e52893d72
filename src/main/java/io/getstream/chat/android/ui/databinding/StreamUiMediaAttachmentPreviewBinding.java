/*
 * Binds the stream_ui_media_attachment_preview layout, a ConstraintLayout root, to a holder with a
 * CardView and an ImageView for the play icon, an ImageButton and a ShapeableImageView. bind
 * resolves the four ids one by one and either builds the holder or throws, naming the first id not
 * found below the root. inflate only creates the tree, attaches it on request and passes it to
 * bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;

public final class StreamUiMediaAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView playIconCardView;

  @NonNull
  public final ImageView playIconImageView;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final ShapeableImageView thumbImageView;

  private StreamUiMediaAttachmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView playIconCardView, @NonNull ImageView playIconImageView,
      @NonNull ImageButton removeButton, @NonNull ShapeableImageView thumbImageView) {
    this.rootView = rootView;
    this.playIconCardView = playIconCardView;
    this.playIconImageView = playIconImageView;
    this.removeButton = removeButton;
    this.thumbImageView = thumbImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMediaAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiMediaAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. The addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.stream_ui_media_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiMediaAttachmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, playIconCardView first, and stop at the first null.
    missingId: {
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

      id = R.id.removeButton;
      // If this lookup finds nothing, id already equals R.id.removeButton, so the error message
      // names removeButton.
      ImageButton removeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.thumbImageView;
      // The cast throws ClassCastException if the view with this id is not a ShapeableImageView.
      ShapeableImageView thumbImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      return new StreamUiMediaAttachmentPreviewBinding((ConstraintLayout) rootView,
          playIconCardView, playIconImageView, removeButton, thumbImageView);
    }
    // Builds the error text from the id that was current when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
