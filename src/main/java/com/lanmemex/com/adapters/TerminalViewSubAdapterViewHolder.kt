/*
 * Caches the views of one item_terminal_sub_view row, inflated against parent without attaching so
 * RecyclerView can add it. Each property resolves its child view once at construction. timingList
 * is a nested RecyclerView, so whoever binds this holder must give it its own adapter and layout
 * manager before it shows anything.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R

class TerminalViewSubAdapterViewHolder(val adapter: AlertAdapter, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_terminal_sub_view, parent, false)){
    val roleName = itemView.findViewById<TextView>(R.id.text_activityName)
    val text_scheduled_duration = itemView.findViewById<TextView>(R.id.text_scheduled_duration)
    val text_actual_duration = itemView.findViewById<TextView>(R.id.text_actual_duration)
    val scheduledStartTime = itemView.findViewById<TextView>(R.id.text_scheduled_start_time)
    val scheduledEndTime = itemView.findViewById<TextView>(R.id.text_scheduled_end_time)
    val actualStartTime = itemView.findViewById<TextView>(R.id.text_actual_start_time)
    val actualEndTime = itemView.findViewById<TextView>(R.id.text_actual_end_time)
    val image_delay = itemView.findViewById<ImageView>(R.id.image_ptsImage)
    val timingList = itemView.findViewById<RecyclerView>(R.id.rv_sub_terminal_timing_view)
}
