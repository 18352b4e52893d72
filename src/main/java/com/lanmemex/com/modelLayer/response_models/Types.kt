/*
 * Maps the JSON key "1" to a string list, which defaults to empty.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class Types(
    @SerializedName("1")
    var equipList: ArrayList<String> = arrayListOf(),
)
