package com.lanmemex.com.fragments

import android.widget.CompoundButton

class RampManualCheckedListener(private val manual: RampManual) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // If the engineer has already signed, checking leaves the button's text and listener
            // as they were.
            if (!manual.isEngSigned) {
                manual.binding.acknowledgeBtn.text = "Sign Eng"
                manual.binding.acknowledgeBtn.setOnClickListener { manual.signListener.onClick(it) }
            }
        } else {
            manual.binding.acknowledgeBtn.text = "Sign RS"
            if (manual.canSignRs) {
                manual.binding.acknowledgeBtn.setOnClickListener(manual.signListener)
            } else {
                // Without RS sign rights the button is disabled instead of getting a listener.
                manual.binding.acknowledgeBtn.isEnabled = false
            }
        }
    }
}
