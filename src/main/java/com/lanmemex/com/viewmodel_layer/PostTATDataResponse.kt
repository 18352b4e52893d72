/*
 * Routes a TAT post Response by status code: 200 succeeds, 401 is unauthorized, others report the
 * error body's message.
 */
package com.lanmemex.com.viewmodel_layer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Response

suspend fun TRCReportViewModel.postTATDataResponse(response: Response<*>) {
    if (response.code() == 200) {
        withContext(Dispatchers.Main) {
            postTATDataSuccess()
        }
    } else if (response.code()==401){
        withContext(Dispatchers.Main) {
            postTATDataUnauthorized()
        }
    }
    else {
        // With no error body nothing is posted; non-JSON or a missing message key throws to the
        // caller.
        response.errorBody()?.let {
            val error = JSONObject(it.string()).getString("message")

            withContext(Dispatchers.Main) {
                postTATDataErrorMessage(error)
            }
        }
    }
}
