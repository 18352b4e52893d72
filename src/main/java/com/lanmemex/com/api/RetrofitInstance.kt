package com.lanmemex.com.api

import android.content.Context

import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.airaisa.api.AirAsiaTurnaroundApi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSerializer

import org.json.JSONObject

import java.util.concurrent.TimeUnit

/**
 * The app's one Retrofit client. It is built on first use against BASE_URL, the backend of the
 * signed-in entity, and built again when BASE_URL has changed since. Sign-out sets [retrofit] to
 * null so the next call starts afresh. Every request carries the session header (the stored access
 * token) and AUTHTYPE COGNITO unless its interface method sets them itself.
 */
object RetrofitInstance {

    /** The current client; null until first use and after sign-out. */
    @JvmStatic
    var retrofit: Retrofit? = null

    /** The application context, for colours and layout managers outside a screen. */
    @JvmStatic
    val context: Context
        get() = ApplicationCycle.instance!!

    @JvmStatic
    val retrofitInstance: Retrofit?
        @JvmName("retrofitInstanceProperty")
        get() = getRetrofitInstance()

    @JvmStatic
    @Synchronized
    fun getRetrofitInstance(): Retrofit? {
        val current = retrofit
        if (current != null && current.baseUrl().toString() == BASE_URL) {
            return current
        }
        val client = OkHttpClient.Builder()
            // The same 60 second limit as the app's Volley requests.
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                if (request.header("session") == null) {
                    builder.header("session", PrefService.getInstance(context).session)
                }
                if (request.header("AUTHTYPE") == null) {
                    builder.header("AUTHTYPE", "COGNITO")
                }
                chain.proceed(builder.build())
            }
            .build()
        val built = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            // A JSONObject body goes out as its own JSON text, not as Gson's view of its fields.
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(JSONObject::class.java,
                JsonSerializer<JSONObject> { body, _, _ -> JsonParser.parseString(body.toString()) }).create()))
            .build()
        retrofit = built
        return built
    }

    @JvmStatic
    fun getBeforeArrivalAPi(): AirAsiaTurnaroundApi =
        getRetrofitInstance()!!.create(AirAsiaTurnaroundApi::class.java)

    @JvmStatic
    fun getShiftRoaster(): ShiftRoasterApi =
        getRetrofitInstance()!!.create(ShiftRoasterApi::class.java)

    @JvmStatic
    val calendarApis: CalendarApis
        @JvmName("calendarApisProperty")
        get() = getCalendarApis()

    @JvmStatic
    fun getCalendarApis(): CalendarApis =
        getRetrofitInstance()!!.create(CalendarApis::class.java)

    @JvmStatic
    val flightAllocationApis: FlightAllocationApi
        @JvmName("flightAllocationApisProperty")
        get() = getFlightAllocationApis()

    @JvmStatic
    fun getFlightAllocationApis(): FlightAllocationApi =
        getRetrofitInstance()!!.create(FlightAllocationApi::class.java)

    @JvmStatic
    val smartAlertsApi: SmartAlertsApi
        @JvmName("smartAlertsApiProperty")
        get() = getSmartAlertsApi()

    @JvmStatic
    fun getSmartAlertsApi(): SmartAlertsApi =
        getRetrofitInstance()!!.create(SmartAlertsApi::class.java)

    @JvmStatic
    val trcReportApi: TRCReportApi
        @JvmName("trcReportApiProperty")
        get() = getTrcReportApi()

    @JvmStatic
    fun getTrcReportApi(): TRCReportApi =
        getRetrofitInstance()!!.create(TRCReportApi::class.java)
}
