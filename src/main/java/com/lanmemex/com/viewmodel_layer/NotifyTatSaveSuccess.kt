/*
 * Publishes a one-shot success Event on the view model's post-arrival result, carrying no data and
 * a fixed message.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

internal fun TRCReportViewModel.notifyTatSaveSuccess() {
    _resultPostArrivalResponse.value = Event(
        Resource(
            Status.SUCCESS,
            null,
            "Save Successfully"
        )
    )
}
