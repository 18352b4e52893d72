/*
 * Top level of the heartbeat reply: Gson fills count, the result list of EquipmentProfileList
 * entries and the _meta block.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data  class HeartbeatResponse (
    @SerializedName("count")
  var count: Int?=null,
    @SerializedName("result")
  var result: ArrayList<EquipmentProfileList> =ArrayList(),
    @SerializedName("_meta")
  var Meta: com.lanmemex.com.modelLayer.response_models.Meta?= Meta(),
)
