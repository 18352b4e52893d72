/*
 * Shows a RecyclerView's scroll position as a brief toast, such as "5 of 40" when the first
 * visible item is at position 5 of 40 items. Room keeps the item count and the last position
 * shown, so a toast appears only when the first visible position changes, and it is cancelled
 * after 800 ms.
 */
package com.lanmemex.com.util

import android.content.Context
import android.os.Handler
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ListItemsScrollListener(
    private val linearLayout: LinearLayoutManager?,
    private val context: Context
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount: Int
        visibleItemCount = recyclerView.childCount
        // The layout manager must be non-null; the count is read again on every scroll, so it
        // follows items added later.
        Room.totalItemCount = linearLayout!!.itemCount
        val pastVisibleItems = (linearLayout.findFirstVisibleItemPosition())
        if (pastVisibleItems != Room.itemShown) {
            val toast = Toast.makeText(context, "${pastVisibleItems}" + " of " + "${Room.totalItemCount}", Toast.LENGTH_LONG)
            toast.show()
            Handler().postDelayed({ toast.cancel() }, 800)
            Room.itemShown = pastVisibleItems
        }

    }
}
