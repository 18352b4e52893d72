/*
 * Supplies ViewModelProvider with either AttachmentVm or FlightAllocationVM, both built from the
 * same Application and FlightAllocationRepo. The type comes from classId, and the requested class
 * only gates it.
 */
package com.lanmemex.com.viewmodel_factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.repository.FlightAllocationRepo
import com.lanmemex.com.viewmodel_layer.AttachmentVm
import com.lanmemex.com.viewmodel_layer.FlightAllocationVM

class AttachmentViewModelFactory(
    private val application: Application,
    private val repository: FlightAllocationRepo,
    // 0 builds AttachmentVm, any other value builds FlightAllocationVM
    private val classId: Int,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Every classId other than 0, negatives included, takes the else branch; for example,
        // classId 5 with FlightAllocationVM requested builds it, while classId 5 with AttachmentVm
        // requested throws IllegalArgumentException.
        return when (classId) {

            0 -> if (modelClass.isAssignableFrom(AttachmentVm::class.java))
                AttachmentVm(
                    application,
                    repository
                ) as T
            else throw IllegalArgumentException("Class not found")

            else -> if (modelClass.isAssignableFrom(FlightAllocationVM::class.java))
                FlightAllocationVM(
                    application,
                    repository
                ) as T
            else throw IllegalArgumentException(
                "Class not found"
            )
        }

    }
}
