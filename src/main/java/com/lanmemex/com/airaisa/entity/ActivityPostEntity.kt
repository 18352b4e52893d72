package com.lanmemex.com.airaisa.entity

import java.io.Serializable

/**
 * Callers must always pass ealType, additional_activity and send_smart_alert, which have no
 * defaults; ealType and additional_activity may still be null.
 */
data class ActivityPostEntity(
    val flight_pk: Int? = null,
    val departure_id: String?=null,
    val flight_no_arr: String?=null,
    val equip_id: Int?=null,
    val function: String?=null,
    val cmp: String?=null,
    val code: String?=null,
    val start_activity_code: String?=null,
    val end_activity_code: String?=null,
    val flogdate: String?=null,
    val tlogdate: String?=null,
    val start_pts_time: String?=null,
    val end_pts_time: String?=null,
    val linking_activities: List<String>?=null,
    val remarks: List<RemarksEntity>?=null,
    val dev_id: String?=null,
    val dev_name: String?=null,
    val category_split_type:String?=null,
    val equip_ids: List<Int>?=null,
    val request_from:String?=null,
    val isEdited:Boolean?=false,
    val actual_count:Int?=null,
    val is_flight_ardt:Boolean?=false,
    val flight_type:String?=null,
    val incoming_flights:Boolean?=false,
    val request_source:String?=null,
    val task:String?=null,
    val ealType:String?,
    val equip_position:String?=null,
    val staff_name:String?=null,
    val additional_activity:Boolean?,
    val send_smart_alert:Int
): Serializable
