package com.lanmemex.com.dialogactivities

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Accepts only dates from the start of yesterday up to now. Writes dd/MM/yyyy into the field and
 * year-month-day into the dialog.
 */
class EditIncomingDateListener(private val dialog: EditIncomingDialog, private val view: EditText) : DatePickerDialog.OnDateSetListener
{

    /**
     * Initialize the dialog.
     *
     * @param dialog The current dialog
     * @param view The view for the EditText
     */

    /**
     * Called when the user is done setting a new date and the dialog has
     * closed.
     *
     * @param view the picker associated with the dialog
     * @param year the selected year
     * @param month the selected month (0-11 for compatibility with
     *              {@link Calendar#MONTH})
     * @param dayOfMonth the selected day of the month (1-31, depending on
     * month)
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {


        val formatter: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        val date: Date
        try
        {
            // The parsed date is midnight of the picked day, so today passes the "after now"
            // check.
            date = formatter.parse((dayOfMonth.toString()).toString() + "/" + (month + 1).toString() + "/" + year)

            val cal = Calendar.getInstance()
            cal.time = Date()

            val cal2 = Calendar.getInstance()
            // cal2 is midnight at the start of yesterday, the earliest accepted date.
            cal2.add(Calendar.DAY_OF_MONTH, -1)
            cal2.set(Calendar.HOUR_OF_DAY, 0)
            cal2.set(Calendar.MINUTE, 0)
            cal2.set(Calendar.SECOND, 0)
            cal2.set(Calendar.MILLISECOND, 0)

            if (date.after(cal.time) || date.before(cal2.time)) {
                Toast.makeText(
                    dialog.activity,
                    "Invalid date",
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else {
                // This value is unpadded year-month-day, unlike the dd/MM/yyyy shown in the field.
                dialog.onBlockDate = "$year-${month + 1}-$dayOfMonth"
                this.view.setText(formatter.format(date))
            }

        } //Catch exception
        catch (e: Exception) {
            // A parse failure is only logged, and the field keeps its old text.
            e.printStackTrace()
        }
    }
}
