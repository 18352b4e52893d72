/*
 * Lists log history entries in a RecyclerView, one row per LogHistoryEntity, bound through view
 * binding. The list starts empty, and submitList replaces it wholesale and redraws every row; the
 * adapter keeps only the reference it is given. Each row shows the name, designation and type with
 * the first letter title-cased, the category as is, and created_at formatted by
 * MathUtils.dateToTime.
 */
package com.lanmemex.com.airaisa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanmemex.com.util.MathUtils
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.airaisa.entity.LogHistoryEntity
import com.lanmemex.com.airaisa.fragments.LogHistoryPopup
import com.lanmemex.com.databinding.LogHistoryItemBinding

import java.util.Locale

class LogHistoryAdapter(private val context: LogHistoryPopup) :
    RecyclerView.Adapter<LogHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(binding: LogHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val signedName = binding.name
        val signedTime = binding.time
        val category = binding.category
        val signstatus = binding.signStatus
        val designation = binding.designation
    }

    private var list = emptyList<LogHistoryEntity>()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(
            LogHistoryItemBinding.inflate(
                LayoutInflater.from(
                    parent.context,
                ), parent, false
            ),
        )
    }

    fun submitList(newlist: List<LogHistoryEntity>) {
        list = newlist
        // notifyDataSetChanged gives no per-item diff, so every visible row rebinds even if only
        // one entry changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // replaceFirstChar only changes a lowercase first letter, so "john doe" becomes "John
        // doe", and an empty name stays empty.
        holder.signedName.text = item.user_name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT) else it.toString() }
        holder.designation.text = item.designation.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT) else it.toString() }
        holder.category.text = item.category
        holder.signedTime.text = MathUtils.dateToTime(item.created_at)
        holder.signstatus.text = item.type.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT) else it.toString() }
    }

}
