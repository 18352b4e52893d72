/*
 * Carries three nullable counts read from the JSON keys "WCH/STCH", "UNMINOR" and "VIP", each
 * defaulting to 0, and implements Parcelable by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, WCH_STCH, UNMINOR, VIP, because a Parcel is read back
 * sequentially.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WCHSTCH(
    @SerializedName("WCH/STCH")
    var WCH_STCH: Int? = 0,
    @SerializedName("UNMINOR")
    var UNMINOR: Int? = 0,
    @SerializedName("VIP")
    var VIP: Int? = 0
) :  Parcelable {

    // Each value is written as a presence flag (0 = null, 1 = present) followed by the value itself
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val wchStch = WCH_STCH
        if (wchStch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wchStch)
        }
        val unminor = UNMINOR
        if (unminor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unminor)
        }
        val vip = VIP
        if (vip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vip)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WCHSTCH> {
        override fun createFromParcel(parcel: Parcel): WCHSTCH {
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value; for WCH_STCH=null, UNMINOR=2, VIP=5 the parcel holds 0,1,2,1,5 and reads back
            // as null,2,5.
            return WCHSTCH(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<WCHSTCH?> {
            return arrayOfNulls(size)
        }
    }
}
