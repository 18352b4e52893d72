/*
 * Writes the picked time into the field as HH:mm:ss with seconds 00, by parsing the raw
 * "hour:minute:0" text and formatting it back, which pads each part: 9 and 5 become "9:5:0" and
 * then "09:05:00".
 */
package com.lanmemex.com.dialogactivities

import android.app.TimePickerDialog
import android.widget.EditText
import android.widget.TimePicker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

internal class SwipeDialogTimeListener(
    private val start_time_edit: EditText,
    private val classId: Int
) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Both branches produce the same text; SwipeDialog constructs this listener with 0.
        when (classId) {
            0 -> {
                val sdf = SimpleDateFormat("HH:mm:ss")
                try {
                    val dateObj: Date = sdf.parse("$hourOfDay:$minute:0")
                    start_time_edit.setText(sdf.format(dateObj))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val sdf = SimpleDateFormat("HH:mm:ss")
                try {
                    val dateObj: Date = sdf.parse("$hourOfDay:$minute:0")
                    start_time_edit.setText(sdf.format(dateObj))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
