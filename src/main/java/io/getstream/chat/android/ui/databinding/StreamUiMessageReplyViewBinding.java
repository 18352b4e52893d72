/*
 * Holds typed references to the reply preview layout's children: the reply avatar, reply text,
 * additional info label, attachment container and reply container. inflate builds the view tree
 * and hands its root to bind. bind looks up each child by id and throws, naming the first one it
 * cannot find, so a constructed binding has no null field. The root is reachable through getRoot
 * and also through mediaAttachmentContent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiMessageReplyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final FrameLayout attachmentContainer;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mediaAttachmentContent;

  @NonNull
  public final UserAvatarView replyAvatarView;

  /**
   * Found by id among the root's descendants, so it is a different view from the root and from
   * mediaAttachmentContent.
   */
  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final TextView replyText;

  private StreamUiMessageReplyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfo, @NonNull FrameLayout attachmentContainer,
      @NonNull ConstraintLayout mediaAttachmentContent, @NonNull UserAvatarView replyAvatarView,
      @NonNull ConstraintLayout replyContainer, @NonNull TextView replyText) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.attachmentContainer = attachmentContainer;
    this.mediaAttachmentContent = mediaAttachmentContent;
    this.replyAvatarView = replyAvatarView;
    this.replyContainer = replyContainer;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false stops the inflater from adding the view, and the parent only
   * supplies layout params. addView then runs only when attachToParent is set.
   */
  @NonNull
  public static StreamUiMessageReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_message_reply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiMessageReplyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // additionalInfo is looked up first, so when several children are missing, the exception
      // names this one.
      id = R.id.additionalInfo;
      TextView additionalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.attachmentContainer;
      FrameLayout attachmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      // Sits between lookups but sets no id, so any missing view reported after this point is
      // still the one whose id was set last.
      ConstraintLayout mediaAttachmentContent = (ConstraintLayout) rootView;

      id = R.id.replyAvatarView;
      UserAvatarView replyAvatarView = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (replyAvatarView == null) {
        break missingId;
      }

      id = R.id.replyContainer;
      ConstraintLayout replyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new StreamUiMessageReplyViewBinding((ConstraintLayout) rootView, additionalInfo,
          attachmentContainer, mediaAttachmentContent, replyAvatarView, replyContainer, replyText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. Only
    // the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
