/*
 * Mutable model that Gson fills from JSON, with each property read from the key named in its
 * SerializedName annotation.
 */
package com.lanmemex.com.modelLayer

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a no-argument constructor exists and any key missing from
 * the JSON stays null; camel-case properties such as suggestedStart map to snake_case keys, while
 * names like remarkstart use the key unchanged.
 */
data class Data(

        @SerializedName("remarkstart") var remarkstart: String? = null,
        @SerializedName("deviationstart") var deviationstart: Int? = null,
        @SerializedName("suggested_duration") var suggestedDuration: Int? = null,
        @SerializedName("suggested_start") var suggestedStart: String? = null,
        @SerializedName("deviationend") var deviationend: Int? = null,
        @SerializedName("duration") var duration: Int? = null,
        @SerializedName("activity_code") var activityCode: String? = null,
        @SerializedName("activityRemark") var activityRemark: String? = null,
        @SerializedName("end") var end: String? = null,
        @SerializedName("equipment_name") var equipmentName: String? = null,
        @SerializedName("start") var start: String? = null,
        @SerializedName("remarkend") var remarkend: String? = null,
        @SerializedName("suggested_end") var suggestedEnd: String? = null,
        @SerializedName("activity_name") var activityName: String? = null

)
