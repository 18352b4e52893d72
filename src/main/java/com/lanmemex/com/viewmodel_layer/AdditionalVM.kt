/*
 * Fetches additional activities for a flight and arrival through the calendar Retrofit API and
 * publishes the result as a Resource wrapped in an Event on adsActivities. getList runs in
 * viewModelScope, maps the HTTP status to SUCCESS or ERROR, and turns any thrown failure into
 * ERROR using t.error.
 */
package com.lanmemex.com.viewmodel_layer

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.util.error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AdditionalVM (
    cycle : ApplicationCycle,
    val repository: CalendarRepository
): AndroidViewModel(cycle) {
    /**
     * Holds null until the first getList result is posted, so observers must allow for null.
     */
    val adsActivities: MutableLiveData<Event<Resource<Any>>> = MutableLiveData(null)
    fun getList(flightPk:Int?,arrivalId:Int?){
        viewModelScope.launch {
            try {
                val result = RetrofitInstance.getCalendarApis()
                    .getAdditionalActivites(flightPk,arrivalId)
                withContext(Dispatchers.Main){
                    // For example, a 500 response with body {"message":"Busy"} posts ERROR with
                    // the message "Busy".
                    when (result.code()){
                        200 -> withContext(Dispatchers.Main) { adsActivities.value = Event(Resource(Status.SUCCESS, result.body(), "")) }
                        401 ->withContext(Dispatchers.Main){adsActivities.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))}
                        else -> {
                            // Without an error body nothing is posted
                            result.errorBody()?.let { errorBody ->
                                val bodyStringNew = errorBody.string()
                                // A body that is not JSON, or one without a "message" key, throws
                                // here or on the next line, and the catch below reports it.
                                val jsonObj: JSONObject = JSONObject(bodyStringNew)
                                val message: String? = jsonObj.getString("message")
                                withContext(Dispatchers.Main){adsActivities.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))}
                            }
                        }
                    }
                }
            } catch (t: Throwable) {withContext(Dispatchers.Main){adsActivities.value =Event(Resource(Status.ERROR, null, t.error))}}
        }
    }
}
