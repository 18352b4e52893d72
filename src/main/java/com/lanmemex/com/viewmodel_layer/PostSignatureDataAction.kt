/*
 * Sends a signature request through the shared Retrofit API and turns the HTTP outcome into one
 * Event on the view model's post-arrival result, writing it on the main dispatcher. A 200 becomes
 * a success, a 401 an authorization error, other codes use the JSON error body's message, and any
 * thrown error is mapped through getError.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.request.SignatureRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject
import com.lanmemex.com.util.getError

internal suspend fun TRCReportViewModel.postSignatureDataAction(request: SignatureRequest) {
    try {
        // Suspends in the caller's context; an exception thrown by the call skips straight to the
        // catch block.
        val response = RetrofitInstance.trcReportApi.postSignatureData(request)
        withContext(Dispatchers.Main) {
            when (response.code()) {
                200 -> {
                    withContext(Dispatchers.Main) {
                        _resultPostArrivalResponse.value = Event(
                            Resource(Status.SUCCESS, null, "Save Successfully")
                        )
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        _resultPostArrivalResponse.value = Event(
                            Resource(Status.ERROR, null, "Unable to Authorize the user")
                        )
                    }
                }

                else -> {
                    // Codes other than 200 and 401 land here; when the error body is null, as for
                    // other 2xx codes, no event is posted.
                    response.errorBody()?.let { responseBody ->
                        val jObjError = JSONObject(responseBody.string())
                        // A non-JSON body or a missing message key makes JSONObject or getString
                        // throw, which the outer catch turns into an error event.
                        val errorResponse = jObjError.getString("message")
                        withContext(Dispatchers.Main) {
                            _resultPostArrivalResponse.value = Event(
                                Resource(
                                    Status.ERROR,
                                    null,
                                    errorResponse ?: "Something went wrong!"
                                )
                            )
                        }
                    }
                }
            }

        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            _resultPostArrivalResponse.value = Event(
                Resource(
                    Status.ERROR,
                    null,
                    t.getError()
                )
            )
        }
    }
}
