package com.lanmemex.com.modelLayer.request

import com.google.gson.annotations.SerializedName

data class DEPARTURE_PAX(
    @SerializedName("JOINING_PAX")
    var jOININGPAX: Int? = null,
    @SerializedName("OTHER_TRANSIT_PAX")
    var oTHERTRANSITPAX: Int? = null,
    @SerializedName("TRANSIT_PAX_WITH_SAME_FLIGHT")
    var tRANSITPAXWITHSAMEFLIGHT: Int? = null,
    @SerializedName("CRITICAL_CONNECTION")
    var cRITICALCONNECTION: String? = null,
    @SerializedName("CABIN_CREW_ONB")
    var cABINCREWONB: String? = null,
    @SerializedName("COCKPIT_CREW_ONB_P1")
    var cOCKPITCREWONBP1: String? = null,
    @SerializedName("COCKPIT_CREW_ONB_P2")
    var cOCKPITCREWONBP2: String? = null,
    @SerializedName("BOARDING_CLEARANCE_CREW")
    var bOARDINGCLEARANCECREW: String? = null,
    @SerializedName("BOARDING_CLEARANCE_ENGINEERING")
    var bOARDINGCLEARANCEENGINEERING: String? = null,
    @SerializedName("OFFLOADING_ADVISED")
    var oFFLOADINGADVISED: String? = null,
    @SerializedName("OFFLOADING_COMPLETED")
    var oFFLOADINGCOMPLETED: String? = null,
    @SerializedName("OFFLOADING_REMARKS")
    var oFFLOADINGREMARKS: String? = null,
    @SerializedName("HOLD_CLOSED")
    var hOLDCLOSED: String? = null,
    @SerializedName("L1_DOOR_OPENED")
    var l1DOOROPENED: String? = null,
    @SerializedName("HOLD_L1_DOOR_REMARKS")
    var l1REMARKS: String? = null,
    @SerializedName("BRS")
    var bRS: String? = null,
    @SerializedName("BAGS_OFFLOADED")
    var bAGSOFFLOADED: Int? = null,
    @SerializedName("CATERING_FIGURE")
    var cATERINGFIGURE: String? = null,
    @SerializedName("CABIN_CREW_REMARKS")
    var cABINCREWREMARKS: String? = null,
    @SerializedName("COCKPIT_CREW_REMARKS")
    var cOCKPITCREWREMARKS: String? = null,
    @SerializedName("ENGINEERING_CLEARANCE_REMARKS")
    var eNGINEERINGREMARKS: String? = null,
    @SerializedName("ENGINEERING_CLEARANCE")
    var eNGINEERINGCLEARANCE: Int? = null


)
