/*
 * Publishes a fixed "Unable to Authorize the user" ERROR Resource with no data on
 * _activityLevelImages. HandleActivityLevelImagesResponse uses it for 401 responses.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

class PostActivityLevelImagesUnauthorized(val viewModel: AirAsiaTurnaroundVM) {
    suspend fun run() {
        viewModel._activityLevelImages.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
    }
}
