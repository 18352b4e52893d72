/*
 * Handles a 401 upload response by notifying the callbacks and publishing an error event, both
 * with the same authorization message.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

suspend fun CalendarVM.flightLevelImageUnauthorized(){
    callbacks?.onPostImageFailure("Unable to Authorize the user")
    _flightImagesUpload.value =
        Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
}
