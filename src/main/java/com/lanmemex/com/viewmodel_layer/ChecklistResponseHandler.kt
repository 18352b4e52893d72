/*
 * Maps a checklist response's HTTP status to an outcome published on the main dispatcher: 200 is
 * success, 401 is unauthorized, and other codes are a failure carrying the error body's message.
 */
package com.lanmemex.com.viewmodel_layer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Response

class ChecklistResponseHandler(
    private val response: Response<*>,
    private val model: TRCReportViewModel
) {
    suspend fun run() {
        when {
            response.code() == 200 -> withContext(Dispatchers.Main) {
                ChecklistSaveSuccess(model).run()
            }

            response.code() == 401 -> withContext(Dispatchers.Main) {
                ChecklistUnauthorized(model).run()
            }

            else -> {
                // Parses the error body as JSON and takes its message field, e.g. a 500 with
                // {"message":"Bad input"} gives "Bad input".
                val error = response.errorBody()?.let {
                    JSONObject(it.string()).getString("message")
                }
                if (error != null) {
                    withContext(Dispatchers.Main) {
                        ChecklistFailure(model, error).run()
                    }
                }
            }
        }
    }
}
