/*
 * Holds one device record and derives display values from its four time strings, scheduled and
 * actual, start and end. STA, ATA, STD and ATD each parse one of those strings and reformat it to
 * hours and minutes. ATAColor and ATDColor pass a scheduled/actual pair to getTimeColor. Every
 * derived property is recomputed on each read, so nothing is cached between reads.
 */
package com.lanmemex.com.modelLayer.response_models.resourceAvailability

import coil3.util.getTimeColor
import java.text.SimpleDateFormat
import java.util.Locale

data class Device(
    val Alti: Int,
    val AvgSpeed: Int,
    val DevId: String,
    val GridNo: String,
    val Lat: String,
    val LogDate: String,
    val Lon: String,
    val RefLoc_Specific: String,
    val ReferenceDistance: Double,
    val ReferenceLocation: String,
    val TrackAngle: String,
    val UTCTime: String,
    val allocated_device: String,
    val bay: String,
    val beacon_distance: Double,
    val beacon_mac_id: String,
    val distance_flag: Boolean,
    val employee_id: Int,
    val member_name: String,
    val operator_id: Int,
    val position: String,
    val pred_lat: String,
    val pred_lon: String,
    val type: String,
    val scheduled_start_time: String,
    val scheduled_end_time: String,
    val actual_start_time: String,
    val actual_end_time: String,
    val employee_id_card: Boolean
) {

    // Time of day (HH:mm) of the given timestamp, or an empty string if it can't be parsed
    val STA: String
        get() {
            var sstringTime = ""
            try {
                // Formatters are built on every read rather than shared, since SimpleDateFormat
                // keeps mutable state. Single-letter M also accepts two-digit months, and both
                // formats use the default time zone, so the clock time comes out unchanged: a
                // value ending in 14:07:09 yields 14:07.
                val inputFormat = SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.ENGLISH)
                val STA =  inputFormat.parse(this.scheduled_start_time)!!
                val inputFormatSTA = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                sstringTime = inputFormatSTA.format(STA).toString()
            } catch (e: Exception) {

            }

            // Any parse failure is swallowed by the empty catch, so callers see only the empty
            // string.
            return sstringTime
        }
    /**
     * Scheduled-start logic, applied to actual_start_time.
     */
    val ATA: String
        get() {
            var sstringTime = ""
            try {
                val inputFormat = SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.ENGLISH)
                val ATA =  inputFormat.parse(this.actual_start_time)!!
                val inputFormatATA = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                sstringTime = inputFormatATA.format(ATA).toString()
            }catch (e: Exception){}
            return sstringTime
        }
    val ATAColor : Int
        get() {
            // Start times go in scheduled first, then actual.
            return getTimeColor(this.scheduled_start_time, this.actual_start_time)
        }
    /**
     * Same parsing applied to scheduled_end_time.
     */
    val STD : String
        get() {
            var sstringTime = ""
            try {
                val inputFormat = SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.ENGLISH)
                val STD =  inputFormat.parse(this.scheduled_end_time)!!
                val inputFormatATA = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                sstringTime = inputFormatATA.format(STD).toString()
            }catch (e: Exception){}
            return sstringTime
        }

    /**
     * Same parsing applied to actual_end_time.
     */
    val ATD : String
        get() {

            var sstringTime = ""
            try {
                val inputFormat = SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.ENGLISH)
                val ATD =  inputFormat.parse(this.actual_end_time)!!
                val inputFormatATA = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                sstringTime = inputFormatATA.format(ATD).toString()
            }catch (e: Exception){}
            return sstringTime
        }

    val ATDColor : Int
        get() {
            // End-time counterpart of ATAColor, with the same argument order.
            return getTimeColor(this.scheduled_end_time, this.actual_end_time)
        }
}
