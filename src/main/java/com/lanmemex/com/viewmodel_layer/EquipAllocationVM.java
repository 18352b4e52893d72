/*
 * Loads equipment, equipment types and airport locations for the equipment allocation screens, and
 * keeps the equipment list shown for the selected type up to date. The constructor sends three
 * requests through NetworkManager. Each successful response is parsed on the thread pool, and the
 * parsed lists are stored in the shared EquipData singleton. equipListLiveData merges EquipData's
 * type map with the selected type, so a change to either recomputes the list. Choosing a type
 * requests that type's equipment states and follows page links until none is returned. A failure
 * sets a status code and a toast message and hides the loading indicator.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.os.AsyncTask;
import android.view.View;

import com.lanmemex.com.helperClasses.EmojiProcessor;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.util.MimeTypeMap;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.asyncClasses.AsyncParser_Common;
import com.lanmemex.com.customObjects.Equipment;
import com.lanmemex.com.customObjects.EquipmentType;
import com.lanmemex.com.modelLayer.EquipData;
import com.lanmemex.com.services.NetworkManager;
import com.lanmemex.com.customObjects.PageInfo;
import com.lanmemex.com.customObjects.GmsRpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lanmemex.com.util.ByteStreamsKt;

public final class EquipAllocationVM extends AndroidViewModel implements I_AsyncFlightParser_new, I_NetworkResponse {

    /**
     * Also passed to NetworkManager as the tag of every request made here.
     */
    public final String TAG = EquipAllocationVM.class.getSimpleName();
    public final NetworkManager networkManager;
    public final EquipData equipData;
    public final MediatorLiveData<List<Equipment>> equipListLiveData;
    public final MutableLiveData<EquipmentType> selectedTypeLiveData;
    /**
     * Maps an equipment type key, matched against EquipmentType.equipType, to that type's list of
     * Equipment; the whole map is replaced each time EquipData publishes a new one.
     */
    public HashMap equipMap = new HashMap();
    public final MutableLiveData<Integer> loadingVisibility;
    public final MutableLiveData<String> toastMessage;
    public final MutableLiveData<Integer> statusCodeLive;

    public String selectedEquipId;

    public EquipAllocationVM(Application app) {
        super(app);
        networkManager = new NetworkManager(getApplication(), this);
        equipData = EquipData.getInstance();
        equipListLiveData = new MediatorLiveData<>();
        selectedTypeLiveData = new MutableLiveData<>();
        loadingVisibility = new MutableLiveData<Integer>();
        toastMessage = new MutableLiveData<>();
        statusCodeLive = new MutableLiveData<Integer>();

        // Both sources recompute through filterEquip, so the list always reflects the latest map
        // and the latest type, whichever of the two arrives first.
        equipListLiveData.addSource(equipData.getEquipTypeMapLiveData(), o -> {
            equipMap = (HashMap) o;
            equipListLiveData.setValue(filterEquip());
        });

        equipListLiveData.addSource(selectedTypeLiveData, o -> {
            equipListLiveData.setValue(filterEquip());
        });

        // Initial values are set before any request is sent, so observers first see status 200, no
        // selected type and the loader visible.
        statusCodeLive.setValue(200);
        selectedTypeLiveData.setValue(null);
        loadingVisibility.setValue(View.VISIBLE);
        toastMessage.setValue(null);
        selectedEquipId = null;

        // The three responses can arrive in any order; getNetworkSuccessResponse routes each one
        // by the endpoint string passed as the last argument here.
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/equipmentdetails", getSessionHeader(), null, TAG, "AviLeap/equipmentdetails");
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/equiptype", getSessionHeader(), null, TAG, "AviLeap/equiptype");
        // getSessionHeader returns a new map on each call, so adding version 2 here affects only
        // the airport locations request.
        HashMap headers = getSessionHeader();
        headers.put("version", "2");
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/airportlocations", headers, null, TAG, "AviLeap/airportlocations");

    }

    /**
     * Returns an empty list when no type is selected, the map is null or the map has no entry for
     * the type. Otherwise it returns the list stored in the map under equipType; for example, a
     * selected type "X" with no "X" key gives an empty list.
     */
    public List<Equipment> filterEquip() {
        List<Equipment> list = new ArrayList<>();
        if (selectedTypeLiveData.getValue() != null &&
                equipMap != null && equipMap.get(((EquipmentType) selectedTypeLiveData.getValue()).equipType) != null) {
            list = (List<Equipment>) equipMap.get(((EquipmentType) selectedTypeLiveData.getValue()).equipType);
        }
        return list;
    }

    /**
     * Receives the parsed result for one endpoint; the endpoint decides which field of the
     * EmojiProcessor is read. Only non-empty lists reach EquipData, so an empty or missing list
     * leaves the stored data as it was.
     */
    @Override
    public void successParsed(GmsRpc gmsRpc, PageInfo pageInfo, String endpoint) {
        if (gmsRpc != null) {
            EmojiProcessor parsed = (EmojiProcessor) gmsRpc.rpc;
            if ("AviLeap/equipmentdetails".equals(endpoint)) {
                if (parsed != null &&
                        parsed.mMetadataRepo != null &&
                        ((ArrayList) parsed.mMetadataRepo).size() > 0) {
                    equipData.insertEquipList((ArrayList) parsed.mMetadataRepo);
                }
            } else if ("AviLeap/equiptype".equals(endpoint)) {
                if (parsed != null &&
                        parsed.mSpanFactory != null &&
                        ((ArrayList) parsed.mSpanFactory).size() > 0) {
                    equipData.insertNewEquipType((ArrayList) parsed.mSpanFactory);
                }
                // The loader is hidden once types have been handled, whether or not any were
                // returned.
                loadingVisibility.setValue(View.GONE);
            } else if ("AviLeap/equip-state".equals(endpoint)) {
                if (parsed != null &&
                        parsed.mMetadataRepo != null &&
                        ((ArrayList) parsed.mMetadataRepo).size() > 0) {
                    // States are applied to the stored equipment with the "STATES" mode instead of
                    // being inserted as new items.
                    equipData.updateEquipList((ArrayList) parsed.mMetadataRepo, "STATES");
                }
                // Follow the link to the next page of equipment states, if one was returned
                if (pageInfo != null && pageInfo.info != null && !pageInfo.info.isEmpty()) {
                    // The next page is requested under the same endpoint string, so it is handled
                    // here again; the chain ends when the link is null or empty.
                    networkManager.Volley_JsonObjectRequest(pageInfo.info, getSessionHeader(), null, TAG, "AviLeap/equip-state");
                }
                loadingVisibility.setValue(View.GONE);
            } else if ("AviLeap/airportlocations".equals(endpoint)) {
                if (parsed != null &&
                        parsed.mGlyphChecker != null &&
                        ((ArrayList) parsed.mGlyphChecker).size() > 0) {
                    equipData.insertNewBayList((ArrayList) parsed.mGlyphChecker);
                }
            }
        }
    }


    @Override
    public void getNetworkFailResponse(String s, VolleyError volleyError, String endpoint) {
        // The status code is taken from the Volley error; the loader is hidden only if it is
        // currently visible.
        statusCodeLive.setValue(ByteStreamsKt.getErrorStatusCode(volleyError));
        toastMessage.setValue("Unexpected Error. Please Try Again Later");
        if (loadingVisibility.getValue() != null && loadingVisibility.getValue() == View.VISIBLE) {
            loadingVisibility.setValue(View.GONE);
        }
    }

    @Override
    public void getNetworkSuccessResponse(String s, String resp, String endpoint) {
        // Any success resets the status to 200, so an earlier error code is replaced.
        statusCodeLive.setValue(200);
        if ("AviLeap/equipmentdetails".equals(endpoint)) {
            new AsyncParser_Common(this, endpoint).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{resp});
        } else if ("AviLeap/equiptype".equals(endpoint)) {
            new AsyncParser_Common(this, endpoint).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{resp});
        } else if ("AviLeap/equip-state".equals(endpoint)) {
            // The equipment state response is logged in full before it is parsed.
            MimeTypeMap.printLargeLog(resp);
            new AsyncParser_Common(this, endpoint).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{resp});
        } else if ("AviLeap/airportlocations".equals(endpoint)) {
            new AsyncParser_Common(this, endpoint).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{resp});
        }
    }

    /**
     * Builds a new header map holding the session token stored under "AuthCode".
     */
    public HashMap getSessionHeader() {
        HashMap map = new HashMap();
        map.put("session", PrefService.getInstance(getApplication()).getStringValue("AuthCode"));
        return map;
    }

    /**
     * Pull-to-refresh of the equipment screens: the equipment again, then the states of the
     * selected type.
     */
    public void refreshEquipList() {
        loadingVisibility.setValue(View.VISIBLE);
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/equipmentdetails", getSessionHeader(), null, TAG, "AviLeap/equipmentdetails");
        // Setting the same type again re-runs filterEquip through the mediator and, for most
        // types, sends a new state request.
        setSelectedType(selectedTypeLiveData.getValue());
        // No state request is sent when there is no type or the type is "headersCodes", so the
        // loader is hidden here; otherwise it is hidden by the state response or by a failure.
        if (selectedTypeLiveData.getValue() == null || selectedTypeLiveData.getValue().equipType.equals("headersCodes")) {
            loadingVisibility.setValue(View.GONE);
        }
    }

    /**
     * A null type or "headersCodes" only updates the selection; any other type also requests its
     * states, with equipType added to the query string.
     */
    public void setSelectedType(EquipmentType equipmentType) {
        selectedTypeLiveData.setValue(equipmentType);
        if (selectedTypeLiveData.getValue() != null && !equipmentType.equipType.equals("headersCodes")) {
            networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/equip-state?equipType=" + ((EquipmentType) selectedTypeLiveData.getValue()).equipType,
                    getSessionHeader(), null, TAG, "AviLeap/equip-state");
        }
    }
}
