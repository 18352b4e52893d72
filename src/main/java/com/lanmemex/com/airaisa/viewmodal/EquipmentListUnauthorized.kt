/*
 * Posts an ERROR Resource with a fixed authorization message to resultEquipment. The handler calls
 * it on HTTP 401.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

fun AirAsiaTurnaroundVM.postEquipmentListUnauthorized() {
    resultEquipment.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
}
