/*
 * Routes a message long click to one of three static handlers picked by kind and returns the
 * handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda48(
    val target: Any,
    val kind: Int,
) : MessageListView.OnMessageLongClickListener {

    override fun onMessageLongClick(message: Message): Boolean {
        // Unlike the plain message click wrapper, kind 0 here expects the MessageListView and kind
        // 1 a MessageLongClickListener; other kinds expect a Function0, passed after the message.
        return when (kind) {
            0 -> MessageListView.`viewMessageLongClick$lambda$35`(target as MessageListView, message)
            1 -> MessageListView.`messageLongClick$lambda$25`(target as MessageListView.MessageLongClickListener, message)
            else -> MessageListListenerContainerImpl.`messageLongClick$lambda$13`(message, target as Function0<*>)
        }
    }
}
