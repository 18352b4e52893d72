/*
 * Publishes a SUCCESS event with a fixed save message on the arrival result field, the same field
 * the checklist outcomes write.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

class DepartureSaveSuccess(private val model: TRCReportViewModel) {
    fun run() {
        model._resultPostArrivalResponse.value = Event(Resource(Status.SUCCESS, null, "Save Successfully"))
    }
}
