/*
 * Posts a Throwable to the view model's _resultPostArrivalResponse as an error Event, with no data
 * and the message from getError.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

class PostSlaFailureHandler(
    private val viewModel: TRCReportViewModel,
    private val t: Throwable
) {

    operator fun invoke() {
        viewModel._resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, t.getError()))
    }
}
