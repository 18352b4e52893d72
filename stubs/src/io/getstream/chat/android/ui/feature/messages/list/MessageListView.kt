/*
 * Stand-in for Stream Chat's MessageListView (ui-components 6.x), which no registry here serves:
 * the channel's messages, oldest first, the connected user's on the right. A tap on a message opens
 * its thread; a long press on one of the user's own messages offers to edit it.
 */
package io.getstream.chat.android.ui.feature.messages.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.internal.Row
import io.getstream.chat.android.ui.internal.RowList
import io.getstream.chat.android.ui.internal.connectedUser
import io.getstream.chat.android.ui.internal.senderName
import java.text.SimpleDateFormat
import java.util.Locale

class MessageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface MessageEditHandler {
        fun onMessageEdit(message: Message)
    }

    fun interface ThreadClickListener {
        fun onThreadClick(message: Message)
    }

    private val list = RowList<Message>(context, "No messages yet")
    private var editHandler: MessageEditHandler? = null
    private var threadClickListener: ThreadClickListener? = null
    private val time = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        list.onClick = { message -> if (message.parentId == null) threadClickListener?.onThreadClick(message) }
        list.onLongClick = { message -> offerEdit(message) }
    }

    fun setMessageEditHandler(handler: MessageEditHandler) {
        editHandler = handler
    }

    fun setThreadClickListener(listener: ThreadClickListener) {
        threadClickListener = listener
    }

    fun showMessages(messages: List<Message>) {
        val me = connectedUser()?.id
        list.show(
            messages.map { message ->
                val mine = message.user.id == me
                val notes = listOfNotNull(
                    message.createdAt?.let { time.format(it) },
                    if (message.updatedAt != null) "edited" else null,
                    if (message.replyCount > 0) "${message.replyCount} thread replies" else null,
                )
                Row(
                    item = message,
                    title = if (mine) "You" else senderName(message),
                    subtitle = message.text,
                    badge = notes.joinToString(" · "),
                    alignEnd = mine,
                )
            },
        )
        list.scrollToEnd()
    }

    /** The messages the list shows, top first. */
    val shownMessages: List<Message> get() = list.shownRows.map { it.item }

    private fun offerEdit(message: Message) {
        val handler = editHandler ?: return
        if (message.user.id != connectedUser()?.id) return
        AlertDialog.Builder(context)
            .setMessage(message.text)
            .setPositiveButton("Edit") { dialog, _ ->
                handler.onMessageEdit(message)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
