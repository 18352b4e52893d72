/*
 * Binds the media attachment dialog layout: a LinearLayout root holding a close button, a
 * MediaAttachmentGridView and a title TextView. bind looks the three children up in that order,
 * stops at the first missing one and throws naming it; otherwise it builds the binding. Both
 * inflate overloads inflate the layout and pass the root to bind, and getRoot returns the
 * LinearLayout.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.gallery.overview.MediaAttachmentGridView;

public final class StreamUiDialogMediaAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MediaAttachmentGridView mediaAttachmentGridView;

  @NonNull
  public final TextView title;

  private StreamUiDialogMediaAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull MediaAttachmentGridView mediaAttachmentGridView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mediaAttachmentGridView = mediaAttachmentGridView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiDialogMediaAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break skips the return and reaches the throw with id still naming the failed lookup.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mediaAttachmentGridView;
      MediaAttachmentGridView mediaAttachmentGridView =
          (MediaAttachmentGridView) ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachmentGridView == null) {
        break missingId;
      }

      // Reached only when the close button and grid were both found.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StreamUiDialogMediaAttachmentBinding((LinearLayout) rootView, closeButton,
          mediaAttachmentGridView, title);
    }
    // If both the grid view and the title are absent, only the grid's id is reported, because it
    // is checked first and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiDialogMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiDialogMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while inflate returns the
    // inflated root that bind expects.
    View root = inflater.inflate(R.layout.stream_ui_dialog_media_attachment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
