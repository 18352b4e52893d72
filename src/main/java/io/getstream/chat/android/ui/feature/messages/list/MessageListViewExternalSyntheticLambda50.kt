/*
 * Routes a retry request for a message to one of three static handlers picked by kind and returns
 * the handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda50(
    val target: Any,
    val kind: Int,
) : MessageListView.OnMessageRetryListener {

    override fun onRetryMessage(message: Message): Boolean {
        // kind 0 expects the MessageListView as target, kind 1 a MessageRetryListener and other
        // kinds a Function0, which the last handler receives after the message.
        return when (kind) {
            0 -> MessageListView.`retryMessage$lambda$2`(target as MessageListView, message)
            1 -> MessageListView.`retryMessageListener$lambda$2`(target as MessageListView.MessageRetryListener, message)
            else -> MessageListListenerContainerImpl.`retryMessage$lambda$16`(message, target as Function0<*>)
        }
    }
}
