/*
 * Immutable list entry holding code, function, a Double pts_sort and pts_task_category, all
 * non-null.
 */
package com.lanmemex.com.airaisa.entity

data class AdocListEntity(

        val code: String,
        val function: String,
        val pts_sort: Double,
        val pts_task_category: String
)
