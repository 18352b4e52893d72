/*
 * Volley request callbacks: the body on success, or the VolleyError on failure, each with the
 * request code and method type.
 */
package com.lanmemex.com.Interfaces;

import com.android.volley.VolleyError;

public interface I_NetworkResponse {

    void getNetworkSuccessResponse(String response, String requestCode,String MethodType);
    void getNetworkFailResponse(String requestCode, VolleyError error,String MethodType);

}
