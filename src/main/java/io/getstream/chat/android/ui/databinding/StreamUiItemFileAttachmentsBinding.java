/*
 * Wraps the message list item that shows file attachments: a ConstraintLayout root holding a
 * FileAttachmentsView together with the message container and text, reply, reactions, footnote,
 * pin indicator, delivery-failure icon, avatar and spacing views. Instances come only from bind,
 * called directly on an already inflated root or through inflate, which creates the layout first.
 * bind resolves sixteen children in alphabetical order of their IDs and builds the binding only
 * when every one is present, so no public field of a constructed binding is null.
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
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FileAttachmentsView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemFileAttachmentsBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. bind casts the given view to ConstraintLayout, so
   * binding a root of another type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView deliveryFailedIcon;

  public final FileAttachmentsView fileAttachmentsView;

  public final FootnoteView footnote;

  public final GapView gapView;

  public final Guideline marginEnd;

  public final Guideline marginStart;

  public final LinearLayout messageContainer;

  public final TextView messageText;

  public final TextView pinIndicatorTextView;

  public final Space reactionsSpace;

  public final ViewReactionsView reactionsView;

  public final MessageReplyView replyView;

  public final TextView sentFiles;

  public final Space threadGuideline;

  public final UserAvatarView userAvatarMineView;

  public final UserAvatarView userAvatarView;

  /**
   * Private so that the only caller is bind, after each view has been checked non-null. The
   * argument order must match the call at the end of bind: several parameters share a type (two
   * Guidelines, two Spaces, three TextViews, two UserAvatarViews), so a swapped pair would still
   * compile and bind the wrong views.
   */
  private StreamUiItemFileAttachmentsBinding(ConstraintLayout rootView,
      ImageView deliveryFailedIcon, FileAttachmentsView fileAttachmentsView,
      FootnoteView footnote, GapView gapView, Guideline marginEnd, Guideline marginStart,
      LinearLayout messageContainer, TextView messageText, TextView pinIndicatorTextView,
      Space reactionsSpace, ViewReactionsView reactionsView, MessageReplyView replyView,
      TextView sentFiles, Space threadGuideline, UserAvatarView userAvatarMineView,
      UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.deliveryFailedIcon = deliveryFailedIcon;
    this.fileAttachmentsView = fileAttachmentsView;
    this.footnote = footnote;
    this.gapView = gapView;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.pinIndicatorTextView = pinIndicatorTextView;
    this.reactionsSpace = reactionsSpace;
    this.reactionsView = reactionsView;
    this.replyView = replyView;
    this.sentFiles = sentFiles;
    this.threadGuideline = threadGuideline;
    this.userAvatarMineView = userAvatarMineView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The variable id is reassigned before every lookup, so when a null check breaks out of the
   * labeled block it still holds the ID that failed. Lookups after the first failure are skipped.
   */
  public static StreamUiItemFileAttachmentsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.deliveryFailedIcon;
      ImageView deliveryFailedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryFailedIcon == null) {
        break missingId;
      }
      id = R.id.fileAttachmentsView;
      FileAttachmentsView fileAttachmentsView =
          (FileAttachmentsView) ViewBindings.findChildViewById(rootView, id);
      if (fileAttachmentsView == null) {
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
      id = R.id.sentFiles;
      TextView sentFiles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sentFiles == null) {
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
      // Reached only when none of the sixteen null checks broke out of the block.
      return new StreamUiItemFileAttachmentsBinding((ConstraintLayout) rootView, deliveryFailedIcon,
          fileAttachmentsView, footnote, gapView, marginEnd, marginStart, messageContainer,
          messageText, pinIndicatorTextView, reactionsSpace, reactionsView, replyView, sentFiles,
          threadGuideline, userAvatarMineView, userAvatarView);
    }
    // For example, if every view up to messageContainer is found but messageText is not, id equals
    // R.id.messageText here and the message is the fixed prefix followed by that ID's full
    // resource name. A later missing view such as sentFiles is not reported while an earlier one
    // is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so there is no parent from
   * which the root's layout params could be derived.
   */
  public static StreamUiItemFileAttachmentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attaching, because inflate returns the
   * parent rather than the new view when it attaches. Adding the root by hand afterwards keeps
   * bind working on the item root. With attachToParent true, parent must be non-null or addView
   * throws NullPointerException.
   */
  public static StreamUiItemFileAttachmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_file_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
