/*
 * Supplies CreationExtras for creating a view model, preferring the caller's producer over the
 * activity's defaults.
 */
package com.lanmemex.com.airaisa.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AirAsiaTurnAroundActivityViewModelExtras(private val extrasProducer: (() -> CreationExtras)?,
                                                private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to defaultViewModelCreationExtras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
