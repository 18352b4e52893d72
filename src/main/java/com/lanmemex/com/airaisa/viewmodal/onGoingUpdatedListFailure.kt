/*
 * Publishes a Throwable as an ERROR Resource with no data on _resultPostBeforeArrival, using the
 * text that getError derives.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

fun AirAsiaTurnaroundVM.onGoingUpdatedListFailure(t: Throwable) {
    val error = t.getError()
    val resource = Resource(Status.ERROR, null, error)
    _resultPostBeforeArrival.value = Event(resource)
}
