/*
 * Gson request body with nullable operator_ID and near_by_router strings, both null by default.
 */
package com.lanmemex.com.modelLayer.request

import com.google.gson.annotations.SerializedName

data class WifiDataRequest(

    @SerializedName("operator_ID") val operatorID: String? = null,
    @SerializedName("near_by_router") val nearByRouter: String? = null
) {
    override fun toString(): String {
        return "WifiDataRequest(operatorID=$operatorID, nearByRouter=$nearByRouter)"
    }
}
