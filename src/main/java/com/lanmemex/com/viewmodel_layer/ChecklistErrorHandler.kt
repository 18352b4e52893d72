/*
 * Reports a thrown checklist-post failure as an ERROR event whose message comes from the
 * throwable's error extension.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import com.lanmemex.com.util.error

class ChecklistErrorHandler(
    private val model: TRCReportViewModel,
    private val t: Throwable
) {
    fun run() {
        // This is the arrival result field that the other checklist outcomes also write.
        model._resultPostArrivalResponse.value =
            Event(Resource(Status.ERROR, null, t.error))
    }
}
