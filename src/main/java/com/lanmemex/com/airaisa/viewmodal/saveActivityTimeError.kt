package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

/**
 * A null message falls back to the same generic text as handlePostArrivalResponse.
 */
fun AirAsiaTurnaroundVM.saveActivityTimeError(errorMessage: String?) {
    val resource = Resource(
        Status.ERROR,
        null,
        errorMessage ?: "Something went wrong!"
    )
    _resultPostBeforeArrival.value = Event(resource)
}
