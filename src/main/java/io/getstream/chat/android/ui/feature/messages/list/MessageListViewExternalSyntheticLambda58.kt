/*
 * Handles a mention click by passing the mentioned user to a static MessageListView body and
 * returning its Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.User

class MessageListViewExternalSyntheticLambda58 : MessageListView.OnMentionClickListener {

    override fun onMentionClick(user: User): Boolean {
        return MessageListView.`mentionClick$lambda$40`(user)
    }
}
