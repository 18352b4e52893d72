/*
 * Routes a submit response by HTTP status and switches to the main dispatcher before each
 * view-model call: 200 goes to the success handler, 401 to one error display, and any other code
 * to a second.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

suspend fun AirAsiaTurnaroundVM.handleSubmitFlyDubaiResponse(
    response: Response<ResponseBody>,
    viewModel: AirAsiaTurnaroundVM
) {
    if (response.code() == 200) {
        withContext(Dispatchers.Main) {
            viewModel.handleFlyDubaiSuccess(response)
        }
    } else if (response.code() == 401) {
        withContext(Dispatchers.Main) {
            viewModel.showFlyDubaiError()
        }
    } else {
        // With no error body nothing is shown; a body that is not JSON or has no message throws
        // first.
        response.errorBody()?.let { errorBody ->
            val jsonObject = JSONObject(errorBody.string())
            val message = jsonObject.getString("message")
            withContext(Dispatchers.Main) {
                viewModel.showFlyDubaiErrorOnFailure()
            }
        }
    }
}
