package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

suspend fun CalendarVM.imageUploadAisatsFailure(throwable: Throwable){
    // The callback and the result event carry the same getError() text. The callback fires first.
    callbacks.onPostImageFailure(throwable.getError())
    _resultImageUpload.value = Event(Resource(Status.ERROR, null, throwable.getError()))
}
