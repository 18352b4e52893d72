/*
 * Drives one flight's turnaround screen, keyed by the merged log id read from preferences at
 * construction. The init block links three MediatorLiveData outputs to the shared FlightData,
 * PtsData and ManualIssueData singletons, then starts the first fetch of activities and issues.
 * Requests go through NetworkManager, and each reply comes back to getNetworkSuccessResponse or
 * getNetworkFailResponse with a request-type string that picks the branch. Flights and issue
 * replies are parsed off the main thread; the parsers call successParsedNew or successParsed,
 * which write into the singletons, and the observers set up in init then republish the data. A 401
 * failure requests a token refresh, and a successful refresh ends in refreshData.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.widget.Toast

import com.lanmemex.com.util.MathUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lanmemex.com.util.PrefService

import coil3.util.saveCognitoSession
import coil3.util.MimeTypeMap

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_AsyncFlightParser
import com.lanmemex.com.Interfaces.I_AsyncObjectParser
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.asyncClasses.AddionalServicesParser
import com.lanmemex.com.asyncClasses.AsyncDepartOngoingParser
import com.lanmemex.com.asyncClasses.AsyncParser
import com.lanmemex.com.customObjects.AlertObj
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.ManualPost
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.modelLayer.ManualIssueData
import com.lanmemex.com.modelLayer.PtsData
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.NetworkManager
import com.google.gson.Gson

import com.lanmemex.com.util.getErrorStatusCode

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TurnaroundVM(context: Application) : AndroidViewModel(context),
    I_NetworkResponse, I_AsyncFlightParser, I_AsyncObjectParser {
    /**
     * Used as the tag on most requests, so stopNetworkCallsWithTag(TAG) cancels them together; the
     * ads POST and the delete requests use their own tags instead.
     */
    val TAG: String = "TurnaroundVM"
    /**
     * Set once in init to "departed_type", "ongoing_type", "nonOperational_type" or "" from which
     * FlightData lookup finds the flight first.
     */
    var FLIGHT_TYPE = ""

    @JvmField
    var tabPosition: Int = 0
    /**
     * Replaced wholesale by the map from each Manual or Automated parse, keyed by merged id; only
     * the entry for mergedId is read here.
     */
    var manualActivties = HashMap<Int?, ArrayList<PtsActivityNew?>?>()
    var automatedActivties = HashMap<Int?, ArrayList<PtsActivityNew?>?>()
    /**
     * Rebuilt on each Manual parse as this flight's automated entries followed by its manual
     * entries.
     */
    var combined = ArrayList<PtsActivityNew?>()
    var combinedMapList: ArrayList<PtsActivityNew?>? = ArrayList<PtsActivityNew?>()
    /**
     * Appended to every flights URL built here.
     */
    val grouping = "&activity_grouping=0"
    val prefService: PrefService
    val networkManager: NetworkManager
    /**
     * Fixed for the lifetime of the view model; every request, map lookup and LiveData filter here
     * is keyed by it.
     */
    val mergedId: Int
    val tempData: TemporaryData
    /**
     * Recomputed from the chat-group list together with the alert, unique-PTS and task-count maps
     * whenever the chat group or the PTS list changes.
     */
    val finalChatGroup: MediatorLiveData<ChatGroups?> = MediatorLiveData()
    val ptsObjectList: MediatorLiveData<ArrayList<PtsActivityNew?>?> = MediatorLiveData()
    val manualPostList: MediatorLiveData<ArrayList<ManualPost?>?> = MediatorLiveData()
    val categoryList: MutableLiveData<List<*>?> = MutableLiveData()
    @JvmField val ptsLoading: MutableLiveData<Boolean?> = MutableLiveData()
    val issueLoading: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Set to 200 on every success and refresh, and to the Volley error status on failure.
     */
    val statusCodeLive: MutableLiveData<Int?> = MutableLiveData()
    val ptsObjectCombined: MutableLiveData<ArrayList<PtsActivityNew?>?> = MutableLiveData()
    val deleteResponseLive: MutableLiveData<String?> = MutableLiveData()
    val showProgressLive = MutableLiveData<Boolean?>()
    @JvmField val adsServicesList = MutableLiveData<List<*>?>()

    //flight Data and org check
    val flightData: FlightData
    val ptsData: PtsData
    val issueData: ManualIssueData
    val sendUserBehaviour: Boolean
    val entityDetails: String?
    val url: String
    val groups: ChatGroups?

    init {
        // These are process-wide singletons, so writes here are seen by other screens using the
        // same instances.
        tempData = TemporaryData.getInstance()
        prefService = PrefService.getInstance(context)
        networkManager = NetworkManager(context, this)
        mergedId = prefService.getIntValue("mergerLogId")
        flightData = FlightData.getInstance()
        ptsData = PtsData.getInstance()
        issueData = ManualIssueData.getInstance()
        // PTS loading starts false and issue loading starts true; callAutomatedAPI below sets both
        // to true anyway.
        ptsLoading.setValue(false)
        issueLoading.setValue(true)
        // Evaluated once, so a change to the stored policy after construction does not affect this
        // instance.
        sendUserBehaviour = checkUserPermissions("UserBehaviour")
        // With no chat-group LiveData for mergedId, no source is added and finalChatGroup gets
        // values only from the PTS observer below.
        val flatten = flightData.getLiveDataForMergedId(mergedId)
        if (flatten != null) {
            finalChatGroup.addSource(
                flatten,
                Observer { value: Any? ->
                    val value1 = value as List<ChatGroups?>?
                    if (value1 != null) {
                        // Only the current values of these maps are read, not observed; their
                        // changes reach finalChatGroup through the ptsListLiveData observer.
                        val alertLive =
                            ptsData.alertCountLiveData.value as HashMap<Int?, Int?>?
                        val uniquePtsLiveData =
                            ptsData.uniquePtsLiveData.value as HashMap<Long?, ArrayList<PtsActivityNew?>?>?
                        val taskCountLive =
                            ptsData.taskCountLive.value as HashMap<Int?, Int?>?
                        finalChatGroup.setValue(
                            MimeTypeMap.updateChatGroup(
                                value1,
                                alertLive,
                                uniquePtsLiveData,
                                mergedId,
                                taskCountLive
                            )
                        )
                    }
                })
        }
        // Publishes only this flight's posts; the cast assumes a non-null map, and a map without
        // mergedId yields null.
        manualPostList.addSource(
            issueData.manualPostLiveData,
            Observer { value: Any? ->
                val hashMap = value as HashMap<Int?, ArrayList<ManualPost?>?>
                manualPostList.setValue(hashMap.get(mergedId))
            })
        // A missing entry for mergedId becomes an empty list, so observers receive an empty list
        // instead of null.
        ptsObjectList.addSource(
            ptsData.ptsListLiveData,
            Observer { value: Any? ->
                val pts = value as HashMap<Int?, ArrayList<PtsActivityNew?>?>?
                if (pts != null) {
                    var ptsList = pts.get(mergedId)
                    if (ptsList == null) {
                        ptsList = ArrayList<PtsActivityNew?>()
                    }

                    ptsObjectList.setValue(ptsList)
                    // Recomputing finalChatGroup here keeps the chat group's counts in step with
                    // each new PTS list.
                    val tempList = flightData.getLiveDataForMergedId(mergedId) ?: return@Observer
                    // Like init, this path skips the chat-group refresh when there is no
                    // chat-group LiveData for mergedId.
                    val changegroup = tempList.value as List<ChatGroups?>?
                    finalChatGroup.setValue(
                        MimeTypeMap.updateChatGroup(
                            changegroup,
                            ptsData.alertCountLiveData.value as HashMap<Int?, Int?>?,
                            ptsData.uniquePtsLiveData.value as HashMap<Long?, ArrayList<PtsActivityNew?>?>?,
                            mergedId,
                            ptsData.taskCountLive.value as HashMap<Int?, Int?>?
                        )
                    )
                }
            })

        // A missing entityDetails preference reads as "", and both url and the GAL checks below
        // depend on this value.
        val prefs = context
            .getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)

        entityDetails = prefs.getString("entityDetails", "")
        url = MathUtils.getURL(entityDetails)
        // Runs after url and mergedId are assigned, which the request URL needs, but before
        // FLIGHT_TYPE and groups are set.
        callAutomatedAPI()

        // Checked in order: departed wins over ongoing, and ongoing over non-operational; no match
        // leaves "".
        FLIGHT_TYPE =
            if (flightData.getDepartFlightForMergedId(mergedId) != null) "departed_type" else if (flightData.getOngoingFlightForMergedId(
                    mergedId
                ) != null
            ) "ongoing_type" else if (flightData.getNonOperationalFlightForMergedId(mergedId) != null) "nonOperational_type" else ""
        groups = flightData.getLandedGroupForId(mergedId)
        try {
            // Only non-operational flights load additional services; when groups is null, the !!
            // inside throws, and this catch only prints the error.
            if ("nonOperational_type" == FLIGHT_TYPE) {
                getAdditionalServices()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the automated activities for this flight and then its issues.
     */
    fun callAutomatedAPI() {
        // Pending requests tagged TAG are cancelled first, so a reply to an earlier request cannot
        // overwrite the one about to be made.
        networkManager.stopNetworkCallsWithTag(TAG)
        ptsLoading.setValue(true)
        issueLoading.setValue(true)
        val stringBuilder = StringBuilder()
        // With mergedId 42 the path is
        // "AviLeap/flights?logids=42&operation_type=Automated&activity_grouping=0" after url.
        stringBuilder.append(url + "AviLeap/flights?logids=")
        stringBuilder.append(mergedId)
        stringBuilder.append("&operation_type=")
        stringBuilder.append("Automated")
        stringBuilder.append(grouping)
        val completeURL = stringBuilder.toString()
        val headerMap = header
        // The last argument is the type matched in the response callbacks; it is the plain
        // "AviLeap/flights?logids=", not the "Automated" variant, so the reply takes the general
        // flights branch.
        networkManager.Volley_JsonObjectRequest(completeURL, headerMap, null, TAG, "AviLeap/flights?logids=")
        callIssuesAPI()
    }

    /**
     * Fetches the manual activities in the same way as callAutomatedAPI, with the same reply type,
     * and then the issues.
     */
    fun callManualAPI() {
        networkManager.stopNetworkCallsWithTag(TAG)
        ptsLoading.setValue(true)
        issueLoading.setValue(true)
        val stringBuilder = StringBuilder()
        stringBuilder.append(url + "AviLeap/flights?logids=")
        stringBuilder.append(mergedId)
        stringBuilder.append("&operation_type=")
        stringBuilder.append("Manual")
        stringBuilder.append(grouping)
        val completeURL = stringBuilder.toString()
        val headerMap = header
        networkManager.Volley_JsonObjectRequest(completeURL, headerMap, null, TAG, "AviLeap/flights?logids=")
        callIssuesAPI()
    }

    /**
     * The flight's issues for the selected day (GET chat/postissues), the list the Issues menu
     * shows; the reply is parsed into issueData under this flight's merged id.
     */
    fun callIssuesAPI() {
        // The stored selectedDate milliseconds are formatted as year-month-day in the device's
        // default time zone.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
            .format(java.util.Date(prefService.getLongValue("selectedDate")))
        networkManager.Volley_JsonObjectRequest(
            url + "chat/postissues?datestring=" + day + "&chatgroupid=" + mergedId,
            header, null, TAG, "chat/postissues"
        )
    }

    /**
     * Sets or clears the ads-service mark on one activity; a success shows a toast and reloads.
     */
    fun callPostAdsAPI(ptsData: PtsActivityNew, value: Boolean) {
        val jsonObject = JSONObject()
        val postURL: String
        try {
            // A JSONException here is rethrown as a RuntimeException, not logged.
            jsonObject.put("activity_id", ptsData.postUniqueId)
            jsonObject.put("ads_service", value)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        postURL = MathUtils.getURL(entityDetails) + "AviLeap/mark-add-service"
        val headerMap = HashMap<String, String>()
        // Unlike the header property, this map carries only the session, with no version entry.
        headerMap.put("session", prefService.getStringValue("AuthCode"))
        networkManager.Volley_JsonObjectRequest(
            postURL,
            headerMap,
            jsonObject,
            "AviLeap/mark-add-service",
            "AviLeap/mark-add-servicePOST"
        )
    }

    /**
     * Returns true for every method when the policy has "*" set to true; otherwise it checks the
     * TURNAROUND section. For example, with TURNAROUND {"DELETE-ACTIVITIES": true}, "deleteString"
     * gives true and "editString" gives false. A missing policy, a missing section or an unknown
     * method name gives false.
     */
    fun checkUserPermissions(method: String): Boolean {
        var isAllowoe = false
        val userRoles = tempData.getJsonObjectValue("policy") ?: return false
        if (!userRoles.optBoolean("*")) {
            val turnaroundRoles = userRoles.optJSONObject("TURNAROUND")
            if (turnaroundRoles != null) {
                if (method == "deleteString") {
                    isAllowoe = turnaroundRoles.optBoolean("DELETE-ACTIVITIES")
                } else if (method == "editString") {
                    isAllowoe = turnaroundRoles.optBoolean("ADD/EDIT-ACTIVITIES")
                } else if (method == "UserBehaviour") {
                    // Granted only when the key holds the Boolean true.
                    val object1 = turnaroundRoles.opt("USER-BEHAVIOUR")
                    if (object1 is Boolean) {
                        isAllowoe = object1
                    }
                }
            }
        } else {
            isAllowoe = true
        }
        return isAllowoe
    }

    /**
     * A new map is built on each read, so callers can change it without affecting later requests.
     */
    val header: HashMap<String, String>
        get() {
            val header_map = HashMap<String, String>()
            header_map.put("session", prefService.getStringValue("AuthCode"))
            header_map.put("version", "5")
            return header_map
        }

    // Requests the additional services of the flight
    fun getAdditionalServices() {
        ptsLoading.setValue(true)
        val shared = getApplication<Application>()
            .getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)
        val entityDetails = shared.getString("entityDetails", "")
        val pbGroups = groups
        val stringBuilder = StringBuilder()
        stringBuilder.append(MathUtils.getURL(entityDetails) + "AviLeap/add-service")
        stringBuilder.append("?arrival_id=")
        // Throws when no landed group exists for mergedId.
        stringBuilder.append(pbGroups!!.arrivalId)
        stringBuilder.append("&merged_id=")
        stringBuilder.append(pbGroups.mergedLogId)
        val completeURL = stringBuilder.toString()
        val headerMap = header
        networkManager.Volley_GET_StringRequests(
            completeURL,
            headerMap,
            "AviLeap/add-service",
            "AviLeap/add-service"
        )
    }

    /**
     * Every failure publishes its status code; a 401 also starts a token refresh, and the
     * type-specific handling below still runs after it.
     */
    override fun getNetworkFailResponse(url: String?, error: VolleyError?, urlType: String?) {
        statusCodeLive.setValue(getErrorStatusCode(error))
        if (getErrorStatusCode(error) == 401) {
            val urlBuilder = StringBuilder()
            val paramsBuilder = StringBuilder()
            // The refresh token and client id are sent in the query string of a request to the
            // stored domain's /oauth2/token.
            paramsBuilder.append("?grant_type=refresh_token&client_id=")
            paramsBuilder.append(prefService.getStringValue("clientId"))
            paramsBuilder.append("&refresh_token=")
            paramsBuilder.append(prefService.getStringValue("RefreshToken"))
            val refreshParams = paramsBuilder.toString()
            urlBuilder.append(prefService.getStringValue("domain"))
            urlBuilder.append("/oauth2/token")
            urlBuilder.append(refreshParams)
            val refreshTokenURL = urlBuilder.toString()
            // Its reply returns as "AviLeap/auth/access-token", which saves the session and calls
            // refreshData.
            networkManager.Volley_JsonObjectRequest_urlencoded(
                refreshTokenURL,
                TAG,
                "AviLeap/auth/access-token"
            )
            // Both spinners are cleared right away, since the retry arrives only later through
            // refreshData.
            ptsLoading.setValue(false)
            issueLoading.setValue(false)
        }
        // Each branch clears the loading flag or progress of the request that failed, so the UI
        // does not stay in a loading state.
        if ("chat/postissues" == urlType) {
            issueLoading.setValue(false)
        } else if ("AviLeap/flights?logids=" == urlType) {
            ptsLoading.setValue(false)
        } else if (urlType == "delete") {
            showProgressLive.setValue(false)
            // error is nullable; Kotlin's toString on null gives "null", which is then published
            // and shown.
            deleteResponseLive.setValue(error.toString())
            Toast.makeText(getApplication<Application>(), error.toString(), Toast.LENGTH_LONG).show()
        } else if (urlType == "AviLeap/add-service") {
            ptsLoading.setValue(false)
        } else if (urlType == "AviLeap/mark-add-servicePOST") {
            val error1 = error.toString()
            Toast.makeText(getApplication<Application>(), error1, Toast.LENGTH_LONG).show()
        } else if (urlType == "AviLeap/user_behaviour") {
            error.toString()
        }
    }

    /**
     * Detaches the singleton LiveData sources so they no longer hold this view model, and cancels
     * requests tagged TAG.
     */
    public override fun onCleared() {
        super.onCleared()
        finalChatGroup.removeSource(flightData.getLiveDataForMergedId(mergedId))
        ptsObjectList.removeSource(ptsData.ptsListLiveData)
        manualPostList.removeSource(issueData.manualPostLiveData)
        networkManager.stopNetworkCallsWithTag(TAG)
    }

    /**
     * Reloads the current tab; for GAL a single flights request without operation_type is sent,
     * and no issues request is made on that branch.
     */
    fun refreshData() {
        networkManager.stopNetworkCallsWithTag(TAG)
        // Resets the status to 200 so a stale error code does not remain while the reload runs.
        statusCodeLive.setValue(200)
        ptsLoading.setValue(true)
        issueLoading.setValue(true)
        if ("GAL" != entityDetails) {
            if (tabPosition == 0) {
                callAutomatedAPI()
            } else {
                callManualAPI()
            }
        } else {
            val stringBuilder = StringBuilder()
            stringBuilder.append(url + "AviLeap/flights?logids=")
            stringBuilder.append(mergedId)
            stringBuilder.append(grouping)
            val completeURL = stringBuilder.toString()
            val headerMap = header
            networkManager.Volley_JsonObjectRequest(
                completeURL,
                headerMap,
                null,
                TAG,
                "AviLeap/flights?logids="
            )
        }
    }

    /**
     * Saves the arrival id, merged id and the given code under "timeLine" in TemporaryData; it
     * does nothing when no landed group exists.
     */
    fun storeDetailsForTimeLine(id: String?) {
        if (groups == null) {
            return
        }

        try {
            val tl = JSONObject()
            tl.put("arrival_Id", groups.arrivalId)
            tl.put("merged_id", groups.mergedLogId)
            tl.put("timeLineCode", id)
            val temp = TemporaryData.getInstance()
            temp.putValue("timeLine", tl)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the image details for one activity; the reply is handled by the
     * "AviLeap/activity/image" branch, which stores it under "image".
     */
    fun storeImageURLForActivity(logId: String?) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(url + "AviLeap/activity/image?logId=")
        stringBuilder.append(logId)
        val completeURL = stringBuilder.toString()
        val headerMap = header
        networkManager.Volley_JsonObjectRequest(
            completeURL,
            headerMap,
            null,
            TAG,
            "AviLeap/activity/image"
        )
    }

    override fun getNetworkSuccessResponse(url: String?, response: String?, requestType: String?) {
        // The token response carries the session secrets, so it is not logged
        if (requestType != "AviLeap/auth/access-token") {
            MimeTypeMap.printLargeLog(response)
        }
        // Any successful reply sets the status back to 200, whatever its type.
        statusCodeLive.setValue(200)
        // Each flights variant is parsed by AsyncDepartOngoingParser on the thread pool, with its
        // own request type, so the parsed result can be told apart in successParsedNew.
        if ("AviLeap/flights?logids=" == requestType) {
            val asyncParser =
                AsyncDepartOngoingParser(this, prefService.getLongValue("selectedDate"), requestType, entityDetails)
            asyncParser.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<String?>(
                response
            ))
            if (entityDetails == "GAL") {
            }
        } else if (requestType == "AviLeap/flights?logids=Combined") {
            val combinedParser = AsyncDepartOngoingParser(
                this,
                prefService.getLongValue("selectedDate"),
                requestType,
                entityDetails
            )
            combinedParser.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<String?>(
                response
            ))
        } else if (requestType == "AviLeap/flights?logids=Automated") {
            val automatedParser = AsyncDepartOngoingParser(
                this,
                prefService.getLongValue("selectedDate"),
                requestType,
                entityDetails
            )
            automatedParser.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<String?>(
                response
            ))
        } else if (requestType == "AviLeap/flights?logids=Manual") {
            val manualParser = AsyncDepartOngoingParser(
                this,
                prefService.getLongValue("selectedDate"),
                requestType,
                entityDetails
            )
            manualParser.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<String?>(
                response
            ))
        } else if ("chat/postissues" == requestType) {
            // The issues reply is parsed by AsyncParser, whose result comes back through
            // successParsed.
            val issueParser = AsyncParser(this, requestType)
            issueParser.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<String?>(
                response
            ))
        } else {
            if ("AviLeap/activity/image" == requestType) {
                val jsonObject: JSONObject
                try {
                    jsonObject = JSONObject(response)
                    // A reply is ignored unless both url and logId are JSON strings.
                    if (jsonObject.opt("url") !is String || jsonObject.opt("logId") !is String) {
                        return
                    }

                    jsonObject.put("url", jsonObject.optString("url"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
                val pbGroups = groups
                try {
                    if (pbGroups != null) {
                        var title = ""
                        // logId must be numeric; toInt throws NumberFormatException, which the
                        // JSONException catch below does not handle.
                        val pts = ptsData.getPtsForId(
                            pbGroups.mergedLogId,
                            jsonObject.optString("logId").toInt()
                        )
                        if (pts != null) {
                            val stringBuilder = StringBuilder()
                            // The title has the form "<arrival flight>-<activity> <start>"; with
                            // flight "XY12", activity "Fueling", an empty start and end "0930", it
                            // is "XY12-Fueling 0930".
                            stringBuilder.append(pbGroups.flightNameArrival)
                            stringBuilder.append("-")
                            stringBuilder.append(pts.ptsActivityName)
                            stringBuilder.append(" ")
                            stringBuilder.append(pts.actualStartFormat)
                            title = stringBuilder.toString()
                            if (pts.actualStartFormat.isEmpty()) {
                                val startTitle = title
                                val titleBuilder = StringBuilder()
                                titleBuilder.append(startTitle)
                                titleBuilder.append(pts.actualEndFormat)
                                title = titleBuilder.toString()
                            }
                        }
                        // The title stays "" when the activity is not found, and it is not set at
                        // all when there is no landed group.
                        jsonObject.put("title", title)
                    }
                    TemporaryData.getInstance().putValue("image", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                // Handles the replies of the delete and make-inactive requests, the token refresh,
                // the additional-services load and the ads-service POST; the other types are
                // ignored.
                if (requestType == "delete") {
                    showProgressLive.setValue(false)
                    deleteResponseLive.setValue(response)
                    // The delete response is published before the reload, so observers see it even
                    // though refreshData clears loading state.
                    refreshData()
                } else if (requestType == "makeInactive") {
                    var msg = "Something went wrong"
                    try {
                        val responseJson = JSONObject(response)
                        // The default message is kept only when the body is not JSON; a body
                        // without "result" gives "".
                        msg = responseJson.optString("result")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Toast.makeText(getApplication<Application>(), msg, Toast.LENGTH_SHORT).show()
                    refreshData()
                    showProgressLive.setValue(false)
                } else if (requestType == "AviLeap/auth/access-token") {
                    // Hands the token response and prefService to the session-saving helper, then
                    // repeats the current tab's load with the new session.
                    saveCognitoSession(response!!, prefService)
                    refreshData()
                } else if (requestType == "AviLeap/add-service") {
                    // This parser reports back through this object as its listener.
                    val addionalServicesParser = AddionalServicesParser()
                    addionalServicesParser.listener = this
                    addionalServicesParser.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        *arrayOf<String?>(response)
                    )
                } else if (requestType == "AviLeap/mark-add-servicePOST") {
                    Toast.makeText(
                        getApplication<Application>(),
                        "Successfully Updated",
                        Toast.LENGTH_LONG
                    ).show()
                    refreshData()
                } else if (requestType == "AviLeap/user_behaviour") {
                }
            }
        }
    }

    override fun successParsed(
        ptsList: ArrayList<*>?,
        method: String?,
        requestType: String?
    ) {
        // AsyncParser hands its tag as method and a null third argument. ptsList must be non-null,
        // since the !! here is not caught. Entries that are not ManualPost are dropped.
        if ("chat/postissues" == method) {
            val postIssueList = ArrayList<ManualPost?>()
            for (obj in ptsList!!) {
                if (obj is ManualPost) {
                    postIssueList.add(obj)
                }
            }
            // Stores the posts for mergedId in issueData, whose manualPostLiveData is the source
            // behind manualPostList.
            issueData.updateManualPost(postIssueList, mergedId)
            issueLoading.setValue(false)
        }
    }

    override fun successParsedNew(
        objectList: List<*>?,
        ptsMap: HashMap<*, *>?,
        alertHashMap: HashMap<*, *>?,
        uniquePtsMap: HashMap<*, *>?,
        alertCount: HashMap<*, *>?,
        hmAllChats: HashMap<*, *>?,
        entryDateTime: String?,
        call: String?,
        count: Int,
        categoryMap: HashMap<*, *>?,
        notCompletedMap: HashMap<*, *>?
    ) {
        // The parser hands raw maps: PTS activities, alert counts, unique PTS codes, alerts and
        // task counts by merged id, and the category list by merged id.
        val ptsHashMap = ptsMap as HashMap<Int?, ArrayList<PtsActivityNew?>?>?
        ptsData.updateAlertCountMap(alertHashMap as HashMap<Int, Int>)
        ptsData.updateAlertsValue(alertCount as HashMap<Int, List<AlertObj>>)
        ptsData.updateUniquePtsMap(uniquePtsMap as HashMap<Int, Set<String>>)
        ptsData.updateTaskCountMap(notCompletedMap as HashMap<Int, Int>)
        // call must not be null, or the !! throws; this branch serves the callAutomatedAPI,
        // callManualAPI and refreshData requests.
        if (call!!.equals("AviLeap/flights?logids=")) {
            ptsData.updatePtsListMap(ptsHashMap as HashMap<Int, List<Any>>)
            // Publishes only this flight's category list; the cast assumes categoryMap is
            // non-null.
            val categoryHashMap = (categoryMap as HashMap<Int?, List<*>?>).get(mergedId)
            categoryList.setValue(categoryHashMap)
            ptsLoading.setValue(false)
        }

        if (call == "AviLeap/flights?logids=Combined") {
            // Keeps only the PtsActivityNew entries and always publishes a list, which is empty
            // when this flight has no entry.
            combinedMapList = ptsHashMap!!.get(mergedId)
            val updatedList = ArrayList<PtsActivityNew?>()
            if (combinedMapList != null && combinedMapList!!.size > 0) {
                for (obj in (combinedMapList)!!) {
                    if (obj is PtsActivityNew) {
                        updatedList.add(obj)
                        combined = updatedList
                    }
                }
            }
            ptsObjectCombined.setValue(updatedList)
        }

        try {
            // Updates the flight from the first parsed chat group; a null or empty list throws,
            // and the catch only prints it.
            flightData.updateMergedId((objectList as ArrayList<*>).get(0) as ChatGroups)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Manual reply: keeps the map, publishes it only when the manual tab is selected, and
        // rebuilds combined with the automated entries followed by the manual ones.
        if (call == "AviLeap/flights?logids=Manual") {
            this.manualActivties.clear()
            manualActivties = ptsHashMap!!
            if (tabPosition == 1) {
                ptsData.updatePtsListMap(ptsHashMap as HashMap<Int, List<Any>>)
            }
            val jsonObject = JSONObject()
            try {
                val manualPtsList: ArrayList<PtsActivityNew?>? = manualActivties.get(mergedId)
                val automatedPtsList: ArrayList<PtsActivityNew?>? =
                    automatedActivties.get(mergedId)
                // combined comes out complete only when automatedActivties was filled first; the
                // Automated branch below sends the Manual request only after it has stored its
                // map, which keeps that order.
                combined.clear()
                var dataArray = JSONArray()
                var ptsListObject: JSONObject?

                for (pList in arrayOf<ArrayList<PtsActivityNew?>?>(
                    automatedPtsList,
                    manualPtsList
                )) {
                    if (pList != null) {
                        val gson = Gson()
                        for (pts in pList) {
                            combined.add(pts)
                            val ptsString = gson.toJson(pts)
                            ptsListObject = JSONObject(ptsString)
                            dataArray.put(ptsListObject)
                        }
                    }
                }

                // Clears the spinner once the combined list is built, including for the manual
                // tab.
                ptsLoading.setValue(false)
                jsonObject.put("flightPk", mergedId)
                jsonObject.put("data", dataArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        // Automated reply: keeps the map, publishes it only when the automated tab is selected
        // and, unless the entity is GAL, chains the Manual request.
        if (call == "AviLeap/flights?logids=Automated") {
            this.automatedActivties.clear()
            automatedActivties = ptsHashMap!!
            if (tabPosition == 0) {
                ptsData.updatePtsListMap(ptsHashMap as HashMap<Int, List<Any>>)
            }

            if (entityDetails != "GAL") {
                statusCodeLive.setValue(200)
                // Issue loading is raised again, and the chained Manual request makes no issues
                // request.
                issueLoading.setValue(true)

                val stringBuilder = StringBuilder()
                stringBuilder.append(url + "AviLeap/flights?logids=")
                stringBuilder.append(mergedId)
                stringBuilder.append("&operation_type=")
                stringBuilder.append("Manual")
                stringBuilder.append(grouping)
                val completeURL = stringBuilder.toString()
                val headerMap = header
                networkManager.Volley_JsonObjectRequest(
                    completeURL,
                    headerMap,
                    null,
                    TAG,
                    "AviLeap/flights?logids=Manual"
                )
            }
        }

    }

    companion object {
        // Stores the selected post's id and whether it is an issue
        @JvmStatic
        fun storeDetails(id: Int, operationFlag: Boolean) {
            val tempData = TemporaryData.getInstance()
            // isIssue is the inverse of operationFlag; storeDetails(7, true) stores isIssue false
            // and postId 7.
            tempData.putValue("isIssue", !operationFlag)
            tempData.putValue("postId", id)
        }
    }

    /**
     * Deletes one captured activity (DELETE {P}/activity) with the reason and remark picked in the
     * delete dialog; both are "" for a plain confirm. The reply comes back as "delete", which
     * publishes deleteResponseLive and reloads the list.
     */
    fun callDeleteActivityAPI(pts: PtsActivityNew, reason: String, remark: String) {
        showProgressLive.setValue(true)
        // reason and remark are URL-encoded as UTF-8, so "" gives empty parameters; the logId and
        // flightPk values are added as they are.
        val query = "AviLeap/activity?logId=" + pts.postUniqueId +
                "&flightPk=" + mergedId +
                "&reason=" + java.net.URLEncoder.encode(reason, "UTF-8") +
                "&remarks=" + java.net.URLEncoder.encode(remark, "UTF-8")
        networkManager.Volley_DeleteRequest(url + query, "delete", header)
    }
}
