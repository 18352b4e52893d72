/*
 * Holds one heartbeat list row and looks up its four child views once, so binding code can set
 * them without searching the row again.
 */
package com.lanmemex.com.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import coil3.memory.MemoryCacheService
import com.lanmemex.com.R

class HeartbeatViewHolder(
    private val adapter: CicAdapter,
    service: MemoryCacheService
) : RecyclerView.ViewHolder(service.imageLoader as CardView) {

    val healthStatus: ImageView = itemView.findViewById(R.id.healthStatus)
    val devName: TextView = itemView.findViewById(R.id.devName)
    val lastUpdatedDate: TextView = itemView.findViewById(R.id.lastUpdatedDate)
    val serviceability: ImageView = itemView.findViewById(R.id.ServiceableLbl)
}
