/*
 * Hands a FlyDubai signature response body to signcallbacks; nothing happens when the body or
 * callback is null.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

import retrofit2.Response

internal suspend fun AirAsiaTurnaroundVM.saveSignatureFlyDubaiSuccess(response: Response<ResponseBody>) {

    response.body()?.let { signcallbacks?.onSignSuccess(it) }
}
