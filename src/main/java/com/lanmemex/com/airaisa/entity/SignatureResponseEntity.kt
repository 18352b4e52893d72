/*
 * Nullable fields for one signature record, presumably parsed from a server response.
 */
package com.lanmemex.com.airaisa.entity

data class SignatureResponseEntity(
    val category: String?,
    val created_at: String?,
    val user_name: String?,
    val signature: String?,
    val log_id: Int?,
    val type: String?,
    val signed_view: Boolean?
)
