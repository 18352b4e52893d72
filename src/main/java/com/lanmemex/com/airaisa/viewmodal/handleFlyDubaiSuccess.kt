/*
 * Passes a non-null response body to submitcallbacks; a null body or null callbacks do nothing.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody
import retrofit2.Response

fun AirAsiaTurnaroundVM.handleFlyDubaiSuccess(response: Response<ResponseBody>) {
    response.body()?.let { submitcallbacks?.onSubmitSuccess(it) }
}
