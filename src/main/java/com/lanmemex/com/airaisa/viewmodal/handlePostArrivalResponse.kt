/*
 * Turns a posted-arrival HTTP response into a Resource wrapped in an Event and publishes it on
 * _resultPostBeforeArrival. The function is a suspend function that may run off the main thread,
 * so each branch switches to Dispatchers.Main before assigning the value.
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

suspend fun AirAsiaTurnaroundVM.handlePostArrivalResponse(response: Response<ResponseBody>) {
    when (response.code()) {
        200 -> {
            withContext(Dispatchers.Main) {
                val resource =
                    Resource(Status.SUCCESS, response.body(), "")
                _resultPostBeforeArrival.value = Event(resource)
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                val resource = Resource(
                    Status.ERROR,
                    null,
                    "Unable to Authorize the user"
                )
                _resultPostBeforeArrival.value = Event(resource)
            }
        }

        else -> {
            // Other failures carry the server's message in the JSON error body
            response.errorBody()?.let { errorBody ->
                val errorMessage = JSONObject(errorBody.string()).getString("message")
                // If errorBody is null, nothing is published. The error body is read and parsed
                // before the switch to Main, so that work runs on the caller's dispatcher. A body
                // that is not JSON, or has no "message" key, throws JSONException out of this
                // function.
                withContext(Dispatchers.Main) {
                    val resource = Resource(
                        Status.ERROR,
                        null,
                        errorMessage ?: "Something went wrong!"
                    )
                    _resultPostBeforeArrival.value = Event(resource)
                }
            }
        }
    }
}
