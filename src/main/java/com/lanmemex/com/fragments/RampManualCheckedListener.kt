/*
 * Repoints RampManual's right-hand button whenever a toggle changes. Checked shows an enabled Sign
 * Eng button that opens the engineer signature dialog. Unchecked shows Sign RS, wired to the
 * screen's signListener when canSignRs allows it.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.widget.CompoundButton
import com.lanmemex.com.dialogactivities.EngineerSignatureDialog

class RampManualCheckedListener(private val manual: RampManual) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Once the engineer has signed, checking leaves the button's text, state and listener
            // as they were.
            if (!manual.isEngSigned) {
                manual.binding!!.buttonRight.text = "Sign Eng"
                manual.binding!!.buttonRight.isEnabled = true
                // The engineer signs on the pad with name and ID (EngineerSignatureDialog)
                manual.binding!!.buttonRight.setOnClickListener {
                    EngineerSignatureDialog().apply { arguments = Bundle().apply { putStringArrayList("selectedActivities", ArrayList()) } }
                        .show(manual.childFragmentManager, "engSignature")
                }
            }
        } else {
            manual.binding!!.buttonRight.text = "Sign RS"
            if (manual.canSignRs) {
                manual.binding!!.buttonRight.setOnClickListener(manual.signListener)
            } else {
                // The old click listener stays attached but cannot fire while the button is
                // disabled.
                manual.binding!!.buttonRight.isEnabled = false
            }
        }
    }
}
