/*
 * Routes an attachment click, together with its message, to one of three static handlers picked by
 * kind and returns that handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda13(
    val target: Any,
    val kind: Int,
) : MessageListView.OnAttachmentClickListener {

    override fun onAttachmentClick(message: Message, attachment: Attachment): Boolean {
        // Each kind expects a different target: 0 an AttachmentClickListener, 1 the
        // MessageListView itself, and anything else a Function0, so kinds 2, 7 and -1 all reach
        // the last branch.
        return when (kind) {
            0 -> MessageListView.`attachmentClick$lambda$17`(target as MessageListView.AttachmentClickListener, message, attachment)
            1 -> MessageListView.`viewAttachmentClick$lambda$34`(target as MessageListView, message, attachment)
            else -> MessageListListenerContainerImpl.`attachmentClick$lambda$10`(target as Function0<*>, message, attachment)
        }
    }
}
