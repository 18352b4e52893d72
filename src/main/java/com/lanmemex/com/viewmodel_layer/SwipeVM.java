/*
 * Drives the swipe actions screen for one flight, identified by the "mergerLogId" value read from
 * `PrefService` and `TemporaryData`. The constructor requests the allowed swipes. Their response
 * builds `SwipeItem` objects and then calls `refresh`, which fetches the activities already
 * recorded for the flight and writes their start and end times onto the items whose code matches.
 * A 400 from an activity POST whose body contains "Already" shows a toast and refreshes.
 * `finalChatGroup` merges the flight's group data with alert, unique-PTS and task-count maps
 * through `MimeTypeMap.updateChatGroup`. `FLIGHT_TYPE` records which flight list holds the flight.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.graphics.Color;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.util.MimeTypeMap;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.customObjects.SwipeItem;
import com.lanmemex.com.helperClasses.ApplicationColors;
import com.lanmemex.com.modelLayer.FlightData;
import com.lanmemex.com.modelLayer.PtsData;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;
import com.ethlo.time.ITU;
import com.lanmemex.com.customObjects.PageInfo;
import com.lanmemex.com.customObjects.GmsRpc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lanmemex.com.util.ByteStreamsKt;
import com.lanmemex.com.util.CharsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SwipeVM extends AndroidViewModel implements I_NetworkResponse, I_AsyncFlightParser_new
{
    public final String TAG = "SwipeVM";
    public final NetworkManager networkManager;
    public final TemporaryData tempData;
    public final FlightData flightData;
    public final PtsData ptsData;
    /**
     * This list is replaced as a whole on each allowed-swipes response. Activity responses change
     * its items in place, and `getPtsCode` indexes into it.
     */
    public ArrayList swipeItemList;
    /**
     * Remains null when the flight is in none of the three lists checked in the constructor.
     */
    public String FLIGHT_TYPE;
    public final PrefService prefService;

    public final Observer groupObserver;
    public final Observer ptsObserver;
    /**
     * True while the activity request is pending; set false on its response and on any failure.
     */
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData swipeLiveData;
    public final MutableLiveData statusCodeLiveData;
    /**
     * Only set for the "Action Already Performed" case.
     */
    public final MutableLiveData errorToastLiveData;
    public final MediatorLiveData finalChatGroup;

    public SwipeVM(Application application) {
        super(application);
        this.networkManager = new NetworkManager(getApplication(), this);
        swipeItemList = new ArrayList ();

        swipeLiveData = new MutableLiveData();
        loadingLiveData = new MutableLiveData();
        statusCodeLiveData = new MutableLiveData();
        // Starts as loading, with the empty list and status 200.
        loadingLiveData.setValue(true);
        swipeLiveData.setValue(swipeItemList);
        statusCodeLiveData.setValue(200);
        errorToastLiveData = new MutableLiveData();

        prefService = PrefService.getInstance(getApplication());
        ptsData = PtsData.getInstance();
        tempData = TemporaryData.getInstance();
        flightData = FlightData.getInstance();
        finalChatGroup = new MediatorLiveData();

        // Ignores the value it is given and recomputes from the current group list, alert counts,
        // unique PTS and task counts.
        groupObserver = values -> finalChatGroup.setValue(MimeTypeMap.updateChatGroup((List) flightData.getLiveDataForMergedId(prefService.getIntValue("mergerLogId")).getValue(), (HashMap) ptsData.getAlertCountLiveData().getValue(), (HashMap) ptsData.getUniquePtsLiveData().getValue(), prefService.getIntValue("mergerLogId"), (HashMap) ptsData.getTaskCountLive().getValue()));
        // Same computation as `groupObserver`, but it passes a null list when no group LiveData
        // exists for the id.
        ptsObserver = values -> { LiveData groupSource = flightData.getLiveDataForMergedId(prefService.getIntValue("mergerLogId")); finalChatGroup.setValue(MimeTypeMap.updateChatGroup(groupSource == null ? null : (List) groupSource.getValue(), (HashMap) ptsData.getAlertCountLiveData().getValue(), (HashMap) ptsData.getUniquePtsLiveData().getValue(), prefService.getIntValue("mergerLogId"), (HashMap) ptsData.getTaskCountLive().getValue())); };

        LiveData groupLiveData = flightData.getLiveDataForMergedId(tempData.getIntValue("mergerLogId"));
        // Each source is added only if it exists; without either, `finalChatGroup` never receives
        // a value.
        if(groupLiveData != null) finalChatGroup.addSource(groupLiveData, groupObserver);

        MutableLiveData ptsLiveData = ptsData.getPtsListLiveData();
        if(ptsLiveData != null) finalChatGroup.addSource(ptsLiveData, ptsObserver);

        // Checked in the order departed, ongoing, non-operational, and the first match wins.
        if(flightData.getDepartFlightForMergedId(prefService.getIntValue("mergerLogId")) != null)
        {
            FLIGHT_TYPE = "departed_type";
        }
        else if(flightData.getOngoingFlightForMergedId(prefService.getIntValue("mergerLogId")) != null)
        {
            FLIGHT_TYPE = "ongoing_type";
        }
        else if(flightData.getNonOperationalFlightForMergedId(prefService.getIntValue("mergerLogId")) != null)
        {
            FLIGHT_TYPE = "nonOperational_type";
        }

        // This request sends only the session header, while `refresh` also sends version 2.
        String urlBuilder = ImageSourceKt.BASE_URL + "AviLeap/actionable-activities";
        PrefService prefService1 = PrefService.getInstance(getApplication());
        HashMap getHead;
        getHead = new HashMap<>();

        getHead.put("session", prefService1.getStringValue("AuthCode"));
        networkManager.Volley_JsonObjectRequest(urlBuilder, getHead, null, TAG, "AviLeap/actionable-activities");
    }

    @Override
    public void getNetworkFailResponse(String url, VolleyError error, String tag) {
        loadingLiveData.setValue(false);
        // For a 400 on the POST, the body is decoded as UTF-8. Only a body containing "Already"
        // sets the toast and refreshes. Other 400 POST bodies only clear the loading flag, and all
        // other failures publish their status code.
        if("AviLeap/activityPOST".equals(tag) && ByteStreamsKt.getErrorStatusCode(error) == 400)
        {
            byte[] errorResponse = error.networkResponse.data;
            String output = new String(errorResponse, StandardCharsets.UTF_8);
            if(output.contains("Already"))
            {
                errorToastLiveData.setValue("Action Already Performed");
                refresh();
            }
        }
        else statusCodeLiveData.setValue(ByteStreamsKt.getErrorStatusCode(error));
    }

    @Override
    public void getNetworkSuccessResponse(String url, String flightData, String tag) {
        // Status 200 is published for every success.
        statusCodeLiveData.setValue(200);
        if("AviLeap/actionable-activities".equals(tag))
        {
            ArrayList swipeList = new ArrayList();
            // The icon mapping is initialized before any lookup below.
            CharsKt.initManualIconMapping();

            try
            {
                final JSONObject msgObj = new JSONObject(flightData);
                JSONArray msgArray = msgObj.optJSONArray("swipes_allowed");
                // An exception ends the loop, but items added before it are kept and published.
                for(int j = 0; j < msgArray.length(); j++)
                {
                    JSONObject dataObj = msgArray.optJSONObject(j);
                    final String ptsCode = dataObj.optString("code");
                    String ptsName = dataObj.optString("name");
                    boolean isStart = dataObj.optBoolean("start");
                    boolean isEnd = dataObj.optBoolean("end");
                    boolean isArrival = dataObj.optBoolean("isArrival");
                    boolean isDeparture = dataObj.optBoolean("isDeparture");
                    boolean isFleetApplicable = dataObj.optBoolean("front_rear");

                    // Entries missing a code or name are skipped.
                    if (ptsCode.equals("") || ptsName.equals("")) continue;

                    String logoIcon = "logo_icon";
                    // The mapped icon is used only when it is a string; otherwise the default
                    // "logo_icon" stays.
                    if(CharsKt.manualIconMapping.get(ptsCode) instanceof String) logoIcon = (String) CharsKt.manualIconMapping.get(ptsCode);

                    SwipeItem item = new SwipeItem(ptsName, ptsCode, logoIcon, isStart, isEnd, isArrival, isDeparture, isFleetApplicable);

                    // Adding the swipes in the list
                    swipeList.add(item);

                    // Storing the possible action
                    if(isStart) item.possAction = 0;
                    else if(isEnd) item.possAction = 1;

                    // `pop_needed` is applied only when the server sends a boolean.
                    if(dataObj.opt("pop_needed") instanceof Boolean) item.isEquipNeed =  dataObj.optBoolean("pop_needed");
                }
            }
            catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }

            // The list is replaced before `refresh`, so activity times are matched against these
            // new items.
            swipeItemList = swipeList;
            swipeLiveData.setValue(swipeList);

            // Fetch the recorded activities to fill in the swipe timings
            refresh();
        }
        else if("AviLeap/activity".equals(tag))
        {
            loadingLiveData.setValue(false);

            // The same list object, so changes made here also appear through `swipeItemList`.
            ArrayList swipeList = swipeItemList;
            try
            {
                JSONObject msgObj = new JSONObject(flightData);

                // operationname, flogdate, tlogdate
                if(msgObj.opt("activites") instanceof JSONArray && msgObj.optJSONArray("activites").length() > 0)
                {
                    HashMap activitiesMap = new HashMap();
                    // Maps each PTS code to its list position; for a duplicate code, the last
                    // position wins.
                    for (int i = 0; i < swipeList.size(); i++) activitiesMap.put(((SwipeItem) swipeList.get(i)).ptsCode, i);

                    JSONArray activitiesArray = msgObj.optJSONArray("activites");
                    String activityName;
                    for (int i = 0; i < activitiesArray.length(); i++)
                    {
                        JSONObject dataObj = activitiesArray.optJSONObject(i);

                        if(dataObj != null && dataObj.opt("operationname") instanceof String)
                        {
                            activityName = dataObj.optString("operationname");

                            // Activities whose `operationname` matches no swipe code are ignored.
                            if(activitiesMap.get(activityName) != null)
                            {
                                SwipeItem item = (SwipeItem) swipeList.get((int) activitiesMap.get(activityName));

                                if(dataObj.opt("flogdate") instanceof String)
                                {
                                    item.startTimeFull = dataObj.optString("flogdate");
                                    item.startTimeStamp = ITU.formatAndCompareDateString(item.startTimeFull, null);

                                    item.startTimeColor = ApplicationColors.ONTIME_REMARK_COLOR;
                                    item.timeSeparatorColor = Color.parseColor("#3c3c3c");

                                    // After a recorded start, ending is the only action left for
                                    // items that end; otherwise no action is left.
                                    if(item.doesItEnd) item.possAction = 1;
                                    else item.possAction = -1;
                                }

                                if(dataObj.opt("tlogdate") instanceof String)
                                {
                                    item.endTimeFull = dataObj.optString("tlogdate");
                                    item.endTimeStamp = ITU.formatAndCompareDateString(item.endTimeFull,null);
                                    item.endTimeColor = ApplicationColors.DARKER_RED;
                                    // The end block runs after the start block, so an activity
                                    // with both times always ends at -1.
                                    item.possAction = -1;
                                    item.timeSeparatorColor = Color.parseColor("#3c3c3c");
                                }

                                // Times can persist from an earlier response, because items are
                                // reused between refreshes.
                                if(item.endTimeFull != null && item.startTimeFull != null)
                                {
                                    item.duration = CharsKt.calculateDuration(item);
                                    item.durationColor = ApplicationColors.REPLIES_DARK_GREY;
                                }

                                // Storing the device id and staff name
                                if(dataObj.opt("devid") instanceof String) item.devId = dataObj.optString("devid");
                                if(dataObj.opt("staffname") instanceof String) item.staffName = dataObj.optString("staffname");
                            }
                        }
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            // Publish the updated list
            swipeLiveData.setValue(swipeItemList);
        }
        else if("AviLeap/activityPOST".equals(tag))
        {
            // A successful POST reloads the recorded activities.
            refresh();
        }
    }

    public String getPtsCode(int viewPositionToFetch){
        // The position must be within the current list, or `get` throws.
        return ((SwipeItem) swipeItemList.get(viewPositionToFetch)).ptsCode;
    }

    /**
     * Fetches recorded activities for the `TemporaryData` id; the response is handled under the
     * "AviLeap/activity" tag.
     */
    public void refresh()
    {
        loadingLiveData.setValue(true);
        String slKey = ImageSourceKt.BASE_URL + "AviLeap/activity?flightPk=" + tempData.getIntValue("mergerLogId");

        PrefService prefService1 = PrefService.getInstance(getApplication());
        HashMap getHead;
        getHead = new HashMap<>();

        getHead.put("session", prefService1.getStringValue("AuthCode"));
        getHead.put("version", "2");

        networkManager.Volley_JsonObjectRequest(slKey, getHead, null, TAG, "AviLeap/activity");
    }

    @Override
    public void successParsed(GmsRpc chatData, PageInfo activitiesInfo, String nextPage) {
     // Not used by this view model
    }

    @Override
    public String toString() {
        // `chatGroupData` always prints as null. The last entry queries `FlightData` with the
        // `TemporaryData` id each time this is called.
        return "SwipeVM{" +
                "TAG='" + TAG + '\'' +
                ", networkManager=" + networkManager +
                ", swipeItemList=" + swipeItemList +
                ", swipeLiveData=" + swipeLiveData +
                ", loadingLiveData=" + loadingLiveData +
                ", chatGroupData=" + null +
                ", statusCodeLiveData=" + statusCodeLiveData +
                ", tempData=" + tempData +
                ", flightData=" + flightData +
                ", errorToastLiveData=" + errorToastLiveData +
                ", finalChatGroup=" + finalChatGroup +
                ", ptsData=" + ptsData +
                ", FLIGHT_TYPE='" + FLIGHT_TYPE + '\'' +
                ", prefService=" + prefService +
                ", groupObserver=" + groupObserver +
                ", ptsObserver=" + ptsObserver +
                ",etaDtae=" + flightData.getLandedGroupForId(tempData.getIntValue("mergerLogId")) +
                '}';
    }
}
