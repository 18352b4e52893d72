/*
 * Data holder in which every field is nullable and may be absent.
 */
package com.lanmemex.com.airaisa.entity

data class CrewData (val crewName:String? ,val crewTime:String?,val cmp:String?, val equip_id:Int?)
