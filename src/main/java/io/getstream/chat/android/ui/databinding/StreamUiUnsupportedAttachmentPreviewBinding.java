/*
 * Binds the preview layout for an unsupported attachment, with a ConstraintLayout root that also
 * serves as attachmentContainer, plus an icon, a remove button and a title text. bind takes the
 * root as the container, then resolves the three children in order and throws for the first one
 * absent. inflate creates the root detached, attaches it only when asked, and binds it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiUnsupportedAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final TextView titleImageView;

  private StreamUiUnsupportedAttachmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentContainer, @NonNull ImageView iconImageView,
      @NonNull ImageButton removeButton, @NonNull TextView titleImageView) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.iconImageView = iconImageView;
    this.removeButton = removeButton;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiUnsupportedAttachmentPreviewBinding bind(@NonNull View rootView) {
    // The root itself is the container, so it needs no lookup and cannot be missing; a root that
    // is not a ConstraintLayout throws ClassCastException here, before any child lookup.
    ConstraintLayout attachmentContainer = (ConstraintLayout) rootView;

    // Tracks the ID being searched so the error message after the block names the view that
    // failed, e.g. R.id.removeButton when only the button is missing.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      TextView titleImageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // rootView and attachmentContainer are the same object, passed twice.
      return new StreamUiUnsupportedAttachmentPreviewBinding((ConstraintLayout) rootView,
          attachmentContainer, iconImageView, removeButton, titleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiUnsupportedAttachmentPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that gives the inflater no parent for layout params and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiUnsupportedAttachmentPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; whether the root joins it
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.stream_ui_unsupported_attachment_preview, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
