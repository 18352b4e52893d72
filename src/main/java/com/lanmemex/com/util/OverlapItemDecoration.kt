package com.lanmemex.com.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Stacks the thumbnails of a horizontal list: every item after the first slides under its
 * neighbour by overlapDp. In a reversed layout the first item sits at the trailing end, so the
 * overlap goes on the other side.
 */
class OverlapItemDecoration(private val overlapDp: Int = 12) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val overlap = -(overlapDp * view.resources.displayMetrics.density).toInt()
        val reversed = (parent.layoutManager as? LinearLayoutManager)?.reverseLayout == true
        if (reversed) outRect.right = overlap else outRect.left = overlap
    }
}
