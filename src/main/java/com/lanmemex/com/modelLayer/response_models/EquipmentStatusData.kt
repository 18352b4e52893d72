/*
 * Holds the nested equipment_status_data block of one equipment entry: battery, ignition, GPS and
 * location values, each kept as a nullable string.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class EquipmentStatusData(
        @SerializedName("battery_percentage")
        var batteryPercentage:String?=null,
        @SerializedName("last_ignition_received")
        var lastIgnitionReceived:String?=null,
        @SerializedName("devid")
        var devid:String?=null,
        @SerializedName("last_gps_received")
        var lastGpsReceived:String?=null,
        @SerializedName("last_location")
        var lastLocation:String?=null,
)
