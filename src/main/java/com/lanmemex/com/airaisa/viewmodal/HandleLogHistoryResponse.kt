/*
 * Maps a Retrofit response for the log history call onto the view model: a 200 goes to
 * PostLogHistorySuccess, and every other code posts an ERROR resource to activityLogs. Each branch
 * runs on Dispatchers.Main, so callers may run this off the main thread.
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

internal suspend fun AirAsiaTurnaroundVM.handleLogHistoryResponse(response: Response<ResponseBody>) {
    when (response.code()) {
        200 -> withContext(Dispatchers.Main) { PostLogHistorySuccess(this@handleLogHistoryResponse, response).run() }
        401 -> withContext(Dispatchers.Main) {
            activityLogs.value = Event(
                Resource(
                    Status.ERROR,
                    null,
                    "Unable to Authorize the user"
                )
            )
        }

        else -> response.errorBody()?.let { error ->
            val message = JSONObject(error.string()).getString("message") // response error
            // The error body is read and parsed on the calling dispatcher, and only the assignment
            // moves to Main; if there is no error body, nothing is posted.
            withContext(Dispatchers.Main) {
                activityLogs.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
            }
        }
    }
}
