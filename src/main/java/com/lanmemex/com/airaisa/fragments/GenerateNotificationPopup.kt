/*
 * A dialog that shows the generate_notification layout. It spans the full screen width and is as
 * tall as its content. Taps outside it do not close it. It uses the same borderless dialog theme
 * as the equipment breakdown dialog.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.databinding.GenerateNotificationBinding

class GenerateNotificationPopup : DialogFragment() {
    private lateinit var binding:GenerateNotificationBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Only touches outside are blocked; the back button can still cancel the dialog.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is resized in onStart, after super has shown the dialog, so it fills the
        // width and wraps its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CardView {
        val view=inflater.inflate(R.layout.generate_notification, container, false)
        binding= GenerateNotificationBinding.bind(view)
        return binding.rootView
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border

    }
}
