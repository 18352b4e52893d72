/*
 * Reloads the roster from page 1 through callApi each time the dialog it is attached to is
 * dismissed.
 */
package com.lanmemex.com.activities

import android.content.DialogInterface

class ShiftRosterDismissListener( private val activity : ShiftRosterActivity ) : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
        activity.callApi()
    }
}
