/*
 * Shows or hides a send icon while a count field is edited, and on tap saves the typed count
 * through the activity under the given type key.
 */
package com.lanmemex.com.airaisa.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.lanmemex.com.airaisa.entity.FlightEntityData

class AirAsiaTurnAroundActivityCargoTextWatcher(private val sendIcon: ImageView,
                                                 private val activity: AirAsiaTurnAroundActivity,
                                                 private val type: String) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val s = charSequence.toString()
        // An empty field keeps the icon only when flightBeforeMap already holds a count for type,
        // so clearing the field with no stored count hides it.
        sendIcon.visibility = if (s.isEmpty()) if (activity.flightBeforeMap[type]?.count == null)
            View.GONE else View.VISIBLE else View.VISIBLE
        if (s.isNotEmpty())
            sendIcon.visibility = View.VISIBLE
        // The listener is replaced on every change, so a tap submits the text from the latest edit
        // and then hides the icon until the next edit.
        sendIcon.setOnClickListener {
            activity.saveCountCall(s, activity.postObjectKey(type), type)
            sendIcon.visibility = View.GONE
        }
    }
}
