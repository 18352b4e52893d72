/*
 * Posts a thrown equipment-delete failure as an error event on the same before-arrival result,
 * using the throwable's error text.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

internal fun AirAsiaTurnaroundVM.equipmentDeleteError(t: Throwable) {
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, t.getError()))

}
