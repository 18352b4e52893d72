/*
 * Packs a MessageListView and a Message into a no-argument function; invoke hands both to a
 * MessageListView body, the first when kind is 0 and the second for any other value, and returns
 * its result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda104(
    val view: MessageListView,
    val message: Message,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> MessageListView.`lambdaWithViewAndMessage$lambda$1`(view, message)
            else -> MessageListView.`lambdaWithViewAndMessage$lambda$20`(view, message)
        }
    }
}
