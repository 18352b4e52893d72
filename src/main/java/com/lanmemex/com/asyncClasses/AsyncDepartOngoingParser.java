/*
 * Turns one page of a JSON flight listing into ChatGroups cards plus per-flight maps of turnaround
 * activities, activity-code sets, alerts, suggested times and category keys, working on an
 * AsyncTask worker thread. onPreExecute creates most of the per-run collections and doInBackground
 * fills them while walking the "flights" array. onPostExecute then hands all of them to the
 * I_AsyncFlightParser listener, together with the page's "next" link, the caller's TAG and the
 * top-level count. Most field-level work is delegated to static ITU helpers, with selectedDate as
 * the reference date for time formatting. Every per-flight map is keyed by the card's
 * getMergedLogId().
 */
package com.lanmemex.com.asyncClasses;

import android.os.AsyncTask;

import coil3.util.MimeTypeMap;

import com.lanmemex.com.Interfaces.I_AsyncFlightParser;
import com.lanmemex.com.customObjects.AlertObj;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.customObjects.PtsActivityNew;
import com.lanmemex.com.customObjects.SuggestedObj;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.ethlo.time.ITU;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The response body goes in as the first execute argument. The String result is the URL of the
 * next page, or null when there is none or parsing stopped on an exception.
 */
public final class AsyncDepartOngoingParser extends AsyncTask<String, Void, String> {
    /**
     * Reference date passed to the ITU date helpers, so formatted times and day differences are
     * computed against the day the caller chose.
     */
    public final long selectedDate;
    /**
     * Receives every parsed collection in one successParsedNew call from onPostExecute.
     */
    public final I_AsyncFlightParser listener;
    /**
     * Cards in the order their flights appear in the response; flights without an integer logid
     * get no card.
     */
    public ArrayList<ChatGroups> groupList;
    /**
     * Activities per flight. An entry is added only for flights that carry a turnaroundoperations
     * object, and its list may be empty.
     */
    public HashMap<Integer, ArrayList<PtsActivityNew>> ptsData;

    /**
     * Value of each flight's alerts_count, keyed by merged log id; flights without an integer
     * alerts_count have no entry.
     */
    public HashMap<Integer, Integer> alertCount;

    /**
     * Per-flight set that the ITU activity helpers fill alongside ptsData while walking the same
     * operations.
     */
    public HashMap<Integer, HashSet<String>> uniquePts;
    /**
     * Alerts built from turnaroundoperations.alerts; a flight has an entry only when that value is
     * an array.
     */
    public HashMap<Integer, ArrayList<AlertObj>> alertsValue;

    /**
     * Suggested start, end and code for each operation, keyed by merged log id. Unlike most maps,
     * it is created at construction rather than in onPreExecute.
     */
    public final HashMap<Integer, ArrayList<SuggestedObj>> suggestedSet = new HashMap<>();
    /**
     * Top-level count from the response; it stays 0 unless "count" was parsed as an Integer.
     */
    public int count;

    /**
     * Passed back unchanged to the listener alongside the parsed data.
     */
    public final String TAG;

    /**
     * Category keys from every split flight in the run, in encounter order. Because this is a
     * list, a key seen on several flights appears once per flight.
     */
    public final ArrayList<String> typeOfKeys = new ArrayList<>();
    /**
     * For each split flight, the list of category keys read from its category_operations.
     */
    public final HashMap<Integer, ArrayList<String>> category = new HashMap<>();
    /**
     * Compared with "GAL" to decide whether turnaround-level counts replace the flight-level
     * totalValue and uniqueValue.
     */
    public final String entityDetails;
    public HashMap<Integer, HashMap<String, String>> taskCount;

    /**
     * Only stores the listener and parameters; the collections that doInBackground writes into are
     * created later in onPreExecute.
     */
    public AsyncDepartOngoingParser(I_AsyncFlightParser listener, long selectedDate, String TAG, String entityDetails) {
        this.listener = listener;
        this.selectedDate = selectedDate;
        this.TAG = TAG;
        this.entityDetails = entityDetails;
    }

