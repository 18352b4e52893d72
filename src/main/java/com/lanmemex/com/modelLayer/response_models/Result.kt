/*
 * Gson model for one position record with a device id, coordinates, a reference location, a log
 * date kept as a raw string, and an integer speed; every field defaults to null.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class Result(

    @SerializedName("DevId")
    var DevId: String? = null,

    @SerializedName("Lon")
    var Lon: Double? = null,

    @SerializedName("refloc")
    var refloc: String? = null,

    @SerializedName("LogDate")
    var LogDate: String? = null,

    @SerializedName("Lat")
    var Lat: Double? = null,

    @SerializedName("Speed")
    var Speed: Int? = null

)
