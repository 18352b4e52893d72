/*
 * Inflates one map_view_list row and looks up its equipment name, bay, scheduled and actual start
 * and end times, duration and delay views once, so the adapter can fill them on each bind.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R

class MapViewHolder(
    private val adapter: CicAdapter,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.map_view_list, parent, false)) {

    val equipName = itemView.findViewById<TextView>(R.id.text_equip_name)
    val equipBay = itemView.findViewById<TextView>(R.id.text_equip_bay)
    val endTime = itemView.findViewById<TextView>(R.id.text_scheduled_end_time)
    val startTime = itemView.findViewById<TextView>(R.id.text_scheduled_start_time)
    val equipDuration = itemView.findViewById<TextView>(R.id.text_equip_duration)
    val actualStartTime = itemView.findViewById<TextView>(R.id.text_actual_start_time)
    val actualEndTime = itemView.findViewById<TextView>(R.id.text_actual_end_time)
    val image_delay = itemView.findViewById<ImageView>(R.id.image_delay)

}
