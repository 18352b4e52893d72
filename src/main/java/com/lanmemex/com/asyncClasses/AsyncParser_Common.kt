/*
 * Parses JSON bodies from several server endpoints on an AsyncTask worker thread and hands the
 * parsed objects back on the main thread. The constructor picks one of two modes. Mode 1 fills a
 * list of FlightOperatorObj from a paged "result" array and, in onPostExecute, either replaces or
 * extends the operator list held by a FlightOperatorVM. Mode 0 picks a branch or helper by
 * comparing TAG with a route string; each one stores its result inside one field of a GmsRpc in
 * modelBuilder_returned, and onPostExecute passes that result, the PageInfo and TAG to the
 * listener. The instance fields carry state from onPreExecute through doInBackground to
 * onPostExecute, so one instance serves a single execution. JSON errors are mostly caught and
 * printed, which gives an empty, partial or null result rather than an exception.
 */
package com.lanmemex.com.asyncClasses

import android.os.AsyncTask
import android.text.Html

import com.lanmemex.com.customObjects.Quirks
import androidx.core.util.Pair
import com.lanmemex.com.helperClasses.EmojiProcessor
import androidx.lifecycle.AndroidViewModel

import coil3.util.MimeTypeMap
import coil3.util.parseRhManual
import coil3.util.parseCargoActivities
import coil3.util.getOfficerList
import coil3.util.sortListAlphabetically
import coil3.util.uniqueList
import coil3.util.getAcList
import coil3.util.appendStringList
import coil3.util.finalList
import coil3.util.getSerialNumber

import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new
import com.lanmemex.com.builderObjects.RhBuilder
import com.lanmemex.com.customObjects.Alert
import com.lanmemex.com.customObjects.Bay
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.Comment
import com.lanmemex.com.customObjects.DelayCodes
import com.lanmemex.com.customObjects.Equipment
import com.lanmemex.com.customObjects.EquipmentType
import com.lanmemex.com.customObjects.FlightOperatorObj
import com.lanmemex.com.customObjects.RhAutomated
import com.lanmemex.com.modelLayer.FlightOperatorData
import com.lanmemex.com.viewmodel_layer.FlightOperatorVM
import com.ethlo.time.ITU
import com.lanmemex.com.customObjects.PageInfo
import com.lanmemex.com.customObjects.GmsRpc

import io.socket.utf8.UTF8

import java.util.ArrayList
import java.util.HashMap

import com.lanmemex.com.util.parseBayJSON
import com.lanmemex.com.util.formatDateString
import com.lanmemex.com.util.setCommentAuthorDetails
import com.lanmemex.com.util.modifyCommentType
import com.lanmemex.com.customObjects.SpreadBuilder
import com.lanmemex.com.util.initManualIconMapping
import com.lanmemex.com.util.manualIconMapping

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The generic parameters are a String input (strings[0] is the response body), no progress values,
 * and an Any? result that is always null. The real output travels through the instance fields
 * below, not through the return value of doInBackground.
 */
class AsyncParser_Common : AsyncTask<String, Void, Any?> {

    /**
     * Working input. In mode 1, onPreExecute sets it to a fresh ArrayList<FlightOperatorObj> that
     * doInBackground fills. For the generate-rh-form route, the caller must set it before execute
     * to a GmsRpc whose metadata is a Quirks whose first element is a ChatGroups.
     */
    @JvmField
    var modelBuilder_passed: Any? = null

    // 0: parses the common API responses selected by TAG, 1: parses the flights per operator
    @JvmField
    val classId: Int

    /**
     * In mode 0 this selects the parsing branch and is handed back to the listener unchanged. In
     * mode 1 it is never set by the constructor, so it starts null; doInBackground overwrites it
     * with links.next when that key holds a string, and onPostExecute reads it as the next page
     * link.
     */
    @JvmField
    var TAG: String? = null

    /**
     * In mode 0 this holds the I_AsyncFlightParser_new that receives successParsed. In mode 1 it
     * holds a plain String, and the value "search" makes onPostExecute replace the operator list
     * instead of appending to it.
     */
    @JvmField
    var listener: Any? = null

    /**
     * In mode 0 this is the output GmsRpc. It stays null when a branch finds nothing to return,
     * for example an equip-state body with no usable devid, and the listener then receives null.
     * In mode 1 it is the FlightOperatorVM that onPostExecute updates.
     */
    @JvmField
    var modelBuilder_returned: Any? = null

    /**
     * Mode 0: a PageInfo with the next link, or null. Mode 1: the route string.
     */
    @JvmField
    var paginationBuilder: Any? = null

    /**
     * Creates mode 0 with TAG and listener left null. Both must be assigned through their public
     * fields before execute: with a null TAG no branch matches, and onPostExecute casts the
     * listener and calls it.
     */
    constructor() : super() {
        classId = 0
    }

    /**
     * Creates mode 1. It takes the view model to update, the route string that onPostExecute
     * compares against "shift-allocation/flights_per_operator", and a search flag passed as a
     * String.
     */
    constructor(modelBuilder_returned: FlightOperatorVM, paginationBuilder: String, listener: String) : super() {
        classId = 1
        this.modelBuilder_returned = modelBuilder_returned
        this.paginationBuilder = paginationBuilder
        this.listener = listener
    }

    /**
     * Creates mode 0 for one route. The listener is stored after a cast to AndroidViewModel, so
     * the object passed must be both an I_AsyncFlightParser_new and an AndroidViewModel, or the
     * constructor throws ClassCastException.
     */
    constructor(listener: I_AsyncFlightParser_new, TAG: String?) : super() {
        classId = 0
        this.TAG = TAG
        this.listener = listener as AndroidViewModel
    }

