/*
 * Returns the TRCReportActivity's viewModelStore when classId is 0, and its
 * defaultViewModelCreationExtras for any other value.
 */
package com.lanmemex.com.activities

class TRCReportActivityViewModelsDefault2(private val thisViewModels: TRCReportActivity,private val classId:Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(classId){
            0->thisViewModels.viewModelStore
            else ->thisViewModels.defaultViewModelCreationExtras
        }
    }
}
