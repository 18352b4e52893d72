/*
 * Pairs an alert ID and a record ID with remarks; every field may be null.
 */
package com.lanmemex.com.modelLayer

data class PostActionTaken(
    val alert_id : Long?,
    val id : Int?,
    val remarks : String?
)
