/*
 * Handles an exception on the FlyDubai signature path with a short toast and a failure callback.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.app.Application
import android.widget.Toast

internal suspend fun AirAsiaTurnaroundVM.saveSignatureFlyDubaiError() {

    Toast.makeText(getApplication<Application>(), "Something went wrong!", Toast.LENGTH_SHORT).show()
    // When signcallbacks is null, only the toast appears.
    signcallbacks?.onSignFailure("Something went wrong!")
}
