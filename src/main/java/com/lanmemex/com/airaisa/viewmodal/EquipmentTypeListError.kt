/*
 * Publishes a failed equipment-type request to resultEquipmentType as an ERROR Event with no data
 * and the text that getError derives from the throwable.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

suspend fun AirAsiaTurnaroundVM.postEquipmentTypeListError(t: Throwable) {
    resultEquipmentType.value = Event(
        Resource(Status.ERROR,
                 null,
                 t.getError()))
}
