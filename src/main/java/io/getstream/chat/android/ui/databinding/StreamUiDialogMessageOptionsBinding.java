/*
 * Binds the message options dialog layout: a ScrollView root holding a LinearLayout container, an
 * EditReactionsView, a TouchInterceptingFrameLayout message container, a MessageOptionsView and a
 * UserReactionsView. bind looks up these five children in a fixed order and stops at the first
 * missing one, throwing with its resource name. Only when all five are found is the binding built.
 * Both inflate overloads inflate the layout and pass its root to bind, and getRoot returns the
 * ScrollView.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.options.message.internal.MessageOptionsView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.edit.internal.EditReactionsView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.user.internal.UserReactionsView;
import io.getstream.chat.android.ui.widgets.internal.TouchInterceptingFrameLayout;

public final class StreamUiDialogMessageOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final EditReactionsView editReactionsView;

  @NonNull
  public final TouchInterceptingFrameLayout messageContainer;

  @NonNull
  public final MessageOptionsView messageOptionsView;

  @NonNull
  public final UserReactionsView userReactionsView;

  private StreamUiDialogMessageOptionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerView, @NonNull EditReactionsView editReactionsView,
      @NonNull TouchInterceptingFrameLayout messageContainer,
      @NonNull MessageOptionsView messageOptionsView,
      @NonNull UserReactionsView userReactionsView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.editReactionsView = editReactionsView;
    this.messageContainer = messageContainer;
    this.messageOptionsView = messageOptionsView;
    this.userReactionsView = userReactionsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiDialogMessageOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from any check exits this block past the return, with id left at the id that failed.
    missingId: {
      id = R.id.containerView;
      LinearLayout containerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.editReactionsView;
      EditReactionsView editReactionsView =
          (EditReactionsView) ViewBindings.findChildViewById(rootView, id);
      if (editReactionsView == null) {
        break missingId;
      }

      // The message container is cast to TouchInterceptingFrameLayout; a view with this id of
      // another type throws ClassCastException rather than being reported as missing.
      id = R.id.messageContainer;
      TouchInterceptingFrameLayout messageContainer =
          (TouchInterceptingFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageOptionsView;
      MessageOptionsView messageOptionsView =
          (MessageOptionsView) ViewBindings.findChildViewById(rootView, id);
      if (messageOptionsView == null) {
        break missingId;
      }

      // Checked last, so a missing userReactionsView is reported only when the four earlier
      // lookups have all succeeded.
      id = R.id.userReactionsView;
      UserReactionsView userReactionsView =
          (UserReactionsView) ViewBindings.findChildViewById(rootView, id);
      if (userReactionsView == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here.
      return new StreamUiDialogMessageOptionsBinding((ScrollView) rootView, containerView,
          editReactionsView, messageContainer, messageOptionsView, userReactionsView);
    }
    // If editReactionsView and userReactionsView are both absent, containerView passes, the second
    // check breaks with id set to R.id.editReactionsView, and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiDialogMessageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiDialogMessageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params but returns
    // the root itself instead of the parent.
    View root = inflater.inflate(R.layout.stream_ui_dialog_message_options, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
