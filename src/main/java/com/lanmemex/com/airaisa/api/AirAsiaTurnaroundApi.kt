/*
 * Retrofit service for turnaround data: activities and their times, equipment, images, signatures,
 * submissions, flight lists and chat. Every call is a suspend function that returns the raw
 * Response<ResponseBody>, so callers must check the status and parse the body themselves. Many
 * calls share the AviLeap/taap path and differ only by HTTP verb, body type and Version header.
 * Retrofit leaves out any query parameter whose value is null, so nullable arguments such as
 * incoming_flights are omitted when null.
 */
package com.lanmemex.com.airaisa.api

import com.lanmemex.com.airaisa.entity.ActivityPostEntity
import com.lanmemex.com.airaisa.entity.AdocPostEntity
import com.lanmemex.com.airaisa.entity.AdsEntity
import com.lanmemex.com.airaisa.entity.PostEntity
import com.lanmemex.com.airaisa.entity.SignEntity

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AirAsiaTurnaroundApi {
    @GET("AviLeap/equipment-list")
    suspend fun equipmentListApi(): Response<ResponseBody>

    /**
     * The mergedLogId argument is sent under the flightPk query name.
     */
    @Headers("Version: 5")
    @GET("AviLeap/equipment-type-list")
    suspend fun equipmentTypeListApi(@Query("code") code: String?,
                                     @Query("flightPk") mergedLogId: Int,@Query("incoming_flights") isIncoming: Boolean?
    ): Response<ResponseBody>

    /**
     * Same GET as getBeforeArrivalResponse except for the Version header, which is 3 here and 2
     * there.
     */
    @GET("AviLeap/taap")
    @Headers("Version: 3")
    suspend fun getActivitiesResponse(@Query("logids")logId: Int, @Query("incoming_flights") is_incoming: Boolean?): Response<ResponseBody>

    @Headers("Version: 2")
    @GET("AviLeap/taap")
    suspend fun getBeforeArrivalResponse(@Query("logids")logId: Int, @Query("incoming_flights") is_incoming: Boolean?): Response<ResponseBody>

    @GET("AviLeap/flight/chat-group")
    suspend fun flightChatGroup(@Query("arrival_id")cid: Int): Response<ResponseBody>

    /**
     * Every POST from here to postEquipData goes to AviLeap/taap, apart from markAds and
     * postAdocData, each with its own body type and Version header. submitDataApi and saveEmpSign
     * send the same request shape, as do saveSignFZ and submitFormFZ, so their requests differ
     * only in body contents.
     */
    @Headers("Version: 3")
    @POST("AviLeap/taap")
    suspend fun postActivityTime(@Body request: ActivityPostEntity?): Response<ResponseBody>

    @Headers("Version: 2")
    @POST("AviLeap/taap")
    suspend fun postActivityData(@Body request: PostEntity?): Response<ResponseBody>


    /**
     * clearTime and delete build identical requests: a DELETE on AviLeap/taap with the data query
     * and Version 2.
     */
    @DELETE("AviLeap/taap")
    @Headers("Version: 2")
    suspend fun clearTime(@Query("data") data: String?): Response<ResponseBody>

    @DELETE("AviLeap/taap")
    @Headers("Version: 2")
    suspend fun delete(@Query("data") data: String?): Response<ResponseBody>


    /**
     * Uses PATCH with the same body type as postActivityTime, but sends no Version header.
     */
    @PATCH("AviLeap/taap")
    suspend fun editTime(@Body request: ActivityPostEntity?): Response<ResponseBody>


    @GET("AviLeap/taap-images")
    @Headers("Version: 2")
    suspend fun activityImagesListApi(@Query("flightPk") logId: Int, @Query("activity_code") code: String?, @Query("equip_ids")equipIds:String?
    ): Response<ResponseBody>


    /**
     * Each String argument is one query value, so several ids must arrive already joined into that
     * string. Null arguments are left out of the URL.
     */
    @DELETE("AviLeap/taap-images")
    @Headers("Version: 2")
    suspend fun activityImagesDeleteApi(@Query("flightPk") logId: Int,@Query("image_ids") imageIds: String?,@Query("activity_code") code:String?,@Query("equip_ids")equipIds:String?,@Query("category")category:String?): Response<ResponseBody>


    /**
     * log_id, code, cmp, end_equip_id, flight_no, activity_name and incoming_flights are dropped
     * when null. Only flightPk is always sent.
     */
    @DELETE("AviLeap/taap")
    suspend fun activityDeleteApi(@Query("log_id") logId: Int?, @Query("code") code:String?, @Query("cmp") cmp:String?, @Query("flightPk") flightpk:Int,@Query("end_equip_id")endEquipId:Int?, @Query("flight_no")flightNo: String?, @Query("activity_name")function: String?,@Query("incoming_flights") is_incoming: Boolean?): Response<ResponseBody>


    /**
     * Shares the taap-images path with activityImagesListApi, but filters by category instead of
     * activity code and sends no Version header.
     */
    @GET("AviLeap/taap-images")
    suspend fun imagesListApi(@Query("flightPk") logId: Int, @Query("category") category: String?,@Query("incoming_flights") is_incoming: Boolean?
    ): Response<ResponseBody>


    @DELETE("AviLeap/taap-images")
    suspend fun imagesDeleteApi(@Query("flightPk") logId: Int,@Query("category") category: String?,@Query("logid")log:Int, @Query("incoming_flights") is_incoming: Boolean?,): Response<ResponseBody>

    //To save employee sign and submit the data
    @Headers("Version: 2")
    @POST("AviLeap/taap")
    suspend fun submitDataApi(@Body request: SignEntity?): Response<ResponseBody>

    //To save employee sign
    @Headers("Version: 2")
    @POST("AviLeap/taap")
    suspend fun saveEmpSign(@Body request: SignEntity?): Response<ResponseBody>

    //To delete employee sign
    @DELETE("AviLeap/taap")
    suspend fun deleteSingApi(@Query("log_id") logId: Int): Response<ResponseBody>

    //To view employee sign
    @GET("AviLeap/signature")
    suspend fun viewSingApi(@Query("log_id") logId: Int): Response<ResponseBody>


    /**
     * Sends the same request as notificationAPi: a GET on AviLeap/taap-signed with log_id and
     * incoming_flights.
     */
    @GET("AviLeap/taap-signed")
    suspend fun logHistoryAPi(@Query("log_id") logId: Int, @Query("incoming_flights") is_incoming: Boolean?): Response<ResponseBody>

    //To save employee sign
    @Headers("Version: 3")
    @POST("AviLeap/taap")
    suspend fun saveSignFZ(@Body request: SignEntity?): Response<ResponseBody>

    //To save employee sign and submit the data
    @Headers("Version: 3")
    @POST("AviLeap/taap")
    suspend fun submitFormFZ(@Body request: SignEntity?): Response<ResponseBody>

    /**
     * Each ChatApp call takes its channel or operator id as a String query.
     */
    @GET("ChatApp/get_group_members")
    suspend fun getGroupList(@Query("channel_id") cid: String?): Response<ResponseBody>

    @GET("ChatApp/excluded_group_members")
    suspend fun getRemainingGroupList(@Query("channel_id") cid: String?): Response<ResponseBody>

    @GET("ChatApp/all_users")
    suspend fun getUserList(): Response<ResponseBody>

    @GET("ChatApp/token_generation")
    suspend fun getUserToken(@Query("operator_id") userId: String?): Response<ResponseBody>

    //Get Notification API
    @GET("AviLeap/taap-signed")
    suspend fun notificationAPi(@Query("log_id") logId: Int, @Query("incoming_flights") is_incoming: Boolean?): Response<ResponseBody>

    /**
     * Paged list request. page_size, logIds and page are all required ints.
     */
    @Headers("Version: 6")
    @GET("AviLeap/flights/ongoing")
    suspend fun onGoingList(@Query("page_size") pageSize: Int, @Query("logIds") logId: Int,@Query("page") page: Int): Response<ResponseBody>

    /**
     * The JSONObject body needs a Retrofit converter that can serialize it. flight_pk goes in the
     * query alongside the body.
     */
    @Headers("Version: 2")
    @POST("AviLeap/taap")
    suspend fun postLockFlightData(@Body request: JSONObject?,
                                   @Query("flight_pk") flightPK: Int): Response<ResponseBody>

    @POST("AviLeap/mark-add-service")
    suspend fun markAds(@Body json: AdsEntity?): Response<ResponseBody>

    /**
     * The data part is a named RequestBody. The image parts have no name in the annotation because
     * each MultipartBody.Part carries its own headers.
     */
    @Multipart
    @Headers("Version: 3")
    @POST("AviLeap/taap")
    suspend fun postPreImageCapture(
        @Part("data") data: RequestBody?,
        @Part image: List<MultipartBody.Part>?
    ): Response<ResponseBody>

    /**
     * POST and GET share the all_tasks path, and the GET takes no parameters.
     */
    @POST("AviLeap/tApp/all_tasks")
    suspend fun postAdocData(@Body request: AdocPostEntity?): Response<ResponseBody>

    @GET("AviLeap/tApp/all_tasks")
    suspend fun getAdocList(): Response<ResponseBody>

    /**
     * Same verb, path, header and body type as postActivityData.
     */
    @Headers("Version: 2")
    @POST("AviLeap/taap")
    suspend fun postEquipData(@Body request: PostEntity?): Response<ResponseBody>

}
