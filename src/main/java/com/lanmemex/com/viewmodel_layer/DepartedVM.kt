/*
 * Loads the departed-flights list page by page from the server and exposes it, merged with delay
 * codes, as finalGroupList. Each request carries a session and version header built once in init,
 * and init starts a load for the current day. A successful response goes to a background
 * AsyncDepartOngoingParser and is also kept as a raw flights array; the parser calls back into
 * successParsedNew, which fills the shared FlightData, PtsData and TemporaryData singletons and
 * may chain the next page. pageNumber, isNextPossible, dateObject and dateLiveData are shared
 * across calls, so refreshList or getDataForDate must run before loadNextPage.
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

import coil3.util.MimeTypeMap

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_AsyncFlightParser
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.asyncClasses.AsyncDepartOngoingParser
import com.lanmemex.com.customObjects.AlertObj
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.modelLayer.DelayCodeData
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.modelLayer.PtsData
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.NetworkManager

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone

import com.lanmemex.com.util.getErrorStatusCode

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DepartedVM(application: Application) : AndroidViewModel(application), I_NetworkResponse,
    I_AsyncFlightParser {
    val TAG = "DepartedVM"
    /**
     * sortOrder and sortingIndex start at -1 and are passed unchanged into
     * MimeTypeMap.getCommonParams for every request URL.
     */
    var sortOrder = -1
    var sortingIndex = -1
    /**
     * Next page to request; each request method increments it after sending, so after the first
     * page it holds 2.
     */
    private var pageNumber = 1
    /**
     * Cleared by successParsedNew when the parser reports no non-empty url, which stops
     * loadNextPage from requesting more.
     */
    private var isNextPossible = true
    var selectedFlags: MutableSet<Int> = HashSet()
    val flightData: FlightData
    val ptsData: PtsData
    private val prefService: PrefService
    private val networkManager: NetworkManager
    val dateLiveData: MutableLiveData<String>
    var terminal: String? = null
    private val tempData: TemporaryData
    private val delayCodeData: DelayCodeData
    /**
     * Raw "flights" array from the last successful departed response; getDelayBundle searches it,
     * and it stays null until a response arrives.
     */
    private var jsonArray: JSONArray? = null
    val entityDetails: String
    /**
     * A plain string despite its name; updateMediatorLiveData does nothing while it is null.
     */
    var searchingQueryLiveData: String? = ""
    val statusCodeLive: MutableLiveData<Int>
    var dateObject: Date? = null
    /**
     * Sent with every request: "session" from the stored AuthCode and "version" chosen from
     * entityDetails.
     */
    private val header: HashMap<String, String>
    val finalGroupList: MediatorLiveData<List<ChatGroups>>

    init {
        val sharedPref1 =
            application.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)
        flightData = FlightData.getInstance()
        ptsData = PtsData.getInstance()
        prefService = PrefService.getInstance(application)
        networkManager = NetworkManager(application,this)
        dateLiveData = MutableLiveData()
        tempData = TemporaryData.getInstance()
        delayCodeData = DelayCodeData.getInstance()
        entityDetails = sharedPref1.getString("entityDetails", "")!!
        statusCodeLive = MutableLiveData()
        header = HashMap()
        val sessionCode = prefService.getStringValue("AuthCode")
        header["session"] = sessionCode
        // The "GAL" entity gets version 2; every other value, including an empty one, gets version
        // 4.
        if(entityDetails == "GAL")
            header["version"] = "2"
        else
            header["version"] = "4"
        finalGroupList = MediatorLiveData()
        // A change in any of the three sources reruns the same merge into finalGroupList.
        finalGroupList.addSource(delayCodeData.delayLiveData) { updateMediatorLiveData() }
        finalGroupList.addSource(flightData.departedLiveData) { updateMediatorLiveData() }
        finalGroupList.addSource(ptsData.ptsListLiveData) { updateMediatorLiveData() }


        // Runs after the mediator is wired, so the first page starts loading as soon as the
        // ViewModel is created; setValue calls inside require the main thread.
        refreshList()
    }

    companion object {
        // True when the given date lies on a day before today.
        @JvmStatic
        fun isCurrentDataPast(date: Date): Boolean {
            // Both dates are formatted to yyyy-MM-dd and parsed back, which drops the time of day,
            // so an earlier time today returns false and only a strictly earlier calendar day
            // returns true.
            val time = Calendar.getInstance().time
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val today = format.format(time)
            val selected = format.format(date)
            return try {
                val selectedDate = format.parse(selected)
                format.parse(today)!!.after(selectedDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }
    }

    fun getDataForDate(departTime: Long) {
        val date = Date(departTime)
        // Today or a future day ignores departTime and reloads the current list through
        // refreshList.
        if (!isCurrentDataPast(date)) {
            refreshList()
        }
        else{
            // Past days are requested from midnight of that day; dateObject keeps the exact time
            // for the parser and storeDetailsForActivities.
            val postParamToServer = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.US).format(date)
            dateObject = Date(departTime)
            val fileNamesdf = SimpleDateFormat("dd MMM, yyyy", Locale.US)
            val FILENAME = fileNamesdf.format(date)
            dateLiveData.setValue(FILENAME)
            // Cancelling requests tagged with TAG keeps late pages of the previous date from being
            // mixed into the cleared list.
            networkManager.stopNetworkCallsWithTag(TAG)
            flightData.setDepartedPast(true)
            flightData!!.updateDepartedCount(0)
            flightData!!.clearDepartedList()
            isNextPossible = true
            pageNumber = 1
            val urls = getUrlFromParams(pageNumber,postParamToServer,searchingQueryLiveData,selectedFlags)
            networkManager.Volley_JsonObjectRequest(urls, header, null, TAG, "AviLeap/flights/departed")
            // Leaves pageNumber at 2 so loadNextPage continues from the second page.
            ++pageNumber
        }
    }
    /**
     * Linear search of jsonArray for the entry whose "logid" matches; if none matches, or a
     * JSONException occurs first, an empty JSONObject is returned. jsonArray must have been set by
     * a prior successful response.
     */
    fun getDelayBundle(departFlightId: Int): JSONObject {
        var delayObject: JSONObject? = JSONObject()
        try {
            for (index in 0 until (jsonArray as JSONArray).length()) {
                val jsonObject = jsonArray?.getJSONObject(index)
                val flightId: Int? = jsonObject?.getInt("logid")
                if (departFlightId == flightId!!) {
                    delayObject = jsonObject.getJSONObject("delay")
                    break
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return delayObject!!
    }

    override fun getNetworkFailResponse(url: String?, error: VolleyError, flag: String?) {
        // Failures only publish a status code derived from the VolleyError; paging state is left
        // unchanged.
        statusCodeLive.setValue(getErrorStatusCode(error))
    }

    override fun getNetworkSuccessResponse(url: String?, result: String?, flag: String?) {
        // 200 is published for every successful response, whatever its flag.
        statusCodeLive.setValue(200)
        try {
            if ("AviLeap/flights/departed" == flag) {
                val sharedPref1 = getApplication<Application>().getSharedPreferences(
                    "com.andriod.aisats.avileap.entityDetails",
                    Context.MODE_PRIVATE
                )
                val entityDetails = sharedPref1.getString("entityDetails", "")
                // The parser needs dateObject, which refreshList or getDataForDate always set
                // before sending; its result returns through successParsedNew.
                val paseNewtask = AsyncDepartOngoingParser(this, dateObject!!.time, flag,entityDetails)
                paseNewtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result)
                try {
                    // Parsed here on the calling thread as well, separately from the async parser,
                    // so getDelayBundle can read delay objects by logid.
                    jsonArray = JSONObject(result!!).getJSONArray("flights")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun successParsedNew(
        chatLists: List<*>?,
        ptsListMap: HashMap<*, *>?,
        almMap: HashMap<*, *>?,
        uPTSNames: HashMap<*, *>?,
        alertsMap2: HashMap<*, *>?,
        SuggestedGoalsMap: HashMap<*, *>?,
        url: String?,
        flag: String?,
        count: Int,
        suggestionmatrixMap: HashMap<*, *>?,
        taskCountMap: HashMap<*, *>?
    ) {
        statusCodeLive.setValue(200)
        val breaker: Int
        // An empty page adds a single ChatGroups(-1) placeholder and sets breaker to -1, so no
        // further page is chained and the PTS and suggestion maps are left untouched.
        if ((chatLists as ArrayList<ChatGroups>).size == 0) {
            val temp = ChatGroups(-1)
            val tempList = ArrayList<ChatGroups>()
            tempList.add(temp)
            flightData!!.addMultipleDepartedFlight(tempList)
            breaker = -1
        } else {
            // breaker is the value addMultipleDepartedFlight returns; when it is below 2 and more
            // pages exist, the next page is fetched at once, e.g. a return of 1 triggers
            // loadNextPage.
            breaker = flightData!!.addMultipleDepartedFlight(chatLists)
            ptsData!!.updateAlertCountMap(almMap as HashMap<Int, Int>)
            ptsData.updateUniquePtsMap(uPTSNames as HashMap<Int, Set<String>>)
            ptsData.updatePtsListMap(ptsListMap as HashMap<Int, List<Any>>)
            ptsData.updateAlertsValue(alertsMap2 as HashMap<Int, List<AlertObj>>)
            ptsData.updateTaskCountMap(taskCountMap as HashMap<Int, Int>)
            // The previous suggestion map is removed before the new one is stored under the same
            // key.
            tempData!!.removeKey("SuggestedDeparted")
            tempData.putValue("SuggestedDeparted", SuggestedGoalsMap as HashMap<Int, List<Any>>)
        }
        flightData!!.updateDepartedCount(count)
        // A null or empty url ends paging; any other value keeps it enabled.
        isNextPossible = url != null && !url.isEmpty()
        if (breaker != -1) {
            if (breaker < 2 && isNextPossible) loadNextPage()
        }
    }

    fun getUrlFromParams(page:Int,date:String?,searchingString:String?, selectedListToBeShown: Set<Int>): String {
        val sortingArray = getApplication<Application>().resources.getStringArray(R.array.SortingFields)
        val sharedPref = getApplication<Application>().getSharedPreferences("com.andriod.aisats.users", Context.MODE_PRIVATE)
        val sharedPref1 = getApplication<Application>().getSharedPreferences(
            "com.andriod.aisats.avileap.entityDetails",
            Context.MODE_PRIVATE
        )
        val entityDetails = sharedPref1.getString("entityDetails", "")
        val loggedInUserRole = sharedPref.getString("role_belongs_to", "")
        val commonParams = MimeTypeMap.getCommonParams(date, searchingString, sortingIndex, sortOrder, sortingArray, terminal, loggedInUserRole, entityDetails,selectedListToBeShown)
        // Page size is fixed at 18; for page 2 the URL is the entity's base, then
        // "AviLeap/flights/departed?page=2&page_size=18", then the common params. A null date
        // means the current day.
        return MathUtils.getURL(entityDetails) + "AviLeap/flights/departed?page="+page+"&page_size=18"+commonParams
    }

    fun loadNextPage():Boolean {
        if (isNextPossible) {
            var date = TemporaryData.getInstance().getStringValue("time_zone")
            // A missing zone, or the literal text "null", falls back to Asia/Kolkata.
            if (date == "null" || date == null) date = "Asia/Kolkata"
            // Changes the default time zone for the whole process, which affects date formatting
            // elsewhere in the app.
            TimeZone.setDefault(TimeZone.getTimeZone(date))
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(date))
            val currentTime = calendar.time
            val fileNamesdf = SimpleDateFormat("dd MMM, yyyy", Locale.US)
            val currentDate = fileNamesdf.format(currentTime)
            // If the shown label is today's date, no date parameter is sent, as in refreshList;
            // otherwise the "dd MMM, yyyy" label is parsed back into a "yyyy-MM-dd 00:00:00"
            // parameter.
            if (currentDate == dateLiveData.value) {
                val url = getUrlFromParams(pageNumber,null,searchingQueryLiveData,selectedFlags)
                networkManager.Volley_JsonObjectRequest(url, header, null, TAG, "AviLeap/flights/departed")
            } else {
                try {
                    val sdf1 = SimpleDateFormat("dd MMM, yyyy", Locale.US)
                    val date1 = sdf1.parse(dateLiveData.value!!)
                    val postParamToServer = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.US).format(date1!!)
                    val url = getUrlFromParams(pageNumber,postParamToServer,searchingQueryLiveData,selectedFlags)
                    networkManager.Volley_JsonObjectRequest(url, header, null, TAG, "AviLeap/flights/departed")
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // Incremented even when parsing the label failed and no request was sent.
            ++pageNumber
        }
        // Returns the flag as it stood before the call, telling the caller whether a page was
        // attempted.
        return isNextPossible
    }

    fun refreshList() {
        networkManager.stopNetworkCallsWithTag(TAG)
        // Both past flags are cleared so the list is treated as the current day.
        flightData!!.past = false
        statusCodeLive.setValue(200)
        flightData!!.setDepartedPast(false)
        flightData!!.updateDepartedCount(0)
        flightData!!.clearDepartedList()
        isNextPossible = true
        pageNumber = 1
        // dateObject and the displayed label both come from the entity's time zone, so
        // loadNextPage later compares against this label.
        dateObject = MathUtils.dateForTimeZone(entityDetails)
        val currentDate = MathUtils.dateForTimeZone(entityDetails)
        val formatter = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val FILENAME = formatter.format(currentDate)
        dateLiveData.setValue(FILENAME)
        val url = getUrlFromParams(pageNumber,null,searchingQueryLiveData,selectedFlags)
        networkManager.Volley_JsonObjectRequest(url, header, null, TAG, "AviLeap/flights/departed")
        ++pageNumber
    }
    fun storeDetailsForActivities(flightIndex: Int) {
        // Returns without doing anything when no departed flight has this merged id.
        val groups = flightData!!.getDepartFlightForMergedId(flightIndex) ?: return
        // dateObject is always set by refreshList in init, so it is non-null here.
        val departedTime = dateObject!!.time

        MimeTypeMap.storeDetailsForActivities(tempData,groups, prefService, departedTime, "departed_type")
    }

    fun updateMediatorLiveData() {
        if (searchingQueryLiveData != null) {
            if (flightData.departedLiveData.value != null) {
                // The merge waits until alert counts and unique PTS names have arrived, even
                // though a ptsListLiveData change also triggers it.
                if (ptsData.alertCountLiveData.value != null && ptsData.uniquePtsLiveData.value != null) {
                        delayCodeData.delayCodeList
                        for (depart in flightData.departedLiveData.value!!) {
                            val delayArray = depart.delay_code_assigned
                            // Only flights with both a non-empty delay_code_assigned and a
                            // non-empty delayCode are copied into a new ChatGroups keyed by
                            // mergedLogId and written back through updateDelayDepartFlight.
                            if (delayArray != null && delayArray.size > 0 && depart.delayCode.size > 0){
                                val temp = ChatGroups(depart.mergedLogId)
                                temp.delay_id_assigned = depart.delay_id_assigned
                                temp.delayCode = depart.delayCode
                                temp.delay_code_assigned = depart.delay_code_assigned
                                flightData.updateDelayDepartFlight(temp)
                            }
                        }
                        // Publishes the departed list as read after the delay updates above.
                        finalGroupList.setValue(flightData.departedLiveData.value)
                }
            }
        }
    }
}
