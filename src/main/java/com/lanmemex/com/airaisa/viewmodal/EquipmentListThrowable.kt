/*
 * Turns a thrown exception into an ERROR Resource and posts it to resultEquipment. The message
 * text comes from getError.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

fun AirAsiaTurnaroundVM.postEquipmentListThrowable(t: Throwable) {
    resultEquipment.value = Event(Resource(Status.ERROR, null, getError(t)))
}
