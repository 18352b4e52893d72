/*
 * Publishes a fixed ERROR event on the arrival result field when a checklist post returns 401.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

class ChecklistUnauthorized(private val model: TRCReportViewModel) {
    fun run() {
        model._resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
    }
}
