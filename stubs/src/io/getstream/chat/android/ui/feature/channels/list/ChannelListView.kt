/*
 * Stand-in for Stream Chat's ChannelListView (ui-components 6.x), which no registry here serves: a
 * list of channels, each row with its name, last message and unread count. A tap goes to the item
 * click listener; a long press asks whether to delete the channel and, on yes, goes to the delete
 * listener.
 */
package io.getstream.chat.android.ui.feature.channels.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import io.getstream.chat.android.ui.internal.Row
import io.getstream.chat.android.ui.internal.RowList
import io.getstream.chat.android.ui.internal.displayName
import io.getstream.chat.android.ui.internal.senderName

class ChannelListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface ChannelClickListener {
        fun onClick(channel: Channel)
    }

    private val list = RowList<Channel>(context, "No chats yet")
    private var itemClickListener: ChannelClickListener? = null
    private var deleteClickListener: ChannelClickListener? = null

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        list.onClick = { channel -> itemClickListener?.onClick(channel) }
        list.onLongClick = { channel -> confirmDelete(channel) }
    }

    fun setChannelItemClickListener(listener: ChannelClickListener?) {
        itemClickListener = listener
    }

    fun setChannelDeleteClickListener(listener: ChannelClickListener?) {
        deleteClickListener = listener
    }

    fun setChannels(channels: List<ChannelListItem>) {
        list.show(
            channels.filterIsInstance<ChannelListItem.ChannelItem>().map { item ->
                val channel = item.channel
                val last = channel.messages.lastOrNull { it.parentId == null }
                Row(
                    item = channel,
                    title = displayName(channel),
                    subtitle = last?.let { "${senderName(it)}: ${it.text}" } ?: "No messages yet",
                    badge = if (channel.unreadCount > 0) "${channel.unreadCount} unread" else "",
                )
            },
        )
    }

    /** The channels the list shows, top first. */
    val shownChannels: List<Channel> get() = list.shownRows.map { it.item }

    private fun confirmDelete(channel: Channel) {
        val listener = deleteClickListener ?: return
        AlertDialog.Builder(context)
            .setTitle(displayName(channel))
            .setMessage("Delete this chat?")
            .setPositiveButton("Delete") { dialog, _ ->
                listener.onClick(channel)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
