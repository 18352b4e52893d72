/*
 * Carries one checklist record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets that record be passed between Android components through a Parcel. Parcel
 * data holds no names, only positions, so writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order with the same encoding. Strings are written directly. The two
 * lists delegate each element to the writeToParcel and createFromParcel of ACTIVITIESItem and
 * NOCOACHESTIME.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes its values to this constructor by position, so reordering these
 * parameters also changes which parcel value lands in which property.
 */
data class CHECKLISTS(
    @SerializedName("CLEANERS_ENTRY_THROUGH_RARE_STEP")
    var CLEANERSENTRYTHROUGHRARESTEP: Int? = null,
    @SerializedName("GATE_NO_DETAILS")
    var GATENODETAILS: String? = null,
    @SerializedName("SECURITY_STAFF_L1")
    var SECURITYSTAFFL1: Int? = null,
    @SerializedName("SECURITY_STAFF_L2")
    var SECURITYSTAFFL2: Int? = null,
    @SerializedName("ACTIVITIES")
    var ACTIVITIES: List<ACTIVITIESItem>? = null,
    @SerializedName("SLPC")
    var SLPC: String? = null,
    @SerializedName("AC_MOVEMENT")
    var ACMOVEMENT: String? = null,
    @SerializedName("ROW_WISE_BOARDING")
    var ROWWISEBOARDING: Int? = null,
    @SerializedName("FLOOR_WALKERS")
    var FLOORWALKERS: Int? = null,
    @SerializedName("NO_COACHES_TIME")
    var NOCOACHESTIME: ArrayList<NOCOACHESTIME>? = null,
    @SerializedName("FOD_CHECKS")
    var FODCHECKS: Int? = null,
    @SerializedName("STEP_LADDER_FRONT")
    var STEPLADDERFRONT: String? = null,
    @SerializedName("WING_WALKERS")
    var WINGWALKERS: Int? = null,
    @SerializedName("STEP_LADDER_RARE")
    var STEPLADDERRARE: String? = null,
    @SerializedName("FOD_CHECKS_NAME")
    var FODCHECKSNAME: String? = null,
    @SerializedName("SPECIAL_CARGO_DETAILS")
    var SPECIALCARGODETAILS: String? = null
) : Parcelable {
    // Each nullable value or list is preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null count writes a single 0, while a count of 5 writes 1 followed by 5.
        CLEANERSENTRYTHROUGHRARESTEP?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // writeString accepts null and records it itself, so no presence flag is written here; the
        // reader must call readString at exactly this position.
        parcel.writeString(GATENODETAILS)
        SECURITYSTAFFL1?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        SECURITYSTAFFL2?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        ACTIVITIES?.let {
            parcel.writeInt(1)
            // The element count follows the flag so the reader can size its list and loop exactly
            // that many times.
            parcel.writeInt(it.size)
            it.forEach {
                // Each element writes its own fields inline in the same stream, so it must read
                // back exactly what it wrote or every later field shifts.
                it.writeToParcel(parcel,flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(SLPC)
        parcel.writeString(ACMOVEMENT)
        ROWWISEBOARDING?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        FLOORWALKERS?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // An empty list writes 1 then 0, which is distinct from a null list, which writes only 0;
        // both cases survive a round trip.
        NOCOACHESTIME?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel,flags)
            }
        } ?: parcel.writeInt(0)
        FODCHECKS?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(STEPLADDERFRONT)
        WINGWALKERS?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(STEPLADDERRARE)
        parcel.writeString(FODCHECKSNAME)
        // A new field must be appended at the matching position in both this method and
        // createFromParcel.
        parcel.writeString(SPECIALCARGODETAILS)
    }
    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0
    }
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CHECKLISTS> {
        override fun createFromParcel(parcel: Parcel): CHECKLISTS {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it; each run block reads a flag and then reads the value
            // only when the flag is nonzero.
            return CHECKLISTS(
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run {
                    if (readInt() == 0) null else {
                        val size = readInt()
                        val list = ArrayList<ACTIVITIESItem>(size)
                        for (index in 0 until size) {
                            // This reads the element from the same parcel, so the list items are
                            // consumed inline before SLPC is read.
                            list.add(ACTIVITIESItem.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run {
                    if (readInt() == 0) null else {
                        val size = readInt()
                        val list = ArrayList<NOCOACHESTIME>(size)
                        for (index in 0 until size) {
                            list.add(NOCOACHESTIME.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CHECKLISTS?> {
            // The array starts filled with nulls, and the caller fills in the elements.
            return arrayOfNulls(size)
        }
    }

}
