/*
 * Fetches the flag-reason list from the calendar repository off the main thread and publishes the
 * outcome through a LiveData of Event-wrapped Resources. getFlagReasons runs the request on the IO
 * dispatcher, then switches to Main before each write, because LiveData.value may only be set on
 * the main thread.
 */
package com.lanmemex.com.viewmodel_layer

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.repository.getReasonList
import com.lanmemex.com.util.error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

class FlagFilterVM(
    app: ApplicationCycle,
    val repository: CalendarRepository
) : AndroidViewModel(app) {

    /**
     * Starts as null, so observers see no result until the first call to getFlagReasons finishes.
     */
    val getReasonList: MutableLiveData<Event<Resource<ResponseBody?>>?> =
        MutableLiveData(null)

    fun getFlagReasons() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getReasonList()
                withContext(Dispatchers.Main) {
                    // Code 200 posts SUCCESS with the raw body, 401 posts a fixed authorization
                    // message, and any other code posts the "message" field of the JSON error
                    // body.
                    if (response.code() == 200) {
                        withContext(Dispatchers.Main) {
                            getReasonList.value = Event(Resource(Status.SUCCESS, response.body(), ""))
                        }
                    } else if (response.code() == 401) {
                        withContext(Dispatchers.Main) {
                            getReasonList.value =
                                Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                        }
                    } else {
                        // When the error body is null, nothing is posted.
                        response.errorBody()?.let {
                            // A body that is not JSON, or has no "message" key, throws a
                            // JSONException, which the catch below posts as an error.
                            val message = JSONObject(it.string()).getString("message")
                            withContext(Dispatchers.Main) {
                                getReasonList.value = Event(
                                    Resource(Status.ERROR, null, message ?: "Something went wrong!")
                                )
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    // Any thrown failure, such as a network error, is posted as ERROR with text
                    // from the error extension.
                    getReasonList.value = Event(Resource(Status.ERROR, null, t.error))
                }
            }
        }
    }
}
