/*
 * Posts the images response to activityImages as a SUCCESS Event with its body and an empty
 * message, whatever the status code.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun AirAsiaTurnaroundVM.postActivityImages(response: Response<ResponseBody>) {
    activityImages.value = Event(Resource(Status.SUCCESS,
                                          response.body(),
                                          ""))
}
