/*
 * Routes an image-delete HTTP response by status code to view model callbacks on the main
 * dispatcher. A 200 goes to activityImagesDeleteSuccess, a 401 to
 * activityImagesDeleteUnauthorized, and any other code to activityImagesDeleteFailure with the
 * body's "message" text.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class HandleDeleteImagesResponse(
    val response: Response<ResponseBody>,
    val viewModel: AirAsiaTurnaroundVM
) {
    suspend fun run() {
        when (response.code()) {
            200 -> withContext(Dispatchers.Main) {
                viewModel.activityImagesDeleteSuccess(response)
            }
            401 -> withContext(Dispatchers.Main) {
                viewModel.activityImagesDeleteUnauthorized()
            }
            else -> {
                // If the error body is null, no callback fires at all, and a body missing
                // "message" throws JSONException before the switch to Main.
                val errorResponse=response.errorBody()
                errorResponse?.let {
                    val jsonObject= JSONObject(it.string())
                    val errorMessage=jsonObject.getString("message")
                    withContext(Dispatchers.Main){viewModel.activityImagesDeleteFailure(response,errorMessage)}
                }
            }
        }
    }
}
