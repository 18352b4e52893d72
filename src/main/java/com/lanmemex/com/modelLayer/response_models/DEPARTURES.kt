/*
 * Holds one departure record that Gson fills from JSON through the SerializedName keys, and moves
 * that record through an Android Parcel. writeToParcel writes every property in constructor order,
 * and Creator.createFromParcel reads them back in that same sequence, passing them by position to
 * the constructor. Nothing in the Parcel names a value, so adding, removing or reordering a
 * property needs the same edit in the constructor, the writer and the reader. If one of them
 * differs, every later read shifts and values land in the wrong properties. Nested BOARDED,
 * PAXBOOKED, CHECKEDIN, WCHSTCH and ACTIVITIESItem values are written by their own writeToParcel
 * and read by their own CREATOR.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names, for example "Dep_Aerobridge_FWD" fills
 * L1_AERO_BRIDGE_DIS and "D-10" fills D10, so renaming a property does not change which key it
 * reads. Every parameter defaults to null, so a key missing from the JSON leaves its property
 * null.
 */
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
    @SerializedName("CATERING_FIGURE") var CATERINGFIGURE: String? = null,
    @SerializedName("BOARDED") var BOARDED: BOARDED? = null,
    @SerializedName("LAST_BIN") var LASTBIN: Int? = null,
    @SerializedName("BRS") var BRS: String? = null,
    @SerializedName("L1_DOOR_OPENED") var L1DOOROPENED: String? = null,
    @SerializedName("HOLD_L1_DOOR_REMARKS") var L1REMARKS: String? = null,
    @SerializedName("DEP_PAX_BOOKED") var PAXBOOKED: PAXBOOKED? = null,
    @SerializedName("TRANSIT_PAX_WITH_SAME_FLIGHT") var TRANSITPAXWITHSAMEFLIGHT: Int? = null,
    @SerializedName("CHECKED_IN") var CHECKEDIN: CHECKEDIN? = null,
    @SerializedName("BOARDING_CLEARANCE_ENGINEERING") var BOARDINGCLEARANCEENGINEERING: String? = null,
    @SerializedName("OTHER_TRANSIT_PAX") var OTHERTRANSITPAX: Int? = null,
    @SerializedName("D-10") var D10: Int? = null,
    @SerializedName("HOLD_CLOSED") var HOLDCLOSED: String? = null,
    @SerializedName("JOINING_PAX") var JOININGPAX: Int? = null,
    @SerializedName("BOARDING_CLEARANCE_CREW") var BOARDINGCLEARANCECREW: String? = null,
    @SerializedName("CABIN_CREW_ONB") var CABINCREWONB: String? = null,
    @SerializedName("ACTIVITIES") var ACTIVITIES: ArrayList<ACTIVITIESItem>? = null,
    @SerializedName("OFFLOADING_ADVISED") var OFFLOADINGADVISED: String? = null,
    @SerializedName("OFFLOADING_REMARKS") var OFFLOADINGREMARKS: String? = null,
    @SerializedName("COCKPIT_CREW_ONB_P1") var COCKPITCREWONBP1: String? = null,
    @SerializedName("BAGS_OFFLOADED") var BAGSOFFLOADED: Int? = null,
    @SerializedName("COCKPIT_CREW_ONB_P2") var COCKPITCREWONBP2: String? = null,
    @SerializedName("DEP_WCH_STCH") var WCHSTCH: WCHSTCH? = null,
    @SerializedName("GD_ONB") var GDONB: String? = null,
    @SerializedName("CRITICAL_CONNECTION") var CRITICALCONNECTION: String? = null,
    @SerializedName("D-20") var D20: Int? = null,
    @SerializedName("OFFLOADING_COMPLETED") var OFFLOADINGCOMPLETED: String? = null,
    @SerializedName("CABIN_CREW_REMARKS") var CABINCREWREMARKS: String? = null,
    @SerializedName("COCKPIT_CREW_REMARKS") var COCKPITCREWREMARKS: String? = null,
    @SerializedName("ENGINEERING_CLEARANCE_REMARKS") var ENGINEERINGREMARKS: String? = null,
    @SerializedName("ENGINEERING_CLEARANCE") var ENGINEERINGCLEARANCE: Int? = null
) : Parcelable {

    // Writes the properties in the exact order of the constructor parameters, because
    // createFromParcel relies on that order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, since Parcel.writeString accepts null and readString
        // returns it.
        parcel.writeString(L1_AERO_BRIDGE_DIS)
        parcel.writeString(L2_DOOR_CLOSED)
        parcel.writeString(L2_AERO_BRIDGE_DIS)
        parcel.writeString(L1_DOOR_CLOSED)
        parcel.writeString(LOAD_SHEET)
        parcel.writeString(LOAD_SHEET_ACCEPTANCE)
        parcel.writeString(LOAD_SHEET_REMARKS)
        parcel.writeString(ARC_SIGN)
        parcel.writeString(PDR_SIGN)
        parcel.writeString(CATERINGFIGURE)
        // Non-string nullable values get a 0/1 presence flag before the value, so a null is told
        // apart from a real 0. For example, LASTBIN = 0 is written as 1, 0, and null is written as
        // 0 alone.
        parcel.writeInt(if (BOARDED == null) 0 else 1)
        // The nested object's own fields go inline right after the flag, and the reader must
        // consume exactly those bytes through BOARDED.CREATOR before it reads LASTBIN.
        BOARDED?.writeToParcel(parcel, flags)
        parcel.writeInt(if (LASTBIN == null) 0 else 1)
        LASTBIN?.let { parcel.writeInt(it) }
        // A plain string again, so BRS takes no flag even though the properties on either side of
        // it do.
        parcel.writeString(BRS)
        parcel.writeString(L1DOOROPENED)
        parcel.writeString(L1REMARKS)
        parcel.writeInt(if (PAXBOOKED == null) 0 else 1)
        PAXBOOKED?.writeToParcel(parcel, flags)
        parcel.writeInt(if (TRANSITPAXWITHSAMEFLIGHT == null) 0 else 1)
        TRANSITPAXWITHSAMEFLIGHT?.let { parcel.writeInt(it) }
        parcel.writeInt(if (CHECKEDIN == null) 0 else 1)
        CHECKEDIN?.writeToParcel(parcel, flags)
        parcel.writeString(BOARDINGCLEARANCEENGINEERING)
        parcel.writeInt(if (OTHERTRANSITPAX == null) 0 else 1)
        OTHERTRANSITPAX?.let { parcel.writeInt(it) }
        parcel.writeInt(if (D10 == null) 0 else 1)
        D10?.let { parcel.writeInt(it) }
        parcel.writeString(HOLDCLOSED)
        parcel.writeInt(if (JOININGPAX == null) 0 else 1)
        JOININGPAX?.let { parcel.writeInt(it) }
        parcel.writeString(BOARDINGCLEARANCECREW)
        parcel.writeString(CABINCREWONB)
        // The list is written as a flag, then its size, then each item. Two items give 1, 2,
        // item0, item1; an empty list gives 1, 0; and null gives 0 alone, so an empty list and
        // null stay distinct after a round trip.
        parcel.writeInt(if (ACTIVITIES == null) 0 else 1)
        ACTIVITIES?.let {
            parcel.writeInt(it.size)
            // Each item writes its own fields in sequence with no separator, so the reader can
            // only rebuild them by calling ACTIVITIESItem.CREATOR the same number of times.
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeString(OFFLOADINGADVISED)
        parcel.writeString(OFFLOADINGREMARKS)
        parcel.writeString(COCKPITCREWONBP1)
        parcel.writeInt(if (BAGSOFFLOADED == null) 0 else 1)
        BAGSOFFLOADED?.let { parcel.writeInt(it) }
        parcel.writeString(COCKPITCREWONBP2)
        parcel.writeInt(if (WCHSTCH == null) 0 else 1)
        WCHSTCH?.writeToParcel(parcel, flags)
        parcel.writeString(GDONB)
        parcel.writeString(CRITICALCONNECTION)
        parcel.writeInt(if (D20 == null) 0 else 1)
        D20?.let { parcel.writeInt(it) }
        parcel.writeString(OFFLOADINGCOMPLETED)
        parcel.writeString(CABINCREWREMARKS)
        parcel.writeString(COCKPITCREWREMARKS)
        parcel.writeString(ENGINEERINGREMARKS)
        // The last value in the stream; any new property added after it must also be read after
        // the final argument in createFromParcel.
        parcel.writeInt(if (ENGINEERINGCLEARANCE == null) 0 else 1)
        ENGINEERINGCLEARANCE?.let { parcel.writeInt(it) }
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int = 0

    // Rebuilds a DEPARTURES by reading the Parcel in write order, one constructor argument per
    // value. Each flagged value first reads its 0/1 int and reads the payload only when the flag
    // is nonzero.
    class Creator : Parcelable.Creator<DEPARTURES> {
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
                // The count is read only after a nonzero flag, which matches the writer putting
                // the size after the flag.
                val size = parcel.readInt()
                // Using the read count as the initial capacity means an empty list (size 0) is
                // still created and returned rather than null.
                val list = ArrayList<ACTIVITIESItem>(size)
                for (i in 0 until size) {
                    // Each call consumes one item's bytes, leaving the Parcel positioned at the
                    // next item or at OFFLOADINGADVISED after the last one.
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
         * Returns an array of the requested length filled with nulls, which the Parcelable
         * contract needs when a Parcel holds an array of these objects.
         */
        override fun newArray(size: Int): Array<DEPARTURES?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DEPARTURES> = Creator()
    }
}
