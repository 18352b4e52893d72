/*
 * Answers feature-permission checks from a "policy" JSON object held in TemporaryData, read fresh
 * on every call, with no state of its own. A top-level "*" holding boolean true grants every
 * check. Otherwise the answer is the boolean stored under a section key (one of the constants
 * below) and a feature sub-key inside it. A missing policy, missing section, missing sub-key or
 * non-boolean value all give false, so access is denied by default. Everything lives in the
 * companion object, so callers use the checks statically.
 */
package com.lanmemex.com.airaisa.permissions

import com.lanmemex.com.modelLayer.TemporaryData

import org.json.JSONObject

class ScreenPermissions() {

    companion object {
        /**
         * Section keys are matched exactly and case-sensitively against the policy's top-level
         * keys, so tApp stays lower-camel while the others are upper case.
         */
        private const val flights = "FLIGHTS"
        private const val tApp = "tApp"
        private const val turnaround = "TURNAROUND"
        private const val trc = "TRCFORM"
        private const val shiftAllocation = "SHIFTALLOCATION"
        private const val rhForm = "RH_FORM"
        /**
         * Shared lookup for most checks. Example: policy
         * {"*":false,"TURNAROUND":{"VIEW-MEDIA":true}} skips the wildcard because it is false,
         * then finds true under TURNAROUND/VIEW-MEDIA and returns true. With {"*":"true"} the
         * wildcard is a String, not a Boolean, so it is ignored.
         */
        private fun getPolicyPermission(
            tempData: TemporaryData,
            rootKey: String,
            subKey: String? = null
        ): Boolean {
            // With no policy stored, every check fails before any key is examined.
            val jsonObjectValue = tempData.getJsonObjectValue("policy") ?: return false

            //when "*" :true
            if (jsonObjectValue.opt("*") is Boolean && jsonObjectValue.optBoolean("*")) {
                return jsonObjectValue.optBoolean("*")
            }
            //otherwise look up the sub-key inside the root section
            if (subKey != null && jsonObjectValue.opt(rootKey) is JSONObject) {
                val obj = jsonObjectValue.optJSONObject(rootKey)
                // The is-Boolean test means a string "true" or a number under the sub-key counts
                // as false here, even though optBoolean alone would accept "true".
                if (obj!=null && obj.opt(subKey) is Boolean) return obj.optBoolean(subKey)
            }
            return false
        }

        @JvmStatic
        fun getViewMedia(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "VIEW-MEDIA")
        }

        //Permissions
        fun getDeletePermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "DELETE-ACTIVITIES")
        }
        fun submitPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, tApp, "SUBMIT")
        }
        fun logHistoryPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, tApp, "FLIGHT-LOG-HISTORY")
        }
        /**
         * Repeats the wildcard rule, then maps the form type to a sub-key under tApp. For example,
         * "BEFORE_ARRIVAL" reads "SIGN-PRE-DEPARTURE", and an unknown type gives false. Unlike
         * getPolicyPermission, optBoolean is called without a type check, so a string "true" is
         * accepted here.
         */
        fun getSignPermission(tempData: TemporaryData, type: String): Boolean {
            val jsonObjectValue = tempData.getJsonObjectValue("policy") ?: return false
            if (jsonObjectValue.opt("*") is Boolean && jsonObjectValue.optBoolean("*")) {
                return jsonObjectValue.optBoolean("*")
            }
            // A missing tApp section, or one that is not an object, denies every sign type.
            val obj = jsonObjectValue.optJSONObject(tApp) ?: return false
            return when (type) {
                "BEFORE_ARRIVAL" -> obj.optBoolean("SIGN-PRE-DEPARTURE", false)
                "FLIGHT" -> obj.optBoolean("SIGN", false)
                "TURNAROUND" -> obj.optBoolean("SIGN-TURNAROUND", false)
                "POST_DEPARTURE" -> obj.optBoolean("SIGN-POST-DEPARTURE", false)
                else -> false
            }
        }
        fun getPobtHistoryPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, flights, "VIEW-TOBT-POBT-MOBILE")
        }
        fun getTRCPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, trc, "VIEW-TRC-FORM")
        }
        fun getUserBehaviourPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "USER-BEHAVIOUR")
        }
        fun getSmartAlertsPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "VIEW-SMART-ALERTS")
        }
        @JvmStatic
        fun getImagesViewPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "VIEW-IMAGES")
        }
        fun getBreakdownPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "EQUIPMENT-BREAKDOWN")
        }
        fun getLockFlightPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, flights, "LOCK-AND-UNLOCK-FLIGHT")
        }
        fun getTaapPreview(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, tApp, "READ")
        }
        fun getTaapExport(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, tApp, "MOBILE-PRINT-PDF")
        }
        fun getLocationPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "MANPOWER-TRACKING")
        }
        fun getFlightReport(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, flights, "VIEW-FLIGHT-REPORT")
        }
        fun getCameraPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "CAPTURE-IMAGES")
        }
        fun getPaxPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, turnaround, "MOBILE-VIEW-LOAD-INFO")
        }
        fun getRhViewPermission(tempData: TemporaryData): Boolean {
            // Reuses the same "READ" sub-key as getTaapPreview; the two are kept apart only by
            // their section key.
            return getPolicyPermission(tempData, rhForm, "READ")
        }
        fun getRhEmailPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, rhForm, "SEND-EMAIL")
        }
        fun getShiftRosterPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, shiftAllocation, "VIEW-ROSTER")
        }
        fun getCounterPermission(tempData: TemporaryData): Boolean {
            return getPolicyPermission(tempData, flights,"COUNT-DOWN-TIMER")
        }
    }
}
