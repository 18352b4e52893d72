/*
 * Binds the stream_ui_item_message_media_attachment layout into seventeen typed child views under
 * a ConstraintLayout root. The two inflate overloads create the tree and funnel into bind, which
 * resolves each child by id, casts it, and stops at the first one missing. The private constructor
 * runs only after every lookup succeeds, so all public fields are non-null once an instance
 * exists. Callers then reach the children, including the group, reply, reaction and avatar views,
 * directly through the fields instead of repeated findViewById calls.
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
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordingAttachmentsGroupView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.MediaAttachmentsGroupView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemMessageMediaAttachmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to ConstraintLayout only after the child
   * lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioRecordingAttachmentsGroupView audioRecordsView;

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
  public final MediaAttachmentsGroupView mediaAttachmentView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView pinIndicatorTextView;

  /**
   * Typed as Space, as is threadGuideline, and bind requires both to be present like any visible
   * widget.
   */
  @NonNull
  public final Space reactionsSpace;

  @NonNull
  public final ViewReactionsView reactionsView;

  @NonNull
  public final MessageReplyView replyView;

  @NonNull
  public final TextView sentFiles;

  @NonNull
  public final Space threadGuideline;

  /**
   * The two avatar fields share the type UserAvatarView but are bound to distinct ids, so the
   * layout must contain both.
   */
  @NonNull
  public final UserAvatarView userAvatarMineView;

  @NonNull
  public final UserAvatarView userAvatarView;

  /**
   * Private; bind is its only caller and supplies seventeen children it has already checked for
   * null.
   */
  private StreamUiItemMessageMediaAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioRecordingAttachmentsGroupView audioRecordsView,
      @NonNull ImageView deliveryFailedIcon, @NonNull FootnoteView footnote,
      @NonNull GapView gapView, @NonNull Guideline marginEnd, @NonNull Guideline marginStart,
      @NonNull MediaAttachmentsGroupView mediaAttachmentView,
      @NonNull LinearLayout messageContainer, @NonNull TextView messageText,
      @NonNull TextView pinIndicatorTextView, @NonNull Space reactionsSpace,
      @NonNull ViewReactionsView reactionsView, @NonNull MessageReplyView replyView,
      @NonNull TextView sentFiles, @NonNull Space threadGuideline,
      @NonNull UserAvatarView userAvatarMineView, @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.audioRecordsView = audioRecordsView;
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
    this.sentFiles = sentFiles;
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
  public static StreamUiItemMessageMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemMessageMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent. The parent,
    // when given, only shapes the LayoutParams, and addView does the attaching.
    View root = inflater.inflate(R.layout.stream_ui_item_message_media_attachment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent to avoid
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemMessageMediaAttachmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it names the view that was not found, and the
    // throw reads it.
    int id;
    // Each failed lookup breaks to the code after this block, skipping the return. Because the
    // order is fixed, the first absent id in this sequence is the one reported.
    missingId: {
      id = R.id.audioRecordsView;
      // A child with this id but of another class makes the cast throw ClassCastException rather
      // than going down the missing-id path.
      AudioRecordingAttachmentsGroupView audioRecordsView =
          (AudioRecordingAttachmentsGroupView) ViewBindings.findChildViewById(rootView, id);
      if (audioRecordsView == null) {
        break missingId;
      }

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

      id = R.id.mediaAttachmentView;
      MediaAttachmentsGroupView mediaAttachmentView =
          (MediaAttachmentsGroupView) ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachmentView == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      // Only views below the root are searched, so the root's own id cannot satisfy this or any
      // other lookup.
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
      // Checked before userAvatarView, so if both avatars are absent only this id appears in the
      // message.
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

      // All seventeen children are non-null at this point. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new StreamUiItemMessageMediaAttachmentBinding((ConstraintLayout) rootView,
          audioRecordsView, deliveryFailedIcon, footnote, gapView, marginEnd, marginStart,
          mediaAttachmentView, messageContainer, messageText, pinIndicatorTextView, reactionsSpace,
          reactionsView, replyView, sentFiles, threadGuideline, userAvatarMineView, userAvatarView);
    }
    // Example: if only userAvatarView is absent, the sixteen earlier lookups succeed and id holds
    // R.id.userAvatarView. The resource name, of the form package:id/userAvatarView, is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
