/*
 * Callback contract for reporting an activity-images request's raw body or failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface ActivityImagesCallBacks {
    fun onActivitySuccess(data: ResponseBody)
    fun onActivityFailure(message: String)
}
