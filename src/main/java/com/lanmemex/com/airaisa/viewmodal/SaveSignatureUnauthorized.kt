/*
 * Handles a 401 signature-save response by posting an error event with a fixed authorization
 * message to _resultPostBeforeArrival.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

internal suspend fun AirAsiaTurnaroundVM.saveSignatureUnauthorized() {

    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
}
