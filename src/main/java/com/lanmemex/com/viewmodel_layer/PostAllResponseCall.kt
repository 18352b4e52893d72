/*
 * Sends a TRCSubmitRequest through the report API and posts one Event to _resultPostAllResponse on
 * the main dispatcher. HTTP 200 gives SUCCESS, 401 gives a fixed authorization error, and other
 * codes give the "message" parsed from the JSON error body. Any thrown failure is posted as the
 * throwable's error text.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.request.TRCSubmitRequest
import com.lanmemex.com.util.error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The API call runs on the caller's dispatcher, and only posting the result moves to
 * Dispatchers.Main.
 */
suspend fun TRCReportViewModel.postAllResponseCall(request: TRCSubmitRequest) {
    try {
        val response = RetrofitInstance.getTrcReportApi().postAllData(request)
        withContext(Dispatchers.Main) {
            // Only exactly 200 succeeds, so a 201 or 204 takes the error-body branch.
            if (response.code() == 200) {
                withContext(Dispatchers.Main) {
                    _resultPostAllResponse.value = Event(Resource(Status.SUCCESS, null, "Save Successfully"))
                }

            } else if (response.code() == 401) {
                withContext(Dispatchers.Main) {
                    _resultPostAllResponse.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                }

            } else {
                // a generic error is posted when the server sends no error body
                response.errorBody()?.let { body ->
                    val message = JSONObject(body.string()).getString("message")
                    withContext(Dispatchers.Main) {
                        _resultPostAllResponse.value =
                            Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                    }
                } ?: withContext(Dispatchers.Main) {
                    _resultPostAllResponse.value = Event(Resource(Status.ERROR, null, "Something went wrong!"))
                }
            }
        }
    } catch (e: Throwable) {   // catch for any exceptions when Api call
        withContext(Dispatchers.Main) {
            _resultPostAllResponse.value = Event(Resource(Status.ERROR, null, e.error))
        }
    }
}
