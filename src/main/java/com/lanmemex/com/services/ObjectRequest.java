package com.lanmemex.com.services;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectRequest extends JsonRequest {

    public int classId;
    private HashMap headers;

    // PATCH request
    public ObjectRequest(String url, JSONObject jsonRequest, ActivityResponseCallback listener,
                         ActivityResponseCallback errorListener,HashMap headers) {
        // Volley's method value 7 is PATCH. A null jsonRequest sends no body.
        super(7, url, jsonRequest != null? jsonRequest.toString() : null, listener, errorListener);

        // classId records which constructor ran; getHeaders returns the stored map either way.
        this.classId = 1;
        this.headers = headers;
    }

    /**
     * Creates a new request.
     *
     * @param url           URL to fetch the JSON at
     * @param jsonRequest   A {@link JSONObject} to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors.
     */
    public ObjectRequest(String url, JSONObject jsonRequest, ResponseCallback listener,ResponseCallback errorListener,HashMap headers) {
        // A null body turns the request into a GET; otherwise it is a POST with the JSON text as
        // body.
        super(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest != null? jsonRequest.toString() : null,
                listener, errorListener);

        this.classId = 0;
        this.headers = headers;
    }

    @Override
    public HashMap getHeaders() {
        switch (this.classId) {
            case 0:
                return headers;

            default:
                return headers;
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response)
    {
        try {
            // A charset failure and malformed JSON both become a ParseError, which Volley routes
            // to the error listener instead of throwing. A body whose top level is not a JSON
            // object also ends here.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
