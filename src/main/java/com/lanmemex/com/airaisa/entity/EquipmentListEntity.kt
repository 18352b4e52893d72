/*
 * Data holder of nine string and text fields; only devname, position and staff_name may be null.
 */
package com.lanmemex.com.airaisa.entity

data class EquipmentListEntity(val devid: String,val devname:String?,val arrival_code: String,
                               val devshortname: String,val equipment: String, val equipment_number: String,
                               val iata_code:String, val position:String?,val staff_name: String?)
