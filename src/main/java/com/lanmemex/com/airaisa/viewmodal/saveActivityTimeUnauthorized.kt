/*
 * Publishes a fixed ERROR Resource for an unauthorized save, with the same text
 * handlePostArrivalResponse uses for a 401.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

fun AirAsiaTurnaroundVM.saveActivityTimeUnauthorized() {
    val resource = Resource(Status.ERROR, null, "Unable to Authorize the user")
    _resultPostBeforeArrival.value = Event(resource)
}
