package com.lanmemex.com.viewmodel_layer

import androidx.lifecycle.viewModelScope
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.TemporaryData
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Locks the flight the dashboard's card opened (mergerLogId) with the reason and remarks, through
 * the turnaround API's lock call; onSuccess gets whether the server took it.
 */
fun GroupSharedViewModel.lockFlight(reason: String, remarks: String, onSuccess: (Boolean) -> Unit) {
    val flightPk = TemporaryData.getInstance().getIntValue("mergerLogId")
    val body = JSONObject().put("flight_pk", flightPk).put("lock", true).put("reason", reason).put("remarks", remarks)
    viewModelScope.launch {
        val locked = try {
            RetrofitInstance.getBeforeArrivalAPi().postLockFlightData(body, flightPk).isSuccessful
        } catch (e: Exception) {
            false
        }
        if (!locked) errorStringLive.value = "Unable to lock the flight"
        onSuccess(locked)
    }
}
