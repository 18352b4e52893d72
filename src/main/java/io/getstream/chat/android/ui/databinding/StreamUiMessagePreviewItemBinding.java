/*
 * Wraps an inflated message preview row so callers reach its avatar, sender name, message text,
 * time label, guideline and spacer through final fields instead of repeated lookups. Both inflate
 * overloads lead into bind, which resolves every child by id once. bind either returns a fully
 * populated instance or throws, so a returned binding holds no null view. The root is kept
 * privately and exposed through getRoot, and contentRoot is that same root object under a second
 * name.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiMessagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root itself instead of searching for a child, so
   * contentRoot and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView messageTimeLabel;

  @NonNull
  public final TextView senderNameLabel;

  @NonNull
  public final View spacer;

  @NonNull
  public final UserAvatarView userAvatarView;

  private StreamUiMessagePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Guideline guideline,
      @NonNull TextView messageLabel, @NonNull TextView messageTimeLabel,
      @NonNull TextView senderNameLabel, @NonNull View spacer,
      @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.guideline = guideline;
    this.messageLabel = messageLabel;
    this.messageTimeLabel = messageTimeLabel;
    this.senderNameLabel = senderNameLabel;
    this.spacer = spacer;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static StreamUiMessagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params, since
   * attachToRoot is passed as false. When attachToParent is true, attachment happens here through
   * addView, after inflation and before binding.
   */
  @NonNull
  public static StreamUiMessagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_message_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order: guideline, messageLabel, messageTimeLabel,
   * senderNameLabel, spacer, userAvatarView. The first cast of the root to ConstraintLayout throws
   * ClassCastException before any lookup if the root has another type.
   */
  @NonNull
  public static StreamUiMessagePreviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.guideline;
      // findChildViewById returns null when no descendant of the root carries the id, and that
      // null triggers the break below.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.messageTimeLabel;
      TextView messageTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTimeLabel == null) {
        break missingId;
      }

      id = R.id.senderNameLabel;
      TextView senderNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (senderNameLabel == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      return new StreamUiMessagePreviewItemBinding((ConstraintLayout) rootView, contentRoot,
          guideline, messageLabel, messageTimeLabel, senderNameLabel, spacer, userAvatarView);
    }
    // id still holds the value set just before the failed lookup. For example, if messageLabel is
    // absent, the message carries the resource name of R.id.messageLabel, and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
