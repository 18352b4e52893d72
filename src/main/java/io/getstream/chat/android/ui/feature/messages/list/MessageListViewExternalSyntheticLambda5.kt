/*
 * Acts as a one-argument function for MessageListView popups, where kind decides both which body
 * runs and what type the argument must have.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageAction

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda5(
    val view: MessageListView,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // kind 0 needs a Message, 1 a String and others a MessageAction; a null or mistyped
        // argument fails the cast.
        return when (kind) {
            0 -> MessageListView.`lambda$definingOptionsPopup$1`(view, obj as Message)
            1 -> MessageListView.`reactionsPopup$lambda$0`(view, obj as String)
            else -> MessageListView.`replyPopup$lambda$86`(view, obj as MessageAction)
        }
    }
}
