/*
 * Shows one of two row kinds, chosen by classId, for a list whose element type T is never checked.
 * Each bind casts dataList[i] to ACTIVITIESItemForSla for classId 0 and to LATEBYPTSItem
 * otherwise. A list of the other type therefore fails with a ClassCastException at bind time. For
 * classId 0, the radio listeners write 1 or 0 straight into the item at the holder's current
 * position, so the list itself holds the user's answers. Both kinds store their binding on the
 * item during bind.
 */
package com.lanmemex.com.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.databinding.ItemLateByPtsBinding
import com.lanmemex.com.databinding.ItemSlaBinding
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItemForSla
import com.lanmemex.com.modelLayer.response_models.LATEBYPTSItem

// classId 0 shows SLA yes/no items, any other value shows late-by-PTS items
class TRCSLAAdapter<T>(context : Context,
                    val dataList : ArrayList<T>, val isCompleted : Boolean,val classId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each listener looks up the item through adapterPosition when the check changes, so a
     * recycled holder writes to whichever item it currently shows. Only a button becoming checked
     * writes a value; the unchecked one does nothing.
     */
    inner class MyViewHolder(val binding: ItemSlaBinding) : RecyclerView.ViewHolder(binding.rootView){
        init {
            binding.rbYes.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    (dataList[adapterPosition] as ACTIVITIESItemForSla).value = 1
                }
            }
            binding.rbNo.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    (dataList[adapterPosition] as ACTIVITIESItemForSla).value = 0
                }
            }

            // Disabling the group alone does not disable its buttons, so each button is disabled
            // as well.
            if(isCompleted){
                binding.rbGroup.isEnabled = false
                binding.rbYes.isEnabled = false
                binding.rbNo.isEnabled = false
            }
        }
    }

    override fun getItemCount(): Int {

        // Both branches return the list size, so the row count does not depend on classId.
        return when(classId){
            0 -> {
                dataList.size
            }
            else -> {
                dataList.size
            }
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        when(classId){
            0 -> {
                // The holder is an inner class of a generic class, so it is cast with a star
                // projection.
                val holder = viewHolder as TRCSLAAdapter<*>.MyViewHolder
                val data = dataList[i] as ACTIVITIESItemForSla
                data.slaBinding = holder.binding

                val tvLblPaxDisemabark2 = holder.binding.tvLblPaxDisemabark2
                val rbYes = holder.binding.rbYes
                val rbNo = holder.binding.rbNo


                tvLblPaxDisemabark2.text = (dataList[i] as ACTIVITIESItemForSla).functionName?.replace("_"," ")


                // Any non-null value other than 1 checks No. A null value unchecks both buttons.
                // Setting isChecked fires the listener, which stores the same value
                // back.
                if ((dataList[i] as ACTIVITIESItemForSla).value != null){
                    when((dataList[i] as ACTIVITIESItemForSla).value){
                        1 ->{
                            rbYes.isChecked = true
                        }
                        else -> {
                            rbNo.isChecked = true
                        }

                    }
                } else {
                    // clearCheck fires both listeners with isChecked false, which they ignore, so
                    // a null value stays null. It also removes a choice left by a previously bound
                    // item.
                    holder.binding.rbGroup.clearCheck()
                }
            }else -> {
                // This cast only matches because onCreateViewHolder picks the holder with the same
                // classId test.
                val holder2 = viewHolder as `TRCLateByPtsAdapter$MyViewHolder`
                val data2 = dataList[i] as LATEBYPTSItem
                data2.binding = holder2.binding

                val tvLblChokesOn2 = holder2.binding.tvLblChokesOn2
                val etChokedOn2 = holder2.binding.etChokedOn2

                tvLblChokesOn2.text = (dataList[i] as LATEBYPTSItem).functionName?.replace("_"," ")


                // A null, empty or literal "null" value clears the field text.
                if ((dataList[i] as LATEBYPTSItem).value != null && !(dataList[i] as LATEBYPTSItem).value.isNullOrEmpty() && (dataList[i] as LATEBYPTSItem).value.toString() != "null"){
                    etChokedOn2.setText((dataList[i] as LATEBYPTSItem).value.toString())
                } else {
                    etChokedOn2.setText("")
                }
            }
        }




    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        // The view type argument is ignored, so every row in one adapter uses the layout that
        // classId selects.
        return when(classId){
            0 -> {
                MyViewHolder(ItemSlaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                `TRCLateByPtsAdapter$MyViewHolder`(this, ItemLateByPtsBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }

    }
}
