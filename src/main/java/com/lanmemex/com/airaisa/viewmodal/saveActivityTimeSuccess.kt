/*
 * Handles a successful save: a non-null body is first handed to the optional callbacks, then
 * SUCCESS is published with the body.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import okhttp3.ResponseBody

import retrofit2.Response

fun AirAsiaTurnaroundVM.saveActivityTimeSuccess(response: Response<ResponseBody>) {
    response.body()?.let {
        callbacks?.onSuccess(it)
    }
    // This runs even when the body is null, after any callback has finished.
    val resource = Resource(Status.SUCCESS, response.body(), "")
    _resultPostBeforeArrival.value = Event(resource)
}
