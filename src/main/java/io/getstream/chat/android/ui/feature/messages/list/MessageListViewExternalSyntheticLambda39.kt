/*
 * Handles the attachment gallery's download option by passing the clicked result item to one of
 * two static MessageListView bodies chosen by kind; nothing is returned.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda39(
    val target: Any,
    val kind: Int,
) : AttachmentGalleryActivity.AttachmentDownloadOptionHandler {

    override fun onClick(attachmentGalleryResultItem: AttachmentGalleryResultItem) {
        // kind 0 expects target to be the MessageListView; any other kind expects a Function0.
        when (kind) {
            0 -> MessageListView.`downloadOptionClick$lambda$48`(target as MessageListView, attachmentGalleryResultItem)
            else -> MessageListView.`containerDownloadOptionClick$lambda$23`(target as Function0<*>, attachmentGalleryResultItem)
        }
    }
}
