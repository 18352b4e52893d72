/*
 * Posts an ERROR event with a fixed authorization message; submitDataResponse calls it for status
 * 401.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

fun AirAsiaTurnaroundVM.handleSubmitUnauthorized() {
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
}
