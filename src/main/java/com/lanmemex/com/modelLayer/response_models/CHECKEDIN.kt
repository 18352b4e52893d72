package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CHECKEDIN(
      @SerializedName("F-CLASS")
      var fCLASS : Int? = null,

      @SerializedName("TOTAL")
      var tOTAL : Int? = null,

      @SerializedName("Y-CLASS")
      var yCLASS : Int? = null,

      @SerializedName("J-CLASS")
      var jCLASS : Int? = null,

) : Parcelable {

      /**
       * Each field is written as a presence flag (0 for null, 1 for set), followed by the value
       * only when set, in the order fCLASS, tOTAL, yCLASS, jCLASS. For example, fCLASS = 5 with
       * the rest null writes 1, 5, 0, 0, 0.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                  if (fCLASS == null) {
                        writeInt(0);
                  } else {
                        writeInt(1)
                        writeInt(fCLASS!!)
                  }
                  if (tOTAL == null) {
                        writeInt(0);
                  } else {
                        writeInt(1)
                        writeInt(tOTAL!!)
                  }
                  if (yCLASS == null) {
                        writeInt(0)
                  } else {
                        writeInt(1)
                        writeInt(yCLASS!!)
                  }
                  if (jCLASS == null) {
                        writeInt(0)
                  } else {
                        writeInt(1)
                        writeInt(jCLASS!!)
                  }

            }


      }

      override fun describeContents(): Int {
            return 0
      }

      companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CHECKEDIN> {
                  override fun createFromParcel(parcel: Parcel): CHECKEDIN {
                        // Reads must follow the write order and the constructor's parameter order.
                        // The flag is read first, so the value is read only when the flag is
                        // non-zero.
                        return CHECKEDIN(
                              if (parcel.readInt() == 0) null else parcel.readInt(),
                              if (parcel.readInt() == 0) null else parcel.readInt(),
                              if (parcel.readInt() == 0) null else parcel.readInt(),
                              if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                  }

                  override fun newArray(size: Int): Array<CHECKEDIN?> {
                        return arrayOfNulls(size)
                  }
            }
      }
}
