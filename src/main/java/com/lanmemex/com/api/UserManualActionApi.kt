/*
 * Declares the form-encoded Retrofit calls that read and update a user's manual tasks for a date.
 * Both calls take the session and AUTHTYPE header values as arguments, so the caller must supply
 * them on each request.
 */
package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.response_models.UserManualAction.ManualActionGetResponse
import com.lanmemex.com.modelLayer.response_models.UserManualAction.ManualActionPost
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserManualActionApi {

    @GET("shift-allocation/mobile_common_task")
    suspend fun getUserManualActions(
        @Header("session") session: String,
        @Header("AUTHTYPE") authType: String,
        @Query("date") date: String
    ): Response<ManualActionGetResponse>

    /**
     * A null activity_start or activity_end field is left out of the form body, so either time can
     * be sent alone.
     */
    @FormUrlEncoded
    @POST("shift-allocation/mobile_common_task")
    suspend fun postManualAction(
        @Header("session") session: String,
        @Header("AUTHTYPE") authType: String,
        @Field("activity_start") activity_start: String?,
        @Field("activity_end") activity_end: String?,
        @Field("id") id: Int,
        @Field("request_from") request_from: String
    ): Response<ManualActionPost>

}
