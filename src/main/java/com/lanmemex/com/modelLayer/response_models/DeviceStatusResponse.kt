/*
 * Models the device status reply that Gson builds: a list of DataSources entries, last update
 * time, location text, device id, delay value, and latitude and longitude.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class DeviceStatusResponse(

      @SerializedName("Data_sources")
      var Data_sources: ArrayList<DataSources>,

      @SerializedName("Last_Update")
      var Last_Update: String,

      @SerializedName("Location")
      var Location: String,

      @SerializedName("device_id")
      var deviceid: String? = null,

      @SerializedName("delay_data")
      var delay_data: Int?,

      @SerializedName("lat")
      var lat: Double,

      @SerializedName("long")
      var long: Double,

      )
