/*
 * Posts a failed log history request to activityLogs as an ERROR resource carrying t.getError(),
 * assigned without changing dispatcher.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

internal fun AirAsiaTurnaroundVM.logHistoryFailure(t: Throwable) {
    activityLogs.value = Event(
        Resource(
            Status.ERROR,
            null,
            t.getError(),
        )
    )
}
