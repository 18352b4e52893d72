package com.lanmemex.com.fragments

import android.widget.CompoundButton

class RampManualCheckedListener(private val manual: RampManual) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // If the engineer has already signed, checking leaves the button's text and listener
            // as they were.
            if (!manual.isEngSigned) {
                manual.binding!!.buttonRight.text = "Sign Eng"
                manual.binding!!.buttonRight.setOnClickListener { manual.signListener.onClick(it) }
            }
        } else {
            manual.binding!!.buttonRight.text = "Sign RS"
            if (manual.canSignRs) {
                manual.binding!!.buttonRight.setOnClickListener(manual.signListener)
            } else {
                // Without RS sign rights the button is disabled instead of getting a listener.
                manual.binding!!.buttonRight.isEnabled = false
            }
        }
    }
}
