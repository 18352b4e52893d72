/*
 * Provider lambda that returns the activity's default ViewModelProvider.Factory, read from the
 * activity on each call.
 */
package com.lanmemex.com.airaisa.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AirAsiaTurnAroundActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
