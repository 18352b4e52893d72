/*
 * Holds one allocation record from the manual-action response and derives display values from its
 * timestamp strings, all read with the pattern yyyy-MM-dd'T'HH:mm:ss. comparsion checks whether
 * the current time falls inside the start_time to end_time window. The two color methods compare
 * an actual time against a scheduled one. The getters turn timestamps into HH:mm text. Every
 * helper catches its own exceptions and returns a fallback (false, a color or an empty string), so
 * no helper throws to its caller.
 */
package com.lanmemex.com.modelLayer.response_models.UserManualAction

import androidx.annotation.Keep
import coil3.util.getDateTimeFromString
import com.lanmemex.com.helperClasses.Colors
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Keep
data class AllAllocation(
    val dev_id: String,
    val employee_id: Int,
    val id: Int,
    val entity: Int,
    val airport: Int,
    val date: String?,
    val shift_title: String?,
    val team_flight_number: String?,
    var activity_start: String?,
    var activity_end: String?,
    val member_name: String?,
    val equipment_sta: String?,
    val equipment_std: String?,
    val sla_id: Int,
    var start_time: String?,
    var end_time: String?,
    var isExpanded:Boolean = false,
    val activity_status: Int = 0
){
    /**
     * TimeUnit.toDays truncates toward zero, so a 36-hour gap gives 1 and a -36-hour gap gives -1.
     */
    private fun diffOfDaysByDateAndTime(input: Calendar, output: Calendar): Int {
        val diff: Long = input.timeInMillis - output.timeInMillis
        return TimeUnit.MILLISECONDS.toDays(diff).toInt()
    }
    // This Function Will Check whether Current Time between Shift start and End Time
     fun checkShiftAndActualTimings(): Boolean {
         return comparsion()
    }

    /**
     * A null start_time or end_time becomes the text "null", which fails to parse, and the outer
     * catch then returns false.
     */
    fun comparsion(): Boolean {
        return try { if(activity_start==null){
            var returnValue = false
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val d1 = dateFormat.parse(start_time.toString())
            val d2 = dateFormat.parse(end_time.toString())
            // The current time is formatted and parsed again with the same pattern, so its
            // milliseconds are dropped and it compares at second precision with the parsed bounds.
            val ct = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())

            val d3 = dateFormat.parse(ct)
            // With no activity_start, the result is true only when now is strictly after
            // start_time and strictly before end_time. For a window from 08:00:00 to 16:00:00,
            // 12:00:00 gives true, while exactly 08:00:00 gives false.
            val startDate = d3?.before(d1)!!
            if (startDate == false) {
                val startDate = d3?.after(d1)!!
                if (startDate == true) {
                    val endDate = d3?.before(d2)!!
                    if (endDate == true) {
                        returnValue = true
                    }
                }
            }
             returnValue
        }else{
            var returnValue = false
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val d1 = dateFormat.parse(start_time.toString())
            val d2 = dateFormat.parse(end_time.toString())
            val ct = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
            val d3 = dateFormat.parse(ct)
            // Once activity_start is set, only end_time matters. A time cannot be both before and
            // after d2, so the inner check is false and the else branch returns true whenever now
            // is before end_time.
            val afterTargetEnd = d3?.before(d2)!!
            if (afterTargetEnd == true) {
                val afterTargetEndButNormal = d3?.after(d2)!!
                if (afterTargetEndButNormal == true) {
                    val ifTargetStartreached = d3?.after(d1)!!
                    if (ifTargetStartreached!=true) {
                        returnValue = true
                    }
                }else{
                    returnValue = true
                }
            }

            returnValue
        } } catch (e: Exception) { false }
    }

    // Red when the actual start is later than the scheduled arrival, green otherwise
                fun getAtaColor(): Int{
                    return try{
                        val targetedEnd = equipment_sta
                        // If either timestamp is null, checkNotNull throws IllegalStateException,
                        // which falls through to the green fallback.
                        checkNotNull(targetedEnd)
                        val basedOnTargeted = targetedEnd
                        var targetedEndDate: Date? = null
                        try{
                         targetedEndDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(basedOnTargeted)
                        }catch (e:Exception){}
                        val actualEnd = activity_start
                        checkNotNull(actualEnd)
                        val liveEnd = actualEnd
                        var liveEndDate: Date? = null
                        try{
                        liveEndDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(liveEnd)
                        }catch (e:Exception){}
                        // An unparsable activity_start leaves liveEndDate null, so the comparison
                        // is not true and the result is green. An unparsable equipment_sta passes
                        // null to Date.after, which throws and also ends in green.
                        if(liveEndDate?.after(targetedEndDate)==true){
                            Colors.RED_COLOR
                        }else{
                            Colors.GREEN_COLOR
                        }

                    }catch (e:Exception){
                        Colors.GREEN_COLOR
                    }
                }

    // Red when the actual end is later than the scheduled departure, green otherwise
    fun getAtdColor(): Int{
        return try{
            val targetedEnd = equipment_std

            checkNotNull(targetedEnd)
            val basedOnTargeted = targetedEnd
            var targetedEndDate: Date? = null
            try{
                targetedEndDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(basedOnTargeted)
            }catch (e:Exception){}
            val actualEnd = activity_end
            checkNotNull(actualEnd)
            val liveEnd = actualEnd
            var liveEndDate: Date? = null
            try{
                liveEndDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(liveEnd)
            }catch (e:Exception){}
            if(liveEndDate?.after(targetedEndDate)==true){
                Colors.RED_COLOR
            }else{
               Colors.GREEN_COLOR
            }

        }catch (e:Exception){
            // Unlike getAtaColor, a missing or failing value here yields BLACK rather than green.
            Colors.BLACK
        }
    }
    /**
     * Returns equipment_sta as HH:mm text, or an empty string when it is null or the conversion
     * throws.
     */
    fun getScheduledStart(): String{
        return  try {
            checkNotNull(equipment_sta)
            val date = equipment_sta
            coil3.util.getStringFromDate("HH:mm", date.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
        }catch (e:Exception){""}
    }

    fun getScheduledEnd(): String{
        return  try {
            checkNotNull(equipment_std)
            val date = equipment_std
            coil3.util.getStringFromDate("HH:mm", date.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
        }catch (e:Exception){""}
    }

    /**
     * These display getters use activity_start and activity_end with the same HH:mm conversion and
     * the same empty-string fallback.
     */
    fun getDisplayStart(): String{
        return  try {
            val date = activity_start
            checkNotNull(date)
            coil3.util.getStringFromDate("HH:mm", date.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
        }catch (e:Exception){""}
    }

    fun getDisplayEnd(): String{
        return try {
            val date = activity_end
            checkNotNull(date)
            coil3.util.getStringFromDate("HH:mm", date.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
        }catch (e:Exception){""}
    }
    /**
     * This may return null, because team_flight_number is nullable.
     */
    fun getDisplayHeader(): String?{
        return team_flight_number
    }
}
