/*
 * Sets the given view model's before-arrival result to an Event holding an ERROR Resource with no
 * data and getError's message.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

suspend fun AirAsiaTurnaroundVM.handleSubmitFlyDubaiError(
    viewModel: AirAsiaTurnaroundVM,
    throwable: Throwable
) {
    viewModel._resultPostBeforeArrival.value =
        Event(Resource(Status.ERROR, data = null, message = throwable.getError()))
}
