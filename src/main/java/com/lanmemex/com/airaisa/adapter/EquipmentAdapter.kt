package com.lanmemex.com.airaisa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.databinding.ItemEquipmentLayoutBinding
import com.lanmemex.com.util.MathUtils

/**
 * The equipment rows of the turnaround checklist: each saved equipment shows its name and the time
 * it arrived. A row without a name yet (the placeholder the add button appends) lets the user pick
 * the equipment from the flight's equipment list; tapping the time opens the time picker for the
 * row. Once the section is submitted the rows are read-only.
 */
class EquipmentAdapter : RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>() {

    private var savedList: List<EquipmentSavedEntity> = emptyList()
    private var equipmentList: List<EquipmentListEntity> = emptyList()
    private var callbacks: EquipmentCallbacks? = null
    private var submitted: Boolean = false

    interface EquipmentCallbacks {
        /** The equipment picked for the new row. */
        fun equipName(code: String, devId: String, devname: String, function: String?)

        /** A row's time was tapped; status is the equipment code used for the save. */
        fun openTimePicker(currentView: EditText, position: Int, status: String)
    }

    inner class EquipmentViewHolder(val binding: ItemEquipmentLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val arrival: EditText = binding.equipmentArrival
        val type = binding.equipmentType
    }

    fun submitList(
        saved: List<EquipmentSavedEntity>,
        list: List<EquipmentListEntity>,
        callbacks: EquipmentCallbacks,
        status: Boolean
    ) {
        savedList = saved
        equipmentList = list
        this.callbacks = callbacks
        submitted = status
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = savedList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        val binding = ItemEquipmentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EquipmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        val item = savedList[position]
        holder.arrival.isFocusable = false
        holder.arrival.setText(if (item.start.isNullOrEmpty()) "" else MathUtils.dateToTime(item.start))
        holder.type.text = if (item.equipment_name.isNullOrEmpty()) "Select equipment" else item.equipment_name

        if (submitted) {
            holder.arrival.isEnabled = false
            holder.type.isEnabled = false
            return
        }
        holder.arrival.isEnabled = true
        holder.arrival.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                callbacks?.openTimePicker(holder.arrival, pos, if (item.code.contains("EUPI")) item.code else "EUPI")
            }
        }
        // Only the unnamed row offers the equipment choice; a saved row keeps its equipment.
        holder.type.setOnClickListener(null)
        if (item.equipment_name.isNullOrEmpty()) {
            holder.type.setOnClickListener { view ->
                val popup = PopupMenu(view.context, view)
                equipmentList.forEachIndexed { index, equipment ->
                    popup.menu.add(0, index, index, equipment.devname ?: equipment.devshortname)
                }
                popup.setOnMenuItemClickListener { menuItem ->
                    val chosen = equipmentList[menuItem.itemId]
                    val name = chosen.devname ?: chosen.devshortname
                    holder.type.text = name
                    callbacks?.equipName(chosen.arrival_code, chosen.devid, name, null)
                    true
                }
                popup.show()
            }
        }
    }
}
