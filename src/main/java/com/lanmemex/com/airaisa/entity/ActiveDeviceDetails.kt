package com.lanmemex.com.airaisa.entity

/**
 * The live light states of one piece of equipment, as read from a flight's equipment_lights.
 */
data class ActiveDeviceDetails(
    val equipment_code: String,
    val stop: String,
    val park: String,
    val beaconLight: String,
    val headLight: String,
    val engineRpm: String,
    val breakdown: String,
    val updated_time: String
)
