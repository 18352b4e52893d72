package com.lanmemex.com.airaisa.entity

import java.io.Serializable

/**
 * One equipment row saved on the turnaround checklist. An empty row ("", 0, "", "", 0.0, "", "")
 * is the placeholder that the add button appends before a device is picked.
 */
data class EquipmentSavedEntity(
    val code: String,
    val equip_id: Int,
    val equipment_name: String?,
    val function: String,
    val count: Double,
    val start: String?,
    val dev_id: String
) : Serializable
