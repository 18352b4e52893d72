package com.lanmemex.com.modelLayer.response_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

// OTData data class to hold the individual fields
@Keep
@Suppress("WrongPropertyName")
data class OTData(
    @SerializedName("early_ot") val early_ot: Int? = null,
    @SerializedName("total_ot") val total_ot: Int? = null,
    @SerializedName("continious_ot") val continious_ot: Int? = null,
    @SerializedName("rot") val rot: Int? = null,
    @SerializedName("ot_comments") val ot_comments: Int? = null
)
