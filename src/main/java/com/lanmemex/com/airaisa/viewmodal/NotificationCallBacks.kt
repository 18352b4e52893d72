/*
 * Receives a notification request's raw response body or its failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface NotificationCallBacks {
    fun onNotificationSuccess(data: ResponseBody)
    fun onNotificationFailure(message: String)
}
