/*
 * Lets one object stand in for several MessageListView callbacks at once: error events, reaction
 * and user-reaction clicks, long clicks on moderated messages, flag and delete confirmations, and
 * the last-message-read signal. Every method passes the stored view and its own arguments to a
 * matching static MessageListView body, so the only state it carries is that view.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.feature.messages.list.MessageListController
import io.getstream.chat.android.ui.feature.messages.list.internal.MessageListScrollHelper
import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionsDialogFragment

/**
 * Holds no state besides view, and the same instance can be handed out for each of the seven
 * interfaces it implements.
 */
class MessageListViewExternalSyntheticLambda33(
    val view: MessageListView,
) : MessageListView.ErrorEventHandler,
    MessageOptionsDialogFragment.ReactionClickListener,
    MessageOptionsDialogFragment.UserReactionClickListener,
    MessageListView.OnModeratedMessageLongClickListener,
    MessageListView.ConfirmFlagMessageHandler,
    MessageListView.ConfirmDeleteMessageHandler,
    MessageListScrollHelper.MessageReadListener {

    /**
     * The Function0 is passed on untouched, so whether and when it runs is up to the static body.
     */
    override fun onConfirmDeleteMessage(message: Message, function0: Function0<Unit>) {
        MessageListView.`confirmDeleteMessage$lambda$43`(view, message, function0)
    }

    override fun onConfirmFlagMessage(message: Message, function0: Function0<Unit>) {
        MessageListView.`confirmFlagMessage$lambda$42`(view, message, function0)
    }

    override fun onErrorEvent(errorEvent: MessageListController.ErrorEvent) {
        MessageListView.`errorEvent$lambda$6`(view, errorEvent)
    }

    override fun onLastMessageRead() {
        MessageListView.`lastMessageRead$lambda$0`(view)
    }

    /**
     * This is the only method here that returns a value, and it hands back the static body's
     * Boolean unchanged.
     */
    override fun onModeratedMessageLongClick(message: Message): Boolean {
        return MessageListView.`moderatedMessageLongClick$lambda$36`(view, message)
    }

    override fun onReactionClick(message: Message, str: String) {
        MessageListView.`reactionClick$lambda$8`(view, message, str)
    }

    override fun onUserReactionClick(message: Message, user: User, reaction: Reaction) {
        MessageListView.`userReactionClick$lambda$7`(view, message, user, reaction)
    }
}
