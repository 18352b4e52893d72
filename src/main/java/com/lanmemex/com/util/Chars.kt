@file:JvmName("CharsKt")

package com.lanmemex.com.util

import android.graphics.Color
import com.ethlo.time.ITU
import com.lanmemex.com.customObjects.Bay_Report
import com.lanmemex.com.customObjects.Comment
import com.lanmemex.com.customObjects.SwipeItem
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/** Drawable names of the manual activities' icons, by activity code; filled by initManualIconMapping. */
@JvmField
var manualIconMapping: HashMap<String, Any>? = null

fun initManualIconMapping() {
    if (manualIconMapping != null) return
    manualIconMapping = hashMapOf(
        "GPU" to "ic_equipments", "GPUS" to "ic_equipments", "PUSHBACK" to "ic_start_common",
        "DOOR_CLOSE" to "ic_end_common", "BOARDED" to "ic_manpower"
    )
}

private fun serverTime(value: String?) =
    value?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it) }

/** Minutes from an action's start to its end, as "25 min" or "1 hr 5 min". */
fun calculateDuration(item: SwipeItem): String {
    val start = serverTime(item.startTimeFull) ?: return item.duration
    val end = serverTime(item.endTimeFull) ?: return item.duration
    val minutes = (end.time - start.time) / 60000
    return if (minutes < 60) "$minutes min" else "${minutes / 60} hr ${minutes % 60} min"
}

/** A server time, "yyyy-MM-ddTHH:mm:ss", as "dd MMM, HH:mm"; null for other text. */
fun formatDateString(value: String?): String? =
    try {
        SimpleDateFormat("dd MMM, HH:mm", Locale.US).format(serverTime(value)!!)
    } catch (e: Exception) {
        null
    }

fun setCommentAuthorDetails(comment: Comment, user: JSONObject) {
    comment.authorId = user.opt("id")?.toString()
    comment.authorName = listOf(user.optString("first_name"), user.optString("last_name"))
        .filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { user.optString("username") }
}

/**
 * Adds the comment with its row type: 1 own comment opening a run, 2 own comment continuing one,
 * 3 other member's comment opening a run, 4 continuing one (a run is comments by one author).
 */
fun modifyCommentType(comment: Comment, comments: ArrayList<in Comment>) {
    val continues = (comments.lastOrNull() as? Comment)?.let { it.authorId == comment.authorId && it.region == comment.region } == true
    comment.type = if (comment.region == 11) (if (continues) 2 else 1) else (if (continues) 4 else 3)
    comments.add(comment)
}

/** One bay change of the bay report: the flight, its old and new bay, and when it landed and moved. */
fun parseBayJSON(reports: ArrayList<Any?>, flight: JSONObject) {
    val report = Bay_Report()
    report.flightNumber = flight.optString("flight_number", "-")
    report.oldBay = flight.optString("old_bay", "-")
    report.newBay = flight.optString("new_bay", "-")
    report.touchDownTimeFormat = ITU.formatAndCompareDateString(flight.optString("touchdown_time"), null)
    report.bayChangeTimeFormat = ITU.formatAndCompareDateString(flight.optString("bay_change_time"), null)
    val touchDown = serverTime(flight.optString("touchdown_time").ifEmpty { null })
    val change = serverTime(flight.optString("bay_change_time").ifEmpty { null })
    if (touchDown != null && change != null) {
        val minutes = (change.time - touchDown.time) / 60000
        report.deviationTimeFormat = "$minutes min"
        report.deviationColor = if (minutes > 0) Color.RED else Color.parseColor("#2e7d32")
    } else {
        report.deviationTimeFormat = "-"
        report.deviationColor = Color.GRAY
    }
    reports.add(report)
}

/**
 * The body of a manual action's start or end (POST {P}/activity): the activity, the flight, the
 * equipment and staff, the time under flogdate for a start and tlogdate for an end, the remarks
 * and, when given, the side of the aircraft and the action's id.
 */
fun getActionJSON(
    code: String?, flightPk: Int, equipment: String?, staffName: String?, time: String, remarks: String?,
    task: String?, frontRear: String?, actionId: Int, arrivalFlight: String?, departureId: String?,
    name: String?, departureFlight: String?
): JSONObject = JSONObject()
    .put("code", code).put("name", name).put("flight_pk", flightPk).put("flight_departure_id", departureId)
    .put("flightnoarr", arrivalFlight).put("flightnodep", departureFlight).put("devid", equipment)
    .put("staffname", staffName).put("action", task).put(if (task == "end") "tlogdate" else "flogdate", time)
    .put("remarks", remarks).put("front_rear", frontRear).apply { if (actionId != -1) put("id", actionId) }

/** The body of an edit of a recorded action (PATCH {P}/activity); an empty time or remark is left as it was. */
fun getActionJSONForEdit(
    code: String?, flightPk: Int, equipment: String?, staffName: String?, startTime: String, endTime: String,
    startRemarks: String, endRemarks: String, frontRear: String?, actionId: Int, departureId: String?,
    name: String?, arrivalFlight: String?, departureFlight: String?
): JSONObject = JSONObject()
    .put("id", actionId).put("code", code).put("name", name).put("flight_pk", flightPk)
    .put("flight_departure_id", departureId).put("flightnoarr", arrivalFlight).put("flightnodep", departureFlight)
    .put("devid", equipment).put("staffname", staffName).put("front_rear", frontRear).apply {
        if (startTime.isNotEmpty()) put("flogdate", startTime)
        if (endTime.isNotEmpty()) put("tlogdate", endTime)
        if (startRemarks.isNotEmpty()) put("start_remarks", startRemarks)
        if (endRemarks.isNotEmpty()) put("end_remarks", endRemarks)
    }

/**
 * The equipment of an equipment-type list ({P}/equipment-type-list): an object of objects, read as
 * taskEquipDialog reads the same reply, giving pairs of code and name.
 */
fun parseEquip(result: String): ArrayList<android.util.Pair<String, String>> {
    val equipment = ArrayList<android.util.Pair<String, String>>()
    try {
        val groups = org.json.JSONObject(result)
        for (key in groups.keys()) {
            val group = groups.optJSONObject(key) ?: continue
            for (code in group.keys()) equipment.add(android.util.Pair(code, group.optString(code)))
        }
    } catch (e: org.json.JSONException) {
        e.printStackTrace()
    }
    return equipment
}
