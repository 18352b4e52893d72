/*
 * Publishes an Error event on _resultPostArrivalResponse carrying the given message, or a fixed
 * fallback when it is null.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

suspend fun TRCReportViewModel.postTATDataErrorMessage(message:String?) {
    _resultPostArrivalResponse.setValue(Event(Resource(
        Status.ERROR,
        null, message?: "Something went wrong!")))
}
