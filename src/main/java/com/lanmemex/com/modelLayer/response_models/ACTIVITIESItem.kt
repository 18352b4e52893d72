/*
 * Activity record that Gson fills from response JSON and that is Parcelable so it can be passed
 * between Android components. The three view-binding properties are @Transient, so Gson skips
 * them, and writeToParcel leaves them out, so a parcelled copy arrives with null bindings.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.lanmemex.com.databinding.ItemArrivalActivitiesBinding
import com.lanmemex.com.databinding.ItemSlaBinding
import com.lanmemex.com.databinding.ItemTatBinding
import com.google.gson.annotations.SerializedName

data class ACTIVITIESItem(

    @SerializedName("flogdate") var flogdate: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("tlogdate") var tlogdate: String? = null,
    @SerializedName("Function_Name") var functionName: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("activity_codes") var activityCodes: List<String>? = null,
    @Transient var binding: ItemArrivalActivitiesBinding? = null,
    @Transient var tatBinding: ItemTatBinding? = null,
    @Transient var slaBinding: ItemSlaBinding? = null


) : Parcelable{
  override fun toString(): String {
    return "ACTIVITIESItem(flogdate=$flogdate, code=$code, tlogdate=$tlogdate, functionName=$functionName, value=$value, activityCodes=$activityCodes, binding=$binding, tatBinding=$tatBinding, slaBinding=$slaBinding)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must match the read order in createFromParcel: five strings, then the string
   * list.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(flogdate)
    dest.writeString(code)
    dest.writeString(tlogdate)
    dest.writeString(functionName)
    dest.writeString(value)
    dest.writeStringList(activityCodes)
  }

  class Creator : Parcelable.Creator<ACTIVITIESItem> {
    override fun createFromParcel(parcel: Parcel): ACTIVITIESItem {
      // createStringArrayList gives null when a null activityCodes was written, so null survives
      // the round trip.
      return ACTIVITIESItem(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.createStringArrayList())
    }

    override fun newArray(size: Int): Array<ACTIVITIESItem?> {
      return arrayOfNulls(size)
    }
  }
  companion object{
    @JvmField
    val CREATOR:Parcelable.Creator<ACTIVITIESItem> = Creator()
  }
}
