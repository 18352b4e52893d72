/*
 * Holds one record's signature and staffing details as seventeen nullable strings, which Gson
 * fills from the JSON keys named in the SerializedName annotations. To pass between Android
 * components it implements Parcelable: writeToParcel writes every field in declaration order, and
 * CREATOR rebuilds the object through the secondary constructor, which reads the fields back in
 * that same order.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SIGNATURE(
    @SerializedName("EMPLOYEE_ID")
    var EMPLOYEEID: String?=null,
    @SerializedName("DEP_EMPLOYEE_ID")
    var DEPEMPLOYEEID: String?=null,
    @SerializedName("PUSHBACK")
    var PUSHBACK: String?=null,
    @SerializedName("SPECIFIC_TAT")
    var SPECIFICTAT: String?=null,
    @SerializedName("AERO_BRIDGE_DIS")
    var AEROBRIDGEDIS: String?=null,
    @SerializedName("BOARDING_GATE_STAFF")
    var BOARDINGGATESTAFF: String?=null,
    @SerializedName("LOAD_SHEET")
    var LOADSHEET: String?=null,
    @SerializedName("PDR_SIGN")
    var PDRSIGN: String?=null,
    @SerializedName("DOOR_CLOSE")
    var DOORCLOSE: String?=null,
    @SerializedName("ARC_SIGN")
    var ARCSIGN: String?=null,
    @SerializedName("TRC_NAME")
    var TRCNAME: String?=null,
    @SerializedName("DEP_TRC_NAME")
    var DEPTRCNAME: String?=null,
    @SerializedName("RAMP_SUPERVISOR")
    var RAMPSUPERVISOR: String?=null,
    @SerializedName("DEP_RAMP_SUPERVISOR")
    var DEPRAMPSUPERVISOR: String?=null,
    @SerializedName("SIGN")
    var SIGN: String?=null,
    @SerializedName("DEP_SIGN")
    var DEPSIGN: String?=null,
    @SerializedName("ACTUAL_TAT")
    var ACTUALTAT: String?=null
) : Parcelable {
    /**
     * Reads strings by position, so the order must match writeToParcel exactly. A field added,
     * removed or reordered in only one of the two places shifts values into the wrong properties.
     * A null written for a field reads back as null.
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
     * The flags argument is unused. Every property is written as a plain string, nulls included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(EMPLOYEEID)
        parcel.writeString(DEPEMPLOYEEID)
        parcel.writeString(PUSHBACK)
        parcel.writeString(SPECIFICTAT)
        parcel.writeString(AEROBRIDGEDIS)
        parcel.writeString(BOARDINGGATESTAFF)
        parcel.writeString(LOADSHEET)
        parcel.writeString(PDRSIGN)
        parcel.writeString(DOORCLOSE)
        parcel.writeString(ARCSIGN)
        parcel.writeString(TRCNAME)
        parcel.writeString(DEPTRCNAME)
        parcel.writeString(RAMPSUPERVISOR)
        parcel.writeString(DEPRAMPSUPERVISOR)
        parcel.writeString(SIGN)
        parcel.writeString(DEPSIGN)
        parcel.writeString(ACTUALTAT)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR when unparceling, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<SIGNATURE> {
        override fun createFromParcel(parcel: Parcel): SIGNATURE {
            return SIGNATURE(parcel)
        }

        /**
         * Returns an array of size nulls for the framework to fill when reading arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<SIGNATURE?> {
            return arrayOfNulls(size)
        }
    }
}
