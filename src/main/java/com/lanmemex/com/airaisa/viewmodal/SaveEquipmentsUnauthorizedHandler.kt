/*
 * Marks an unauthorized equipment save by setting _resultPostBeforeArrival to an error Event with
 * a fixed message, without calling any equipment callback.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

internal class SaveEquipmentsUnauthorizedHandler(
    private val vm: AirAsiaTurnaroundVM
) {
    fun execute() {
        vm._resultPostBeforeArrival.value = Event(
            Resource(
                Status.ERROR,
                null,
                "Unable to Authorize the user"
            )
        )
    }
}
