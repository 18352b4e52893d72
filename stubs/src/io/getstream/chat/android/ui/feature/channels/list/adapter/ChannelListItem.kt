/*
 * Stand-in for Stream Chat's ChannelListItem (ui-components 6.x), which no registry here serves:
 * one row of a ChannelListView.
 */
package io.getstream.chat.android.ui.feature.channels.list.adapter

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.DraftMessage
import io.getstream.chat.android.models.User

sealed class ChannelListItem {
    data class ChannelItem(
        val channel: Channel,
        val typingUsers: List<User> = emptyList(),
        val draftMessage: DraftMessage? = null,
    ) : ChannelListItem()
}
