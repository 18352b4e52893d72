/*
 * A dialog with no title bar that shows the "message" argument in its dialogTitle view, with a
 * cancel button that closes it. onCreate sets the style and onStart stretches the window to full
 * width with wrapped height. onCreateView inflates the layout by hand and checks each required
 * child in turn.
 */
package com.lanmemex.com.airaisa.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import androidx.viewbinding.ViewBindings

import com.lanmemex.com.R

class CustomAelrtDialog() : DialogFragment() {
    // Kept in the arguments, so a dialog that Android re-creates (rotation, restore) has it too.
    constructor(msg: String) : this() { arguments = bundleOf("message" to msg) }

    /**
     * Reading this throws if the dialog has no arguments, and it is null when the "message" key is
     * absent.
     */
    private val message get() = requireArguments().getString("message")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_No_Border)
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists, and the safe calls then skip the resize.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CardView {
        val view = inflater.inflate(R.layout.custom_alert_layout, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.cancelBtn
        // missingId moves forward before each lookup. If cancelBtn is found but dialogTitle is
        // not, the exception names dialogTitle.
        val cancelBtn = ViewBindings.findChildViewById<TextView>(view, R.id.cancelBtn)
        if (cancelBtn != null) {
            missingId = R.id.dialogTitle
            val dialogTitle = ViewBindings.findChildViewById<TextView>(view, R.id.dialogTitle)
            if (dialogTitle != null) {
                // This cast throws if the layout's root is not a CardView.
                val root = view as CardView
                dialogTitle.text = message
                cancelBtn.setOnClickListener {
                    dismiss()
                }
                return root
            }
        }
        // getResourceName gives the full "package:type/entry" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

}
