/*
 * Holds the state behind the ongoing-flights list. It builds paged request URLs and sends them
 * through NetworkManager, with this class as the callback. Response bodies go to background
 * parsers, whose results come back through successParsedNew or successParsed. Parsed flights, PTS
 * maps and delay codes are stored in shared singletons, and finalGroupList listens to their
 * LiveData, so a change in any of them republishes the list. refreshList runs first: it sets
 * dateObject, resets paging and clears the list, and loadNextPage then fetches the following
 * pages.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import android.content.Context
import android.os.AsyncTask

import com.lanmemex.com.util.MathUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL
import coil3.util.MimeTypeMap

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_AsyncFlightParser
import com.lanmemex.com.Interfaces.I_AsyncObjectParser
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.asyncClasses.AsyncDepartOngoingParser
import com.lanmemex.com.asyncClasses.AsyncParser
import com.lanmemex.com.customObjects.AlertObj
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.modelLayer.DelayCodeData
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.modelLayer.PtsData
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.NetworkManager
import com.ethlo.time.ITU

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.stream.Collectors

import com.lanmemex.com.util.getErrorStatusCode

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OngoingVM(
    application: Application
) : AndroidViewModel(application), I_NetworkResponse, I_AsyncFlightParser,
    I_AsyncObjectParser {
    // header 필드 공유
    val header: HashMap<String, String?> = HashMap()

    // page 관리
    var pageNumber = 1
    /**
     * Recomputed from lazy_load in successParsedNew; while it is false, loadNextPage sends
     * nothing.
     */
    var isNextPossible = true // with next_page check

    /**
     * Holds only the flights array of the most recent ongoing page, because each response
     * overwrites it. It must be assigned before getDelayBundle runs, since reading a lateinit
     * property earlier throws.
     */
    lateinit var jsonArray: JSONArray

    // Networking check
    val statusCodeLive = MutableLiveData<Int?>()
    val TAG = "OngoingVM"
    // Flight data 선언
    //Singleton  classes
    val flightData = FlightData.getInstance()
    val ptsData = PtsData.getInstance()
    val delayCodeData = DelayCodeData.getInstance()
    val prefService = PrefService.getInstance(application)!!

    /**
     * Passing this as the listener routes every response and failure into
     * getNetworkSuccessResponse and getNetworkFailResponse below.
     */
    val networkManager = NetworkManager(application, this)

    val entityDetails: String? = application.getSharedPreferences(
        "com.andriod.aisats.avileap.entityDetails"
        , Context.MODE_PRIVATE
    ).getString("entityDetails", "")

    val tempData = TemporaryData.getInstance()

    /**
     * sortOrder and sortingIndex both start at -1 and are passed unchanged to getCommonParams for
     * every page URL.
     */
    var sortOrder: Int = -1
    var sortingIndex: Int = -1
    var terminal: String? = null
    var searchingQueryLiveData: String = ""
    val isAutoRefresh = MutableLiveData<Boolean?>()

    var nightHalt = false
    var selectedFlags: MutableSet<Int> = mutableSetOf()
    val logIdsSearched = MutableLiveData<ArrayList<ChatGroups>>()
    /**
     * Receives the merged log ids that are in the current ongoing list but missing from a parsed
     * update, as computed in successParsed.
     */
    val ongoingLogIdsLiveData = MutableLiveData<ArrayList<Int?>?>()

    /**
     * Set in refreshList and reused for every page of that refresh, both as the parser's reference
     * time and in storeDetailsForActivities.
     */
    lateinit var dateObject: Date
    /**
     * Scans the last page's flights for a matching logid and returns its delay object. With no
     * match, or on a JSON error, it returns an empty JSONObject. For example, logid 42 missing
     * from the page gives {}.
     */
    fun getDelayBundle(alertLog_id: Int): JSONObject {
        var delayCodeBundle = JSONObject()
        try {
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                if (alertLog_id == obj.getInt("logid")) {
                    delayCodeBundle = obj.getJSONObject("delay")
                    break
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return delayCodeBundle
    }

    // Metar
    fun getMetarInfo(mergedLogId: Int) {
        val flight = flightData.getOngoingFlightForMergedId(mergedLogId)
        // The request is sent only while the decoded value is an empty string. A decoded result,
        // or the failure marker, therefore prevents repeat requests.
        if (flight != null && flight.metarDecodedValue == "") {
            val METAR_URL: String =
                BASE_URL + "public/weather?iata=" + flight.flightDestination


            // The fail handler recovers the merged id from this tag. TAG groups the request, so
            // refreshList cancels it along with the page requests.
            val tag = "chatgroup:" + flight.mergedLogId

            networkManager.Volley_JsonObjectRequest(METAR_URL, null, null, TAG, tag)
        }
    }


    /*        VOLLEY DATA PASSING AND PARSING        */
    override fun getNetworkFailResponse(url: String, error: VolleyError, tag: String) {
        // A weather failure only marks that flight and refreshes the list, leaving statusCodeLive
        // untouched. Every other failure publishes its status code.
        if (tag.contains("chatgroup:")) {
            val mergedLogId =
                ITU.getChatGroupIdFromTAG(tag)
            flightData.getOngoingFlightForMergedId(mergedLogId).metarDecodedValue =
                "Metar un-available"
            flightData.updateOngoingList()
        } else {
            statusCodeLive.setValue(getErrorStatusCode(error))
        }
    }

    override fun getNetworkSuccessResponse(tag: String, object_response: String, url: String) {
        // success value
        statusCodeLive.setValue(200)
        when {
            url.contains("AviLeap/flights/ongoing") -> {
                isAutoRefresh.setValue(false)
                val entity = getApplication<Application>().getSharedPreferences(
                    "com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE
                ).getString("entityDetails", "")

                // The parser runs on the thread pool with the refresh time in milliseconds. Its
                // result arrives later in successParsedNew, while the same body is parsed again
                // here on the calling thread to keep the flights array.
                AsyncDepartOngoingParser(
                    this,
                    dateObject.time,
                    url,
                    entity
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, object_response)
                try {
                    jsonArray = JSONObject(object_response).getJSONArray("flights")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // This branch needs an exact match, unlike the contains check above.
            url == "AviLeap/flights/mapviewongoing" -> {
                AsyncParser(this, url).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    object_response
                )
            }

            url.contains("chatgroup:") -> {
                MimeTypeMap.printLargeLog(object_response)
                val mergedLogId =
                    ITU.getChatGroupIdFromTAG(url)
                // The return skips the update if the flight has left the list since the request
                // was sent.
                val ongoingFlight = flightData.getOngoingFlightForMergedId(mergedLogId)
                    ?: return
                ITU.parseWeatherInfo(ongoingFlight, object_response)
                flightData.updateOngoingList()
            }
        }
    }


    val finalGroupList = MediatorLiveData<ArrayList<ChatGroups>>()

    /**
     * AsyncParsed Ongoing LiveData update
     */
    init {
        header["session"] = prefService.getStringValue("AuthCode")
        // The entity stored in preferences selects the version header sent with every flight page.
        if (entityDetails == "GAL") header["version"] = "4"
        else header["version"] = "6"

        // Each source callback ignores its value and calls updateMediatorLiveData, which reads all
        // three sources itself.
        finalGroupList.addSource(
            flightData.getOngoingLiveData()
        ) { ongoingList ->
            updateMediatorLiveData()
        }

        finalGroupList.addSource(
            ptsData.getPtsListLiveData()
        ) { ptsTasks ->
            updateMediatorLiveData()
        }


        finalGroupList.addSource(
            delayCodeData.getDelayLiveData()
        ) { delaycodes ->
            updateMediatorLiveData()
        }
        // The first page is requested as soon as the view model is built.
        refreshList(false)
    }

    fun loadNextPage(): Boolean {
        if (isNextPossible) {
            val ONGOING_URL = getUrlFromParams(
                pageNumber,
                searchingQueryLiveData,
                nightHalt, selectedFlags
            )
            networkManager.Volley_JsonObjectRequest(
                ONGOING_URL,
                header,
                null,
                TAG,
                "AviLeap/flights/ongoing"
            )
            // The counter is incremented after sending, so it always holds the next page to fetch.
            // For example, refreshList sends page 1 and leaves 2, and this call then sends 2 and
            // leaves 3.
            pageNumber++
        }
        return isNextPossible
    }

    fun refreshList(isFromNotification: Boolean?) {
        // Cancelling first keeps responses from the old query out of the list cleared below.
        networkManager.stopNetworkCallsWithTag(TAG)
        statusCodeLive.setValue(200)
        val flightData = this.flightData
        // A null argument leaves the past flag as it was.
        isFromNotification?.let { flightData.setOngoingPast(it) }
        //Flightdata
        flightData.updateOngoingCount(0)
        flightData.clearOngoingList()

        isNextPossible = true
        pageNumber = 1

        var placeId =
            TemporaryData.getInstance().getStringValue("time_zone")
        // A missing zone, or the literal string "null", falls back to Asia/Kolkata.
        if (placeId == "null" || placeId == null) placeId =
            "Asia/Kolkata"
        // TimeZone.setDefault changes the default zone for the whole process, so all later
        // Calendar and date formatting uses it.
        TimeZone.setDefault(TimeZone.getTimeZone(placeId))
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(placeId))
        // The Date is an instant, so its milliseconds do not depend on the zone chosen above.
        dateObject = calendar.time
        val ONGOING_URL = getUrlFromParams(
            pageNumber, searchingQueryLiveData, nightHalt,
            selectedFlags
        )

        networkManager.Volley_JsonObjectRequest(
            ONGOING_URL,
            header,
            null,
            TAG,
            "AviLeap/flights/ongoing"
        )
        pageNumber++
    }

    fun getUrlFromParams(
        pageNumber: Int,
        searchQuery: String,
        nightHalt: Boolean,
        selectedFlags: Set<Int>?
    ): String {
        val columns = getApplication<Application>().resources.getStringArray(R.array.SortingFields)
        val entity = getApplication<Application>().getSharedPreferences(
            "com.andriod.aisats.users", Context.MODE_PRIVATE
        )!!
        val sharedPreferences = getApplication<Application>().getSharedPreferences(
            "com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE
        )
        val entityDetails = sharedPreferences.getString("entityDetails", "")
        val role = entity.getString("role_belongs_to", "")
        val sortingFlavours =
            MimeTypeMap.getCommonParams(
                null, searchQuery, sortingIndex,
                sortOrder, columns, terminal, role, entityDetails, selectedFlags
            )
        var params = sortingFlavours
        // The flag is appended only when true, as "&nightHalt=true".
        if (nightHalt) params += "&nightHalt=" + nightHalt
        // The shared BASE_URL is reassigned on every call, and getMetarInfo builds its URL from
        // whatever value was set last.
        BASE_URL = MathUtils.getURL(entityDetails)
        // For page 2 the result is the base address, then
        // "AviLeap/flights/ongoing?page=2&page_size=18", then the sort and filter params.
        return StringBuilder().append(BASE_URL)
            .append("AviLeap/flights/ongoing?page=").append(pageNumber).append("&page_size=18").append(params)
            .toString()
    }


    /**
     * This diffs merged ids against the current ongoing list, which must already hold a value. For
     * example, current ids {1,2,3} and parsed {2} post [1,3]. Nothing is posted while the current
     * list is empty.
     */
    override fun successParsed(parsedList: ArrayList<*>?, url: String?, tag: String?) {
        val ongoinglist = ArrayList<ChatGroups>()
        for (item in parsedList!!) {
            if (item is ChatGroups) {
                ongoinglist.add(item)
            }
            val mergeList: Set<Int?> = ongoinglist.stream()
                .map { x: ChatGroups -> x.mergedLogId }.collect(
                    Collectors.toSet()
                )

            val list: MutableSet<Int?> = flightData.getOngoingLiveData().value!!.stream()
                .map { x: ChatGroups -> x.mergedLogId }.collect(
                    Collectors.toSet()
                )
            //Diff
            if (!list.isEmpty()) {
                list.removeAll(mergeList)
                ongoingLogIdsLiveData.postValue(ArrayList(list))
            }
        }
    }

    override fun successParsedNew(
        parsedFlights: List<*>?,
        ptsListMap: HashMap<*, *>?,
        alertCountMap: HashMap<*, *>?,
        uniquePtsMap: HashMap<*, *>?,
        alertsMap: HashMap<*, *>?,
        suggestedMap: HashMap<*, *>?,
        lazy_load: String?,
        tag: String?,
        totalFlights: Int,
        extraMap: HashMap<*, *>?,
        taskCountHashmap: HashMap<*, *>?
    ) {
        statusCodeLive.setValue(200)
        var isFlightunavailable = 0
        val flightlist = parsedFlights as ArrayList<ChatGroups>
        val size = flightlist.size
        //Ongoing list
        if (size == 0) {
            val chatGroup = ChatGroups(-1)
            val list = ArrayList<ChatGroups>()
            list.add(chatGroup)
            flightData.addMultipleOngoingFlight(list)
            isFlightunavailable = -1
        } else {
            // The count returned here decides whether the next page is fetched right away.
            isFlightunavailable = flightData.addMultipleOngoingFlight(flightlist)
            //PTS
            ptsData.updateAlertCountMap(alertCountMap as HashMap<Int, Int>)
            ptsData.updateUniquePtsMap(uniquePtsMap as HashMap<Int, Set<String>>)
            ptsData.updatePtsListMap(ptsListMap as HashMap<Int, List<Any>>)
            ptsData.updateAlertsValue(alertsMap as HashMap<Int, List<AlertObj>>)
            ptsData.updateTaskCountMap(taskCountHashmap as HashMap<Int, Int>)
            // temporary data
            tempData.removeKey("SuggestedOngoing")
            tempData.putValue("SuggestedOngoing", suggestedMap as HashMap<Int, List<Any>>)
        }

        // Ongoing
        flightData.updateOngoingCount(totalFlights)
        // A null or empty lazy_load ends paging.
        isNextPossible = lazy_load != null && !lazy_load.isEmpty()

        if (isFlightunavailable != -1) {
            // When addMultipleOngoingFlight returns 0 or 1 and more pages exist, the next page is
            // requested at once.
            if (isFlightunavailable < 2 && isNextPossible)
                loadNextPage()
        }
        // A non-null tag is required. Tags containing editOnBlockFlight also publish this page's
        // flights to logIdsSearched.
        if (tag!!.contains("editOnBlockFlight")) {
            logIdsSearched.setValue(flightlist)
        }
    }

    /**
     * Update Mediator LiveData
     */
    fun updateMediatorLiveData() {
        if (searchingQueryLiveData == null) return
        // Nothing is published until the ongoing list and both PTS maps all hold values.
        if (flightData.getOngoingLiveData().value == null || ptsData.getAlertCountLiveData().value == null || ptsData.getUniquePtsLiveData().value == null)
            return
        val delayCodeList = delayCodeData.delayCodeList

        val ongoingList = flightData.getOngoingLiveData().value
        for (flights in ongoingList!!) {
            if (flights.delay_code_assigned != null) {
                // A flight is written back only when both delay lists are non-empty. The fresh
                // ChatGroups copies its merged id and delay fields into updateDelayOngoingFlight.
                if (flights.delay_code_assigned.size > 0 && flights.delayCode.size > 0) {
                    val chatGroups =
                        ChatGroups(flights.mergedLogId)
                    chatGroups.delay_id_assigned = flights.delay_id_assigned
                    chatGroups.delay_code_assigned = flights.delay_code_assigned
                    chatGroups.delayCode = flights.delayCode
                    flightData.updateDelayOngoingFlight(chatGroups)
                }
            }
        }
        // Republishes the singleton's current list, which includes the delay updates made above.
        finalGroupList.setValue(flightData.getOngoingLiveData().value)
    }

    fun storeDetailsForActivities(mergeId: Int) {
        // The method returns quietly if the flight is gone, and otherwise passes the time of the
        // last refresh with the "ongoing_type" marker.
        val flight = flightData.getOngoingFlightForMergedId(mergeId) ?: return
        val oldDate = dateObject.time
        MimeTypeMap.storeDetailsForActivities(tempData, flight, prefService, oldDate, "ongoing_type")
    }
}
