/*
 * Gson-mapped body that tags an SLA payload with data_type and flight_pk; the defaults let it be
 * built without arguments.
 */
package com.lanmemex.com.modelLayer.request

import com.lanmemex.com.modelLayer.response_models.SLA
import com.google.gson.annotations.SerializedName

data class SLARequest(
    @SerializedName("data_type")
    var dataType: String? = null,
    @SerializedName("flight_pk")
    var flightPk: Int? = null,
    @SerializedName("SLA")
    var sla: SLA? = null
)
