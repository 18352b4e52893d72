package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The reply of a flight-level image upload, on the main thread: 200 is success, 401 a fixed
 * message, anything else the server's "message". The callback hears it first, then
 * flightImagesUpload.
 */
fun CalendarVM.imageUploadFlightLevelResponse(response: Response<ResponseBody>) {
    when (response.code()) {
        200 -> {
            response.body()?.let { callbacks?.onPostImageSuccess(it) }
            _flightImagesUpload.value = Event(Resource(Status.SUCCESS, response.body(), ""))
        }
        401 -> imageUploadFlightLevelFailure("Unable to Authorize the user")
        else -> {
            val message = try {
                response.errorBody()?.string()?.let { JSONObject(it).optString("message") }
            } catch (e: org.json.JSONException) {
                null
            }
            imageUploadFlightLevelFailure(if (message.isNullOrEmpty()) "Something went wrong!" else message)
        }
    }
}

/** A flight-level upload that failed before a reply (no network, timeout ...). */
fun CalendarVM.imageUploadFlightLevelError(throwable: Throwable) {
    imageUploadFlightLevelFailure(throwable.getError())
}

private fun CalendarVM.imageUploadFlightLevelFailure(message: String) {
    callbacks?.onPostImageFailure(message)
    _flightImagesUpload.value = Event(Resource(Status.ERROR, null, message))
}
