/*
 * Fetches flight allocation data, POBT transactions and TOBT transactions through the flight
 * allocation Retrofit API, and publishes each outcome into its own LiveData holder. Each fetch
 * method launches a coroutine on Dispatchers.IO, runs the request there, then switches to
 * Dispatchers.Main to set the LiveData value. Every result is wrapped as Event(Resource(status,
 * data, message)). Code 200 carries the body with SUCCESS, and 401 carries a fixed authorization
 * message. Other codes carry the "message" field parsed from the JSON error body, and thrown
 * exceptions carry e.getError(). The three methods share no state and may be called in any order.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.repository.FlightAllocationRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.lanmemex.com.util.getError

/**
 * Coroutines started in viewModelScope are cancelled when this ViewModel is cleared, so a response
 * that arrives afterwards is never published.
 */
class FlightAllocationVM(application:Application, val repository: FlightAllocationRepo):AndroidViewModel(application) {

    /**
     * Starts as null, so observers can tell that no allocation request has completed yet; each
     * completed call replaces it with a new Event.
     */
    val getAllocation:MutableLiveData<Event<Resource<Any>>?> = MutableLiveData(null)

    /**
     * Both ids are forwarded unchanged, nulls included, to getAllocationData.
     */
    fun getAllocationResponse(flightArrivalId : Int?, flightDepId : Int?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitInstance.getFlightAllocationApis().getAllocationData(flightArrivalId, flightDepId)
                // LiveData.value may only be assigned on the main thread, so every branch below
                // runs after this switch.
                withContext(Dispatchers.Main) {
                    when {
                        response.code() == 200 -> {
                            getAllocation.value = Event(
                                Resource(
                                    Status.SUCCESS,
                                    response.body(),
                                    ""
                                )
                            )
                        }
                        // A 401 is handled apart so the user sees a fixed authorization message
                        // rather than whatever the server put in the error body.
                        response.code() == 401 -> {
                            getAllocation.value = Event(
                                Resource(
                                    Status.ERROR,
                                    null,
                                    "Unable to Authorize the user"
                                )
                            )
                        }
                        else -> {
                            // When errorBody() is null, nothing is published and observers keep
                            // the previous value. For example, a 500 with the body
                            // {"message":"Flight not found"} publishes ERROR with "Flight not
                            // found".
                            response.errorBody()?.let {
                                val errorBody = JSONObject(it.string())
                                // getString throws JSONException when the key is absent or the
                                // body is not a JSON object; the catch block below then reports it
                                // through getError, like a network failure.
                                val message = errorBody.getString("message")
                                withContext(Dispatchers.Main) {
                                    getAllocation.value = Event(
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
            }
            catch (e:Throwable){
                // Catches network, parsing and cancellation-time failures alike; any Throwable
                // ends as an ERROR Resource with null data.
                withContext(Dispatchers.Main) {
                    getAllocation.value = Event(Resource(Status.ERROR, null, e.getError()))
                }
            }
        }
    }

    /**
     * Holds the result of getPOBTTransactions and stays null until the first call completes; each
     * later call posts a fresh Event.
     */
    val _getPOBTTransactions:MutableLiveData<Event<Resource<Any>>?> = MutableLiveData(null)

    fun getPOBTTransactions(mergedId : Int?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Follows the same status handling as getAllocationResponse, but the request is
                // keyed by the merged id alone.
                val response = RetrofitInstance.getFlightAllocationApis().getPOBTData(mergedId)
                withContext(Dispatchers.Main) {
                    when {
                        response.code() == 200 -> {
                            _getPOBTTransactions.value = Event(
                                Resource(
                                    Status.SUCCESS,
                                    response.body(),
                                    ""
                                )
                            )
                        }
                        response.code() == 401 -> {
                            _getPOBTTransactions.value = Event(
                                Resource(
                                    Status.ERROR,
                                    null,
                                    "Unable to Authorize the user"
                                )
                            )
                        }
                        else -> {
                            // Same error-body path: a null body publishes nothing, and a body
                            // without "message" falls through to the catch block.
                            response.errorBody()?.let {
                                val errorBody = JSONObject(it.string())
                                val message = errorBody.getString("message")
                                withContext(Dispatchers.Main) {
                                    _getPOBTTransactions.value = Event(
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
            }
            catch (e:Throwable){
                withContext(Dispatchers.Main) {
                    _getPOBTTransactions.value = Event(Resource(Status.ERROR, null, e.getError()))
                }
            }
        }
    }

    /**
     * Holds the result of getTOBTTransactions, starting at null and independent of the POBT and
     * allocation holders.
     */
    val _getTOBTTransactions:MutableLiveData<Event<Resource<Any>>?> = MutableLiveData(null)

    fun getTOBTTransactions(mergedId : Int?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Mirrors the POBT request; only the endpoint and the LiveData it writes to
                // differ.
                val response = RetrofitInstance.getFlightAllocationApis().getTOBTData(mergedId)
                withContext(Dispatchers.Main) {
                    when {
                        response.code() == 200 -> {
                            _getTOBTTransactions.value = Event(
                                Resource(
                                    Status.SUCCESS,
                                    response.body(),
                                    ""
                                )
                            )
                        }
                        response.code() == 401 -> {
                            _getTOBTTransactions.value = Event(
                                Resource(
                                    Status.ERROR,
                                    null,
                                    "Unable to Authorize the user"
                                )
                            )
                        }
                        else -> {
                            response.errorBody()?.let {
                                val errorBody = JSONObject(it.string())
                                val message = errorBody.getString("message")
                                withContext(Dispatchers.Main) {
                                    _getTOBTTransactions.value = Event(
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
            }
            catch (e:Throwable){
                // A failure here updates only the TOBT holder, so the other two holders keep
                // whatever they last received.
                withContext(Dispatchers.Main) {
                    _getTOBTTransactions.value = Event(Resource(Status.ERROR, null, e.getError()))
                }
            }
        }
    }



}
