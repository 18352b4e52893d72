package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.response_models.checkinCounter.CicGetResponse
import com.lanmemex.com.modelLayer.response_models.checkinCounter.CicPostResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Session and AUTHTYPE go as per-call headers, so every caller must supply both.
 */
interface CicApis {

    @GET("AviLeap/checkincounter/allcounterlist")
    suspend fun getAllCic(
        @Header("session") session: String,
        @Header("AUTHTYPE") authType: String,
        @Query("isAllocated") isAllocated: Boolean
    ): Response<CicGetResponse>

    /**
     * A POST with no body: every value travels in the query string. A null devId, startTime, endTime or logId leaves that parameter out.
     */
    @POST("AviLeap/checkincounter/counteractivites")
    suspend fun postCic(
        @Header("session") session: String,
        @Header("AUTHTYPE") authType: String,
        @Query("devid") devId: String?,
        @Query("start_time") startTime: String?,
        @Query("end_time") endTime: String?,
        @Query("operation_name") operationName: String,
        @Query("activity_type") activityType: String,
        @Query("logid") logId: Int?
    ): Response<CicPostResponse>

}
