/*
 * Wraps the recording attachment item layout, a FrameLayout root, in a holder with typed
 * references to seven child views, among them an AudioRecordPlayerView and a ConstraintLayout
 * uploading container. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child in a fixed order and stops at the first one missing. The holder is created
 * only after all seven lookups succeed, so every public field refers to a real view in the same
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordPlayerView;

public final class StreamUiItemRecordingAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final ImageView fileTypeIcon;

  /**
   * The lookup in bind assigns the found view to this type, so the view under this ID must be an
   * AudioRecordPlayerView or a subclass of it; otherwise a ClassCastException is thrown.
   */
  @NonNull
  public final AudioRecordPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout uploadingContainer;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private StreamUiItemRecordingAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionButton, @NonNull TextView fileSize, @NonNull TextView fileTitle,
      @NonNull ImageView fileTypeIcon, @NonNull AudioRecordPlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout uploadingContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fileSize = fileSize;
    this.fileTitle = fileTitle;
    this.fileTypeIcon = fileTypeIcon;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.uploadingContainer = uploadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemRecordingAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemRecordingAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets its layout params shape the root and still
    // returns the root rather than the parent.
    View root = inflater.inflate(R.layout.stream_ui_item_recording_attachment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemRecordingAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and the first failure ends them. For example, if
      // fileSize and progressBar are both absent, the exception names fileSize and progressBar is
      // never looked up.
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.fileTitle;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.fileTypeIcon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Like the other lookups, this assignment casts the result, so a view of another type under
      // playerView fails here rather than later.
      AudioRecordPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.uploadingContainer;
      ConstraintLayout uploadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadingContainer == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for a root of any other type.
      return new StreamUiItemRecordingAttachmentBinding((FrameLayout) rootView, actionButton,
          fileSize, fileTitle, fileTypeIcon, playerView, progressBar, uploadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
