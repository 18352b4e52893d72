/*
 * Holds one allocation record whose fields are all nullable strings, so a missing value stays null
 * rather than failing construction.
 */
package com.lanmemex.com.modelLayer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so the record can
 * travel in an Intent or Bundle.
 */
@Parcelize
data class AllocationEntity (
    val member_name: String?,
    val operation_name: String?,
    val dev_id: String?,
    val equipment_sta: String?,
    val equipment_std: String?,
    val ShortDevName: String?,
    val check_in : String?,
    val check_out : String?,
    val splitted_for : String?,
    val shift_title : String?
) : Parcelable
