/*
 * Routes an attachment download click to one of three static handlers picked by kind and returns
 * the handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda55(
    val target: Any,
    val kind: Int,
) : MessageListView.OnAttachmentDownloadClickListener {

    override fun onAttachmentDownloadClick(attachment: Attachment): Boolean {
        // kind 0 expects the MessageListView as target, kind 1 an AttachmentDownloadClickListener
        // and any other kind a Function0; unlike the message handlers, the last one gets the
        // target first.
        return when (kind) {
            0 -> MessageListView.`viewAttachmentDownloadClick$lambda$28`(target as MessageListView, attachment)
            1 -> MessageListView.`attachmentDownloadClick$lambda$27`(target as MessageListView.AttachmentDownloadClickListener, attachment)
            else -> MessageListListenerContainerImpl.`attachmentDownloadClick$lambda$11`(target as Function0<*>, attachment)
        }
    }
}
