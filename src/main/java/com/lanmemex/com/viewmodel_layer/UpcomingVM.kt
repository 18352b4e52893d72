/*
 * Fetches pages of upcoming flights from the server and feeds them into the shared FlightData
 * store, while tracking paging and error status for the UI. callUpcomingAPI builds the request URL
 * from the current filter and sort fields, sends it through NetworkManager and advances
 * pageNumber. The success callback hands the JSON to AsyncUpcomingParser, whose successParsed
 * callback appends the flights, updates the count and decides whether another page exists.
 * Responses whose tag contains "chatgroup:" carry weather text for one flight, which is written
 * onto the matching model. refreshList cancels pending calls and restarts from page 1.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle

import com.lanmemex.com.customObjects.Quirks
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL
import coil3.util.MimeTypeMap

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.asyncClasses.AsyncUpcomingParser
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.NetworkManager
import com.ethlo.time.ITU
import com.lanmemex.com.customObjects.PageInfo
import com.lanmemex.com.customObjects.GmsRpc

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

import com.lanmemex.com.util.getErrorStatusCode

class UpcomingVM(application: Application) : AndroidViewModel(application), I_NetworkResponse,
    I_AsyncFlightParser_new {

    val TAG = "UpcomingVM"

    /**
     * Passed unchanged to MimeTypeMap.getCommonParams together with sortingIndex and the
     * SortingFields array, with -1 as the starting value.
     */
    var sortOrder = -1
    var sortingIndex = -1
    var terminal: String? = null
    /**
     * Sent as the minutes query parameter of every upcoming request.
     */
    var min = "0"
    var selectedFlags = mutableSetOf<Int>()

    // page variables
    private val pageSize = 18
    /**
     * Next page to request; it is incremented as soon as a request is sent, not when its response
     * arrives.
     */
    var pageNumber = 1
    var isNextPossible = true // check if more data is present in API response

    private val pref: SharedPreferences
    val entityDetails: String?

    val networkManager: NetworkManager
    val flightData: FlightData

    var searchingQueryLiveData = ""

    val statusCodeLive = MutableLiveData<Int>()

    /**
     * Built once in init, so the session value is the AuthCode stored when this view model was
     * created.
     */
    private val header: HashMap<String, String?>

    init {
        pref = application.getSharedPreferences(
            "com.andriod.aisats.users",
            0
        )
        val entityPref = application.getSharedPreferences(
            "com.andriod.aisats.avileap.entityDetails",
            0
        )
        // Falls back to an empty string when no entity details have been saved.
        entityDetails = entityPref.getString("entityDetails", "")

        // Passing this routes every response to getNetworkSuccessResponse or
        // getNetworkFailResponse below.
        networkManager = NetworkManager(application, this)

        val ad = PrefService.getInstance(application)
        flightData = FlightData.getInstance()

        // Starts at 200 so observers see a success state before any request has finished.
        statusCodeLive.value = 200

        header = HashMap()
        header["session"] = ad.getStringValue("AuthCode")
        header["version"] = "2"
    }

    fun callUpcomingAPI() {

        val keys = getApplication<Application>().resources.getStringArray(R.array.SortingFields)
        val body = pref.getString("role_belongs_to", "")
        val postfixForFilter: String = MimeTypeMap.getCommonParams(
            null,
            searchingQueryLiveData,
            sortingIndex,
            sortOrder,
            keys,
            terminal,
            body,
            entityDetails,
            selectedFlags
        )

        // With min "0" and pageNumber 1 this gives BASE_URL + "AviLeap/flights/upcoming?minutes=0"
        // + the filter postfix + "&page=1&page_size=18".
        val urlx: String = BASE_URL + "AviLeap/flights/upcoming?minutes=" + min +
                postfixForFilter + "&page=" + pageNumber + "&page_size=" + pageSize


        // The TAG lets refreshList cancel this call, and the last argument is returned as
        // tagForApi so the success handler can recognise an upcoming-list response.
        networkManager.Volley_JsonObjectRequest(urlx, header, null, TAG, "AviLeap/flights/upcoming")

        pageNumber++
    }

    /**
     * Clears the stored list and count before asking for page 1, so the new first page is not
     * appended to rows from an earlier search.
     */
    fun refreshList() {

        networkManager.stopNetworkCallsWithTag(TAG)
        searchingQueryLiveData = ""
        networkManager.stopNetworkCallsWithTag(TAG)

        flightData.clearUpcomingList()

        statusCodeLive.value = 200

        flightData.updateUpcomingCount(0)

        pageNumber = 1

        callUpcomingAPI()
    }

    /**
     * Returns null when no flight with this merged id is in the upcoming list; otherwise copies
     * its fields into a Bundle.
     */
    fun getEditingBundle(mergedId: Int): Bundle? {
        val model = flightData.getUpcomingFlightForMergedId(mergedId) ?: return null
        val bundle = Bundle()
        // Arrival "X1" and departure "X2" give "X1 - X2".
        bundle.putString(
            "flightName",
            model.flightNameArrival + "" + " - " + model.flightNameDeparture
        )
        bundle.putString("flightnoarr", model.flightNameArrival)
        bundle.putString("flightnodep", model.flightNameDeparture)
        bundle.putString("fromIata", model.flightSource)
        bundle.putString("toIata", model.flightDestination)
        bundle.putString("body", model.bodyType)

        bundle.putString("STA", model.staFull)
        bundle.putString("STD", model.stdFull)
        bundle.putString("ETA", model.etaFull)
        bundle.putString("ETD", model.etdFull)
        bundle.putString("Belt", model.belt)
        bundle.putString("Gate", model.gate)
        bundle.putString(
            "RegNo",
            model.regidValue
        )
        bundle.putString("aircraftType", model.aircraftType)
        bundle.putString("airline", model.airline)
        bundle.putString("flightType", model.flightType)

        bundle.putInt("arrivalId", model.arrivalId)
        val depId = model.departure_id
        // When departure_id is null the "depId" key is left out of the bundle rather than stored
        // as 0.
        if (depId !=null)
        bundle.putInt("depId", model.departure_id?.toInt()?: 0)
        bundle.putInt("routingkey", model.gmrpk)
        bundle.putInt("mergedid", model.mergedLogId)
        bundle.putString(
            "bay",
            model.bay
        )
        return bundle
    }

    override fun getNetworkFailResponse(tag: String, failResponse: VolleyError, tagForApi: String) {

        // A failed weather call only marks that one flight's metar as unavailable; any other
        // failure is turned into an error code for statusCodeLive.
        if (tagForApi.contains("chatgroup:")) {

            val groupId = ITU.getChatGroupIdFromTAG(tagForApi)
            // Returns quietly if the flight is no longer in the upcoming list.
            val model = flightData.getUpcomingFlightForMergedId(groupId) ?: return
            model.metarDecodedValue = "Metar un-available"
            flightData.updateUpcomingList()
        } else {
            statusCodeLive.value = getErrorStatusCode(failResponse)
        }
    }

    override fun getNetworkSuccessResponse(tag: String, successResponse: String, tagForApi: String)
    {
        statusCodeLive.value = 200

        // Parsing runs on the thread pool, and its result arrives later through successParsed.
        if (("AviLeap/flights/upcoming" == tagForApi))
            AsyncUpcomingParser(this)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, successResponse)


        if (tagForApi.contains("chatgroup:")) {

            MimeTypeMap.printLargeLog(successResponse)

            val groupId = ITU.getChatGroupIdFromTAG(tagForApi)
            val model = flightData.getUpcomingFlightForMergedId(groupId) ?: return
            ITU.parseWeatherInfo(model, successResponse)
            flightData.updateUpcomingList()
        }
    }

    /**
     * Appends one parsed page to FlightData, updates the total count and may request the next page
     * at once.
     */
    override fun successParsed(modelBuilder: GmsRpc, paginationBuilder: PageInfo, parsingTag: String) {
        val listOfModelData = (modelBuilder.metadata as Quirks).mQuirks

        var firstIndexHighlighted = -1
        val size = listOfModelData.size
        // An empty page still adds one ChatGroups entry built with -1, so the list receives a row
        // for it.
        if (size == 0) {
            // placeholder entry for an empty page
            val model2 = ChatGroups(firstIndexHighlighted)
            val listOfFlightModel: MutableList<ChatGroups?> = ArrayList()
            listOfFlightModel.add(model2)
            flightData.addMultipleUpcomingFlight(listOfFlightModel)
        } else {
            // The returned index is kept for the auto-fetch check below.
            firstIndexHighlighted = flightData.addMultipleUpcomingFlight(listOfModelData as List<ChatGroups>)
        }

        flightData.updateUpcomingCount(paginationBuilder.position)

        // more pages exist while the pagination info is non-blank
        val xmlOutside = paginationBuilder.info?.trim { it <= ' ' }

        isNextPossible = !xmlOutside.isNullOrEmpty()

        // An index of 0 or 1 with more pages available triggers the next request immediately; an
        // empty page leaves the index at -1 and never does.
        if (firstIndexHighlighted != -1 &&
            firstIndexHighlighted < 2 && isNextPossible && isNextPossible) {
            callUpcomingAPI()
        }
    }

    companion object {

        /**
         * Returns the whole minutes left until the next local midnight in the stored time zone,
         * using "Asia/Kolkata" when the stored value is null or the text "null"; at 22:30 local
         * time this gives "90".
         */
        @JvmStatic
        fun getTodayTime(): String {
            val data = TemporaryData.getInstance()
            val value = data.getStringValue("time_zone")
            val timeZone = if (value == null || value == "null") "Asia/Kolkata" else value

            val cal = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
            val change = Calendar.getInstance(TimeZone.getTimeZone(timeZone))

            change.add(Calendar.DAY_OF_MONTH, 1)
            change.set(Calendar.MINUTE, 0)
            change.set(Calendar.HOUR_OF_DAY, 0)
            change.set(Calendar.SECOND, 0)
            change.set(Calendar.MILLISECOND, 0)
            return ((change.timeInMillis - cal.timeInMillis) / 60000).toString()
        }
    }
}
