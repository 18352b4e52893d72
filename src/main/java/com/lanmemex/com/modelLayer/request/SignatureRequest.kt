/*
 * Gson-mapped body that tags a SIGNATURE payload with data_type and flight_pk; every property is a
 * nullable var defaulting to null.
 */
package com.lanmemex.com.modelLayer.request

import com.lanmemex.com.modelLayer.response_models.SIGNATURE
import com.google.gson.annotations.SerializedName

data class SignatureRequest(
    @SerializedName("data_type")
    var dataType: String? = null,
    @SerializedName("flight_pk")
    var flightPk: Int? = null,
    @SerializedName("SIGNATURE")
    var signature: SIGNATURE? = null
)
