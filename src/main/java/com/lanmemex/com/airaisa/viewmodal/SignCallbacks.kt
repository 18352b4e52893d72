/*
 * Receives a sign request's raw response body or its failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface SignCallbacks {

    fun onSignSuccess(data: ResponseBody)
    fun onSignFailure(message: String)

}
