package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

suspend fun CalendarVM.flightLevelImageFailure(throwable: Throwable){
    // The event carries the getError() detail, while the callback receives only the generic
    // message.
    _flightImagesUpload.value =
        Event(Resource(Status.ERROR, null, throwable.getError()))
    callbacks.onPostImageFailure("Something went wrong!")
}