    // Preprocess
    @Override
    public final void onPreExecute() {
        // These collections are created here rather than at their declarations. doInBackground
        // therefore depends on AsyncTask running onPreExecute first; without it the first
        // groupList.add hits a null reference, and the NullPointerException catch turns that into
        // a null result.
        groupList = new ArrayList<>();
        ptsData = new HashMap<>();

        alertCount = new HashMap<>();
        uniquePts = new HashMap<>();
        alertsValue = new HashMap<>();
        taskCount = new HashMap<>();

        // get Temporary objects instance
        TemporaryData.getInstance();
    }

    /**
     * Walks the page top-down: count, then the shared via code, then each flight, then the next
     * link. Any caught exception ends the walk early, but the cards and map entries already added
     * stay in place and still reach the listener.
     */
    @Override
    public final String doInBackground(String... httpResponse) {
        try {
            JSONObject jsonObject = new JSONObject(httpResponse[0]);
            // The Integer check means a count sent as a string, as a decimal or beyond int range
            // leaves count at 0.
            if (jsonObject.opt("count") instanceof Integer) {
                count = jsonObject.optInt("count");
            }
            // via defaults to empty and is set on every card of the page. It is replaced only when
            // _meta and operationUnitDetails are both objects and code is a string.
            String via = "";
            if (jsonObject.opt("_meta") instanceof JSONObject) {
                JSONObject opUnit = jsonObject.optJSONObject("_meta");
                if (opUnit != null) {
                    if (opUnit.opt("operationUnitDetails") instanceof JSONObject) {
                        JSONObject operation_unit_details = opUnit.optJSONObject("operationUnitDetails");
                        if (operation_unit_details != null) {
                            if (operation_unit_details.opt("code") instanceof String) {
                                via = operation_unit_details.optString("code");
                            }
                        }
                    }
                }
            }
            if (jsonObject.opt("flights") instanceof JSONArray) {
                // With an empty flights array no cards are produced, but the links object below is
                // still read.
                if (jsonObject.optJSONArray("flights").length() > 0) {
                    JSONArray array = jsonObject.optJSONArray("flights");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject logs = array.optJSONObject(i);
                        // Entries without an integer logid are skipped entirely, producing no card
                        // and no map entries. A non-object element leaves logs null, so this opt
                        // call throws and the catch abandons the remaining flights.
                        if (logs.opt("logid") instanceof Integer) {
                            // The card joins groupList before its fields are filled, so an
                            // exception later in this entry still leaves a partly filled card in
                            // the delivered list.
                            ChatGroups groupObject = new ChatGroups(logs.optInt("logid"));
                            groupList.add(groupObject);
                            groupObject.setVia(via);
                            // turnaroundoperations is only set when it is present as an object.
                            if (logs.opt("turnaroundoperations") instanceof JSONObject) {
                                groupObject.setTurnaroundOperations(logs.optJSONObject("turnaroundoperations"));
                            }
                            // rotation is stored as text, e.g. 270 becomes "270".
                            if (logs.opt("rotation") instanceof Integer) {
                                groupObject.setBayrotation(String.valueOf(logs.getInt("rotation")));
                            }
                            if (logs.opt("bay_lat_lng") instanceof String) {
                                groupObject.setBayLatlng(logs.getString("bay_lat_lng"));
                            }
                            // The id is checked as an Integer but stored as its decimal string,
                            // e.g. 4512 becomes "4512".
                            if (logs.opt("flight_departure_id") instanceof Integer) {
                                groupObject.departure_id = logs.optString("flight_departure_id");
                            }
                            if (logs.opt("trc_status") instanceof String)
                                groupObject.setTrc_status(logs.getString("trc_status"));
                            if (logs.opt("trc_split") instanceof Boolean)
                                groupObject.setTrc_Split(logs.optBoolean("trc_split"));
                            if (logs.opt("body_type") instanceof String) {
                                groupObject.bodyType = logs.optString("body_type");
                            }
                            ITU.getAirline(groupObject, logs);
                            if (logs.opt("parking_tag") instanceof Boolean)
                                groupObject.setParkingTag(logs.optBoolean("parking_tag"));
                            if (logs.opt("aircraft") instanceof JSONObject) {
                                JSONObject aircraft = logs.optJSONObject("aircraft");
                                if (aircraft.opt("regno") instanceof String)
                                    groupObject.setRegidValue(aircraft.optString("regno"));
                            }
                            ITU.getFlag(groupObject, logs);
                            if (logs.opt("flight_arrival_id") instanceof Integer) {
                                groupObject.arrivalId = logs.optInt("flight_arrival_id");
                            }
                            // Both the raw timestamp and a version formatted against selectedDate
                            // are kept. The same raw-plus-formatted pair is stored for etd,
                            // on-block, off-block, airborne, landing, std and sta.
                            if (logs.opt("eta") instanceof String) {
                                String etaInitial = logs.optString("eta");
                                groupObject.setEtaFull(etaInitial);
                                String eta = ITU.formatAndCompareDateString(etaInitial, selectedDate);
                                groupObject.setEtaValue(eta);
                            }
                            // Kept outside this block because it later picks the turnaround
                            // branch: operations when false, category_operations when true. It
                            // stays false when split_flight is missing or not a boolean.
                            boolean isSplitFlight = false;
                            if (logs.opt("split_flight") instanceof Boolean) {
                                isSplitFlight = logs.optBoolean("split_flight");
                                groupObject.setSplit_flight(isSplitFlight);
                            }
                            if (logs.opt("departure_time") instanceof String) {
                                groupObject.setDepartureTime(logs.optString("departure_time"));
                            }
                            if (logs.opt("etd") instanceof String) {
                                groupObject.setEtdFull(logs.optString("etd"));
                                String etd = ITU.formatAndCompareDateString(logs.optString("etd"), selectedDate);
                                groupObject.setEtdValue(etd);
                            }
                            // On-block also gets a day difference from selectedDate through
                            // ITU.getDaysDiff, stored separately from the formatted time;
                            // off-block does the same below.
                            if (logs.opt("on_block_time") instanceof String) {
                                String onblockValue = logs.optString("on_block_time");
                                groupObject.setOnblockFull(onblockValue);
                                groupObject.setOnblDaysCount(ITU.getDaysDiff(onblockValue, selectedDate));
                                String onblockTime = ITU.formatAndCompareDateString(onblockValue, selectedDate);
                                groupObject.setAtaValue(onblockTime);
                            }

                            ITU.getAircraftState(groupObject, logs);
                            // Only the std and sta strings inside sign are used, and each goes to
                            // its own day-count setter.
                            if (logs.opt("sign") instanceof JSONObject) {
                                JSONObject signObject = logs.optJSONObject("sign");
                                if (signObject.opt("std") instanceof String)
                                    groupObject.setStdDaysCount(signObject.optString("std"));
                                if (signObject.opt("sta") instanceof String)
                                    groupObject.setStaDaysCount(signObject.optString("sta"));
                            }
                            // Predicted on-block and landing, like tobt, cobt and pobt further
                            // down, are formatted with null in place of selectedDate, and no raw
                            // copy is kept.
                            if (logs.opt("predicted_onblock") instanceof String) {
                                String op = logs.optString("predicted_onblock");
                                groupObject.predOnblockFormat = ITU.formatAndCompareDateString(op, null);
                            }
                            if (logs.opt("predicted_landing") instanceof String) {
                                String op = logs.optString("predicted_landing");
                                groupObject.predLandingFormat = ITU.formatAndCompareDateString(op, null);
                            }
                            // departedFlightStatus runs only when sensor_atd or atd is a string.
                            // It is given the key of the time to compare against: std when
                            // present, otherwise etd, and with neither it is not called. The
                            // formatted off-block time is stored afterwards in every case.
                            if (logs.opt("off_block_time") instanceof String) {
                                String offblockFull = logs.optString("off_block_time");
                                groupObject.setOffblockFull(offblockFull);
                                groupObject.setOfblDaysCount(ITU.getDaysDiff(offblockFull, selectedDate));
                                if (logs.opt("sensor_atd") instanceof String || logs.opt("atd") instanceof String) {
                                    if (logs.opt("std") instanceof String) {
                                        ITU.departedFlightStatus(logs, groupObject, offblockFull, "std");
                                    } else if (logs.opt("etd") instanceof String) {
                                        ITU.departedFlightStatus(logs, groupObject, offblockFull, "etd");
                                    }
                                }
                                String offblocktime = ITU.formatAndCompareDateString(offblockFull, selectedDate);
                                groupObject.setAtdValue(offblocktime);
                            }
                            if (logs.opt("service_type_arrival") instanceof String) {
                                groupObject.setArrivalServiceType(logs.optString("service_type_arrival"));
                            }
                            if (logs.opt("service_type_departure") instanceof String) {
                                groupObject.setDepartureServiceType(logs.optString("service_type_departure"));
                            }
                            // Unlike the other times, airborne is set for every card. sensor_atd
                            // wins when it is a string; otherwise optString("atd") supplies the
                            // text form of atd, or org.json's empty default when atd is absent.
                            String airborneValue = "";
                            if (logs.opt("sensor_atd") instanceof String) {
                                airborneValue = logs.optString("sensor_atd");
                            } else {
                                airborneValue = logs.optString("atd");
                            }
                            groupObject.setAirborneFull(airborneValue);
                            String airborne = ITU.formatAndCompareDateString(airborneValue, selectedDate);
                            groupObject.setAirborne(airborne);
                            // Landing follows the same rule, taking sensor_ata first and falling
                            // back to ata.
                            String landingValue = "";
                            if (logs.opt("sensor_ata") instanceof String) {
                                landingValue = logs.optString("sensor_ata");
                            } else {
                                landingValue = logs.optString("ata");
                            }
                            groupObject.setLandingFull(landingValue);
                            String landing = ITU.formatAndCompareDateString(landingValue, selectedDate);
                            groupObject.setLanding(landing);
                            if (logs.opt("std") instanceof String) {
                                String stdFull = logs.optString("std");
                                groupObject.setStdFull(stdFull);
                                String std = ITU.formatAndCompareDateString(stdFull, selectedDate);
                                groupObject.setStd(std);
                            }
                            if (logs.opt("ealType") instanceof String) {
                                groupObject.setEalType(logs.optString("ealType"));
                            }
                            if (logs.opt("sta") instanceof String) {
                                String staFull = logs.optString("sta");
                                groupObject.setStaFull(staFull);
                                String sta = ITU.formatAndCompareDateString(staFull, selectedDate);
                                groupObject.setSta(sta);
                            }
                            if (logs.opt("belt") instanceof String) {
                                groupObject.setBeltValue(logs.optString("belt"));
                            }
                            if (logs.opt("bay") instanceof String) {
                                groupObject.setBayValue(logs.optString("bay"));
                            }

                            if (logs.opt("bay_departure") instanceof String) {
                                groupObject.setBayDeparture(logs.getString("bay_departure"));
                            }

                            if (logs.opt("gate_first") instanceof String) {
                                groupObject.setGateValue(logs.optString("gate_first"));
                            }
                            // For first and last bag only the formatted value is kept; there is no
                            // raw copy.
                            if (logs.opt("belt_firstbag") instanceof String) {
                                String firstbagValue = ITU.formatAndCompareDateString(logs.optString("belt_firstbag"), selectedDate);
                                groupObject.setFirstbagValue(firstbagValue);
                            }
                            if (logs.opt("belt_lastbag") instanceof String) {
                                String lastbagValue = ITU.formatAndCompareDateString(logs.optString("belt_lastbag"), selectedDate);
                                groupObject.setLastbagValue(lastbagValue);
                            }
                            if (logs.opt("tobt") instanceof String) {
                                String tobt = ITU.formatAndCompareDateString(logs.optString("tobt"), null);
                                groupObject.setTobtValue(tobt);
                            }
                            if (logs.opt("cobt") instanceof String) {
                                String cobt = ITU.formatAndCompareDateString(logs.optString("cobt"), null);
                                groupObject.setCobtValue(cobt);
                            }
                            if (logs.opt("pobt") instanceof String) {
                                String pobt = ITU.formatAndCompareDateString(logs.optString("pobt"), null);
                                groupObject.setPobtValue(pobt);
                            }
                            if (logs.opt("aircraft_type") instanceof String) {
                                groupObject.setAircraftType(logs.optString("aircraft_type"));
                            }

                            if (logs.opt("flightnoarr") instanceof String) {
                                groupObject.setFlightNameArrival(logs.optString("flightnoarr"));
                            }
                            if (logs.opt("flightnodep") instanceof String) {
                                groupObject.flightNameDeparture = logs.optString("flightnodep");
                            }
                            if (logs.opt("fromairport_iatacode") instanceof String) {
                                groupObject.flightSource = logs.optString("fromairport_iatacode");
                            }
                            if (logs.opt("routing_key") instanceof String) {
                                groupObject.flightRoutingKey = logs.optString("routing_key");
                            }
                            // With a destination, setMetar may overwrite metarDecodedValue with a
                            // status message. Without one, the card's own setMetarDecodedValue is
                            // called instead.
                            if (logs.opt("toairport_iatacode") instanceof String) {
                                groupObject.setDestinationValue(logs.optString("toairport_iatacode"));
                                setMetar(groupObject, logs);
                            } else {
                                groupObject.setMetarDecodedValue();
                            }
                            // setChangeRibbonVisible is called only after ITU.changeEvents has
                            // processed this log.
                            ITU.changeEvents(groupObject, logs);
                            groupObject.setChangeRibbonVisible();
                            if (logs.opt("delay") instanceof JSONObject) {
                                JSONObject delay_assigned_object = logs.optJSONObject("delay");
                                if (delay_assigned_object.opt("log_id") instanceof Integer) {
                                    groupObject.setDelay_id_assigned(delay_assigned_object.optInt("log_id"));
                                }
                                // Each element is read with optInt, so a non-numeric entry becomes
                                // 0 rather than failing, e.g. [12, "x"] gives [12, 0].
                                if (delay_assigned_object.opt("delay_code_id") instanceof JSONArray) {
                                    ArrayList<Integer> delay_code_groups = new ArrayList<>();
                                    JSONArray delay_code_array = delay_assigned_object.optJSONArray("delay_code_id");
                                    for (int j = 0; j < delay_code_array.length(); j++) {
                                        delay_code_groups.add(delay_code_array.optInt(j));
                                    }
                                    groupObject.setDelay_code_assigned(delay_code_groups);
                                }
                            }
                            ITU.getPaxInfo(groupObject, logs);
                            // Stored as text, e.g. 7 becomes "7".
                            if (logs.opt("dep_transit_pax") instanceof Integer) {
                                groupObject.transitPax = Integer.valueOf(logs.optInt("dep_transit_pax")).toString();
                            }
                            ITU.setCardRhStateAndColor(groupObject, logs);
                            ITU.addFlightCoreInfo(groupObject, logs);

                            // Both values are checked as Integers but stored as strings. The GAL
                            // branch below may replace them.
                            if (logs.opt("totalActivitiesCount") instanceof Integer) {
                                groupObject.totalValue = logs.optString("totalActivitiesCount");
                            }

                            if (logs.opt("count") instanceof Integer) {
                                groupObject.uniqueValue = logs.optString("count");
                            }

                            // Setup alertCount HashMAP
                            if (logs.opt("alerts_count") instanceof Integer) {
                                // Because the map is keyed by merged log id, two flights sharing
                                // one keep only the later count, while both cards stay in
                                // groupList. The same count is also passed with the card to
                                // MimeTypeMap.setAlertsFromMap.
                                alertCount.put(groupObject.getMergedLogId(), logs.optInt("alerts_count"));
                                MimeTypeMap.setAlertsFromMap(groupObject, logs.optInt("alerts_count"));
                            }
                            if (logs.opt("count_down_mins") instanceof Integer) {
                                groupObject.setCountdown_mins(logs.optInt("count_down_mins"));
                            }
                            if (logs.opt("is_flight_ardt") instanceof Boolean) {
                                groupObject.setArdt(logs.optBoolean("is_flight_ardt"));
                            }
                            // setup pts Data
                            if (logs.opt("turnaroundoperations") instanceof JSONObject) {
                                // pts, uniquePtsList and suggestedPtsList are fresh for each
                                // flight. The group operations and then either the operations
                                // branch or the category branch append into these same lists.
                                JSONObject turnAroundPTS = logs.optJSONObject("turnaroundoperations");
                                ArrayList<PtsActivityNew> pts = new ArrayList<>();
                                HashSet<String> uniquePtsList = new HashSet<>();
                                ArrayList<SuggestedObj> suggestedPtsList = new ArrayList<>();

                                // Group operations are parsed first for split and non-split
                                // flights alike, so their activities come before the others in
                                // pts.
                                if (turnAroundPTS.opt("groupOperations") instanceof JSONArray) {
                                    JSONArray args = turnAroundPTS.optJSONArray("groupOperations");
                                    for (int j = 0; j < args.length(); j++) {
                                        JSONObject operation = args.optJSONObject(j);
                                        ITU.parseGroupOperation(operation, pts, uniquePtsList, selectedDate);
                                    }
                                }
                                // For GAL, totalValue and uniqueValue are replaced by the
                                // turnaround object's actual_required_count and
                                // actual_formed_count. The replacement happens when that object
                                // carries integer totalActivitiesCount and count respectively.
                                if (entityDetails.equals("GAL")) {
                                    if (turnAroundPTS.opt("totalActivitiesCount") instanceof Integer) {
                                        groupObject.totalValue = turnAroundPTS.optString("actual_required_count");
                                    }
                                    if (turnAroundPTS.opt("count") instanceof Integer) {
                                        groupObject.uniqueValue = turnAroundPTS.optString("actual_formed_count");
                                    }
                                }
                                // Non-split flights read a flat operations array with no category.
                                // Split flights read category_operations, where every activity is
                                // tagged with its category key.
                                if (!isSplitFlight) {
                                    if (turnAroundPTS.opt("operations") instanceof JSONArray) {
                                        JSONArray operationArray = turnAroundPTS.optJSONArray("operations");
                                        int operationCount = operationArray != null ? operationArray.length() : 0;
                                        for (int operationIndex = 0; operationIndex < operationCount; operationIndex++) {
                                            JSONObject operationObject = operationArray.optJSONObject(operationIndex);
                                            // optString yields empty strings for a missing
                                            // suggestedstart, suggestedend or code, so every
                                            // operation still produces a SuggestedObj.
                                            String suggestedStartTime = operationObject.optString("suggestedstart");
                                            String suggestedEndTime = operationObject.optString("suggestedend");
                                            String operationCode = operationObject.optString("code");

                                            SuggestedObj pt1 = new SuggestedObj();
                                            pt1.suggestedStart = suggestedStartTime;
                                            pt1.suggestedEnd = suggestedEndTime;
                                            pt1.code = operationCode;
                                            suggestedPtsList.add(pt1);

                                            // parseOperationActivity builds the activity with no
                                            // category, and addActivitiesToList files it into pts
                                            // and uniquePtsList. When the activity carries a
                                            // serveObject, that nested object is filed too with
                                            // the same parent ptobj, so one operation can add
                                            // entries from two JSON objects.
                                            PtsActivityNew ptobj = ITU.parseOperationActivity(operationObject, selectedDate, null);
                                            ITU.addActivitiesToList(operationObject, pts, uniquePtsList, ptobj, selectedDate, null);

                                            JSONObject servedOpt = ptobj.serveObject;
                                            if (servedOpt != null) {
                                                ITU.addActivitiesToList(servedOpt, pts, uniquePtsList, ptobj, selectedDate, null);
                                            }
                                        }
                                        // The put comes after the loop, so a flight with an empty
                                        // operations array still gets an empty suggestion list.
                                        suggestedSet.put(groupObject.getMergedLogId(), suggestedPtsList);
                                    }
                                } else {
                                    if (turnAroundPTS.opt("category_operations") instanceof JSONArray) {
                                        JSONArray catObj = turnAroundPTS.optJSONArray("category_operations");
                                        int categoryCount = catObj != null ? catObj.length() : 0;
                                        ArrayList<String> flightKeys = new ArrayList<>();
                                        for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex++) {
                                            // Non-object entries are skipped. A category object
                                            // missing key or data, however, throws JSONException
                                            // and ends parsing of the whole page.
                                            if (catObj.opt(categoryIndex) instanceof JSONObject) {
                                                JSONObject categoryObject = catObj.optJSONObject(categoryIndex);
                                                String catTitle = categoryObject.getString("key");
                                                typeOfKeys.add(catTitle);
                                                // catTitle goes both to the run-wide typeOfKeys and
                                                // to this flight's flightKeys.
                                                flightKeys.add(catTitle);
                                                JSONArray dataArray = categoryObject.getJSONArray("data"); // operation array

                                                if (dataArray.length() > 0) {
                                                    for (int iCategoryType = 0; iCategoryType < dataArray.length(); iCategoryType++) {
                                                        JSONObject dataObject = dataArray.optJSONObject(iCategoryType);
                                                        String suggestedStartTime = dataObject.optString("suggestedstart");
                                                        String suggestedEndTime = dataObject.optString("suggestedend");
                                                        String operationCode = dataObject.optString("code");

                                                        SuggestedObj pt1 = new SuggestedObj();
                                                        pt1.suggestedStart = suggestedStartTime;
                                                        pt1.suggestedEnd = suggestedEndTime;
                                                        pt1.code = operationCode;
                                                        // suggestedPtsList is shared by all categories of
                                                        // the flight, so it accumulates across them. For
                                                        // example, categories with 2 and 3 operations give 5
                                                        // entries.
                                                        suggestedPtsList.add(pt1);

                                                        PtsActivityNew ptobj = ITU.parseOperationActivity(dataObject, selectedDate, catTitle);
                                                        ITU.addActivitiesToList(dataObject, pts, uniquePtsList, ptobj, selectedDate, catTitle);
                                                        JSONObject servedOpt = ptobj.serveObject;
                                                        if (servedOpt != null) {
                                                            ITU.addActivitiesToList(servedOpt, pts, uniquePtsList, ptobj, selectedDate, catTitle);
                                                        }
                                                    }
                                                    // The same list object is re-put after each
                                                    // non-empty category, so the final entry holds every
                                                    // category's suggestions. A flight whose categories
                                                    // all have empty data gets no suggestedSet entry.
                                                    suggestedSet.put(groupObject.getMergedLogId(), suggestedPtsList);
                                                }
                                                // The value holds only this flight's category keys.
                                                category.put(groupObject.getMergedLogId(), flightKeys);
                                            }
                                        }
                                    }
                                }
                                // Stored for every flight with a turnaroundoperations object, even
                                // when no activity was found. The listener then gets an empty list
                                // rather than a missing key.
                                uniquePts.put(groupObject.getMergedLogId(), uniquePtsList);
                                ptsData.put(groupObject.getMergedLogId(), pts);
                                // setup alerts
                                if (turnAroundPTS.opt("alerts") instanceof JSONArray) {
                                    // optString gives empty code, info or title when a field is
                                    // missing. getJSONObject, however, throws for a non-object
                                    // entry, which aborts the page.
                                    JSONArray alertsJA = turnAroundPTS.optJSONArray("alerts");
                                    ArrayList<AlertObj> alerts = new ArrayList<>();
                                    for (int j = 0; j < alertsJA.length(); j++) {
                                        JSONObject alertOBJ = alertsJA.getJSONObject(j);
                                        String code = alertOBJ.optString("code");
                                        String info = alertOBJ.optString("info");
                                        String title = alertOBJ.optString("title");
                                        AlertObj alertObj1 = new AlertObj(code, info, title);
                                        alerts.add(alertObj1);
                                    }
                                    alertsValue.put(groupObject.getMergedLogId(), alerts);
                                }
                            }
                        }
                    }
                }
            }
            // The next link is read only after all flights have been processed. Returning it makes
            // it the nextUrl that onPostExecute receives.
            if (jsonObject.opt("links") instanceof JSONObject) {
                JSONObject links = jsonObject.optJSONObject("links");
                if (links != null) {
                    if (links.opt("next") instanceof String) {
                        return links.optString("next");
                    }
                }
            }
        } catch (JSONException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            // Returning null here gives the same result as a page without a next link. The
            // listener therefore cannot tell a parse failure from the last page by nextUrl alone.
            return null;
        }
        return null;
    }

    // post execute
    @Override
    public final void onPostExecute(String nextUrl) {
        // Runs on the UI thread and delivers every collection in one call. After a caught
        // exception these are the partly filled collections, and nextUrl is null.
        listener.successParsedNew(groupList, ptsData, alertCount, uniquePts, alertsValue, suggestedSet, nextUrl, TAG, count, category, taskCount);
    }

    /**
     * The on-block check comes first. For example, a flight without on_block_time gets "OnBlock
     * Time is not available" even if atd is present. With on_block_time and atd or sensor_atd it
     * gets "Flight Departed", and with on_block_time but no departure time metarDecodedValue is
     * left as it was.
     */
    public static void setMetar(ChatGroups groupObject, JSONObject logs) {
        if (!(logs.opt("on_block_time") instanceof String)) {
            groupObject.metarDecodedValue = "OnBlock Time is not available";
        } else if (logs.opt("atd") instanceof String || logs.opt("sensor_atd") instanceof String) {
            groupObject.metarDecodedValue = "Flight Departed";
        }
    }
}
