/*
 * Two overloads publish an ERROR Resource with no data on _resultPostBeforeArrival: one takes a
 * server message string, the other a Throwable.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

fun AirAsiaTurnaroundVM.saveActivityTimeError(errorMessage: String?) {
    val resource = Resource(
        Status.ERROR,
        null,
        errorMessage ?: "Something went wrong!"
    )
    _resultPostBeforeArrival.value = Event(resource)
}

fun AirAsiaTurnaroundVM.saveActivityTimeError(
    vm: AirAsiaTurnaroundVM, t: Throwable) {
    // Writes to the vm argument's stream, not the receiver's.
    vm._resultPostBeforeArrival.value =
        Event(
            Resource(
                Status.ERROR, null,
                t.getError()
            )
        )
}
