/*
 * Holds one activity record that Gson fills from JSON keys, plus optional view bindings that are
 * marked transient so they stay out of serialization. Only the five data fields travel through a
 * Parcel, written and read back in the same order, so the bindings always come back null after
 * unparcelling.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.lanmemex.com.databinding.ItemArrivalActivitiesBinding
import com.lanmemex.com.databinding.ItemLateByPtsBinding
import com.lanmemex.com.databinding.ItemSlaBinding
import com.lanmemex.com.databinding.ItemTatBinding
import com.google.gson.annotations.SerializedName

data class ACTIVITIESItemForSla(
 @SerializedName("flogdate") var flogdate : String ?= null,
 @SerializedName("code") var code : String ?= null,
 @SerializedName("tlogdate") var tlogdate : String ?= null,
 @SerializedName("Function_Name") var functionName : String ?= null,
 @SerializedName("trc_status") var value : Int ?= null,
 @Transient var binding: ItemArrivalActivitiesBinding?=null,
 @Transient var tatBinding: ItemTatBinding?=null,
 @Transient var slaBinding: ItemSlaBinding?=null,
 @Transient var lateByPtsBinding: ItemLateByPtsBinding?=null
)
 : Parcelable {
 /**
  * Reads fields in exactly the order writeToParcel writes them; any reordering on either side
  * shifts every later value.
  */
 constructor(parcel: Parcel) : this(
  parcel.readString(),
  parcel.readString(),
  parcel.readString(),
  parcel.readString(),
  // a leading 0 marks a null value
  if (parcel.readInt() == 0) null else parcel.readInt(),
  null
 ) {
 }

 override fun writeToParcel(parcel: Parcel, flags: Int) {
  parcel.writeString(flogdate)
  parcel.writeString(code)
  parcel.writeString(tlogdate)
  parcel.writeString(functionName)
  // A local copy is needed because a mutable property cannot be smart-cast to non-null.
  val value = this.value
  if (value == null) {
   parcel.writeInt(0)
  } else {
   // A present value writes a flag then the number, so 3 becomes 1, 3, while null writes just 0.
   parcel.writeInt(1)
   parcel.writeInt(value)
  }
 }

 override fun describeContents(): Int {
  return 0
 }

 companion object {
  @JvmField
  val CREATOR = object : Parcelable.Creator<ACTIVITIESItemForSla> {
   override fun createFromParcel(parcel: Parcel): ACTIVITIESItemForSla {
    return ACTIVITIESItemForSla(parcel)
   }

   override fun newArray(size: Int): Array<ACTIVITIESItemForSla?> {
    return arrayOfNulls(size)
   }
  }
 }

}
