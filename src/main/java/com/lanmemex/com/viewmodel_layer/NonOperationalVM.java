/*
 * Loads the paged list of non-operational flights and publishes it together with PTS and
 * delay-code data. The constructor builds the request headers and wires `finalGroupList` to three
 * shared singleton sources. It then requests page 1 through `refreshList`. Responses come back
 * through the `I_NetworkResponse` callbacks and are routed by tag. A page response goes to an
 * `AsyncDepartOngoingParser`, whose result in `successParsedNew` appends flights to `FlightData`,
 * refreshes `PtsData` and `TemporaryData`, and decides whether more pages exist. A response whose
 * tag contains "chatgroup:" carries weather for one flight, which is found by the id embedded in
 * the tag.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.util.MimeTypeMap;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_AsyncFlightParser;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.asyncClasses.AsyncDepartOngoingParser;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.modelLayer.DelayCodeData;
import com.lanmemex.com.modelLayer.FlightData;
import com.lanmemex.com.modelLayer.PtsData;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;
import com.ethlo.time.ITU;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.lanmemex.com.util.ByteStreamsKt;

public final class NonOperationalVM extends AndroidViewModel implements I_NetworkResponse, I_AsyncFlightParser
{
    /**
     * Passed as the request group tag on every call, so `refreshList` can cancel this view model's
     * pending requests by it.
     */
    public final String TAG = "NonOperationalVM";
    public final NetworkManager networkManager;
    /**
     * `pageNumber` is the next page to request and is incremented as soon as a request is sent.
     * The sort values default to -1 and are passed unchanged into the URL parameters.
     */
    public int pageNumber =  1, sortOrder = -1, sortingIndex = -1;
    /**
     * Holds a plain string and is set to "" in the constructor. While it is null,
     * `updateMediatorLiveData` publishes nothing.
     */
    public String searchingQueryLiveData, terminal;
    public final MutableLiveData<Integer> statusCodeLive;
    /**
     * Set to the current time by each `refreshList`; its milliseconds go to every parser started
     * afterwards.
     */
    public Date dateObject;
    /**
     * Set true on refresh and recomputed from `nextPage` after each parse. `loadNextPage` sends
     * nothing while it is false.
     */
    public boolean isNextPossible;
    public final HashMap header;
    public final PrefService prefService;
    public final FlightData flightData;
    public final MediatorLiveData<ArrayList<ChatGroups>> finalGroupList;
    public final PtsData ptsData;
    public final TemporaryData tempData;
    public final DelayCodeData delayCodeData;
    /**
     * Parsers started for page responses. The list only shrinks in `refreshList`, which cancels
     * each one with `cancel(false)`, so a running parser is not interrupted.
     */
    private final List<AsyncDepartOngoingParser> runningParsers = new ArrayList<>();

    public NonOperationalVM(Application application)
    {
        super(application);
        // This view model is the response receiver, so every reply arrives in the two
        // `getNetwork...Response` methods below.
        this.networkManager = new NetworkManager(getApplication(), this);

        prefService = PrefService.getInstance(application);
        flightData = FlightData.getInstance();
        ptsData = PtsData.getInstance();
        tempData = TemporaryData.getInstance();
        delayCodeData = DelayCodeData.getInstance();
        PrefService prefService1 = PrefService.getInstance(application);
        SharedPreferences sharedPref = getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE);
        // Falls back to an empty string when no entity is stored.
        String entityCode = sharedPref.getString("entityDetails", "");

        searchingQueryLiveData = "";
        statusCodeLive = new MutableLiveData<>();

        header = new HashMap();
        // The session is read once here and the same header map is reused for every page request.
        header.put("session", prefService1.getStringValue("AuthCode"));

        // Entity "GAL" gets version 4; any other value, including the empty default, gets version
        // 6.
        if(entityCode.equals("GAL"))
            header.put("version", "4");
        else header.put("version", "6");

        finalGroupList = new MediatorLiveData<>();
        // All three sources run the same recompute; the emitted values are ignored and re-read
        // from the singletons.
        finalGroupList.addSource(flightData.getNonOperationalLiveData(), chatGroups -> updateMediatorLiveData());
        finalGroupList.addSource(ptsData.getPtsListLiveData(), ptsList -> updateMediatorLiveData());
        finalGroupList.addSource(delayCodeData.getDelayLiveData(), delayCodeList -> updateMediatorLiveData());

        // Must stay last, because `refreshList` uses the network manager, status LiveData,
        // singletons and header set above.
        refreshList();
    }

    @Override
    public void getNetworkFailResponse(String url, VolleyError error, String tag)
    {
        // The flight id is taken out of the tag by `ITU.getChatGroupIdFromTAG`.
        if (tag.contains("chatgroup:"))
        {
            int flightId = ITU.getChatGroupIdFromTAG(tag);

            ChatGroups chatGroupObject = flightData.getNonOperationalFlightForMergedId(flightId);
            // The flight may no longer be in the list after a refresh; then there is nothing to
            // mark.
            if(chatGroupObject == null) return;
            chatGroupObject.metarDecodedValue = "Metar un-available";
            // Called after the object is changed in place.
            flightData.updateNonOperationalList();
        }
        else statusCodeLive.setValue(ByteStreamsKt.getErrorStatusCode(error));
    }

    @Override
    public void getNetworkSuccessResponse(String url, String flightData, String tag)
    {
        // Status 200 is published for every success, weather replies included.
        statusCodeLive.setValue(200);
        SharedPreferences sharedPref = getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE);
        String entityCode = sharedPref.getString("entityDetails", "");

        // The page body is parsed on the thread-pool executor, using the refresh time and entity
        // code; the parser reports back through `successParsedNew`.
        if("AviLeap/flights/ongoing".equals(tag))
        {
            AsyncDepartOngoingParser async = new AsyncDepartOngoingParser(this, dateObject.getTime(), tag, entityCode);
            runningParsers.add(async);
            async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, flightData);
        }
        else if (tag.contains("chatgroup:"))
        {
            MimeTypeMap.printLargeLog(flightData);
            int flightId = ITU.getChatGroupIdFromTAG(tag);
            // `this.` is needed because the `flightData` parameter, the response body, shadows the
            // field.
            ChatGroups chatGroupObject = this.flightData.getNonOperationalFlightForMergedId(flightId);

            if(chatGroupObject == null) return;
            ITU.parseWeatherInfo(chatGroupObject, flightData);
            this.flightData.updateNonOperationalList();
        }
    }

    /**
     * For example, page 3 yields "...ongoing?non_operational_flights=true&page=3&page_size=18"
     * followed by the `getCommonParams` suffix.
     */
    public String getUrlFromParams(int pageNumber, String searchingQueryLiveData)
    {
        String[] lookupFields = getApplication().getResources().getStringArray(R.array.SortingFields);
        SharedPreferences sharedPref = getApplication().getSharedPreferences("com.andriod.aisats.users", Context.MODE_PRIVATE);
        SharedPreferences sharedPref1 = getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE);
        String entityCode = sharedPref1.getString("entityDetails", "");

        String roleBelongsTo = sharedPref.getString("role_belongs_to", "");
        // Search text, sort index and order, sort field names from resources, terminal, user role
        // and entity code all feed the suffix; two arguments are null.
        String params = MimeTypeMap.getCommonParams(null, searchingQueryLiveData, sortingIndex, sortOrder, lookupFields, terminal, roleBelongsTo, entityCode, null);

        return ImageSourceKt.BASE_URL + "AviLeap/flights/ongoing?non_operational_flights=true" + "&page=" + pageNumber + "&page_size=18" + params;
    }

    /**
     * The returned value is `isNextPossible` as it was on entry, so it says whether a request was
     * sent.
     */
    public boolean loadNextPage()
    {
        if(isNextPossible)
        {
            String urlGet = getUrlFromParams(pageNumber, searchingQueryLiveData);
            networkManager.Volley_JsonObjectRequest(urlGet, header, null, TAG, "AviLeap/flights/ongoing");
            // The page advances when the request is sent, not when it answers, so two quick calls
            // ask for two consecutive pages.
            pageNumber++;
        }
        return isNextPossible;
    }

    public void refreshList()
    {
        // Stop the pending network calls of this view model
        networkManager.stopNetworkCallsWithTag(TAG);
        // Pending requests and parsers are stopped before the list is cleared, so their results
        // are not meant to be appended to the fresh list.
        for (AsyncDepartOngoingParser parser : runningParsers) parser.cancel(false);
        runningParsers.clear();

        statusCodeLive.setValue(200);
        pageNumber = 1;
        dateObject = Calendar.getInstance().getTime();
        isNextPossible = true;
        flightData.updateNonOperationalCount(0);
        // Count and list are reset before page 1 is requested.
        flightData.clearNonOperationalList();
        String urlGet = getUrlFromParams(pageNumber, searchingQueryLiveData);

        networkManager.Volley_JsonObjectRequest(urlGet, header, null, TAG, "AviLeap/flights/ongoing");
        // After this, `pageNumber` is 2, so the next `loadNextPage` requests page 2.
        pageNumber++;
    }

    @Override
    public void successParsedNew(List  mergedIdList, HashMap  ptsListMap, HashMap alertCountMap, HashMap uniquePtsMap, HashMap alertsMap, HashMap suggestedNonOperationalMap, String nextPage, String nextActivity, int allNonOperationalCount, HashMap nonOperationalDelayCodesStatus_NEW, HashMap taskCountMap)
    {
        statusCodeLive.setValue(200);

        ArrayList  nonOperationalFlightList = (ArrayList ) mergedIdList;
        int addAtIndex = -1;

        // An empty page adds a single `ChatGroups` with id -1. The PTS and suggestion maps are
        // left untouched, and `addAtIndex` stays -1, so no further page is loaded automatically.
        if(nonOperationalFlightList.size() == 0)
        {
            ChatGroups emptyObject = new ChatGroups(-1);
            ArrayList  dummyList = new ArrayList ();

            dummyList.add(emptyObject);
            flightData.addMultipleNonOperationalFlights(dummyList);
        }
        else
        {
            // The index returned here decides below whether another page is fetched at once.
            addAtIndex = flightData.addMultipleNonOperationalFlights(nonOperationalFlightList);

            ptsData.updateAlertCountMap(alertCountMap);
            ptsData.updateUniquePtsMap(uniquePtsMap);
            ptsData.updatePtsListMap(ptsListMap);
            ptsData.updateAlertsValue(alertsMap);
            ptsData.updateTaskCountMap(taskCountMap);

            // The key is removed, then set again, so the previous page's suggestion map is
            // replaced.
            tempData.removeKey("suggested_non_operational");
            tempData.putValue("suggested_non_operational", suggestedNonOperationalMap);
        }

        // The total count is updated in both branches.
        flightData.updateNonOperationalCount(allNonOperationalCount);

        // Any non-empty `nextPage` string means more pages exist.
        if(nextPage != null && !nextPage.isEmpty()) isNextPossible = true;
        else isNextPossible = false;

        // An index of 0 or 1 with more pages left loads the next page immediately. For example,
        // index 1 with `nextPage` "2" triggers a load, while index 5 does not.
        if(addAtIndex != -1 && addAtIndex < 2 && isNextPossible) loadNextPage();
    }

    public void updateMediatorLiveData()
    {
        // Also runs for every source change registered in the constructor.
        if(searchingQueryLiveData == null) return;

        List<ChatGroups> groupList = (List<ChatGroups>) flightData.getNonOperationalLiveData().getValue();
        HashMap uniquePtsMap = (HashMap) ptsData.getUniquePtsLiveData().getValue();

        // Both the flight list and the unique PTS map must already be published; the map is
        // otherwise unused here.
        if(groupList == null || uniquePtsMap == null) return;

        // The returned value is not used.
        delayCodeData.getDelayCodeList();

        // Updating the delay status of all the group list
        for (ChatGroups group : groupList)
        {
            // Only groups with non-empty `delay_code_assigned` and `delayCode` are copied. The
            // copy holds the merged id and the three delay fields and is passed to
            // `updateDelayNonOperationalFlight`.
            if(group.delay_code_assigned != null && group.delay_code_assigned.size() > 0 && group.delayCode.size() > 0)
            {
                ChatGroups chatGroup = new ChatGroups(group.mergedLogId);
                chatGroup.delay_id_assigned = group.delay_id_assigned;
                chatGroup.delay_code_assigned = group.delay_code_assigned;
                chatGroup.delayCode = group.delayCode;
                // Update the live data list
                flightData.updateDelayNonOperationalFlight(chatGroup);
            }
        }

        // The list is re-read from `FlightData`, so the delay updates made above are included.
        finalGroupList.setValue(flightData.getNonOperationalLiveData().getValue());
    }
}
