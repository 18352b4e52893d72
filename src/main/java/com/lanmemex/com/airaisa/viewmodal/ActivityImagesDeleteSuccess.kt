/*
 * Reports a successful image delete by passing a non-null body to the delete callback, then
 * posting a SUCCESS event with that body and empty text.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

fun AirAsiaTurnaroundVM.activityImagesDeleteSuccess(response: Response<ResponseBody>){
    response.body()?.let { imagesDeleteCallBacks?.onImagesDeleteSuccess(it) }
    _resultPostBeforeArrival.value = Event(Resource(Status.SUCCESS, response.body(), ""))
}
