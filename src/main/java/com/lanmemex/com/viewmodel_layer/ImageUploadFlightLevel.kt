/*
 * Extension on CalendarVM that sends four multipart parts to the calendar API on a background
 * dispatcher and passes exactly one outcome to one of two CalendarVM handlers on Main.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Uploads flight level images and hands the response or the failure to the main thread
internal suspend fun CalendarVM.imageUploadFlightLevel(flightPk: RequestBody, image: ArrayList<MultipartBody.Part>, requestFrom: RequestBody, operation_type: RequestBody) =
        withContext(Dispatchers.Default){
            try {
                // Any Throwable from this call, including network failures, skips the response
                // handler and goes to the error handler instead.
                val result = RetrofitInstance.calendarApis.postImageUploadFlightLevel(flightPk,image,requestFrom,operation_type)
                withContext(Dispatchers.Main){
                    imageUploadFlightLevelResponse(result)
                    }
            }catch (t:Throwable){
                withContext(Dispatchers.Main){
                    imageUploadFlightLevelError(t)
                }
            }
        }
