/*
 * Holds one Gson-mapped entry with a code, function name and value, optionally paired with an item
 * view binding. It is Parcelable so the three strings can be passed between Android components,
 * while the binding stays local.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.lanmemex.com.databinding.ItemLateByPtsBinding
import com.google.gson.annotations.SerializedName

data class LATEBYPTSItem(

    @field:SerializedName("code")
    var code: String? = null,

    @field:SerializedName("Function_Name")
    var functionName: String? = null,

    @field:SerializedName("value")
    var value: String? = null,

    @Transient
    var binding: ItemLateByPtsBinding? = null
) : Parcelable {

    /**
     * Writes the three strings in the same order that createFromParcel reads them back. Changing
     * one order without the other would shift values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(functionName)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LATEBYPTSItem> {
        // The binding is not parcelled and is left null
        override fun createFromParcel(parcel: Parcel): LATEBYPTSItem {
            return LATEBYPTSItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LATEBYPTSItem?> {
            return arrayOfNulls(size)
        }
    }
}
