/*
 * Sends a finished equipment-list response to a post function by status code: 200 goes to the
 * success path, 401 to the unauthorized path, and any other code to the failure path. Each post
 * runs on Dispatchers.Main, so resultEquipment is always written from the main thread.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal suspend fun AirAsiaTurnaroundVM.handleEquipmentListResponse(
    response: Response<ResponseBody>,
) {
    when {
        response.code() == 200 ->
            withContext(Dispatchers.Main) {postEquipmentListSuccess(response)}
        response.code() == 401 ->
            withContext(Dispatchers.Main) {postEquipmentListUnauthorized() }
        else -> {
            // Other codes carry the error text in the "message" field of the error body
            response.errorBody()?.let {
                // string() reads the error body once. If there is no error body, nothing is
                // posted.
                val message = JSONObject(it.string()).getString("message")
                withContext(Dispatchers.Main) {postEquipmentListFailure(message) }
            }
        }
    }
}
