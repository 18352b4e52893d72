/*
 * Holds a Gson-parsed response block with a nullable list of ACTIVITIESItemForSla entries and
 * remarks text, made Parcelable so Android components can pass it along.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SLA(

    @SerializedName("ACTIVITIES")
    var ACTIVITIES: ArrayList<ACTIVITIESItemForSla>? = null,

    @SerializedName("REMARKS")
    var REMARKS: String? = null

) : Parcelable
