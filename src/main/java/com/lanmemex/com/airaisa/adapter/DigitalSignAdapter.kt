/*
 * Shows a list of signature records, each row with the signer's name and the date and time taken
 * from created_at, and opens a signature dialog when a row's status view is tapped. submitList
 * replaces the whole backing list and redraws every row. A tap shows DialogSignatureView with the
 * entry's log id, or shows a permission toast when the entry's signed_view is false.
 */
package com.lanmemex.com.airaisa.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import coil3.util.parseOnlyDate
import coil3.util.parseOnlyTime
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.fragments.DialogSignatureView
import com.lanmemex.com.databinding.ItemDigitalSignBinding

class DigitalSignAdapter(private var context: Context) :
    RecyclerView.Adapter<DigitalSignAdapter.DigitalSignViewHoder>() {

    /**
     * Replaced wholesale by submitList; it starts empty, so getItemCount is 0 until the first
     * submit.
     */
    private var list: List<SignatureResponseEntity> = emptyList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitalSignViewHoder {
        val binding =
            ItemDigitalSignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DigitalSignViewHoder(binding)
    }

    fun submitList(newlist: List<SignatureResponseEntity>) {
        list = newlist
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DigitalSignViewHoder, position: Int) {

        val item = list[position]
        holder.signedName.text = item.user_name
        holder.signedDate.text = parseOnlyDate(item.created_at)
        holder.signedTime.text = parseOnlyTime(item.created_at)
        holder.signstatus.setOnClickListener {
            // Read the current list entry at click time
            val clicked = list[position]
            // signed_view must be non-null here, because the !! throws a NullPointerException
            // otherwise; true opens the dialog and false falls through to the toast.
            if (clicked.signed_view!!) {
                val bottomSheetFragment = DialogSignatureView()
                val bundle = Bundle()
                // When log_id is null the bundle stays empty, so the dialog gets no logId argument
                // at all.
                clicked.log_id?.let { logid -> bundle.putInt("logId", logid.toInt()) }
                bottomSheetFragment.arguments = bundle

                // The cast requires the list to sit in an AppCompatActivity; any other host
                // context throws ClassCastException here.
                bottomSheetFragment.show(
                    (holder.itemView.context as AppCompatActivity).supportFragmentManager,
                    "digitalsign"
                )
            } else {
                Toast.makeText(context, "You Don't have permission", Toast.LENGTH_LONG).show()
            }

        }


    }

    inner class DigitalSignViewHoder(binding: ItemDigitalSignBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        val signedName = binding.signedName
        val signedTime = binding.signedTime
        val signedDate = binding.signedDate
        val signstatus = binding.signStatus

    }
}
