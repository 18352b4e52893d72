/*
 * Bundles a flight key, two flight-number strings and an operation type with a required, non-null
 * list of remark entities.
 */
package com.lanmemex.com.modelLayer

import com.lanmemex.com.airaisa.entity.RemarksEntity

data class PostRemarks(
    val flight_pk: Int?,
    val remark_list: ArrayList<RemarksEntity>,
    val flight_no_arr: String?,
    val flightno_dep: String?,
    val operation_type: String?
)
