package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.repository.CalendarRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// The calendar repository's two calls, as CalendarVM and its upload block make them: straight
// through to the calendar API.

/** The images of one activity (GET {P}/activity_images). */
suspend fun CalendarRepository.getImages(
    equipmentActivityIds: String, flog: String, tlog: String, refId: String
): Response<ResponseBody> =
    RetrofitInstance.getCalendarApis().getImages(equipmentActivityIds, flog, tlog, refId)

/** One activity image upload (POST {P}/activity-image-upload, Version 3). */
suspend fun CalendarRepository.postImageUpload(
    flightPk: RequestBody,
    operationId: RequestBody,
    captureTime: RequestBody,
    image: List<MultipartBody.Part>,
    equipmentId: RequestBody,
    requestFrom: RequestBody,
    activityTime: RequestBody,
    flightType: Boolean?,
    equipActivityId: RequestBody,
    equipIds: RequestBody
): Response<ResponseBody> = RetrofitInstance.getCalendarApis().postImageUpload(
    flightPk, operationId, captureTime, image, equipmentId, requestFrom, activityTime, flightType,
    equipActivityId, equipIds
)