    @Suppress("UNCHECKED_CAST")
    public override fun doInBackground(vararg strings: String): Any? {
        // Mode 1 path. It turns every element of the "result" array into one FlightOperatorObj and
        // records the next page link.
        if (classId != 0) {
            try {
                val result = JSONObject(strings[0])
                // An absent, non-array or empty "result" adds no operators, but the "links" block
                // below is still read.
                if (result.opt("result") is JSONArray && result.optJSONArray("result").length() > 0) {
                    val arr = result.getJSONArray("result")
                    // Each element becomes one operator appended to the list that onPreExecute
                    // created. A body with three elements therefore adds three operators, even
                    // when an element carries none of the known keys.
                    for (i in 0 until arr.length()) {
                        val operator = FlightOperatorObj()
                        val current = arr.getJSONObject(i)
                        // Each key is copied only when its JSON type matches exactly. For example,
                        // "employee_id": 42 is an Integer and is copied, while "employee_id": "42"
                        // or 42.5 fails the check and leaves the field at its default.
                        if (current.opt("Department") is String) {
                            operator.Department = current.optString("Department")
                        }
                        if (current.opt("employee_id") is Int) {
                            operator.employee_id = current.optInt("employee_id")
                        }
                        if (current.opt("member_name") is String) {
                            operator.member_name = current.getString("member_name")
                        }
                        if (current.opt("date") is String) {
                            current.getString("date")
                        }
                        if (current.opt("shift_title") is String) {
                            current.getString("shift_title")
                        }
                        current.optBoolean("IsCommonOperator")
                        if (current.opt("type") is String) {
                            operator.type = current.getString("type")
                        }
                        if (current.opt("team_num") is String) {
                            current.getString("team_num")
                        }
                        if (current.opt("flight_number") is String) {
                            operator.flightNum = current.getString("flight_number")
                        }
                        // flight_names is kept as the raw JSONArray rather than being converted to
                        // strings.
                        if (current.optJSONArray("flight_names") != null) {
                            operator.flightName = current.optJSONArray("flight_names")
                        }
                        if (current.opt("STA") is String) {
                            operator.sTA = current.getString("STA")
                        }
                        if (current.opt("STD") is String) {
                            operator.sTD = current.getString("STD")
                        }
                        if (current.opt("Equipment") is String) {
                            operator.equipmentName = current.getString("Equipment")
                        }
                        if (current.opt("equipment_sta") is String) {
                            operator.equipSta = current.getString("equipment_sta")
                        }
                        if (current.opt("equipment_std") is String) {
                            operator.equipStd = current.getString("equipment_std")
                        }
                        if (current.opt("Bay") is String) {
                            operator.bay = current.getString("Bay")
                        }
                        if (current.opt("Bay_Departure") is String) {
                            operator.bayDeparture = current.getString("Bay_Departure")
                        }
                        if (current.opt("ShortDevName") is String) {
                            current.getString("ShortDevName")
                        }
                        if (current.opt("operation_name") is String) {
                            operator.operation_name = current.getString("operation_name")
                        }
                        (modelBuilder_passed as ArrayList<FlightOperatorObj>).add(operator)
                    }
                }
                // the next page link is kept in TAG
                if (result.opt("links") is JSONObject) {
                    // The next link is read only when "links" is an object and "next" is a string.
                    // A null or missing next leaves TAG as it was, which is null on the first run.
                    val linkOb = result.getJSONObject("links")
                    if (linkOb.opt("next") is String) {
                        TAG = linkOb.getString("next")
                    }
                }
            } catch (e: JSONException) {
                // A JSONException stops the loop at the failing element. Operators added before it
                // stay in the list, so onPostExecute still delivers a partial page.
                e.printStackTrace()
            }
            // Mode 1 ends here; onPostExecute consumes modelBuilder_passed and TAG.
            return null
        }

        // Mode 0 dispatch. TAG is compared with == on strings, which tests equality of content. A
        // TAG that matches none of these routes sets nothing, so the listener receives a null
        // GmsRpc and whatever paginationBuilder already held.
        if (TAG == "AviLeap/equip-state") {

            val content = strings[0]
            // The equipment list is built up first and only wrapped into the result at the end, if
            // it is not empty.
            val tempEquipmentStates = ArrayList<Equipment>()

            try {
                val result = JSONObject(content)

                if (result.opt("result") is JSONArray) {
                    val arr = result.optJSONArray("result")

                    for (i in 0 until arr.length()) {

                        val current = arr.optJSONObject(i)

                        // Entries whose devid is not a string are skipped.
                        // MimeTypeMap.updateEquipmentState fills the rest of the new Equipment
                        // from the same JSON entry before it is kept.
                        if (current.opt("devid") is String) {
                            val devId = current.optString("devid")
                            val equipNew = Equipment(devId!!)

                            MimeTypeMap.updateEquipmentState(equipNew, current)
                            tempEquipmentStates.add(equipNew)
                        }
                    }
                }

                // _meta.flightObjs is an object keyed by flight id in text form. An Equipment with
                // flightMergedId 1234 looks up the key "1234", and the result supplies arrival
                // time, departure time and arrival flight number.
                if (result.opt("_meta") is JSONObject) {
                    val metaOb = result.optJSONObject("_meta")

                    if (metaOb.opt("flightObjs") is JSONObject) {
                        val tempOb: JSONObject = metaOb.optJSONObject("flightObjs")

                        for (eachE in tempEquipmentStates) {
                            // Only equipment whose equipStatus equals "serving", ignoring case,
                            // gets flight times. A null equipStatus throws NullPointerException in
                            // the condition below; the outer catch absorbs it, so the list already
                            // parsed is still returned, and equipment after that point gets no
                            // flight times.
                            val fid = eachE.flightMergedId

                            // Accessing the state-specific time values from server
                            if (tempOb.opt(fid.toString()) is JSONObject && eachE.equipStatus!!.equals("serving", ignoreCase = true)) {

                                val flightObj: JSONObject = tempOb.optJSONObject(fid.toString())

                                if (flightObj.opt("ata") is String) {
                                    eachE.flightAta = ITU.formatAndCompareDateString(flightObj.optString("ata"), null)
                                }

                                if (flightObj.opt("etd") is String) {
                                    eachE.flightEtd = ITU.formatAndCompareDateString(flightObj.optString("etd"), null)
                                }

                                if (flightObj.opt("flightnoarr") is String) {
                                    eachE.flightNo = flightObj.optString("flightnoarr")
                                }
                            }
                        }
                    }
                }

            } catch (e: JSONException) {
                e.printStackTrace()

            } catch (e: NullPointerException) {
                e.printStackTrace()

            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }

            // The body is parsed a second time in a separate try, so a failure in the equipment
            // block above does not lose the pagination link.
            var pageLink: String? = null
            try {
                // "links" holds the pagination data
                val result = JSONObject(content)
                if (result.opt("links") is JSONObject) {

                    val linkOb = result.optJSONObject("links")

                    if (linkOb.opt("next") is String) {

                        pageLink = linkOb.optString("next")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // A PageInfo with position 0 is stored only for a non-empty link. Otherwise
            // paginationBuilder keeps its previous value, which is null for a new instance.
            if (pageLink != null && !pageLink.isEmpty()) {
                val p = PageInfo()
                p.position = 0
                p.info = pageLink
                paginationBuilder = p
            }

            // The result is produced only when at least one equipment was parsed. The list goes
            // into mMetadataRepo of an EmojiProcessor(22), which sits in the rpc slot of the
            // GmsRpc; the other slots are null.
            if (tempEquipmentStates.size > 0) {
                val processor = EmojiProcessor(22)
                processor.mSpanFactory = null
                processor.mMetadataRepo = tempEquipmentStates
                processor.mGlyphChecker = null
                val retAsync = GmsRpc()
                retAsync.app = null
                retAsync.metadata = null
                retAsync.rpc = processor
                retAsync.userAgentPublisher = null
                retAsync.heartbeatInfo = null
                retAsync.firebaseInstallations = null
                modelBuilder_returned = retAsync
            }
        } else if (TAG == "AviLeap/equiptype") {
            // Equipment types come from the "equiptype" array; an empty or absent array yields no
            // result at all.
            val content = strings[0]
            val tempEquipTypes: ArrayList<EquipmentType> = ArrayList<EquipmentType>()

            try {
                val result = JSONObject(content)

                if (result.opt("equiptype") is JSONArray && result.optJSONArray("equiptype").length() > 0) {
                    val arr = result.optJSONArray("equiptype")

                    for (i in 0 until arr.length()) {

                        // A per-entry try catches NullPointerException. A non-object element makes
                        // optJSONObject return null, which then throws, so only that element is
                        // skipped.
                        try {
                            val current = arr.optJSONObject(i)
                            // A type is added only when both "name" and "type" are strings. An
                            // entry with just a name is dropped.
                            if (current.opt("name") is String && current.opt("type") is String) {
                                val name = current.optString("name")
                                val type = current.optString("type")
                                val tempEquipType = EquipmentType(name, type)
                                tempEquipTypes.add(tempEquipType)
                            }
                        } catch (e: NullPointerException) {
                            e.printStackTrace()

                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                    // The header entry is inserted at index 0 after the loop, whenever the array
                    // was non-empty. For example, three valid types give four entries, the first
                    // being ("Equipment Type", "headersCodes"). A non-empty array with no valid
                    // entries still produces a one-element list holding only the header.
                    tempEquipTypes.add(0, EquipmentType("Equipment Type", "headersCodes"));
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // This route places its list in mSpanFactory, while the equipment routes use
            // mMetadataRepo and the bay route uses mGlyphChecker. The consumer tells the results
            // apart by which slot is filled.
            if (tempEquipTypes.size > 0) {
                val processor = EmojiProcessor(22)
                processor.mSpanFactory = tempEquipTypes
                processor.mMetadataRepo = null
                processor.mGlyphChecker = null
                val retAsync = GmsRpc()
                retAsync.app = null
                retAsync.metadata = null
                retAsync.rpc = processor
                retAsync.userAgentPublisher = null
                retAsync.heartbeatInfo = null
                retAsync.firebaseInstallations = null
                modelBuilder_returned = retAsync
            }
        } else if (TAG == "AviLeap/equipmentdetails") {

            // Equipment details come from the "data" array. Each entry with a string devid becomes
            // one Equipment.
            val content = strings[0]

            val tempEquipment: ArrayList<Equipment> = ArrayList<Equipment>()

            try {
                val mechObj = JSONObject(content)

                if (mechObj.opt("data") is JSONArray) {

                    val dataArray: JSONArray = mechObj.optJSONArray("data")

                    for (i in 0 until dataArray.length()) {

                        // The per-entry try keeps one bad element from dropping the rest. A
                        // non-object element fails while being assigned to the non-null JSONObject
                        // variable, and the NullPointerException is caught here.
                        try {
                            val currentOb: JSONObject = dataArray.optJSONObject(i)

                            if (currentOb.opt("devid") is String) {

                                val devId = currentOb.optString("devid")
                                val tempEquipEntry = Equipment(devId)
                                // The Equipment is added before its optional fields are set, so it
                                // stays in the list even if those fields are absent or an
                                // exception occurs part way through.
                                tempEquipment.add(tempEquipEntry)

                                if (currentOb.opt("refloc") is String) {
                                    val refloc = currentOb.optString("refloc")
                                    tempEquipEntry.equipLocation = refloc
                                }

                                if (currentOb.opt("description") is String) {
                                    val type = currentOb.optString("description")
                                    tempEquipEntry.equipType = type

                                    // MimeTypeMap.mapIcons is given the Equipment and its
                                    // description string, and is called only when the description
                                    // is present.
                                    MimeTypeMap.mapIcons(tempEquipEntry, currentOb.optString("description"))
                                }

                                // Coordinates are taken only when they are Double. A JSON value
                                // 12.5 is accepted, but a whole number such as 12 is parsed as an
                                // Integer and skipped, which leaves the Equipment default.
                                if (currentOb.opt("lat") is Double) {
                                    val lat = currentOb.optDouble("lat")
                                    tempEquipEntry.equipLat = lat
                                }

                                if (currentOb.opt("lng") is Double) {
                                    val longt = currentOb.optDouble("lng");
                                    tempEquipEntry.equipLong = longt
                                }

                                if (currentOb.opt("devname") is String) {

                                    val devname = currentOb.optString("devname")
                                    tempEquipEntry.equipName = devname
                                }

                                if (currentOb.opt("datetime") is String) {
                                    val lastSeen = currentOb.optString("datetime");
                                    tempEquipEntry.equipTime = ITU.formatAndCompareDateString(lastSeen, null)
                                }

                                // MimeTypeMap.checkAndUpdateDefault runs only for entries with a
                                // datetime string, and after equipTime has been set from it.
                                if (currentOb.opt("datetime") is String) {
                                    MimeTypeMap.checkAndUpdateDefault(tempEquipEntry, currentOb)
                                }
                            }

                        } catch (e: NullPointerException) {
                            e.printStackTrace()

                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }

            } catch (e: JSONException) {

                e.printStackTrace()

            } catch (e: NullPointerException) {
                e.printStackTrace()

            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
            // As for equip-state, the list goes into mMetadataRepo of an EmojiProcessor(22) in the
            // rpc slot, and only when it is non-empty.
            if (tempEquipment.size > 0) {
                val processor = EmojiProcessor(22)
                processor.mSpanFactory = null
                processor.mMetadataRepo = tempEquipment
                processor.mGlyphChecker = null
                val retAsync = GmsRpc()
                retAsync.app = null
                retAsync.metadata = null
                retAsync.rpc = processor
                retAsync.userAgentPublisher = null
                retAsync.heartbeatInfo = null
                retAsync.firebaseInstallations = null
                modelBuilder_returned = retAsync
            }
        } else if (TAG == "AviLeap/airportlocations") {

            // Bays come from the "bay" array. Every entry with a string name becomes one Bay.
            val bay: ArrayList<Bay> = ArrayList<Bay>();
            val content = strings[0]

            try {
                val result = JSONObject(content)

                if (result.opt("bay") is JSONArray && result.optJSONArray("bay").length() != 0) {

                    val arr = result.optJSONArray("bay")
                    for (i in 0 until arr.length()) {

                        val current = arr.optJSONObject(i)

                        if (current.opt("name") is String) {

                            val bayName = current.optString("name")
                            // Both coordinates default to 0.0, so a bay with missing or unparsable
                            // coordinates still appears, at 0.0/0.0.
                            val tempBayObj = Bay()
                            tempBayObj.bayLat = 0.0
                            tempBayObj.bayLong = 0.0

                            tempBayObj.bayName = bayName
                            bay.add(tempBayObj)

                            // The coordinate is accepted as a Double or as a numeric string. An
                            // integer JSON value such as 13 matches neither check and stays at
                            // 0.0.
                            if (current.opt("lat") is Double) {
                                val lat = current.optDouble("lat")
                                tempBayObj.bayLat = lat

                            } else if (current.opt("lat") is String) {
                                val lat = current.optString("lat")
                                // A string coordinate is used when it parses as a number, e.g.
                                // "12.97" gives 12.97; otherwise it stays 0.0.
                                tempBayObj.bayLat = lat.toDoubleOrNull() ?: 0.0
                            }

                            if (current.opt("lng") is Double) {
                                val longt = current.optDouble("lng")
                                tempBayObj.bayLong = longt

                            } else if (current.opt("lng") is String) {
                                val longt = current.optString("lng")
                                tempBayObj.bayLong = longt.toDoubleOrNull() ?: 0.0
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()

            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            // Bays are returned in mGlyphChecker of an EmojiProcessor(22), and only when at least
            // one bay was parsed.
            if (bay.size > 0) {
                val processor = EmojiProcessor(22)
                processor.mSpanFactory = null
                processor.mMetadataRepo = null
                processor.mGlyphChecker = bay
                val retAsync = GmsRpc()
                retAsync.app = null
                retAsync.metadata = null
                retAsync.rpc = processor
                retAsync.userAgentPublisher = null
                retAsync.heartbeatInfo = null
                retAsync.firebaseInstallations = null
                modelBuilder_returned = retAsync
            }
        } else if (TAG == "public/alert-filters-master") {
            // Types and severities start as an empty map and an empty list. The filter result is
            // therefore produced even when the body fails to parse or lacks either key.
            var alertTypes: HashMap<*, *> = HashMap<Any?, Any?>()
            var alertSeverities: ArrayList<*> = ArrayList<Any?>()

            val content = strings[0];

            try {
                val result = JSONObject(content)
                if (result.opt("types") is JSONArray && result.optJSONArray("types").length() > 0) {
                    // Each list is replaced only when its array exists and is non-empty. The
                    // conversion itself is done by UTF8.getAlertTypes and UTF8.getAlertSeverity.
                    alertTypes = UTF8.getAlertTypes(result.optJSONArray("types"));
                }

                if (result.opt("severities") is JSONArray && result.optJSONArray("severities").length() > 0) {
                    alertSeverities = UTF8.getAlertSeverity(result.optJSONArray("severities"));
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The alert filters use an EmojiProcessor(21) placed in the userAgentPublisher slot,
            // with types in mMetadataRepo and severities in mGlyphChecker. This result is always
            // set, unlike the equipment and bay branches.
            val alertFilter = EmojiProcessor(21)
            alertFilter.mSpanFactory = null
            alertFilter.mMetadataRepo = alertTypes
            alertFilter.mGlyphChecker = alertSeverities
            val retAsync = GmsRpc()
            retAsync.app = null
            retAsync.metadata = null
            retAsync.rpc = null
            retAsync.userAgentPublisher = alertFilter
            retAsync.heartbeatInfo = null
            retAsync.firebaseInstallations = null
            modelBuilder_returned = retAsync
        } else if (TAG == "AviLeap/alerts") {
            // Each helper below writes modelBuilder_returned, and possibly paginationBuilder,
            // itself; nothing is returned to this method.
            alertsAPI(strings[0]);
        } else if (TAG == "AviLeap/comments") {
            getCommentsAPI(strings[0]);
        } else if (TAG == "AviLeap/bay-change-report") {
            parseChatBayChangeFlightList(strings[0]);
        } else if (TAG == "AviLeap/generate-rh-form") {
            // getRhForm depends on modelBuilder_passed having been set by the caller to the
            // GmsRpc/Quirks/ChatGroups structure it reads.
            getRhForm(strings[0]);
        } else if (TAG == "AviLeap/delay-codes") {
            getDelayCodes(strings[0]);
        }

        // The null return is ignored; onPostExecute works from the fields.
        return null;
    }

    /**
     * Runs on the main thread before doInBackground. Mode 1 needs a fresh list here because
     * doInBackground casts modelBuilder_passed and appends to it.
     */
    public override fun onPreExecute() {
        if (classId == 1) {
            modelBuilder_passed = ArrayList<FlightOperatorObj>()
        } else {
            super.onPreExecute()
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onPostExecute(result: Any?) {
        // Mode 0 forwards the GmsRpc (possibly null), the PageInfo (null unless a branch set one)
        // and the TAG that chose the branch.
        if (classId == 0) {
            (listener as I_AsyncFlightParser_new).successParsed(modelBuilder_returned as GmsRpc?, paginationBuilder as PageInfo?, TAG)
            return
        }

        super.onPostExecute(result)
        // Mode 1 reads the list filled in the background and the next link that doInBackground
        // left in TAG.
        val operatorList = modelBuilder_passed as ArrayList<FlightOperatorObj>?
        val nextLink = TAG
        val viewModel = modelBuilder_returned as FlightOperatorVM
        // Only the flights_per_operator route updates the view model; results for any other route
        // string are dropped.
        if ((paginationBuilder as String) == "shift-allocation/flights_per_operator") {
            // A non-empty link enables the next page, and a null link disables it. An empty string
            // "" changes neither flag, so the view model keeps its earlier paging state.
            if (nextLink != null) {
                if (!nextLink.isEmpty()) {
                    viewModel.nextResultLink = nextLink
                    viewModel.isNextPossible = true
                }
            } else {
                viewModel.isNextPossible = false
                viewModel.nextResultLink = null
            }
            // A "search" run always replaces the operator list. Other runs append once the initial
            // list is filled and replace it before that, so the first page sets the list and later
            // pages extend it.
            val isSearch = (listener as String) == "search"
            val flightOperatorData: FlightOperatorData = viewModel.flightOperatorData
            if (!isSearch && flightOperatorData.isInitialListFilled()) {
                if (flightOperatorData.isInitialListFilled()) {
                    flightOperatorData.addToOperatorList(operatorList)
                }
            } else {
                flightOperatorData.setOperatorList(operatorList)
            }
        }
    }

    /**
     * Parses a page of alerts into Alert objects and returns them in a one-entry map keyed by the
     * first subType found. The "count" and "links.next" values become the PageInfo.
     */
    fun alertsAPI(content: String) {
        val alertTypes: ArrayList<Alert> = ArrayList<Alert>()
        // subType of the first alert, used as the key of the returned map
        var flightId = ""

        try {
            val result = JSONObject(content)

            if (result.opt("result") is JSONArray && result.optJSONArray("result").length() > 0) {
                val arr = result.optJSONArray("result")
                for (i in 0 until arr.length()) {
                    val current = arr.optJSONObject(i)

                    if (current.opt("id") is Int) {
                        val alertId = current.optInt("id")

                        // An alert is created only for an entry with an integer id. Its type
                        // defaults to "" and its severity to 0 until the optional keys overwrite
                        // them.
                        val tempAlert = Alert()
                        tempAlert.alertType = ""
                        tempAlert.severity = 0
                        tempAlert.alertId = alertId
                        alertTypes.add(tempAlert)

                        if (current.opt("subType") is String) {
                            val type = current.optString("subType")
                            tempAlert.alertType = type
                            // The map key is the first string subType. For example, alerts with
                            // subTypes "A", "B", "A" are all stored under "A". If no alert has a
                            // subType, the key is "".
                            if (flightId.isEmpty()) {
                                flightId = current.optString("subType")
                            }
                        }

                        if (current.opt("createdOn") is String) {
                            val createdOn = current.optString("createdOn")
                            ITU.formatAndCompareDateString(current.optString("createdOn"), null)
                        }

                        if (current.opt("message") is String) {
                            // The message is stored as the Spanned that Html.fromHtml produces, so
                            // HTML markup and CSS colours in the text become styled text instead
                            // of raw tags.
                            tempAlert.message = Html.fromHtml(current.optString("message"), Html.FROM_HTML_OPTION_USE_CSS_COLORS);
                        }

                        if (current.opt("severity") is Int) {
                            val severity = current.optInt("severity")
                            tempAlert.severity = severity
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // pageLink starts as "" and optString never returns null, so a PageInfo is always stored.
        // A body with "count": 57 and no next link gives position 57 and info "".
        var pageNumber = 0
        var pageLink: String? = ""
        try {
            val result = JSONObject(content)
            pageNumber = if (result.opt("count") is Int) result.optInt("count") else 0

            if (result.opt("links") is JSONObject && result.optJSONObject("links").opt("next") is String) {

                pageLink = result.optJSONObject("links").optString("next")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (flightId != null) {
            // The map holds exactly one entry. It goes into mSpanFactory of an EmojiProcessor(21)
            // in the userAgentPublisher slot, the same slot the alert-filters route uses, but with
            // a different inner field filled.
            val root = HashMap<String, ArrayList<Alert>>()
            root[flightId] = alertTypes
            val alertFilter = EmojiProcessor(21)
            alertFilter.mSpanFactory = root
            alertFilter.mMetadataRepo = null
            alertFilter.mGlyphChecker = null
            val retAsync = GmsRpc()
            retAsync.app = null
            retAsync.metadata = null
            retAsync.rpc = null
            retAsync.userAgentPublisher = alertFilter
            retAsync.heartbeatInfo = null
            retAsync.firebaseInstallations = null
            modelBuilder_returned = retAsync
        }

        if (pageLink != null) {
            val pagination = PageInfo()
            pagination.position = pageNumber
            pagination.info = pageLink
            paginationBuilder = pagination
        }
    }

    /**
     * Expects a top-level JSON array. Each element is passed to parseBayJSON together with
     * flightList, and that function adds whatever it builds to the list. The list is returned in a
     * Quirks in the heartbeatInfo slot, even when it is empty or parsing failed.
     */
    private fun parseChatBayChangeFlightList(content: String) {
        val flightList: ArrayList<Any?> = ArrayList<Any?>()
        try {
            val arr = JSONArray(content)

            if (arr.length() != 0) {
                for (i in 0 until arr.length()) {
                    val currentFlightOb = arr.optJSONObject(i)
                    parseBayJSON(flightList, currentFlightOb)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val tempApiResponse = Quirks()
        tempApiResponse.mQuirks = flightList
        val retAsync = GmsRpc()
        retAsync.app = null
        retAsync.metadata = null
        retAsync.rpc = null
        retAsync.userAgentPublisher = null
        retAsync.heartbeatInfo = tempApiResponse
        retAsync.firebaseInstallations = null
        modelBuilder_returned = retAsync
    }

    /**
     * Builds the RH form for the flight held first in the Quirks list passed in through
     * modelBuilder_passed. Each top-level value is read in its own try, so a bad or missing key
     * only leaves its own default in place. The selected ChatGroups is changed in place with delay
     * data, and the same list is returned as metadata next to the RhBuilder.
     */
    fun getRhForm(content: String) {
        val rawRHObj = ((modelBuilder_passed as GmsRpc).metadata as Quirks).mQuirks
        // With a null or empty list the method returns before building anything, so
        // modelBuilder_returned stays null and the listener receives null.
        if (rawRHObj == null || rawRHObj.size == 0) {
            return
        }

        // The first element must be a ChatGroups; any other type throws ClassCastException, which
        // no catch here handles.
        val selectedFlight = rawRHObj[0] as ChatGroups
        var isMergedFlight = false

        try {
            // getBoolean throws when "is_split_flight" is missing or not a boolean. The flag then
            // stays false and the single-flight form is built.
            isMergedFlight = JSONObject(content).getBoolean("is_split_flight")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var isRhFormValid: Boolean = false
        var rhMessage: String? = ""
        var hasAdsActivities: Boolean = false
        try {
            val result = JSONObject(content)
            if (result.opt("is_rh_form_valid") is Boolean) {
                isRhFormValid = result.optBoolean("is_rh_form_valid")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            val result = JSONObject(content)
            if (result.opt("hasAdsActivities") is Boolean) {
                hasAdsActivities = result.optBoolean("hasAdsActivities")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var rhMsgId = 0;
        try {
            val result = JSONObject(content)
            if (result.opt("flight_arrival_id") is Int) {
                rhMsgId = result.optInt("flight_arrival_id")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            val result = JSONObject(content)
            if (result.opt("message") is String) {
                rhMessage = result.optString("message")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This reads manualActivities only when it is an array. For a split flight the code
        // further down reads manualActivities as an object with arrival and departure arrays; in
        // that case this list stays empty.
        val manualsLinear: ArrayList<Any?> = ArrayList<Any?>();

        try {
            val result = JSONObject(content)
            if (result.opt("manualActivities") is JSONArray && result.getJSONArray("manualActivities").length() > 0) {
                val manualsArr = result.getJSONArray("manualActivities")
                for (i in 0 until manualsArr.length()) {

                    val current = manualsArr.optJSONObject(i)
                    if (current.opt("code") is String) {
                        // Only entries with a string "code" are passed to parseRhManual; the rest
                        // are dropped.
                        val eachManual = parseRhManual(current)
                        manualsLinear.add(eachManual)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Each automated entry with a string "function" becomes one RhAutomated, with equipment,
        // specifications, times, icon and staff member filled from optional keys.
        val autoLinear: ArrayList<RhAutomated> = ArrayList<RhAutomated>();
        try {
            val result = JSONObject(content)
            if (result.opt("automatedActivities") is JSONArray && result.getJSONArray("automatedActivities").length() > 0) {
                val arr = result.getJSONArray("automatedActivities")
                for (i in 0 until arr.length()) {

                    // getJSONObject throws JSONException for an element that is not an object.
                    // That ends the whole automated loop through the outer catch, and only the
                    // entries parsed before it are kept.
                    val current = arr.getJSONObject(i)
                    if (current.opt("function") is String) {
                        val typeName = current.optString("function")
                        val autoComodity = RhAutomated(typeName)
                        autoLinear.add(autoComodity)

                        if (current.opt("equipmentname") is String) {
                            val name = current.optString("equipmentname")
                            autoComodity.equipNo = name
                        }

                        if (current.opt("specifications") is JSONArray && current.getJSONArray("specifications").length() > 0) {

                            // each specification holds equipment_code and specification
                            val specLLArray = current.getJSONArray("specifications")
                            for (r in 0 until specLLArray.length()) {

                                // Each specification object becomes one Pair of (equipment_code,
                                // specification), with null for a missing part. For example,
                                // {"specification": "GPU"} gives Pair(null, "GPU"). Elements that
                                // are not objects are skipped.
                                val currentSp = specLLArray.optJSONObject(r)
                                if (currentSp != null) {
                                    var p = Pair<String?, String?>(null, null)
                                    if (currentSp.opt("equipment_code") is String) {
                                        val equipType = currentSp.optString("equipment_code")
                                        p = Pair<String?, String?>(equipType, null)
                                    }
                                    if (currentSp.opt("specification") is String) {
                                        val spec = currentSp.optString("specification")
                                        p = Pair<String?, String?>(p.first, spec)
                                    }

                                    autoComodity.specsList.add(p)
                                }
                            }
                        }

                        // ------ start date ------
                        if (current.opt("flogdate") is String) {
                            val tend = current.optString("flogdate")
                            autoComodity.startTimeFormat = ITU.formatAndCompareDateString(tend, null)
                        }

                        // ------ end date ------
                        if (current.opt("tlogdate") is String) {
                            val tend = current.optString("tlogdate")
                            autoComodity.endTimeFormat = ITU.formatAndCompareDateString(tend, null)
                        }

                        if (current.opt("code") is String) {

                            val code = current.optString("code");
                            // The icon defaults to "logo_icon" and is replaced only when
                            // manualIconMapping has an entry for the code. initManualIconMapping
                            // is called before each lookup, so the map is prepared before it is
                            // read.
                            autoComodity.icon = "logo_icon";
                            initManualIconMapping();
                            if (manualIconMapping!![code] != null) {
                                autoComodity.icon = manualIconMapping!![code] as String;
                            }
                        }

                        if (current.opt("staff_member") is String) {
                            val staffMember = current.optString("staff_member")
                            autoComodity.staff = staffMember
                        }
                        if (current.opt("equipmentid") is String) {
                            current.optString("equipmentid")
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This block catches every Exception, not only JSONException. A failure inside
        // parseCargoActivities ends the loop and keeps the activities parsed before it.
        val cargoLinearArr: ArrayList<Any?> = ArrayList<Any?>()
        try {
            val result = JSONObject(content)
            if (result.opt("cargoActivities") is JSONArray && result.getJSONArray("cargoActivities").length() > 0) {
                val cargoArr = result.getJSONArray("cargoActivities")
                for (i in 0 until cargoArr.length()) {
                    val current = cargoArr.optJSONObject(i)
                    val eachActivity = parseCargoActivities(current)
                    cargoLinearArr.add(eachActivity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An empty object stands in when "officers" is missing, so every lookup below finds
        // nothing and yields empty lists.
        var officersOb = JSONObject()
        try {
            val result = JSONObject(content)
            if (result.opt("officers") is JSONObject) {
                officersOb = result.optJSONObject("officers")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Supervisors and duty managers are sorted separately. The duty managers, after
        // appendStringList, are then added behind the supervisors. That combined list is
        // de-duplicated and passed with the unique getAcList result to finalList, which gives
        // rsList.
        val officerList: ArrayList<Any?> = ArrayList()
        try {
            if (officersOb.opt("supervisor") is JSONArray
                    && officersOb.getJSONArray("supervisor").length() > 0) {
                officerList.addAll(getOfficerList(officersOb.getJSONArray("supervisor")))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sortListAlphabetically(officerList)
        val dmList: ArrayList<Any?> = ArrayList()
        try {
            if (officersOb.opt("duty manager") is JSONArray
                    && officersOb.getJSONArray("duty manager").length() > 0) {
                dmList.addAll(getOfficerList(officersOb.getJSONArray("duty manager")))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sortListAlphabetically(dmList)
        val acList = uniqueList(getAcList(officersOb))
        // Because of the order, supervisors come before duty managers in officerList before
        // uniqueList and finalList run on it.
        officerList.addAll(appendStringList(dmList))

        val rsList = finalList(uniqueList(officerList), acList)

        // The delay block writes straight into the selected ChatGroups. log_id becomes
        // delay_code_assigned, and delay_id becomes delay_id_assigned when it is an integer.
        try {
            val result = JSONObject(content)
            if (result.opt("delay") is JSONObject) {
                val delayObj = result.optJSONObject("delay")
                var delayLogIDsWithProperty: JSONArray? = null
                var curr: Int? = null
                if (delayObj.opt("log_id") is JSONArray) delayLogIDsWithProperty = delayObj.optJSONArray("log_id")
                if (delayObj.opt("delay_id") is Int) curr = delayObj.optInt("delay_id")
                // Each log id is read with optInt, so [4, 7] gives [4, 7], and a non-numeric
                // element becomes 0. An empty or absent log_id array leaves the flight's previous
                // assignment in place.
                if (delayLogIDsWithProperty != null && delayLogIDsWithProperty.length() > 0) {
                    val assignedIDs: ArrayList<Int> = ArrayList<Int>()
                    for (s in 0 until delayLogIDsWithProperty.length()) {
                        assignedIDs.add(delayLogIDsWithProperty.optInt(s))
                    }
                    selectedFlight.delay_code_assigned = assignedIDs
                }
                if (curr != null) {
                    selectedFlight.delay_id_assigned = curr
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // rhMeta wraps the same list that was passed in, so the caller gets back the ChatGroups
        // that the delay block just updated.
        val rhMeta: Quirks = Quirks()
        rhMeta.mQuirks = rawRHObj
        val rhBuilder: RhBuilder
        // The split-flight path builds separate arrival and departure lists for manual activities,
        // cargo, supervisors and duty managers, next to the combined lists built above.
        if (isMergedFlight) {

            // arrival manual activities
            val arrCargolinear: ArrayList<Any?> = ArrayList<Any?>()
            try {
                // getJSONObject requires manualActivities to be an object here. If it is an array
                // or absent, the exception is caught and the arrival list stays empty; the
                // departure block below works the same way.
                val result = JSONObject(content).getJSONObject("manualActivities")
                if (result.opt("arrival") is JSONArray && result.getJSONArray("arrival").length() > 0) {
                    val cargoArr: JSONArray = result.getJSONArray("arrival")
                    for (i in 0 until cargoArr.length()) {
                        val current: JSONObject = cargoArr.optJSONObject(i)
                        if (current.opt("code") is String) {
                            val cargoComodity = parseRhManual(current)
                            arrCargolinear.add(cargoComodity)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // departure manual activities
            val depCargolinear: ArrayList<Any?> = ArrayList<Any?>()
            try {
                val result = JSONObject(content).getJSONObject("manualActivities")
                if (result.opt("departure") is JSONArray && result.getJSONArray("departure").length() > 0) {
                    val cargoArr: JSONArray = result.getJSONArray("departure")
                    for (i in 0 until cargoArr.length()) {
                        val current: JSONObject = cargoArr.getJSONObject(i)
                        if (current.opt("code") is String) {
                            val cargoComodity = parseRhManual(current)
                            depCargolinear.add(cargoComodity)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The first cargoActivities element (index 0) goes into cargoDepArr, and the second
            // (index 1) goes into cargoArrArr, each in its own try that catches every Exception.
            val cargoDepArr: ArrayList<Any?> = ArrayList<Any?>()
            try {
                val result = JSONObject(content)
                if (result.opt("cargoActivities") is JSONArray && result.getJSONArray("cargoActivities").length() > 0) {
                    val cargoArr: JSONArray = result.getJSONArray("cargoActivities")
                    cargoDepArr.add(parseCargoActivities(cargoArr.optJSONObject(0)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val cargoArrArr: ArrayList<Any?> = ArrayList<Any?>()
            try {
                val result = JSONObject(content)
                if (result.opt("cargoActivities") is JSONArray && result.getJSONArray("cargoActivities").length() > 0) {
                    val cargoArr: JSONArray = result.getJSONArray("cargoActivities")
                    cargoArrArr.add(parseCargoActivities(cargoArr.optJSONObject(1)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // arrival supervisors
            val officerListArrival: ArrayList<Any?> = ArrayList()
            try {
                if (officersOb.opt("arrival") is JSONObject) {
                    val officersArrivalOb = officersOb.getJSONObject("arrival")
                    if (officersArrivalOb.opt("supervisor") is JSONArray
                            && officersArrivalOb.getJSONArray("supervisor").length() > 0) {
                        officerListArrival.addAll(getOfficerList(officersArrivalOb.getJSONArray("supervisor")))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sortListAlphabetically(officerListArrival)

            // departure supervisors
            val officerListDeparture: ArrayList<Any?> = ArrayList()
            try {
                if (officersOb.opt("departure") is JSONObject) {
                    val officersDepartureOb = officersOb.getJSONObject("departure")
                    if (officersDepartureOb.opt("supervisor") is JSONArray
                            && officersDepartureOb.getJSONArray("supervisor").length() > 0) {
                        officerListDeparture.addAll(getOfficerList(officersDepartureOb.getJSONArray("supervisor")))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sortListAlphabetically(officerListDeparture)

            // arrival duty managers
            val dmListArrival: ArrayList<Any?> = ArrayList()
            try {
                if (officersOb.opt("arrival") is JSONObject) {
                    val officersArrivalOb = officersOb.getJSONObject("arrival")
                    if (officersArrivalOb.opt("duty manager") is JSONArray
                            && officersArrivalOb.getJSONArray("duty manager").length() > 0) {
                        dmListArrival.addAll(getOfficerList(officersArrivalOb.getJSONArray("duty manager")))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sortListAlphabetically(dmListArrival)

            // departure duty managers
            val dmListDeparture: ArrayList<Any?> = ArrayList()
            try {
                if (officersOb.opt("departure") is JSONObject) {
                    val officersDepartureOb = officersOb.getJSONObject("departure")
                    if (officersDepartureOb.opt("duty manager") is JSONArray
                            && officersDepartureOb.getJSONArray("duty manager").length() > 0) {
                        dmListDeparture.addAll(getOfficerList(officersDepartureOb.getJSONArray("duty manager")))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sortListAlphabetically(dmListDeparture)

            // One unique getAcList result, taken from the whole officers object, is shared by both
            // the arrival and departure final lists.
            val acListArr = uniqueList(getAcList(officersOb))
            val dmArrivalNewList = appendStringList(dmListArrival)
            val dmDepartureNewList = appendStringList(dmListDeparture)
            appendStringList(acListArr)

            officerListArrival.addAll(dmArrivalNewList)
            // The arrival list is the arrival supervisors followed by the appended arrival duty
            // managers, de-duplicated and passed to finalList with acListArr. The departure list
            // below is built the same way from departure data.
            val rsListArrival = finalList(uniqueList(officerListArrival), acListArr)

            officerListDeparture.addAll(dmDepartureNewList)
            val rsListDeparture = finalList(uniqueList(officerListDeparture), acListArr)

            // The lists are stored as follows: cargoList holds the arrival manual activities,
            // arrCargoList the departure manual activities, depCcargoList the first cargo entry
            // and arrivalManualList the second. Code that reads the RhBuilder depends on exactly
            // this placement. The first three flags are defaults that are overwritten further
            // down.
            val builder = RhBuilder()
            builder.isRhFormValid = false
            builder.rhMessage = ""
            builder.adsActivities = false
            builder.cargoList = arrCargolinear
            builder.arrCargoList = depCargolinear
            builder.depCcargoList = cargoDepArr
            builder.arrivalManualList = cargoArrArr
            builder.automatedList = autoLinear
            builder.dmList = dmList
            builder.roList = rsList
            builder.serialNumber = getSerialNumber(content)
            builder.adsActivities = hasAdsActivities
            builder.dmListArrival = dmListArrival
            builder.dmListDeparture = dmListDeparture
            builder.rsListArrival = rsListArrival
            builder.rsListDeparture = rsListDeparture
            builder.isRhFormValid = isRhFormValid
            builder.rhMessage = rhMessage
            builder.acList = acList
            builder.arrivalId = rhMsgId
            rhBuilder = RhBuilder(builder)
        } else {
            acList.toString()
            // For a single flight, manualList and departureManualList hold the manual and cargo
            // activities. The arrival duty-manager and officer lists reuse the combined dmList and
            // rsList.
            val builder = RhBuilder()
            builder.isRhFormValid = false
            builder.rhMessage = ""
            builder.adsActivities = false
            builder.manualList = manualsLinear
            builder.departureManualList = cargoLinearArr
            builder.automatedList = autoLinear
            builder.dmList = dmList
            builder.roList = rsList
            builder.dmListArrival = dmList
            builder.rsListArrival = rsList
            builder.serialNumber = getSerialNumber(content)
            builder.isRhFormValid = isRhFormValid
            builder.adsActivities = hasAdsActivities
            builder.rhMessage = rhMessage
            builder.acList = acList
            builder.arrivalId = rhMsgId
            rhBuilder = RhBuilder(builder)
        }

        // The RhBuilder goes into the firebaseInstallations slot and the updated flight list into
        // metadata. This is the only route that fills both slots.
        val retAsync = GmsRpc()
        retAsync.app = null
        retAsync.metadata = rhMeta
        retAsync.rpc = null
        retAsync.userAgentPublisher = null
        retAsync.heartbeatInfo = null
        retAsync.firebaseInstallations = rhBuilder
        modelBuilder_returned = retAsync
    }

    /**
     * Expects a top-level JSON array of delay codes. Each object with an integer "log_id" becomes
     * one DelayCodes. The result is always returned inside an RhBuilder, even when it is empty.
     */
    fun getDelayCodes(s: String) {
        val delayCodes: ArrayList<DelayCodes> = ArrayList<DelayCodes>()
        try {
            val result = JSONArray(s)
            if (result.length() != 0) {
                for (i in 0 until result.length()) {
                    val currentFlightOb = result.optJSONObject(i)
                    if (currentFlightOb.opt("log_id") is Int) {
                        val logId = currentFlightOb.optInt("log_id")
                        val tempDelayCodeObj = DelayCodes()
                        // The delay code defaults to null and the cause to "" until the optional
                        // keys overwrite them. Category and delayMinutes are set only when present
                        // with the right type.
                        tempDelayCodeObj.delayCode = null
                        tempDelayCodeObj.delayCause = ""
                        tempDelayCodeObj.logId = logId
                        delayCodes.add(tempDelayCodeObj)

                        if (currentFlightOb.opt("delay_code") is String) {
                            tempDelayCodeObj.delayCode = currentFlightOb.optString("delay_code")
                        }
                        if (currentFlightOb.opt("delay_cause") is String) {
                            tempDelayCodeObj.delayCause = currentFlightOb.optString("delay_cause")
                        }
                        if (currentFlightOb.opt("category") is String) {
                            tempDelayCodeObj.category = currentFlightOb.optString("category")
                        }
                        if (currentFlightOb.opt("delayMinutes") is Int) {
                            tempDelayCodeObj.delayMinutes = currentFlightOb.optInt("delayMinutes")
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The RhBuilder here only carries delayCodesList. It is placed in the same
        // firebaseInstallations slot as the RH form result, so the listener tells the two apart by
        // TAG.
        val builder = RhBuilder()
        builder.isRhFormValid = false
        builder.rhMessage = ""
        builder.adsActivities = false
        builder.delayCodesList = delayCodes
        val rhBuilder = RhBuilder(builder)

        val retAsync = GmsRpc()
        retAsync.app = null
        retAsync.metadata = null
        retAsync.rpc = null
        retAsync.userAgentPublisher = null
        retAsync.heartbeatInfo = null
        retAsync.firebaseInstallations = rhBuilder
        modelBuilder_returned = retAsync
    }

    /**
     * Parses the "comments" array into Comment objects and returns them in a SpreadBuilder in the
     * app slot, which is set even when no comment parsed.
     */
    fun getCommentsAPI(s: String) {
        val commentList: ArrayList<Comment> = ArrayList<Comment>()
        try {
            val result = JSONObject(s)
            if (result.opt("comments") is JSONArray && result.optJSONArray("comments").length() > 0) {
                val commentArr = result.optJSONArray("comments")

                for (i in 0 until commentArr.length()) {
                    val current = commentArr.optJSONObject(i)
                    // Only entries with an integer id are processed. Text fields default to "" and
                    // type to 0, so a comment missing Time or Text still carries empty strings
                    // rather than nulls.
                    if (current.opt("id") is Int) {
                        val commentId = current.optInt("id")
                        val commentObj = Comment()
                        commentObj.timeSamp = ""
                        commentObj.authorName = ""
                        commentObj.commentText = ""
                        commentObj.type = 0
                        if (current.opt("is_user") is Boolean) {
                            // 11: own comment, 10: other member's comment
                            commentObj.region = if (current.optBoolean("is_user")) 11 else 10
                        }
                        if (current.opt("Time") is String) {
                            // The timestamp is stored after formatDateString has converted it, and
                            // the author fields come from setCommentAuthorDetails on the "user"
                            // object.
                            commentObj.timeSamp = formatDateString(current.optString("Time"))
                        }
                        if (current.opt("Text") is String) {
                            commentObj.commentText = current.optString("Text")
                        }
                        if (current.opt("user") is JSONObject) {
                            setCommentAuthorDetails(commentObj, current.optJSONObject("user"))
                        }
                        // Nothing in this method adds commentObj to commentList. modifyCommentType
                        // receives both, so whether and how each comment enters the list is
                        // decided there.
                        modifyCommentType(commentObj, commentList)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The comment list goes into the app slot of the GmsRpc; every other slot is null.
        val root = SpreadBuilder()
        root.list = commentList
        val retAsync = GmsRpc()
        retAsync.app = root
        retAsync.metadata = null
        retAsync.rpc = null
        retAsync.userAgentPublisher = null
        retAsync.heartbeatInfo = null
        retAsync.firebaseInstallations = null
        modelBuilder_returned = retAsync
    }
}
