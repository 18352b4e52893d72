package com.lanmemex.com.fragments

/**
 * Result of TOBTDialog for the list that opened it: finish(true) after a manual TOBT was saved, so
 * the list reloads.
 */
fun interface OngoingFragmentDialogResult {
    fun finish(saved: Boolean)
}
