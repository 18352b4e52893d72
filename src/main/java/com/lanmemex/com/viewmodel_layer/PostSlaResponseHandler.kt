/*
 * Maps a finished Retrofit response onto TRCReportViewModel's _resultPostArrivalResponse, and each
 * update is made on the main dispatcher. A 200 gives a success Event, a 401 gives an authorization
 * error, and any other code gives the message field of the JSON error body.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class PostSlaResponseHandler(
    private val response: Response<*>,
    private val viewModel: TRCReportViewModel
) {

    suspend operator fun invoke() {
        when {
            response.code() == 200 -> {
                withContext(Dispatchers.Main) {
                    viewModel._resultPostArrivalResponse.value = Event(Resource(Status.SUCCESS, null, "Save Successfully"))
                }
            }
            response.code() == 401 -> {
                withContext(Dispatchers.Main) {
                    viewModel._resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                }
            }
            else -> {
                val errorBody = response.errorBody()
                // A null error body leaves the view model unchanged. Because invoke has no try,
                // malformed JSON or a missing message field throws out to the caller.
                errorBody?.let { body ->
                    val jObjErrror = JSONObject(body.string())
                    val errorMessage = jObjErrror.getString("message")
                    withContext(Dispatchers.Main) {
                        viewModel._resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, errorMessage ?: "Something went wrong!"))
                    }
                }
            }
        }
    }
}
