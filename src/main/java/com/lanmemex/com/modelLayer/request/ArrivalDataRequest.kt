/*
 * Gson-mapped body that tags an ARRIVALS payload with data_type and flight_pk; every field is
 * nullable and defaults to null.
 */
package com.lanmemex.com.modelLayer.request

import com.lanmemex.com.modelLayer.response_models.ARRIVALS
import com.google.gson.annotations.SerializedName

data class ArrivalDataRequest(
    @SerializedName("data_type")
    var dataType: String? = null,
    @SerializedName("flight_pk")
    var flightPk: Int? = null,
    @SerializedName("ARRIVALS")
    var ARRIVALS: ARRIVALS? = null
)
