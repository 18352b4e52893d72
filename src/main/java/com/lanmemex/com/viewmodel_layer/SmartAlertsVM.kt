/*
 * Assigns smart alerts to a role and turns HTTP responses into Event-wrapped Resource values
 * posted on LiveData for the UI to observe. assignTo calls the API inside viewModelScope and hands
 * the Response to handleAssignResponse on the main dispatcher, and a thrown error becomes an ERROR
 * resource. handleAlertResponse maps a response onto getAlerts the same way: 200 gives SUCCESS
 * with the body, 401 gives a fixed authorization message, and any other code reads "message" from
 * the JSON error body. LiveData.value is set only on Dispatchers.Main, because setValue must run
 * on the main thread.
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
import com.lanmemex.com.modelLayer.AssignToEntity
import com.lanmemex.com.repository.SmartAlertsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import com.lanmemex.com.util.getError

class SmartAlertsVM(application: ApplicationCycle, val repo: SmartAlertsRepo) : AndroidViewModel(application) {

    /**
     * handleAlertResponse publishes its result here, starting from null until the first response
     * is handled.
     */
    val getAlerts = MutableLiveData<Event<Resource<Any>>>(null)

    private val _getAlerts = MutableLiveData<Event<Resource<Any>>>(null)

    val _saveAck = MutableLiveData<Event<Resource<Any>>>(null)

    val _takeAction = MutableLiveData<Event<Resource<Any>>>(null)

    private val _isMorePage = MutableLiveData<Boolean>(null)

    val comments = MutableLiveData<Event<Resource<Any>>>()

    /**
     * Observed for the outcome of assignTo, with no value until the first request finishes.
     */
    val assignToRole = MutableLiveData<Event<Resource<Any>>>()

    fun assignTo(selectedRole: AssignToEntity) {

        // viewModelScope cancels this request when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val getAlertsResponse =
                    RetrofitInstance.getSmartAlertsApi().saveAssignedTo(selectedRole)
                // handleAssignResponse sets the value directly in its 200 and 401 branches, so it
                // depends on this main-thread context.
                withContext(Dispatchers.Main) {
                    getAlertsResponse.let {
                        handleAssignResponse(getAlertsResponse)
                    }
                }
            } catch (e: Throwable) {
                // the request failed, report the error
                withContext(Dispatchers.Main) {
                    // Any throwable from the call or from the handler ends up here, including a
                    // JSONException from parsing the error body. It is posted as ERROR with null
                    // data.
                    assignToRole.value = Event(
                        Resource(
                            status = Status.ERROR,
                            data = null,
                            message = e.getError()
                        )
                    )
                }
            }
        }
    }

    /**
     * Switches to Dispatchers.Main in each branch itself, so a caller may run it from any
     * dispatcher inside a coroutine.
     */
    internal suspend fun handleAlertResponse(getAlertsResponse: Response<*>) {
        when {
            //if response code is 200 then retrieve the alerts
            getAlertsResponse.code() == 200 -> {
                withContext(Dispatchers.Main) {
                    getAlerts.value = Event(
                        Resource(
                            status = Status.SUCCESS,
                            data = getAlertsResponse.body(),
                            message = ""
                        )
                    )
                }
            }
            //if response code is 401 then show unable to authorize user error
            getAlertsResponse.code() == 401 -> {
                withContext(Dispatchers.Main) {

                    getAlerts.value = Event(
                        Resource(
                            status = Status.ERROR,
                            data = null,
                            message = "Unable to Authorize the user"
                        )
                    )
                }
            }
            // else returns an error
            else -> {
                // If errorBody is null, nothing is posted and observers keep the previous value.
                getAlertsResponse.errorBody()?.let { responseBody ->
                    val body = JSONObject(responseBody.string())
                    // getString throws when the key is absent, and that exception reaches the
                    // caller. For example, a 500 with {"message":"Server busy"} posts ERROR
                    // "Server busy".
                    val message = body.getString("message")
                    withContext(Dispatchers.Main) {
                        getAlerts.value = Event(
                            Resource(
                                status = Status.ERROR,
                                data = null,
                                message = message ?: "Something went wrong!"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Must run on the main thread, because the 200 and 401 branches set assignToRole without
     * switching context. assignTo guarantees this.
     */
    private suspend fun handleAssignResponse(getAlertsResponse: Response<*>) {
        when {
            //if response code is 200 then retrieve the assign response
            getAlertsResponse.code() == 200 -> {
                assignToRole.value = Event(
                    Resource(
                        status = Status.SUCCESS,
                        data = getAlertsResponse.body(),
                        message = ""
                    )
                )
            }
            //if response code is 401 then show unable to authorize user error
            getAlertsResponse.code() == 401 -> {
                assignToRole.value = Event(
                    Resource(
                        status = Status.ERROR,
                        data = null,
                        message = "Unable to Authorize the user"
                    )
                )
            }
            // else returns an error
            else -> {
                // Error-body parsing mirrors handleAlertResponse. A malformed body throws, and
                // assignTo's catch reports it.
                getAlertsResponse.errorBody()?.let { responseBody ->
                    val body = JSONObject(responseBody.string())
                    val message = body.getString("message")
                    withContext(Dispatchers.Main) {
                        assignToRole.value = Event(
                            Resource(
                                status = Status.ERROR,
                                data = null,
                                message = message ?: "Something went wrong!"
                            )
                        )
                    }
                }
            }
        }
    }
}
