/*
 * Turns a Retrofit delete-images response into updates on the view model's activity-level images
 * stream. Status 200 notifies the delete callback with the body and posts a SUCCESS event. Status
 * 401 reports a failure to the callback and posts an authorization ERROR. Any other code parses
 * the "message" field of the error body and posts it as an ERROR, without calling the callback.
 * The 200 and 401 branches run on the main dispatcher.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.util.Log
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ActivityLevelImagesDeleteResponseHandler constructor(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM
) {
    suspend operator fun invoke() {
        if (response.code() == 200) {
            withContext(Dispatchers.Main) {
                // The callback runs only when the body is non-null, but the SUCCESS event below is
                // posted either way, so its data can be null.
                response.body()?.let { it -> vm.imagesDeleteCallBacks?.onImagesDeleteSuccess(it) }
                vm._activityLevelImages.value = Event(
                    Resource(
                        status = Status.SUCCESS,
                        data = response.body(),
                        message = ""
                    )
                )
                Log.d("jsonImages", "getActivityLevelImages: " + response.body())
            }
        } else if (response.code() == 401) {
            withContext(Dispatchers.Main) {
                vm.imagesDeleteCallBacks?.onImagesDeleteFailure("Delete Failed")
                vm._activityLevelImages.value = Event(
                    Resource(
                        status = Status.ERROR, null, "Unable to Authorize the user"
                    )
                )
            }
        } else {
            // When the error body is null, nothing is posted, so observers get no update for this
            // response.
            response.errorBody()?.let {
                // The server's error message is read before switching to the main thread
                val message = JSONObject(it.string()).getString("message")
                withContext(Dispatchers.Main) {
                    vm._activityLevelImages.value = Event(
                        Resource(
                            status = Status.ERROR,
                            null,
                            message ?: "Something went wrong!"
                        )
                    )
                }

            }
        }
    }
}
