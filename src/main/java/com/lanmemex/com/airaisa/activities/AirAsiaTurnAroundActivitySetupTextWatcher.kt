/*
 * Shows or hides a send icon while a remarks field is edited, and on tap submits the typed text
 * through the activity's saveSubmitAndComments for the given type.
 */
package com.lanmemex.com.airaisa.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

class AirAsiaTurnAroundActivitySetupTextWatcher(private val sendIcon: ImageView,
                                                 private val activity: AirAsiaTurnAroundActivity,
                                                 private val type: String) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val s = charSequence.toString()
        // With an empty field the icon stays only if remarksMap has a non-empty entry for type.
        sendIcon.visibility = if (s.isNotEmpty()) View.VISIBLE else if (activity.remarksMap[type].isNullOrEmpty()) View.GONE else View.VISIBLE
        // The text comes from the latest edit, while mergedLogId, operationType and is_incoming
        // are read from the activity at tap time.
        sendIcon.setOnClickListener {
            activity.saveSubmitAndComments(activity.mergedLogId, null, activity.operationType, type, s, activity.is_incoming)
        }
    }
}
