package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.PostRemarks
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

// Interface to define API endpoints for flight allocation-related operations
interface FlightAllocationApi {
    /**
     * Uploads one file as one part. The flight_type argument is sent under the part name
     * "operation_type".
     */
    @Multipart
    @POST("AviLeap/activity-image-upload")
    suspend fun fileUplaod(
        @Part image:MultipartBody.Part?,
        @Part("category") category:RequestBody?,
        @Part("flightPk") flightPk:RequestBody?,
        @Part("file_name") file_name:RequestBody?,
        @Part("request_from") request_from:RequestBody?,
        @Part("media_type") mediaType:RequestBody?,
        @Part("operation_type") flight_type:RequestBody?
    ): Response<ResponseBody>

    /**
     * Sends Version 4 to the same path that getImages calls with Version 3. A null flightPk leaves
     * flight_pk out.
     */
    @GET("AviLeap/activity_images")
    @Headers("Version: 4")
    suspend fun getImagesList(
        @Query("category") category: String,
        @Query("flight_pk") flightPk: Int?,
        @Query("flight_type") flight_type:String?
    ): Response<ResponseBody>

    /**
     * Either id may be null, and a null id is left out of the query.
     */
    @GET("shiftallocation/flight_allocation")
    suspend fun getAllocationData(
        @Query("flight_arrival_id") flightArrivalId: Int?,
        @Query("flight_departure_id") flightDepId: Int?
    ): Response<ResponseBody>


    /**
     * The mergedId argument is sent as flight_pk. If it is null, the parameter is left out.
     */
    @GET("AviLeap/transactions_pobt")
    suspend fun getPOBTData(
        @Query("flight_pk") mergedId: Int?
    ): Response<ResponseBody>


    /**
     * Same as getPOBTData: mergedId goes out as flight_pk, and a null leaves it out.
     */
    @GET("AviLeap/transactions_tobt")
    suspend fun getTOBTData(
        @Query("flight_pk") mergedId: Int?
    ): Response<ResponseBody>


    @POST("AviLeap/flight-remarks")
    suspend fun postRemarks(
        @Body request: PostRemarks
    ): Response<ResponseBody>

}
