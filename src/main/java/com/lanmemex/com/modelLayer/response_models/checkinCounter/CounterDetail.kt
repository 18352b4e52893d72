/*
 * Data record for one counter entry. It is Serializable so it can pass through Java serialization,
 * and it adds a derived start-or-end label.
 */
package com.lanmemex.com.modelLayer.response_models.checkinCounter

import java.io.Serializable

data class CounterDetail(
    val ActivityCompleted: Int,
    val Assigned: Any,
    val FLogDate: String,
    val TLogDate: String,
    val FlightNo: Any,
    val Flight_PK: Any,
    val LogId: Int?,
    val OperationName: String,
    val Type: Any,
    val allocation_end: Any,
    val allocation_start: Any,
    val devid: String,
    val devname: String,
    val devshortname: String,
    val equipment: String,
    val iata_code: String,
    val island: String,
    val status: String,
    var displayname: String?,
    val isallocated: Boolean?
):Serializable{
    /**
     * Java sees this as getIsStartOrEnd. A null LogId gives "start", and any non-null value, such
     * as 5, gives "end".
     */
    @get:JvmName("getIsStartOrEnd")
    val isStartOrEnd: String
        get() = if(LogId==null) "start" else "end"
}
