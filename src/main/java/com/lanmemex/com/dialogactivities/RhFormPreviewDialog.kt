/*
 * A full-screen dialog shows a web preview of the ramp-handling form for the flight held in the
 * shared RampHandleVM. onCreate and onCreateDialog set the theme, the absent title bar and the
 * window animation before any view exists. onViewCreated then builds the template URL from
 * rhData.mergedId, sets up the WebView for zoomable fit-to-width pages and loads it with the view
 * model's headers plus AUTHTYPE.
 */
package com.lanmemex.com.dialogactivities

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import coil3.decode.BASE_URL

import com.lanmemex.com.R
import com.lanmemex.com.activities.`AnalyticsActivity$MyBrowser`
import com.lanmemex.com.databinding.RhFormPreviewBinding
import com.lanmemex.com.viewmodel_layer.RampHandleVM

class RhFormPreviewDialog : DialogFragment() {
    lateinit var binding: RhFormPreviewBinding
    lateinit var viewModel: RampHandleVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the window gets its content, which is why it happens here
        // rather than in onViewCreated.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RhFormPreviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment is detached it returns before viewModel is set, so later code must not
        // read viewModel in that case.
        if (activity == null)
            return

        viewModel = ViewModelProvider(requireActivity())[RampHandleVM::class]

        binding.buttonBack.setOnClickListener { dialog!!.dismiss() }
        val url = "${BASE_URL}AviLeap/rh-form/template?flight_pk=${viewModel.rhData.mergedId}&is_mobile_request=true"

        // Overview mode with a wide viewport scales the page to the screen width, and the zoom
        // settings let the user enlarge it.
        binding.webViewRhPreview.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        val header = viewModel.getHeader().apply { put("AUTHTYPE", "COGNITO") }

        binding.webViewRhPreview.webViewClient = `AnalyticsActivity$MyBrowser`(this, 1)
        // The extra headers are sent with this initial page request.
        binding.webViewRhPreview.loadUrl(url, header)
    }
}
