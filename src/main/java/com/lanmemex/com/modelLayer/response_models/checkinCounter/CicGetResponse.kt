/*
 * Data holder that wraps a list of CounterDetail entries in one value.
 */
package com.lanmemex.com.modelLayer.response_models.checkinCounter

data class CicGetResponse(
    val counter_details: List<CounterDetail>
)
