/*
 * Handles all six buttons of SwipeDialog with one class, where the classId given at construction
 * selects the action. 0 and 3 open the date picker for the start and end date, 1 and 2 open the
 * time picker for the start and end time, 4 closes the dialog, and any other value confirms.
 * Confirm stops the dialog's pending requests, requires the visible date fields and the visible
 * end time to be filled, and then submits through conditionCheck.
 */
package com.lanmemex.com.dialogactivities

import android.view.View
import org.json.JSONException
import org.json.JSONObject

internal class SwipeDialogClickListener(val dialog: SwipeDialog, classId: Int) :
    View.OnClickListener {
    private val classId: Int

    init {
        this.classId = classId
    }

    override fun onClick(v: View) {
            when (classId) {
                0 -> dialog.showDatePickerDialog(dialog.start_date_edit)
                1 -> dialog.showTimePickerDialog(dialog.start_time_edit)
                2 -> dialog.showTimePickerDialog(dialog.end_time_edit)
                3 -> dialog.showDatePickerDialog(dialog.end_date_edit)
                4 -> dialog.dismiss()
                else -> {
                    // Runs before the field checks, so requests tagged with the dialog's TAG are
                    // stopped even when a check then returns.
                    dialog.networkManager.stopNetworkCallsWithTag(dialog.TAG)
                    if (dialog.start_date_edit.isShown && dialog.start_date_edit.text.toString().isEmpty()) {
                        dialog.start_date_edit.error = "Please select date"
                        return
                    } else if (dialog.end_date_edit.isShown &&
                        dialog.end_date_edit.text.toString().isEmpty()
                    ) {
                        dialog.end_date_edit.error = "Please select time"
                        return
                    } else if (dialog.end_date_edit.isShown &&
                        dialog.end_time_edit.text.toString().isEmpty()
                    ) {
                        dialog.end_time_edit.error = "Please enter time"
                        return
                    }
                    // With checked items, each one in turn loads its staff name, front/rear
                    // settings and equipment into the dialog and is submitted, so two checked
                    // items produce two submissions and the form is not submitted separately.
                    if (dialog.checkedData.size > 0) {
                        try {
                            for (i in dialog.checkedData.indices) {
                                val jo = JSONObject(
                                    dialog.checkedData[i].toString()
                                )
                                var equipName = jo.getString("equipName")
                                dialog.isFrontRear = jo.getBoolean("frontRear")
                                if (jo.has("equipPosition")) {
                                    dialog.equipPosition = jo.getString("equipPosition")
                                }
                                dialog.edit_staff_name.setText(jo.getString("staffName"))
                                dialog.setFrontRearVisibility()
                                val otherString = "OTHER"
                                // A stored "OTHER" is matched against the spinner label "Other".
                                equipName = if (equipName == otherString) "Other" else equipName
                                for (i1 in dialog.equipList.indices) {
                                    if (dialog.equipList[i1].second == equipName) {
                                        dialog.setAdapter(dialog.equipList)
                                        dialog.setProgress("", false)
                                        dialog.spinner_equipSelector.setSelection(i1)
                                        break
                                    }
                                }
                                dialog.conditionCheck()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        dialog.conditionCheck()
                    }
                }
            }
    }
}
