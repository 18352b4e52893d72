/*
 * Declares Retrofit endpoints for activity image upload and listing, roster calendar dates, mark
 * reasons, additional services and WiFi data. Three upload methods share one multipart path and
 * differ in the parts they send, and only postImageUpload adds a Version header. Every call except
 * postWifiData is a suspend function returning a Response; postWifiData returns a Call that runs
 * only when the caller executes or enqueues it.
 */
package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.AdditionalActivities
import com.lanmemex.com.modelLayer.request.WifiDataRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

// Interface for Calendar-related API methods
interface CalendarApis {

    // POST request to upload activity images
    @POST("AviLeap/activity-image-upload")
    @Multipart
    @Headers("Version: 3")
    suspend fun postImageUpload(
        @Part("flightPk") flightPk: RequestBody,
        @Part("operation_code") operation_code: RequestBody,
        @Part("capture_time") capture_time: RequestBody,
        @Part image: List<MultipartBody.Part>,
        @Part("operation_type") equipmentId: RequestBody,
        @Part("request_from") requestFrom: RequestBody,
        @Part("activity_time") activityTime: RequestBody,
        @Part("incoming_flights") flightType: Boolean?,
        @Part("equip_activity_id") equipActivityId: RequestBody,
        @Part("equip_ids") equipIds: RequestBody,
    ):Response<ResponseBody>

    /**
     * Sends no Version header and only flightPk, the images, category and operation_type, which
     * carries the equipmentId argument.
     */
    @POST("AviLeap/activity-image-upload")
    @Multipart
    suspend fun postImageUploadFlightLevel(
        @Part("flightPk") flightPk: RequestBody,
        @Part image: List<MultipartBody.Part>,
        @Part("category") catergory: RequestBody,
        @Part("operation_type") equipmentId: RequestBody
    ): Response<ResponseBody>


    /**
     * The equipmentId argument goes out as equip_activity_id and statusBody as state; this variant
     * sends no Version header and no operation_type part.
     */
    @POST("AviLeap/activity-image-upload")
    @Multipart
    suspend fun postImageUploadAisats(
        @Part("flightPk") flightPk: RequestBody,
        @Part("operation_code") operation_code: RequestBody,
        @Part("capture_time") capture_time: RequestBody,
        @Part image: List<MultipartBody.Part>,
        @Part("equip_activity_id") equipmentId: RequestBody,
        @Part("dev_id") devId: RequestBody,
        @Part("state") statusBody: RequestBody,
        @Part("child_code") childCode: RequestBody,
        @Part("refId") refId: RequestBody,
    ): Response<ResponseBody>


    /**
     * Sends Version 3 to the activity_images path; every query value is a non-null String, so all
     * four parameters are always sent.
     */
    @GET("AviLeap/activity_images")
    @Headers(
        "Version: 3"
    )
    suspend fun getImages(
        @Query("equipment_activity_ids") equipId: String,
        @Query("flogtimings") flogtime: String,
        @Query("tlogtimings") tlogtime: String,
        @Query("refId") refId: String
    ): Response<ResponseBody>


    /**
     * The whole list is sent as the request body, so many readings go in one request.
     */
    @POST("AviLeap/wifi/data")
    fun postWifiData(
        @Body request: ArrayList<WifiDataRequest>
    ): Call<ResponseBody>

    @GET("AviLeap/flight-mark-reasons")
    suspend fun getReasonList(
    ): Response<ResponseBody>

    /**
     * Both dates are plain strings, so the caller supplies whatever format the server expects.
     */
    @GET("AviLeap/flights/tasks_view_roaster")
    suspend fun getCalendarMarkedDates(
        @Query("employee_id") employeeId: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ):Response<ResponseBody>

    /**
     * A null flightpk or arrivalId is left out of the query; the body is parsed into
     * AdditionalActivities.
     */
    @GET("AviLeap/mark-add-service")
    suspend fun getAdditionalActivites(
        @Query("flight_pk") flightpk: Int?,
        @Query("arrival_id") arrivalId: Int?
    ):Response<AdditionalActivities>

}
