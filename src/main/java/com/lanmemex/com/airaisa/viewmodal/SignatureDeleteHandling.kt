/*
 * Turns the HTTP result of a signature delete request into view-model state. A 200 goes to
 * SignatureDeleteSuccessHandler. A 401, another failing code with an error body, or a thrown
 * Throwable each becomes an ERROR Event on _resultPostBeforeArrival. Response handling switches to
 * Dispatchers.Main before touching that state, while reportDeleteError assigns it in whatever
 * context calls it.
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
import com.lanmemex.com.util.getError

internal suspend fun AirAsiaTurnaroundVM.handleDeleteSignatureResponse(response: Response<ResponseBody>) {
    if (response.code() == 200) {
        withContext(Dispatchers.Main) {
            SignatureDeleteSuccessHandler(response, this@handleDeleteSignatureResponse)()
        }
    } else if (response.code() == 401) {
        withContext(Dispatchers.Main) {
            _resultPostBeforeArrival.value = Event(
                Resource(
                    Status.ERROR, null,
                    message = "Unable to Authorize the user"
                )
            )
        }
    } else {
        // Nothing is posted when the failed response carries no error body
        response.errorBody()?.let {
            // The error body is read and parsed on the caller's dispatcher, before the switch to
            // Main. A body that is not JSON, or has no message key, makes JSONObject throw here.
            val responseStr = JSONObject(it.string()).getString("message")
            withContext(Dispatchers.Main) {
                _resultPostBeforeArrival.value = Event(
                    Resource(
                        Status.ERROR, null,
                        message = responseStr ?: "Something went wrong!"
                    )
                )
            }
        }
    }
}

internal suspend fun AirAsiaTurnaroundVM.reportDeleteError(t: Throwable) {
    _resultPostBeforeArrival.value =
        Event(Resource(Status.ERROR, data = null, message = t.getError()))
}
