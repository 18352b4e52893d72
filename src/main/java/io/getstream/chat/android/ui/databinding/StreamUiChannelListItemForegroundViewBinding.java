/*
 * Binds the foreground layout of a channel list row into a single object of typed fields, covering
 * twelve child views and the root itself. inflate builds the layout detached, optionally adds it
 * to parent, and calls bind. The channel item binding calls the same bind on its nested foreground
 * view. bind searches the twelve IDs in declaration order and builds the instance only when every
 * lookup succeeded. Otherwise it throws with the name of the first ID that came back null.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView;
import io.getstream.chat.android.ui.widgets.typing.TypingIndicatorView;

public final class StreamUiChannelListItemForegroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChannelAvatarView channelAvatarView;

  @NonNull
  public final TextView channelNameLabel;

  @NonNull
  public final TextView draftMessageLabel;

  /**
   * Not a child: bind assigns the root itself here, so foregroundView and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout foregroundView;

  /**
   * Required like the visible children, so a layout without this ID fails bind even though a
   * Guideline only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView lastMessageLabel;

  @NonNull
  public final TextView lastMessageTimeLabel;

  @NonNull
  public final ImageView messageStatusImageView;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView readCountView;

  /**
   * Held as a plain View, so bind checks only that a view with this ID exists, not its class.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TypingIndicatorView typingIndicatorView;

  @NonNull
  public final TextView unreadCountBadge;

  private StreamUiChannelListItemForegroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChannelAvatarView channelAvatarView, @NonNull TextView channelNameLabel,
      @NonNull TextView draftMessageLabel, @NonNull ConstraintLayout foregroundView,
      @NonNull Guideline guideline, @NonNull TextView lastMessageLabel,
      @NonNull TextView lastMessageTimeLabel, @NonNull ImageView messageStatusImageView,
      @NonNull ImageView muteIcon, @NonNull TextView readCountView, @NonNull View spacer,
      @NonNull TypingIndicatorView typingIndicatorView, @NonNull TextView unreadCountBadge) {
    this.rootView = rootView;
    this.channelAvatarView = channelAvatarView;
    this.channelNameLabel = channelNameLabel;
    this.draftMessageLabel = draftMessageLabel;
    this.foregroundView = foregroundView;
    this.guideline = guideline;
    this.lastMessageLabel = lastMessageLabel;
    this.lastMessageTimeLabel = lastMessageTimeLabel;
    this.messageStatusImageView = messageStatusImageView;
    this.muteIcon = muteIcon;
    this.readCountView = readCountView;
    this.spacer = spacer;
    this.typingIndicatorView = typingIndicatorView;
    this.unreadCountBadge = unreadCountBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiChannelListItemForegroundViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiChannelListItemForegroundViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root ConstraintLayout, the view bind
    // expects; attaching, if asked, happens afterwards through addView.
    View root = inflater.inflate(R.layout.stream_ui_channel_list_item_foreground_view, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiChannelListItemForegroundViewBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; after a break it is the ID reported by the
    // exception.
    int id;
    // A null from any lookup breaks out of this labeled block and skips the constructor, and later
    // IDs are then never searched.
    missingId: {
      id = R.id.channelAvatarView;
      // A view that has this ID but another class fails this cast with ClassCastException instead
      // of reaching the missing-ID path; the same holds for each cast lookup below.
      ChannelAvatarView channelAvatarView = (ChannelAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (channelAvatarView == null) {
        break missingId;
      }

      id = R.id.channelNameLabel;
      TextView channelNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelNameLabel == null) {
        break missingId;
      }

      id = R.id.draftMessageLabel;
      TextView draftMessageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (draftMessageLabel == null) {
        break missingId;
      }

      // Sits between lookups but performs none: the root is reused, so its type is checked only by
      // this cast.
      ConstraintLayout foregroundView = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lastMessageLabel;
      TextView lastMessageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastMessageLabel == null) {
        break missingId;
      }

      id = R.id.lastMessageTimeLabel;
      TextView lastMessageTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTimeLabel == null) {
        break missingId;
      }

      id = R.id.messageStatusImageView;
      ImageView messageStatusImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageStatusImageView == null) {
        break missingId;
      }

      id = R.id.muteIcon;
      ImageView muteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.readCountView;
      TextView readCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readCountView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.typingIndicatorView;
      TypingIndicatorView typingIndicatorView = (TypingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (typingIndicatorView == null) {
        break missingId;
      }

      id = R.id.unreadCountBadge;
      TextView unreadCountBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadCountBadge == null) {
        break missingId;
      }

      return new StreamUiChannelListItemForegroundViewBinding((ConstraintLayout) rootView,
          channelAvatarView, channelNameLabel, draftMessageLabel, foregroundView, guideline,
          lastMessageLabel, lastMessageTimeLabel, messageStatusImageView, muteIcon, readCountView,
          spacer, typingIndicatorView, unreadCountBadge);
    }
    // For example, if muteIcon is absent, the seven lookups before it pass, id is left at
    // R.id.muteIcon, and the message ends ":id/muteIcon"; readCountView and the views after it are
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
