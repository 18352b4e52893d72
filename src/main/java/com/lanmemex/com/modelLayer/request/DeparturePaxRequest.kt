/*
 * Gson-mapped body that carries DEPARTURE_PAX under the DEPARTURES key, the same key
 * DepartureRequest uses for a different payload type.
 */
package com.lanmemex.com.modelLayer.request

import com.google.gson.annotations.SerializedName

data class DeparturePaxRequest(
    @SerializedName("data_type")
    var dataType: String? = null,
    @SerializedName("flight_pk")
    var flightPk: Int? = null,
    @SerializedName("DEPARTURES")
    var departures: DEPARTURE_PAX? = null
)
