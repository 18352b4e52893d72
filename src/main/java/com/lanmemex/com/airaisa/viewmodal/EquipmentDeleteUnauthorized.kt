/*
 * Posts a fixed authorization error event with no data for a 401 equipment-delete response.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

internal fun AirAsiaTurnaroundVM.equipmentDeleteUnauthorized() {
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
}
