/*
 * Publishes a failed before-arrival request to _resultPostBeforeArrival as an ERROR Event with no
 * data, using the text getError derives from the throwable.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

suspend fun AirAsiaTurnaroundVM.postActivitiesListError(t: Throwable) {
    _resultPostBeforeArrival.value = Event(
        Resource(Status.ERROR, null,
                 t.getError()))
}
