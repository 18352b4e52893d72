package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by the SerializedName keys, and any key missing from the JSON leaves that
 * field null.
 */
data class SIGNATURE(
    @SerializedName("EMPLOYEE_ID")
    var eMPLOYEEID: String?=null,
    @SerializedName("DEP_EMPLOYEE_ID")
    var dEPEMPLOYEEID: String?=null,
    @SerializedName("PUSHBACK")
    var pUSHBACK: String?=null,
    @SerializedName("SPECIFIC_TAT")
    var sPECIFICTAT: String?=null,
    @SerializedName("AERO_BRIDGE_DIS")
    var aEROBRIDGEDIS: String?=null,
    @SerializedName("BOARDING_GATE_STAFF")
    var bOARDINGGATESTAFF: String?=null,
    @SerializedName("LOAD_SHEET")
    var lOADSHEET: String?=null,
    @SerializedName("PDR_SIGN")
    var pDRSIGN: String?=null,
    @SerializedName("DOOR_CLOSE")
    var dOORCLOSE: String?=null,
    @SerializedName("ARC_SIGN")
    var aRCSIGN: String?=null,
    @SerializedName("TRC_NAME")
    var tRCNAME: String?=null,
    @SerializedName("DEP_TRC_NAME")
    var dEPTRCNAME: String?=null,
    @SerializedName("RAMP_SUPERVISOR")
    var rAMPSUPERVISOR: String?=null,
    @SerializedName("DEP_RAMP_SUPERVISOR")
    var dEPRAMPSUPERVISOR: String?=null,
    @SerializedName("SIGN")
    var sIGN: String?=null,
    @SerializedName("DEP_SIGN")
    var dEPSIGN: String?=null,
    @SerializedName("ACTUAL_TAT")
    var aCTUALTAT: String?=null
) : Parcelable {
    /**
     * Reads the 17 strings positionally into the primary constructor, so their order must match
     * the write order in writeToParcel exactly; adding, removing or reordering a field on only one
     * side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Null fields are written as null and read back as null, so unset values survive the round
     * trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eMPLOYEEID)
        parcel.writeString(dEPEMPLOYEEID)
        parcel.writeString(pUSHBACK)
        parcel.writeString(sPECIFICTAT)
        parcel.writeString(aEROBRIDGEDIS)
        parcel.writeString(bOARDINGGATESTAFF)
        parcel.writeString(lOADSHEET)
        parcel.writeString(pDRSIGN)
        parcel.writeString(dOORCLOSE)
        parcel.writeString(aRCSIGN)
        parcel.writeString(tRCNAME)
        parcel.writeString(dEPTRCNAME)
        parcel.writeString(rAMPSUPERVISOR)
        parcel.writeString(dEPRAMPSUPERVISOR)
        parcel.writeString(sIGN)
        parcel.writeString(dEPSIGN)
        parcel.writeString(aCTUALTAT)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<SIGNATURE> {
        override fun createFromParcel(parcel: Parcel): SIGNATURE {
            return SIGNATURE(parcel)
        }

        override fun newArray(size: Int): Array<SIGNATURE?> {
            return arrayOfNulls(size)
        }
    }
}
