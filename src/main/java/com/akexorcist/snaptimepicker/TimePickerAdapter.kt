package com.akexorcist.snaptimepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.adapters.TerminalViewTimingAdapterViewHolder
import com.lanmemex.com.modelLayer.AllocationEntity
import com.lanmemex.com.modelLayer.response_models.terminalSubTimingViewClass

/**
 * App class under a library name (the time-picker library is not a dependency): a list adapter of
 * two kinds picked by classId.
 * - 1: the resources allocated to a flight (AllocationViewDialog/AllocationViewFragment); itemList
 *   holds a List<AllocationEntity>, one row each with member, operation, equipment and shift.
 * - 2: the timings of one terminal activity (AlertAdapter classId 7); itemList is an
 *   AsyncListDiffer<terminalSubTimingViewClass>, one row each with duration and actual start/end.
 */
class TimePickerAdapter(private val classId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList: Any = if (classId == 2) {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<terminalSubTimingViewClass>() {
            override fun areItemsTheSame(oldItem: terminalSubTimingViewClass, newItem: terminalSubTimingViewClass) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: terminalSubTimingViewClass, newItem: terminalSubTimingViewClass) =
                oldItem.duration == newItem.duration &&
                    oldItem.actualStartTime == newItem.actualStartTime &&
                    oldItem.actualEndTime == newItem.actualEndTime
        })
    } else {
        emptyList<AllocationEntity>()
    }

    /** One allocated resource (layout item_allocation). */
    class AllocationVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val operation: TextView = itemView.findViewById(R.id.operation)
        val equipment: TextView = itemView.findViewById(R.id.equipment)
        val shift: TextView = itemView.findViewById(R.id.shift)
    }

    @Suppress("UNCHECKED_CAST")
    private val timings: AsyncListDiffer<terminalSubTimingViewClass>
        get() = itemList as AsyncListDiffer<terminalSubTimingViewClass>

    @Suppress("UNCHECKED_CAST")
    private val allocations: List<AllocationEntity>
        get() = itemList as List<AllocationEntity>

    override fun getItemCount(): Int =
        if (classId == 2) timings.currentList.size else allocations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (classId == 2) {
            TerminalViewTimingAdapterViewHolder(this, inflater, parent)
        } else {
            AllocationVH(inflater.inflate(R.layout.item_allocation, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (classId == 2) {
            val vh = holder as TerminalViewTimingAdapterViewHolder
            val current = timings.currentList[position]
            vh.duration?.text = current.getDurationTime()
            vh.actualStartTime?.text = current.displayStart
            vh.actualStartTime?.setTextColor(current.ataColor)
            vh.actualEndTime?.text = current.displayEnd
            vh.actualEndTime?.setTextColor(current.atdColor)
        } else {
            val vh = holder as AllocationVH
            val current = allocations[position]
            vh.name.text = current.member_name ?: "-"
            vh.operation.text = current.operation_name ?: "-"
            // The equipment shows by its short name, else by its device id.
            vh.equipment.text = current.ShortDevName ?: current.dev_id ?: "-"
            vh.shift.text = current.shift_title ?: "-"
        }
    }
}
