/*
 * Request body that Gson turns into JSON, carrying a data type string, a flight_pk number and six
 * optional report sections: departures, TAT, SLA, checklists, signature and arrivals. Every
 * property is nullable and defaults to null, so callers can fill in only the sections they are
 * submitting.
 */
package com.lanmemex.com.modelLayer.request

import com.lanmemex.com.modelLayer.response_models.ARRIVALS
import com.lanmemex.com.modelLayer.response_models.CHECKLISTS
import com.lanmemex.com.modelLayer.response_models.DEPARTURES
import com.lanmemex.com.modelLayer.response_models.SIGNATURE
import com.lanmemex.com.modelLayer.response_models.SLA
import com.lanmemex.com.modelLayer.response_models.TAT
import com.google.gson.annotations.SerializedName

data class TRCSubmitRequest (

  @SerializedName("data_type") var dataType : String? = null,
  @SerializedName("flight_pk") var flightPk : Int?    = null,
  @SerializedName("DEPARTURES" ) var DEPARTURES : DEPARTURES? = null,
  @SerializedName("TAT"        ) var TAT        : TAT?        = null,
  @SerializedName("SLA"        ) var SLA        : SLA?        = null,
  @SerializedName("CHECK_LISTS" ) var CHECKLISTS : CHECKLISTS? = null,
  @SerializedName("SIGNATURE"  ) var SIGNATURE  : SIGNATURE?  = null,
  @SerializedName("ARRIVALS")var ARRIVALS : ARRIVALS? = null,


){
  override fun toString(): String {
    return "TRCSubmitRequest(dataType=$dataType, flightPk=$flightPk, DEPARTURES=$DEPARTURES, TAT=$TAT, SLA=$SLA, CHECKLISTS=$CHECKLISTS, SIGNATURE=$SIGNATURE, ARRIVALS=$ARRIVALS)"
  }
}
