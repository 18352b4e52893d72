/*
 * Holds one employee's shift record: shift times, check-in and check-out, team, role and overtime
 * data.
 */
package com.lanmemex.com.modelLayer

/**
 * Only comments and reported are var, so just those two can change after construction.
 */
data class ShiftRoasterEntity(
    val Date: String?,
    val Employee_id: Int,
    val Employee_name: String?,
    val Shift: String?,
    val Shift_change: Boolean,
    val Team: List<String>,
    val check_in: String?,
    val check_out: String?,
    var comments: String?,
    val end_time: String?,
    val id: Int,
    val ot_data: com.lanmemex.com.modelLayer.response_models.OTData?,
    val reason: String?,
    var reported: Boolean,
    val role: String,
    val role_code: String,
    val shift_end_time: String?,
    val shift_id: Int,
    val shift_start_time: String?,
    val start_time: String?
)
