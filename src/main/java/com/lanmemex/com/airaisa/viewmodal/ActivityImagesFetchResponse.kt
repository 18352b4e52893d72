/*
 * Routes an activity-images fetch response by HTTP status: 200 goes to postActivityImages, 401
 * posts a fixed authorization error, and any other code posts the "message" field read from the
 * JSON error body. Every write to the stream runs inside withContext(Dispatchers.Main), so this
 * suspend function can be called from a background dispatcher.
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

suspend fun AirAsiaTurnaroundVM.activityImagesFetchResponse(response: Response<ResponseBody>) {
    when(response.code())
    {
        200->
        {
            withContext(Dispatchers.Main)
            {
                postActivityImages(response)

            }
        }
        401->
        {
            withContext(Dispatchers.Main)
            {
                activityImages.value =
                Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))            }
        }
        else->
        {
            // Without an error body nothing is posted
            response.errorBody()?.let { errorBody ->
            val jObjError = JSONObject(
            errorBody.string()
            )
            val  message=jObjError.getString("message")
            // The error body is read and parsed on the caller's dispatcher, and only the
            // assignment moves to Main.
            withContext(Dispatchers.Main)
            {
                activityImages.value =
                Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))            }
            }

        }
    }
}
