package com.lanmemex.com.repository

import com.lanmemex.com.api.RetrofitInstance

import okhttp3.ResponseBody

import retrofit2.Response

/** GET {P}/flight-mark-reasons: the reasons a flight can be flagged with (FlagFilterVM). */
suspend fun CalendarRepository.getReasonList(): Response<ResponseBody> =
    RetrofitInstance.getCalendarApis().getReasonList()
