/*
 * Maps the save-activity-time response to view-model callbacks on the main dispatcher: 200 passes
 * the response on, 401 signals unauthorized, and any other code forwards the JSON error body's
 * "message".
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

suspend fun AirAsiaTurnaroundVM.saveActivityTimeResponse(
    response: Response<ResponseBody>, vm: AirAsiaTurnaroundVM
) {
when (response.code()) {
        200 -> {
            withContext(Dispatchers.Main) {
                vm.saveActivityTimeSuccess(response)
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                vm.saveActivityTimeUnauthorized()
            }
        }
        else -> {
            // A null error body skips every callback, and a body that is not JSON or lacks
            // "message" throws out of this function.
            response.errorBody()?.let { it1 ->
                val jObjError = JSONObject(it1.string())
                withContext(Dispatchers.Main) {
                    vm.saveActivityTimeError(jObjError.getString("message"))
                }
            }
        }
    }
}
