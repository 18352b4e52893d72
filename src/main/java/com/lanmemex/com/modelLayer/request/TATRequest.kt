/*
 * Gson-mapped body that tags a TAT payload with data_type and flight_pk; the JSON keys stay fixed
 * even if the properties are renamed.
 */
package com.lanmemex.com.modelLayer.request

import com.lanmemex.com.modelLayer.response_models.TAT
import com.google.gson.annotations.SerializedName

data class TATRequest(
    @SerializedName("data_type")
    var dataType: String? = null,
    @SerializedName("flight_pk")
    var flightPk: Int? = null,
    @SerializedName("TAT")
    var tat: TAT? = null
)
