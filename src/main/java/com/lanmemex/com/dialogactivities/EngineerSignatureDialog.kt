/*
 * Collects an engineer's ID, name and hand-drawn signature in a full-width dialog and posts them,
 * with the selected activity ids from the fragment arguments, as one JSON request. onCreateView
 * resolves every required child view and wraps them in a TooltipPopup binding, which onViewCreated
 * then reads to wire the clear, cancel and confirm handlers. The view model is shared with the
 * host activity: it supplies rhLogId, headers and the network manager. Its manualLoading and
 * isEngSignSubmitted LiveData drive the spinner, the button state and the final dismiss.
 */
package com.lanmemex.com.dialogactivities

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import coil3.decode.BASE_URL
import coil3.decode.log
import androidx.viewbinding.ViewBindings

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.helperClasses.TooltipPopup
import com.lanmemex.com.viewmodel_layer.RampHandleVM
import com.github.gcacace.signaturepad.views.SignaturePad

import java.io.ByteArrayOutputStream

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements I_NetworkResponse, but both callbacks are empty, so any outcome this dialog reacts to
 * comes only through the view model's LiveData.
 */
class EngineerSignatureDialog : DialogFragment(), I_NetworkResponse {

    /**
     * Assigned in onCreateView; onViewCreated and every click handler read it, so it must not be
     * touched before the view exists.
     */
    lateinit var binding: TooltipPopup
    /**
     * Set in onViewCreated from the host activity's ViewModelProvider, so other fragments of that
     * activity see the same rhLogId, headers and loading state.
     */
    lateinit var viewModel: RampHandleVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        val root: View =
            this.getLayoutInflater().inflate(R.layout.eng_signature_dialog, container, false)
        // id of the view currently looked up, reported if it is missing
        var viewId = R.id.button_cancel
        // Each required child is looked up in turn, and viewId moves forward before each lookup,
        // so the first null falls through to the throw below naming that exact view. For example,
        // if button_clear is absent, viewId already equals R.id.button_clear when the message is
        // built.
        val buttonCancel: Button? = ViewBindings.findChildViewById(root, R.id.button_cancel)
        if (buttonCancel != null) {
            viewId = R.id.button_clear
            val buttonClear: Button? = ViewBindings.findChildViewById(root, R.id.button_clear)
            if (buttonClear != null) {
                viewId = R.id.button_confirm
                val buttonConfirm: Button? = ViewBindings.findChildViewById(root, R.id.button_confirm)
                if (buttonConfirm != null) {
                    viewId = R.id.employeeDetails
                    val employeeDetails: ConstraintLayout? =
                        ViewBindings.findChildViewById(root, R.id.employeeDetails)
                    if (employeeDetails != null) {
                        viewId = R.id.eng_signature_pad
                        val engSignaturePad: SignaturePad? =
                            ViewBindings.findChildViewById(root, R.id.eng_signature_pad)
                        if (engSignaturePad != null) {
                            viewId = R.id.id_emp
                            val idEmp: EditText? = ViewBindings.findChildViewById(root, R.id.id_emp)
                            if (idEmp != null) {
                                viewId = R.id.label_id
                                val labelId: TextView? = ViewBindings.findChildViewById(root, R.id.label_id)
                                if (labelId != null) {
                                    viewId = R.id.label_name
                                    val labelName: TextView? = ViewBindings.findChildViewById(root, R.id.label_name)
                                    if (labelName != null) {
                                        viewId = R.id.name_emp
                                        val nameEmp: EditText? = ViewBindings.findChildViewById(root, R.id.name_emp)
                                        if (nameEmp != null) {
                                            viewId = R.id.progress_sign
                                            val progressSign: ProgressBar? =
                                                ViewBindings.findChildViewById(root, R.id.progress_sign)
                                            if (progressSign != null) {
                                                viewId = R.id.title
                                                val title: TextView? = ViewBindings.findChildViewById(root, R.id.title)
                                                if (title != null) {
                                                    // The labels, employeeDetails and the progress bar
                                                    // are checked but not passed in; the progress bar is
                                                    // later found again by id. The casts in
                                                    // onViewCreated depend on how TooltipPopup stores
                                                    // these positional arguments.
                                                    binding = TooltipPopup(
                                                        root as ConstraintLayout,
                                                        buttonCancel,
                                                        buttonClear,
                                                        buttonConfirm,
                                                        engSignaturePad,
                                                        idEmp,
                                                        nameEmp,
                                                        6
                                                    )
                                                    getArguments()
                                                    // The fragment's root view is taken from the
                                                    // binding's mContext field, cast back to
                                                    // ConstraintLayout.
                                                    return binding.mContext as ConstraintLayout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns viewId into its full
        // resource name for the message.
        val missingId =
            "Missing required view with ID: " + root.getResources().getResourceName(viewId)
        throw NullPointerException(missingId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, and without an attached activity the dialog is
        // dismissed instead.
        if (getActivity() != null) {
            val activity: FragmentActivity = requireActivity()
            viewModel = ViewModelProvider(activity).get(RampHandleVM::class.java)
        }
        else {
            dismiss()
        }
        val dialog: Dialog? = this.getDialog()
        if (dialog != null && dialog.getWindow() != null) {
            try {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen
                // width and fits its content height; ColorDrawable(0) is fully transparent, so
                // only the layout's own background shows. Failures here are only logged.
                dialog.getWindow()
                    ?.setLayout(-1, -2)
                dialog.getWindow()
                    ?.setBackgroundDrawable(ColorDrawable(0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // True disables the button and shows the spinner; false or null re-enables it and hides
        // the spinner, so the button cannot be tapped while loading is true.
        viewModel.manualLoading
            .observe(getViewLifecycleOwner(), Observer { bool: Boolean? ->
                (binding.mLayoutParams as Button).isEnabled = bool != true
                view.findViewById<ProgressBar>(R.id.progress_sign).visibility =
                    if (bool == true) View.VISIBLE else View.GONE
            })
        // Only true dismisses; false or null leaves the dialog open.
        viewModel.isEngSignSubmitted.observe(getViewLifecycleOwner(), Observer { submitted: Boolean? ->
            if (submitted == true) {
                dismiss()
            }
        })
        (binding.mMessageView as Button).setOnClickListener(View.OnClickListener {
            // The pad's clear() is clearView() plus the edit-state reset
            (binding.mTmpDisplayFrame as SignaturePad).clear()
        })

        (binding.mContentView as Button).setOnClickListener(View.OnClickListener {
            // Dismisses through getDialog(); any exception is logged rather than thrown.
            try {
                val dialog = getDialog()
                if (dialog != null) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        (binding.mLayoutParams as Button).setOnClickListener {
            // Checks run in a fixed order, signature first and then ID and name; each failure
            // shows a toast and returns before any encoding or network work.
            var name = ""
            var id = ""

            if ((binding.mTmpDisplayFrame as SignaturePad).isEmpty) {
                Toast.makeText(context, "Please sign to proceed...", Toast.LENGTH_SHORT).show()
                return@setOnClickListener

            }

            id = (binding.mTmpAnchorPos as EditText).text.toString()
            // ID is read directly, while name is read only when its text is non-null; a null name
            // stays empty and fails the check below.
            if ((binding.mTmpAppPos as EditText).text != null) {
                name = (binding.mTmpAppPos as EditText).text.toString()
            }

            if (id.isEmpty() || name.isEmpty()) {
                Toast.makeText(context, "Please enter  Name and ID", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The signature bitmap is compressed to JPEG at quality 50 and then Base64-encoded
            // with DEFAULT flags, which wraps the output in lines; that string becomes eng_sign.
            val bmp = (binding.mTmpDisplayFrame as SignaturePad).signatureBitmap
            val out = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, out)
            val pic = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
            // The selected activity ids are read from the fragment arguments under
            // "selectedActivities".
            val idList = arguments!!.getStringArrayList("selectedActivities")

            // When rhLogId is 0 the tap does nothing further: loading is not set and no request is
            // built.
            if (viewModel.rhLogId != 0) {
                viewModel.manualLoading.value = true
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("eng_sign", pic)
                    jsonObject.put("eng_id", id)
                    jsonObject.put("eng_name", name)
                    val data = JSONArray(idList)
                    // eng_remarks is added only for a non-empty list, so an empty selection omits
                    // the key entirely.
                    if (idList!!.isNotEmpty()) {
                        jsonObject.put("eng_remarks", data)
                    }
                    jsonObject.put("rh_log_id", viewModel.rhLogId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Version is added as "2" to the headers returned by getHeader before sending.
                val headers = viewModel.getHeader()
                headers["Version"] = "2"
                val url = BASE_URL + "AviLeap/rh-form-signature"
                // The path and the two tag strings go to the network manager along with the body;
                // no code in this class reads the reply.
                viewModel.networkManager.Volley_JsonObjectRequest(
                    url,
                    headers,
                    jsonObject,
                    "AviLeap/rh-form-signature",
                    "AviLeap/rh-form-signatureADS"
                )
                // Logs the full request body, including the Base64 signature.
                log(jsonObject.toString())
            }
        }
    }

    /**
     * Both network callbacks are left empty, and the dialog closes only when isEngSignSubmitted
     * turns true.
     */
    override fun getNetworkFailResponse(tag: String?, error: VolleyError?, message: String?) {
    }

    override fun getNetworkSuccessResponse(tag: String?, message: String?, data: String?) {
    }
}
