/*
 * Fetches a device's heartbeat status and its movement data by device id over Retrofit, and
 * publishes each outcome into its own LiveData as an Event-wrapped Resource. Each fetch starts a
 * coroutine on viewModelScope with the IO dispatcher, makes the call, then switches to Main to set
 * the LiveData value. Status 200 posts SUCCESS with the body, 401 posts a fixed error, any other
 * code posts the error body's "message" text, and a thrown exception posts e.getError(). The two
 * methods share no state, and each writes to just one of the two LiveData fields.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.DeviceStatusRepository
import androidx.transition.MovementRepository
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.api.deviceIDHeartbeatApis
import com.lanmemex.com.api.equipMovementApis
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.response_models.DeviceStatusResponse
import com.lanmemex.com.modelLayer.response_models.MovementResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import com.lanmemex.com.util.getError

class DeviceStatusVM(
    application: Application,
    val repository: DeviceStatusRepository,
    val movementRepository: MovementRepository
) : AndroidViewModel(application) {

    /**
     * Starts as null, so observers get nothing until the first fetch finishes. Each result
     * replaces the previous value, so when fetches overlap the last one to finish wins, even if it
     * was for a different devId.
     */
    val _resultDeviceActivities: MutableLiveData<Event<Resource<DeviceStatusResponse>>> = MutableLiveData(null)
    val _resultMovementData: MutableLiveData<Event<Resource<MovementResponse>>> = MutableLiveData(null)


    // device activity
    fun getResponse(devId: String) {
        // viewModelScope ties the job to this ViewModel's lifetime, and Dispatchers.IO keeps the
        // network call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If getRetrofitInstance() returns null, the !! throws a NullPointerException, and
                // the outer catch turns it into an ERROR event.
                val response = RetrofitInstance.getRetrofitInstance()!!.create(deviceIDHeartbeatApis::class.java).getDeviceStatus(devId)
                // Setting LiveData.value must happen on the main thread, so every branch below
                // runs inside this Main context.
                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        200 -> {
                            // Retrofit's body() is nullable, so a 200 with no parsable body still
                            // posts SUCCESS, but with null data and an empty message.
                            val responseData = response.body()
                            _resultDeviceActivities.value = Event(Resource(Status.SUCCESS, responseData, ""))
                        }
                        // Any 401 gets this fixed text, whatever the server returned in the body.
                        401 -> {
                            withContext(Dispatchers.Main) {
                                _resultDeviceActivities.value =
                                    Event(
                                        Resource(
                                            Status.ERROR,
                                            null, "Unable to Authorize the user"
                                        )
                                    )
                            }
                        }
                        else -> {
                            // Covers every other code, for example 404 or 500, and also non-200
                            // success codes such as 204.
                            val errorToken = response.errorBody()
                            // When there is no error body, nothing is posted and observers keep
                            // the previous value.
                            if (null != errorToken) {
                                // string() reads the OkHttp response body, which can be consumed
                                // only once.
                                val errorBody = errorToken.string()
                                var errorJSON = try {
                                    // For example, {"message":"Device not found"} yields that
                                    // text. A body that is not JSON, such as an HTML error page,
                                    // throws JSONException and is replaced by an empty object.
                                    JSONObject(errorBody)
                                } catch (e: JSONException) {
                                    JSONObject()
                                }
                                // When the key is absent, including for the empty object built on
                                // a parse failure, message is null and the fallback text is posted.
                                val message = if (errorJSON.has("message")) errorJSON.getString("message") else null

                                withContext(Dispatchers.Main) {
                                    _resultDeviceActivities.value =
                                        Event(
                                            Resource(
                                                Status.ERROR,
                                                null,
                                                message ?: "Something went wrong!"
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Catches network failures and any other Throwable from the call or the handling
                // above, and reports them through the same LiveData as an ERROR.
                withContext(Dispatchers.Main) {
                    _resultDeviceActivities.value = Event(Resource(Status.ERROR, null, e.getError()))
                }
            }
        }
    }


    // movement data
    fun getMovementResponse(devId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Takes the same path as the device-activity fetch, only through equipMovementApis
                // and into _resultMovementData.
                val response = RetrofitInstance.getRetrofitInstance()!!.create(equipMovementApis::class.java).getMovementData(devId)
                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        200 -> {
                            // As above, a null body still posts SUCCESS.
                            val responseData = response.body()
                            _resultMovementData.value = Event(Resource(Status.SUCCESS, responseData, ""))
                        }
                        // A 401 posts the fixed authorization text, whatever the body says.
                        401 -> {
                            withContext(Dispatchers.Main) {
                                _resultMovementData.value =
                                    Event(
                                        Resource(
                                            Status.ERROR, null, "Unable to Authorize the user"
                                        )
                                    )
                            }
                        }
                        else -> {
                            // Same handling as device activity: a missing "message" key posts the
                            // fallback text, and no error body posts nothing.
                            val errorToken = response.errorBody()
                            if (null != errorToken) {
                                val errorBody = errorToken.string()
                                // Malformed JSON falls back to an empty object, so the generic
                                // text is posted.
                                val errorJSON = try {
                                    JSONObject(errorBody)
                                } catch (e: JSONException) {
                                    JSONObject()
                                }
                                val message = if (errorJSON.has("message")) errorJSON.getString("message") else null

                                withContext(Dispatchers.Main) {
                                    _resultMovementData.value =
                                        Event(
                                            Resource(
                                                Status.ERROR,
                                                null,
                                                message ?: "Something went wrong!"
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Exceptions end up here as an ERROR event whose message comes from e.getError().
                withContext(Dispatchers.Main) {
                    _resultMovementData.value =
                        Event(Resource(Status.ERROR, null, e.getError()))
                }
            }
        }
    }


}
