/*
 * Immutable record of one device's display values, with every field non-null, unlike the nullable
 * Gson response models beside it.
 */
package com.lanmemex.com.modelLayer.response_models

data class HeartbeatData(
                    val icon:String,
                    val id:String,
                    val serviceability:Boolean,
                    val code:String,
                    val imageHealth:String,
                    val lastDate:String,
                    val nextDate:String,
                    val deviceId:String,
                    val lastGps:String,)
