/*
 * Holds one timing record for a code, with times kept as strings and the change as a nullable
 * integer.
 */
package com.lanmemex.com.modelLayer

data class TobtTimeEntity(
    val Id: Int?,
    val code: String?,
    val current_time: String?,
    val triggered_at: String?,
    val reversal_pobt: String?,
    val change: Int?,
    val reason: String?)
