/*
 * Turns a thrown fetch error into an ERROR event on the activity-images stream, carrying the text
 * that getError gives.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

fun AirAsiaTurnaroundVM.activityImagesFetchFailure(t: Throwable) {
    activityImages.value = Event(Resource(Status.ERROR, null, t.getError()))
}
