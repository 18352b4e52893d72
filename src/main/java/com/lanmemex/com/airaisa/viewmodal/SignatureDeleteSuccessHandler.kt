/*
 * Passes a successful response's non-null body to the view model's callbacks, if set, and then
 * sets a SUCCESS event carrying the body, which may be null.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

class SignatureDeleteSuccessHandler(private val response: Response<ResponseBody>, private val vm: AirAsiaTurnaroundVM) {
    operator fun invoke() {
        response.body()?.let { vm.callbacks?.onSuccess(it) }
        vm._resultPostBeforeArrival.value = Event(Resource(Status.SUCCESS, response.body(), ""))
    }
}
