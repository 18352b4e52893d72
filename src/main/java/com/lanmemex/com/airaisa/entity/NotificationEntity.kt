/*
 * Carries one notification's message, flight and status fields, nearly all as strings.
 */
package com.lanmemex.com.airaisa.entity

data class NotificationEntity(
    val msg: String,
    val operator_id: String,
    val flight_no: String,
    val flight_pk: String?,
    val notification_title: String,
    val next_status_list: String,
    val current_status: String,
    val alert_category: String,
    val is_editable: String
)
