/*
 * Stand-in for Stream Chat's message screen states (ui-common 6.x), which no registry here serves:
 * whether the screen shows the channel or one message's thread, and the actions taken on a message.
 */
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

sealed class MessageMode {
    object Normal : MessageMode()
    data class MessageThread(val parentMessage: Message) : MessageMode()
}

sealed class MessageAction {
    abstract val message: Message
}

/** Puts the message into the composer to change its text. */
data class Edit(override val message: Message) : MessageAction()

/** Opens the message's thread. */
data class ThreadReply(override val message: Message) : MessageAction()
