/*
 * Gson maps one equipment entry of a heartbeat reply onto nullable fields, with its nested status
 * block read into EquipmentStatusData.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

/**
 * Key "devshortname" fills devid, while key "devid" fills deviceid; any missing key stays null,
 * except the status block, which starts as an empty EquipmentStatusData.
 */
data class EquipmentProfileList(
    @SerializedName("devshortname")
    var devid:String?=null,
    @SerializedName("devid")
    var deviceid: String?=null,
    @SerializedName("serviceable")
    var serviceable: Boolean?=null,
    @SerializedName("iata_code")
    var iataCode: String?=null,
    @SerializedName("equipment_status")
    var health: String?=null,
    @SerializedName("last_maintainence_done")
    var lastDone : String?=null,
    @SerializedName("next_maintainence_due")
    var nextDue: String?=null,
    @SerializedName("equipment_status_data")
    var equipmentStatusData: EquipmentStatusData?= EquipmentStatusData(),
)
