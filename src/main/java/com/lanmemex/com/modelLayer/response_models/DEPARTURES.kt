package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DEPARTURES(
    @SerializedName("Dep_Aerobridge_FWD") var L1_AERO_BRIDGE_DIS: String? = null,
    @SerializedName("L2_DOOR_CLOSED") var L2_DOOR_CLOSED: String? = null,
    @SerializedName("Dep_Aerobridge_BCKWD") var L2_AERO_BRIDGE_DIS: String? = null,
    @SerializedName("L1_DOOR_CLOSED") var L1_DOOR_CLOSED: String? = null,
    @SerializedName("LOAD_SHEET") var LOAD_SHEET: String? = null,
    @SerializedName("LOAD_SHEET_ACCEPTANCE") var LOAD_SHEET_ACCEPTANCE: String? = null,
    @SerializedName("LOAD_SHEET_REMARKS") var LOAD_SHEET_REMARKS: String? = null,
    @SerializedName("ARC_SIGN") var ARC_SIGN: String? = null,
    @SerializedName("PDR_SIGN") var PDR_SIGN: String? = null,
    @SerializedName("CATERING_FIGURE") var cATERINGFIGURE: String? = null,
    @SerializedName("BOARDED") var bOARDED: BOARDED? = null,
    @SerializedName("LAST_BIN") var lASTBIN: Int? = null,
    @SerializedName("BRS") var bRS: String? = null,
    @SerializedName("L1_DOOR_OPENED") var l1DOOROPENED: String? = null,
    @SerializedName("HOLD_L1_DOOR_REMARKS") var l1REMARKS: String? = null,
    @SerializedName("DEP_PAX_BOOKED") var pAXBOOKED: PAXBOOKED? = null,
    @SerializedName("TRANSIT_PAX_WITH_SAME_FLIGHT") var tRANSITPAXWITHSAMEFLIGHT: Int? = null,
    @SerializedName("CHECKED_IN") var cHECKEDIN: CHECKEDIN? = null,
    @SerializedName("BOARDING_CLEARANCE_ENGINEERING") var bOARDINGCLEARANCEENGINEERING: String? = null,
    @SerializedName("OTHER_TRANSIT_PAX") var oTHERTRANSITPAX: Int? = null,
    @SerializedName("D-10") var d10: Int? = null,
    @SerializedName("HOLD_CLOSED") var hOLDCLOSED: String? = null,
    @SerializedName("JOINING_PAX") var jOININGPAX: Int? = null,
    @SerializedName("BOARDING_CLEARANCE_CREW") var bOARDINGCLEARANCECREW: String? = null,
    @SerializedName("CABIN_CREW_ONB") var cABINCREWONB: String? = null,
    @SerializedName("ACTIVITIES") var aCTIVITIES: ArrayList<ACTIVITIESItem>? = null,
    @SerializedName("OFFLOADING_ADVISED") var oFFLOADINGADVISED: String? = null,
    @SerializedName("OFFLOADING_REMARKS") var oFFLOADINGREMARKS: String? = null,
    @SerializedName("COCKPIT_CREW_ONB_P1") var cOCKPITCREWONBP1: String? = null,
    @SerializedName("BAGS_OFFLOADED") var bAGSOFFLOADED: Int? = null,
    @SerializedName("COCKPIT_CREW_ONB_P2") var cOCKPITCREWONBP2: String? = null,
    @SerializedName("DEP_WCH_STCH") var wCHSTCH: WCHSTCH? = null,
    @SerializedName("GD_ONB") var gDONB: String? = null,
    @SerializedName("CRITICAL_CONNECTION") var cRITICALCONNECTION: String? = null,
    @SerializedName("D-20") var d20: Int? = null,
    @SerializedName("OFFLOADING_COMPLETED") var oFFLOADINGCOMPLETED: String? = null,
    @SerializedName("CABIN_CREW_REMARKS") var cABINCREWREMARKS: String? = null,
    @SerializedName("COCKPIT_CREW_REMARKS") var cOCKPITCREWREMARKS: String? = null,
    @SerializedName("ENGINEERING_CLEARANCE_REMARKS") var eNGINEERINGREMARKS: String? = null,
    @SerializedName("ENGINEERING_CLEARANCE") var eNGINEERINGCLEARANCE: Int? = null
) : Parcelable {

    // The write order here must match the constructor argument order in Creator.createFromParcel
    // exactly. Parcel has no field names, so adding, removing or reordering a field in only one of
    // the two places shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(L1_AERO_BRIDGE_DIS)
        parcel.writeString(L2_DOOR_CLOSED)
        parcel.writeString(L2_AERO_BRIDGE_DIS)
        parcel.writeString(L1_DOOR_CLOSED)
        parcel.writeString(LOAD_SHEET)
        parcel.writeString(LOAD_SHEET_ACCEPTANCE)
        parcel.writeString(LOAD_SHEET_REMARKS)
        parcel.writeString(ARC_SIGN)
        parcel.writeString(PDR_SIGN)
        parcel.writeString(cATERINGFIGURE)
        // Non-string nullable values get a 0/1 presence flag before the value, so a null is told
        // apart from a real 0. For example, lASTBIN = 0 is written as 1, 0, and null is written as
        // 0 alone.
        parcel.writeInt(if (bOARDED == null) 0 else 1)
        // The nested object writes its fields inline with no class name. The reader must build it
        // with the matching CREATOR rather than a generic readParcelable.
        bOARDED?.writeToParcel(parcel, flags)
        parcel.writeInt(if (lASTBIN == null) 0 else 1)
        lASTBIN?.let { parcel.writeInt(it) }
        // writeString records null on its own, so string fields need no presence flag.
        parcel.writeString(bRS)
        parcel.writeString(l1DOOROPENED)
        parcel.writeString(l1REMARKS)
        parcel.writeInt(if (pAXBOOKED == null) 0 else 1)
        pAXBOOKED?.writeToParcel(parcel, flags)
        parcel.writeInt(if (tRANSITPAXWITHSAMEFLIGHT == null) 0 else 1)
        tRANSITPAXWITHSAMEFLIGHT?.let { parcel.writeInt(it) }
        parcel.writeInt(if (cHECKEDIN == null) 0 else 1)
        cHECKEDIN?.writeToParcel(parcel, flags)
        parcel.writeString(bOARDINGCLEARANCEENGINEERING)
        parcel.writeInt(if (oTHERTRANSITPAX == null) 0 else 1)
        oTHERTRANSITPAX?.let { parcel.writeInt(it) }
        parcel.writeInt(if (d10 == null) 0 else 1)
        d10?.let { parcel.writeInt(it) }
        parcel.writeString(hOLDCLOSED)
        parcel.writeInt(if (jOININGPAX == null) 0 else 1)
        jOININGPAX?.let { parcel.writeInt(it) }
        parcel.writeString(bOARDINGCLEARANCECREW)
        parcel.writeString(cABINCREWONB)
        parcel.writeInt(if (aCTIVITIES == null) 0 else 1)
        // A list is written as flag, size, then each item. A null list writes only 0, and an empty
        // list writes 1, 0, so the reader gives back an empty list rather than null.
        aCTIVITIES?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeString(oFFLOADINGADVISED)
        parcel.writeString(oFFLOADINGREMARKS)
        parcel.writeString(cOCKPITCREWONBP1)
        parcel.writeInt(if (bAGSOFFLOADED == null) 0 else 1)
        bAGSOFFLOADED?.let { parcel.writeInt(it) }
        parcel.writeString(cOCKPITCREWONBP2)
        parcel.writeInt(if (wCHSTCH == null) 0 else 1)
        wCHSTCH?.writeToParcel(parcel, flags)
        parcel.writeString(gDONB)
        parcel.writeString(cRITICALCONNECTION)
        parcel.writeInt(if (d20 == null) 0 else 1)
        d20?.let { parcel.writeInt(it) }
        parcel.writeString(oFFLOADINGCOMPLETED)
        parcel.writeString(cABINCREWREMARKS)
        parcel.writeString(cOCKPITCREWREMARKS)
        parcel.writeString(eNGINEERINGREMARKS)
        parcel.writeInt(if (eNGINEERINGCLEARANCE == null) 0 else 1)
        eNGINEERINGCLEARANCE?.let { parcel.writeInt(it) }
    }

    // No file descriptors are written, so this is 0.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DEPARTURES> {
        /**
         * The reads mirror writeToParcel one for one. A flag of 0 means nothing else was written
         * for that field.
         */
        override fun createFromParcel(parcel: Parcel): DEPARTURES = DEPARTURES(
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
            parcel.readInt().let { if (it == 0) null else BOARDED.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else PAXBOOKED.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else CHECKEDIN.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else {
                // This size is the count written by writeToParcel and presizes the list.
                val size = parcel.readInt()
                val list = ArrayList<ACTIVITIESItem>(size)
                for (i in 0 until size) {
                    list.add(ACTIVITIESItem.CREATOR.createFromParcel(parcel))
                }
                list
            } },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else WCHSTCH.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
        )

        /**
         * Required by Parcelable.Creator for typed arrays. The slots start null.
         */
        override fun newArray(size: Int): Array<DEPARTURES?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DEPARTURES> = Creator()
    }
}
