package com.lanmemex.com.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lanmemex.com.databinding.AdsActivitiesBinding
import com.lanmemex.com.modelLayer.AdsData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * The function of operating here is onCheckedChangeListener, this is used to add or remove the Ads data base on checked.
 * onChecked is a lambda function used to pass on the filterdList.
 * */

class AdsAdapter(val onChecked: (ArrayList<Any>) -> Unit)  : RecyclerView.Adapter<ViewHolder>() {
    /**
     * list is to hold the AdsData items shown in the cards.
     * filterdList is the list contains the data of all the checked ads checkBoxes.
     * remarkColor is a variable used to change the color of the remark based on there data.
     * finalRemark holds the final value of the remark to the TextView.
     * */
    var list: ArrayList<Any> = ArrayList()
    /**
     * Holds the same AdsData instances as list. Removal relies on AdsData equality, and onChecked
     * always receives this one list instance, never a copy.
     */
    val filterdList=  ArrayList<Any>()
    /**
     * Shared by every card, but onBindViewHolder always assigns it before reading, so no value
     * carries over between cards.
     */
    var remarkColor = Color.parseColor("#000000")
    lateinit var finalRemark : String
    class AdsViewHolder(binding: AdsActivitiesBinding) : ViewHolder(binding.root) {

        val name =  binding.textAdsName as TextView              // holds the activity Name
        val equip_name = binding.textEquipName as TextView      // holds the equipment name of an activity
        val suggestedTime = binding.textSchTime as TextView       // holds the suggested start and end of the specific activity
        val duration = binding.textDuration as TextView           // holds the duration of that activity
        val suggested_duration = binding.textSchDuration as TextView   // holds the predicted duration of that particular activity
        val start= binding.textStart as TextView                // holds the start time of the activity
        val end =  binding.textEnd as TextView                  // holds the end time of an activity
        val remarks = binding.textRemarks as TextView           // holds the remarks (OnTime or Delayed)
        val checkBox = binding.checkboxAds as CheckBox          // holds the checkBox that indicates yes or No
    }

    //getTime is a static function that is to convert the "2024-05-20T14:30:00" String to "14:30".
    companion object {
        /**
         * Turns "2024-05-20T14:30:00" into "14:30". Returns null for a null date and "" when the
         * text does not parse. Text after the seconds is ignored, because parse reads only from
         * the start.
         */
        fun getTime(date: String?): String? {
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val time = date?.let { it1 ->
                    sdf.parse(
                        it1
                    )
                }?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }
                time
            } catch (e: Exception) {
                ""
            }
        }
    }

    //returns the size of the list
    override fun getItemCount(): Int {
        return list.size
    }


    //onBindViewHolder  is function were activities data are bind into the cards
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only AdsViewHolder is ever created, and every element of list must be AdsData, or these
        // casts throw ClassCastException.
        holder as AdsViewHolder
        val data = list[position] as AdsData

        //The below code is used to set the Remark and RemarkColor
        finalRemark = data.activityremark
        // The remark is lowercased first, so "Delayed" and "DELAYED" both match.
        when (data.activityremark.lowercase(Locale.getDefault())) {
            "delayed" -> {
                remarkColor = Color.parseColor("#EF3434")
                // If only the start is late, the start deviation is shown. In every other delayed
                // case (only the end late, both late, or neither marked late), the end deviation
                // is shown.
                if(data.remarkstart.equals("Late",true)&&!data.remarkend.equals("Late",true)){
                    finalRemark = data.deviationstart
                }
                else if(data.remarkend.equals("Late",true)&&!data.remarkstart.equals("Late",true)){
                    finalRemark = data.deviationend

                }
                else {
                    finalRemark = data.deviationend
                }
            }

            "ontime" -> remarkColor = Color.parseColor("#28DE47")
            else -> remarkColor = Color.parseColor("#000000")
        }

        holder.name.text = data.activity_name
        holder.equip_name.text = data.equipment_name
        val suggestedTiming = getTime(data.suggested_start) + " - " + getTime(data.suggested_end)
        holder.suggestedTime.text = suggestedTiming
        holder.duration.text = data.duration
        holder.suggested_duration.text = data.suggested_duration
        val start= getTime(data.start)
        holder.start.text = start
        // Any remarkstart other than "ontime" (case-insensitive), including blank, shows red.
        holder.start.setTextColor(if(data.remarkstart.equals("ontime",true))Color.parseColor("#000000") else Color.parseColor("#EF3434"))
        val end = getTime(data.end)
        holder.end.text = end
        holder.end.setTextColor(if(data.remarkend.equals("ontime",true))Color.parseColor("#000000") else Color.parseColor("#EF3434"))

        val remarks = finalRemark // holds the remarks (OnTime or Delayed)
        holder.remarks.text = remarks
        holder.remarks.setTextColor(remarkColor)
        var checked = data.isCheck
        // The saved state is applied before this bind's listener is attached, so restoring it does
        // not add the item to filterdList again.
        holder.checkBox.isChecked = checked

        /**
         * Keeps the checked state of the data and the filterdList in sync with the checkBox.
         */
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            data.isCheck = isChecked

            /**
             * The below code is checking that the checkBox is checked or not if checked
             * add the data to the filterdList
             * else remove the data from the list
             * onChecked(filterdList) is the lambda function used to notify the filterdList.
            */
            if (isChecked) {
                filterdList.add(data)

            } else {
                filterdList.remove(data)
            }
            // Fires on every toggle with the whole current selection, not just the changed item.
            onChecked.invoke(filterdList)
        }

    }


    //onCreateViewHolder is the function used to create a new ViewHolder for a specific type of data
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdsActivitiesBinding.inflate(inflater, parent, false)
        return AdsViewHolder(binding)
    }

    /**
     * Purpose of the onViewRecycled Below :
     * Prevents Unwanted State Changes
     * @param holder is the ViewHolder type that contains the checkBox.
     * when the RecyclerView reuses a ViewHolder for a new card, the previous state of the checkBox can persist,
     * including listeners and states.
     * when the setOnCheckedChangeListener(null) inside the function onViewRecycled,
     * we remove any previous listener and ensure that the checkBox isn't in an inconsistent state when rebinding
     * */
    override fun onViewRecycled(holder: ViewHolder) {
        holder as AdsViewHolder

        // Without this, a reused holder's old listener could fire for the previous card's data
        // when isChecked is set on the next bind.
        holder.checkBox.setOnCheckedChangeListener(null)
        super.onViewRecycled(holder)

    }

}
