/*
 * Callbacks an implementer receives for a signature, a selected date and time, and a deletion
 * code.
 */
package com.lanmemex.com.airaisa.fragments

import java.util.Date

interface TimePickerDialogFragmentListener {

    fun sendSignature(signature: String?, from: String)
    fun onSelectDateAndTime(hours: Int, minutes: Int, time: Date, selectedDate: String)

    fun onDeletionDate(code: String)

}
