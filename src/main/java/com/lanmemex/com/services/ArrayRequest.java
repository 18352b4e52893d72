/*
 * A Volley JSON request whose reply body is parsed into a JSONArray and whose headers are exactly
 * the map given to it. NetworkManager.Volley_JsonArrayRequest builds it as a GET with merged
 * headers and ResponseCallbacks with ids 0 and 1, so parsed arrays reach ResponseCallback case 0.
 */
package com.lanmemex.com.services;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ArrayRequest extends JsonRequest {

    private HashMap headers;

    /**
     * Creates a new request.
     *
     * @param url           URL to fetch the JSON at
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors.
     */
    public ArrayRequest(int method, String url, ResponseCallback listener,
                        ResponseCallback errorListener,HashMap headers) {
        // A null body string means no request body is sent.
        super(method, url, null, listener, errorListener);

        this.headers = headers;
    }

    @Override
    public HashMap getHeaders() {
                return headers;
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and defaults to UTF-8 when the header
            // names none.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // A body that is a JSON object such as "{}" rather than an array throws JSONException
            // and becomes a ParseError for the error listener.
            return Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
