/*
 * Shows signature and submission records in one RecyclerView list. submitList stores both lists,
 * rebuilds the flattened listToShow with signatures ahead of submissions, and redraws everything.
 * onBindViewHolder then reads each row from listToShow by position. Every row uses the same layout
 * and binding logic, and only the record's type changes its label.
 */
package com.lanmemex.com.airaisa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.util.parseOnlyDate
import coil3.util.parseOnlyTime

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.databinding.ItemListSignSubmitBinding
import com.lanmemex.com.helperClasses.Colors

import java.util.ArrayList

class SignAndSubmitAdapter: RecyclerView.Adapter<SignAndSubmitAdapter.ItemViewHolder>() {

    var signaturesList = ArrayList<SignatureResponseEntity>()
    var submitList = ArrayList<SignatureResponseEntity>()

    private val HEADING_VIEW = 1
    private val LIST_ITEM_VIEW = 2

    /**
     * Holds the rows actually displayed. Only buildListToShow replaces it, so it stays empty until
     * submitList is called.
     */
    private var listToShow = ArrayList<SignatureResponseEntity>()

    /**
     * Builds a fresh list instead of clearing the old one. For example, with 2 signatures and 1
     * submission, positions 0 and 1 are signatures and position 2 is the submission.
     */
    private fun buildListToShow(){
        listToShow = ArrayList<SignatureResponseEntity>()

        if (signaturesList.isNotEmpty()){
            listToShow.addAll(signaturesList)
        }

        if (submitList.isNotEmpty()){
            listToShow.addAll(submitList)
        }

    }

    inner class ItemViewHolder(binding: ItemListSignSubmitBinding) : RecyclerView.ViewHolder(binding.rootView) {
        private val signedBy = binding.signedBy
        private val dateTime = binding.dateTime
        private val text = binding.textSign

        fun bind(signature: SignatureResponseEntity) {
            // The match ignores case, so "SIGN" also reads Signed by. Every other type falls to
            // Submitted by.
            if (signature.type.equals("sign",true)){
                text.text = "Signed by"

            }else{
                text.text ="Submitted by"
            }
            text.setTextColor(Colors.GREEN_COLOR)
            signedBy.text = signature.user_name
            // Shows the time text, then " | ", then the date text, all parsed from the same
            // created_at value.
            dateTime.text = signature.created_at.parseOnlyTime()+ " | "+signature.created_at.parseOnlyDate()
        }
    }

    /**
     * viewType is ignored, so every row inflates item_list_sign_submit.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val binding = ItemListSignSubmitBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_sign_submit,
                parent,
                false
            )
        )

        return ItemViewHolder(binding)
    }

    fun submitList(signaturesList : ArrayList<SignatureResponseEntity>, submitList : ArrayList<SignatureResponseEntity> ) {

        this.signaturesList = signaturesList
        this.submitList = submitList

        buildListToShow()

        // Uses a full refresh because the whole row list is rebuilt.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item : SignatureResponseEntity = listToShow[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return listToShow.size
    }
}
