/*
 * Reports a failed signature call as an ERROR event on resultSignature, with text from getError.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

fun AirAsiaTurnaroundVM.reportSignatureFailure(t: Throwable) {
    resultSignature.value = Event(Resource(Status.ERROR, null, t.getError()))
}
