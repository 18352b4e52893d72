/*
 * Notifies submitcallbacks with the body when one is present, then posts a SUCCESS event on
 * _resultPostBeforeArrival carrying that body and an empty message.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

fun AirAsiaTurnaroundVM.handleSubmitSuccess(response: Response<ResponseBody>) {
    response.body()?.let { submitcallbacks?.onSubmitSuccess(it) }
    _resultPostBeforeArrival.value = Event(Resource(Status.SUCCESS, response.body(), ""))
}
