/*
 * Turns the HTTP result of a signature view request into state on resultSignature, always set on
 * Dispatchers.Main. A 200 first notifies signViewCallbacks, if one is set, with the body, then
 * posts a SUCCESS Event carrying that body. A 401 posts a fixed authorization error, and other
 * codes post the message field parsed from the error body.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal suspend fun AirAsiaTurnaroundVM.handleSignatureViewResponse(response: Response<ResponseBody>) {
    if (response.code() == 200) {
        withContext(Dispatchers.Main) {
            // The callback is skipped when the body is null, but the SUCCESS Event below is still
            // posted, with null data.
            response.body()?.let { signViewCallbacks?.onSignViewSuccess(it) }
            resultSignature.value =
                Event(Resource(Status.SUCCESS, data = response.body(), message = ""))
        }
    } else if (response.code() == 401) {
        withContext(Dispatchers.Main) {
            resultSignature.value = Event(
                Resource(
                    Status.ERROR, null,
                    message = "Unable to Authorize the user"
                )
            )
        }
    } else {
        // Nothing is posted when the failed response carries no error body
        response.errorBody()?.let {
            val responseStr = JSONObject(it.string()).getString("message")
            withContext(Dispatchers.Main) {
                resultSignature.value = Event(
                    Resource(
                        Status.ERROR, null,
                        message = responseStr ?: "Something went wrong!"
                    )
                )
            }
        }
    }
}
