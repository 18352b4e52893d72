/*
 * Parses one page of upcoming flights in the background, stamps each parsed item with the
 * operation unit code from "_meta", and returns the "next" link as the task result. onPostExecute
 * wraps the list in a Quirks held by a GmsRpc, and puts the total count and the link in a
 * PageInfo. Both are delivered to the listener under "UPCOMING". After cancellation AsyncTask
 * calls onCancelled instead of onPostExecute, and onCancelled drops the list and listener.
 */
package com.lanmemex.com.asyncClasses;

import android.os.AsyncTask;

import com.lanmemex.com.customObjects.Quirks;

import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new;
import com.lanmemex.com.customObjects.ChatGroups;
import com.ethlo.time.ITU;
import com.lanmemex.com.customObjects.PageInfo;
import com.lanmemex.com.customObjects.GmsRpc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AsyncUpcomingParser extends AsyncTask {
    public Object listener;
    public int count;
    public ArrayList tempList;
    public AsyncUpcomingParser(I_AsyncFlightParser_new fragment)
    {
        super();
        listener = fragment;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        tempList = new ArrayList();
    }

    @Override
    public final void onCancelled(Object o) {
        tempList = null;
        listener = null;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Copies the parameters into a String[]; a parameter that is not a String throws
        // ArrayStoreException.
        String[] strings = java.util.Arrays.copyOf(params, params.length, String[].class);
        String via = null;
        try {
            JSONObject response = new JSONObject(strings[0]);
            if (response.opt("count") instanceof Integer) {
                count = response.optInt("count");
            }
            // Replaces the list made in onPreExecute with the parser's own result.
            tempList = ITU.parseUpcoming(response, Calendar.getInstance().getTime().getTime());

            if (response.opt("_meta") instanceof JSONObject) {
                JSONObject _meta = response.optJSONObject("_meta");
                if (_meta.opt("operationUnitDetails") instanceof JSONObject) {
                    JSONObject operationUnitDetails = _meta.optJSONObject("operationUnitDetails");
                    if (operationUnitDetails.opt("code") instanceof String) {
                        via = operationUnitDetails.optString("code");
                        try{
                            // Each element is cast to ChatGroups. A failing cast is caught here
                            // and leaves later elements without a via value.
                            Iterator iterator = tempList.iterator();
                            while (iterator.hasNext()) {
                                ChatGroups flightObject = (ChatGroups)iterator.next();
                                flightObject.via = via;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            String nextLink = null;
            if (response.opt("links") instanceof JSONObject) {
                JSONObject links = response.optJSONObject("links");
                if (links.opt("next") instanceof String) {
                    nextLink = links.optString("next");
                    // The next-page link is the task result; it is null when "links.next" is
                    // absent or the reply is malformed.
                    return nextLink;
                }
            }
        } catch (JSONException ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        String msg = (String)o;
        GmsRpc result = new GmsRpc();
        Quirks quirks = new Quirks();
        quirks.mQuirks = tempList;
        result.app = null;
        result.metadata = quirks;
        result.rpc = null;
        result.userAgentPublisher = null;
        result.heartbeatInfo = null;
        result.firebaseInstallations = null;
        PageInfo res = new PageInfo();
        // The total count from the reply travels in the position field.
        res.position = count;
        res.info = msg;
        ((I_AsyncFlightParser_new) listener).successParsed(result, res, "UPCOMING");
    }
}
