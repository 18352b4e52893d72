/*
 * A bottom-sheet confirmation whose only action, the continue button, closes it. The binding is
 * inflated once and reused if onCreateView runs again, while the click listener is set again each
 * time.
 */
package com.lanmemex.com.airaisa.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.lanmemex.com.R
import com.lanmemex.com.databinding.AirasiaSuccessBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AirAsiaSuccessDialog : BottomSheetDialogFragment() {
    private var binding: AirasiaSuccessBinding? = null
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeLayout {
        if (binding == null) {
            binding = AirasiaSuccessBinding.inflate(inflater, container, false).apply {
                initViews()
            }
        }
        binding!!.continueBtn.setOnClickListener {
            dismiss()
        }
        return binding!!.rootView
    }

    private fun initViews() {

    }


}
