/*
 * Shows a single-choice list of text options and reports taps to a callback. Binding colours each
 * row by whether it is at selectedPosition. A tap calls the callback, moves the selection and
 * rebinds the old and new rows. options and OnItemClick must be assigned before the adapter is
 * used.
 */
package com.lanmemex.com.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.databinding.ItemFilterbyBinding
import com.lanmemex.com.helperClasses.Colors

class FlagFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: FragmentActivity? = null
    /**
     * Starts at 0, so the first option shows as selected; -1 makes the first row select itself
     * once bound.
     */
    var selectedPosition: Int = 0
    lateinit var OnItemClick: (Int) -> Unit
    lateinit var options: List<String>

    class FlagFilterVH(binding: ItemFilterbyBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvOption: TextView = binding.tvFilter
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FlagFilterVH(ItemFilterbyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FlagFilterVH
        val item = options[position]
        val tvOption = holder.tvOption
        tvOption.text = item

        if (position == selectedPosition) {
            tvOption.setBackgroundColor(Colors.WHITE)
            context?.let { activity ->
                val typedValue = TypedValue()
                activity.theme.resolveAttribute(android.R.attr.colorControlNormal, typedValue, true)
                // A non-zero resourceId means the attribute names a colour resource; otherwise
                // data holds the colour itself. With a null context, the text colour is left
                // unchanged.
                tvOption.setTextColor(if (typedValue.resourceId != 0) activity.getColor(typedValue.resourceId) else typedValue.data)
            }
        } else {
            tvOption.setBackgroundColor(Colors.WHITE_SMOKE)
            tvOption.setTextColor(Colors.BLACK)
        }

        holder.itemView.setOnClickListener {
            OnItemClick(position)
            val old  = selectedPosition
            // Tapping row 4 while row 2 is selected rebinds rows 2 and 4.
            selectedPosition = holder.absoluteAdapterPosition
            notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
        }
        // The posted click sets selectedPosition to 0, so this runs only while nothing is
        // selected.
        if (selectedPosition == -1 && position == 0) {
            // Nothing selected yet: select the first option once it is laid out
            holder.itemView.post { holder.itemView.performClick() }
        }
    }
}
