/*
 * Holds one POBT record: ID, trigger time, reversal value, integer change and reason, all
 * nullable.
 */
package com.lanmemex.com.modelLayer

data class POBTEntity(
    val Id : Int?,
    val triggered_at : String?,
    val reversal_pobt : String?,
    val change : Int?,
    val reason : String?
)
