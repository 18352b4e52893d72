package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.response_models.HeartbeatResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface EquipmentProfileApis {

    /**
     * Sends Version 2. All five filters are non-null strings, so each is always sent, even when
     * empty.
     */
    @GET("AviLeap/platform_livestream/equipments/profile")
    @Headers("Version: 2")
    suspend fun getHeartbeatData(
        @Query("equip_search") query: String,
        @Query("equipment_category") category: String,
        @Query("ownerType") owner: String,
        @Query("equipType") item: String,
        @Query("status") status: String
    ): Response<HeartbeatResponse>

}
