/*
 * Gson-mapped body that carries DEPARTURES_OUTGOING under the DEPARTURES key, plus data_type and
 * flight_pk, each defaulting to null.
 */
package com.lanmemex.com.modelLayer.request

import com.google.gson.annotations.SerializedName

data class DepartureRequest(
    @SerializedName("data_type")
    var dataType: String? = null,
    @SerializedName("flight_pk")
    var flightPk: Int? = null,
    @SerializedName("DEPARTURES")
    var departures: DEPARTURES_OUTGOING? = null
)
