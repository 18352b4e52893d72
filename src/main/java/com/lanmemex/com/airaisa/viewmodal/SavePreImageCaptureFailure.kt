/*
 * Reports a failed pre-image capture by posting an error resource, with text from getError, to
 * _activitySaveTime.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

internal suspend fun AirAsiaTurnaroundVM.savePreImageCaptureFailure(t: Throwable) {

    _activitySaveTime.value = Event(Resource(Status.ERROR, null, t.getError()))
}
