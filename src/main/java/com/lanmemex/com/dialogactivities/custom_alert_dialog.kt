/*
 * Shows a confirm/cancel prompt titled "Capture Activity" and reports the choice through
 * OnMyDialogResult.finish with true or false, then dismisses itself. onCreateView inflates the
 * layout and stores the binding. onChanges sets the title and attaches the button listeners. It is
 * called from onCreateView, onViewCreated and onActivityCreated, and each call replaces the
 * earlier listeners rather than adding to them.
 */
package com.lanmemex.com.dialogactivities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.databinding.ActivityCustomAlertDialogBinding

class custom_alert_dialog : DialogFragment() {
     lateinit var binding: ActivityCustomAlertDialogBinding
    /**
     * When no callback is set, both buttons only dismiss the dialog.
     */
    var mDialogResult: OnMyDialogResult? =null
    interface OnMyDialogResult {
        fun finish(result: Boolean)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.textTitle.text = "Capture Activity"
        onChanges()
    }
    private  fun onChanges(){
        binding.textTitle.text = "Capture Activity"
        binding.buttonConfirm.setOnClickListener {
            // The callback runs before dismiss, so the caller gets the result while the dialog is
            // still attached.
            mDialogResult?.finish(true)
            dismiss()
        }
        binding.buttonCancel.setOnClickListener {
            mDialogResult?.finish(false)
            dismiss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
           val view = layoutInflater.inflate(R.layout.activity_custom_alert_dialog, null, false)
       val binding = ActivityCustomAlertDialogBinding.bind(view)
       this.binding = binding
        // A transparent window background leaves only the inflated layout visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        onChanges()
     return  binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       binding.textTitle.text = "Capture Activity"
        onChanges()

    }
}
