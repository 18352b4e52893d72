/*
 * Posts an ERROR event with no data and the text "Unable to Authorize the user" on the view
 * model's before-arrival result stream.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

class DeleteDataAuthFailure constructor(
    private val vm: AirAsiaTurnaroundVM
) {
    suspend operator fun invoke() {
        vm._resultPostBeforeArrival.value = Event(
            Resource(
                status = Status.ERROR, null, "Unable to Authorize the user"
            )
        )
    }
}
