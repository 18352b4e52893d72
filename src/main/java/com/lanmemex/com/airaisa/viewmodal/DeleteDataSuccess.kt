/*
 * Reports a successful delete by passing the response body to the delete callback, when both
 * exist, then posting a SUCCESS event on the before-arrival result stream.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

class DeleteDataSuccess constructor(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM
) {
    suspend operator fun invoke() {
        response.body()?.let { it -> vm.deleteDataCallback?.onDelete(it) }
        // This is posted even when the body is null, so observers can receive SUCCESS with null
        // data.
        vm._resultPostBeforeArrival.value = Event(
            Resource(
                status = Status.SUCCESS, data = response.body(), message = ""
            )
        )
    }
}
