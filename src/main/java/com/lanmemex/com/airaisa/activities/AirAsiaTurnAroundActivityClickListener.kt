package com.lanmemex.com.airaisa.activities

import android.view.View

// Dispatches to one of the activity's click handlers, chosen by classId
class AirAsiaTurnAroundActivityClickListener(private val receiver: AirAsiaTurnAroundActivity,
                                              private val classId: Int) : View.OnClickListener {
    /**
     * Any classId other than 0 goes to handleSecondClick; the view may be null.
     */
    override fun onClick(view: View?) {
        if (classId == 0) {
            receiver.handleFirstClick(view)
        } else {
            receiver.handleSecondClick(view)
        }
    }
}
