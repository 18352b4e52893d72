package com.lanmemex.com.airaisa.viewmodalfactory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM

/**
 * Builds the turnaround view model with the application and the turnaround repository; any other
 * class is refused.
 */
class BeforeArrivalFactory(
    private val application: Application,
    private val repository: AirAsiaRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AirAsiaTurnaroundVM::class.java)) {
            return AirAsiaTurnaroundVM(application, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
