/*
 * Receives a submit request's raw response body or its failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface SubmitCallbacks {

    fun onSubmitSuccess(data: ResponseBody)
    fun onSubmitFailure(message: String)

}
