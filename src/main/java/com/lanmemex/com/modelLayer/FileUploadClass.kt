/*
 * Holds a file's Uri, name and path as a Parcelable value. writeToParcel writes the Uri and then
 * both strings. Creator, exposed through CREATOR, reads them back in that same order, so the two
 * must change together.
 */
package com.lanmemex.com.modelLayer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FileUploadClass(val fileUri: Uri,val fileName:String,val filePath:String):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fileUri,flags)
        dest.writeString(fileName)
        dest.writeString(filePath)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FileUploadClass> {
        override fun createFromParcel(parcel: Parcel): FileUploadClass {
            // Each read is forced non-null with !!, so a parcel holding a null value throws
            // NullPointerException.
            return FileUploadClass(
                parcel.readParcelable<Uri>(FileUploadClass::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FileUploadClass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileUploadClass> = Creator()
    }
}
