/*
 * Describes one role with a suggested duration in seconds, scheduled start and end strings,
 * remarks and a list of terminalSubTimingViewClass timing entries. The scheduled getters turn
 * yyyy-MM-dd'T'HH:mm:ss strings into HH:mm text, or an empty string on any exception.
 * getDisplayStart, getDisplayEnd and getActualDurationTime return an empty string whatever the
 * fields hold.
 */
package com.lanmemex.com.modelLayer.response_models

import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import java.util.ArrayList

class terminalSubViewClass( var roleName: String,
val suggestedDuration: Int,
                            val id: Int,
                            val equipmentid:String?,
                            var scheduledStartTime:String?,
                            var scheduledEndTime:String?,
                            var remarkstart:String?,
                            var remarkend:String?,
                            var activityRemark:String?,
                            var timingArray:ArrayList<terminalSubTimingViewClass>,)
{

    fun getScheduledStart(): String
    {
        var scheduledStart=""

        try {
            // A null scheduledStartTime throws on !! and is caught, so the result is an empty
            // string.
            scheduledStart= getStringFromDate(
                "HH:mm",
                getDateTimeFromString(
                    scheduledStartTime!!,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
            )

            return scheduledStart

        }catch (e : Exception)
        {

        }
        return scheduledStart
    }
    fun getDisplayStart(): String
    {
        return ""
    }

    fun getScheduledEnd(): String
    {
        var scheduledEnd=""

        try {
            // Mirrors getScheduledStart for scheduledEndTime.
            scheduledEnd= getStringFromDate(
                "HH:mm",
                getDateTimeFromString(
                    scheduledEndTime!!,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
            )

            return scheduledEnd

        }catch (e : Exception)
        {

        }
        return scheduledEnd

    }

    fun getDisplayEnd(): String
    {
        var displayEnd=""

        return displayEnd
    }

    fun getSuggestedDurationTime() : String
    {

        var durationTime=""

        try {

            // Integer division splits the seconds: 5400 gives "1h 30m 0s" and 61 gives "0h 1m 1s".
            durationTime=
                (suggestedDuration / 3600).toString() + "h " + (suggestedDuration % 3600 / 60).toString() + "m " + (suggestedDuration % 60).toString() + "s"
            return durationTime
        }
        catch (e : Exception)
        {

        }

        return durationTime
    }

    fun getActualDurationTime() : String
    {
        return ""
    }

}
