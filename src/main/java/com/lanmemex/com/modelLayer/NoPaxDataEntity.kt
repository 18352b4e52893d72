/*
 * Holds one seat and bag-tag record with a smartId and nullable loaded and notFound flags.
 */
package com.lanmemex.com.modelLayer

data class NoPaxDataEntity(
    val seatNo : String,
    val BagTag : String,
    val isloaded : Boolean?,
    val smartId : Int,
    val notFound : Boolean?
)
