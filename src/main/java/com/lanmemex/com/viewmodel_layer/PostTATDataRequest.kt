/*
 * Sends TAT data and hands the Response to postTATDataResponse on the main dispatcher; any
 * throwable, including one from parsing in that handler, goes to postTATDataFailure.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.request.TATRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TRCReportViewModel.postTATDataRequest(tat:TATRequest) {
    try {
        val response = RetrofitInstance.trcReportApi.postTATData(tat)
        withContext(Dispatchers.Main) {
            postTATDataResponse(response)
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            postTATDataFailure(t)
        }
    }
}
