/*
 * Groups a list of activities under a display name with counts and submission state.
 */
package com.lanmemex.com.airaisa.entity

data class Operation(
    val data: List<ActivitiesListEntity>,
    val display_name: String,
    val category_split_type: String?,
    val hash: Int,
    val actual_count: Int,
    val total_count: Int,
    val is_submited: Boolean?,
    var isExpandable: Boolean = false,
    var add_activity:Boolean?,
    val signatures: List<Any?>?
)
