/*
 * Declares one Retrofit call that fetches a device's live equipment movement by dev_id, decoded
 * into MovementResponse.
 */
package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.response_models.MovementResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface equipMovementApis {
    @GET("AviLeap/platform_livestream/equipment-live_movement")
    suspend fun getMovementData(
        @Query("dev_id") devId: String
    ): Response<MovementResponse>

}
