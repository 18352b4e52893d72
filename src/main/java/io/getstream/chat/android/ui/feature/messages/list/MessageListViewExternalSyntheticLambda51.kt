/*
 * Routes a thread click on a message to one of three static handlers picked by kind and returns
 * the handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda51(
    val target: Any,
    val kind: Int,
) : MessageListView.OnThreadClickListener {

    override fun onThreadClick(message: Message): Boolean {
        // kind 0 expects the MessageListView, kind 1 a ThreadClickListener and any other kind a
        // Function0, passed after the message.
        return when (kind) {
            0 -> MessageListView.`viewThreadClick$lambda$31`(target as MessageListView, message)
            1 -> MessageListView.`threadClick$lambda$26`(target as MessageListView.ThreadClickListener, message)
            else -> MessageListListenerContainerImpl.`threadClick$lambda$17`(message, target as Function0<*>)
        }
    }
}
