/*
 * Carries an optional image URL and id through Android parcels: writeToParcel writes the URL, then
 * a marker (0 or 1), then the id only when it is present, and CREATOR reads them back in that
 * order.
 */
package com.lanmemex.com.modelLayer

import android.os.Parcel
import android.os.Parcelable

data class AlertImageItem(
    val url: String?,
    val image_id: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AlertImageItem> {
        /**
         * Arguments are evaluated left to right, so the reads follow the write order; for example,
         * id 7 is read back as the URL, then marker 1, then 7.
         */
        override fun createFromParcel(parcel: Parcel): AlertImageItem {
            // A leading 0 marks a missing image id
            return AlertImageItem(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<AlertImageItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        if (image_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(image_id)
        }
    }
}
