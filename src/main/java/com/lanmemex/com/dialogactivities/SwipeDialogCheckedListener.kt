/*
 * Keeps SwipeDialog in step with the checkboxes for already-selected items. Checking one adds its
 * JSON object to checkedData and its staff name to mStrings, shows the joined names in the staff
 * field, adopts the item's front/rear settings and selects its equipment when that label is
 * already in equipList. It also locks the staff field, the spinner and the radio buttons.
 * Unchecking removes the object and the name, and once nothing is checked, those inputs are
 * unlocked again; the confirm click later reads the same dialog fields.
 */
package com.lanmemex.com.dialogactivities

import android.text.TextUtils
import android.widget.CompoundButton
import org.json.JSONException
import org.json.JSONObject

internal class SwipeDialogCheckedListener(private val dialog: SwipeDialog, obj: JSONObject) :
    CompoundButton.OnCheckedChangeListener {
    private val inObj: JSONObject

    init {
        inObj = obj
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val obj = inObj
        val dialog = dialog
        if (isChecked) {
            dialog.checkedData.add(obj)
            try {
                val equipName = obj.getString("equipName")
                // Names accumulate in check order, so two checked items show as "first, second" in
                // the staff field.
                dialog.mStrings.add(obj.getString("staffName"))
                dialog.edit_staff_name.setText(
                    TextUtils.join(
                        ", ", dialog.mStrings
                    )
                )
                dialog.edit_staff_name.isEnabled = false
                // lock the other inputs while an already selected equipment is checked
                dialog.isFrontRear = obj.getBoolean("frontRear")
                // optString gives an empty string when the item has no position, which
                // setFrontRearVisibility matches to neither button.
                dialog.equipPosition = obj.optString("equipPosition")
                dialog.spinner_equipSelector.setEnabled(false)
                dialog.frontRB.setEnabled(false)
                dialog.rearRB.setEnabled(false)
                dialog.setFrontRearVisibility()
                val otherString = "OTHER"
                val pos = if (equipName == otherString) "Other" else equipName
                for (i1 in dialog.equipList.indices) {
                    if (dialog.equipList[i1].second == pos) {
                        dialog.setAdapter(dialog.equipList)
                        dialog.setProgress("", false)
                        dialog.spinner_equipSelector.setSelection(i1)
                        break
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // remove finds the very object added above, since this listener always passes its own
            // inObj; for staff names, only the first equal string is removed.
            dialog.checkedData.remove(obj)
            try {
                dialog.mStrings.remove(obj.getString("staffName"))
                dialog.edit_staff_name.setText(TextUtils.join(", ", dialog.mStrings))
                // isFrontRear and equipPosition keep the values from the last checked item.
                if (dialog.checkedData.size == 0) {
                    // unlock the other inputs
                    dialog.spinner_equipSelector.setEnabled(true)
                    dialog.frontRB.setEnabled(true)
                    dialog.rearRB.setEnabled(true)
                    dialog.edit_staff_name.setEnabled(true)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
