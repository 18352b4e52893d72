/*
 * Posts arrival data through the shared Retrofit report API, then passes the response, or any
 * thrown error, to the view model on the main dispatcher.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.request.ArrivalDataRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArrivalDataPost(private val model: TRCReportViewModel, private val request: ArrivalDataRequest) {
    suspend fun run() {
        try {
            val response = RetrofitInstance.trcReportApi.postArrivalData(request)
            withContext(Dispatchers.Main) {
                model.postArrivalResponse(response)
            }
        } catch (t: Throwable) {
            // Any throwable from the call lands here, not just network failures.
            withContext(Dispatchers.Main) {
                model.postArrivalError(t)
            }
        }
    }
}
