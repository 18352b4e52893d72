/*
 * Builds one of three ViewModels from a single untyped dependency, with classId choosing both the
 * ViewModel and the type the dependency is cast to.
 */
package com.lanmemex.com.viewmodel_factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coil3.memory.MemoryCacheService
import com.lanmemex.com.helperClasses.ExecutorDelivery
import com.lanmemex.com.repository.UserManualActionRepository
import com.lanmemex.com.viewmodel_layer.CicViewModel
import com.lanmemex.com.viewmodel_layer.ManualActionVM
import com.lanmemex.com.viewmodel_layer.TrackingViewModel

class CicViewModelFactory(private val cicRepository: Any, private val classId:Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted here. If cicRepository is not of the type cast in the
        // chosen branch, the cast throws ClassCastException; for example, classId 1 given a
        // MemoryCacheService.
        return when(classId) {
            0 -> CicViewModel(cicRepository as MemoryCacheService) as T
            1 -> ManualActionVM(cicRepository as UserManualActionRepository) as T
            else -> TrackingViewModel(cicRepository as ExecutorDelivery) as T
        }

    }
}
