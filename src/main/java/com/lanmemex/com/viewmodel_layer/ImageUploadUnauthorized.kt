/*
 * Reports an unauthorized image upload with a fixed message to the callbacks, when set, and to the
 * upload result.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

suspend fun imageUploadUnauthorized(viewModel: CalendarVM) {
    viewModel.callbacks?.onPostImageFailure("Unable to Authorize the user")
    viewModel._resultImageUpload.value =
        Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
}
