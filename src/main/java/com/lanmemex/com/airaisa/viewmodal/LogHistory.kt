/*
 * Receives a log request's raw response body or its failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface LogHistory {
    fun onLogSuccess(data: ResponseBody)
    fun onLogFailure(message: String)
}
