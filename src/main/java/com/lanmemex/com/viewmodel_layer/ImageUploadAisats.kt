/*
 * Posts a multipart image with its form fields through the calendar API and handles the result on
 * the main thread. The response goes to a CalendarVMImageUploadAisatsBlock, which is built and
 * invoked at once.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CalendarVM.imageUploadAisats(
    flightPk: RequestBody, operationId: RequestBody, captureTime: RequestBody,
    image: ArrayList<MultipartBody.Part>,
    equipmentId: RequestBody, devId: RequestBody, statusBody: RequestBody, childCode: RequestBody, refId: RequestBody
){
    try {
        val response = RetrofitInstance.calendarApis.postImageUploadAisats(
            flightPk, operationId, captureTime, image, equipmentId, devId, statusBody, childCode, refId
        )
        withContext(Dispatchers.Main) {
            CalendarVMImageUploadAisatsBlock(this@imageUploadAisats, response)()
        }
    }catch (throwable: Throwable) {
        withContext(Dispatchers.Main) {
            imageUploadAisatsFailure(throwable)
        }
    }
}
