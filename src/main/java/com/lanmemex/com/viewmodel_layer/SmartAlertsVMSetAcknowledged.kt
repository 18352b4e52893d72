/*
 * Sends an acknowledgement to the smart alerts API and publishes the outcome on the view model's
 * _saveAck as a one-shot Event, switching to Dispatchers.Main for every write. Code 200 carries
 * the response body, 401 a fixed authorization message, any other code the "message" field of the
 * JSON error body, and any thrown failure the text from getError.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.PostAlertDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.lanmemex.com.util.getError

suspend fun SmartAlertsVM.setAcknowledged(saveAck: PostAlertDataEntity) {
        try {
            RetrofitInstance.getSmartAlertsApi().saveAck(saveAck).also {
                withContext(Dispatchers.Main) {

                    if (it.code() == 200) {
                        _saveAck.value = Event(Resource(Status.SUCCESS, it.body(), ""))


                    } else if (it.code() == 401) {


                        _saveAck.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))

                    } else {
                        it.errorBody()?.let {


                            // A null error body posts nothing; a non-JSON body or a missing
                            // "message" key throws JSONException, which the outer catch turns into
                            // an error event.
                            val jO = JSONObject(it.string())

                            _saveAck.value = Event(Resource(Status.ERROR, null, jO.getString("message") ?: "Something went wrong!"))


                        }
                    }

                }
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {

                _saveAck.value = Event(Resource(Status.ERROR, null, t.getError()))
            }
        }

}
