/*
 * Receives an equipment deletion's raw response body; no failure method is declared.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface EquipmentDeleteCallBack {

    fun onEquipDeletion(data: ResponseBody)
}
