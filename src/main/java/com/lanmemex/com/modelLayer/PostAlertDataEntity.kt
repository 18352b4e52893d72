/*
 * Holds one alert update for a list of smartIds; state is the only required field, and every other
 * field may be null.
 */
package com.lanmemex.com.modelLayer

data class PostAlertDataEntity(
    val alert_id : Long?,
    val smart_ids : List<Int>?,
    val state : String,
    val value : Boolean?,
    val alert_type : String?,
    val id : Int?,
    val type_of_alert : String?,
    val remarks : String?
)
