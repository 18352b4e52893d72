/*
 * Gson fills these nullable sections from the JSON keys named in each SerializedName, and a key
 * missing from the JSON leaves its field null.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

/**
 * The property CHECKLISTS reads the key CHECK_LISTS, while each other section keeps its key's
 * spelling.
 */
data class TRCAllResponse(
    @SerializedName("DEPARTURES")
    var DEPARTURES: DEPARTURES? = null,
    @SerializedName("TAT")
    var TAT: TAT? = null,
    @SerializedName("SLA")
    var SLA: SLA? = null,
    @SerializedName("CHECK_LISTS")
    var CHECKLISTS: CHECKLISTS? = null,
    @SerializedName("SIGNATURE")
    var SIGNATURE: SIGNATURE? = null,
    @SerializedName("ARRIVALS")
    var ARRIVALS: ARRIVALS? = null,
    @SerializedName("trc_status")
    var trcStatus: String? = null
)
