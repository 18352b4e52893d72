/*
 * Stand-in for Stream Chat's SearchResultListView (ui-components 6.x), which no registry here
 * serves: the messages a search found, each row with its sender, text and channel. A tap goes to
 * the selected listener.
 */
package io.getstream.chat.android.ui.feature.search.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.model.MessageResult
import io.getstream.chat.android.ui.internal.Row
import io.getstream.chat.android.ui.internal.RowList
import io.getstream.chat.android.ui.internal.displayName
import io.getstream.chat.android.ui.internal.senderName

class SearchResultListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface SearchResultSelectedListener {
        fun onSearchResultSelected(message: Message)
    }

    private val list = RowList<Message>(context, "No messages found")
    private var listener: SearchResultSelectedListener? = null

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        list.onClick = { message -> listener?.onSearchResultSelected(message) }
    }

    fun setSearchResultSelectedListener(listener: SearchResultSelectedListener?) {
        this.listener = listener
    }

    /** Shows the hits of query; an empty list shows that nothing was found. */
    fun showMessages(query: String, messages: List<MessageResult>) {
        list.show(
            messages.map { result ->
                Row(
                    item = result.message,
                    title = senderName(result.message),
                    subtitle = result.message.text,
                    badge = result.channel?.let { displayName(it) }.orEmpty(),
                )
            },
        )
    }

    /** The messages the list shows, top first. */
    val shownMessages: List<Message> get() = list.shownRows.map { it.item }
}
