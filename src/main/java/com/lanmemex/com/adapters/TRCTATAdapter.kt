package com.lanmemex.com.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.activities.ChatActivityClickListener
import com.lanmemex.com.databinding.ItemTatBinding
import com.lanmemex.com.fragments.TAT_TRC_ReportFragment
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItem
import com.lanmemex.com.modelLayer.response_models.DEPARTURES
import com.lanmemex.com.util.toDate
import com.lanmemex.com.util.toString

/**
 * TAT rows of the TRC report: one label and one time field per activity. Tapping a field opens
 * the duration picker (ChatActivityClickListener kind 7), which reports to [callbacks]. A stored
 * value ("yyyy-MM-dd HH:mm:ss") shows as "HH:mm" and is put into the fragment's mapOfDates, so an
 * untouched row is sent back unchanged. [departureData] is the departure section of the same
 * report.
 */
class TRCTATAdapter(
    context: Context,
    val dataList: ArrayList<ACTIVITIESItem>,
    val departureData: DEPARTURES,
    val callbacks: TAT_TRC_ReportFragment,
    val isCompleted: Boolean
) : RecyclerView.Adapter<TRCTATAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemTatBinding) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            if (isCompleted) binding.etChokedOn2.isEnabled = false
            else binding.etChokedOn2.setOnClickListener(ChatActivityClickListener(7, this@TRCTATAdapter, this))
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ItemTatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = dataList[position]
        // The item keeps the binding of the row it is currently bound to; save reads it.
        item.tatBinding = holder.binding
        holder.binding.tvLblChokesOn2.text = item.functionName?.replace("_", " ")
        val value = item.value
        if (!value.isNullOrEmpty() && value != "null") {
            holder.binding.etChokedOn2.text = try {
                value.toDate("yyyy-MM-dd HH:mm:ss").toString("HH:mm")
            } catch (e: Exception) {
                value
            }
            callbacks.mapOfDates[holder.binding.etChokedOn2] = value
        } else {
            holder.binding.etChokedOn2.text = ""
            callbacks.mapOfDates.remove(holder.binding.etChokedOn2)
        }
    }
}
