/*
 * Data holder with non-null fields; start and end are kept as plain strings.
 */
package com.lanmemex.com.airaisa.entity

data class CrewNameEntity(val cmp:String, val end:String, val equip_id:Int,val signed_name:String,val start:String)
