/*
 * Carries a TIME and COACHES string pair mapped from JSON, and parcels both in a fixed order so it
 * can be passed between Android components.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NOCOACHESTIME(

    @field:SerializedName("TIME")
    var TIME: String? = null,

    @field:SerializedName("COACHES")
    var COACHES: String? = null
) : Parcelable {

    /**
     * TIME is written before COACHES, matching the read order in createFromParcel; either string
     * may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(TIME)
        dest.writeString(COACHES)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NOCOACHESTIME> {
        override fun createFromParcel(parcel: Parcel): NOCOACHESTIME {
            return NOCOACHESTIME(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NOCOACHESTIME?> {
            return arrayOfNulls(size)
        }
    }
}
