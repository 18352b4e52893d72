/*
 * Posts a departure request through the report API and, on the main thread, turns the HTTP status
 * into a saved, unauthorized or error result on the view model.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.request.DepartureRequest
import com.lanmemex.com.util.error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun TRCReportViewModel.sendDepartureData(TRCDepartureRequest:DepartureRequest)
{
    try {
        val response=RetrofitInstance.trcReportApi.postDepartureData(
            TRCDepartureRequest)
        withContext(Dispatchers.Main){
            if(response.code()==200){
                showDeparturePaxSaved()
            }
            else if(response.code()==401){
                showDeparturePaxUnauthorized()
            }
            else{
                // A null error body emits nothing; a body lacking a "message" key throws, which
                // the catch below reports.
                response.errorBody()?.let {
                    showDeparturePaxError(JSONObject(it.string()).getString("message"))
                }
            }
        }

    } catch (e: Throwable){
        withContext(Dispatchers.Main){
            showDeparturePaxError(e.error)
        }
    }
}
