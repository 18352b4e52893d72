/*
 * Reports a failed arrival-data post as an ERROR Resource on _resultPostBeforeArrival, with
 * getError supplying the message.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

fun AirAsiaTurnaroundVM.postArrivalDataFailure(t: Throwable) {
    val error = t.getError()
    val resource = Resource(Status.ERROR, null, error)
    _resultPostBeforeArrival.value = Event(resource)
}
