/*
 * Turns a thrown network error into an ERROR event with no data and the message from getError, set
 * on the view model's before-arrival result.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

class SendLockFlightDataFailureHandler(
    private val vm: AirAsiaTurnaroundVM,
    private val t: Throwable
) {
    operator fun invoke() {
        val error = getError(t)
        vm._resultPostBeforeArrival.value =
            Event(Resource(Status.ERROR, null, error))
    }
}
