/*
 * Shows a short generic toast through the application context, then reports the failure to
 * submitcallbacks when set.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.app.Application
import android.widget.Toast

fun AirAsiaTurnaroundVM.showFlyDubaiError() {
    Toast.makeText(getApplication<Application>(), "Something went wrong!", Toast.LENGTH_SHORT).show()
    submitcallbacks?.onSubmitFailure("Something went wrong!")
}
