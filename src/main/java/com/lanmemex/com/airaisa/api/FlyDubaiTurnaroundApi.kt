/*
 * A smaller Retrofit service with three suspend calls that reuse AirAsiaTurnaroundApi's paths and
 * Version headers. Here the request body and activity code are non-nullable, so Kotlin rejects
 * null arguments at compile time. Each call returns the raw Response<ResponseBody> for the caller
 * to check and parse.
 */
package com.lanmemex.com.airaisa.api

import com.lanmemex.com.airaisa.entity.ActivityPostEntity

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface FlyDubaiTurnaroundApi {
    @GET("AviLeap/taap")
    @Headers("Version: 3")
    suspend fun getActivitiesResponse(@Query("logids")logId: Int, @Query("incoming_flights") is_incoming: Boolean?): Response<ResponseBody>

    @Headers("Version: 3")
    @POST("AviLeap/taap")
    suspend fun postActivityTime(@Body request: ActivityPostEntity): Response<ResponseBody>

    @GET("AviLeap/taap-images")
    @Headers("Version: 2")
    suspend fun activityImagesListApi(@Query("flightPk") logId: Int, @Query("activity_code") code: String
    ): Response<ResponseBody>
}
