package com.lanmemex.com.services;

import android.content.Context;

import androidx.annotation.NonNull;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.services.zbc;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds and queues Volley requests. All of them use the same retry settings, one request queue and one
 * set of base headers. Results go to the listener given at construction.
 */
public final class NetworkManager {
    // Retry settings that each request's own policy is copied from
    public static DefaultRetryPolicy networkPolicy;

    //HashMap object to store the headers that will be passed in every request
    public final HashMap VcsRequest;

    //Listener to the callback method
    public final I_NetworkResponse mNetworkResponse;

    /* creating a requestQueue for the network calls */
    public final RequestQueue requestQueue;

    public NetworkManager(Context context, I_NetworkResponse networkResponse ) {

        this.requestQueue = (RequestQueue) zbc.getInstance(context).zba;
        VcsRequest = new HashMap<String, String>();
        // AUTHTYPE is put before the putAll below, so an entry with the same key in zbb replaces
        // it.
        VcsRequest.put("AUTHTYPE","COGNITO");
        VcsRequest.putAll((HashMap) zbc.getInstance(context).zbb);
        this.mNetworkResponse = networkResponse;

        // The policy is static and is created only by the first instance. Later instances reuse
        // it, so changing the timeout here affects every request from every manager. 60000 ms is a
        // 60 second timeout.
        if(networkPolicy == null) {
            networkPolicy = new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        }

        PrefService.getInstance(context);
    }

    // A retry policy keeps per-request state, so every request gets a fresh one
    public static DefaultRetryPolicy newRetryPolicy() {
        return new DefaultRetryPolicy(networkPolicy.getCurrentTimeout(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    // Output elements from both header arrays
    @NonNull
    public static HashMap getHeaders(HashMap header1, HashMap header2){
        // Builds a fresh map on every call, so a request never shares or changes the caller's
        // maps. Entries of header2 are put last and win on a clash. Callers pass VcsRequest as
        // header2, so base headers override per-call ones. Null maps are skipped, and two nulls
        // give an empty map.
        HashMap map = new HashMap<String, String>();

        if(header1 != null)
            map.putAll(header1);

        if(header2 != null)
            map.putAll(header2);

        return map;
    }

    /**
     * Collapses Volley exception, and parses reponse forcing UTF8 encoding if needed
     *
     * @param error VolleyError
     */
    public static void logError(VolleyError error) {
        try {
            // Error type is classified but not acted upon
            if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError) && !(error instanceof AuthFailureError)
                    && !(error instanceof ServerError) && !(error instanceof NetworkError)) {
                boolean isParseError = error instanceof ParseError;
            }

            // A null error, a missing response or missing body data is skipped rather than read.
            if (error != null) {
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        String body = new String(data, StandardCharsets.UTF_8);
                        body = new String(data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                    }
                }
            }

        } catch (NullPointerException | UnsupportedEncodingException e) {
            //Handle missing response data or an unsupported charset
            e.printStackTrace();
        }
    }

