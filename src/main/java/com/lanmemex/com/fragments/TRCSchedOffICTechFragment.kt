package com.lanmemex.com.fragments

import androidx.fragment.app.Fragment
import com.lanmemex.com.helperClasses.TimePickerFragment

/**
 * Scheduled-off report of the in-charge technician for a TRC: the report time and the actual
 * report time. TimePickerFragment opened with trcSchedOffRptTime or trcUpdatesActualRpt calls the
 * matching function after its before-15:00 check, which takes the pick as "yyyy-MM-dd HH:mm:00".
 */
class TRCSchedOffICTechFragment : Fragment() {
    var rptTime: String? = null
    var actualRptTime: String? = null

    /** The picker shown by this fragment, whose pick is being confirmed. */
    private fun pickedDateTime(): String? =
        childFragmentManager.fragments.filterIsInstance<TimePickerFragment>().lastOrNull()?.pickedDateTime()

    fun combinerptTime() { rptTime = pickedDateTime() }
    fun combineActualRptTime() { actualRptTime = pickedDateTime() }
}
