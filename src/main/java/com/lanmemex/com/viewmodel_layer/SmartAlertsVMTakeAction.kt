/*
 * Maps an already-fetched take-action response onto the view model's _takeAction as a one-shot
 * Event, with the same status handling as setAcknowledged. Only the writes to _takeAction run on
 * Dispatchers.Main; the error body is read and parsed on the caller's dispatcher.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Response

suspend  fun SmartAlertsVM.handleTakeActionResponse(it: Response<ResponseBody>) {
        if (it.code() == 200) {
            withContext(Dispatchers.Main) {
                _takeAction.value = Event(Resource(Status.SUCCESS, it.body(), ""))
            }
        } else if (it.code() == 401) {
            withContext(Dispatchers.Main) {
                _takeAction.value =
                    Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
            }
        } else {
            // A null error body posts nothing, and here a JSON parse failure is not caught, so it
            // propagates to the caller.
            it.errorBody()?.let {
                val jO = JSONObject(it.string())
                val message = jO.getString("message")
                withContext(Dispatchers.Main) {
                    _takeAction.value =
                        Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                }
            }
        }
    }
