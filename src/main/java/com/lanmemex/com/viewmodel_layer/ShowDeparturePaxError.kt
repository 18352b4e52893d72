/*
 * Publishes a failed result on the shared post response, falling back to a generic message when
 * none is given.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

internal fun TRCReportViewModel.showDeparturePaxError(message: String?){
    _resultPostArrivalResponse.value =
        Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
}
