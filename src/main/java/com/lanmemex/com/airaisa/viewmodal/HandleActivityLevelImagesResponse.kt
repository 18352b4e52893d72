/*
 * Routes an activity-level images HTTP response by status code. A 200 goes to
 * PostActivityLevelImagesSuccess, a 401 goes to PostActivityLevelImagesUnauthorized, and any other
 * code goes to PostActivityLevelImagesError with the server's message. Each handler runs on the
 * main dispatcher.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class HandleActivityLevelImagesResponse(
    val response: Response<ResponseBody>,
    val viewModel: AirAsiaTurnaroundVM
) {
    suspend fun run() {
        when (response.code()) {
            200 -> withContext(Dispatchers.Main) {
                PostActivityLevelImagesSuccess(
                    viewModel,
                    response
                ).run()
            }
            401 -> withContext(Dispatchers.Main) {
                PostActivityLevelImagesUnauthorized(
                    viewModel
                ).run()
            }
            else -> {
                // The error body is read and parsed on the caller's dispatcher. If it is null,
                // nothing is published, and a body with no string "message" field makes getString
                // throw JSONException out of run.
                val errorResponse=response.errorBody()
                errorResponse?.let {
                    val jsonObject= JSONObject(it.string())
                    val errorMessage=jsonObject.getString("message")
                    withContext(Dispatchers.Main){
                        PostActivityLevelImagesError(
                            viewModel,
                            errorMessage
                        ).run()
                    }
                }
            }
        }
    }
}
