/*
 * Holds the row views for one list item. The constructor inflates
 * item_user_flight_common_list_view against parent with attachToRoot false, so RecyclerView can
 * attach the row itself. Each property resolves its child view once, at construction, so binding
 * code reads fields instead of searching the view tree on every bind.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R

class TaskViewSubAdapterViewHolder(val adapter: SwipeAdapter, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_user_flight_common_list_view, parent, false)){
    val headerName = itemView.findViewById<TextView>(R.id.flightCommon)
    val bayName = itemView.findViewById<TextView>(R.id.bayGate)
    val scheduledStartTime = itemView.findViewById<TextView>(R.id.staStart)
    val timeSeperatorSTA = itemView.findViewById<TextView>(R.id.timeSeperatorSTA)
    val timeSeperatorSTD = itemView.findViewById<TextView>(R.id.timeSeperatorSTD)
    val scheduledEndTime = itemView.findViewById<TextView>(R.id.staEnd)
    /**
     * The ids cross over here: staTime reads stdStart and stdTime reads stdEnd, while the
     * scheduled start and end fields read the sta ids.
     */
    val staTime = itemView.findViewById<TextView>(R.id.stdStart)
    val stdTime = itemView.findViewById<TextView>(R.id.stdEnd)
    val image_delay = itemView.findViewById<ImageView>(R.id.image_ptsImage)
    val buttonAction = itemView.findViewById<Button>(R.id.button_activity_action)
    val image_menu = itemView.findViewById<ImageView>(R.id.image_activityMenu)
    val frSpinner = itemView.findViewById<Spinner>(R.id.frSpinner)
    val allocated_equipment = itemView.findViewById<TextView>(R.id.allocated_equipment)
    val allocatedFlightName = itemView.findViewById<TextView>(R.id.flightName)

}
