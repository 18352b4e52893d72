/*
 * Loads the bay change report for one date. The constructor sets today's date, marks loading and
 * calls callReportAPI, which sends that date as yyyy-MM-dd with the session header. The array
 * response is parsed in an AsyncTask and copied into bayReportList, which bayReportLiveData
 * publishes. loadingLiveData goes false on either outcome. statusCodeLiveData holds 200 until a
 * failure replaces it with the error's status.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;

import com.lanmemex.com.customObjects.Bay_Report;
import com.lanmemex.com.customObjects.Quirks;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.asyncClasses.AsyncParser_Common;
import com.lanmemex.com.services.NetworkManager;
import com.lanmemex.com.customObjects.PageInfo;
import com.lanmemex.com.customObjects.GmsRpc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import com.lanmemex.com.util.ByteStreamsKt;

public final class BayChangeVM extends AndroidViewModel implements I_NetworkResponse, I_AsyncFlightParser_new {
    public final ArrayList<Bay_Report> bayReportList;
    public final MutableLiveData<ArrayList<Bay_Report>> bayReportLiveData;
    public final String TAG = "BayChangeVM";
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> statusCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> dateLiveData = new MutableLiveData<>();
    /**
     * This is built in a field initialiser, which runs after super(application), so
     * getApplication() already returns the application here.
     */
    public final NetworkManager networkManager = new NetworkManager(getApplication(), this);

    public BayChangeVM(Application application) {
        super(application);
        this.loadingLiveData.setValue(Boolean.TRUE);
        ArrayList<Bay_Report> arrayList = new ArrayList<>();
        // This one list instance is kept for the life of the view model; each result is copied
        // into it rather than replacing it.
        this.bayReportList = arrayList;
        MutableLiveData<ArrayList<Bay_Report>> mutableLiveData = new MutableLiveData<>();
        this.bayReportLiveData = mutableLiveData;
        mutableLiveData.setValue(arrayList);
        this.statusCodeLiveData.setValue(200);
        // dateObject's own initialiser to null runs before this body, so this assignment is the
        // value callReportAPI reads.
        this.dateObject = Calendar.getInstance().getTime();
        this.dateLiveData.setValue(new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(this.dateObject));
        this.loadingLiveData.setValue(Boolean.TRUE);
        callReportAPI();
    }

    public final void callReportAPI() {
        String url = ImageSourceKt.BASE_URL + "AviLeap/bay-change-report";
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this.dateObject);
        url = url + (format != null ? "?date=".concat(format) : "");
        HashMap header = new HashMap();
        header.put("session", PrefService.getInstance(getApplication()).getStringValue("AuthCode"));
        this.networkManager.Volley_JsonArrayRequest(url, header, this.TAG, "AviLeap/bay-change-report");
    }

    public Date dateObject = null;

    @Override
    public final void getNetworkFailResponse(String tag, VolleyError volleyError, String apiName) {
        this.loadingLiveData.setValue(Boolean.FALSE);
        // The error's status code replaces the initial 200, which lets observers tell a failure
        // apart from an empty report.
        this.statusCodeLiveData.setValue(Integer.valueOf(ByteStreamsKt.getErrorStatusCode(volleyError)));
    }

    @Override
    public final void getNetworkSuccessResponse(String tag, String response, String apiName) {
        if ("AviLeap/bay-change-report".equals(apiName)) {
            // execute uses AsyncTask's serial executor, so the parses of repeated calls finish in
            // the order they started.
            new AsyncParser_Common(this, apiName).execute(new String[]{response});
        }
    }

    @Override
    public final void successParsed(GmsRpc gmsRpc, PageInfo secondaryResult, String apiName) {
        if ("AviLeap/bay-change-report".equals(apiName)) {
            // Loading ends even when the parsed result is empty; in that case the checks below
            // leave the previous list in place.
            this.loadingLiveData.setValue(Boolean.FALSE);
            if (gmsRpc != null) {
                Quirks quirks = (Quirks) gmsRpc.heartbeatInfo;
                if (quirks == null) {
                    return;
                }
                ArrayList reports = quirks.mQuirks;
                if (reports == null) {
                    return;
                }
                ArrayList<Bay_Report> arrayList = this.bayReportList;
                // Clearing and then adding keeps the same instance; setValue with that instance
                // still notifies observers.
                arrayList.clear();
                arrayList.addAll(reports);
                this.bayReportLiveData.setValue(arrayList);
            }
        }
    }
}
