package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null.
 */
data class TRCAllResponse(
    @SerializedName("DEPARTURES")
    var dEPARTURES: DEPARTURES? = null,
    @SerializedName("TAT")
    var tAT: TAT? = null,
    @SerializedName("SLA")
    var sLA: SLA? = null,
    @SerializedName("CHECK_LISTS")
    var cHECKLISTS: CHECKLISTS? = null,
    @SerializedName("SIGNATURE")
    var sIGNATURE: SIGNATURE? = null,
    @SerializedName("ARRIVALS")
    var aRRIVALS: ARRIVALS? = null,
    @SerializedName("trc_status")
    var trcStatus: String? = null
)
