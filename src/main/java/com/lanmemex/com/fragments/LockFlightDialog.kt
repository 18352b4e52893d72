package com.lanmemex.com.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.databinding.LockFlightDialogBinding
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.modelLayer.TemporaryData

/**
 * Asks for a reason before locking the landed flight group selected by the "mergerLogId" value
 * held in TemporaryData.
 */
class LockFlightDialog : DialogFragment() {
    lateinit var binding: LockFlightDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.apply{
            // A transparent window background leaves only the inflated layout visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));


            // Set the dialog width and height
            val width = WindowManager.LayoutParams.MATCH_PARENT // Set your desired width
            val height = WindowManager.LayoutParams.WRAP_CONTENT // Set your desired height
            setLayout(width, height)
        }
        binding = LockFlightDialogBinding.inflate(inflater, container, false)

        // If no landed group matches the stored id, the dialog closes instead of showing a flight
        // number.
        var selected = FlightData.getInstance().getLandedGroupForId(TemporaryData.getInstance().getIntValue("mergerLogId"))
        if (selected != null) {
            binding.flightNumber.text = selected.flightNameArrival + " - " + selected.flightNameDeparture
        } else {
            dismiss()
        }
        binding.proceed.setOnClickListener {
            // Proceed does nothing while the reason is blank; remarks may be empty. The dialog
            // stays open unless lockFlight reports success.
            if(!binding.reasonEt.text.isNullOrBlank())
                (activity as ChatGroupActivity).viewModel.lockFlight(binding.reasonEt.text.toString(),binding.remarksEt.text.toString(),onSuccess = {
                    if(it)
                        dismiss()
                })
        }
        // Mirrors the proceed rule: active blue with white text once the reason has non-blank
        // text, grey otherwise.
        binding.reasonEt.addTextChangedListener { s: Editable? ->

            if (s?.isNotBlank()==true) {
                binding.proceed.setTextColor(Color.WHITE)
                binding.proceed.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.active_blue)
            } else {
                binding.proceed.setTextColor(Color.GRAY)
                binding.proceed.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.inactive_grey)
            }
        }
        binding.cancel.setOnClickListener { dismiss() }
        return binding.root
    }

}
