/*
 * Publishes an Error event with getError text from the throwable; postTATDataRequest sends here
 * anything thrown by the network call or response handling.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import com.lanmemex.com.util.getError

suspend fun TRCReportViewModel.postTATDataFailure(t: Throwable) {
    _resultPostArrivalResponse.setValue(
        Event(
            Resource(
                Status.ERROR,
                null,
                t.getError()
            )
        )
    )
}
