/*
 * Holds arrival-side flight data whose JSON keys are mapped by Gson, and lets it be passed through
 * an Android Parcel. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel
 * reads them back in exactly that order, so any change to one must be mirrored in the other.
 * Nested ACTIVITIESItem, PAXBOOKED and WCHSTCH values are written and rebuilt by their own
 * writeToParcel and CREATOR.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ARRIVALS(
    @SerializedName("CARGO_DOOR_OPEN_L2")
    var CARGODOOROPENL2: String? = null,
    @SerializedName("CARGO_DOOR_OPEN_L1")
    var CARGODOOROPENL1: String? = null,
    @SerializedName("CREW_DISEMBARK")
    var CREWDISEMBARK: String? = null,
    @SerializedName("HOLD_OPEN")
    var HOLDOPEN: String? = null,
    @SerializedName("ACTIVITIES")
    var ACTIVITIES: ArrayList<ACTIVITIESItem>? = null,
    @SerializedName("PAX_BOOKED")
    var PAXBOOKED: PAXBOOKED? = null,
    @SerializedName("Aerobridge_BCKWD")
    var Aerobridge_BCKWD: String? = null,
    @SerializedName("Aerobridge_FWD")
    var Aerobridge_FWD: String? = null,
    @SerializedName("WCH_STCH")
    var WCHSTCH: WCHSTCH? = null

) : Parcelable {

    /**
     * Strings are written directly, since Parcel.writeString accepts null. The flags argument is
     * forwarded unchanged to every nested object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(CARGODOOROPENL2)
        dest.writeString(CARGODOOROPENL1)
        dest.writeString(CREWDISEMBARK)
        dest.writeString(HOLDOPEN)
        // Nullable objects are preceded by a 0/1 presence flag
        val activities = ACTIVITIES
        if (activities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items so the reader knows how many to rebuild. Two
            // activities give 1, 2, then each item's fields in turn, while an empty list gives 1,
            // 0, which stays distinct from null's single 0.
            dest.writeInt(activities.size)
            for (item in activities) {
                item.writeToParcel(dest, flags)
            }
        }
        val paxBooked = PAXBOOKED
        if (paxBooked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paxBooked.writeToParcel(dest, flags)
        }
        dest.writeString(Aerobridge_BCKWD)
        dest.writeString(Aerobridge_FWD)
        val wchStch = WCHSTCH
        if (wchStch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wchStch.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ARRIVALS> {
        override fun createFromParcel(parcel: Parcel): ARRIVALS {
            val cargoDoorOpenL2 = parcel.readString()
            val cargoDoorOpenL1 = parcel.readString()
            val crewDisembark = parcel.readString()
            val holdOpen = parcel.readString()
            // A 0 flag gives null without reading a size. Any other flag reads the count and then
            // that many items.
            val activities = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The list is presized to the count that was read, so adding items never grows it.
                val list = ArrayList<ACTIVITIESItem>(size)
                repeat(size) {
                    list.add(ACTIVITIESItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Only the flag is consumed when it is 0, matching the single int the writer emits for
            // a null value.
            val paxBooked = if (parcel.readInt() == 0) null else PAXBOOKED.CREATOR.createFromParcel(parcel)
            val aerobridgeBckwd = parcel.readString()
            val aerobridgeFwd = parcel.readString()
            val wchStch = if (parcel.readInt() == 0) null else WCHSTCH.CREATOR.createFromParcel(parcel)
            return ARRIVALS(
                cargoDoorOpenL2,
                cargoDoorOpenL1,
                crewDisembark,
                holdOpen,
                activities,
                paxBooked,
                aerobridgeBckwd,
                aerobridgeFwd,
                wchStch
            )
        }

        override fun newArray(size: Int): Array<ARRIVALS?> {
            return arrayOfNulls(size)
        }
    }

}
