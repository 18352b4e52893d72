/*
 * Backs the create-issue form. At creation it sends chat/issue and parses the response by hand
 * into responsibility and area lists, published through respLiveData and areaLiveData. When a
 * chat/picture response containing url arrives, it builds a body and posts it to chat/issues. The
 * body combines the title, remarks, area and resposiblity fields with the picture url, the
 * mergerLogId preference and the current time. requestLiveData is -1 before any result, 1 when
 * chat/issues succeeds and 0 when chat/picture or chat/issues fails. Every failure also shows a
 * toast.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.customObjects.Area_NewIssue;
import com.lanmemex.com.customObjects.Resp_NewIssue;
import com.lanmemex.com.services.NetworkManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import com.lanmemex.com.util.ByteStreamsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class CreateIssueViewModel extends AndroidViewModel implements I_NetworkResponse {
    /**
     * area, resposiblity, remarks and title are read only when the chat/picture response is
     * handled, so they must be set before that response arrives.
     */
    public int area;
    public final MutableLiveData areaLiveData;
    /**
     * The session header is built once at creation and reused for chat/issues, so a session code
     * stored later is not picked up.
     */
    public final HashMap header;
    public final NetworkManager networkManager;
    public final MutableLiveData requestLiveData;
    public int resposiblity;
    public final MutableLiveData respLiveData;
    public final PrefService prefService;
    public String remarks;
    public final HurlStack service;
    public String title;

    public CreateIssueViewModel(Application application) {
        super(application);
        NetworkManager networkManager = new NetworkManager(application, this);
        this.networkManager = networkManager;
        PrefService prefService = PrefService.getInstance(application);
        this.prefService = prefService;
        HashMap hashMap = new HashMap();
        this.header = hashMap;
        hashMap.put("session", prefService.getStringValue("AuthCode"));
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "chat/issue", hashMap, null, "CreateIssueViewModel", "chat/issue");
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.respLiveData = mutableLiveData;
        mutableLiveData.setValue(new ArrayList());
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.areaLiveData = mutableLiveData2;
        mutableLiveData2.setValue(new ArrayList());
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.requestLiveData = mutableLiveData3;
        mutableLiveData3.setValue(-1);
        this.service = new HurlStack();
    }

    /**
     * Logs in chunks of 4000 characters by recursion: a 9000-character message is logged as 4000,
     * 4000 and then 1000 characters.
     */
    public static void largeLog(String message) {
        if (message.length() > 4000) {
            Log.d("CreateIssueViewModel", message.substring(0, 4000));
            largeLog(message.substring(4000));
        } else {
            Log.d("CreateIssueViewModel", message);
        }
    }

    @Override
    public final void getNetworkFailResponse(String tag, VolleyError volleyError, String apiName) {
        // 0 is Toast.LENGTH_SHORT. The toast also shows for chat/issue failures, but only picture
        // and issue failures set requestLiveData.
        Toast.makeText(getApplication(), ByteStreamsKt.getTextForErrorInApi(volleyError), 0).show();
        if ("chat/picture".equals(apiName) || "chat/issues".equals(apiName)) {
            this.requestLiveData.setValue(0);
        }
    }

    @Override
    public final void getNetworkSuccessResponse(String tag, String response, String apiName) {
        largeLog(response);
        boolean equals = "chat/issue".equals(apiName);
        HurlStack hurlStack = this.service;
        if (equals) {
            hurlStack.getClass();
            ArrayList arrayList = new ArrayList();
            JSONArray areas = null;
            try {
                JSONObject json = new JSONObject(response);
                // Only entries with an Integer id are kept. The Responsibility name is optional
                // and is left unset when it is absent or not a string.
                if (json.opt("responsibility") instanceof JSONArray) {
                    JSONArray responsibilities = json.optJSONArray("responsibility");
                    for (int i = 0; i < responsibilities.length(); i++) {
                        JSONObject item = responsibilities.optJSONObject(i);
                        if (item.opt("id") instanceof Integer) {
                            int optInt = item.optInt("id");
                            Resp_NewIssue respIssue = new Resp_NewIssue();
                            respIssue.id = optInt;
                            if (item.opt("Responsibility") instanceof String) {
                                respIssue.name = item.optString("Responsibility");
                            }
                            arrayList.add(respIssue);
                        }
                    }
                }
            } catch (JSONException | NullPointerException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // The list is published even when parsing failed, so observers get an empty list
            // instead of keeping the initial one.
            this.respLiveData.setValue(new ArrayList(arrayList));
            ArrayList arrayList2 = new ArrayList();
            try {
                // The response is parsed again for areas, so a failure in the responsibility part
                // does not stop the area list from being built.
                JSONObject areaJson = new JSONObject(response);
                if (areaJson.opt("area") instanceof JSONArray) {
                    areas = areaJson.optJSONArray("area");
                    for (int i2 = 0; i2 < areas.length(); i2++) {
                        JSONObject areaItem = areas.optJSONObject(i2);
                        if (areaItem.opt("id") instanceof Integer) {
                            int areaId = areaItem.optInt("id");
                            Area_NewIssue areaIssue = new Area_NewIssue();
                            areaIssue.id = areaId;
                            if (areaItem.opt("name") instanceof String) {
                                areaIssue.name = areaItem.optString("name");
                            }
                            arrayList2.add(areaIssue);
                        }
                    }
                }
            } catch (JSONException | NullPointerException | IndexOutOfBoundsException e2) {
                e2.printStackTrace();
            }
            this.areaLiveData.setValue(new ArrayList(arrayList2));
            return;
        }
        // This is a plain substring test for url; the actual value is then read from the parsed
        // JSON.
        if ("chat/picture".equals(apiName) && response.contains("url")) {
            // The mergerLogId preference is sent as mergedpk.
            int intValue = this.prefService.getIntValue("mergerLogId");
            String issueTitle = this.title;
            String issueRemarks = this.remarks;
            int issueArea = this.area;
            int responsibilityId = this.resposiblity;
            hurlStack.getClass();
            Date time = Calendar.getInstance().getTime();
            // Three forms of the same instant, all in the US locale: a display date, a yyyy-MM-dd
            // group key and a 12-hour time.
            String dateString = new SimpleDateFormat("EEE dd MMM, yy", Locale.US).format(time);
            String groupDateString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
            String timeString = new SimpleDateFormat("h:mm a", Locale.US).format(time);
            JSONObject body;
            try {
                String pictureUrl = new JSONObject(response).optString("url");
                body = new JSONObject();
                body.put("mergedpk", intValue);
                body.put("Issue", issueTitle);
                // In issues built here, DepartmentId is always -1 and IsAlert is always false.
                body.put("DepartmentId", -1);
                body.put("Remarks", issueRemarks);
                body.put("Picture", pictureUrl);
                body.put("IsAlert", false);
                body.put("TimeString", timeString);
                body.put("DateString", dateString);
                body.put("ChatGroupDateString", groupDateString);
                body.put("ResponsibilityId", responsibilityId);
                body.put("Area", issueArea);
            } catch (JSONException e3) {
                e3.printStackTrace();
                body = null;
            }
            if (body != null) {
                getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0).getString("entityDetails", "");
                this.networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "chat/issues", this.header, body, tag, "chat/issues");
            }
        } else if ("chat/issues".equals(apiName)) {
            // Any success response from chat/issues counts as submitted; its content is not read.
            this.requestLiveData.setValue(1);
        }
    }
}
