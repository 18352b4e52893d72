/*
 * Immutable record holding one log entry's user, designation, category, type and creation time.
 */
package com.lanmemex.com.airaisa.entity

 data class LogHistoryEntity(
    val category: String,
    val created_at: String,
    val designation: String,
    val log_id: Int,
    val rh_form_id: Int,
    val type: String,
    val user_name: String
)
