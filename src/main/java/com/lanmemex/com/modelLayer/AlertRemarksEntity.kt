/*
 * Holds one alert's remarks, history id, alert id and state; every field is nullable.
 */
package com.lanmemex.com.modelLayer

data class AlertRemarksEntity(
    val remarks: String?,
    val history_id: Int?,
    val alert_id: Long?,
    val state: String?
)
