/*
 * Groups shift date, id, title, current shift and reason with employee and department ids, all of
 * them nullable.
 */
package com.lanmemex.com.modelLayer

data class ShiftChangeEntity(
    val current_shift: String?,
    val department_id: Int?,
    val employee_id: Int?,
    val reason: String?,
    val shift_date: String?,
    val shift_id: Int?,
    val shift_title :String?
)
