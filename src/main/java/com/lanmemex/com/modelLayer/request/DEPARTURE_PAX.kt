/*
 * Holds a departure's passenger counts, crew-onboard and clearance flags, offloading, hold and L1
 * door status, baggage, catering and remarks as one request body that Gson converts to and from
 * JSON. Each property is tied to its JSON key by its SerializedName, so renaming a property leaves
 * the wire format unchanged.
 */
package com.lanmemex.com.modelLayer.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so the no-argument constructor exists; with a
 * default Gson instance, null fields are left out of the output. Some keys differ from their
 * property names, as L1REMARKS maps to HOLD_L1_DOOR_REMARKS.
 */
data class DEPARTURE_PAX(
    @SerializedName("JOINING_PAX")
    var JOININGPAX: Int? = null,
    @SerializedName("OTHER_TRANSIT_PAX")
    var OTHERTRANSITPAX: Int? = null,
    @SerializedName("TRANSIT_PAX_WITH_SAME_FLIGHT")
    var TRANSITPAXWITHSAMEFLIGHT: Int? = null,
    @SerializedName("CRITICAL_CONNECTION")
    var CRITICALCONNECTION: String? = null,
    @SerializedName("CABIN_CREW_ONB")
    var CABINCREWONB: String? = null,
    @SerializedName("COCKPIT_CREW_ONB_P1")
    var COCKPITCREWONBP1: String? = null,
    @SerializedName("COCKPIT_CREW_ONB_P2")
    var COCKPITCREWONBP2: String? = null,
    @SerializedName("BOARDING_CLEARANCE_CREW")
    var BOARDINGCLEARANCECREW: String? = null,
    @SerializedName("BOARDING_CLEARANCE_ENGINEERING")
    var BOARDINGCLEARANCEENGINEERING: String? = null,
    @SerializedName("OFFLOADING_ADVISED")
    var OFFLOADINGADVISED: String? = null,
    @SerializedName("OFFLOADING_COMPLETED")
    var OFFLOADINGCOMPLETED: String? = null,
    @SerializedName("OFFLOADING_REMARKS")
    var OFFLOADINGREMARKS: String? = null,
    @SerializedName("HOLD_CLOSED")
    var HOLDCLOSED: String? = null,
    @SerializedName("L1_DOOR_OPENED")
    var L1DOOROPENED: String? = null,
    @SerializedName("HOLD_L1_DOOR_REMARKS")
    var L1REMARKS: String? = null,
    @SerializedName("BRS")
    var BRS: String? = null,
    @SerializedName("BAGS_OFFLOADED")
    var BAGSOFFLOADED: Int? = null,
    @SerializedName("CATERING_FIGURE")
    var CATERINGFIGURE: String? = null,
    @SerializedName("CABIN_CREW_REMARKS")
    var CABINCREWREMARKS: String? = null,
    @SerializedName("COCKPIT_CREW_REMARKS")
    var COCKPITCREWREMARKS: String? = null,
    @SerializedName("ENGINEERING_CLEARANCE_REMARKS")
    var ENGINEERINGREMARKS: String? = null,
    @SerializedName("ENGINEERING_CLEARANCE")
    var ENGINEERINGCLEARANCE: Int? = null


)
