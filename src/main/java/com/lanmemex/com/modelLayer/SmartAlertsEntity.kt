package com.lanmemex.com.modelLayer

import android.os.Parcel
import android.os.Parcelable

data class SmartAlertsEntity(
    val alert_message: String,
    val alert_name: String,
    val flightName: String,
    val severity:String?,
    val alert_id: Long?,
    var alert_type: String,
    val id: Int?,
    val is_closed: Boolean,
    val is_acknowledged: Boolean,
    val type_of_alert: String?,
    val show_alert_progress_dot:Int?
):  Parcelable {

    /**
     * Write order must match the argument order in createFromParcel; Parcel keeps no field names,
     * so one swapped or added value shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alert_message)
        parcel.writeString(alert_name)
        parcel.writeString(flightName)
        parcel.writeString(severity)
        if (alert_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(alert_id)
        }
        parcel.writeString(alert_type)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Booleans are written as 1 or 0; the reader takes any nonzero value as true.
        parcel.writeInt(if (is_closed) 1 else 0)
        parcel.writeInt(if (is_acknowledged) 1 else 0)
        parcel.writeString(type_of_alert)
        if (show_alert_progress_dot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(show_alert_progress_dot)
        }
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SmartAlertsEntity> {
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        override fun createFromParcel(parcel: Parcel): SmartAlertsEntity {
            return SmartAlertsEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SmartAlertsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Android framework looks
         * for it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SmartAlertsEntity> = Creator()
    }

    // Filled by Gson from the alert view response (GET {P}/smart_alert_view); not parcelled.
    /** Who the alert is assigned to, and who assigned it (empty when nobody did). */
    var assigned_to: String? = null
    var assigned_by: String? = null
    /** The roles the alert can be assigned to. */
    var roles: List<RolesCodeEntity>? = null
    /** When the alert was raised. */
    var createdAt: String? = null
    /** Remarks entered when the incident was raised. */
    var incidentRemarks: String? = null
}
