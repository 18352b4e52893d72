package com.lanmemex.com.util

import com.android.volley.TimeoutError
import com.android.volley.VolleyError

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** True for a response worth handing on: not null and not blank. */
fun checkStringNotNull(value: String?): Boolean = !value.isNullOrBlank()

/** HTTP status of a failed Volley request; 408 for a timeout and -1 when no response came back. */
fun getErrorStatusCode(error: VolleyError?): Int = when {
    error?.networkResponse != null -> error.networkResponse.statusCode
    error is TimeoutError -> 408
    else -> -1
}

/** The message a screen shows for an HTTP status from getErrorStatusCode. */
fun getTextForStatusCode(statusCode: Int?): String = when (statusCode) {
    -1 -> "Please Check your Internet Connection"
    401 -> "Session expired, Please login again"
    408 -> "Timeout. Please Try Again"
    in 500..599 -> "Unexpected Error. Please try again later"
    else -> "Something went wrong!"
}

/** The message a screen shows for a failed Volley request. */
fun getTextForErrorInApi(error: VolleyError?): String = getTextForStatusCode(getErrorStatusCode(error))

/** The message a screen shows for a failed Retrofit call: no connection, timeout or any other failure. */
@JvmName("getErrorOf")
fun Throwable?.getError(): String = getError(this)

fun getError(throwable: Throwable?): String = when (throwable) {
    is SocketTimeoutException -> "Timeout. Please Try Again"
    is UnknownHostException, is ConnectException -> "Please Check your Internet Connection"
    else -> "Something went wrong!"
}

/** The same message as getError, read as a property. */
val Throwable?.error: String
    @JvmName("errorOf")
    get() = getError(this)
