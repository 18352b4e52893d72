/*
 * Shows a list of remark entries in a RecyclerView, one RemarksListItemBinding row per entry, with
 * the remark text, the user name and the captured time.
 */
package com.lanmemex.com.airaisa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanmemex.com.util.MathUtils
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.airaisa.entity.RemarksEntity
import com.lanmemex.com.databinding.RemarksListItemBinding

/**
 * The list is held as passed, not copied, so changes to it appear only after the caller notifies
 * the adapter.
 */
public class RemarksAdapter(val list:List<RemarksEntity>):RecyclerView.Adapter<RemarksAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      // attachToRoot is false because RecyclerView attaches the row itself.
      return  ViewHolder(RemarksListItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,false
      ))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=list.get(position)
        holder.binding.apply {
            remarksEditText.setText(item.remark)
            userName.setText(item.username)
            // MathUtils.dateToTime turns captured_time into the displayed time text.
            time.setText(MathUtils.dateToTime(item.captured_time))
        }
    }
    public class ViewHolder(public val binding: RemarksListItemBinding): RecyclerView.ViewHolder(binding.root) {
    }
}
