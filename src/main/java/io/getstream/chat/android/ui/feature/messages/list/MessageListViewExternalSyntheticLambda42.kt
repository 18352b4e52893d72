/*
 * Serves as the delete option handler of the attachment gallery, passing each clicked result item
 * to a static MessageListView body without capturing any view.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem

class MessageListViewExternalSyntheticLambda42 : AttachmentGalleryActivity.AttachmentDeleteOptionHandler {

    override fun onClick(attachmentGalleryResultItem: AttachmentGalleryResultItem) {
        MessageListView.`deleteOptionClick$lambda$49`(attachmentGalleryResultItem)
    }
}
