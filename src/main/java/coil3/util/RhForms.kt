@file:JvmMultifileClass
@file:JvmName("FileSystemsKt")

package coil3.util

import com.ethlo.time.ITU
import com.lanmemex.com.customObjects.RhCargo
import com.lanmemex.com.customObjects.RhManual
import org.json.JSONArray
import org.json.JSONObject

/*
 * Readers for the ramp-handling form reply (generate-rh-form). Officers travel as
 * Triple(id, name, type): the spinners of the manual tab show the name and select by id, and the
 * type ("arrival", "departure", "" or a role) decides which entry is preselected.
 */

/** Suffix that marks a duty manager's name once it sits in the merged officer list. */
private const val DUTY_MANAGER_SUFFIX = " (DM)"

/**
 * One manual activity: code, logid, name (or function), flogdate/tlogdate as full time and
 * "HH:mm", the operator names at start and end, and split_type on a split flight.
 */
fun parseRhManual(current: JSONObject): RhManual {
    val manual = RhManual(current.optString("code"))
    if (current.opt("logid") is Int) manual.logid = current.optInt("logid")
    if (current.opt("name") is String) {
        manual.activityName = current.optString("name")
    } else if (current.opt("function") is String) {
        manual.activityName = current.optString("function")
    }
    if (current.opt("flogdate") is String) {
        manual.startTimeFull = current.optString("flogdate")
        manual.startTimeFormat = ITU.formatAndCompareDateString(manual.startTimeFull, null)
    }
    if (current.opt("tlogdate") is String) {
        manual.endTimeFull = current.optString("tlogdate")
        manual.endTimeFormat = ITU.formatAndCompareDateString(manual.endTimeFull, null)
    }
    if (current.opt("start_operator_name") is String) {
        manual.startOperatorName = current.optString("start_operator_name")
    }
    if (current.opt("end_operator_name") is String) {
        manual.endOperatorName = current.optString("end_operator_name")
    }
    if (current.opt("split_type") is String) manual.splitType = current.optString("split_type")
    return manual
}

/**
 * One cargo entry, under the names the form keeps it by (code, logid, KG, BT, staffname); a key
 * that is absent or of another type stays null. A null entry throws, which the callers catch.
 */
fun parseCargoActivities(current: JSONObject): RhCargo {
    val cargo = RhCargo()
    if (current.opt("code") is String) cargo.code = current.optString("code")
    if (current.opt("logid") is Int) cargo.logid = current.optInt("logid")
    if (current.opt("KG") is Number) cargo.KG = current.optDouble("KG")
    if (current.opt("BT") is Int) cargo.BT = current.optInt("BT")
    if (current.opt("staffname") is String) cargo.staffname = current.optString("staffname")
    return cargo
}

/**
 * Officers of one role as Triple(id, name, type); entries without an integer id or a name are
 * skipped, and a missing type is "".
 */
fun getOfficerList(officers: JSONArray): ArrayList<Triple<Int, String, String>> {
    val list = ArrayList<Triple<Int, String, String>>()
    for (i in 0 until officers.length()) {
        val current = officers.optJSONObject(i) ?: continue
        if (current.opt("id") is Int && current.opt("name") is String) {
            list.add(Triple(current.optInt("id"), current.optString("name"), current.optString("type")))
        }
    }
    return list
}

/** Sorts officers in place by name, ignoring case; entries that are not officers go last. */
fun sortListAlphabetically(list: MutableList<Any?>) {
    list.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { ((it as? Triple<*, *, *>)?.second as? String) ?: "\uffff" })
}

/**
 * The officers under "ac": at the top level and, for a split flight, under arrival and
 * departure, in that order.
 */
fun getAcList(officersOb: JSONObject): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    officersOb.optJSONArray("ac")?.let { list.addAll(getOfficerList(it)) }
    for (leg in arrayOf("arrival", "departure")) {
        officersOb.optJSONObject(leg)?.optJSONArray("ac")?.let { list.addAll(getOfficerList(it)) }
    }
    return list
}

/** The list without repeats: the first entry of each officer id is kept, in order. */
fun uniqueList(list: List<Any?>): ArrayList<Any?> {
    val seen = HashSet<Any?>()
    val unique = ArrayList<Any?>()
    for (item in list) {
        val key = (item as? Triple<*, *, *>)?.first ?: item
        if (seen.add(key)) unique.add(item)
    }
    return unique
}

/**
 * A copy of the duty managers with " (DM)" after each name, so they stay told apart once added to
 * the supervisors; the list passed in is left as it is.
 */
fun appendStringList(list: List<Any?>): ArrayList<Any?> {
    val appended = ArrayList<Any?>()
    for (item in list) {
        if (item is Triple<*, *, *> && item.second is String) {
            appended.add(Triple(item.first, item.second as String + DUTY_MANAGER_SUFFIX, item.third))
        } else {
            appended.add(item)
        }
    }
    return appended
}

/**
 * The officer list for the form: the officers in order, then each "ac" officer whose id is not
 * among them.
 */
fun finalList(officers: List<Any?>, acList: List<Any?>): ArrayList<Any?> {
    val result = ArrayList<Any?>(officers)
    val ids = officers.mapTo(HashSet()) { (it as? Triple<*, *, *>)?.first }
    for (ac in acList) {
        if (ids.add((ac as? Triple<*, *, *>)?.first)) result.add(ac)
    }
    return result
}

/** The form's sequential number (form_sequential_number), or null when the reply has none. */
fun getSerialNumber(content: String): String? {
    val value = try {
        JSONObject(content).opt("form_sequential_number")
    } catch (e: org.json.JSONException) {
        null
    }
    return if (value is String || value is Number) value.toString() else null
}
