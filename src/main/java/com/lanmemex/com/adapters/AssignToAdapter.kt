package com.lanmemex.com.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatActivityClickListener
import com.lanmemex.com.databinding.ItemAssignToBinding
import com.lanmemex.com.modelLayer.RolesCodeEntity

class AssignToAdapter(
    val items: List<RolesCodeEntity>,
    val context: Context?,
    val onSelected: (RolesCodeEntity) -> Unit
) : RecyclerView.Adapter<AssignToAdapter.RadioButtonViewHolder>(), Filterable {

    var filteredItems: List<RolesCodeEntity> = items
    /**
     * NO_POSITION (-1) means nothing is selected. The value indexes filteredItems, so it refers to
     * whichever list is currently filtered.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    private var selectedItem: RolesCodeEntity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioButtonViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_assign_to, parent, false)
        return RadioButtonViewHolder(
            ItemAssignToBinding.bind(itemView)
        )
    }

    override fun onBindViewHolder(holder: RadioButtonViewHolder, position: Int) {
        val item = filteredItems[position]

        holder.apply {
            radioButton.text = item.role_name
            radioButton.isChecked = (position == selectedPosition)

            // The shared click handler (kind 2) reads bindingAdapterPosition at click time, refuses
            // a role with no members, and otherwise selects the row, reports the role through
            // onSelected and refreshes the list so the previously checked row rebinds unchecked.
            radioButton.setOnClickListener(ChatActivityClickListener(2, this@AssignToAdapter, holder))
        }
    }

    override fun getItemCount(): Int = filteredItems.size

    override fun getFilter(): Filter {
        // filters the roles by their name
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString().orEmpty()
                val results = FilterResults()
                // A null or empty query restores the full list.
                results.values = if (query.isEmpty()) {
                    items
                } else {
                    // This is a case-insensitive substring match. Roles with a null role_name
                    // never match.
                    items.filter { it.role_name?.contains(query, true) == true }
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Falls back to the full list if the results are missing or are not a list.
                updateList(results?.values as? List<RolesCodeEntity> ?: items)
            }
        }
    }

    class RadioButtonViewHolder(binding: ItemAssignToBinding) : RecyclerView.ViewHolder(binding.root) {
        val radioButton: RadioButton = binding.selectedUser
    }

    /**
     * Shows the given roles (the search result) in place of the current ones. The selected role
     * stays checked wherever it now is, and again once a later search shows it.
     */
    fun updateList(list: List<RolesCodeEntity>) {
        selectedItem = filteredItems.getOrNull(selectedPosition) ?: selectedItem
        filteredItems = list
        selectedPosition = filteredItems.indexOfFirst { it === selectedItem }
        notifyDataSetChanged()
    }
}
