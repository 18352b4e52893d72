/*
 * Turns a before-arrival HTTP response into a single Event on _resultPostBeforeArrival. A 200
 * response yields SUCCESS with the raw body, and a 401 response yields a fixed authorization
 * error. Any other code yields an error carrying the JSON "message" field of the error body.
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

// Results are published on the main thread.
suspend fun AirAsiaTurnaroundVM.handleActivitiesListResponse(response: Response<ResponseBody>) {
    when {
        // Only an exact 200 counts as success, so a 201 or 204 falls through to the error-body
        // branch.
        response.code() == 200 -> withContext(Dispatchers.Main) {
            Resource(Status.SUCCESS,
                     response.body(),
                     "").apply {
                // apply posts the freshly built Resource itself, with an empty message.
                _resultPostBeforeArrival.value = Event(this)
            }
        }
        response.code() == 401 -> withContext(Dispatchers.Main) {
            _resultPostBeforeArrival.value = Event(Resource(Status.ERROR,
                                                            null,
                                                            "Unable to Authorize the user"))
        }
        else -> {
            // The error body is read and parsed before switching to Main; a null error body
            // publishes nothing.
            response.errorBody()?.let { response ->
                val error = JSONObject(response.string()).getString("message")
                withContext(Dispatchers.Main) {
                    _resultPostBeforeArrival.value = Event(
                        Resource(Status.ERROR,
                                 null,
                                 error ?: "Something went wrong!"))
                }
            }
        }
    }
}
