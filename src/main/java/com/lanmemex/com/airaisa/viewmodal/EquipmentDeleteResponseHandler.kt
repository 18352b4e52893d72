/*
 * Dispatches an equipment-delete response by status code to the success, unauthorized or failure
 * handler, switching to the main dispatcher before each handler touches shared results.
 */
package com.lanmemex.com.airaisa.viewmodal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal suspend fun AirAsiaTurnaroundVM.handleEquipmentDeleteResponse(response: Response<ResponseBody>) {
    when(response.code()) {
        200-> withContext(Dispatchers.Main){this@handleEquipmentDeleteResponse.equipmentDeleteSuccess(response)}
        401-> withContext(Dispatchers.Main){this@handleEquipmentDeleteResponse.equipmentDeleteUnauthorized()}
        else-> {
            // An error body is needed to get any failure report; without one the response is
            // dropped, and string() consumes the body, so it can be read only once.
            response.errorBody()?.run {
                val jObjError = JSONObject(this.string())
                // getString throws JSONException when the key is absent.
                val message = jObjError.getString("message")
                withContext(Dispatchers.Main) { this@handleEquipmentDeleteResponse.equipmentDeleteFailure(response,message) }
            }

        }
    }
}
