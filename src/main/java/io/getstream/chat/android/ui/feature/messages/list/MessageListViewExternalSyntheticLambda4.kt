/*
 * Routes a click on a message's reaction view to one of three static handlers picked by kind and
 * returns the handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda4(
    val target: Any,
    val kind: Int,
) : MessageListView.OnReactionViewClickListener {

    override fun onReactionViewClick(message: Message): Boolean {
        // kind 0 takes a ReactionViewClickListener target, kind 1 the MessageListView and other
        // kinds a Function0, which the last handler gets after the message.
        return when (kind) {
            0 -> MessageListView.`reactionViewClick$lambda$15`(target as MessageListView.ReactionViewClickListener, message)
            1 -> MessageListView.`viewReactionViewClick$lambda$30`(target as MessageListView, message)
            else -> MessageListListenerContainerImpl.`reactionViewClick$lambda$16`(message, target as Function0<*>)
        }
    }
}
