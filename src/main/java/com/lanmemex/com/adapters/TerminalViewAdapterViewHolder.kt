/*
 * Caches the views of one expandable row from item_terminal_view_rv, inflated against parent
 * without attaching so RecyclerView can add it. Besides the summary texts and the two scroll
 * arrows, it exposes expandView, the section a binder can show or hide, and a noData text view.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R

class TerminalViewAdapterViewHolder(val adapter: AlertAdapter, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_terminal_view_rv, parent, false)){
    val roleName = itemView.findViewById<TextView>(R.id.text_activityName)
    val count = itemView.findViewById<TextView>(R.id.text_count)
    val scheduled_duration = itemView.findViewById<TextView>(R.id.text_duration)
    val actual_start_time = itemView.findViewById<TextView>(R.id.text_actual_start_time)
    val actual_end_time = itemView.findViewById<TextView>(R.id.text_actual_end_time)
    val imageScrollUp = itemView.findViewById<ImageView>(R.id.image_scrollup)
    val imageScrollDown = itemView.findViewById<ImageView>(R.id.image_scrolldown)
    val expandView = itemView.findViewById<ConstraintLayout>(R.id.expanded_view_terminal_view_rv)

    /**
     * manpowerList is a nested RecyclerView, so whoever binds this holder must give it its own
     * adapter and layout manager before it shows any rows.
     */
    val manpowerList = itemView.findViewById<RecyclerView>(R.id.rv_sub_terminal_view)
    val noData = itemView.findViewById<TextView>(R.id.text_noData)

}
