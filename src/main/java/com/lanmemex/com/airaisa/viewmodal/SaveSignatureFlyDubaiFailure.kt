/*
 * Reports a failed FlyDubai signature response with a generic toast and passes the same text to
 * signcallbacks.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.app.Application
import android.widget.Toast

internal suspend fun AirAsiaTurnaroundVM.saveSignatureFlyDubaiFailure() {

    Toast.makeText(getApplication<Application>(), "Something went wrong!", Toast.LENGTH_SHORT).show()
    signcallbacks?.onSignFailure("Something went wrong!")
}
