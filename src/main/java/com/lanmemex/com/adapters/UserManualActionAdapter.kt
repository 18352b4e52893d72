/*
 * Shows a list of AllAllocation rows whose contents are replaced through differ: callers submit
 * lists to it, AsyncListDiffer computes the changes off the main thread and posts updates to this
 * adapter, and getItemCount and onBindViewHolder read differ.currentList. Each bind fills the
 * times and header from the allocation's display getters, expands or collapses the detail section
 * from its isExpanded flag, and sets the switch's icon and enabled state from activity_start and
 * activity_end. Tapping the switch hands the allocation to onSwitchClickListener. Tapping the row
 * flips isExpanded on the item itself and rebinds that position.
 */
package com.lanmemex.com.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.modelLayer.response_models.UserManualAction.AllAllocation

class UserManualActionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both checks use equals, so an item whose fields change counts as a different item and is
     * removed and inserted rather than changed in place.
     */
    private val differCallback = object : DiffUtil.ItemCallback<AllAllocation>() {
        override fun areItemsTheSame(oldItem: AllAllocation, newItem: AllAllocation): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AllAllocation, newItem: AllAllocation): Boolean {
            return oldItem == newItem
        }
    }
    val differ = AsyncListDiffer(this, differCallback)

    var onSwitchClickListener: ((AllAllocation) -> Unit)? = null

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterHolder = holder as UserManualActionAdapterViewHolder
        val allocation = differ.currentList[position] as AllAllocation

        adapterHolder.startTime?.text = allocation.getDisplayStart()

        adapterHolder.endTime?.text = allocation.getDisplayEnd()
        
        adapterHolder.name?.text = allocation.getDisplayHeader()

        adapterHolder.scheduledEndTime?.text = allocation.getScheduledEnd()

        adapterHolder.scheduledStartTime?.text = allocation.getScheduledStart()

        if (allocation.isExpanded){
            adapterHolder.expandView?.visibility = View.VISIBLE
        } else {
            adapterHolder.expandView?.visibility  = View.GONE
        }

        adapterHolder.scheduledStartTime?.setTextColor(Colors.LIGHT_GREY)
        adapterHolder.scheduledEndTime?.setTextColor(Colors.LIGHT_GREY)
        
        adapterHolder.ata?.text = allocation.getDisplayStart()
        adapterHolder.atd?.text = allocation.getDisplayEnd()

        if (allocation.getDisplayStart().isNotEmpty()){
            adapterHolder.startTime?.setTextColor(allocation.getAtaColor())
        }
        if (allocation.getDisplayEnd().isNotEmpty()){
            adapterHolder.endTime?.setTextColor(allocation.getAtdColor())
        }

        // Order matters: the start/end checks below run after this one and set isEnabled again in
        // two of their three cases. This result stands only when activity_end is set without
        // activity_start, a combination that none of the branches below matches.
        if (!allocation.checkShiftAndActualTimings()) {
            adapterHolder.switchButton?.isEnabled = false
        }

        // Wire the switch to this row's allocation on every bind
        adapterHolder.switchButton?.setOnClickListener {
            onSwitchClickListener?.invoke(allocation)
        }
        
        if (allocation.activity_start != null && allocation.activity_end == null){
            adapterHolder.switchButton?.setImageResource(R.drawable.ic_end_common)
            adapterHolder.switchButton?.isEnabled = true
        } else if (allocation.activity_start != null && allocation.activity_end != null){
            adapterHolder.switchButton?.setImageResource(R.drawable.ic_end_common)
            adapterHolder.switchButton?.isEnabled = false
        } else if (allocation.activity_start == null && allocation.activity_end == null){
            adapterHolder.switchButton?.setImageResource(R.drawable.ic_start_common)
            adapterHolder.switchButton?.isEnabled = true
        }

        // Flipping isExpanded changes the object held in currentList. The code then rebinds
        // holder.adapterPosition, the holder's current position, so the visibility branch above
        // runs again with the new flag.
        holder.itemView.setOnClickListener {
            if (allocation.isExpanded){
                allocation.isExpanded = false
                notifyItemChanged(holder.adapterPosition)
            } else {
                allocation.isExpanded = true
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UserManualActionAdapterViewHolder(this, inflater, parent)
    }
}
