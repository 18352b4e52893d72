/*
 * Callback after a flight edit, given the log id and a ProgressDialog.
 */
package com.lanmemex.com.airaisa.api

import android.app.ProgressDialog

interface EditFlightListener {
    fun afterEditFlight(logId:Int,progressDialog: ProgressDialog)
}
