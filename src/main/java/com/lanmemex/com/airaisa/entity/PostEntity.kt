/*
 * Immutable record of one flight activity with its timing, signer, equipment and device fields;
 * only flight_pk is non-null, and linked activities nest as FlightEntityData items.
 */
package com.lanmemex.com.airaisa.entity

data class PostEntity(
    val flight_pk: Int,
    val incoming_flights: Boolean?,
    val start: String?,
    val end: String?,
    val code: String?,
    val cmp: String?,
    val activity_time: String?,
    val signed_name: String?,
    val equip_id: Int?,
    val function: String?,
    val dev_id: String?,
    val dev_name: String?,
    val linking_activities: List<FlightEntityData>?,
    val binding_key:String?,
    val flight_no_arr: String?,
    val flight_no_dep: String?,
    val count : Int?,
    val departure_id : Int?

)
