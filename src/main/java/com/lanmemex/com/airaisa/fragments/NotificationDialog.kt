/*
 * Shows one NotificationEntity in a full-width dialog that stays open on outside taps and closes
 * only through its close button. onCreateView fills in the flight number, title and message, then
 * builds a status spinner from the notification's status fields.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.adapters.CustomFilterArrayAdapter
import com.lanmemex.com.airaisa.entity.NotificationEntity
import com.lanmemex.com.databinding.NotificationPopupBinding

class NotificationDialog(notificationEntity : NotificationEntity) : DialogFragment() {

    private var notificationBody : NotificationEntity = notificationEntity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //keep the dialog open while touching outside of the dialog
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private var arrayAdapter : CustomFilterArrayAdapter?=null
    private lateinit var binding : NotificationPopupBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CardView {
        binding = NotificationPopupBinding.inflate(inflater,container,false)
        val msg = binding.msg
        binding.flightNumber.text = notificationBody.flight_no
        binding.title.text = notificationBody.notification_title
        msg.text = notificationBody.msg

        // Splits only on a comma followed by a space, so "BOARDED, DEPARTED" gives two items while
        // "BOARDED,DEPARTED" stays one, and an empty string gives a single empty item.
        val nextStatus = notificationBody.next_status_list.split(", ").toList().toMutableList()
        // The current status goes in at index 0, so the spinner shows it first. For example,
        // "ARRIVED" with the list above gives ARRIVED, BOARDED, DEPARTED.
        nextStatus.add(0,notificationBody.current_status)
        // The closed spinner uses the platform simple_spinner_item layout, while the open dropdown
        // rows use the app's spinner_item layout.
        ArrayAdapter(requireContext(),android.R.layout.simple_spinner_item,nextStatus).also {
            it.setDropDownViewResource(R.layout.spinner_item)
            binding.status.adapter = it
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        return binding.rootView
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }
}
