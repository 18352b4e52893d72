/*
 * Binds the composer's default center content: an attachments RecyclerView, an AppCompatEditText
 * for the message, a ConstraintLayout input container and a MessageReplyView. bind resolves the
 * four ids beneath the given root in that order and throws, naming the first missing one. inflate
 * requires a parent, inflates the layout into it and binds the parent as root.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;

public final class StreamUiMessageComposerDefaultCenterContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final ConstraintLayout messageInputContainer;

  /**
   * The field is typed as MessageReplyView, so the view with this id must be that class or a
   * subclass, or bind fails at the cast.
   */
  @NonNull
  public final MessageReplyView messageReplyView;

  private StreamUiMessageComposerDefaultCenterContentBinding(@NonNull View rootView,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull AppCompatEditText messageEditText,
      @NonNull ConstraintLayout messageInputContainer, @NonNull MessageReplyView messageReplyView) {
    this.rootView = rootView;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.messageEditText = messageEditText;
    this.messageInputContainer = messageInputContainer;
    this.messageReplyView = messageReplyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before the lookup, and a null result breaks out to the throw below
    // with that id. For example, a root lacking messageEditText stops at the second step and
    // reports that name even if later ids are also missing.
    missingId: {
      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      AppCompatEditText messageEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageInputContainer;
      ConstraintLayout messageInputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.messageReplyView;
      MessageReplyView messageReplyView = (MessageReplyView) ViewBindings.findChildViewById(rootView, id);
      if (messageReplyView == null) {
        break missingId;
      }

      // All four views were found, and the binding keeps the root and these references.
      return new StreamUiMessageComposerDefaultCenterContentBinding(rootView, attachmentsRecyclerView,
          messageEditText, messageInputContainer, messageReplyView);
    }
    // This is reached only through a break, with id holding the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The check throws before inflating, so nothing is inflated without a parent. The two-argument
    // inflate below attaches the views to parent, and bind then searches from parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_ui_message_composer_default_center_content, parent);
    return bind(parent);
  }
}
