/*
 * Sends a Retrofit response to a view-model callback on the main thread: 200 goes to success with
 * the response, 401 to error, and any other code to failure.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class SaveSignatureFlyDubaiResponseHandler(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM
) {
    suspend operator fun invoke() {
        if (response.code() == 200) {
            withContext(Dispatchers.Main) {
                vm.saveSignatureFlyDubaiSuccess(response)
            }
        } else if (response.code() == 401) {
            withContext(Dispatchers.Main) {
                vm.saveSignatureFlyDubaiError()
            }
        } else {
            // A null error body reports nothing, and a body that is not JSON or lacks "message"
            // throws JSONException before failure runs.
            response.errorBody()?.let { responseBody ->
                val jsonObject = JSONObject(responseBody.string())
                val mess = jsonObject.getString("message")
                withContext(Dispatchers.Main) {
                    vm.saveSignatureFlyDubaiFailure()
                }
            }
        }
    }
}
