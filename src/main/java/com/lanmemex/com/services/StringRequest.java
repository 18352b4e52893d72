package com.lanmemex.com.services;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request that delivers the body as a String. classId records the constructor: 2 for
 * DELETE, 0 for urlencoded POST and 1 for GET.
 */
public class StringRequest extends Request {

    public int classId;
    private Response.Listener mListener;

    /** Lock to guard mListener as it is cleared on cancel() . */
    private final Object mLock = new Object();

    private HashMap headers;

    /**
     * This constructor leaves headers unset and classId at 0, so getParams and getBodyContentType
     * take their POST branches.
     */
    public StringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * Creates a new DELETE request.
     *
     * @param url URL for the request to go to
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(String url, ActivityResponseCallback listener, ActivityResponseCallback errorListener,HashMap headers) {
        // Volley's method value 3 is DELETE.
        super(3, url, errorListener);

        this.classId = 2;
        this.headers = headers;
        mListener = listener;
    }

    /**
     * Creates a new POST request.
     *
     * @param url URL for the request to go to
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(String url, ResponseCallback listener, ResponseCallback errorListener,HashMap headers) {
        // The POST branches in getParams and getBodyContentType depend on classId being 0.
        this(Method.POST, url, listener, errorListener);

        this.classId = 0;
        this.headers = headers;
    }

    /**
     * Creates a new GET request.
     *
     * @param url URL for the request to go to
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(String url, ResponseCallback listener, ResponseCallback errorListener,HashMap headers,byte abc) {
        // abc only separates this constructor from the POST one by signature; its value is
        // ignored.
        this(Method.GET, url, listener, errorListener);

        this.classId = 1;
        this.headers = headers;
    }

    @Override
    public HashMap getHeaders() {
        switch (this.classId) {
            case 1:
                return headers;

            case 0:
                return headers;

            default:
                return headers;
        }
    }

    @Override
    public Map getParams() throws AuthFailureError {
        switch (this.classId) {
            case 0:
                // Returning null makes Volley's getBody send no body, so this POST carries only
                // its URL and headers.
                return null;

            default:
                return super.getParams();
        }
    }

    @Override
    public String getBodyContentType() {
        switch (this.classId) {
            case 0:
                // Sent exactly as written, with a trailing semicolon and no charset parameter.
                return "application/x-www-form-urlencoded;";

            default:
                return super.getBodyContentType();
        }
    }

    /**
     * Clearing the listener under the lock means a delivery that starts after cancel finds no
     * listener and drops the response.
     */
    @Override
    public void cancel() {
        super.cancel();
        synchronized (mLock) {
            mListener = null;
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        // The listener is read under the lock but called outside it, so a slow callback never
        // holds up cancel.
        Response.Listener<String> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onResponse((String)response);
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers via parseCharset, with "ISO-8859-1"
            // passed where the JSON requests pass "utf-8".
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {

            // An unknown charset does not fail the request. The bytes are decoded with the
            // platform default instead, which is UTF-8 on Android.
            parsed = new String(response.data);
        }

        // Parsing never yields an error response, so an empty body is delivered as an empty
        // string.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

}
