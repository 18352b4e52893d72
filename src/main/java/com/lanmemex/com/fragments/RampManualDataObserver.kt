package com.lanmemex.com.fragments

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.lanmemex.com.R
import com.lanmemex.com.customObjects.DelayCodes

/**
 * The RH form's observers of RampHandleVM data: 0 the delay code list (the delay code picker),
 * 1 the saved remarks, 2 the loading flag, 3 messages for the user.
 */
class RampManualDataObserver(private val manual: RampManual, private val classId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = manual.binding ?: return
        when (classId) {
            0 -> {
                val codes = (value as List<*>?)?.filterIsInstance<DelayCodes>() ?: return
                manual.delayCodeMap.clear()
                for (code in codes) {
                    manual.delayCodeMap[code.delayCode] = code
                }
                binding.editDelayCode.setAdapter(
                    ArrayAdapter(manual.requireContext(), R.layout.dropdown_item, codes.map { it.delayCode })
                )
            }
            1 -> binding.editRemarks.setText(value as String?)
            2 -> {
                binding.progressBar.visibility = if (value == true) View.VISIBLE else View.GONE
                // setStatus hides the action buttons while the bar shows and brings them back after
                manual.triggerAfterStateChangeOperations()
            }
            3 -> {
                val message = value as String?
                if (!message.isNullOrEmpty()) {
                    Snackbar.make(binding.rootView, message, Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }
}
