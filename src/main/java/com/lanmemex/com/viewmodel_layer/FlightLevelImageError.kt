/*
 * Publishes an error event for the flight image upload, using the given message or a fallback, and
 * sends the callbacks fixed generic text.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

suspend fun CalendarVM.flightLevelImageError(message: String?){
    _flightImagesUpload.value =
        Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
    callbacks?.onPostImageFailure("Something went wrong!")
}
