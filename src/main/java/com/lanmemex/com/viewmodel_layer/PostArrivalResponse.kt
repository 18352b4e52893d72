/*
 * Maps a Retrofit response to one Event on _resultPostArrivalResponse and switches to the main
 * dispatcher for each post. A 200 is SUCCESS, a 401 is a fixed authorization error, and other
 * codes use the error body's "message".
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

suspend fun TRCReportViewModel.postArrivalResponse(response: Response<*>) {
    if (response.code() == 200) {
        withContext(Dispatchers.Main) {
            _resultPostArrivalResponse.value = Event(Resource(Status.SUCCESS, null, "Save Successfully"))
        }

    } else if (response.code() == 401) {
        withContext(Dispatchers.Main) {
            _resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
        }

    } else {
        // nothing is posted when the server sends no error body
        response.errorBody()?.let { body ->
            val jObjError = JSONObject(body.string())
            // There is no try here, so a non-JSON body or a missing "message" key throws
            // JSONException out to the caller, and no Event is posted.
            val message = jObjError.getString("message")
            withContext(Dispatchers.Main) {
                _resultPostArrivalResponse.value =
                    Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
            }
        }

    }
}
