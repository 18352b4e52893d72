/*
 * Callback contract for a turnaround request's raw body or failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface AirAsiaTurnAroundVMCallbacks {
    fun onSuccess(data: ResponseBody)
    fun onFailure(message: String)
}
