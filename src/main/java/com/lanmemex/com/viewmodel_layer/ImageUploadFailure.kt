/*
 * Reports a failed image upload to the callbacks, when set, and to the upload result, using a
 * generic message when none is given.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

suspend fun imageUploadFailure(viewModel: CalendarVM, message: String?) {
    viewModel.callbacks?.onPostImageFailure(message ?: "Something went wrong!")
    viewModel._resultImageUpload.value =
        Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
}
