/*
 * Handles a 200 signature-save response by giving its body to signcallbacks and posting a success
 * event to _resultPostBeforeArrival.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import okhttp3.ResponseBody

import retrofit2.Response

internal suspend fun AirAsiaTurnaroundVM.saveSignatureSuccess(response: Response<ResponseBody>) {
    response.body()?.let { signcallbacks?.onSignSuccess(it) }
    // Posted even when the body is null, with an empty message.
    _resultPostBeforeArrival.value = Event(Resource(Status.SUCCESS, response.body(), ""))
}
