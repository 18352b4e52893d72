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
  @SerializedName("DEPARTURES" ) var dEPARTURES : DEPARTURES? = null,
  @SerializedName("TAT"        ) var tAT        : TAT?        = null,
  @SerializedName("SLA"        ) var sLA        : SLA?        = null,
  @SerializedName("CHECK_LISTS" ) var cHECKLISTS : CHECKLISTS? = null,
  @SerializedName("SIGNATURE"  ) var sIGNATURE  : SIGNATURE?  = null,
  @SerializedName("ARRIVALS")var aRRIVALS : ARRIVALS? = null,


){
  override fun toString(): String {
    return "TRCSubmitRequest(dataType=$dataType, flightPk=$flightPk, dEPARTURES=$dEPARTURES, tAT=$tAT, sLA=$sLA, cHECKLISTS=$cHECKLISTS, sIGNATURE=$sIGNATURE, aRRIVALS=$aRRIVALS)"
  }
}
