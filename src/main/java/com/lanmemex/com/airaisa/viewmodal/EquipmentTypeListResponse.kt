/*
 * Maps an equipment-type HTTP response onto one Event in resultEquipmentType, using the same
 * 200/401/other split as the activities handler. Success carries the raw body with an empty
 * message, and 401 gives a fixed authorization error. Other codes carry the "message" string from
 * the JSON error body.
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
suspend fun AirAsiaTurnaroundVM.handleEquipmentTypeListResponse(response: Response<ResponseBody>) {
    when {
        response.code() == 200 -> withContext(Dispatchers.Main) {
            resultEquipmentType.value = Event(Resource(Status.SUCCESS, response.body(), ""))
        }
        response.code() == 401 -> withContext(Dispatchers.Main) {
            resultEquipmentType.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
        }
        else -> {
            // string() consumes the error body before the switch to Main; a null error body leaves
            // resultEquipmentType unchanged for this call.
            response.errorBody()?.let { error ->
                val errorObject = JSONObject(error.string())
                val message = errorObject.getString("message")
                withContext(Dispatchers.Main) {
                    resultEquipmentType.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                }
            }
        }
    }
}
