/*
 * Builds, through the ViewModelProvider.Factory contract, one of two ViewModels that share an
 * ApplicationCycle and a CalendarRepository, choosing the type by the classId fixed at
 * construction. create() first branches on classId, then checks that the requested class can hold
 * the chosen type, and throws IllegalArgumentException when it cannot.
 */
package com.lanmemex.com.viewmodel_factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.viewmodel_layer.AdditionalVM
import com.lanmemex.com.viewmodel_layer.FlagFilterVM

class AdsViewModelFactory(
    private val application: ApplicationCycle,
    private val repository: CalendarRepository,
    // 0 builds AdditionalVM, any other value builds FlagFilterVM
    private val classId: Int,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when (classId) {

            // Passes when the requested class is AdditionalVM or one of its supertypes, such as
            // ViewModel; asking for FlagFilterVM with classId 0 throws.
            0 -> if (modelClass.isAssignableFrom(AdditionalVM::class.java))
                AdditionalVM(
                    application,
                    repository
                ) as T
            else throw IllegalArgumentException("Class not found")

            else -> if (modelClass.isAssignableFrom(FlagFilterVM::class.java))
                FlagFilterVM(
                    application,
                    repository
                ) as T
            else throw IllegalArgumentException(
                "Class not found"
            )
        }

    }
}
