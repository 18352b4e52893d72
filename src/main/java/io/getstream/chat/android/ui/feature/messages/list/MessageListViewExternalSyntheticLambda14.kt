/*
 * Forwards a user click to one of two static handlers picked by kind, passing the stored target
 * along, and returns the handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda14(
    val target: Any,
    val kind: Int,
) : MessageListView.OnUserClickListener {

    override fun onUserClick(user: User): Boolean {
        // kind 0 casts target to UserClickListener; every other kind casts it to Function0.
        return when (kind) {
            0 -> MessageListView.`userClick$lambda$18`(target as MessageListView.UserClickListener, user)
            else -> MessageListListenerContainerImpl.`userClick$lambda$6`(target as Function0<*>, user)
        }
    }
}
