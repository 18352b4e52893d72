/*
 * Wraps the file attachment item layout: a ConstraintLayout root holding an action button, file
 * size and title labels, a file type icon and a progress bar. inflate creates the layout and hands
 * its root to bind. bind fetches all five children in a fixed order and either returns a binding
 * holding every one of them or throws, naming the first one it could not find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemFileAttachmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionButton;

  public final TextView fileSize;

  public final TextView fileTitle;

  public final ImageView fileTypeIcon;

  public final ProgressBar progressBar;

  private StreamUiItemFileAttachmentBinding(ConstraintLayout rootView, ImageView actionButton,
      TextView fileSize, TextView fileTitle, ImageView fileTypeIcon, ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fileSize = fileSize;
    this.fileTitle = fileTitle;
    this.fileTypeIcon = fileTypeIcon;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its ID in id, then breaks out of the labeled block on a null result.
   * The success return sits at the end of the block, so it runs only when all five views were
   * found.
   */
  public static StreamUiItemFileAttachmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.fileSize;
      TextView fileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }
      id = R.id.fileTitle;
      TextView fileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }
      id = R.id.fileTypeIcon;
      ImageView fileTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new StreamUiItemFileAttachmentBinding((ConstraintLayout) rootView, actionButton,
          fileSize, fileTitle, fileTypeIcon, progressBar);
    }
    // For example, if actionButton and fileSize exist but fileTitle does not, id is R.id.fileTitle
    // here and the message ends with that ID's full resource name. A later missing view is never
    // reported while an earlier one is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StreamUiItemFileAttachmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StreamUiItemFileAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_file_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
