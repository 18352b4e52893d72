/*
 * Turns a save call's HTTP response into an Event on the view model's _activitySaveTime. A 200 is
 * a success, a 401 gets a fixed authorization message, and any other code takes the message field
 * from the JSON error body. Each view model update is switched to the main dispatcher, so execute
 * must be called from a coroutine.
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

internal class SaveDataResponseHandler(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM
) {
    suspend fun execute() {
        if (response.code() == 200) {
            withContext(Dispatchers.Main) {
                // The callback fires only for a non-null body, and it runs before the success
                // event is set.
                response.body()?.let { vm.postcallbacks?.onSaveSuccess(it) }
                vm._activitySaveTime.value = Event(
                    Resource(
                        Status.SUCCESS,
                        response.body(),
                        ""
                    )
                )
            }
        } else if (response.code() == 401) {
            withContext(Dispatchers.Main) {
                vm._activitySaveTime.value = Event(
                    Resource(
                        Status.ERROR, null,
                        "Unable to Authorize the user"
                    )
                )
            }
        } else {
            // If there is no error body, no event is set for this failure.
            response.errorBody()?.let {
                // The body is parsed on the caller's dispatcher, and org.json throws if the text
                // is not JSON or has no message key.
                val json = JSONObject(it.string())
                val errorMessage = json.getString("message")
                withContext(Dispatchers.Main) {
                    vm._activitySaveTime.value = Event(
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
