/*
 * Provider lambda that returns the activity's ViewModelStore, read from the activity on each call.
 */
package com.lanmemex.com.airaisa.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AirAsiaTurnAroundActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
