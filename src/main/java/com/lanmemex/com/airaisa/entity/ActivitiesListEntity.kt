/*
 * Holds one activity record with its timing, equipment, remark and image data, plus a flag for
 * whether it is expanded, as a Serializable data holder with no behaviour of its own.
 */
package com.lanmemex.com.airaisa.entity

import java.io.Serializable

/**
 * Only isExpandable and the seven trailing fields from stop to update_time have defaults, so every
 * other property must be passed when constructing. As a data class, equals, hashCode and copy
 * cover every constructor property, isExpandable included, so toggling it makes two otherwise
 * equal records unequal. Java serialization also writes the remarks list, so RemarksEntity must
 * itself be Serializable or writing the object fails.
 */
data class ActivitiesListEntity(

    var isExpandable: Boolean = false,



    var start_activity_code: String?,

    var activity_time : String,

    var capture_image : Boolean,

    var cmp : String,

    var code : String,

    var end_equip_id : Int,

    var start_equip_id : Int,

    var equip_id : Int,

    var equipment_popup : Boolean,

    var function : String,

    var linking_activities : List<String>?,

    var view_types : Int,

    var write : Boolean,

    var start_pts_time : String?,

    var start_button : String,

    var end_button : String,

    var end_pts_time : String?,

    var end_activity_code : String?,

    var flogdate : String?,

    var tlogdate : String?,

    var tag_color : String?,

    var status : String?,

    var delay : String?,

    var remarkend : String?,

    var remarkstart : String?,

    var ealType: String?,

    var remarks: List<RemarksEntity>?,

    var images: List<String>?,

    var equip_ids: List<Int>?,

    var critical_activity: Boolean,

    var dev_id : String?,

    var equipment_name : String?,

    var actual_count : Int?,
    var is_flight_ardt : Boolean?,

    var incoming_flights : Boolean?,

    var available_merged_id: Int?,

    var is_optional_activity  : Boolean?,

    val front_rear  : Boolean?,

    var position  : String?,
    var staff_name  : String?,
    var additional_activity  : Boolean?,
    val send_smart_alert: Int,

    // Live equipment light states, filled from the flight's equipment_lights.
    val stop: String? = null,
    val park: String? = null,
    val beaconLight: String? = null,
    val headLight: String? = null,
    val engineRpm: String? = null,
    val breakdown: String? = null,
    val update_time: String? = null
) : Serializable
