/*
 * Delivers Volley results from NetworkManager's request builders to its I_NetworkResponse
 * listener, and the id picks how the reply is cast. Id 4 casts to JSONObject, 2 to String, 0 to
 * JSONArray, and any other id, such as 6 from the urlencoded POST, to String. NetworkManager
 * builds success callbacks with (key, TAG) and error callbacks with (TAG, key), and the argument
 * order inside each method swaps them back. As a result the listener gets the caller's key first
 * and TAG last on both paths.
 */
package com.lanmemex.com.services;

import coil3.decode.ImageSourceKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import com.lanmemex.com.util.ByteStreamsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/*
Response Callback for the Volley ResponseListener.
*/
public class ResponseCallback implements Response.Listener, Response.ErrorListener {

    private int classId;
    private final com.lanmemex.com.services.NetworkManager manager;
    /**
     * Holds the constructor's second argument: the caller's key for success callbacks and the
     * caller's TAG for error callbacks.
     */
    private String tag;
    private final String key;

    public ResponseCallback(NetworkManager manager, String tag, String key, int id) {
        this.classId = id;
        this.manager = manager;
        this.tag = tag;
        this.key = key;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String delegate = tag;

        // Every branch logs and then notifies in the same way, so the id does not change the
        // outcome of a failure.
        switch(this.classId) {
            case 5:

                NetworkManager.logError(error);

                manager.mNetworkResponse.getNetworkFailResponse(key, error, tag);
                break;

            case 3:

                NetworkManager.logError(error);

                delegate = tag;
                manager.mNetworkResponse.getNetworkFailResponse(key, error, delegate);
                break;

            case 1:

                NetworkManager.logError(error);

                manager.mNetworkResponse.getNetworkFailResponse(key, error, tag);
                break;

            default:

                NetworkManager.logError(error);

                manager.mNetworkResponse.getNetworkFailResponse(key, error, tag);
                break;
        }

    }

    @Override
    public void onResponse(Object response) {

        switch(this.classId) {

            case 4:
                JSONObject objectResponse = (JSONObject) response;

                try {
                    if(ByteStreamsKt.checkStringNotNull(objectResponse.toString())) {
                        manager.mNetworkResponse.getNetworkSuccessResponse(tag, objectResponse.toString(), key);

                        // Flight list responses are not logged
                        ArrayList<String> tags = new ArrayList();
                        tags.add("AviLeap/flights/ongoing");
                        tags.add("AviLeap/flights/upcoming");
                        tags.add("AviLeap/flights/mapviewongoing");
                        tags.add("AviLeap/flights/departed");

                        // key holds the caller's TAG here; flight list replies are still
                        // delivered, and only their logging is skipped.
                        if(!tags.contains(key)) {
                            ImageSourceKt.log(objectResponse.toString());
                        }
                    }

                } catch (Exception e) {
                    // Exceptions thrown by the listener or by logging are caught here, so they do
                    // not reach Volley's delivery thread.
                    e.printStackTrace();
                }

                break;

            case 2:

                String stringResponse = (String) response;

                if(ByteStreamsKt.checkStringNotNull(stringResponse)) {
                    manager.mNetworkResponse.getNetworkSuccessResponse(tag, stringResponse, key);
                }

                break;

            case 0:
                JSONArray arrayResponse = (JSONArray) response;

                // Arrays skip the checkStringNotNull test, so "[]" is delivered; only the tag
                // field "state" suppresses the callback.
                if(!tag.equals("state")) {
                    manager.mNetworkResponse.getNetworkSuccessResponse(tag, arrayResponse.toString(), key);
                }

                break;

            default:

                String routeResponse = (String) response;

                if(ByteStreamsKt.checkStringNotNull(routeResponse)) {
                    manager.mNetworkResponse.getNetworkSuccessResponse(tag, routeResponse, key);
                }

                break;
        }

    }
}
