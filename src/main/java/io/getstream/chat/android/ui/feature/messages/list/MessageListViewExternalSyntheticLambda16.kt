/*
 * Routes a message click to one of three static handlers picked by kind and returns the handler's
 * Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda16(
    val target: Any,
    val kind: Int,
) : MessageListView.OnMessageClickListener {

    override fun onMessageClick(message: Message): Boolean {
        // kind 0 wants a MessageClickListener target, kind 1 the MessageListView and other kinds a
        // Function0; the last handler takes the message before the target.
        return when (kind) {
            0 -> MessageListView.`messageClick$lambda$24`(target as MessageListView.MessageClickListener, message)
            1 -> MessageListView.`viewMessageClick$lambda$33`(target as MessageListView, message)
            else -> MessageListListenerContainerImpl.`messageClick$lambda$12`(message, target as Function0<*>)
        }
    }
}
