/*
 * Declares Retrofit calls for the shift roster: a paged, filtered read, a PATCH of edited check-in
 * timings to the same path, marking an absence and changing a shift. Each is a suspend call
 * returning the raw body, so the caller checks the status and parses it.
 */
package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.EditCheckInEntity
import com.lanmemex.com.modelLayer.MarkAbsentEntity
import com.lanmemex.com.modelLayer.ShiftChangeEntity
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface ShiftRoasterApi {
    /**
     * Null arguments are left out of the query, so a filter left at null means no filter.
     */
    @GET("shiftallocation/get-shift-roaster-data")
    suspend fun getShiftRoaster(
        @Query("is_common_operators") is_common_operators:Boolean?,
        @Query("from_date") from_date:String,
        @Query("to_date") to_date:String,
        @Query("shift_title") shift_title:String?,
        @Query("reported") reported:Int?,
        @Query("designation") designation:String?,
        @Query("department_id") department_id:Int?,
        @Query("department_code") department_code:String?,
        @Query("searchBy") searchBy:String?,
        @Query("airlines") airlines:String?,
        @Query("page") page:Int?
    ):Response<ResponseBody>

    /**
     * Uses the read's path with PATCH, sending the whole list as the body so that several edited
     * timings go in one request.
     */
    @PATCH("shiftallocation/get-shift-roaster-data")
    suspend fun saveTimings(@Body request: List<EditCheckInEntity>): Response<ResponseBody>

    /**
     * Only this call in the roster API sends a Version header.
     */
    @Headers("Version: 3")
    @POST("shiftallocation/mark-employee-as-absent")
    suspend fun saveAbsence(@Body request: MarkAbsentEntity): Response<ResponseBody>

    @POST("shiftallocation/shift_change")
    suspend fun saveShift(@Body entity: ShiftChangeEntity): Response<ResponseBody>

}
