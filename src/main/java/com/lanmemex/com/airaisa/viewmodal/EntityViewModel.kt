/*
 * Holds UI state as LiveData flags and chat groups that can be posted from any thread, plus a
 * lock-guarded map of device light states keyed by equipment code.
 */
package com.lanmemex.com.airaisa.viewmodal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanmemex.com.airaisa.entity.ActiveDeviceDetails
import com.lanmemex.com.customObjects.ChatGroups

class EntityViewModel :ViewModel() {
    private val _user = MutableLiveData<Boolean?>()
    private val _sign = MutableLiveData<Boolean?>()
    private val _submit = MutableLiveData<Boolean?>()
    private val _chatGroups = MutableLiveData<ChatGroups>()

    /**
     * Exposes _user, which both updateUser(Boolean?) and updateUserInBackground feed.
     */
    val updateArdt: LiveData<Boolean?>
        get() = _user

    val updateChatGroups: LiveData<ChatGroups>
        get() = _chatGroups

    val updateSign: LiveData<Boolean?>
        get() = _sign

    val updateSubmit: LiveData<Boolean?>
        get() = _submit


     /**
      * postValue works off the main thread; observers get the latest value there, and posts made
      * before delivery collapse into one.
      */
     fun updateSign(sign:Boolean?) {
         _sign.postValue(sign)
     }
     fun updateSubmit(submit:Boolean?) {
         _submit.postValue(submit)
     }

    fun updateUser(updatedData: Boolean?) {
        _user.postValue(updatedData)
    }

    fun updateUserInBackground(updatedData: Boolean) {
        _user.postValue(updatedData)
    }

    fun updateUser(updatedData : ChatGroups){
        _chatGroups.postValue(updatedData)
    }

    // The live light states of the flight's equipment, one row per equipment code.
    private val activeDevices = LinkedHashMap<String, ActiveDeviceDetails>()

    fun dropTable() {
        synchronized(activeDevices) { activeDevices.clear() }
    }

    /**
     * A device whose code is already present replaces the old entry but keeps its place in
     * iteration order.
     */
    fun insertDevices(device: ActiveDeviceDetails) {
        synchronized(activeDevices) { activeDevices[device.equipment_code] = device }
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it while inserts continue.
     */
    fun getAllStopParkRecords(): List<ActiveDeviceDetails> =
        synchronized(activeDevices) { activeDevices.values.toList() }
}
