/*
 * Binds the stream_ui_item_message_poll layout: inflate builds the tree, bind checks it, and the
 * resulting object exposes fourteen views through final fields. bind looks each required child up
 * by id in a fixed sequence. It stops at the first absent one and throws a NullPointerException
 * that names its resource, calling the private constructor only when all are found. The field set
 * matches the plain-text message binding except that a PollView replaces its text and reply views,
 * so code driving either item reaches the shared views by the same names.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.PollView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

/**
 * Only inflate and bind can create instances; each holds the views of one inflated poll item.
 */
public final class StreamUiItemMessagePollBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to messageItemView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deliveryFailedIcon;

  @NonNull
  public final FootnoteView footnote;

  @NonNull
  public final GapView gapView;

  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * Filled from the root view itself by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout messageItemView;

  @NonNull
  public final TextView pinIndicatorTextView;

  @NonNull
  public final PollView pollView;

  @NonNull
  public final Space reactionsSpace;

  @NonNull
  public final ViewReactionsView reactionsView;

  @NonNull
  public final Space threadGuideline;

  @NonNull
  public final UserAvatarView userAvatarMineView;

  @NonNull
  public final UserAvatarView userAvatarView;

  private StreamUiItemMessagePollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deliveryFailedIcon, @NonNull FootnoteView footnote,
      @NonNull GapView gapView, @NonNull Guideline marginEnd, @NonNull Guideline marginStart,
      @NonNull LinearLayout messageContainer, @NonNull ConstraintLayout messageItemView,
      @NonNull TextView pinIndicatorTextView,
      @NonNull PollView pollView, @NonNull Space reactionsSpace,
      @NonNull ViewReactionsView reactionsView, @NonNull Space threadGuideline,
      @NonNull UserAvatarView userAvatarMineView, @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.deliveryFailedIcon = deliveryFailedIcon;
    this.footnote = footnote;
    this.gapView = gapView;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.messageContainer = messageContainer;
    this.messageItemView = messageItemView;
    this.pinIndicatorTextView = pinIndicatorTextView;
    this.pollView = pollView;
    this.reactionsSpace = reactionsSpace;
    this.reactionsView = reactionsView;
    this.threadGuideline = threadGuideline;
    this.userAvatarMineView = userAvatarMineView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemMessagePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent is required, as addView is called on it; with false it may
   * be null.
   */
  @NonNull
  public static StreamUiItemMessagePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root, not the
    // parent, and bind searches the correct tree; parent still supplies layout params.
    View root = inflater.inflate(R.layout.stream_ui_item_message_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, provided it is a ConstraintLayout holding all thirteen
   * child ids below; otherwise a cast or the missing-view exception stops it.
   */
  @NonNull
  public static StreamUiItemMessagePollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the same order as the fields, so with both pollView and reactionsView absent,
    // id is R.id.pollView when the break fires, and only that one is reported.
    missingId: {
      id = R.id.deliveryFailedIcon;
      ImageView deliveryFailedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryFailedIcon == null) {
        break missingId;
      }

      id = R.id.footnote;
      FootnoteView footnote = (FootnoteView) ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.gapView;
      GapView gapView = (GapView) ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      Guideline marginEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.marginStart;
      Guideline marginStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginStart == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      ConstraintLayout messageItemView = (ConstraintLayout) rootView;

      id = R.id.pinIndicatorTextView;
      TextView pinIndicatorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinIndicatorTextView == null) {
        break missingId;
      }

      // The poll-specific child; the other lookups match those of the plain-text message binding.
      id = R.id.pollView;
      PollView pollView = (PollView) ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.reactionsSpace;
      Space reactionsSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (reactionsSpace == null) {
        break missingId;
      }

      id = R.id.reactionsView;
      ViewReactionsView reactionsView = (ViewReactionsView) ViewBindings.findChildViewById(rootView, id);
      if (reactionsView == null) {
        break missingId;
      }

      id = R.id.threadGuideline;
      Space threadGuideline = (Space) ViewBindings.findChildViewById(rootView, id);
      if (threadGuideline == null) {
        break missingId;
      }

      id = R.id.userAvatarMineView;
      UserAvatarView userAvatarMineView = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarMineView == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list, since several neighbours
      // share a type (two Guidelines, two Spaces, two UserAvatarViews) and a swap would still
      // compile.
      return new StreamUiItemMessagePollBinding((ConstraintLayout) rootView, deliveryFailedIcon,
          footnote, gapView, marginEnd, marginStart, messageContainer, messageItemView, pinIndicatorTextView,
          pollView, reactionsSpace, reactionsView, threadGuideline, userAvatarMineView,
          userAvatarView);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
