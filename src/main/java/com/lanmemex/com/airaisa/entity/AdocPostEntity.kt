/*
 * Immutable record whose eleven fields are all nullable, so any of them may be absent; the
 * generated equality and hashCode compare every field, including the one named hash.
 */
package com.lanmemex.com.airaisa.entity

data class   AdocPostEntity(

    val hash: Int?,
    val code: String?,
    val function: String?,
    val task_category: String?,
    val flight_pk: Int?,
    val section: String?,
    val dev_id: String?,
    val incoming_flights: Boolean?,
    val flight_arr_no: String?,
    val flight_dep_no: String?,
    val equip_id: Int?,


)
