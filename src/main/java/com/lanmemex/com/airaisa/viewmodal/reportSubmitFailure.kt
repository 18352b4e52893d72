/*
 * Turns a thrown submit failure into an ERROR event on _resultPostBeforeArrival, with text from
 * getError.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

fun AirAsiaTurnaroundVM.reportSubmitFailure(t: Throwable) {
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, t.getError()))
}
