/*
 * Sends the result of saving pre-image-capture data, chosen by status code, to the view model's
 * optional postcallbacks listener and to its activity save-time value. A 200 reports success both
 * ways, and a 401 posts an authorization error. A 500 only notifies the listener, and any other
 * code with an error body passes its message to both. Listener calls are skipped when
 * postcallbacks is null.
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

class SavePreImageCaptureDataResponseHandler(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM
) {
    suspend fun handle() {
        if (response.code() == 200) {
            withContext(Dispatchers.Main) {
                // The listener gets the body only when it is non-null, but the SUCCESS resource
                // below is posted either way, possibly with null data.
                response.body()?.let {
                    vm.postcallbacks?.onSaveSuccess(it)
                }
                vm._activitySaveTime.value = Event(
                    Resource(
                        status = Status.SUCCESS,
                        data = response.body(),
                        message = ""
                    )
                )
            }
        } else if (response.code() == 401) {
            withContext(Dispatchers.Main) {
                vm._activitySaveTime.value = Event(
                    Resource(
                        status = Status.ERROR,
                        data = null,
                        message = "Unable to Authorize the user"
                    )
                )
            }
        } else if (response.code() == 500) {
            // A 500 posts nothing to _activitySaveTime, so observers of that value receive no
            // result for it.
            withContext(Dispatchers.Main) {
                vm.postcallbacks?.onSaveFailure("Unable to save the images")
            }
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // getString throws when the body is not JSON or has no "message" field, and then
                // neither the listener nor the error value is reached.
                val errorMessage = JSONObject(errorBody.string()).getString("message")
                errorMessage?.let {
                    // This failure callback runs on the caller's dispatcher, not Main.
                    vm.postcallbacks?.onSaveFailure(errorMessage)
                }
                withContext(Dispatchers.Main) {
                    vm._activitySaveTime.value = Event(
                        Resource(
                            status = Status.ERROR,
                            data = null,
                            message = errorMessage ?: "Something went wrong!"
                        )
                    )
                }
            }
        }
    }
}
