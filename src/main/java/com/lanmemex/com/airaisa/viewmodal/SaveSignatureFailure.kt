/*
 * Posts a signature-save error event to _resultPostBeforeArrival carrying the server's message.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

internal suspend fun AirAsiaTurnaroundVM.saveSignatureFailure(message: String?) {

    // A null message falls back to the fixed generic text.
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
}
