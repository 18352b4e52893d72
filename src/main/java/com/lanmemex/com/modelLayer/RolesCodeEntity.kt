/*
 * Carries a role's code, name, dep_code and count, with hand-written Parcelable support so
 * instances can pass through Android Intents or Bundles.
 */
package com.lanmemex.com.modelLayer

import android.os.Parcel
import android.os.Parcelable

data class RolesCodeEntity(val role_code :String,val role_name:String,val dep_code:String,val count:Int): Parcelable
{
    // The write order must match the read order in createFromParcel, because a Parcel is read back
    // in sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role_code)
        parcel.writeString(role_name)
        parcel.writeString(dep_code)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return  0
    }

    companion object CREATOR : Parcelable.Creator<RolesCodeEntity> {
        /**
         * The !! calls throw if a string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): RolesCodeEntity {
            return RolesCodeEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RolesCodeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
