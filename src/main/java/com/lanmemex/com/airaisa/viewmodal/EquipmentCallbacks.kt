/*
 * Receives an equipment request's raw response body or its failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface EquipmentCallbacks {

    fun onEquipSuccess(data: ResponseBody)
    fun onEquipFailure(message: String)

}
