/*
 * Default user click handler that passes the user to a static MessageListView body and returns its
 * Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.User

class MessageListViewExternalSyntheticLambda57 : MessageListView.OnUserClickListener {

    override fun onUserClick(user: User): Boolean {
        return MessageListView.`userClickDefault$lambda$39`(user)
    }
}
