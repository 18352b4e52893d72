/*
 * Immutable record of alert_id, history_id, id and remarks, each nullable.
 */
package com.lanmemex.com.modelLayer

data class CommentEntity(
    val alert_id: Long?,
    val history_id: Int?,
    val id: Int?,
    val remarks: String?
)
