/*
 * Holds nullable per-class check-in counts that Gson fills from hyphenated JSON keys, and makes
 * them Parcelable so they can be passed between Android components. writeToParcel and CREATOR work
 * as a pair: the creator reads flag and value pairs in exactly the order the writer emits them, so
 * adding or reordering a field on only one side shifts every later read.
 */
package com.lanmemex.com.modelLayer.response_models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CHECKEDIN(
      @SerializedName("F-CLASS")
      var FCLASS : Int? = null,

      @SerializedName("TOTAL")
      var TOTAL : Int? = null,

      @SerializedName("Y-CLASS")
      var YCLASS : Int? = null,

      @SerializedName("J-CLASS")
      var JCLASS : Int? = null,

) : Parcelable {

      /**
       * Each field is written as a presence flag (0 for null, 1 for set), followed by the value
       * only when set, in the order FCLASS, TOTAL, YCLASS, JCLASS. For example, FCLASS = 5 with
       * the rest null writes 1, 5, 0, 0, 0.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                  if (FCLASS == null) {
                        writeInt(0);
                  } else {
                        writeInt(1)
                        // The !! is needed because a mutable property cannot be smart-cast after
                        // its null check.
                        writeInt(FCLASS!!)
                  }
                  if (TOTAL == null) {
                        writeInt(0);
                  } else {
                        writeInt(1)
                        writeInt(TOTAL!!)
                  }
                  if (YCLASS == null) {
                        writeInt(0)
                  } else {
                        writeInt(1)
                        writeInt(YCLASS!!)
                  }
                  if (JCLASS == null) {
                        writeInt(0)
                  } else {
                        writeInt(1)
                        writeInt(JCLASS!!)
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
                        // Arguments are evaluated left to right, so each flag is read before its
                        // value; 1, 5, 0, 0, 0 yields FCLASS = 5 and the rest null.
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
