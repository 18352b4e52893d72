/*
 * Holds one task row for a flight's bay allocation and derives display values from its timestamps.
 * Timestamps are strings in yyyy-MM-dd'T'HH:mm:ss form that each method parses on demand, so no
 * method depends on another or on call order. Every method catches its own exceptions and returns
 * a fallback value instead of throwing.
 */
package com.lanmemex.com.modelLayer.response_models

import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate
import com.lanmemex.com.helperClasses.Colors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The var fields, such as selectedFrontRare and servingList, can change after construction, and
 * data-class equality covers every constructor field.
 */
data class taskViewSubClass(
    val flightName: String,
    val bayName: String,
    val allocationType: String,
    val belongs_to: String,
    val allocation_id: Int,
    var allocated_equipment: String,
    var equipmentname: String,
    val front_rare: Boolean = false,
    var selectedFrontRare: Int = -1,
    var activityCode: String,
    val id: Int,
    var equipmentid: String,
    var existing_dev_id: String,
    var activity_start: String?,
    var activity_end: String?,
    val equipment_sta:String?,
    val equipment_std:String?,
    var start_time: String?,
    var end_time: String?,
    var flight_status: String?,
    var remarkstart: String?,
    var remarkend: String?,
    var deviationend: String,
    val flightno: String,
    var hasServingData: Boolean = false,
    var servingList: ArrayList<String> = arrayListOf(),
    var servingActivity: Boolean = false,
    val activity_status:Int=0){
    /**
     * Returns false when start_time or end_time is null or does not parse, because toString gives
     * "null", the parse throws, and the catch leaves flag false.
     */
    fun comparsion(): Boolean{
        var flag = false
        try {
            // With no actual start, the result is true only when now lies strictly between
            // start_time and end_time.
            if(activity_start==null){
                val sdf =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val d1 = sdf.parse(start_time.toString())
                val d2 = sdf.parse(end_time.toString())
                // Now is formatted and reparsed with the same pattern, which drops milliseconds to
                // match the precision of the parsed bounds.
                val currentdate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
                val currentTime = sdf.parse( currentdate )
                if(!currentTime!!.before(d1) && currentTime!!.after(d1) && currentTime!!.before(d2))flag = true
            }else {
                val sdf =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val d1 = sdf.parse(start_time.toString())
                val d2 = sdf.parse(end_time.toString())
                val currentdate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
                val currentTime = sdf.parse( currentdate )
                // The inner check cannot hold while now is before end_time, so this branch returns
                // true exactly when now is before end_time.
                if(currentTime!!.before(d2))
                {
                    if(currentTime!!.after(d2) && currentTime!!.after(d1))
                    {

                    }else flag = true
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return flag
    }
    fun getAtaColor(): Int{
        return try {
            var ata_in_min: Date? = null
            var std_min: Date? = null
            val sta = equipment_sta!!

            try {
                std_min = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(sta)
            }catch (e: Exception){}

            val start = activity_start!!
            try {
                ata_in_min = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(start)
            }catch (e: Exception){}
            // Red when the actual start is later than equipment_sta, as with 10:05 against 10:00.
            // An unparsable equipment_sta leaves std_min null, after then throws, and the result
            // is green.
            if(ata_in_min?.after(std_min) == true) Colors.RED_COLOR else Colors.GREEN_COLOR
        }catch (e: Exception){
            Colors.GREEN_COLOR
        }
    }

    /**
     * Compares activity_end with equipment_std in the same way, but any exception, including a
     * null field, yields BLACK.
     */
    fun getAtdColor(): Int{
        return try {
            var atd_in_min: Date? = null
            var std_in_min: Date? = null
            val std = equipment_std!!

            try {
                std_in_min = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(std)
            }catch (e: Exception){}

            val end = activity_end!!
            try {
                atd_in_min = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(end)
            }catch (e: Exception){}
            if(atd_in_min?.after(std_in_min) == true) Colors.RED_COLOR else Colors.GREEN_COLOR
        }catch (e: Exception){
            Colors.BLACK
        }
    }

    /**
     * Keeps only hour and minute, so a value ending T14:07:30 shows 14:07. The result is empty
     * when the field is null or the conversion throws.
     */
    fun getDisplayStart(): String{
        return try {
            getStringFromDate("HH:mm", getDateTimeFromString(activity_start!!, "yyyy-MM-dd'T'HH:mm:ss"))
        }catch (e: Exception){""}
    }

    fun getDisplayEnd(): String{
        return try {
            getStringFromDate("HH:mm", getDateTimeFromString(activity_end!!, "yyyy-MM-dd'T'HH:mm:ss"))
        }catch (e: Exception){""}
    }

    /**
     * Applies the same HH:mm reduction and empty fallback to the scheduled times.
     */
    fun getScheduledStart(): String{
        return try {
            getStringFromDate("HH:mm", getDateTimeFromString(equipment_sta!!, "yyyy-MM-dd'T'HH:mm:ss"))
        }catch (e: Exception){""}
    }

    fun getScheduledEnd(): String{
        return try {
            getStringFromDate("HH:mm", getDateTimeFromString(equipment_std!!, "yyyy-MM-dd'T'HH:mm:ss"))
        }catch (e: Exception){""}
    }

}
