/*
 * Turns the throwable from a failed save-equipments call into an ERROR resource, with its message
 * taken from getError, and publishes it on the view model's before-arrival result.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError
import okhttp3.ResponseBody

class SaveEquipmentsErrorHandler(
    private val vm: AirAsiaTurnaroundVM,
    private val t: Throwable
) {
    fun handle() {
        val result: Event<Resource<ResponseBody>> = Event(
            Resource(
                status = Status.ERROR,
                data = null,
                message = t.getError()
            )
        )
        vm._resultPostBeforeArrival.value = result
    }
}
