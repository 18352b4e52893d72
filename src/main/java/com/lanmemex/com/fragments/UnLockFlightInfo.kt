/*
 * Shows a small dialog whose close button dismisses it; before inflating the layout, onCreateView
 * gives the dialog window a transparent background and wrap-content size so only the layout's own
 * shape is visible.
 */
package com.lanmemex.com.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.databinding.UnlockFlightInfoBinding

class UnLockFlightInfo : DialogFragment() {
    lateinit var binding:UnlockFlightInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // dialog is null when the fragment is added as a normal view, in which case the window
        // setup is skipped.
        dialog?.window?.let{
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding= UnlockFlightInfoBinding.inflate(inflater, container, false)
        binding.close.setOnClickListener { dismiss() }
        return binding.root
    }



}
