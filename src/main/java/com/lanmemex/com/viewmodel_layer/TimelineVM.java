/*
 * Loads the timeline entries for the one flight event stored under "timeLine" in TemporaryData and
 * exposes them as LiveData. The constructor resolves the flight group, builds the alerts/timeline
 * URL from the arrival id and event code, and sends a JSON array request. The result comes back
 * through getNetworkSuccessResponse or getNetworkFailResponse, matched by endpoint tag. The event
 * code read at construction decides whether the response becomes PredTime rows for ETA or CobtTime
 * rows for COBT. Loading visibility, status code, event code and group are published alongside the
 * lists.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.util.DrawableUtils;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.customObjects.CobtTime;
import com.lanmemex.com.customObjects.PredTime;
import com.lanmemex.com.modelLayer.FlightData;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;
import com.ethlo.time.ITU;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimelineVM extends AndroidViewModel implements I_NetworkResponse {
    /**
     * Replaced by a new list on each parsed response, after which the matching LiveData is set to
     * it.
     */
    public ArrayList<PredTime> predTimeList = new ArrayList<>();
    public ArrayList<CobtTime> cobtTimeList = new ArrayList<>();
    public final MutableLiveData<ArrayList<PredTime>> predTimeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<CobtTime>> cobtTimeLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> timeLineCodeLiveData = new MutableLiveData<>();
    /**
     * Starts VISIBLE; a response sets GONE when rows were parsed and -1 when none were or the
     * request failed.
     */
    public final MutableLiveData<Integer> loadingVisibility;
    /**
     * Starts at 200. It is set to 500 when no group matches, to the server's status on failures
     * that carry a response, and back to 200 on any success.
     */
    public final MutableLiveData<Integer> statusCodeLiveData;
    /**
     * Null when TemporaryData holds no timeLine object, in which case no request is sent; empty
     * when the key is missing, since optString falls back to "".
     */
    public String timeLineCode;
    public final MutableLiveData<ChatGroups> groupLiveData;
    public ChatGroups groups;
    public TimelineVM(Application application) {
        super(application);
        NetworkManager networkManager = new NetworkManager(getApplication(),this);
        predTimeLiveData.setValue(predTimeList);
        cobtTimeLiveData.setValue(cobtTimeList);
        loadingVisibility = new MutableLiveData<>();
        statusCodeLiveData = new MutableLiveData<>();
        loadingVisibility.setValue(View.VISIBLE);
        statusCodeLiveData.setValue(HttpURLConnection.HTTP_OK);
        TemporaryData temporaryData = TemporaryData.getInstance();
        FlightData flightData = FlightData.getInstance();
        groupLiveData = new MutableLiveData<>();
        // Without a stored timeLine object nothing is requested, so loading stays VISIBLE and
        // status stays 200.
        JSONObject timeLineObj = temporaryData.getJsonObjectValue("timeLine");
        if(timeLineObj != null){
            // optInt yields 0 for a missing key, so if both ids are absent they compare equal and
            // the upcoming-group lookup runs with id 0.
            int arrivalId = timeLineObj.optInt("arrival_Id");
            int mergedId = timeLineObj.optInt("merged_id");
            timeLineCode = timeLineObj.optString("timeLineCode");
            timeLineCodeLiveData.setValue(timeLineCode);
            // Equal ids select the upcoming group and different ids the landed group, both looked
            // up by merged_id.
            if (arrivalId == mergedId)
                groups = flightData.getUpcomingGroupForId(mergedId);
            else
                groups = flightData.getLandedGroupForId(mergedId);
            if (groups!=null) {
                SharedPreferences sharedPrefs = getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails",
                        Context.MODE_PRIVATE);
                sharedPrefs.getString("entityDetails", "");
                // The query sends arrival_Id as logId, not merged_id: arrival 41 with code ETA
                // gives BASE_URL + "AviLeap/alerts/timeline?logId=41&eventCode=ETA".
                final String completeURl = ImageSourceKt.BASE_URL
                        + "AviLeap/alerts/timeline"
                        + "?logId="
                        + arrivalId
                        + "&eventCode="
                        + timeLineCode;
                PrefService preferences = PrefService
                        .getInstance(getApplication());
                HashMap<String, String> params = new HashMap<>();
                String authKey = preferences.getStringValue("AuthCode");
                params.put("session", authKey);
                // The last argument is the endpoint tag that getNetworkSuccessResponse compares
                // against, so the two strings must stay identical.
                networkManager.Volley_JsonArrayRequest(completeURl, params, "TimelineVM", "AviLeap/alerts/timeline");
                groupLiveData.setValue(groups);
            }else statusCodeLiveData.setValue(HttpURLConnection.HTTP_INTERNAL_ERROR);
        }
    }

    @Override
    public final void getNetworkSuccessResponse(String request_type, String response, String endpoint) {
        statusCodeLiveData.setValue(HttpURLConnection.HTTP_OK);
        if ("AviLeap/alerts/timeline".equals(endpoint)) {
                // Only the codes ETA and COBT are parsed; any other code leaves the lists and
                // loading visibility unchanged.
                if (timeLineCode.equals("ETA")) {
                    ArrayList<PredTime> predTimeList = new ArrayList<>();
                    try {
                        JSONArray jsonarray = new JSONArray(response);
                        if (jsonarray.length() != 0) {
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonobject = jsonarray.optJSONObject(i);
                                PredTime predTime = new PredTime();
                                predTime.predLanding = "";
                                predTime.predOnblock = "";
                                predTime.createdOn = "";
                                predTime.nauticalMiles = "";
                                // A row is listed only if createdOn is a string. It is added
                                // before its other fields are filled, so those later assignments
                                // still reach the listed object, while rows without createdOn are
                                // built and then dropped.
                                if (jsonobject.opt("createdOn") instanceof String) {
                                    predTimeList.add(predTime);
                                    String createdOnDate = jsonobject.optString("createdOn");
                                    predTime.createdOn = ITU.formatAndCompareDateString(createdOnDate, Calendar.getInstance().getTime().getTime());
                                }

                                if (jsonobject.opt("value") instanceof String) {
                                    String predictedDate = DrawableUtils.formatDateString(jsonobject.optString("value"));
                                    // A null from formatDateString shows "-", whereas a missing
                                    // value key leaves the empty string set above.
                                    predTime.predLanding = (predictedDate != null) ? ITU.formatAndCompareDateString(predictedDate, Calendar.getInstance().getTime().getTime()) : "-";
                                }
                                if (jsonobject.opt("extras") instanceof JSONObject) {
                                    JSONObject extraJsonObject = jsonobject.optJSONObject("extras");

                                    if (extraJsonObject.opt("predectedOnBlock") instanceof String) {
                                        String predOnblockDate = DrawableUtils.formatDateString(extraJsonObject.optString("predectedOnBlock"));
                                        predTime.predOnblock = (predOnblockDate != null) ? ITU.formatAndCompareDateString(predOnblockDate, Calendar.getInstance().getTime().getTime()) : "-";
                                    }
                                    // Only a Double fills nauticalMiles; any other JSON type
                                    // leaves it empty.
                                    if (extraJsonObject.opt("nauticalMiles") instanceof Double) {
                                        predTime.nauticalMiles = String.valueOf(extraJsonObject.optDouble("nauticalMiles"));
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Rows read before a parse error are still published, and a response that
                        // is not a JSON array yields an empty list.
                        e.printStackTrace();
                    }
                    this.predTimeList = predTimeList;
                    // -1 is none of View's visibility constants; the failure path uses the same
                    // value, so an empty result and a failed request look alike to observers.
                    int visibility = (predTimeList.size() > 0) ? View.GONE : -1;
                    loadingVisibility.setValue(visibility);
                    this.predTimeLiveData.setValue(this.predTimeList);
                } else if (timeLineCode.equals("COBT")) {
                    ArrayList<CobtTime> cobtTimeArrayList = new ArrayList<>();
                    try {
                        JSONArray jsonarray = new JSONArray(response);
                        if (jsonarray.length() != 0) {
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonobject = jsonarray.optJSONObject(i);
                                CobtTime cobtTime = new CobtTime();

                                cobtTime.createdOn = "";
                                cobtTime.value = "";
                                if (jsonobject.opt("createdOn") instanceof String) {
                                    cobtTimeArrayList.add(cobtTime);
                                    String createdOnDate = jsonobject.optString("createdOn");
                                    cobtTime.createdOn = ITU.formatAndCompareDateString(createdOnDate, Calendar.getInstance().getTime().getTime());
                                }

                                if (jsonobject.opt("value") instanceof String) {
                                    String cobtDate = jsonobject.optString("value");
                                    // COBT values go to formatAndCompareDateString as received,
                                    // without the formatDateString step or the "-" fallback used
                                    // for ETA.
                                    cobtTime.value = ITU.formatAndCompareDateString(cobtDate, Calendar.getInstance().getTime().getTime());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.cobtTimeList = cobtTimeArrayList;
                    int visibility = (cobtTimeList.size() > 0) ? View.GONE : -1;
                    loadingVisibility.setValue(visibility);
                    this.cobtTimeLiveData.setValue(this.cobtTimeList);
                }
        }
    }

    @Override
    public final void getNetworkFailResponse(String request_type, VolleyError error, String endpoint) {
        // Every failure sets -1, matching the empty-result case; status keeps its previous value
        // when no response is attached.
        loadingVisibility.setValue(-1);
        // errors such as timeouts carry no network response
        if (error.networkResponse != null) {
            statusCodeLiveData.setValue(error.networkResponse.statusCode);
        }
    }
}
