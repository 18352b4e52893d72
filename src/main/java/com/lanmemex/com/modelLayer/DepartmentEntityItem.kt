/*
 * Department model that can be passed between Android components as a Parcelable. writeToParcel
 * flattens its six fields in declaration order, and the nested Creator rebuilds an instance by
 * reading them back in that same order, exposed through the companion's CREATOR.
 */
package com.lanmemex.com.modelLayer

import android.os.Parcel
import android.os.Parcelable

data class DepartmentEntityItem(

        val certification_status: Int,

        val code: String,
        val display_code: String,
        val id: Int,
        val name: String,
        val shifts: List<String>

) : Parcelable {

    /**
     * A Parcel stores no field names, so this order must match createFromParcel exactly; swapping
     * two writes would shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(certification_status)
        dest.writeString(code)
        dest.writeString(display_code)
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeStringList(shifts)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DepartmentEntityItem> {
        /**
         * The !! assertions throw NullPointerException if a string or list comes back null.
         */
        override fun createFromParcel(parcel: Parcel): DepartmentEntityItem {
            return DepartmentEntityItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DepartmentEntityItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentEntityItem> = Creator()
    }


}
