/*
 * Sends the departure passenger request through the Retrofit API and reports the result to
 * TRCReportViewModel on the main dispatcher. A 200 or 401 calls its own view-model method, other
 * codes pass the error body's message, and a thrown failure posts an error event.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.request.DeparturePaxRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.lanmemex.com.util.getError

class PostDeparturePaxDataHandler(
    private val viewModel: TRCReportViewModel,
    private val request: DeparturePaxRequest
) {

    suspend operator fun invoke() {
        try {
            // This call runs on the caller's dispatcher, and any exception from it, such as a
            // network failure, goes to the catch below.
            val response = RetrofitInstance.trcReportApi.postDeparturePaxData(request)
            // The response is evaluated on the main dispatcher
            withContext(Dispatchers.Main) {
                when {
                    response.code() == 200 -> {
                        withContext(Dispatchers.Main) {
                            viewModel.showDeparturePaxSaved()
                        }
                    }
                    response.code() == 401 -> {
                        withContext(Dispatchers.Main) {
                            viewModel.showDeparturePaxUnauthorized()
                        }
                    }
                    else -> {
                        // Handle other error cases
                        response.errorBody()?.let { errorBody ->
                            val jObjError = JSONObject(errorBody.string())
                            // This is reached only when errorBody is non-null, so a null body ends
                            // the call with no update. A body that is not JSON or has no message
                            // field throws, and the outer catch turns that into an error event.
                            withContext(Dispatchers.Main) {
                                viewModel.showDeparturePaxError(jObjError.getString("message"))
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // The failure becomes an Event holding an ERROR Resource with no data and the text
                // from getError.
                viewModel._resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, e.getError()))
            }
        }
    }
}
