/*
 * Keeps the alert list for one selected alert type. At creation it requests the alert filter
 * master data and, through the page LiveData, each page of today's alerts. Responses are parsed on
 * AsyncTask's thread pool and written into the shared AlertData store. The mediator
 * alertListLiveData watches both the selected type and AlertData's per-type map. A change in
 * either re-runs filterAlerts, which publishes the list for the selected type. Network failures
 * change nothing.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.asyncClasses.AsyncParser_Common;
import com.lanmemex.com.modelLayer.AlertData;
import com.lanmemex.com.services.NetworkManager;
import com.lanmemex.com.customObjects.PageInfo;
import com.lanmemex.com.customObjects.GmsRpc;
import com.lanmemex.com.helperClasses.EmojiProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AlertVM extends AndroidViewModel implements I_NetworkResponse, I_AsyncFlightParser_new {
    public final AlertData alertData;
    public final MediatorLiveData alertListLiveData;
    public final MutableLiveData selectedAlertType = new MutableLiveData();

    /**
     * Field initialisers, including page and selectedAlertType, run before this body, so page is
     * already non-null when it is observed below.
     */
    public AlertVM(Application application) {
        super(application);
        // The starting key into AlertData's per-type map; it matches the COBT subType that the
        // page requests ask for.
        selectedAlertType.setValue("COBT");
        this.alertData = AlertData.getInstance();
        this.alertListLiveData = new MediatorLiveData();
        new MutableLiveData();
        NetworkManager networkManager = new NetworkManager(getApplication(), this);
        // Both sources lead to filterAlerts, so the list is recomputed both when the type changes
        // and when AlertData's map changes.
        alertListLiveData.addSource(selectedAlertType, new FilterObserver(this, 0));
        alertListLiveData.addSource(alertData.getAlertTypesLiveData(), new FilterObserver(this, 1));
        String filtersUrl = ImageSourceKt.BASE_URL + "public/alert-filters-master";
        PrefService prefService = PrefService.getInstance(getApplication());
        HashMap hashMap = new HashMap();
        hashMap.put("session", prefService.getStringValue("AuthCode"));
        // Filter master data is requested once per view model; when parsed, it supplies
        // AlertData's severities and categories.
        networkManager.Volley_JsonObjectRequest(filtersUrl, hashMap, null, "AlertVM", "public/alert-filters-master");
        // Each page the screen scrolls to is asked for, the first one at once: 15 of today's alerts,
        // with fixed type, subtype and severity filters.
        page.observeForever(pageNumber -> {
            // The date is taken again for every page in yyyy-MM-dd form with an English locale, so
            // a page requested after midnight asks for the new day.
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
            String alertsUrl = ImageSourceKt.BASE_URL + "AviLeap/alerts?page=" + pageNumber + "&page_size=15&date=" + date + "&type=Flight%20Information&subType=COBT&severity=1";
            PrefService prefService2 = PrefService.getInstance(getApplication());
            HashMap hashMap2 = new HashMap();
            hashMap2.put("session", prefService2.getStringValue("AuthCode"));
            networkManager.Volley_JsonObjectRequest(alertsUrl, hashMap2, null, "AlertVM", "AviLeap/alerts");
        });
    }

    public final void filterAlerts() {
        MediatorLiveData mediatorLiveData;
        Object arrayList;
        MutableLiveData mutableLiveData = this.selectedAlertType;
        // If either value is missing there is nothing to select yet, and the published list is
        // left as it is.
        if (mutableLiveData.getValue() == null || this.alertData.getAlertTypesLiveData().getValue() == null) {
            return;
        }
        List list = (List) ((HashMap) this.alertData.getAlertTypesLiveData().getValue()).get(mutableLiveData.getValue());
        // A type with no entry in the map publishes an empty list rather than null.
        if (list == null) {
            mediatorLiveData = this.alertListLiveData;
            arrayList = new ArrayList();
        } else {
            mediatorLiveData = this.alertListLiveData;
            arrayList = list;
        }
        mediatorLiveData.setValue(arrayList);
    }

    @Override
    public final void getNetworkSuccessResponse(String tag, String response, String apiName) {
        if ("public/alert-filters-master".equals(apiName)) {
            // Both APIs use the same parser, run on AsyncTask's thread pool so that parsing stays
            // off the main thread.
            new AsyncParser_Common(this, apiName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{response});
        } else if ("AviLeap/alerts".equals(apiName)) {
            new AsyncParser_Common(this, apiName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{response});
        }
    }

    @Override
    public final void successParsed(GmsRpc gmsRpc, PageInfo secondaryResult, String apiName) {
        if ("public/alert-filters-master".equals(apiName)) {
            EmojiProcessor emojiProcessor = (EmojiProcessor) gmsRpc.userAgentPublisher;
            AlertData alertData = this.alertData;
            // The severity list and the category map from the filter response are handed to
            // AlertData.
            alertData.insertSeverityAvail((ArrayList) emojiProcessor.mGlyphChecker);
            alertData.insertAlertCat((HashMap) emojiProcessor.mMetadataRepo);
        } else if ("AviLeap/alerts".equals(apiName)) {
            HashMap hashMap = (HashMap) ((EmojiProcessor) gmsRpc.userAgentPublisher).mSpanFactory;
            // The parsed map holds one alert list per key, and each list is passed to AlertData
            // under that key, once for every page received.
            for (String key : (Set<String>) hashMap.keySet()) {
                List alerts = (List) hashMap.get(key);
                AlertData alertData2 = this.alertData;
                alertData2.appendNewAlerts(key, alerts);
            }
        }
    }

    @Override
    public final void getNetworkFailResponse(String tag, VolleyError volleyError, String apiName) {
    }

    /** Page of the alert list the screen has scrolled to; the first page is loaded at start. */
    public final MutableLiveData<Integer> page = new MutableLiveData<>(1);

    /** Observer of the alert type and the loaded alerts: a change in either source re-filters. */
    public static final class FilterObserver implements Observer {
        /**
         * Records which source this observer watches: 0 for the selected type, 1 for AlertData's
         * map. Both values end in the same filterAlerts call.
         */
        public final int classId;
        public final AlertVM viewModel;

        public FilterObserver(AlertVM viewModel, int classId) {
            this.classId = classId;
            this.viewModel = viewModel;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            switch (this.classId) {
                case 0:
                    this.viewModel.filterAlerts();
                    return;
                default:
                    this.viewModel.filterAlerts();
                    return;
            }
        }
    }
}
