/*
 * Behaves like showFlyDubaiError: a short generic toast, then onSubmitFailure on submitcallbacks
 * when set.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.app.Application
import android.widget.Toast

fun AirAsiaTurnaroundVM.showFlyDubaiErrorOnFailure() {
    Toast.makeText(getApplication<Application>(), "Something went wrong!", Toast.LENGTH_SHORT).show()
    submitcallbacks?.onSubmitFailure("Something went wrong!")
}
