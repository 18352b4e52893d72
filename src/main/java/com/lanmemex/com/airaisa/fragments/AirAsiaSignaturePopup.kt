/*
 * A bottom sheet for drawing a signature. Saving compresses the drawing to a JPEG at quality 50,
 * encodes it as Base64 and passes it, with the category from the fragment arguments, to the
 * turnaround activity's sendSignature; the popup then closes. The activity that receives it is the
 * one given to setListener, or otherwise the host found in onAttach. The name shown above the pad
 * is the "FullName" value from TemporaryData, with its first character title-cased.
 */
package com.lanmemex.com.airaisa.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity
import com.lanmemex.com.databinding.AirasiaSignatureLayoutBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.ByteArrayOutputStream
import java.util.Locale

class AirAsiaSignaturePopup() : BottomSheetDialogFragment() {
    // Kept in the arguments, so a popup that Android re-creates (rotation, restore) has it too.
    constructor(category: String) : this() { arguments = bundleOf("category" to category) }

    private var binding: AirasiaSignatureLayoutBinding? = null
    private var checkBox:Boolean = false
   /**
    * Set by setListener, or from the host screen when the popup is attached without it.
    */
   private lateinit var callbacks: AirAsiaTurnAroundActivity
   /**
    * This is read from the arguments on each access. It throws if the popup was built without the
    * one-argument constructor, since both the arguments and the "category" key must exist.
    */
   private val type get() = requireArguments().getString("category")!!

   fun setListener(callbacks: AirAsiaTurnAroundActivity){
        this.callbacks = callbacks
    }

    /**
     * The host must be an AirAsiaTurnAroundActivity unless setListener ran first; otherwise the
     * cast throws.
     */
    override fun onAttach(host: Context) {
        super.onAttach(host)
        // A re-created popup reports to the host screen, as the one the screen opened did.
        if (!::callbacks.isInitialized) callbacks = host as AirAsiaTurnAroundActivity
    }
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CardView {
        // The binding is inflated once and reused if onCreateView runs again, so the name is set
        // only on first inflation while the listeners below are set again each time.
        if (binding == null) {
            binding = AirasiaSignatureLayoutBinding.inflate(inflater, container, false).apply {

                val fullName = TemporaryData.getInstance().getStringValue("FullName")
                // For example, "jane roe" becomes "Jane roe"; an empty name stays empty.
                employeeName.text = fullName.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                }


            }
        }
        binding!!.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            // The save button is made clickable and blue as soon as a stroke begins.
            override fun onStartSigning() {
                binding!!.saveSignature.isClickable = true
                binding!!.saveSignature.setTextColor(requireContext().getColor(R.color.blue))
            }

            override fun onSigned() {
            }

            override fun onClear() {
            }
        })
        binding!!.saveSignature.setOnClickListener {
            // Tapping save on an empty pad does nothing and leaves the popup open.
            if (binding!!.signaturePad.isEmpty) return@setOnClickListener
            val signatureBitmap = binding!!.signaturePad.signatureBitmap
            // Convert signature to Base64 string
            val outputStream = ByteArrayOutputStream()
            signatureBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                50,
                outputStream
            ) // Adjust quality as needed
            val byteArray = outputStream.toByteArray()
            val base64Signature =
                Base64.encodeToString(byteArray, Base64.DEFAULT)
            // This throws if callbacks is still unset, which can only happen when the fragment was
            // never attached.
            callbacks.sendSignature(base64Signature,type)
            dismiss()
        }
        binding!!.clear.setOnClickListener {
            // The clear icon spins one full turn about its own centre in 400 ms while the pad is
            // wiped.
            val anim: Animation = RotateAnimation(0F, 359F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            anim.duration = 400
            anim.repeatCount = 0
            binding!!.clear.startAnimation(anim)
            binding!!.signaturePad.clear()
        }
        binding!!.closeButton.setOnClickListener {
            dismiss()
        }
        return binding!!.rootView
    }

}
