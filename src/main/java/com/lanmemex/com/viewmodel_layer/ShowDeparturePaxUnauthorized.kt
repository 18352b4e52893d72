/*
 * Publishes an error result with a fixed authorization-failure message on the shared post
 * response, used for 401 replies.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

internal fun TRCReportViewModel.showDeparturePaxUnauthorized(){
    _resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
}
