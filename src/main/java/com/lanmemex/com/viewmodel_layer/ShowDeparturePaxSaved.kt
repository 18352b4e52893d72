/*
 * Publishes a success result with a fixed confirmation message on the shared post response.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

internal fun TRCReportViewModel.showDeparturePaxSaved(){
    _resultPostArrivalResponse.value = Event(Resource(Status.SUCCESS, null, "Save Successfully"))
}
