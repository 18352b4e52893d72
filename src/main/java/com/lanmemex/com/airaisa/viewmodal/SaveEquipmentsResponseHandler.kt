/*
 * Routes a save-equipments HTTP response by status code: 200 goes to the success handler, 401 goes
 * to the unauthorized handler, and any other code with an error body goes to the failure handler
 * with that body's message. Each handler runs on the main dispatcher.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class SaveEquipmentsResponseHandler(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM
) {
    suspend fun handle() {
        if (response.code() == 200) {
            withContext(Dispatchers.Main) {
                SaveEquipmentsSuccessHandler(response, vm).execute()
            }
        } else if (response.code() == 401) {
            withContext(Dispatchers.Main) {
                SaveEquipmentsUnauthorizedHandler(vm).execute()
            }
        } else {
            val errorBody = response.errorBody()
            // Any other status code with no error body is dropped, and nothing is posted.
            if (errorBody != null) {
                // The body is parsed before switching to Main; getString throws if the body has no
                // "message" field.
                val errorMessage = JSONObject(errorBody.string()).getString("message")
                withContext(Dispatchers.Main) {
                    SaveEquipmentsFailureHandler(response, vm, errorMessage).execute()
                }
            }
        }
    }
}
