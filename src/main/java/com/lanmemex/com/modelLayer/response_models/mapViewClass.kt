/*
 * Groups empName, id, position, bay, a latitude/longitude pair, distance_flag and a duration
 * string as read-only, non-null values.
 */
package com.lanmemex.com.modelLayer.response_models

data class mapViewClass(
        val empName : String,
        val id : String,
        val distance_flag : Boolean,
        val position : String,
        val bay : String,
        val latitude : Double,
        val longitude : Double,
        val duration : String
)
