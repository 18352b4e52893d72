/*
 * Shows a fixed overlay dialog built from the agent-submit layout that the user cannot cancel,
 * with no listeners or state of its own. The window background is cleared when the dialog is
 * built, and the animation and cancel lock are applied once the activity exists. Whoever shows it
 * must also dismiss it.
 */
package com.lanmemex.com.helperClasses

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.databinding.FragmentAgentSubmitBinding

class LoaderUploadFragment : DialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // The window is made transparent so only the inflated layout draws around its content.
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return d
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Back presses and taps outside do not close it.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentAgentSubmitBinding.inflate(inflater, container, false).root
    }

}
