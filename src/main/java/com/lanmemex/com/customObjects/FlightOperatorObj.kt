/*
 * Mutable record of one flight operation, filled in field by field after no-argument construction.
 * Text fields start null, flightName holds a JSONArray and employee_id starts at 0.
 */
package com.lanmemex.com.customObjects

import org.json.JSONArray

class FlightOperatorObj {
    var Department: String? = null
    var equipSta: String? = null
    var equipStd: String? = null
    var flightNum: String? = null
    var bay: String? = null
    var bayDeparture: String? = null
    var type: String? = null
    var equipmentName: String? = null
        // at most the first 12 characters; empty when no name is set
        get() {
            var equipmentName: String?
            try {
                // A null field makes field!! throw, which the catch turns into an empty string; a
                // 15-character name returns its first 12.
                equipmentName = if (field!!.length > 12) field!!.substring(0, 12) else field
            } catch (e: Exception) {
                equipmentName = ""
            }
            return equipmentName
        }
    var flightName: JSONArray? = null
    var member_name: String? = null
    var operation_name: String? = null
    var sTD: String? = null
    var sTA: String? = null
    var employee_id = 0
}
