/*
 * Gson-mapped body that sends a CHECKLISTS payload under the JSON key CHECKLIST, next to data_type
 * and flight_pk.
 */
package com.lanmemex.com.modelLayer.request

import com.lanmemex.com.modelLayer.response_models.CHECKLISTS
import com.google.gson.annotations.SerializedName

data class ChecklistRequest(
    @SerializedName("data_type")
    var dataType: String? = null,
    @SerializedName("flight_pk")
    var flightPk: Int? = null,
    @SerializedName("CHECKLIST")
    var checklist: CHECKLISTS? = null
)
