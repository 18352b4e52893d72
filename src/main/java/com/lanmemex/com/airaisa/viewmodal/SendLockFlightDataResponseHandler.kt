/*
 * Maps a Retrofit response onto the view model's before-arrival result event, switching to the
 * main thread for each update: 200 sets SUCCESS with the body, 401 a fixed authorization error,
 * and other codes ERROR with the error body's "message".
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class SendLockFlightDataResponseHandler(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM
) {
    suspend operator fun invoke() {
        if (response.code() == 200) {
            withContext(Dispatchers.Main) {
                // The submit callback runs before the SUCCESS event is set, and only when both the
                // body and submitcallbacks are non-null; the event is set even when the body is
                // null.
                response.body()?.let { vm.submitcallbacks?.onSubmitSuccess(it) }
                vm._resultPostBeforeArrival.value =
                    Event(Resource(Status.SUCCESS, response.body(), ""))
            }
        } else if (response.code() == 401) {
            withContext(Dispatchers.Main) {
                vm._resultPostBeforeArrival.value =
                    Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
            }
        } else {
            // A null error body sets nothing, and a body that is not JSON or lacks "message"
            // throws instead.
            response.errorBody()?.let { responseBody ->
                val errorMessage = JSONObject(responseBody.string()).getString("message")
                withContext(Dispatchers.Main) {
                    vm._resultPostBeforeArrival.value = Event(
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
