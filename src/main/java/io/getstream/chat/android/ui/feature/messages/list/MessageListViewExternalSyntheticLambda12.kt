/*
 * Turns a poll option click into a call on one of two static handlers, chosen by kind, and returns
 * the handler's Boolean answer.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda12(
    val target: Any,
    val kind: Int,
) : MessageListView.OnPollOptionClickListener {

    override fun onPollOptionClick(message: Message, poll: Poll, option: Option): Boolean {
        // kind 0 treats target as an OnPollOptionClickListener and any other value treats it as a
        // Function0, so a target that does not match its kind fails the cast on the first click.
        return when (kind) {
            0 -> MessageListView.`pollOptionClick$lambda$15`(target as MessageListView.OnPollOptionClickListener, message, poll, option)
            else -> MessageListListenerContainerImpl.`pollOptionClick$lambda$19`(target as Function0<*>, message, poll, option)
        }
    }
}
