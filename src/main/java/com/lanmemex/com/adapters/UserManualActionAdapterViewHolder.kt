/*
 * Caches the views of one item_user_manual_action row for UserManualActionAdapter, inflated
 * against parent without attaching so RecyclerView can add it. The adapter reads every property
 * with ?., so a missing id leaves that field null and its update is skipped rather than throwing.
 * switchButton is an ImageButton whose icon and enabled state the adapter sets on each bind.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R

class UserManualActionAdapterViewHolder(val adapter: UserManualActionAdapter, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_user_manual_action, parent, false)){
    val startTime = itemView.findViewById<TextView>(R.id.text_startTime)
    val endTime = itemView.findViewById<TextView>(R.id.text_endTime)
    val name = itemView.findViewById<TextView>(R.id.text_name)
    val switchButton = itemView.findViewById<ImageButton>(R.id.imageButton_status)
    val scheduledStartTime = itemView.findViewById<TextView>(R.id.text_sta_view)
    val scheduledEndTime = itemView.findViewById<TextView>(R.id.text_std_view)
    val expandView = itemView.findViewById<ConstraintLayout>(R.id.expanded_view)
    val ata = itemView.findViewById<TextView>(R.id.text_ata)
    val atd = itemView.findViewById<TextView>(R.id.text_atd)
}
