/*
 * Handles clicks on a shift roster row, and clickType picks the action. 0 shows the row's comments
 * in an alert, 1 marks the employee absent, 2 opens editing of check-in times, and any other value
 * opens the shift change dialog. The adapter supplies a Context through ALERT_VIEW and the
 * ShiftRosterActivity through PAGINATION_VIEW. The activity provides the fragment manager, the
 * absence reasons, the view model and the department list. Each branch passes fields of the row's
 * ShiftRosterEntity to its dialog as Bundle arguments.
 */
package com.lanmemex.com.adapters

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lanmemex.com.activities.ShiftRosterActivity
import com.lanmemex.com.dialogactivities.DialogChangeShift
import com.lanmemex.com.dialogactivities.EditCheckInTimes
import com.lanmemex.com.dialogactivities.MarkAbsentDialog
import com.lanmemex.com.modelLayer.MarkAbsentEntity
import com.lanmemex.com.modelLayer.ShiftRoasterEntity
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

class ShiftRoasterClickListener(
    private val adapter: AlertAdapter, private val entity: ShiftRoasterEntity, private val clickType: Int
) : View.OnClickListener {

    // Constructor for the mark-absent click (clickType = 1)
    constructor(entity: ShiftRoasterEntity, adapter: AlertAdapter) : this(adapter, entity, 1)

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // Case for Comments
                val context = adapter.ALERT_VIEW as Context?
                    ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                AlertDialog.Builder(context)
                    .setMessage(entity.comments)
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.setCancelable(true)
                    .show()
            }

            1 -> {
                // A shift of "wo", in any letter case, is skipped, so no absence is recorded for
                // it.
                if (!entity.Shift.equals("wo", ignoreCase = true)) {
                    val activity = adapter.PAGINATION_VIEW as ShiftRosterActivity
                    val reported = entity.reported
                    val id = entity.id
                    // A reported employee gets the reason dialog with the row id. An unreported
                    // one is saved as absent at once, with no dialog.
                    if (reported) {
                        val dialog = MarkAbsentDialog()
                        val bundle = Bundle()
                        // The reasons are copied into an ArrayList because putStringArrayList
                        // takes only that type.
                        bundle.putStringArrayList("reasons", ArrayList(activity.nonReportReasons))
                        bundle.putInt("id", id)
                        dialog.arguments = bundle
                        dialog.show(activity.supportFragmentManager, "Report")
                    } else {
                        activity.roasterVM.saveAbsence(MarkAbsentEntity(null, id, true))
                    }
                }
            }

            2 -> {
                // Edit check-in/check-out times, not allowed for future shifts
                if (LocalDate.parse(entity.shift_start_time, DateTimeFormatter.ISO_DATE_TIME)
                        .isAfter(LocalDate.now(ZoneId.systemDefault()))
                ) {
                    val context = adapter.ALERT_VIEW as Context?
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    Toast.makeText(
                        context,
                        "You can't add data for future dates",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val d1 = entity.shift_start_time
                    val d2 = entity.shift_end_time
                    val id = entity.id
                    val sCheckInDate = entity.check_in
                    val sCheckOutDate = entity.check_out
                    val activity = adapter.PAGINATION_VIEW as ShiftRosterActivity

                    val times = EditCheckInTimes()
                    val bundle = Bundle()
                    bundle.putString("start", sCheckInDate)
                    bundle.putString("end", sCheckOutDate)
                    bundle.putInt("id", id)
                    times.arguments = bundle
                    times.show(activity.supportFragmentManager, "Report")

                }
            }

            else -> {
                val activity = adapter.PAGINATION_VIEW as ShiftRosterActivity
                val empId = entity.Employee_id
                val shift = entity.Shift
                val shiftId = entity.shift_id
                val shiftDate = entity.shift_start_time
                val empName = entity.Employee_name

                val changeShift = DialogChangeShift()
                val bundle = Bundle()
                bundle.putString("shift_prev", shift)
                bundle.putInt("shift_id", shiftId)
                // The start must match yyyy-MM-dd'T'HH:mm:ss. Both formats use the default time
                // zone, so the re-formatted date keeps the same day and only drops the time, as in
                // T08:30:00.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val dayFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                // A null or unparsable start time puts a null date into the Bundle, and the dialog
                // still opens.
                val date: Date? = if (shiftDate != null) {
                    try {
                        format.parse(shiftDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                bundle.putString("date", date?.let { dayFormat.format(it) })
                bundle.putInt("emp_id", empId)
                bundle.putString("emp_name", empName)
                // The department is matched by the activity's current department_code. If none
                // matches, dep_id is left out and shifts is stored as null.
                val department = activity.getApiFinalDepartments.firstOrNull { it.code == activity.department_code }
                if (department != null) {
                    bundle.putInt("dep_id", department.id)
                }
                bundle.putStringArrayList("shifts", department?.shifts?.let { ArrayList(it) })
                changeShift.arguments = bundle
                // When the shift dialog closes, it has the roster refreshed (DialogChangeShift.onDismiss).
                changeShift.show(activity.supportFragmentManager, "Shift")

            }
        }
    }
}
