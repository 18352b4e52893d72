package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BOARDED(
    @SerializedName("F-CLASS")
    var FCLASS: Int? = null,
    @SerializedName("TOTAL")
    var TOTAL: Int? = null,
    @SerializedName("Y-CLASS")
    var YCLASS: Int? = null,
    @SerializedName("J-CLASS")
    var JCLASS: Int? = null
):Parcelable {

    // Each value is written as a 0/1 presence flag followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A zero count writes 1 then 0, so it stays distinct from null. For example, BOARDED(5,
        // null, 3, 0) writes 1,5,0,1,3,1,0.
        val fClass = FCLASS
        if (fClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fClass)
        }
        val total = TOTAL
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        val yClass = YCLASS
        if (yClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(yClass)
        }
        val jClass = JCLASS
        if (jClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jClass)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BOARDED> {
        override fun createFromParcel(parcel: Parcel): BOARDED {
            // Kotlin evaluates arguments left to right, so each flag/value pair is read as FCLASS,
            // TOTAL, YCLASS, JCLASS. This matches both the constructor order and the write order.
            return BOARDED(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BOARDED?> {
            return arrayOfNulls(size)
        }
    }

}
