/*
 * Posts the raw response body as a SUCCESS Resource with an empty message, wrapped in a new Event,
 * to resultEquipmentType.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

fun AirAsiaTurnaroundVM.postEquipmentTypeListSuccess(response: Response<ResponseBody>) {
    resultEquipmentType.value = Event(Resource(Status.SUCCESS, response.body(), ""))
}
