/*
 * Maps a JSON object keyed "1", "2" and "3" to three nullable strings, one per equipment category.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class EquipmentCategory(

      @SerializedName("1")
      var motorized: String? = null,

      @SerializedName("2")
      var nonMotorized: String? = null,

      @SerializedName("3")
      var manPower: String? = null,

      )
