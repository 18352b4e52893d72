/*
 * Wraps the message list item that shows a Giphy attachment: a ConstraintLayout root holding a
 * GiphyMediaAttachmentView alongside the message container and text, reply, reactions, footnote,
 * pin indicator, delivery-failure icon, avatar and spacing views. inflate creates the layout and
 * passes its root to bind, which can also be called on its own with an inflated root. bind checks
 * fifteen children one by one in alphabetical order of their IDs. It either returns a binding
 * holding all of them or throws a NullPointerException naming the first one absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GiphyMediaAttachmentView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemGiphyAttachmentBinding implements ViewBinding {
  /**
   * Held for getRoot. It is the same view passed to bind, cast to ConstraintLayout, so any other
   * root type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView deliveryFailedIcon;

  public final FootnoteView footnote;

  public final GapView gapView;

  public final Guideline marginEnd;

  public final Guideline marginStart;

  public final GiphyMediaAttachmentView mediaAttachmentView;

  public final LinearLayout messageContainer;

  public final TextView messageText;

  public final TextView pinIndicatorTextView;

  public final Space reactionsSpace;

  public final ViewReactionsView reactionsView;

  public final MessageReplyView replyView;

  public final Space threadGuideline;

  public final UserAvatarView userAvatarMineView;

  public final UserAvatarView userAvatarView;

  /**
   * Only bind calls this, with every view already checked non-null. Several parameters share a
   * type, such as marginEnd and marginStart, reactionsSpace and threadGuideline, messageText and
   * pinIndicatorTextView, and the two avatar views. A reordered argument list would therefore
   * compile and wire the wrong views to these fields.
   */
  private StreamUiItemGiphyAttachmentBinding(ConstraintLayout rootView,
      ImageView deliveryFailedIcon, FootnoteView footnote, GapView gapView, Guideline marginEnd,
      Guideline marginStart, GiphyMediaAttachmentView mediaAttachmentView,
      LinearLayout messageContainer, TextView messageText, TextView pinIndicatorTextView,
      Space reactionsSpace, ViewReactionsView reactionsView, MessageReplyView replyView,
      Space threadGuideline, UserAvatarView userAvatarMineView, UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.deliveryFailedIcon = deliveryFailedIcon;
    this.footnote = footnote;
    this.gapView = gapView;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.mediaAttachmentView = mediaAttachmentView;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.pinIndicatorTextView = pinIndicatorTextView;
    this.reactionsSpace = reactionsSpace;
    this.reactionsView = reactionsView;
    this.replyView = replyView;
    this.threadGuideline = threadGuideline;
    this.userAvatarMineView = userAvatarMineView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works as a chain of guarded lookups: before each findChildViewById call the expected ID goes
   * into id, and the first null result breaks out of the missingId block with that ID still in
   * place. Because the checks run in a fixed order, the reported view is always the earliest
   * missing one in that order.
   */
  public static StreamUiItemGiphyAttachmentBinding bind(View rootView) {
    int id;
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
      // The Giphy media view is required like every other child. A layout lacking it fails to bind
      // instead of yielding a binding whose mediaAttachmentView is null.
      id = R.id.mediaAttachmentView;
      GiphyMediaAttachmentView mediaAttachmentView =
          (GiphyMediaAttachmentView) ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachmentView == null) {
        break missingId;
      }
      id = R.id.messageContainer;
      LinearLayout messageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.pinIndicatorTextView;
      TextView pinIndicatorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinIndicatorTextView == null) {
        break missingId;
      }
      id = R.id.reactionsSpace;
      Space reactionsSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (reactionsSpace == null) {
        break missingId;
      }
      id = R.id.reactionsView;
      ViewReactionsView reactionsView =
          (ViewReactionsView) ViewBindings.findChildViewById(rootView, id);
      if (reactionsView == null) {
        break missingId;
      }
      id = R.id.replyView;
      MessageReplyView replyView = (MessageReplyView) ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }
      id = R.id.threadGuideline;
      Space threadGuideline = (Space) ViewBindings.findChildViewById(rootView, id);
      if (threadGuideline == null) {
        break missingId;
      }
      id = R.id.userAvatarMineView;
      UserAvatarView userAvatarMineView =
          (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarMineView == null) {
        break missingId;
      }
      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }
      return new StreamUiItemGiphyAttachmentBinding((ConstraintLayout) rootView, deliveryFailedIcon,
          footnote, gapView, marginEnd, marginStart, mediaAttachmentView, messageContainer,
          messageText, pinIndicatorTextView, reactionsSpace, reactionsView, replyView, threadGuideline,
          userAvatarMineView, userAvatarView);
    }
    // Example: with deliveryFailedIcon, footnote and gapView found but marginEnd missing, the
    // block breaks with id equal to R.id.marginEnd. getResourceName turns that ID into its full
    // resource name, and the thrown message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience overload with no parent and no attaching, leaving the caller to add getRoot to a
   * container later if needed.
   */
  public static StreamUiItemGiphyAttachmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, since attaching inside inflate would make it return the
   * parent instead of the item root. The root is added to parent afterwards only when
   * attachToParent is true, and in that case a null parent makes addView throw
   * NullPointerException.
   */
  public static StreamUiItemGiphyAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_giphy_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
