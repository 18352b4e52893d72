package com.lanmemex.com.airaisa.entity

/**
 * One checklist entry of the turnaround reply, keyed in the activity's map by "<code>_start",
 * "<code>_end" or the single-time code. linking_activities holds the keys of the entries that
 * are posted together with this one.
 */
data class FlightEntityData(
    val code: String?,
    val equip_id: Int?,
    val function: String?,
    val activity_time: String?,
    val cmp: String?,
    val linking_activities: List<String>?,
    val count: Int?,
    val end_equip_id: Int?
)
