/*
 * Fetches equipment heartbeat data through a Retrofit API and publishes the result to observers as
 * an Event-wrapped Resource in LiveData. getResponse first marks the result LOADING on the calling
 * thread. It then runs the request on the IO dispatcher and switches to the main dispatcher before
 * writing the outcome. Success, a 401, other HTTP errors with a body, and thrown exceptions each
 * map to a Resource with its own status and message.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.toolbox.HurlStack
import com.lanmemex.com.api.EquipmentProfileApis
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.response_models.HeartbeatResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import com.lanmemex.com.util.getError

class HeartbeatVM(
    application: Application,
    private val repository: HurlStack
) : AndroidViewModel(application) {
    /**
     * Starts as null, so observers see no result until the first getResponse call; only this class
     * writes it, and screens read it through resultHeartbeatResponse.
     */
    private val _resultHeartbeatResponse = MutableLiveData<Event<Resource<HeartbeatResponse?>>?>(null)

     fun getResponse(
         query: String?,
         equipment: String?,
         status: String?,
         category: String?,
         owner: String?
     ) {
         // Set with value rather than postValue, so getResponse must be called on the main thread;
         // LOADING is visible before the request begins.
         _resultHeartbeatResponse.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val retrofitInstance = RetrofitInstance.retrofitInstance!!.create(EquipmentProfileApis::class.java)
                // The arguments go in the order query, category, owner, equipment, status, which
                // is not this method's parameter order.
                val response = retrofitInstance.getHeartbeatData(query,category,owner,equipment,status)
                // LiveData.value may only be set on the main thread, so the response is handled
                // here after the IO call returns.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val heartbeatResponse = response.body()
                        _resultHeartbeatResponse.value = Event(
                            Resource(Status.SUCCESS, heartbeatResponse, "")
                        )
                    }
                    else if (response.code() ==401)
                    {
                        withContext(Dispatchers.Main) {
                            // A 401 gets a fixed message without reading the error body.
                            _resultHeartbeatResponse.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                        }
                    }
                    else
                    {
                        val errorBody = response.errorBody()?.string()
                        if (errorBody != null) {
                            // Fall back to an empty object when the error body isn't valid JSON
                            val userObj = try {
                                JSONObject(errorBody)
                            } catch (e: JSONException) {
                                JSONObject()
                            }
                            // getString throws JSONException when "message" is absent, as it
                            // always is for the empty fallback object, and the outer catch then
                            // posts getError(e) instead.
                            val errorMessage = userObj.getString("message")
                            withContext(Dispatchers.Main) {
                                _resultHeartbeatResponse.value = Event(
                                    Resource(
                                        Status.ERROR,
                                        null,
                                        errorMessage ?: "Something went wrong!"
                                    )
                                )
                            }
                        }
                    }
                }
            }
            catch (e: Throwable)
            {
                withContext(Dispatchers.Main) {
                    // Any throwable ends up here, including a NullPointerException from the !! on
                    // the Retrofit instance, and becomes an ERROR carrying getError's text.
                    _resultHeartbeatResponse.value =
                        Event(Resource(Status.ERROR, null, getError(e)))
                    Log.d("Heartbeat List",getError(e))
                }
            }
        }
    }

    /** The latest equipment-list result, read-only for the screen. */
    val resultHeartbeatResponse: LiveData<Event<Resource<HeartbeatResponse?>>?>
        get() = _resultHeartbeatResponse
}
