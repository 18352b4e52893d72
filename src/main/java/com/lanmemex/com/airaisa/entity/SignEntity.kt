/*
 * Nullable sign, category, type and message for a flight, with its arrival and departure numbers.
 */
package com.lanmemex.com.airaisa.entity

data class SignEntity(
    val flight_pk:Int?,
    val sign:String?,
    val category:String?,
    val type:String?,
    val message:String?,
    val incoming_flights:Boolean?,
    val flight_no_arr: String?,
    val flight_no_dep: String?
)
