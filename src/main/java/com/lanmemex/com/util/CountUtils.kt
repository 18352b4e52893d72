package com.lanmemex.com.util

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R

/** Counts shown to the user for lists. */
object CountUtils {
    /**
     * Gives a list the description of its rows ("12 items"), which accessibility services read out
     * for it. The count is the attached adapter's, 0 without one.
     */
    @JvmStatic
    fun showListItemsDetails(list: RecyclerView, context: Context) {
        val count = list.adapter?.itemCount ?: 0
        list.contentDescription = context.resources.getQuantityString(R.plurals.equip_list_items, count, count)
    }
}
