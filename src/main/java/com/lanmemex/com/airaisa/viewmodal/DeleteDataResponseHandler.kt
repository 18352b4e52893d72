/*
 * Routes a delete-data HTTP response by status code: 200 and 401 go to their handlers on the main
 * dispatcher, and any other code first reads a message from the JSON error body.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal suspend fun AirAsiaTurnaroundVM.handleDeleteDataResponse(response: Response<ResponseBody>) {
    when(response.code()) {
        200-> withContext(Dispatchers.Main){DeleteDataSuccess(response,this@handleDeleteDataResponse)()}
        401-> withContext(Dispatchers.Main){DeleteDataAuthFailure(this@handleDeleteDataResponse)()}
        else-> {
            // A non-200, non-401 response with no error body posts nothing.
            response.errorBody()?.run {
                // Parsing runs on the caller's dispatcher; a body that isn't JSON, or lacks a
                // "message" key, throws JSONException out of this function.
                val jObjError = JSONObject(this.string())
                val message = jObjError.getString("message")
                withContext(Dispatchers.Main) { DeleteDataError(this@handleDeleteDataResponse, message)() }
            }

        }
    }
}
