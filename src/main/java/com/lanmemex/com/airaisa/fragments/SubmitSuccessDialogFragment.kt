/*
 * Shows a borderless success popup whose window is stretched to full screen width. The view
 * binding lives only between onCreateView and onDestroyView, and the binding getter is valid only
 * in that span.
 */
package com.lanmemex.com.airaisa.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.databinding.OnSuccessPopupBinding

class SubmitSuccessDialogFragment : DialogFragment() {
    private var _binding: OnSuccessPopupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OnSuccessPopupBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null // Clear the binding to avoid memory leaks
    }
    override fun onStart() {
        super.onStart()
        // The size is set here because the dialog window exists by onStart, and the calls do
        // nothing when there is no dialog or window.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        /**
         * Takes no arguments, so it is the same as calling the constructor.
         */
        fun newInstance(): SubmitSuccessDialogFragment {
            return SubmitSuccessDialogFragment()
        }
    }



}
