/*
 * Shows a stored signature for one log entry as an image inside a dialog card. When the view is
 * created, it reads the "logId" argument, starts observing the view model's signature result,
 * starts the signature API call for that id and registers itself for sign-view callbacks. A
 * successful response is JSON whose "signature" field holds Base64 image bytes, which are decoded
 * into a bitmap for the signature view, and an error shows its message in a toast.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.SignViewCallbacks
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.databinding.DialogDigitalSignBinding
import com.lanmemex.com.helperClasses.Status

import okhttp3.ResponseBody

import org.json.JSONObject

class DialogSignatureView : DialogFragment(), SignViewCallbacks {
    val application: Application = Application()
    val repository: AirAsiaRepository = AirAsiaRepository()

    /**
     * Built lazily on first access through the factory and scoped to this fragment.
     */
    private val viewModel: AirAsiaTurnaroundVM by viewModels {
        BeforeArrivalFactory(
            application, repository
        )
    }
    private lateinit var binding: DialogDigitalSignBinding

    private fun initObservers() {
        // The fragment itself is the lifecycle owner, and each emission carries an event whose
        // content is handed out only once.
        viewModel.resultSignatures.observe(this) { result ->
            // The event content can only be taken once
            val content = result?.contentIfNotHandled
            // Content already taken gives a null status, which falls to the empty else branch.
            when (content?.status) {
                Status.SUCCESS -> {
                    // Handle success
                    content?.data?.let { bts ->
                        val jsonObject = JSONObject(bts.string())
                        val signatureString = jsonObject.getString("signature")
                        val decodedBytes = Base64.decode(signatureString, Base64.DEFAULT)
                        // Uses the full decoded array, from offset 0 to its size.
                        val bitmap: Bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                        binding.signatureView.setImageBitmap(bitmap)
                    }
                }
                Status.ERROR -> {
                    // Handle error
                    val errorMessage = content?.message
                    // With no message, an error shows nothing.
                    if (errorMessage != null) {
                        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }

                Status.LOADING -> {
                }

                else -> {

                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CardView {
        binding = DialogDigitalSignBinding.bind(inflater.inflate(R.layout.dialog_digital_sign, container, false))

        // Full width and only as tall as its content; the transparent window background leaves the
        // card's own shape visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // getInt gives 0 if the bundle lacks "logId"; the result is null only when there are no
        // arguments at all.
        val logIds = arguments?.getInt("logId")

        initObservers()

        viewModel.signatureViewApiCall(logIds!!)

        viewModel.signViewCallbacks(this)


        binding.apply {
            cancel.setOnClickListener {
                dismiss()
            }
        }

        // Returns the layout's root CardView.
        return binding.rootView
    }

    override fun onSignViewSuccess(data: ResponseBody) {

    }

    override fun onSignViewFailure(message: String) {

    }

}
