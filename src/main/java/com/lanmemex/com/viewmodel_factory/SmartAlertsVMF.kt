/*
 * Builds one of five ViewModels for ViewModelProvider, each from an Application and one dependency
 * stored as Any. Each constructor except the general one fixes classId from its dependency's type.
 * create() then branches on classId, checks the requested class, and casts application and
 * repository back to the types that ViewModel needs. A dependency whose type does not match its
 * classId fails with ClassCastException only when create() runs.
 */
package com.lanmemex.com.viewmodel_factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.repository.TransactionElement
import com.android.volley.toolbox.HurlStack
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.repository.Repositary
import com.lanmemex.com.repository.SmartAlertsRepo
import com.lanmemex.com.viewmodel_layer.CalendarVM
import com.lanmemex.com.viewmodel_layer.HeartbeatVM
import com.lanmemex.com.viewmodel_layer.ShiftRoasterVM
import com.lanmemex.com.viewmodel_layer.SmartAlertsVM
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel

class SmartAlertsVMF : ViewModelProvider.Factory {

    /**
     * With no primary constructor, every secondary constructor must assign all three fields.
     */
    private val application: Application
    /**
     * Held as Any so that all five constructors can share one field; create() restores the
     * concrete type.
     */
    private val repository: Any
    // selects which ViewModel create() builds
    private val classId: Int

    /**
     * Only this constructor can reach classId 3 (the (ApplicationCycle, SmartAlertsRepo) one also
     * reaches 0); both branches cast application to ApplicationCycle. The repository passed must
     * match the type cast in the chosen branch.
     */
    constructor(application: ApplicationCycle, repository: Any, classId: Int) {
        this.classId = classId
        this.application = application
        this.repository = repository
    }

    /**
     * Maps to classId 4, which create() handles in its else branch.
     */
    constructor(application: Application, repository: TransactionElement.Key) {
        this.classId = 4
        this.application = application
        this.repository = repository
    }

    constructor(application: ApplicationCycle, repository: SmartAlertsRepo) {
        this.classId = 0
        this.application = application
        this.repository = repository
    }

    constructor(application: Application, repository: HurlStack) {
        this.classId = 2
        this.application = application
        this.repository = repository
    }

    constructor(application: Application, repository: CalendarRepository) {
        this.classId = 1
        this.application = application
        this.repository = repository
    }

    /**
     * The ViewModel type comes from classId, and modelClass only gates it; for example, requesting
     * CalendarVM from a factory built with a HurlStack throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when (classId) {

            0 -> if (modelClass.isAssignableFrom(SmartAlertsVM::class.java))
                SmartAlertsVM(application as ApplicationCycle, repository as SmartAlertsRepo) as T
            else throw IllegalArgumentException("Class not found")
            // Branches 1, 2 and 4 pass application uncast, so a plain Application is enough for
            // them.
            1 -> if (modelClass.isAssignableFrom(CalendarVM::class.java))
                CalendarVM(application, repository as CalendarRepository) as T
            else throw IllegalArgumentException("Class not found")

            2 -> if (modelClass.isAssignableFrom(HeartbeatVM::class.java))
                HeartbeatVM(application, repository as HurlStack) as T
            else throw IllegalArgumentException("Class not found")

            3 -> if (modelClass.isAssignableFrom(ShiftRoasterVM::class.java))
                ShiftRoasterVM(application as ApplicationCycle, repository as Repositary) as T
            else throw IllegalArgumentException("Class not found")

            else -> if (modelClass.isAssignableFrom(TRCReportViewModel::class.java))
                // Covers classId 4 and any unmatched value from the general constructor; for
                // example, classId 9 still expects a TransactionElement.Key.
                TRCReportViewModel(application, repository as TransactionElement.Key) as T
            else throw IllegalArgumentException("Class not found")
        }
    }

}
