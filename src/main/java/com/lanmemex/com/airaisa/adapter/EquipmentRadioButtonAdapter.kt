/*
 * Shows equipment as a searchable single-choice radio list and reports each choice to a listener.
 * The full items list never changes: the Filter builds filteredItems from it, and rows are bound
 * from filteredItems. The choice is kept twice. selectedPosition indexes the filtered rows for
 * drawing the check, while selectedItem remembers the chosen object so that its position can be
 * found again after each filter run.
 */
package com.lanmemex.com.airaisa.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import java.util.Locale

class EquipmentRadioButtonAdapter(
    private val items: List<EquipmentListEntity>,
    private val listener: OnItemSelectedListener
) : RecyclerView.Adapter<EquipmentRadioButtonAdapter.RadioButtonViewHolder>(), Filterable {
    /**
     * -1 means no row is checked, either because nothing has been chosen yet or because the chosen
     * item is filtered out.
     */
    private var selectedPosition = -1
    private var selectedItem: EquipmentListEntity? = null
    private var filteredItems = items

    interface OnItemSelectedListener {
        fun onItemSelected(item: EquipmentListEntity)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Null or blank input becomes an empty query, which restores the full list; for
                // example "  Pump " is searched as "pump".
                val query = charSequence?.toString()?.lowercase(Locale.ROOT)?.trim() ?: ""
                val filteredList = if (query.isEmpty()) {
                    items
                } else {
                    items.filter {
                        // Both sides are lowercased, so matching ignores case; an item with a null
                        // devname never matches a non-empty query.
                        it.devname?.lowercase(Locale.ROOT)?.contains(query, ignoreCase = false) == true
                    }
                }
                return FilterResults().apply { values = filteredList }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filteredItems = filterResults?.values as List<EquipmentListEntity>
                // The chosen item is found by identity, not by equality. With items [A, B, C] and
                // B chosen, the filter "c" leaves [C] and gives -1; clearing the filter gives [A,
                // B, C] and 1 again.
                selectedPosition = filteredItems.indexOfFirst { it === selectedItem }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_equipment_list_item, parent, false)
        return RadioButtonViewHolder(view)
    }

    override fun onBindViewHolder(holder: RadioButtonViewHolder, position: Int) {
        val item = filteredItems[position]
        holder.equipmentName.text = item.devname
        holder.radioButton.isChecked = position == selectedPosition

        holder.radioButton.setOnClickListener {
            // Redraws both the old and the new row so that only one radio stays checked, then
            // tells the listener which item was chosen.
            val previousPosition = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            selectedItem = item
            if (previousPosition >= 0) {
                notifyItemChanged(previousPosition)
            }
            notifyItemChanged(selectedPosition)
            listener.onItemSelected(item)
        }
    }

    inner class RadioButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)
        val equipmentName: TextView = itemView.findViewById(R.id.equipmentName)
    }
}
