/*
 * Holds one outgoing departure record that Gson fills from JSON keys and that Android can pass
 * between components through a Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back by position in that same order, handing each value to
 * the constructor. Nested objects and activity items are written and read by their own
 * writeToParcel and CREATOR. Reordering, adding or removing a field on one side only shifts every
 * later read onto the wrong bytes.
 */
package com.lanmemex.com.modelLayer.request

import android.os.Parcel
import android.os.Parcelable
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItem
import com.lanmemex.com.modelLayer.response_models.BOARDED
import com.lanmemex.com.modelLayer.response_models.CHECKEDIN
import com.lanmemex.com.modelLayer.response_models.PAXBOOKED
import com.lanmemex.com.modelLayer.response_models.WCHSTCH
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class DEPARTURES_OUTGOING(
    @SerializedName("D-10") var D10: Int? = null,
    @SerializedName("LAST_BIN") var LASTBIN: Int? = null,
    @SerializedName("GD_ONB") var GDONB: String? = null,
    @SerializedName("D-20") var D20: Int? = null,
    @SerializedName("Dep_Aerobridge_FWD") var L1_AERO_BRIDGE_DIS: String? = null,
    @SerializedName("L2_DOOR_CLOSED") var L2_DOOR_CLOSED: String? = null,
    @SerializedName("Dep_Aerobridge_BCKWD") var L2_AERO_BRIDGE_DIS: String? = null,
    @SerializedName("L1_DOOR_CLOSED") var L1_DOOR_CLOSED: String? = null,
    @SerializedName("LOAD_SHEET") var LOAD_SHEET: String? = null,
    @SerializedName("LOAD_SHEET_ACCEPTANCE") var LOAD_SHEET_ACCEPTANCE: String? = null,
    @SerializedName("LOAD_SHEET_REMARKS") var LOAD_SHEET_REMARKS: String? = null,
    @SerializedName("ARC_SIGN") var ARC_SIGN: String? = null,
    @SerializedName("PDR_SIGN") var PDR_SIGN: String? = null,
    @SerializedName("ACTIVITIES") var ACTIVITIES: ArrayList<ACTIVITIESItem>? = null,
    @SerializedName("DEP_PAX_BOOKED") var PAXBOOKED: PAXBOOKED? = null,
    @SerializedName("CHECKED_IN") var CHECKEDIN: CHECKEDIN? = null,
    @SerializedName("BOARDED") var BOARDED: BOARDED? = null,
    @SerializedName("DEP_WCH_STCH") var WCHSTCH: WCHSTCH? = null
):Parcelable{
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Nullable Ints and nested objects get a presence flag first: 0 means null with nothing after
     * it, and 1 is followed by the value. For example, D10 = 5 writes 1 then 5, and a null D10
     * writes only 0. Strings skip the flag because writeString stores null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local val lets Kotlin smart-cast it to non-null Int
        // inside the else branch.
        val D10 = this.D10
        if (D10==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(D10)
        }
        val LASTBIN = this.LASTBIN
        if (LASTBIN==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(LASTBIN)
        }
        parcel.writeString(GDONB)
        val D20 = this.D20
        if (D20==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(D20)
        }
        parcel.writeString(L1_AERO_BRIDGE_DIS)
        parcel.writeString(L2_DOOR_CLOSED)
        parcel.writeString(L2_AERO_BRIDGE_DIS)
        parcel.writeString(L1_DOOR_CLOSED)
        parcel.writeString(LOAD_SHEET)
        parcel.writeString(LOAD_SHEET_ACCEPTANCE)
        parcel.writeString(LOAD_SHEET_REMARKS)
        parcel.writeString(ARC_SIGN)
        parcel.writeString(PDR_SIGN)
        // The list is written as the flag, then its size, then each item in order. Two items write
        // 1, 2, item, item. An empty list writes 1 then 0 and reads back as an empty list, not
        // null.
        val ACTIVITIES = this.ACTIVITIES
        if (ACTIVITIES==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ACTIVITIES.size)
            for (acTIVITIESItem in ACTIVITIES){
                acTIVITIESItem.writeToParcel(parcel,flags)
            }
        }
        // The nested object is written inline after its flag, so the reader must call the matching
        // CREATOR at exactly this point.
        val PAXBOOKED = this.PAXBOOKED
        if (PAXBOOKED==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            PAXBOOKED.writeToParcel(parcel,flags)
        }
        val CHECKEDIN = this.CHECKEDIN
        if (CHECKEDIN==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            CHECKEDIN.writeToParcel(parcel,flags)
        }
        val BOARDED = this.BOARDED
        if (BOARDED==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            BOARDED.writeToParcel(parcel,flags)
        }
        val WCHSTCH = this.WCHSTCH
        if (WCHSTCH==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            WCHSTCH.writeToParcel(parcel,flags)
        }
    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<DEPARTURES_OUTGOING> = object :Parcelable.Creator<DEPARTURES_OUTGOING> {
            override fun createFromParcel(source: Parcel): DEPARTURES_OUTGOING {
                // Kotlin evaluates these arguments left to right, which matches the write order.
                // Each nullable Int pattern consumes one int when the flag is 0, or two ints when
                // it is nonzero.
                return DEPARTURES_OUTGOING(
                    if (source.readInt()==0) null else source.readInt(),
                    if (source.readInt()==0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt()==0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt()==0) null else source.readInt().let {
                        // The size read from the parcel serves as the initial capacity and as the
                        // repeat count. With a size of 3, three items are read one after another
                        // from the current position.
                        ArrayList<ACTIVITIESItem>(it).apply {
                            repeat(it) {
                                add(ACTIVITIESItem.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt()==0) null else PAXBOOKED.CREATOR.createFromParcel(source),
                    if (source.readInt()==0) null else CHECKEDIN.CREATOR.createFromParcel(source),
                    if (source.readInt()==0) null else BOARDED.CREATOR.createFromParcel(source),
                    if (source.readInt()==0) null else WCHSTCH.CREATOR.createFromParcel(source),
                )
            }
            // Returns an array of nulls of the requested size, as Parcel needs when it unpacks
            // arrays of this type.
            override fun newArray(size: Int): Array<DEPARTURES_OUTGOING?> {
                return arrayOfNulls(size)
            }
        }
    }
}
