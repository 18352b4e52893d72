/*
 * Routes a flight image upload response by its HTTP status code: 200 and 401 go to their own
 * handlers on the main thread, and other codes go to the error handler.
 */
package com.lanmemex.com.viewmodel_layer

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CalendarVM.flightLevelImageResponse(response: Response<ResponseBody>) {
    if (response.code() == 200) {
        withContext(Dispatchers.Main) {
            flightLevelImageSuccess(response)
        }
    } else if (response.code() == 401) {
        withContext(Dispatchers.Main) {
            flightLevelImageUnauthorized()
        }
    } else {
        response.errorBody()?.let {
            // getString throws if the body is not JSON or has no "message" key, and a null error
            // body means no handler runs.
            val error = JSONObject(it.string()).getString("message")
            withContext(Dispatchers.Main) {
                flightLevelImageError(error)
            }
        }
    }
}
