/*
 * Holds one activity's actual, suggested and deviation timing as strings, along with remarks and
 * an equipment name.
 */
package com.lanmemex.com.modelLayer

/**
 * isCheck is the only var, so it alone can change after construction.
 */
data class AdsData(
    val activity_code: String,
    val activity_name: String,
    val duration: String,
    val end: String,
    val deviationstart: String,
    val deviationend: String,
    val activityremark: String,
    val equipment_name: String,
    val remarkend: String,
    val remarkstart: String,
    val start: String,
    val suggested_duration: String,
    val suggested_end: String,
    val suggested_start: String,
    var isCheck: Boolean
)
