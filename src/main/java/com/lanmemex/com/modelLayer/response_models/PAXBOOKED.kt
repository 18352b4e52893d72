/*
 * Holds six nullable passenger counts that Gson fills from JSON keys such as "F-CLASS" and
 * "TOTAL", and makes them Parcelable so they can travel in Android Parcels. writeToParcel writes
 * each count as a flag and value in declaration order, and Creator reads them back in that same
 * order. CREATOR exposes that reader to the framework.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each count defaults to 0, so a PAXBOOKED() built in code starts at zero rather than null; a
 * count is null only if it is set to null or read back with a 0 flag.
 */
data class PAXBOOKED(

    @SerializedName("F-CLASS")
    var FCLASS: Int? = 0,

    @SerializedName("TOTAL")
    var TOTAL: Int? = 0,

    @SerializedName("Y-CLASS")
    var YCLASS: Int? = 0,

    @SerializedName("J-CLASS")
    var JCLASS: Int? = 0,

    @SerializedName("INFANTS")
    var INFANTS: Int? = 0,

    @SerializedName("JUMP")
    var JUMP: Int? = 0
) : Parcelable {

    // Each value is written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to Int. For example, FCLASS = 5
        // writes 1 then 5, while null writes only 0, so that entry takes one int instead of two.
        val fClassValue = FCLASS
        if (fClassValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fClassValue)
        }
        val totalValue = TOTAL
        if (totalValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalValue)
        }
        val yClassValue = YCLASS
        if (yClassValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(yClassValue)
        }
        val jClassValue = JCLASS
        if (jClassValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jClassValue)
        }
        val infantsValue = INFANTS
        if (infantsValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(infantsValue)
        }
        val jumpValue = JUMP
        if (jumpValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jumpValue)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PAXBOOKED> {
        override fun createFromParcel(parcel: Parcel): PAXBOOKED {
            // Values are read by position, so the write order must match exactly: FCLASS, TOTAL,
            // YCLASS, JCLASS, INFANTS, JUMP. Reordering the properties or the writes shifts every
            // later value.
            return PAXBOOKED(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PAXBOOKED?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PAXBOOKED> = Creator()
    }

}
