/*
 * Posts an ERROR event on _resultPostBeforeArrival, with generic text in place of a null message.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

fun AirAsiaTurnaroundVM.handleSubmitError(message: String?) {
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
}
