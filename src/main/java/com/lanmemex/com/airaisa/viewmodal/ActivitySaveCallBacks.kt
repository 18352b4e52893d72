/*
 * Callback contract for reporting a save request's raw body or failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface ActivitySaveCallBacks {
    fun onSaveSuccess(data: ResponseBody)
    fun onSaveFailure(message: String)
}
