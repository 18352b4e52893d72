/*
 * Posts an ERROR Resource to resultEquipmentType, using the fixed fallback text when the given
 * message is null.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

fun AirAsiaTurnaroundVM.postEquipmentTypeListFailure(message: String?) {
    resultEquipmentType.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
}
