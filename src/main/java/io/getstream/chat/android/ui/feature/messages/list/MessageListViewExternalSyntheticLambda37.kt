/*
 * Serves as the show-in-chat option handler of the attachment gallery; each clicked result item
 * goes to a static MessageListView body, and no view instance is captured.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem

class MessageListViewExternalSyntheticLambda37 : AttachmentGalleryActivity.AttachmentShowInChatOptionHandler {

    override fun onClick(attachmentGalleryResultItem: AttachmentGalleryResultItem) {
        MessageListView.`showInChatOptionClick$lambda$46`(attachmentGalleryResultItem)
    }
}
