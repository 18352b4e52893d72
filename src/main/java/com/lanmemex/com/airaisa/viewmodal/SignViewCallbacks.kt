/*
 * Receives the sign view request's raw response body or its failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface SignViewCallbacks {

    fun onSignViewSuccess(data: ResponseBody)
    fun onSignViewFailure(message: String)

}
