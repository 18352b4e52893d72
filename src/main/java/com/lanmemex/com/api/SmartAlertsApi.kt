/*
 * Declares the Retrofit endpoints for smart alerts: listing alerts, acknowledging them, reading
 * and posting remarks, recording actions and assignments, and uploading images. Every method is a
 * suspend call returning Response<ResponseBody>, so a non-2xx status does not throw and the caller
 * must check isSuccessful and parse the raw body itself. Two paths each serve both a GET and a
 * POST, and only the HTTP method tells them apart.
 */
package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.AlertRemarksEntity
import com.lanmemex.com.modelLayer.AssignToEntity
import com.lanmemex.com.modelLayer.PostActionTaken
import com.lanmemex.com.modelLayer.PostAlertDataEntity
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

interface SmartAlertsApi {

    /**
     * The fixed Version header goes only with this request, and null query arguments are left out
     * of the URL, so any of the four nullable filters can be skipped.
     */
    @Headers("Version: 2")
    @GET("AviLeap/smart_alert_view")
    suspend fun getAlerts(
        @Query("alert_id") alertId: Long?,
        @Query("alert_type") alertType: String?,
        @Query("alert_name") alertName: String?,
        @Query("id") id: Int?,
        @Query("request_from") requestFrom: String
    ): Response<ResponseBody>

    @POST("AviLeap/smart_alert_view")
    suspend fun saveAck(@Body list: PostAlertDataEntity): Response<ResponseBody>

    @GET("AviLeap/smart_alert_remarks")
    suspend fun getImagesList(
        @Query("alert_id") alertId: Long?,
        @Query("history_id") historyId: Int?,


        ): Response<ResponseBody>

    @POST("AviLeap/smart_alert_remarks")
    suspend fun saveAlertRemarks(@Body entity: AlertRemarksEntity): Response<ResponseBody>

    @POST("AviLeap/SmartAlerts/ActionTaken")
    suspend fun takeAction(@Body ent: PostActionTaken): Response<ResponseBody>

    @POST("AviLeap/SmartAlerts/smartalertl3action")
    suspend fun saveAssignedTo(@Body ent: AssignToEntity): Response<ResponseBody>

    @Multipart
    @POST("AviLeap/smart_task_images")
    suspend fun saveImages(
        @Part image: List<MultipartBody.Part>,
        @Part("data") json: RequestBody,
    ): Response<ResponseBody>

    /**
     * Each text value is sent as its own RequestBody part beside the image parts, and only
     * historyId may be null here.
     */
    @Headers("Version: 1")
    @POST("AviLeap/SmartAlerts/add-images-comment")
    @Multipart
    suspend fun saveCommentRemarks(
        @Part("alert_id") alert_id: RequestBody,
        @Part("history_id") historyId: RequestBody?,
        @Part("id") id: RequestBody,
        @Part("remarks") enterRemarks: RequestBody,
        @Part image: List<MultipartBody.Part>
    ): Response<ResponseBody>


}
