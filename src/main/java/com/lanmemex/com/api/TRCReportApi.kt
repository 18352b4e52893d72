/*
 * Declares the Retrofit calls behind the TRC form for one flight. The GET reads the whole form by
 * flight_pk and is converted straight into TRCAllResponse, while every POST returns the raw body
 * for the caller to read. All eight POST methods send to the same path and differ only in the
 * request type serialised as the body, so which data is saved rests on that body's content.
 */
package com.lanmemex.com.api

import com.lanmemex.com.modelLayer.request.ArrivalDataRequest
import com.lanmemex.com.modelLayer.request.ChecklistRequest
import com.lanmemex.com.modelLayer.request.DeparturePaxRequest
import com.lanmemex.com.modelLayer.request.DepartureRequest
import com.lanmemex.com.modelLayer.request.SLARequest
import com.lanmemex.com.modelLayer.request.SignatureRequest
import com.lanmemex.com.modelLayer.request.TATRequest
import com.lanmemex.com.modelLayer.request.TRCSubmitRequest
import com.lanmemex.com.modelLayer.response_models.TRCAllResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TRCReportApi {
    /**
     * A non-2xx reply does not throw, so the caller checks the Response before using body().
     */
    @GET("AviLeap/trc-form")
    suspend fun getAllTrcReportData(@Query("flight_pk") flightPk: String): Response<TRCAllResponse>

    @POST("AviLeap/trc-form")
    suspend fun postAllData(@Body request: TRCSubmitRequest): Response<ResponseBody>

    @POST("AviLeap/trc-form")
    suspend fun postDeparturePaxData(@Body request: DeparturePaxRequest): Response<ResponseBody>

    @POST("AviLeap/trc-form")
    suspend fun postArrivalData(@Body request: ArrivalDataRequest): Response<ResponseBody>

    @POST("AviLeap/trc-form")
    suspend fun postDepartureData(@Body request: DepartureRequest): Response<ResponseBody>

    @POST("AviLeap/trc-form")
    suspend fun postTATData(@Body request: TATRequest): Response<ResponseBody>

    @POST("AviLeap/trc-form")
    suspend fun postChecklistData(@Body request: ChecklistRequest): Response<ResponseBody>

    @POST("AviLeap/trc-form")
    suspend fun postSLAData(@Body request: SLARequest): Response<ResponseBody>

    @POST("AviLeap/trc-form")
    suspend fun postSignatureData(@Body request: SignatureRequest): Response<ResponseBody>
}
