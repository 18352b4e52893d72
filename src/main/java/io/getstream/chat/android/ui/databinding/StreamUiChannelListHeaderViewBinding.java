/*
 * Exposes seven child views of the channel list header, plus the root, as typed fields of one
 * object. inflate builds the layout detached, optionally adds it to parent, then hands it to bind.
 * bind checks each ID in turn and throws with the name of the first one that is absent. The root
 * ConstraintLayout is reachable both through getRoot and through the channelListHeader field.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiChannelListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  /**
   * The same object as rootView, not a separate child: bind takes it from the root itself, so no
   * lookup for it can fail.
   */
  @NonNull
  public final ConstraintLayout channelListHeader;

  @NonNull
  public final ProgressBar offlineProgressBar;

  @NonNull
  public final TextView offlineTextView;

  @NonNull
  public final LinearLayout offlineTitleContainer;

  @NonNull
  public final TextView onlineTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final UserAvatarView userAvatarView;

  private StreamUiChannelListHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull ConstraintLayout channelListHeader,
      @NonNull ProgressBar offlineProgressBar, @NonNull TextView offlineTextView,
      @NonNull LinearLayout offlineTitleContainer, @NonNull TextView onlineTextView,
      @NonNull View separator, @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.channelListHeader = channelListHeader;
    this.offlineProgressBar = offlineProgressBar;
    this.offlineTextView = offlineTextView;
    this.offlineTitleContainer = offlineTitleContainer;
    this.onlineTextView = onlineTextView;
    this.separator = separator;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiChannelListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiChannelListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs because it casts
    // that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.stream_ui_channel_list_header_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiChannelListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out of this block; id still holds that
    // lookup's ID, which the exception below reports.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // No search is made for this field: the root is reused directly, so channelListHeader and
      // getRoot return the same view, and a root of another type fails here with
      // ClassCastException.
      ConstraintLayout channelListHeader = (ConstraintLayout) rootView;

      id = R.id.offlineProgressBar;
      ProgressBar offlineProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (offlineProgressBar == null) {
        break missingId;
      }

      id = R.id.offlineTextView;
      TextView offlineTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offlineTextView == null) {
        break missingId;
      }

      id = R.id.offlineTitleContainer;
      LinearLayout offlineTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offlineTitleContainer == null) {
        break missingId;
      }

      id = R.id.onlineTextView;
      TextView onlineTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast is needed since only the plain View type is required; any view with this ID
      // satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      return new StreamUiChannelListHeaderViewBinding((ConstraintLayout) rootView, actionButton,
          channelListHeader, offlineProgressBar, offlineTextView, offlineTitleContainer,
          onlineTextView, separator, userAvatarView);
    }
    // For example, if only the separator is absent, the five earlier lookups pass, id is left at
    // R.id.separator, the message ends ":id/separator", and userAvatarView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
