/*
 * Wraps one serving record's raw timestamp strings, all in yyyy-MM-dd'T'HH:mm:ss form, and derives
 * display values from them on every read. comparsion checks the current clock against start_time
 * and end_time, and picks its rule by whether activity_start is set. The time getters turn the
 * scheduled fields (equipment_sta, equipment_std) and the actual fields (activity_start,
 * activity_end) into HH:mm text, or an empty string on any failure. ataColor and atdColor compare
 * actual times against scheduled times to pick a late or on-time color. Nothing is cached, so
 * changing a var field changes the next result.
 */
package com.lanmemex.com.modelLayer.response_models

import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.lanmemex.com.helperClasses.Colors

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class taskViewSubServingClass(
    val flightName: String,
    val bayName: String,
    val id: Int,
    var activity_start: String?,
    var activity_end: String?,
    val equipment_sta: String?,
    val equipment_std: String?,
    var start_time: String?,
    var end_time: String?,
    val activity_status : Int = 0
) {

    // Compares the current time against start_time and end_time
    fun comparsion():Boolean
    {
        // With no actual start yet, the record counts as current only while now lies strictly
        // between start_time and end_time; for example start 10:00:00, end 10:30:00 and now
        // 10:15:00 give true, while now exactly 10:00:00 gives false.
        if(activity_start==null)
        {
            val givenDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // A null start_time or end_time becomes the text "null", which parse rejects with a
            // ParseException that is not caught here and so reaches the caller.
            val date1 = givenDateFormat.parse(start_time.toString())
            val date2 = givenDateFormat.parse(end_time.toString())


            // Formatting now and parsing it back drops the milliseconds, so now is compared at
            // whole-second precision in the default time zone, the same way as the parsed fields.
            var mDateTime =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
            val date3 = givenDateFormat.parse(mDateTime)


            if(!date3.before(date1) && date3.after(date1) && date3.before(date2))
            {
                return true
            }

            return false
        }


        // Once an actual start exists, the result depends only on end_time: true while now is
        // before it, false from end_time onward; start_time must still parse or the call throws.
        val givenDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date1 = givenDateFormat.parse(start_time.toString())
        val date2 = givenDateFormat.parse(end_time.toString())


        var mDateTime =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
        val date3 = givenDateFormat.parse(mDateTime)


        if(date3.before(date2))
        {
            if(date3.after(date2) && date3.after(date1))
            {
                return false
            }

            return true
        }

        return false


    }


    val scheduledStart: String
        get() {
            var scheduledStart=""

            try {
                // Any exception, including the NullPointerException from a null equipment_sta,
                // leaves the empty string as the result.
                scheduledStart= getStringFromDate(
                    "HH:mm",
                    getDateTimeFromString(
                        equipment_sta!!,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )

                return scheduledStart

            }catch (e : Exception)
            {

            }
            return scheduledStart
        }

    val displayStart: String
        get() {
            var displayStart=""
            try {
                // Same conversion as scheduledStart, applied to the actual start; a null
                // activity_start yields an empty string.
                displayStart= getStringFromDate(
                    "HH:mm",
                    getDateTimeFromString(
                        activity_start!!,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )

                return displayStart

            }catch (e : Exception)
            {

            }
            return displayStart
        }

    val scheduledEnd: String
        get() {
            var scheduledEnd=""

            try {
                scheduledEnd= getStringFromDate(
                    "HH:mm",
                    getDateTimeFromString(
                        equipment_std!!,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )

                return scheduledEnd

            }catch (e : Exception)
            {

            }
            return scheduledEnd

        }

    val displayEnd: String
        get() {
            var displayEnd=""

            try {
                displayEnd= getStringFromDate(
                    "HH:mm",
                    getDateTimeFromString(
                        activity_end!!,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )

                return displayEnd

            }catch (e : Exception)
            {

            }

            return displayEnd
        }

    val ataColor: Int
        get() {
            try {

                // A null equipment_sta or activity_start throws here and lands in the outer catch,
                // which gives green.
                val staString = equipment_sta!!
                var sta  : Date? = null
                var ata  : Date? = null


                try {

                    // Parse failures are swallowed, so the date stays null; a null sta beside a
                    // parsed ata makes after throw a NullPointerException, which also ends in
                    // green.
                    sta = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                    ).parse(
                        staString
                    )

                }
                catch (e : Exception)
                {

                }

                val ataString = activity_start!!
                try {

                    ata= SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                    ).parse(
                        ataString
                    )

                }
                catch (e : Exception)
                {

                }




                var ataText: Int

                // Late only when strictly after schedule: sta 10:00:00 with ata 10:05:00 gives
                // red, equal times give green, and an unparsed ata gives green.
                if(ata!=null) {
                    ataText =
                        if (ata!!.after(sta)) {
                            Colors.RED_COLOR
                        } else {
                            Colors.GREEN_COLOR
                        }
                }
                else
                {
                    ataText =
                        Colors.GREEN_COLOR
                }

                return ataText

            }catch (e : Exception)
            {

            }

            return Colors.GREEN_COLOR
        }

    val atdColor: Int
        get() {
            try {

                // Same rules as ataColor for the end pair, except the outer catch returns
                // Colors.BLACK, so a null equipment_std or activity_end, or an unparseable
                // equipment_std beside a parsed activity_end, shows black.
                val stdString = equipment_std!!
                var std  : Date? =null
                var atd : Date? = null


                try{
                    std = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                    ).parse(stdString)
                }
                catch (e : Exception)
                {}
                val atdString = activity_end!!
                try {

                    atd=
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                        ).parse(
                            atdString
                        )
                }
                catch (e : Exception)
                {}








                var atdText: Int

                // An unparseable activity_end leaves atd null and shows green rather than black.
                if(atd!=null) {
                    atdText =
                        if (atd!!.after(std)) {
                            Colors.RED_COLOR
                        } else {
                            Colors.GREEN_COLOR
                        }
                }
                else
                {
                    atdText =
                        Colors.GREEN_COLOR
                }
                return atdText
            }
            catch (e : Exception)
            {

            }
            return Colors.BLACK
        }
}
