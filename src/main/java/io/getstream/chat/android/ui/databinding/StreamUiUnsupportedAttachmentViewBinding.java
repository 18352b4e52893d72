/*
 * Binds the in-message view for an unsupported attachment: a ConstraintLayout root, reused as
 * attachmentContainer, holding an icon and a title text. bind resolves the two children in order
 * and throws naming the first missing ID. inflate builds the root detached from any parent, adds
 * it to parent when requested, then binds it.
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

public final class StreamUiUnsupportedAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleImageView;

  private StreamUiUnsupportedAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentContainer, @NonNull ImageView iconImageView,
      @NonNull TextView titleImageView) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.iconImageView = iconImageView;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiUnsupportedAttachmentViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
    // rather than the missing-view error.
    ConstraintLayout attachmentContainer = (ConstraintLayout) rootView;

    // Set before each lookup; if the icon lookup returns null, the message after the block names
    // iconImageView and the title is never searched.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      TextView titleImageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      return new StreamUiUnsupportedAttachmentViewBinding((ConstraintLayout) rootView,
          attachmentContainer, iconImageView, titleImageView);
    }
    // getResourceName turns the integer ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiUnsupportedAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiUnsupportedAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the layout params here; the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.stream_ui_unsupported_attachment_view, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
