/*
 * Gson-mapped response pairing a nullable status flag with a Data list that defaults to empty.
 */
package com.lanmemex.com.modelLayer

import com.google.gson.annotations.SerializedName

data class AdditionalActivities(
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("data") var data: ArrayList<Data> = arrayListOf()
)
