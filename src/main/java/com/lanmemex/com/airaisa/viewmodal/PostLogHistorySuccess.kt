/*
 * Wraps the response body in a SUCCESS Resource with an empty message and publishes it as an Event
 * on the view model's activityLogs.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

class PostLogHistorySuccess(val viewModel: AirAsiaTurnaroundVM,
                            val response: Response<ResponseBody>
) {
    suspend fun run() {
        viewModel.activityLogs.value = Event(Resource(Status.SUCCESS, response.body(), ""))
    }
}
