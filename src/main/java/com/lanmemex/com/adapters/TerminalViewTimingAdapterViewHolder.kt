/*
 * Caches the three text views of one item_terminal_timing_view row, inflated against parent
 * without attaching. The adapter kept here is typed as the time-picker library's
 * TimePickerAdapter, not one of this package's adapters.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.snaptimepicker.TimePickerAdapter
import com.lanmemex.com.R

class TerminalViewTimingAdapterViewHolder(val adapter: TimePickerAdapter, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_terminal_timing_view, parent, false)){
    val duration = itemView.findViewById<TextView>(R.id.text_duration)
    val actualStartTime = itemView.findViewById<TextView>(R.id.text_actual_start_time)
    val actualEndTime = itemView.findViewById<TextView>(R.id.text_actual_end_time)
}
