/*
 * Alert assignment record: dep_code, remarks, role_code, role_name and is_acknowledged are
 * required, and the rest may be null.
 */
package com.lanmemex.com.modelLayer

data class AssignToEntity (
val alert_id: Long?,
val alert_type: String?,
val dep_code: String,
val flight_arr_id: String?,
val flight_number: String?,
val is_acknowledged: Boolean,
val remarks: String,
val role_code: String,
val state: String?,
val type_of_alert: String?,
val user_id: Int?,
val role_name: String
)
