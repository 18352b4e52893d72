package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.error

/**
 * Posts an ERROR built from t.error without switching dispatcher, so it runs on the caller's
 * dispatcher.
 */
suspend fun TRCReportViewModel.postArrivalError(t: Throwable) {
    _resultPostArrivalResponse.value = Event(Resource(Status.ERROR, null, t.error))
}
