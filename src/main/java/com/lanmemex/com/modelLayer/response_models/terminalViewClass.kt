/*
 * Holds one role's row data, with a required count, a nested manpower list and an expand flag.
 */
package com.lanmemex.com.modelLayer.response_models

/**
 * isExpanded starts false and is a var, so it can be toggled in place.
 */
data class terminalViewClass(
    var roleName: String,
    val id:Int,
    val equipmentid:String,
    val required_count: Int,
    val ref_loc: String?="null",
    var manpowerList: ArrayList<terminalSubViewClass>,
    var isExpanded: Boolean = false
)
