/*
 * Holds one role's timing entry: a duration in seconds, plus scheduled and actual start and end
 * strings in yyyy-MM-dd'T'HH:mm:ss form. Every getter recomputes from the current fields. The
 * duration becomes hours, minutes and seconds, and the actual times become HH:mm text. Actual
 * times are colored red when later than scheduled and green otherwise, with failures mapped to an
 * empty string, green or black.
 */
package com.lanmemex.com.modelLayer.response_models

import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.lanmemex.com.helperClasses.Colors

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class terminalSubTimingViewClass(var roleName: String,
val duration: Int,
                                 val id : Int,
                                 var scheduledStartTime:String?,
                                 var scheduledEndTime:String?,
                                 var actualStartTime:String?,
                                 var actualEndTime:String?

)
{

    /**
     * Splits the seconds by integer division: 3725 gives "1h 2m 5s" and 59 gives "0h 0m 59s";
     * negative values truncate toward zero, so -65 gives "0h -1m -5s".
     */
    fun getDurationTime() : String
    {

        var durationTime=""

        try {

            durationTime=
                (duration / 3600).toString() + "h " + (duration % 3600 / 60).toString() + "m " + (duration % 60).toString() + "s"
            return durationTime
        }
        catch (e : Exception)
        {

        }

        return durationTime
    }

    val ataColor: Int
        get() {
            try {

                // A null scheduledStartTime or actualStartTime throws here into the outer catch,
                // which returns green.
                val scheduledStartString = scheduledStartTime!!
                var scheduledStartDate  : Date? = null
                var actualStartDate  : Date? = null


                try {

                    // Parse failures leave the date null; a null scheduled date beside a parsed
                    // actual date makes after throw a NullPointerException, which the outer catch
                    // also turns into green.
                    scheduledStartDate = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                    ).parse(
                        scheduledStartString
                    )

                }
                catch (e : Exception)
                {

                }

                val actualStartString = actualStartTime!!
                try {

                    actualStartDate= SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                    ).parse(
                        actualStartString
                    )

                }
                catch (e : Exception)
                {

                }




                var ataText: Int

                // Strictly later is red: scheduled 08:00:00 with actual 08:00:01 gives red,
                // identical times give green, and an unparseable actual start gives green.
                if(actualStartDate!=null) {
                    ataText =
                        if (actualStartDate!!.after(scheduledStartDate)) {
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

    /**
     * An actual end later than the scheduled end is red; an earlier or equal end is green. A null
     * field or an unparseable scheduledEndTime returns Colors.BLACK, while an unparseable
     * actualEndTime gives green.
     */
    val atdColor: Int
        get() {
            try {

                val scheduledEndString = scheduledEndTime!!
                var scheduledEndDate  : Date? =null
                var actualEndDate : Date? = null


                try{
                    scheduledEndDate = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                    ).parse(scheduledEndString)
                }
                catch (e : Exception)
                {}
                val actualEndString = actualEndTime!!
                try {

                    actualEndDate=
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
                        ).parse(
                            actualEndString
                        )
                }
                catch (e : Exception)
                {}








                var atdText: Int

                // The comparison mirrors ataColor: scheduled 17:00:00 with actual 16:45:00 gives
                // green, and actual 17:00:01 gives red.
                if(actualEndDate!=null) {
                    atdText =
                        if (actualEndDate!!.after(scheduledEndDate)) {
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


    val displayStart: String
        get() {
            var displayStart=""
            try {
                // A null or unconvertible actualStartTime falls to the catch and yields an empty
                // string; otherwise the HH:mm text built by the coil3.util helpers is returned.
                displayStart= getStringFromDate(
                    "HH:mm",
                    getDateTimeFromString(
                        actualStartTime!!,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )

                return displayStart

            }catch (e : Exception)
            {

            }
            return displayStart
        }

    val displayEnd: String
        get() {
            var displayEnd=""

            try {
                // Same conversion for actualEndTime, which is also empty on any exception.
                displayEnd= getStringFromDate(
                    "HH:mm",
                    getDateTimeFromString(
                        actualEndTime!!,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )

                return displayEnd

            }catch (e : Exception)
            {

            }

            return displayEnd
        }

}
