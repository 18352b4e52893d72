/*
 * Holds the original, thumbnail and compressed URLs and a URL type for one media item, all
 * nullable, and makes them Parcelable for passing through an Android Parcel.
 */
package com.lanmemex.com.modelLayer

import android.os.Parcel
import android.os.Parcelable

data class MediaUrls(
    val original_url: String?,
    val thumbnail_url: String?,
    val compressed_url: String?,
    val url_type: String?
): Parcelable {

    /**
     * Writes the four strings in declaration order, which createFromParcel must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original_url)
        parcel.writeString(thumbnail_url)
        parcel.writeString(compressed_url)
        parcel.writeString(url_type)
    }

    override fun describeContents(): Int {
        // Zero means the contents include no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaUrls> {
        override fun createFromParcel(parcel: Parcel): MediaUrls {
            // Reads in write order: original, thumbnail, compressed, then type.
            return MediaUrls(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MediaUrls?> {
            return arrayOfNulls(size)
        }
    }

}
