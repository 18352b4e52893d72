/*
 * Binds the moderated message dialog layout: a FrameLayout root holding three TextViews for
 * deleting, editing or sending the message anyway. bind casts the root to serve as the container
 * field, then looks up the three text views in order and throws naming the first one missing. Both
 * inflate overloads inflate the layout and pass the root to bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiDialogModeratedMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; set from the root in bind, never from an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView deleteMessage;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final TextView sendAnyway;

  private StreamUiDialogModeratedMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView deleteMessage,
      @NonNull TextView editMessage, @NonNull TextView sendAnyway) {
    this.rootView = rootView;
    this.container = container;
    this.deleteMessage = deleteMessage;
    this.editMessage = editMessage;
    this.sendAnyway = sendAnyway;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiDialogModeratedMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    FrameLayout container = (FrameLayout) rootView;

    // The container cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any id is checked.
    int id;
    // Each failed check breaks here to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.deleteMessage;
      TextView deleteMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.editMessage;
      TextView editMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.sendAnyway;
      TextView sendAnyway = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendAnyway == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and container refer to the same view.
      return new StreamUiDialogModeratedMessageBinding((FrameLayout) rootView, container,
          deleteMessage, editMessage, sendAnyway);
    }
    // If editMessage is missing, deleteMessage passes, id becomes R.id.editMessage, sendAnyway is
    // never looked up, and the message names editMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiDialogModeratedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiDialogModeratedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while inflate returns the
    // inflated root.
    View root = inflater.inflate(R.layout.stream_ui_dialog_moderated_message, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
