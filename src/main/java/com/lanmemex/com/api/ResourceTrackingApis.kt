/*
 * Declares two Retrofit calls for beacon tracking. Each takes session and AUTHTYPE headers from
 * the caller: one reads live beacon data for a flight's bay and phase, and the other posts a list
 * of beacons.
 */
package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.BlePostBody
import com.lanmemex.com.modelLayer.response_models.resourceAvailability.BlePostResponse
import com.lanmemex.com.modelLayer.response_models.resourceAvailability.ResourcesResponseLive
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ResourceTrackingApis {

    /**
     * Every query value is non-null, so all six parameters are always sent.
     */
    @GET("AviLeap/beacon/get-beacon-data-live")
    suspend fun getBeaconsLiveData(
        @Header("session") session: String,
        @Header("AUTHTYPE") authType: String,
        @Query("flight_pk") flightPk: Int,
        @Query("bay") bay: String,
        @Query("airline_code") airlineCode: String,
        @Query("aircraft_type") aircraftType: String,
        @Query("flight_type") flightType: String,
        @Query("phase") phase: String,
    ): Response<ResourcesResponseLive>


    @POST("AviLeap/beacon/set_beacons")
    suspend fun postBleData(
        @Header("session") session: String,
        @Header("AUTHTYPE") authType: String,
        @Body listOfBles: BlePostBody,
    ): Response<BlePostResponse>


}
