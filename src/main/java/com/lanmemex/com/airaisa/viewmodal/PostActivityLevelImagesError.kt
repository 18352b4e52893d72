/*
 * Publishes an ERROR Resource with no data on _activityLevelImages, using the given message, or a
 * fixed fallback text when the message is null.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

class PostActivityLevelImagesError (var viewModel: AirAsiaTurnaroundVM,
                                    val message: String?
) {
    suspend fun run() {
        viewModel._activityLevelImages.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
    }
}
