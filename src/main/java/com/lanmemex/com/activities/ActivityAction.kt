/*
 * Returns a SmartAlertsVMF built from a TRCReportActivity's application and repository when
 * classId is 0; any other classId opens a SmartAlertActivity's images dialog and returns Unit.
 */
package com.lanmemex.com.activities

import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF

class ActivityAction(private val activity: AppCompatActivity,private val classId:Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId){
            0-> SmartAlertsVMF((activity as TRCReportActivity).application, activity.repository)
            else -> {
                (activity as SmartAlertActivity).openImagesDialog()
                Unit
            }
        }
    }
}
