/*
 * Dispatches a submit response by status code, running each handler on the main dispatcher.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

suspend fun AirAsiaTurnaroundVM.submitDataResponse(response: Response<ResponseBody>) {
    when (response.code()) {
        // Only 200 counts as success, so 201 or 204 reach the else branch.
        200 -> withContext(Dispatchers.Main) { handleSubmitSuccess(response) }
        401 -> withContext(Dispatchers.Main) { handleSubmitUnauthorized() }
        else -> {
            // Other codes: report the server's "message" from the error body, if there is one
            response.errorBody()?.let { errorBody: ResponseBody ->
                val message = JSONObject(errorBody.string()).getString("message")
                // No error body posts nothing, and non-JSON or a missing message makes JSONObject
                // throw first.
                withContext(Dispatchers.Main) { handleSubmitError(message) }
            }
        }
    }
}
