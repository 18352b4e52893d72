/*
 * Sets the shared base URL from saved entity details and loads delay codes once, when the view
 * model is created. The delay codes request is sent through NetworkManager as a JSON array
 * request. The response is parsed on the thread pool, and successParsed adds the resulting list to
 * the DelayCodeData singleton. A failure puts an error message into errorStringLive.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.lanmemex.com.util.MathUtils;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.asyncClasses.AsyncParser_Common;
import com.lanmemex.com.builderObjects.RhBuilder;
import com.lanmemex.com.modelLayer.DelayCodeData;
import com.lanmemex.com.modelLayer.FlightData;
import com.lanmemex.com.services.NetworkManager;
import com.lanmemex.com.customObjects.PageInfo;
import com.lanmemex.com.customObjects.GmsRpc;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupSharedViewModel extends AndroidViewModel implements I_NetworkResponse, I_AsyncFlightParser_new {

    public final MutableLiveData<String> selectedTerminal = new MutableLiveData<>();

    public final FlightData flightData;
    public final MutableLiveData errorStringLive;

    public GroupSharedViewModel(Application app) {
        super(app);
        selectedTerminal.setValue(null);
        flightData = FlightData.getInstance();
        errorStringLive = new MutableLiveData();

        NetworkManager networkManager = new NetworkManager(getApplication(), this);
        SharedPreferences preferences = getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails",
                Context.MODE_PRIVATE);
        String baseUrl = preferences.getString("entityDetails", "");
        // BASE_URL is static and is read by other view models when they build request URLs, so
        // only those that send requests after this point use the value set here.
        ImageSourceKt.BASE_URL = MathUtils.getURL(baseUrl);

        String consultantURL = ImageSourceKt.BASE_URL + "AviLeap/delay-codes";
        PrefService stopTokens = PrefService.getInstance(getApplication());

        HashMap map = new HashMap();
        map.put("session", stopTokens.getStringValue("AuthCode"));
        // Tagged with this class's simple name; the endpoint string routes both callbacks.
        networkManager.Volley_JsonArrayRequest(consultantURL, map, GroupSharedViewModel.class.getSimpleName(), "AviLeap/delay-codes");

    }

    @Override
    public void successParsed(GmsRpc resp, PageInfo pageInfo, String endpoint) {
        if("AviLeap/delay-codes".equals(endpoint)) {
            // The parsed delay code list is read from the parser result and added to DelayCodeData
            // as it is, even when empty.
            ArrayList delaycodes = ((RhBuilder)resp.firebaseInstallations).delayCodesList;

            DelayCodeData delayCodeData = DelayCodeData.getInstance();
            delayCodeData.addList(delaycodes);
        }
    }

    @Override
    public void getNetworkFailResponse(String s, VolleyError volleyError, String endpoint) {
        if ("AviLeap/delay-codes".equals(endpoint)) {
            // Only delay code failures are reported; other endpoints are ignored.
            errorStringLive.setValue("Error Fetching Delay Codes");
        }
    }

    @Override
    public void getNetworkSuccessResponse(String s, String resp, String endpoint) {
        if ("AviLeap/delay-codes".equals(endpoint)) {
            // The response is parsed on the thread pool, and the result comes back through
            // successParsed.
            new AsyncParser_Common(this, endpoint).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{resp});
        }
    }

}
