/*
 * Refers to a media item through an optional File, Uri or url, all null by default, as a
 * Parcelable. writeToParcel writes them in that order, and Creator, exposed as CREATOR, reads them
 * back in the same order.
 */
package com.lanmemex.com.modelLayer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class MediaFiles(val file: File? = null, val uri: Uri? = null, val url: String? = null):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The File is written as a Serializable, so createFromParcel casts the result of
        // readSerializable back to File?.
        dest.writeSerializable(file)
        dest.writeParcelable(uri,flags)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MediaFiles> {
        override fun createFromParcel(parcel: Parcel): MediaFiles {
            return MediaFiles(
                parcel.readSerializable() as File?,
                parcel.readParcelable<Uri>(MediaFiles::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaFiles?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFiles> = Creator()
    }
}
