/*
 * Describes one data source entry of a device status reply; every parameter has a default, so a
 * missing Configuration key leaves 2.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class DataSources(

      @SerializedName("Activities")
      var Activities: String? = null,

      @SerializedName("state")
      var state: String? = null,

      @SerializedName("last_update")
      var lastUpdate: String? = null,

      @SerializedName("Configuration")
      var configuration: Int? = 2

)
