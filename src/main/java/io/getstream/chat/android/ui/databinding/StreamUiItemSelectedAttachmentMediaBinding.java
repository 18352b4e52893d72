/*
 * Wraps the selected media attachment item layout, a ConstraintLayout root, in a holder with typed
 * references to a close ImageButton, a ShapeableImageView and an error TextView. Both inflate
 * overloads inflate the layout and then call bind, which looks up the three children in order.
 * bind returns a holder only when all three are found, and otherwise throws with the name of the
 * first one missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemSelectedAttachmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * ShapeableImageView comes from the Material Components library. bind's lookup casts to it, so
   * the layout must declare that class under this ID.
   */
  @NonNull
  public final ShapeableImageView ivMedia;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so every instance is made by bind after all three children are found.
   */
  private StreamUiItemSelectedAttachmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ShapeableImageView ivMedia,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivMedia = ivMedia;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemSelectedAttachmentMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemSelectedAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflater returns the item root. Attaching
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_selected_attachment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemSelectedAttachmentMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run btnClose, ivMedia, tvError. If ivMedia and tvError are both absent, the
      // message names ivMedia.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ShapeableImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new StreamUiItemSelectedAttachmentMediaBinding((ConstraintLayout) rootView, btnClose,
          ivMedia, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
