/*
 * Shows a dialog where the user draws a signature, compresses it to a Base64 JPEG string and sends
 * it one of two ways, chosen by the "type" argument. For "TRC" the string goes to a
 * TRCSignatureFragment obtained through mDialogResult, which gets its images and buttons updated
 * before the dialog closes. For other types the dialog uses the RampHandleVM shared with the
 * hosting activity and posts the signature, AR ID and flight details through the view model's
 * network manager. It then stays open until the view model reports the submission as done.
 */
package com.lanmemex.com.dialogactivities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import coil3.decode.BASE_URL

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.databinding.DialogSignatureBinding
import com.lanmemex.com.fragments.TRCSignatureFragment
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.viewmodel_layer.RampHandleVM

import java.io.ByteArrayOutputStream

import org.json.JSONException
import org.json.JSONObject

class SignatureDialog : DialogFragment(), I_NetworkResponse {

    /**
     * Must be set before Confirm is pressed on a TRC dialog, because that path force-unwraps it.
     */
    var mDialogResult: DialogResult? = null
    lateinit var binding: DialogSignatureBinding
    /**
     * Assigned only for non-TRC dialogs, so it may be read only on that path.
     */
    lateinit var viewModel: RampHandleVM
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSignatureBinding.bind(layoutInflater.inflate(R.layout.dialog_signature, container, false))
        // Kept so that onViewCreated and the Confirm handler can read the "type" argument.
        bundle = arguments
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A TRC signature only goes back to its tab, so no ramp-form view model (whose creation
        // requests the ramp form) is made for it.
        val isTrc = bundle?.getString("type") == "TRC"
        if (activity != null) {
            // Scoping the provider to the activity returns the same RampHandleVM instance that the
            // activity and its other fragments hold.
            if (!isTrc) viewModel = ViewModelProvider(activity!!).get(RampHandleVM::class)
        } else {
            dismiss()
        }

        val dialog = getDialog()
        if (dialog != null && dialog.window != null) {
            try {
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Any "from" argument hides the AR ID field, and the Confirm handler then stops requiring
        // it.
        if (requireArguments().getString("from")!=null){
            binding.textArId.visibility= View.GONE
        }

        // Confirm is disabled only while manualLoading is true; a null value leaves it enabled.
        if (!isTrc) viewModel.manualLoading.observe(viewLifecycleOwner, {
            binding.buttonConfirm.isEnabled = it != true
        })
        // This observer is the only thing that closes a non-TRC dialog after a submission.
        if (!isTrc) viewModel.isArSignSubmitted.observe(viewLifecycleOwner, {
            if (it) {
                dismiss()
            }
        })

        binding.buttonClear.setOnClickListener {
            binding.signaturePad.clear()
        }
        binding.buttonCancel.setOnClickListener {
            try {
                getDialog()?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.buttonConfirm.setOnClickListener {
            if (binding.signaturePad.isEmpty) {
                Toast.makeText(context, "Please sign to proceed...", Toast.LENGTH_SHORT).show()
            } else {
                val arId = binding.textArId.text.toString()
                if (requireArguments().getString("from")==null) {
                    if (arId.isEmpty()) {
                        Toast.makeText(context, "Please enter AR ID", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }

                val signatureBitmap: Bitmap = binding.signaturePad.signatureBitmap
                val outputStream = ByteArrayOutputStream()
                // JPEG quality 50. With Base64.DEFAULT, the encoded text is wrapped with line
                // breaks.
                signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
                val signature = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                if (bundle!!.getString("type") == "TRC") {
                    // Both values come from the DialogResult; the cast throws if the supplied
                    // fragment is not a TRCSignatureFragment.
                    val isDeparture = mDialogResult!!.isDeparture
                    val fragment = mDialogResult!!.fragment as TRCSignatureFragment
                    // A departure signature enables the fragment's submit button. An arrival
                    // signature enables the departure-sign button only when the fragment is a TRC
                    // split.
                    if (isDeparture) {
                        fragment.signatureDeparture = signature
                        fragment.loadDepartureImage(signature)
                        fragment.binding!!.btnSubmit.isEnabled=true
                        fragment.binding!!.btnSubmit.setBackgroundColor(Colors.TIME_PICKER)
                        fragment.binding!!.btnSubmit.setTextColor(Colors.WHITE)
                    } else{
                        fragment.signature = signature
                        fragment.loadImage(signature)
                        if (fragment.isTRCSplit){
                            fragment.binding!!.btnDepartSign.isEnabled=true
                            fragment.binding!!.btnDepartSign.setBackgroundColor(Colors.TIME_PICKER)
                            fragment.binding!!.btnDepartSign.setTextColor(Colors.WHITE)
                        }
                    }
                    dismiss()
                    return@setOnClickListener
                }

                // The upload is sent only when rhLogId is non-zero and a landed group exists for
                // the merged ID. Otherwise Confirm does nothing visible and the dialog stays open.
                if (viewModel.rhLogId != 0) {
                    val groupedAircraftsById = viewModel.flightData.getLandedGroupForId(viewModel.rhData.mergedId)
                    if (groupedAircraftsById != null) {
                        // Setting this before the request disables Confirm through the observer
                        // above, which blocks a second submission while one is pending.
                        viewModel.manualLoading.value=true
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("ar_sign", signature)
                            jsonObject.put("ar_id", arId)
                            jsonObject.put("rh_log_id", viewModel.rhLogId)
                            jsonObject.put("flight_pk", viewModel.rhData.mergedId)
                            jsonObject.put("flight_arrival_number", groupedAircraftsById.flightNameArrival)
                            jsonObject.put("flight_departure_number", groupedAircraftsById.flightNameDeparture)
                            jsonObject.put("form_sequential_number", viewModel.serialNumberLiveData.value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        val header = viewModel.header
                        header["Version"] = "2"
                        val url = "${BASE_URL}AviLeap/rh-form-signature"
                        // The endpoint path is passed as both the tag and the "from" value that
                        // label this request.
                        viewModel.networkManager.Volley_JsonObjectRequest(url, header, jsonObject, "AviLeap/rh-form-signature", "AviLeap/rh-form-signature")

                    }
                }
            }
        }
    }

    // Supplies the TRC fragment that receives the signature and whether it is the departure one.
    interface DialogResult {
        val isDeparture: Boolean
        val fragment: Fragment?
    }

    var bundle: Bundle? = null
    /**
     * Both network callbacks are empty; closing the dialog depends on isArSignSubmitted in the
     * view model.
     */
    override fun getNetworkSuccessResponse(tag: String?, response: String?, from: String?) {

    }

    override fun getNetworkFailResponse(tag: String?, error: VolleyError?, from: String?) {
        
    }

}
