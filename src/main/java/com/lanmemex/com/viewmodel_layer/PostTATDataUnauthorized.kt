/*
 * Publishes a fixed-text Error event for a 401 response; postTATDataResponse calls it on
 * Dispatchers.Main.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

suspend fun TRCReportViewModel.postTATDataUnauthorized() {
    _resultPostArrivalResponse.setValue(Event(Resource(Status.ERROR,null,"Unable to Authorize the user")))
}
