/*
 * Maps a Retrofit response for the ongoing update call onto _resultPostBeforeArrival: a 200 posts
 * SUCCESS with the raw body and an empty message, a 401 posts a fixed authorization error, and any
 * other code posts the "message" field of the server's error JSON.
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

internal suspend fun AirAsiaTurnaroundVM.handleOnGoingUpdatedResponse(response: Response<ResponseBody>) {
    when (response.code()) {
        200 -> withContext(Dispatchers.Main) {
            // The ResponseBody is passed through unparsed, so observers get the body itself rather
            // than a decoded value.
            _resultPostBeforeArrival.value = Event(
                Resource(
                    Status.SUCCESS,
                    response.body(),
                    ""
                )
            )
        }
        401 -> withContext(Dispatchers.Main) {
            _resultPostBeforeArrival.value = Event(
                Resource(
                    Status.ERROR,
                    null,
                    "Unable to Authorize the user"
                )
            )
        }
        else -> response.errorBody()?.let { error ->
            val message = JSONObject(error.string()).getString("message") // response error
            // Only the assignment runs on Main; if the error body is null, no result is emitted at
            // all.
            withContext(Dispatchers.Main) {
                _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
            }
        }
    }
}
