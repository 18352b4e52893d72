/*
 * Shows a borderless, outside-tap-cancellable dialog holding a signature pad and sends the drawing
 * back as a Base64 JPEG string. onCreateView inflates the layout and stores the shared nullable
 * binding, and onViewCreated then wires the pad and the buttons through it. Pressing the sign
 * button with a non-empty pad compresses the bitmap, encodes it, passes it to the listener given
 * through setListener and dismisses the dialog. setListener must be called before a signature is
 * submitted.
 */
package com.lanmemex.com.airaisa.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.databinding.SignatureFlyDubaiBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.github.gcacace.signaturepad.views.SignaturePad.OnSignedListener

import java.io.ByteArrayOutputStream

class SignFormPopup : DialogFragment() {

    /**
     * If setListener was never called, submitting a signature throws at the sendSignature call
     * because this is lateinit.
     */
    private lateinit var callbacks: SignatureFlyDubai
    private var binding: SignatureFlyDubaiBinding? = null


    interface SignatureFlyDubai {
        fun sendSignature(signature: String?)
    }


    fun setListener(callbacks: SignatureFlyDubai) {
        this.callbacks = callbacks
    }

    /**
     * Both clear buttons route here: the clear icon spins one full turn about its centre over 400
     * ms while the pad is erased.
     */
    private fun clearSign() {
        val anim = RotateAnimation(
            0f, 359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 400
        anim.repeatCount = 0
        binding!!.clear.startAnimation(anim)
        binding!!.signaturePad.clear()
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.signaturePad.setOnSignedListener(object : OnSignedListener {
            override fun onStartSigning() {
                // Clickability only tracks the start of drawing, so the click handler still checks
                // for an empty pad itself.
                binding!!.btnSign.isClickable = true
            }

            override fun onSigned() {}
            override fun onClear() {}
        })
        binding!!.btnSign.setOnClickListener {
            // An empty pad only shows a toast and keeps the dialog open, so the listener is never
            // sent an empty signature.
            if (binding!!.signaturePad.isEmpty) {
                Toast.makeText(context, "Please sign to proceed...", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val signature = binding!!.signaturePad.signatureBitmap
            val baos = ByteArrayOutputStream()
            // Quality 50 on the 0 to 100 scale keeps the encoded string small, and JPEG drops any
            // transparency in the bitmap.
            signature.compress(Bitmap.CompressFormat.JPEG, 50, baos)
            val base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            callbacks.sendSignature(base64)
            dismiss()
        }


        binding!!.clear.setOnClickListener { clearSign() }
        binding!!.clearSign.setOnClickListener { clearSign() }

        binding!!.closeButton.setOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog == null || dialog!!.window == null) {
            dismiss()
        }
        val view = inflater.inflate(R.layout.signature_fly_dubai, container, false)
        // The binding must be set here, since onViewCreated runs afterwards and dereferences it
        // with !!.
        binding = view.let { SignatureFlyDubaiBinding.bind(it) } as SignatureFlyDubaiBinding
        TemporaryData.getInstance()
        return binding!!.rootView
    }

}
