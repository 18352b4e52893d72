/*
 * Carries one shift record that Gson parses from snake_case JSON keys, for example
 * calendar_color_code into colorCode. Every field defaults to null, so keys missing from the JSON
 * stay null rather than failing the parse.
 */
package com.lanmemex.com.modelLayer.response_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson fills by reflection.
 */
@Keep
data class ShiftDataResponse(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("shift_end_time")
    val shiftEndTime: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("check_out")
    val checkOut: String? = null,
    @SerializedName("shift_title")
    val shiftTitle: String? = null,
    @SerializedName("check_in")
    val checkIn: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("shift_start_time")
    val shiftStartTime: String? = null,
    @SerializedName("ot_details")
    val ot_details: ArrayList<String>? = null,
    @SerializedName("calendar_color_code")
    val colorCode: String? = null
)
