/*
 * Publishes a server-reported checklist failure as an ERROR event on the arrival result field.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

class ChecklistFailure(private val model: TRCReportViewModel, private val errorMessage: String?) {
    fun run() {
        // A null message falls back to a generic text.
        val msg = errorMessage ?: "Something went wrong!"
        model._resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, msg))
    }
}
