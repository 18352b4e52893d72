/*
 * Runs the ramp handling (RH) form screen for the flight whose merged id is stored under
 * "mergerLogId": it loads the form, its states and signatures, and sends saves, signs and the
 * final submit. Each request goes through NetworkManager with an apiName tag, and every reply
 * comes back to getNetworkSuccessResponse or getNetworkFailResponse, which branch on that tag. The
 * form reply is parsed off the main thread by AsyncParser_Common and returns through
 * successParsed, which fills the RhData singleton for the flight. The UI reads RhData and the
 * LiveData fields here, and it writes its edits back through updateDate_OperatorName before
 * updateForm sends them. Chat group, PTS and delay code state comes from the shared FlightData,
 * PtsData and DelayCodeData singletons.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.lanmemex.com.customObjects.Quirks;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.util.FileSystemsKt;
import coil3.util.MimeTypeMap;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_AsyncFlightParser;
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.asyncClasses.AsyncDepartOngoingParser;
import com.lanmemex.com.asyncClasses.AsyncParser_Common;
import com.lanmemex.com.builderObjects.RhBuilder;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.customObjects.DelayCodes;
import com.lanmemex.com.customObjects.RhAutomated;
import com.lanmemex.com.customObjects.RhCargo;
import com.lanmemex.com.customObjects.RhManual;
import com.lanmemex.com.modelLayer.DelayCodeData;
import com.lanmemex.com.modelLayer.FlightData;
import com.lanmemex.com.modelLayer.PtsData;
import com.lanmemex.com.modelLayer.RhData;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;
import com.lanmemex.com.customObjects.PageInfo;
import com.lanmemex.com.customObjects.GmsRpc;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import com.lanmemex.com.util.ByteStreamsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RampHandleVM extends AndroidViewModel implements I_NetworkResponse, I_AsyncFlightParser_new, I_AsyncFlightParser {
    /**
     * Re-emits a combined ChatGroups whenever the flight's chat group list or the PTS list
     * changes; both observers in the constructor rebuild it the same way.
     */
    public final MediatorLiveData<ChatGroups> finalChatGroup;
    public final PtsData ptsData;
    public final DelayCodeData delayCodeData;
    public final FlightData flightData;
    public final RhData rhData;
    /**
     * Passed as the request tag on every call made through networkManager.
     */
    public final String TAG = "RampHandleVM";
    /**
     * Set in the constructor from whichever FlightData list holds the merged id, checked in the
     * order departed, ongoing, non-operational; it stays null if none does. getRangeFor and
     * successParsed read "flighttype" from TemporaryData instead.
     */
    public String FLIGHT_TYPE;
    public final PrefService prefService;
    public final NetworkManager networkManager;
    public final Gson gson = new Gson();
    /**
     * Form log id taken from the states reply; it stays 0 until then, and also when log_id is
     * absent or not an Integer, and it is sent as rh_log_id in every form POST.
     */
    public int rhLogId = 0;
    /**
     * Anonymous subclass so the generic List<RhCargo> survives erasure and Gson can rebuild typed
     * RhCargo objects in deepCopy.
     */
    private final TypeToken<List<RhCargo>> type = new TypeToken<List<RhCargo>>() {};


    //LiveData
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    /**
     * True while a form load, save or signature request is in flight; the form load, its parse and
     * the failure handler clear it.
     */
    public final MutableLiveData<Boolean> manualLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> buttonVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> autoLoading = new MutableLiveData<>();
    /**
     * Separate RhManual instances cloned from the non-split list at load, so later edits to the
     * RhData list do not touch them.
     */
    public final ArrayList<RhManual> manualInitial = new ArrayList<>();
    /**
     * Set in successParsed: true when the form reply has a non-empty arrival manual list, which
     * selects the arrival/departure lists over the single manual list.
     */
    public final MutableLiveData<Boolean> isSplitFlight = new MutableLiveData<>();
    /**
     * Arrival and departure counterparts of manualInitial, refilled only for split flights.
     */
    public final ArrayList<RhManual> arrivalManualInitial = new ArrayList<>();
    public final ArrayList<RhManual> departedManualInitial = new ArrayList<>();
    public final MutableLiveData<String> remarksData = new MutableLiveData<>();
    public final TemporaryData tempData = TemporaryData.getInstance();
    public final MutableLiveData<String> serialNumberLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> statusCodeLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isArSignSubmitted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEngSignSubmitted = new MutableLiveData<>();
    public final MutableLiveData<String> rhFormTemplateHtmlData = new MutableLiveData<>();

    /**
     * Set false before the template request and true on both success and failure, so a waiting
     * preview can always stop loading.
     */
    public final MutableLiveData<Boolean> isRhFormPreviewLoaded = new MutableLiveData<>();


    //Observers
    public final Observer<HashMap> ptsObserver;
    /**
     * The order matters: rhData must be assigned before selectedDelayCode and callRhApi, because
     * both write into it, and the delay code lookup needs delayCodeData set first.
     */
    public RampHandleVM(Application application) {
        super(application);

        finalChatGroup = new MediatorLiveData<>();
        flightData = FlightData.getInstance();
        this.ptsData = PtsData.getInstance();
        this.delayCodeData = DelayCodeData.getInstance();
        // The view model is the network listener, so every reply for this screen arrives in the
        // two callbacks below.
        networkManager = new NetworkManager(getApplication(), this);
        prefService = PrefService.getInstance(application);

        // Rebuilds the combined group from the current chat groups, alert counts, unique PTS and
        // task counts, all looked up again for the stored merged id on each change.
        ptsObserver = ptsMap -> finalChatGroup.setValue(MimeTypeMap.updateChatGroup(flightData.getLiveDataForMergedId(prefService.getIntValue("mergerLogId")).getValue(),ptsData.getAlertCountLiveData().getValue(),ptsData.getUniquePtsLiveData().getValue(),prefService.getIntValue("mergerLogId"),ptsData.getTaskCountLive().getValue()));
        Observer<List<ChatGroups>> liveDataObserver = chatGroups -> finalChatGroup.setValue(MimeTypeMap.updateChatGroup(flightData.getLiveDataForMergedId(prefService.getIntValue("mergerLogId")).getValue(),ptsData.getAlertCountLiveData().getValue(),ptsData.getUniquePtsLiveData().getValue(),prefService.getIntValue("mergerLogId"),ptsData.getTaskCountLive().getValue()));

        try {
            // A missing flight gives null here, and then only the PTS source is attached.
            LiveData<List<ChatGroups>> liveData = flightData.getLiveDataForMergedId(prefService.getIntValue("mergerLogId"));
            if (liveData != null) finalChatGroup.addSource(liveData, liveDataObserver);
            else messageLiveData.setValue("Something went wrong");

        } catch (Exception ex) {
            messageLiveData.setValue("Something went wrong");
            ex.printStackTrace();
        }

        // The PTS list is always added as a source, so PTS updates refresh finalChatGroup even
        // when the chat group LiveData was absent.
        finalChatGroup.addSource(ptsData.getPtsListLiveData(),ptsObserver);
        if (flightData.getDepartFlightForMergedId(prefService.getIntValue("mergerLogId")) != null)
            FLIGHT_TYPE = "departed_type";
        else if (flightData.getOngoingFlightForMergedId(prefService.getIntValue("mergerLogId")) != null)
            FLIGHT_TYPE = "ongoing_type";
        else if (flightData.getNonOperationalFlightForMergedId(prefService.getIntValue("mergerLogId")) != null) {
            FLIGHT_TYPE = "nonOperational_type";
        }

        // Written after the try block, so it replaces any "Something went wrong" set above before
        // an observer reads it.
        messageLiveData.setValue(null);
        manualLoading.setValue(true);
        autoLoading.setValue(true);
        // One RhData per merged flight id; every later read and write in this class goes through
        // this instance.
        rhData = RhData.getInstance(prefService.getIntValue("mergerLogId"));
        // Fills the selected delay codes from data already cached, before the form reply arrives;
        // successParsed runs it again with the server's codes.
        selectedDelayCode(flightData.getLandedGroupForId(prefService.getIntValue("mergerLogId")));
        callRhApi();

    }

    /**
     * Starts a full reload: a GET for the form (version header "3") and a separate GET for its
     * states, so the two replies may arrive in either order.
     */
    public void callRhApi(){
        manualLoading.setValue(true);
        HashMap<String, String> header = getHeader();
        header.put("version", "3");
        // A null body makes this a GET; the tag without the "POST" suffix tells its reply apart
        // from the save reply on the same endpoint.
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/generate-rh-form?flight_pk=" + prefService.getIntValue("mergerLogId"), header, null, TAG, "AviLeap/generate-rh-form");
        getStates();
    }

    /**
     * Serialises the list to JSON with Gson and parses it back, so the result holds new RhCargo
     * objects that share nothing with the live list. The "previously saved" snapshots rely on
     * this.
     */
    public List<RhCargo> deepCopy(ArrayList<RhCargo> list){
        String jsonString = gson.toJson(list);
        return gson.fromJson(jsonString, type.getType());
    }
    /**
     * Builds a new map on each call, so callers can add version or AUTHTYPE headers without
     * affecting other requests.
     */
    public HashMap<String, String> getHeader(){
        HashMap<String,String> map = new HashMap<>();
        map.put("session", prefService.getStringValue("AuthCode"));
        return map;
    }




    @Override
    public void getNetworkFailResponse(String url, VolleyError error, String apiName) {
        if (error == null)
            return;
        messageLiveData.setValue(ByteStreamsKt.getTextForErrorInApi(error));
        if (ByteStreamsKt.getErrorStatusCode(error) == 401)
           statusCodeLive.setValue(ByteStreamsKt.getErrorStatusCode(error));
        // Both the form load and the save clear both spinners, so a failed request does not leave
        // the screen loading.
        if ("AviLeap/generate-rh-form".equals(apiName) || "AviLeap/generate-rh-formPOST".equals(apiName)){
            manualLoading.setValue(false);
            autoLoading.setValue(false);
        }
        if ("AviLeap/rh-form/states".equals(apiName)){
            // A failed states fetch leaves RhData in "error" instead of the "loading" set by
            // getStates.
            rhData.updateRhState("error");
        }
        if ("AviLeap/rh-form-signature".equals(apiName)){
            // Signature failures still set the submitted flags to true, so the signing step ends
            // whether the call worked or not.
            isArSignSubmitted.setValue(true);
            manualLoading.setValue(false);
        }else if ("AviLeap/rh-form/template".equals(apiName)){
            isRhFormPreviewLoaded.setValue(true);
            // An empty template marks the preview as loaded with nothing to show.
            rhFormTemplateHtmlData.setValue("");
        }else if ("AviLeap/rh-form-signatureADS".equals(apiName)) {
            manualLoading.setValue(false);
            isEngSignSubmitted.setValue(true);
        }
    }



    @Override
    public void getNetworkSuccessResponse(String url, String data, String apiName) {
        MimeTypeMap.printLargeLog(data);
        // Form load: the raw reply goes to the async parser together with a one-item list holding
        // a fresh ChatGroups for the merged id. The parsed result comes back in successParsed.
        if ("AviLeap/generate-rh-form".equals(apiName)){
           manualLoading.setValue(true);
            ChatGroups tempGroup = flightData.getLandedGroupForId(prefService.getIntValue("mergerLogId"));
            // Without a landed group the reply is dropped and both loading flags are cleared.
            if (tempGroup == null){
                manualLoading.setValue(false);
                autoLoading.setValue(false);
                return;
            }
            ChatGroups chatGroup = new ChatGroups(tempGroup.mergedLogId);
            ArrayList<ChatGroups> groups = new ArrayList<>();
            groups.add(chatGroup);
            // The group list travels to the parser in metadata and comes back in successParsed
            Quirks quirks = new Quirks();
            // The parser fills this list's first group with the delay ids and codes from the
            // reply, and successParsed reads it back from metadata.
            quirks.mQuirks = groups;
            GmsRpc modelBuilder = new GmsRpc();
            modelBuilder.app = null;
            modelBuilder.metadata = quirks;
            modelBuilder.rpc = null;
            modelBuilder.userAgentPublisher = null;
            modelBuilder.heartbeatInfo = null;
            modelBuilder.firebaseInstallations = null;
            AsyncParser_Common parser_common = new AsyncParser_Common();
            parser_common.modelBuilder_passed = modelBuilder;
            parser_common.TAG = apiName;
            // The parser calls back into successParsed on this instance with the same tag.
            parser_common.listener = this;
            // Runs on the shared thread pool, so parsing does not block the main thread.
            parser_common.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,data);
        }else if ("AviLeap/generate-rh-formPOST".equals(apiName)){
            manualLoading.setValue(false);
            autoLoading.setValue(false);

            RhData rhData = this.rhData;
            ArrayList<RhCargo> list = new ArrayList<>();
            try {
                JSONObject obj = new JSONObject(data);
                JSONArray parseArray;
                // Each step needs the expected JSON type. A missing or wrongly typed key, an empty
                // array or a missing is_split_flight saves nothing, but getStates still runs.
                if (obj.opt("cargo_activities") instanceof JSONArray) {
                    if (obj.getJSONArray("cargo_activities").length() > 0){
                        parseArray = obj.getJSONArray("cargo_activities");
                        if (obj.opt("is_split_flight") instanceof Boolean) {
                            if (obj.optBoolean("is_split_flight")) {
                                if (obj.opt("split_type") instanceof String) {
                                    // Split flights keep only the first cargo item: split_type
                                    // "arrival" goes to the arrival baseline, and any other string
                                    // goes to the departure baseline.
                                    if (obj.optString("split_type").equals("arrival")){
                                        list.add(FileSystemsKt.parseCargoActivities(parseArray.optJSONObject(0)));
                                        rhData.previouslySavedArrival(list);
                                    }else {
                                        list.add(FileSystemsKt.parseCargoActivities(parseArray.optJSONObject(0)));
                                        rhData.previouslySavedDeparture(list);
                                    }
                                }
                            } else {
                                // Non-split flights keep every cargo item in reply order.
                                for (int i = 0; i < parseArray.length(); i++) {
                                    list.add(FileSystemsKt.parseCargoActivities(parseArray.optJSONObject(i)));
                                }
                                rhData.previouslySaved(list);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether or not parsing succeeded, so the sign buttons follow the saved state.
            getStates();
        } else if ("AviLeap/flights?logids=".equals(apiName)) {
            // The stored entity details, or "" if none, go to AsyncDepartOngoingParser along with
            // the selected date, and it parses the flight list off the main thread.
            SharedPreferences preferences = getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE);
            String entityDetails = preferences.getString("entityDetails", "");

            AsyncDepartOngoingParser parser = new AsyncDepartOngoingParser(this, prefService.getLongValue("selectedDate"), apiName, entityDetails);
            parser.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);

        } else if ("AviLeap/rh-form/states".equals(apiName)){
            RhData rhData = this.rhData;
            try {
                JSONObject obj = new JSONObject(data);
                String stateValue;
                // Maps the server's state codes to the states kept in RhData
                if (obj.opt("state") instanceof String) {
                    stateValue = obj.optString("state");
                    // For example "SUB" becomes "submit"; any other value, and a missing or
                    // non-string state, becomes "error".
                    if (stateValue.equals("SUB")){
                        stateValue = "submit";
                    }else if (stateValue.equals("INIT")){
                        stateValue = "init";
                    }else if(stateValue.equals("SIGN")){
                        stateValue = "sign";
                    }else {
                        stateValue = "error";
                    }
                } else {
                    stateValue = "error";
                }

                rhData.updateRhState(stateValue);
            } catch (JSONException e) {
                e.printStackTrace();
                rhData.updateRhState("error");
            }

            try {
                JSONObject obj = new JSONObject(data);
                // Only an Integer counts; for example "log_id": "12" as a string gives 0.
                if (obj.opt("log_id") instanceof Integer) {
                    rhLogId = obj.optInt("log_id");
                } else {
                    rhLogId = 0;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                rhLogId = 0;
            }


            RhData signRhData = this.rhData;
            try {
                JSONObject obj = new JSONObject(data);
                JSONObject signeRh;
                // Every flag defaults to false when its key is missing, but nothing changes when
                // signs_status itself is absent.
                if (obj.opt("signs_status") instanceof JSONObject) {
                    signeRh = obj.optJSONObject("signs_status");
                    if (signeRh != null) {
                        signRhData.setIsDepartureDmSigned(signeRh.optBoolean("signed_as_dm_departure", false));
                        signRhData.setIsArrivalDmSigned(signeRh.optBoolean("signed_as_dm_arrival", false));
                        signRhData.setIsDepartureRsSigned(signeRh.optBoolean("signed_as_rs_departure", false));
                        signRhData.setIsArrivalRsSigned(signeRh.optBoolean("signed_as_rs_arrival", false));
                        signRhData.setIsArSigned(signeRh.optBoolean("signed_as_ar", false));
                        signRhData.setIsEngSigned(signeRh.optBoolean("signed_as_eng", false));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RhData ofcData = this.rhData;
            try {
                JSONObject obj = new JSONObject(data);
                JSONObject ofcObject = obj.optJSONObject("selected_ofc");
                if (ofcObject != null) {
                    // Each officer id is set only when it is present as an Integer, so missing
                    // keys leave the selection already in RhData.
                    if (ofcObject.opt("departure_selected_dm") instanceof Integer){
                        ofcData.setSelectedDepartureDm(ofcObject.optInt("departure_selected_dm"));
                    }
                    if (ofcObject.opt("departure_selected_rs") instanceof Integer){
                        ofcData.setSelectedDepartureRs(ofcObject.optInt("departure_selected_rs"));
                    }
                    if (ofcObject.opt("arrival_selected_dm") instanceof Integer){
                        ofcData.setSelectedArrivalDm(ofcObject.optInt("arrival_selected_dm"));
                    }
                    if (ofcObject.opt("arrival_selected_rs") instanceof Integer){
                        ofcData.setSelectedArrivalRs(ofcObject.optInt("arrival_selected_rs"));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String remarks;
            try {
                JSONObject obj = new JSONObject(data);
                // A missing or non-string remarks value publishes "" and clears the remarks field.
                if (obj.opt("remarks") instanceof String) {
                    remarks = obj.optString("remarks");
                } else {
                    remarks = "";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                remarks = "";
            }
            remarksData.setValue(remarks);

        } else if ("AviLeap/rh-form/statesPOST".equals(apiName)){
            // After a signing POST, the states are fetched again to pick up the new signature
            // flags and state.
            getStates();

        } else if ("AviLeap/rh-form/submit".equals(apiName)){
            RhData rhData = this.rhData;
            // Sets the state locally and does not fetch the states again.
            rhData.updateRhState("submit");

        } else if ("AviLeap/rh-form/generate-sequential-number".equals(apiName)){
            // A new serial number was issued, so the whole form is reloaded to show it.
            callRhApi();

        } else if ("AviLeap/rh-form-signature".equals(apiName)){
            RhData rhData = this.rhData;
            // The AR flag is set locally without waiting for a states refresh.
            rhData.setIsArSigned(true);
            manualLoading.setValue(false);
            isArSignSubmitted.setValue(true);

        }else if ("AviLeap/rh-form-signatureADS".equals(apiName)){
            RhData rhData = this.rhData;
            rhData.setIsEngSigned(true);
            manualLoading.setValue(false);
            isEngSignSubmitted.setValue(true);
        } else if ("AviLeap/rh-form/template".equals(apiName)){
            isRhFormPreviewLoaded.setValue(true);
            rhFormTemplateHtmlData.setValue(data);
        }
    }


    /**
     * Marks RhData "loading" first, so the UI can block the form until the states reply maps it to
     * submit, init, sign or error.
     */
    public void getStates() {
        rhData.updateRhState("loading");
        HashMap<String, String> header = getHeader();
        header.put("version", "1");
        // Reads the merged id from TemporaryData, while the other requests read it from
        // PrefService.
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/rh-form/states?flight_pk=" + tempData.getIntValue("mergerLogId"), header, null, TAG, "AviLeap/rh-form/states");

    }

    /**
     * Gives the allowed time window for a start or end picker as a Pair<Date, Date>. It returns
     * null when the landed group, the split flag or the row is missing, and a message String when
     * a needed time is absent. A type other than "start" or "end" gets Pair(null, null).
     */
    public Object getRangeFor(int pos, String type, int listpos, Boolean issplitflightenabled) {
        ChatGroups group = flightData.getLandedGroupForId(prefService.getIntValue("mergerLogId"));
        if (group == null) {
            return null;
        }

        if (issplitflightenabled == null) {
            return null;
        }
        RhManual rhManual = getSelectedRampMan(pos, listpos, issplitflightenabled);
        if (rhManual == null) {
            return null;
        }
        // Chooses between the departed and ongoing bounds; this comes from TemporaryData, not
        // FLIGHT_TYPE.
        String flightType = tempData.getStringValue("flighttype");
        Pair<Date, Date> dates = new Pair<>(null, null);

        boolean isCargoActivity = rhManual.activityName.toLowerCase().contains("cargo");


        if (type.equals("start")) {
            // The lower bound for a start time uses the first landing time present: on-block, then
            // ETA, then STA.
            if (group.onblockFull != null) {
                Date stdTime = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.onblockFull);
                dates = new Pair<>(stdTime, null);
            } else if (group.etaFull != null) {
                Date stdTime = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.etaFull);
                dates = new Pair<>(stdTime, null);
            } else if (group.staFull != null) {
                Date stdTime = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.staFull);
                dates = new Pair<>(stdTime, null);
            } else {
                return "No Landed Details";
            }
            // Shifts the landing time with changeHoursFromDate("sub") to make the lower bound; in
            // this branch dates.second is still null.
            Date stdTime = FileSystemsKt.changeHoursFromDate("sub", dates.first);
            Date range2 = dates.second;
            if ("departed_type".equals(flightType)) {
                // For departed flights, the upper bound is the first of off-block, ETD and STD,
                // shifted with changeHoursFromDate("add").
                if (group.offblockFull != null) {
                    Date etdDate = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.offblockFull);
                    dates = new Pair<>(stdTime, etdDate);
                } else if (group.etdFull != null) {
                    Date etdDate = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.etdFull);
                    dates = new Pair<>(stdTime, etdDate);
                } else if (group.stdFull != null) {
                    Date etdDate = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.stdFull);
                    dates = new Pair<>(stdTime, etdDate);
                } else {
                    return "No Airborne Details present";
                }
                Date etdDate = FileSystemsKt.changeHoursFromDate("add", dates.second);
                stdTime = dates.first;
                dates = new Pair<>(stdTime, etdDate);

            } else {
                // For any other flight type, the upper bound is the current time.
                Date currentTime = Calendar.getInstance(TimeZone.getTimeZone("IST"))
                        .getTime();
                dates = new Pair<>(stdTime, currentTime);
            }


        } else if (type.equals("end")) {
            // For an end time, the lower bound is the row's own start time.
            if (rhManual.startTimeFull != null) {
                Date stdTime = FileSystemsKt.getDateFromFormat("yyyy-MM-dd HH:mm:ss", rhManual.startTimeFull);
                dates = new Pair<>(stdTime, null);
            } else {
                return "Start Time is absent";
            }
            // If the space-separated format gives null, the ISO "T" format is tried, so start
            // times saved in either format still work.
            if (dates.first == null) {
                Date stdTime = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", rhManual.startTimeFull);
                dates = new Pair<>(stdTime, null);
            }
            if ("departed_type".equals(flightType)) {
                if (group.offblockFull != null) {
                    Date etdDate = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.offblockFull);
                    dates = new Pair<>(dates.first, etdDate);
                } else if (group.etdFull != null) {
                    Date etdDate = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.etdFull);
                    dates = new Pair<>(dates.first, etdDate);
                } else if (group.stdFull != null) {
                    Date etdDate = FileSystemsKt.getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", group.stdFull);
                    dates = new Pair<>(dates.first, etdDate);
                } else {
                    return "No Airborne Details present";
                }
                Date etdDate = FileSystemsKt.changeHoursFromDate("add", dates.second);
                Date stdTime = dates.first;
                dates = new Pair<>(stdTime, etdDate);

            } else if ("ongoing_type".equals(flightType)) {
                Date currentTime = Calendar.getInstance(TimeZone.getTimeZone("IST"))
                        .getTime();
                dates = new Pair<>(dates.first, currentTime);
            }
        }
        return dates;
    }

    /**
     * Picks the row at pos. For split flights listpos 0 is the arrival list, 1 the departure list
     * and any other value returns null. For non-split flights it is the single manual list. A pos
     * past the end also returns null.
     */
    public RhManual getSelectedRampMan(int pos, int listpos, boolean issplitflightenabled) {
        final List<RhManual> rhManuals;
        if (issplitflightenabled) {
            if (listpos == 0) {
                rhManuals = rhData.getArrivalManualList();
            } else if (listpos == 1) {
                rhManuals = rhData.getDepartedManualList();
            } else {
                rhManuals = null;
            }

        } else {
            rhManuals = rhData.getManualList();
        }
        if (rhManuals == null) {
            return null;
        }
        if (pos >= rhManuals.size()) return null;
        return rhManuals.get(pos);
    }



    /**
     * Turns the group's assigned delay ids into delay code strings by matching each against logId
     * in the cached list. Results follow the cached list's order, and an id listed twice gives its
     * code twice. It does nothing when the cache is empty or the group or its ids are null.
     */
    public void selectedDelayCode(ChatGroups group) {
        if (delayCodeData.getDelayCodeList() == null || delayCodeData.getDelayCodeList().size() == 0) return;
        if (group == null) return;
        if (group.delay_code_assigned == null) return;
        List<DelayCodes> codes = delayCodeData.getDelayCodeList();
        ArrayList<String> delayCode = new ArrayList<>();
        for (DelayCodes d : codes){
            for (int i = 0; i < group.delay_code_assigned.size(); i++){
                // Each assigned id is cast to Integer and unboxed for the == comparison with
                // logId.
                if (d.logId == (Integer) group.delay_code_assigned.get(i)){
                    String tempCode = d.delayCode;
                    delayCode.add(tempCode);
                }
            }
        }
        // An empty match list is still written, which clears the selection.
        rhData.updateSelectedCode(delayCode);
    }


    @Override
    public void successParsed(GmsRpc modelBuilder, PageInfo pageInfo, String tag) {
        if ("AviLeap/generate-rh-form".equals(tag)) {
            ArrayList<RhAutomated> automationList = ((RhBuilder) modelBuilder.firebaseInstallations).automatedList;


            rhData.updateAutomateList(automationList);
            // A non-empty arrival manual list is what marks the flight as split; the departure
            // list is then assumed to be present too.
            if (((RhBuilder) modelBuilder.firebaseInstallations).arrivalManualList != null &&
                    ((RhBuilder) modelBuilder.firebaseInstallations).arrivalManualList.size() > 0) {
                isSplitFlight.setValue(true);
                ArrayList<RhManual> arrivalmanual = ((RhBuilder) modelBuilder.firebaseInstallations).arrivalManualList;
                ArrayList<RhManual> departuremanual = ((RhBuilder) modelBuilder.firebaseInstallations).departureManualList;

                rhData.updateArrivalManualList(arrivalmanual);
                rhData.updateDepartureManualList(departuremanual);

                // Cleared before refilling, so a reload does not keep clones from an earlier load.
                departedManualInitial.clear();
                arrivalManualInitial.clear();
                for (RhManual manual : arrivalmanual) {
                   RhManual temp = new RhManual(manual.code);
                   temp.cloneInstance(manual);
                   arrivalManualInitial.add(temp);
                }

                for (RhManual manual : departuremanual) {
                   RhManual temp = new RhManual(manual.code);
                   temp.cloneInstance(manual);
                   departedManualInitial.add(temp);

                }
            } else {
                isSplitFlight.setValue(false);
                ArrayList<RhManual> manualList = ((RhBuilder) modelBuilder.firebaseInstallations).manualList;

                rhData.updateManualList(manualList);
                manualInitial.clear();

                for (RhManual manual : manualList) {
                   RhManual temp = new RhManual(manual.code);
                   temp.cloneInstance(manual);
                   manualInitial.add(temp);
                }
            }
            ArrayList<RhCargo> cargoList = ((RhBuilder) modelBuilder.firebaseInstallations).cargoList;
            ArrayList<RhCargo> arrivalCargoList = ((RhBuilder) modelBuilder.firebaseInstallations).arrCargoList;
            ArrayList<RhCargo> departureCargoList = ((RhBuilder) modelBuilder.firebaseInstallations).depCcargoList;
            rhData.updateCargoList(cargoList);
            rhData.updateArrivalCargo(arrivalCargoList);
            rhData.updateDepartureCargo(departureCargoList);
            // The baselines are deep copies, so edits to the live cargo lists do not change what
            // counts as previously saved.
            rhData.previouslySaved(deepCopy(cargoList));
            rhData.previouslySavedArrival(deepCopy(arrivalCargoList));
            rhData.previouslySavedDeparture(deepCopy(departureCargoList));

            rhData.setRhFormValid(((RhBuilder)modelBuilder.firebaseInstallations).isRhFormValid);
            rhData.setRhMessage(((RhBuilder)modelBuilder.firebaseInstallations).rhMessage);
            rhData.setHasAds(((RhBuilder)modelBuilder.firebaseInstallations).adsActivities);
            // Both the ADS flag and the engineer sign visibility come from adsActivities.
            rhData.setEngVisiblity(((RhBuilder)modelBuilder.firebaseInstallations).adsActivities);
            rhData.setArrivalId(((RhBuilder)modelBuilder.firebaseInstallations).arrivalId);
            ArrayList<ChatGroups> recievedData = ((Quirks) modelBuilder.metadata).mQuirks;
            ChatGroups data = flightData.getLandedGroupForId(prefService.getIntValue("mergerLogId"));

            // Without a landed group or the parser's group list, the delay code update, serial
            // number, officer lists and loading flags below are skipped, and the spinners stay on.
            if (data == null)
                return;
            if (recievedData == null)
                return;

            if (recievedData.get(0) == null)
                return;
            // The delay ids and codes that the parser wrote into the group passed in metadata are
            // copied onto the cached landed group.
            data.delay_id_assigned = recievedData.get(0).delay_id_assigned;
            data.delay_code_assigned = recievedData.get(0).delay_code_assigned;

            HashMap<Integer, DelayCodes> map = delayCodeData.getDelayMap();
            ArrayList<String> delayCode2 = new ArrayList<>();
            if (data.delay_code_assigned != null) {
                for (int i = 0; i < data.delay_code_assigned.size(); i++) {
                    try {
                        // An id that is not an Integer or has no entry in the delay map throws;
                        // the catch skips it and keeps going, so one bad id drops only its own
                        // code.
                        Integer tempObject = (Integer) data.delay_code_assigned.get(i);
                        DelayCodes delayCode1 = map.get(tempObject);
                        Objects.requireNonNull(delayCode1);
                        String tempCode = delayCode1.delayCode;
                        delayCode2.add(tempCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The resolved codes are pushed into FlightData only when the cached group has no
            // delayCode yet. A new ChatGroups carrying only the merged id and the codes goes to
            // the update for the flight type, and types other than departed or non-operational
            // count as ongoing.
            if (data.delay_code_assigned != null && !delayCode2.isEmpty() && data.delayCode == null) {
                ChatGroups group = new ChatGroups(data.mergedLogId);
                group.delayCode = delayCode2;
                if (tempData.getStringValue("flighttype").equals("departed_type"))
                    flightData.updateDelayDepartFlight(group);
                else if (tempData.getStringValue("flighttype").equals("nonOperational_type"))
                    flightData.updateDelayNonOperationalFlight(group);
                else
                    flightData.updateDelayOngoingFlight(group);
            }

            selectedDelayCode(data);
            serialNumberLiveData.setValue(((RhBuilder) modelBuilder.firebaseInstallations).serialNumber);
            rhData.updateAcList(((RhBuilder) modelBuilder.firebaseInstallations).acList);
            rhData.updateRoList(((RhBuilder) modelBuilder.firebaseInstallations).roList);
            rhData.updateDmList(((RhBuilder) modelBuilder.firebaseInstallations).dmList);
            rhData.updateRsArrivalList(((RhBuilder) modelBuilder.firebaseInstallations).rsListArrival);
            rhData.updateDmArrivalList(((RhBuilder) modelBuilder.firebaseInstallations).dmListArrival);
            rhData.updateRsDepartureList(((RhBuilder) modelBuilder.firebaseInstallations).rsListDeparture);
            rhData.updateDmDepartureList(((RhBuilder) modelBuilder.firebaseInstallations).dmListDeparture);
            buttonVisibility.setValue(true);
            manualLoading.setValue(false);
            autoLoading.setValue(false);

        }
    }


    /**
     * Sets a row's time and both operator names. It works on a clone and puts the clone in the
     * row's place, then passes the whole list back through the matching RhData update. Any type
     * other than "start" sets the end time.
     */
    public void updateDate_OperatorName(int pos, String type, Date date, Boolean isSplitFlight, int listPos, String startOpName, String endOpName) {
        List<RhManual> parsedCodeList = new ArrayList<>();
        RhManual manual = null;
        if (isSplitFlight) {
            if (listPos == 0) {
                parsedCodeList = rhData.getArrivalManualList();
            } else if (listPos == 1) {
                parsedCodeList = rhData.getDepartedManualList();
            }
        } else {
           parsedCodeList = rhData.getManualList();
        }
        if (parsedCodeList.get(pos) != null) {
            manual = parsedCodeList.get(pos);
        } else {
            return;
        }
        RhManual temp = new RhManual(manual.code);
        temp.cloneInstance(manual);



        // Two forms of the same Date: for example 14:05:09 gives "14:05" for display and the full
        // ISO string for the request body.
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.US);

        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        temp.startOperatorName = startOpName;
        temp.endOperatorName = endOpName;
        if (manual != null && type.equals("start")) {
            temp.startTimeFull = format2.format(date);
            temp.startTimeFormat = format1.format(date);
        } else {
            temp.endTimeFull = format2.format(date);
            temp.endTimeFormat = format1.format(date);
        }
        // indexOf finds the original row by equality before it is replaced.
        parsedCodeList.set(parsedCodeList.indexOf(manual), temp);

        if (isSplitFlight) {
            if (listPos == 0) {
                rhData.updateArrivalManualList(parsedCodeList);
            } else if (listPos == 1) {
                rhData.updateDepartureManualList(parsedCodeList);
            }
        } else {
           rhData.updateManualList(parsedCodeList);
        }
    }



    @Override
    public void successParsedNew(List data, HashMap nestedDataList,
                                 HashMap alertCountList, HashMap uniquePts,
                                 HashMap linkIdList, HashMap masterLinkIdsList,
                                 String firstName, String lastName, int cpatainId, HashMap recentDepartTimeList,
                                 HashMap taskCountList) {
        ptsData.updateAlertCountMap(alertCountList);
        ptsData.updateUniquePtsMap(uniquePts);
        ptsData.updatePtsListMap(nestedDataList);
        ptsData.updateTaskCountMap(taskCountList);
        if (data.size() > 0) {
            ChatGroups data1 = (ChatGroups) data.get(0);
            flightData.updateMergedId(data1);
        }
    }

    /** One manual activity row as the form endpoints take it. */
    private JSONObject manualToJson(RhManual manual) throws JSONException {
        JSONObject row = new JSONObject();
        row.put("code", manual.code);
        row.put("log_id", manual.logid == null ? JSONObject.NULL : manual.logid);
        row.put("activity_name", manual.activityName);
        row.put("start_time", manual.startTimeFull == null ? JSONObject.NULL : manual.startTimeFull);
        row.put("end_time", manual.endTimeFull == null ? JSONObject.NULL : manual.endTimeFull);
        row.put("start_operator_name", manual.startOperatorName);
        row.put("end_operator_name", manual.endOperatorName);
        row.put("split_type", manual.splitType == null ? JSONObject.NULL : manual.splitType);
        return row;
    }

    /** The Triple's first (the officer id) for a spinner position; position 0 is the placeholder. */
    private Object officerAt(List<kotlin.Triple> list, int spinnerPosition) {
        int index = spinnerPosition - 1;
        if (list == null || index < 0 || index >= list.size() || list.get(index).getFirst() == null) {
            return JSONObject.NULL;
        }
        return list.get(index).getFirst();
    }

    /**
     * SAVE: sends the edited activities, cargo and delay codes (POST generate-rh-form). The reply
     * ("{P}/generate-rh-formPOST") stores the saved cargo and fetches the states again.
     */
    public void updateForm(CharSequence buttonText, String delayCodes, String state, boolean withEngSign) {
        try {
            JSONObject body = new JSONObject();
            body.put("flight_pk", prefService.getIntValue("mergerLogId"));
            body.put("rh_log_id", rhLogId);
            body.put("state", state == null ? JSONObject.NULL : state);
            body.put("is_split_flight", Boolean.TRUE.equals(isSplitFlight.getValue()));
            JSONArray activities = new JSONArray();
            for (RhManual manual : rhData.getActivitiesForRamp()) {
                activities.put(manualToJson(manual));
            }
            body.put("manual_activities", activities);
            // The cargo array is the general, arrival and departure lists joined in that order.
            List<RhCargo> cargo = new ArrayList<>(rhData.getCargoList());
            cargo.addAll(rhData.getArrivalCargoList());
            cargo.addAll(rhData.getDepartureCargoList());
            body.put("cargo_activities", new JSONArray(gson.toJson(cargo)));
            body.put("delay_codes", delayCodes == null ? "" : delayCodes);
            // The engineer signature is requested only when the caller asks for it and RhData says
            // an engineer sign applies.
            body.put("eng_sign_required", withEngSign && rhData.isEngSign());
            manualLoading.setValue(true);
            // Tagged with the "POST" suffix so its reply goes to the save branch, not the form
            // load branch.
            networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/generate-rh-form", getHeader(), body, TAG, "AviLeap/generate-rh-formPOST");
        } catch (JSONException e) {
            e.printStackTrace();
            messageLiveData.setValue("Unable to save the form");
        }
    }

    /**
     * SIGN RS / SIGN DM: posts the signing step with the picked officers and remarks (POST
     * rh-form/states). The reply ("{P}/rh-form/statesPOST") fetches the states again. The
     * spinner positions count the placeholder at position 0.
     */
    public void rampManualSign(CharSequence buttonText, String remarks, List<RhManual> activities,
                               List<RhCargo> arrivalCargo, List<RhCargo> departureCargo, boolean splitFlight,
                               int rsPosition, int dmPosition, long requestId) {
        try {
            // The role comes from the button label: for example "Sign DM" becomes "SIGN DM" and
            // gives "DM"; a label with "ENG" gives "ENG"; anything else, including a null label,
            // gives "RS".
            String label = buttonText == null ? "" : buttonText.toString().toUpperCase(Locale.US);
            JSONObject body = new JSONObject();
            body.put("flight_pk", prefService.getIntValue("mergerLogId"));
            body.put("rh_log_id", rhLogId);
            body.put("sign_as", label.contains("DM") ? "DM" : label.contains("ENG") ? "ENG" : "RS");
            body.put("remarks", remarks == null ? "" : remarks);
            body.put("is_split_flight", splitFlight);
            // Split flights pick officers from the arrival RS and DM lists; other flights use the
            // RO and DM lists.
            body.put("selected_rs", officerAt(splitFlight ? rhData.getRsArrivalList() : rhData.getRoList(), rsPosition));
            body.put("selected_dm", officerAt(splitFlight ? rhData.getDmArrivalList() : rhData.getDmList(), dmPosition));
            JSONArray rows = new JSONArray();
            if (activities != null) {
                for (RhManual manual : activities) {
                    rows.put(manualToJson(manual));
                }
            }
            body.put("manual_activities", rows);
            body.put("arrival_cargo", new JSONArray(gson.toJson(arrivalCargo == null ? new ArrayList<RhCargo>() : arrivalCargo)));
            body.put("departure_cargo", new JSONArray(gson.toJson(departureCargo == null ? new ArrayList<RhCargo>() : departureCargo)));
            body.put("eng_sign_required", rhData.isEngSign());
            body.put("request_id", requestId);
            manualLoading.setValue(true);
            // Posts to the same states endpoint that getStates reads; the "POST" suffix sends the
            // reply to the branch that fetches the states again.
            networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/rh-form/states", getHeader(), body, TAG, "AviLeap/rh-form/statesPOST");
        } catch (JSONException e) {
            e.printStackTrace();
            messageLiveData.setValue("Unable to sign the form");
        }
    }

    /**
     * SIGN AR: loads the form document the AR signs (GET rh-form/template); the reply is published
     * in rhFormTemplateHtmlData and isRhFormPreviewLoaded.
     */
    public void getRampManualDigitalSign() {
        HashMap<String, String> header = getHeader();
        header.put("AUTHTYPE", "COGNITO");
        isRhFormPreviewLoaded.setValue(false);
        // A string request, since the reply is published as-is as the HTML of the template.
        networkManager.Volley_GET_StringRequests(ImageSourceKt.BASE_URL + "AviLeap/rh-form/template?flight_pk=" + prefService.getIntValue("mergerLogId") + "&is_mobile_request=true", header, TAG, "AviLeap/rh-form/template");
    }

    /**
     * SUBMIT: submits the signed form (POST rh-form/submit); the reply ("{P}/rh-form/submit")
     * sets the state to submit.
     */
    public void getRampManualSubmitData() {
        try {
            JSONObject body = new JSONObject();
            body.put("flight_pk", prefService.getIntValue("mergerLogId"));
            body.put("rh_log_id", rhLogId);
            networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/rh-form/submit", getHeader(), body, TAG, "AviLeap/rh-form/submit");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
