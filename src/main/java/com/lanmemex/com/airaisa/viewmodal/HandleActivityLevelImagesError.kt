/*
 * Publishes an ERROR Resource with no data on the view model's _activityLevelImages, taking its
 * message from the failed call's Throwable through getError.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

class HandleActivityLevelImagesError (var viewModel: AirAsiaTurnaroundVM,
                                      val t: Throwable
) {
    suspend fun run() {
        viewModel._activityLevelImages.value = Event(Resource(Status.ERROR, null, t.getError()))
    }
}
