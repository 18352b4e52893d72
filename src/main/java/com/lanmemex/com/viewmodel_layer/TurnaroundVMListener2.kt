/*
 * Serves as a dialog click listener with two actions, chosen by kind. Kind 0 dismisses the
 * AlertDialog given as target; any other kind opens the system app-details settings screen for
 * this package from a PharmaCargoActivity.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.lanmemex.com.activities.PharmaCargoActivity

class TurnaroundVMListener2(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {

        when (kind) {
            // Dismisses the dialog stored as target, which must be an AlertDialog, not the
            // dialogInterface argument.
            0 -> {
                (target as AlertDialog).dismiss()
            }

            else -> {
                val pharmaCargoActivity = target as PharmaCargoActivity

                // The data Uri is "package:" followed by this app's package name, which tells the
                // settings screen which app's details to show.
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts(
                        "package",
                        pharmaCargoActivity.applicationContext.packageName,
                        null
                    )
                )
                intent.addFlags(268435456)
                pharmaCargoActivity.startActivity(intent)
            }
        }

    }
}
