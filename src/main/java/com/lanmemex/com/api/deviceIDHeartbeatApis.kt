/*
 * Declares one Retrofit call that polls a device's heartbeat by dev_id, sending a fixed Version 2
 * header and decoding the reply into DeviceStatusResponse.
 */
package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.response_models.DeviceStatusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface deviceIDHeartbeatApis {
        @Headers("Version: 2")
        @GET("AviLeap/platform_livestream/heartbeatv1")
        suspend fun getDeviceStatus(
            @Query("dev_id") devId: String
        ): Response<DeviceStatusResponse>
}
