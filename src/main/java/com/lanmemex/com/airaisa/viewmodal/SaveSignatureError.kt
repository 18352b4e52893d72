/*
 * Turns an exception thrown while saving a signature into an error event on
 * _resultPostBeforeArrival.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

internal suspend fun AirAsiaTurnaroundVM.saveSignatureError(t: Throwable) {

    // The message text comes from getError on the throwable.
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, t.getError()))
}
