package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.response_models.HeartbeatResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface EquipmentProfileApis {

    /**
     * Sends Version 2. A null filter is left out of the query; an empty one is sent empty.
     */
    @GET("AviLeap/platform_livestream/equipments/profile")
    @Headers("Version: 2")
    suspend fun getHeartbeatData(
        @Query("equip_search") query: String?,
        @Query("equipment_category") category: String?,
        @Query("ownerType") owner: String?,
        @Query("equipType") item: String?,
        @Query("status") status: String?
    ): Response<HeartbeatResponse>

}
