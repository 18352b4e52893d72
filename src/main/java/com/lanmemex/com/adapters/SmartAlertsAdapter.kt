/*
 * Shows smart alerts in a RecyclerView, one row per alert built from an ItemSmartAlertBinding.
 * submitList swaps in a new backing list and a type string, then redraws every row.
 * onBindViewHolder reads both to fill each row's text, alert icon, severity badge, progress dot
 * and background. Taps go back through OnAlertClickListener as an adapter position, so the
 * listener must index into the same list.
 */
package com.lanmemex.com.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.databinding.ItemSmartAlertBinding
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.modelLayer.SmartAlertsEntity

class SmartAlertsAdapter(
    val onAlertClickListener: OnAlertClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list = ArrayList<SmartAlertsEntity>()
    private var type: String? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSmartAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmartAlertsVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SmartAlertsVH
        // A position outside the list leaves the recycled row showing its previous content.
        if (position in 0 until list.size) {
            holder.alert.text = list[position].alert_name
            holder.desc.text = list[position].alert_message
            holder.flightName.text = list[position].flightName

            try {
                // Any alert_type other than exactly "info", null included, gets the notify icon.
                if (list[position].alert_type == "info") {
                    holder.severity.setImageResource(R.drawable.info_alert)
                } else {
                    holder.severity.setImageResource(R.drawable.notify_alert)
                }

                holder.itemView.setOnClickListener {
                    // The position is fixed at bind time, not read again when the tap happens.
                    onAlertClickListener.onAlertClick(position)
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }


            // A null severity hides the badge; any other value except "critical" (any case) shows
            // "Medium".
            list[position].severity?.let { severity ->
                holder.severeView.visibility = View.VISIBLE
                if (severity.equals("critical", true)) {
                    holder.severeView.apply {
                        text = "Critical"
                        setTextColor(Colors.RED_COLOR)
                        backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#fbd6d3"))
                    }
                } else {
                    holder.severeView.apply {
                        text = "Medium"
                        setTextColor(Colors.WHITE)
                        backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#ffb469"))
                    }
                }
            } ?: run { holder.severeView.visibility = View.GONE }

            val showDot = list[position].show_alert_progress_dot
            // The dot shows only for the value 1: null or 0 hides it, and is_closed then picks the
            // plain or amber circle.
            if (showDot == null || showDot != 1) {
                holder.statusIcon.visibility = View.GONE;
            } else {
                holder.statusIcon.visibility = View.VISIBLE;
                if (list[position].is_closed) {
                    holder.statusIcon.setImageResource(R.drawable.baseline_circle_24);
                } else {
                    holder.statusIcon.setImageResource(R.drawable.baseline_circle_24_amber);
                }

            }

            // Only an exact, case-sensitive "flight" hides the flight name; a null type shows it.
            if (type.equals("flight", false)) {
                holder.flightName.visibility = View.GONE
            } else {
                holder.flightName.visibility = View.VISIBLE
            }
            // This runs after the dot logic, so a null id hides the dot even when
            // show_alert_progress_dot is 1.
            if(list[position].id == null){
                holder.statusIcon.visibility = View.GONE;
                holder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                // Recycled holders need the saved background back, or a grey row would stay grey.
                holder.itemView.background = holder.defaultBackground
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class SmartAlertsVH(binding: ItemSmartAlertBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val severity = binding.imageAlert
        val flightName = binding.flightName
        val alert = binding.alertName
        val desc = binding.alertDetail
        val severeView = binding.alertSeverity
        val statusIcon = binding.statusIcon
        /**
         * Captured at creation, before any bind can replace it.
         */
        val defaultBackground = binding.root.background
    }

    fun submitList(list: ArrayList<SmartAlertsEntity>, type: String?) {
        this.list = list
        this.type = type
        // The list is stored by reference, so later changes by the caller appear only after
        // another notify.
        notifyDataSetChanged()
    }

}