    /**
     * <h1> Volley_JsonArrayRequest </h1>
     * This method returns JSONArray as response from the server
     *
     * @param URL String for the webservice call
     * @param headers map with the request headers
     * @param key for TAG name
     */
    //HTTPUrlConnection method its a "GET" request
    public final void Volley_JsonArrayRequest(String URL,HashMap headers,String key,String TAG)
    {
        // Success and error callbacks get key and TAG in opposite argument order. ResponseCallback
        // swaps them back, so both report the key first and TAG last. Ids 0 and 1 select the
        // JSONArray branches. The request is tagged with key, not TAG.
        HashMap reqHeader =  getHeaders(headers, VcsRequest);

        // requesting data from server in the form of JsonArray
        Request<JSONArray> jsonArrayRequest = new ArrayRequest(Request.Method.GET, URL,
                new ResponseCallback(this,key,TAG,0),
                new ResponseCallback(this,TAG,key,1),
                reqHeader);

        //set Network Policy
        jsonArrayRequest.setRetryPolicy(newRetryPolicy());

        //set TAG to the request class, this TAG is used to cancel particular request.
        jsonArrayRequest.setTag(key);

        // set the request to the queue
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * <h1> Volley_JsonObjectRequest_urlencoded </h1>
     * This method returns String as response from the server
     *
     * @param URL String for the webservice call
     * @param key for TAG name
     */
    //HTTPUrlConnection method its a "POST" request
    public final void Volley_JsonObjectRequest_urlencoded(String URL,String key,String TAG) {

        // requesting data from server in the form of String
        Request<String> jsonObjectRequest = new StringRequest(URL,
                new ResponseCallback(this,key,TAG,6),
                new ResponseCallback(this,TAG,key,7),getHeaders(null,VcsRequest));

        //set Network Policy
        jsonObjectRequest.setRetryPolicy(newRetryPolicy());

        //set TAG to the request class, this TAG is used to cancel particular request.
        jsonObjectRequest.setTag(key);

        // set the request to the queue
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * <h1> Volley_JsonObjectRequest </h1>
     * This method returns JSONObject as response from the server
     *
     * @param URL String for the webservice call
     * @param requestBody : JsonObject
     * @param headers map with the request headers
     * @param key for TAG name
     * Note* : if headers param in not required, set it null
     */
    //HTTPUrlConnection method its a "POST" request, or "GET" when requestBody is null
    public final void Volley_JsonObjectRequest(@NonNull String URL, HashMap headers, JSONObject requestBody, String key,String TAG) {

        // A null requestBody makes ObjectRequest send a GET with no body; a non-null one is sent
        // as a POST. Ids 4 and 5 select the JSONObject branches.
        HashMap reqHeader =  getHeaders(headers, VcsRequest);

        // Guarded because toString on a null body would throw.
        if(requestBody != null) {
            ImageSourceKt.log(requestBody.toString());
        }

        // requesting data from server in the form of JsonObject
        Request<JSONObject> jsonObjectRequest = new ObjectRequest(URL,requestBody,
                new ResponseCallback(this,key,TAG,4),
                new ResponseCallback(this,TAG,key,5),
                reqHeader);

        //set Network Policy
        jsonObjectRequest.setRetryPolicy(newRetryPolicy());

        //set TAG to the request class, this TAG is used to cancel particular request.
        jsonObjectRequest.setTag(key);

        // set the request to the queue
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * <h1> Volley_GET_StringRequests </h1>
     * This method returns String as response from the server
     *
     * @param URL String for the webservice call
     * @param headers map with the request headers
     * @param key for TAG name
     * Note* : if headers param in not required, set it null
     */
    //HTTP url.method its a "GET" request
    public final void Volley_GET_StringRequests(String URL,HashMap headers, String key,String TAG) {

        // The trailing byte only selects the GET constructor of StringRequest; its value is
        // ignored. Ids 2 and 3 select the String branches.
        HashMap reqHeader =  getHeaders(headers, VcsRequest);

        // requesting data from server in the form of String
        Request<String> jsonObjectRequest = new StringRequest(URL,
                new ResponseCallback(this,key,TAG,2),
                new ResponseCallback(this,TAG,key,3),
                reqHeader,(byte) 0);

        //set Network Policy
        jsonObjectRequest.setRetryPolicy(newRetryPolicy());

        //set TAG to the request class, this TAG is used to cancel particular request.
        jsonObjectRequest.setTag(key);

        // set the request to the queue
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * <h1> Volley_DeleteRequest </h1>
     * This method returns String as response from the server
     *
     * @param QueryParams String for the webservice call
     * @param AKey String passed back with the response
     * @param headers map with the request headers
     */
    //HTTPUrlConnection method its a "DELETE" request
    public final void Volley_DeleteRequest(String QueryParams,String AKey,HashMap headers)
    {
        // QueryParams is used as the whole request URL. All deletes share the tag
        // "AviLeap/activity", so cancelling that tag stops every pending delete. AKey is reported
        // back in place of a TAG.
        HashMap reqHeader =  getHeaders(headers, VcsRequest);

        // Id 0 gives the String success branch, and id 3 gives the error branch that reports
        // without logging.
        Request<String> deleteRequest = new StringRequest(QueryParams,
                new ActivityResponseCallback(this, AKey,0),
                new ActivityResponseCallback(this, AKey,3),
                reqHeader);

        //set Network Policy
        deleteRequest.setRetryPolicy(newRetryPolicy());

        //set TAG to the request class, this TAG is used to cancel particular request.
        deleteRequest.setTag("AviLeap/activity");

        // set the request to the queue and send the request
        requestQueue.add(deleteRequest);

    }

    /**
     * <h1> stopNetworkCallsWithTag </h1>
     * This method takes a tag key string as param, and cancels all the requests which are associated with that TAG.
     *
     * @param tag String for the request key
     */
    public final void stopNetworkCallsWithTag(String tag) {

        // Volley's cancelAll throws on a null tag and compares tags by reference. Pass the same
        // key object that was given to the request; equal string literals qualify because they are
        // interned.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * POSTs a JSON body to a full URL (one that need not start with BASE_URL, such as a location
     * service URL from Constants.fetchUrl) with the session header. The reply is tagged with the
     * URL's path relative to the backend's base path (prefix and endpoint),
     * which is the tag callers match in getNetworkSuccessResponse.
     */
    public final void makePostRequest(@NonNull String URL, JSONObject requestBody) {
        String path = android.net.Uri.parse(URL).getPath();
        String basePath = android.net.Uri.parse(ImageSourceKt.BASE_URL).getPath();
        if (path == null) path = "";
        if (basePath != null && path.startsWith(basePath)) {
            path = path.substring(basePath.length());
        }
        if (path.startsWith("/")) path = path.substring(1);
        HashMap<String, String> headers = new HashMap<>();
        // The constructor has created the session store already, so no context is needed here.
        headers.put("session", PrefService.getInstance(null).getStringValue("AuthCode"));
        headers.put("version", "2");
        Volley_JsonObjectRequest(URL, headers, requestBody, path, path);
    }

    /**
     * Asks for the current METAR of an airport code: GET public/weather?iata=CODE with no session
     * header (the same request the METAR screen's search button builds). The reply reaches the
     * listener with key TAG and tag "weatherGet".
     */
    public final void getMetarData(String code, String TAG) {
        Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "public/weather?iata=" + code, null, null, TAG, "weatherGet");
    }

    /**
     * Sends params as the JSON body of a request to BASE_URL + path with the session header; a
     * "GET" sends no body. The reply reaches the listener with path + method (for example
     * "{P}/delay-codesPOST") as both its tag and its endpoint.
     */
    public final void makeRequest(String method, String path, HashMap<String, Object> params) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("session", PrefService.getInstance(null).getStringValue("AuthCode"));
        JSONObject body = "GET".equals(method) ? null : new JSONObject(params);
        Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + path, headers, body, path + method, path + method);
    }
}
