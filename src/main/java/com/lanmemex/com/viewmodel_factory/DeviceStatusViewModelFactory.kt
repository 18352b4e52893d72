/*
 * Creates only DeviceStatusVM, handing it the Application plus the device-status and movement
 * repositories given at construction. Any requested class that cannot hold a DeviceStatusVM is
 * rejected with IllegalArgumentException.
 */
package com.lanmemex.com.viewmodel_factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.DeviceStatusRepository
import androidx.transition.MovementRepository
import com.lanmemex.com.viewmodel_layer.DeviceStatusVM

class DeviceStatusViewModelFactory(
    private val application: Application,
    private val repository: DeviceStatusRepository,
    private val movementRepository: MovementRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // ViewModel::class.java also passes this check, since it is a supertype of DeviceStatusVM.
        return if (modelClass.isAssignableFrom(DeviceStatusVM::class.java))
            DeviceStatusVM(application,repository,movementRepository) as T
        else throw IllegalArgumentException("Class not found")
    }
}
