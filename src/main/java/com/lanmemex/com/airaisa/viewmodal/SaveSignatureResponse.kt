/*
 * Routes a signature-save HTTP response by status code to the success, unauthorized or failure
 * handler, and runs each handler on Dispatchers.Main. Any other code without an error body matches
 * no branch, and the function returns null.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

internal suspend fun AirAsiaTurnaroundVM.saveSignatureResponse(response: Response<ResponseBody>) =

    when { response.code() == 200 -> withContext(Dispatchers.Main) { saveSignatureSuccess(response) }
        response.code() == 401 -> withContext(Dispatchers.Main) { saveSignatureUnauthorized() }
        response.errorBody() != null -> {
            // Reads the error body as JSON and takes its message field; a non-JSON body or a
            // missing key throws here.
            val jsonObject = JSONObject(response.errorBody()?.string())
            val message = jsonObject.getString("message")
            withContext(Dispatchers.Main) { saveSignatureFailure(message) } }
        else -> null
    }
