/*
 * Posts checklist data through the shared report API, then on the main dispatcher lets
 * ChecklistResponseHandler classify the response, or ChecklistErrorHandler report a thrown error.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.request.ChecklistRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChecklistDataPost(private val model: TRCReportViewModel, private val request: ChecklistRequest) {
    suspend fun run() {
        try {
            val response = RetrofitInstance.trcReportApi.postChecklistData(request)
            withContext(Dispatchers.Main) {
                ChecklistResponseHandler(response, model).run()
            }
        } catch (t: Throwable) {
            // The handler runs inside the try, so errors from the request and from handling its
            // response both end up here.
            withContext(Dispatchers.Main) {
                ChecklistErrorHandler(model, t).run()
            }
        }
    }
}
