/*
 * Handles a failed image delete: it reports "Delete Failed" to the delete callback, if one is set,
 * then publishes an ERROR event on the same images stream the response handler updates.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

class ActivityLevelImagesDeleteFailure constructor(
    private val vm: AirAsiaTurnaroundVM,
    private val t: Throwable
) {
    suspend operator fun invoke() {
        vm.imagesDeleteCallBacks?.onImagesDeleteFailure("Delete Failed")
        // The error text comes from getError applied to the throwable.
        val err = getError(t)
        vm._activityLevelImages.value = Event(Resource(Status.ERROR, null, err))
    }
}
