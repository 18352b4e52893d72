/*
 * One BLE reading: MAC address and log time required; position, rssi and txPower optional.
 */
package com.lanmemex.com.modelLayer

data class BlePost(
    val Lat : Double?,
    val Lon: Double?,
    val logdate : String,
    val macaddress : String,
    val rssi : Int?,
    val txPower :Int?
)
