/*
 * Posts an ERROR event with no data on the before-arrival result stream, carrying the given
 * message or "Something went wrong!" when it is null.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

class DeleteDataError constructor(
    private val vm: AirAsiaTurnaroundVM,
    private val message: String?
) {
    suspend operator fun invoke() {
        vm._resultPostBeforeArrival.value =
            Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
    }
}
