/*
 * Reports a failed image delete: the delete callback hears of it only when the response has a
 * body, while the before-arrival result always gets an ERROR event with fallback text.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

fun AirAsiaTurnaroundVM.activityImagesDeleteFailure(response: Response<ResponseBody>,message:String?){
    if (response.body()!=null) {
        imagesDeleteCallBacks?.onImagesDeleteFailure(message!!)
    }
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, message?:"Something went wrong!"))
}
