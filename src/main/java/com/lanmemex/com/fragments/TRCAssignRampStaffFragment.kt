package com.lanmemex.com.fragments

import androidx.fragment.app.Fragment
import com.lanmemex.com.helperClasses.TimePickerFragment

/**
 * Ramp staff assignment for a TRC: the check-in and check-out times (each with an in and an out
 * time) of the assigned staff. TimePickerFragment opened with the keys trcAssignChkInTimeIn,
 * trcAssignChkInTimeOut, trcAssignChkOutTimeIn and trcAssignChkOutTimeOut calls the matching
 * setter, which takes the confirmed pick as "yyyy-MM-dd HH:mm:00".
 */
class TRCAssignRampStaffFragment : Fragment() {
    var checkInTimeIn: String? = null
    var checkInTimeOut: String? = null
    var checkOutTimeIn: String? = null
    var checkOutTimeOut: String? = null

    /** The picker shown by this fragment, whose pick is being confirmed. */
    private fun pickedDateTime(): String? =
        childFragmentManager.fragments.filterIsInstance<TimePickerFragment>().lastOrNull()?.pickedDateTime()

    fun setCheckInTimeIn() { checkInTimeIn = pickedDateTime() }
    fun setCheckInTimeOut() { checkInTimeOut = pickedDateTime() }
    fun setCheckOutTimeIn() { checkOutTimeIn = pickedDateTime() }
    fun setCheckOutTimeOut() { checkOutTimeOut = pickedDateTime() }
}
