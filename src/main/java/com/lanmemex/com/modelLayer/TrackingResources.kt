/*
 * Holds one employee's present and last locations, where only the id is optional.
 */
package com.lanmemex.com.modelLayer

data class TrackingResources(
    val id : Int? = null ,
val empName: String,
val empId: Int,
val presentLocation: String,
val lastLocation: String,
val lastDetected: String)
