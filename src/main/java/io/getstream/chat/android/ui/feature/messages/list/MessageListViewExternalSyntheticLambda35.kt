/*
 * Serves as the reply option handler of the attachment gallery, passing each clicked result item
 * to a static MessageListView body that needs no view instance.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem

class MessageListViewExternalSyntheticLambda35 : AttachmentGalleryActivity.AttachmentReplyOptionHandler {

    override fun onClick(attachmentGalleryResultItem: AttachmentGalleryResultItem) {
        MessageListView.`replyOptionClick$lambda$47`(attachmentGalleryResultItem)
    }
}
