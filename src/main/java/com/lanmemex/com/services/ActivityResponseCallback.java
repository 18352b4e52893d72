/*
 * Passes Volley results for activity requests to the manager's I_NetworkResponse listener, and the
 * integer id given at construction picks the branch. NetworkManager.Volley_DeleteRequest builds
 * one instance with id 0 for success and one with id 3 for errors. Its String replies therefore
 * take case 0, and its failures take the default error branch, which does not call logError.
 */
package com.lanmemex.com.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.lanmemex.com.util.ByteStreamsKt;

import org.json.JSONObject;

/*
Response Callback for the Volley ResponseListener.
 */
public class ActivityResponseCallback implements Response.Listener, Response.ErrorListener {

    private final int classId;
    private final NetworkManager manager;
    private final String key;

    public ActivityResponseCallback(NetworkManager manager, String key, int id) {
        this.classId = id;
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onResponse(Object response) {

        switch(this.classId) {

            case 0:

                String stringResponse = (String) response;

                // Only replies that pass checkStringNotNull reach the listener; the rest are
                // dropped with no callback.
                if(ByteStreamsKt.checkStringNotNull(stringResponse)) {
                    manager.mNetworkResponse.getNetworkSuccessResponse("AviLeap/activity", stringResponse, key);
                }

                break;

            default:
                // Any id other than 0 expects a JSONObject, so a String reply here would throw
                // ClassCastException.
                JSONObject objectResponse = (JSONObject) response;

                if(ByteStreamsKt.checkStringNotNull(objectResponse.toString())) {
                    // Here key goes first and the PATCH label last, the reverse of the order in
                    // case 0.
                    manager.mNetworkResponse.getNetworkSuccessResponse(key, objectResponse.toString(), "AviLeap/activityPATCH");
                }

                break;
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch(this.classId) {

            case 2:

                NetworkManager.logError(error);
                manager.mNetworkResponse.getNetworkFailResponse(key, error, "AviLeap/activityPATCH");
                break;

            default:

                manager.mNetworkResponse.getNetworkFailResponse("AviLeap/activity", error, key);
                break;
        }
    }
}
