/*
 * Reports a successful image upload. A non-null body goes to the callbacks, and the body, even if
 * null, is posted as success.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun imageUploadSuccess(viewModel: CalendarVM, response: Response<*>) {
    when {
        response.body() != null -> {
            // The body must be a ResponseBody, or this cast throws.
            val responseString = response.body() as ResponseBody
            viewModel.callbacks?.onPostImageSuccess(responseString)
        }
    }
    viewModel._resultImageUpload.value =
        Event(Resource(Status.SUCCESS, response.body(), ""))
}
