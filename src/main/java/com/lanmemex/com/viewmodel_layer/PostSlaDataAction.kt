/*
 * Posts an SLA request and passes either the response or the thrown error to a handler object,
 * which runs on the main dispatcher.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.request.SLARequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TRCReportViewModel.postSlaDataAction(request: SLARequest) {
    try {
        val response = RetrofitInstance.trcReportApi.postSLAData(request)
        withContext(Dispatchers.Main) {
            // The handler is built with the view model and invoked at once.
            PostSlaResponseHandler(response, this@postSlaDataAction)()
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            PostSlaFailureHandler(this@postSlaDataAction, t)()
        }
    }
}
