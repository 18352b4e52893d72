/*
 * Publishes a failed crew-sign request on _resultPostBeforeArrival as an Event-wrapped ERROR
 * resource, with its message taken from t.getError().
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

fun AirAsiaTurnaroundVM.saveCrewSignError(
    vm: AirAsiaTurnaroundVM,
    t: Throwable
) {
    vm._resultPostBeforeArrival.value =
            Event(
                Resource(
                    Status.ERROR, null,
                    t.getError()
                )
            )
}
