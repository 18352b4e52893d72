/*
 * Launches a coroutine in the view model's scope that fetches alerts from the smart alerts API,
 * filtered by the optional alert id, type, name and numeric id. The response goes to
 * handleAlertResponse, and any thrown error is posted to getAlerts as an ERROR Resource.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import com.lanmemex.com.util.error

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
   Fetch all Alerts Data Service Call
*/

fun SmartAlertsVM.getAlertData(alertId:Long?, alertType:String?, alertName:String?, id:Int?){
    viewModelScope.launch {
        try {
            val request=RetrofitInstance.smartAlertsApi.getAlerts(alertId, alertType, alertName, id, "mobile")
            // Result handling is delegated to handleAlertResponse on the main thread.
            withContext(Dispatchers.Main){
                handleAlertResponse(request)
            }
        }catch (t:Throwable){
            // Setting getAlerts happens on Main, the same thread that handles successful
            // responses.
            withContext(Dispatchers.Main){
                getAlerts.value= Event(Resource(Status.ERROR,null,t.error))
            }
        }
    }
}
