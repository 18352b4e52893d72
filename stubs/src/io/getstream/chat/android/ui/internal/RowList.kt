/*
 * Part of the stand-in for Stream Chat's XML UI components (ui-components 6.x), which no registry
 * here serves: the plain scrolling list of two-line rows that the stand-in list views show, with a
 * text shown when the list is empty.
 */
package io.getstream.chat.android.ui.internal

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class Row<T>(
    val item: T,
    val title: String,
    val subtitle: String,
    val badge: String = "",
    val alignEnd: Boolean = false,
)

internal class RowList<T>(context: Context, emptyText: String) : FrameLayout(context) {
    var onClick: ((T) -> Unit)? = null
    var onLongClick: ((T) -> Unit)? = null
    private var rows: List<Row<T>> = emptyList()
    private val recycler = RecyclerView(context)
    private val empty = TextView(context).apply {
        text = emptyText
        gravity = Gravity.CENTER
        setPadding(dp(16), dp(32), dp(16), dp(32))
    }

    init {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = Adapter()
        addView(recycler, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(empty, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        show(emptyList())
    }

    fun show(newRows: List<Row<T>>) {
        rows = newRows
        empty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        recycler.adapter?.notifyDataSetChanged()
    }

    fun scrollToEnd() {
        if (rows.isNotEmpty()) recycler.scrollToPosition(rows.size - 1)
    }

    val shownRows: List<Row<T>> get() = rows

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private inner class Holder(val box: LinearLayout, val title: TextView, val subtitle: TextView, val badge: TextView) :
        RecyclerView.ViewHolder(box)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val box = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(16), dp(10), dp(16), dp(10))
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
                isClickable = true
                isLongClickable = true
            }
            val title = TextView(parent.context).apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            val subtitle = TextView(parent.context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) }
            val badge = TextView(parent.context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f) }
            box.addView(title)
            box.addView(subtitle)
            box.addView(badge)
            return Holder(box, title, subtitle, badge)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            val gravity = if (row.alignEnd) Gravity.END else Gravity.START
            holder.box.gravity = gravity
            holder.title.text = row.title
            holder.subtitle.text = row.subtitle
            holder.subtitle.visibility = if (row.subtitle.isEmpty()) View.GONE else View.VISIBLE
            holder.badge.text = row.badge
            holder.badge.visibility = if (row.badge.isEmpty()) View.GONE else View.VISIBLE
            holder.box.setOnClickListener { onClick?.invoke(row.item) }
            holder.box.setOnLongClickListener {
                val handler = onLongClick ?: return@setOnLongClickListener false
                handler(row.item)
                true
            }
        }
    }
}
