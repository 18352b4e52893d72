/*
 * Turns a finished image-upload response into results for CalendarVM. It calls vm.callbacks when
 * they are set and publishes an Event-wrapped Resource to vm._resultImageUpload on the Main
 * dispatcher. Code 200 gives SUCCESS with the body, 401 gives a fixed authorization error, and any
 * other code gives the JSON error body's message.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class CalendarVMImageUploadAisatsBlock (private val vm : CalendarVM, private val response: Response<ResponseBody>){
    suspend operator fun invoke() {
        if (response.code() == 200) {
            withContext(Dispatchers.Main) {
                // The success callback is skipped when the body is null, but the SUCCESS event
                // below is still published, carrying a null body.
                response.body()?.let {
                    vm.callbacks?.onPostImageSuccess(it)
                }
                vm._resultImageUpload.value =
                    Event(Resource(Status.SUCCESS, response.body(), ""))
            }
        } else if (response.code() == 401) {
            withContext(Dispatchers.Main) {
                vm.callbacks?.onPostImageFailure("Unable to Authorize the user")
                vm._resultImageUpload.value =
                    Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
            }

        } else {
            // With no error body, nothing is reported. The JSON is parsed on the caller's
            // dispatcher, and a missing "message" key makes getString throw, which escapes to the
            // caller.
            response.errorBody()?.let {
                val errorObj = JSONObject(it.string())
                val message = errorObj.getString("message")
                withContext(Dispatchers.Main) {
                    vm.callbacks?.onPostImageFailure(message ?: "Something went wrong!")
                    vm._resultImageUpload.value =
                        Event(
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
