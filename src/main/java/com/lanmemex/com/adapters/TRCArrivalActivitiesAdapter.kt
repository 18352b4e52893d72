/*
 * Shows a list of activity items, each as a label with two time fields, and hands field taps and
 * stored timestamps to the host through the callbacks interface. Each view holder wires both
 * fields' clicks to openTimePicker once, when it is created, and disables both fields when
 * isCompleted is set. Binding resets the row, then shows each of flogdate and tlogdate that parses
 * as "yyyy-MM-dd HH:mm:ss" as "HH:mm". It also passes the raw string to passToDataMap together
 * with the field that shows it. The second field is hidden for items with code "PUSHBACK" or
 * "CHO".
 */
package com.lanmemex.com.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.databinding.ItemArrivalActivitiesBinding
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItem
import com.lanmemex.com.util.toDate
import com.lanmemex.com.util.toString

class TRCArrivalActivitiesAdapter(context : Context,
                           val dataList : ArrayList<ACTIVITIESItem>,
                           val callbacks: TRCArrivalActivitiesAdapterCallbacks, val isCompleted : Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * openTimePicker gets the tapped field itself, so one callback serves both fields.
     * passToDataMap gets a field paired with its unformatted timestamp.
     */
    interface TRCArrivalActivitiesAdapterCallbacks{
        fun openTimePicker(view : TextView)
        fun passToDataMap(view : TextView, date : String)
    }
    /**
     * Listeners are attached here rather than in onBindViewHolder, so a recycled holder never
     * gains extra listeners. isCompleted is fixed for the adapter, so the disabled state holds for
     * every row.
     */
    inner class MyViewHolder(val binding: ItemArrivalActivitiesBinding) : RecyclerView.ViewHolder(binding.rootView){
        init {
            binding.etPaxFirst.setOnClickListener {
                callbacks.openTimePicker(binding.etPaxFirst)
            }
            binding.etPaxFirst2.setOnClickListener {
                callbacks.openTimePicker(binding.etPaxFirst2)
            }
            if(isCompleted){
                binding.etPaxFirst.isEnabled = false
                binding.etPaxFirst2.isEnabled = false
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as MyViewHolder
        val data = dataList[i] as ACTIVITIESItem
        // Storing the binding on the item lets code holding the item reach its current views.
        // After recycling, an earlier item can still point at this same binding.
        data.binding = holder.binding

        val tvLblPaxDisemabark = holder.binding.tvLblPaxDisemabark
        val etPaxFirst = holder.binding.etPaxFirst
        val etPaxFirst2 = holder.binding.etPaxFirst2


        tvLblPaxDisemabark.text = (dataList[i] as ACTIVITIESItem).functionName?.replace("_"," ")
        // Clearing first is needed because holders are recycled; without it, a row with no dates
        // would show times left over from a previous item.
        etPaxFirst.text = ""
        etPaxFirst2.text = ""

        // If parsing flogdate throws, control jumps to the catch, so tlogdate is not processed for
        // that row either.
        try {
                if(!(dataList[i] as ACTIVITIESItem).flogdate.isNullOrEmpty()){
                    // The full timestamp is cut down to hours and minutes. If the chain yields
                    // null, the field stays empty and the callback is skipped.
                    val date = (dataList[i] as ACTIVITIESItem).flogdate?.toDate("yyyy-MM-dd HH:mm:ss")?.toString("HH:mm")
                    if(date != null){
                        callbacks.passToDataMap(etPaxFirst, (dataList[i] as ACTIVITIESItem).flogdate!!)
                        etPaxFirst.text = date
                    }
            }
            if(!(dataList[i] as ACTIVITIESItem).tlogdate.isNullOrEmpty()){
                val date2 = (dataList[i] as ACTIVITIESItem).tlogdate?.toDate("yyyy-MM-dd HH:mm:ss")?.toString("HH:mm")
                if(date2 != null){
                    callbacks.passToDataMap(etPaxFirst2, (dataList[i] as ACTIVITIESItem).tlogdate!!)
                    etPaxFirst2.text = date2
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

        // Visibility is reset before the code checks because of recycling; otherwise a row bound
        // after a PUSHBACK or CHO row could keep its second field hidden.
        etPaxFirst2.visibility = View.VISIBLE
        if ((dataList[i] as ACTIVITIESItem).code == "PUSHBACK"){
            etPaxFirst2.visibility = View.GONE
        }
        if ((dataList[i] as ACTIVITIESItem).code == "CHO"){
            etPaxFirst2.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        // attachToParent is false because RecyclerView adds the row view itself.
        return MyViewHolder(ItemArrivalActivitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }
}
