package com.lanmemex.com.fragments

import android.app.Activity
import android.os.Handler
import androidx.appcompat.app.AlertDialog

/** Shows a short message with an icon, closed by itself after two seconds through the handler. */
fun show_dialog(message: String, icon: Int, activity: Activity, handler: Handler) {
    val dialog = AlertDialog.Builder(activity).setIcon(icon).setTitle(message).show()
    handler.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 2000)
}
