/*
 * Holds a Gson-parsed response block with two nullable lists, ACTIVITIES and LATE_BY_PTS entries,
 * made Parcelable so Android components can pass it along.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TAT(

    @SerializedName("ACTIVITIES")
    var ACTIVITIES: ArrayList<ACTIVITIESItem>? = null,

    @SerializedName("LATE_BY_PTS")
    var LATEBYPTS: ArrayList<LATEBYPTSItem>? = null

) : Parcelable
