/*
 * Lets a dialog report a confirmed spinner choice and typed text, or a cancellation.
 */
package com.lanmemex.com.airaisa.fragments

interface DialogListener {
    fun onDialogConfirm(spinnerValue: String, editTextValue: String)
    fun onDialogCancel()
}
