/*
 * Caches the views of one item_tracking_rv row, inflated against parent without attaching, so
 * binders read fields instead of searching the tree. std and atd read end-time ids, while sta and
 * ata read start-time ids. locationButton is an ImageView, not a Button.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R

class TrackingResourcesAdapterRvViewHolder(val adapter: CicAdapter, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_tracking_rv, parent, false)){
    val empName = itemView.findViewById<TextView>(R.id.text_emp_name)
    val empId = itemView.findViewById<TextView>(R.id.text_emp_id)
    val std = itemView.findViewById<TextView>(R.id.text_scheduled_end_time)
    val sta = itemView.findViewById<TextView>(R.id.text_scheduled_start_time)
    val atd = itemView.findViewById<TextView>(R.id.text_actual_end_time)
    val ata = itemView.findViewById<TextView>(R.id.text_actual_start_time)
    val lastDetected = itemView.findViewById<TextView>(R.id.text_last_detected)
    val locationButton = itemView.findViewById<ImageView>(R.id.image_button_location)
}
