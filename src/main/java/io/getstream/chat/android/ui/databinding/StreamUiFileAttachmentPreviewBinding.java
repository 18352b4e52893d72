/*
 * Binds the file attachment preview layout: a ConstraintLayout root holding name and size
 * TextViews, a thumbnail ImageView and a remove ImageButton. bind looks these four children up in
 * a fixed order and stops at the first one missing, throwing with its resource name; otherwise it
 * builds the binding. Both inflate overloads inflate the layout and pass the root to bind, and
 * getRoot returns the ConstraintLayout.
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

public final class StreamUiFileAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final ImageView fileThumbImageView;

  @NonNull
  public final ImageButton removeButton;

  private StreamUiFileAttachmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileNameTextView, @NonNull TextView fileSizeTextView,
      @NonNull ImageView fileThumbImageView, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.fileThumbImageView = fileThumbImageView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFileAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id still holds that
    // lookup's id for the message below.
    missingId: {
      id = R.id.fileNameTextView;
      TextView fileNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      id = R.id.fileThumbImageView;
      ImageView fileThumbImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileThumbImageView == null) {
        break missingId;
      }

      // Checked last, so a missing remove button is reported only after the three earlier views
      // were all found.
      id = R.id.removeButton;
      ImageButton removeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException.
      return new StreamUiFileAttachmentPreviewBinding((ConstraintLayout) rootView, fileNameTextView,
          fileSizeTextView, fileThumbImageView, removeButton);
    }
    // If fileSizeTextView and removeButton are both missing, the name lookup passes, the size
    // check breaks with id set to R.id.fileSizeTextView, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiFileAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFileAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params but returns
    // the root itself rather than the parent.
    View root = inflater.inflate(R.layout.stream_ui_file_attachment_preview, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
