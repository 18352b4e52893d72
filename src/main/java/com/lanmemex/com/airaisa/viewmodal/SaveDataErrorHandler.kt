/*
 * Reports a failed save by setting the view model's _activitySaveTime to an error Event whose
 * message comes from the throwable's getError.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.util.getError

internal class SaveDataErrorHandler(
    private val vm: AirAsiaTurnaroundVM,
    private val t: Throwable
) {
    fun execute() {
        // There is no response on this path, so the data slot stays null.
        vm._activitySaveTime.value = Event(
            Resource(
                Status.ERROR,
                null,
                t.getError()
            )
        )
    }
}
