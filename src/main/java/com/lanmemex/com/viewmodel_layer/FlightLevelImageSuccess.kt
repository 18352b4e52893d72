/*
 * Handles a successful flight image upload: passes a non-null body to the callbacks, then
 * publishes a success event that carries the body.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun CalendarVM.flightLevelImageSuccess(response: Response<ResponseBody>){
    response.body()?.let {
        callbacks?.onPostImageSuccess(it)
    }
    _flightImagesUpload.value = Event(Resource(Status.SUCCESS, response.body(), ""))
}
