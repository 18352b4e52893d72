/*
 * Binds the message list screen layout: a ConstraintLayout root holding the composer, the header
 * and the message list. inflate builds the view tree and hands it to bind. bind resolves the three
 * children by id, one after another. It either returns a binding with all three set or throws an
 * exception naming the first id that was not found.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

public final class StreamUiFragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View used for composing messages.
   */
  @NonNull
  public final MessageComposerView messageComposerView;

  /**
   * Header shown above the message list.
   */
  @NonNull
  public final MessageListHeaderView messageListHeaderView;

  /**
   * View used to represent a list of messages.
   */
  @NonNull
  public final MessageListView messageListView;

  /**
   * Receives the views in the same order bind resolves them: composer, header, list. All three
   * have distinct types, so a swapped argument fails to compile.
   */
  private StreamUiFragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageComposerView messageComposerView,
      @NonNull MessageListHeaderView messageListHeaderView,
      @NonNull MessageListView messageListView) {
    this.rootView = rootView;
    this.messageComposerView = messageComposerView;
    this.messageListHeaderView = messageListHeaderView;
    this.messageListView = messageListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent. The result is detached, and its root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.stream_ui_fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiFragmentMessageListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // If the composer is missing, the block ends before the header or list is looked up, so each
    // call reports at most one missing id.
    missingId: {
      id = R.id.messageComposerView;
      MessageComposerView messageComposerView =
          (MessageComposerView) ViewBindings.findChildViewById(rootView, id);
      if (messageComposerView == null) {
        break missingId;
      }

      id = R.id.messageListHeaderView;
      MessageListHeaderView messageListHeaderView =
          (MessageListHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (messageListHeaderView == null) {
        break missingId;
      }

      id = R.id.messageListView;
      MessageListView messageListView =
          (MessageListView) ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new StreamUiFragmentMessageListBinding((ConstraintLayout) rootView, messageComposerView,
          messageListHeaderView, messageListView);
    }
    // Converts the failed id into its package:type/name resource string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
