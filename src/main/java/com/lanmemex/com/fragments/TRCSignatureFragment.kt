package com.lanmemex.com.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.lanmemex.com.databinding.FragmentSignatureBinding
import com.lanmemex.com.dialogactivities.SignatureDialog
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.request.SignatureRequest
import com.lanmemex.com.modelLayer.request.TRCSubmitRequest
import com.lanmemex.com.modelLayer.response_models.ARRIVALS
import com.lanmemex.com.modelLayer.response_models.CHECKLISTS
import com.lanmemex.com.modelLayer.response_models.DEPARTURES
import com.lanmemex.com.modelLayer.response_models.SIGNATURE
import com.lanmemex.com.modelLayer.response_models.SLA
import com.lanmemex.com.modelLayer.response_models.TAT
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel

/**
 * Last tab of the TRC report: the names and ids of who signs, the arrival signature and (for a
 * split TRC) the departure signature, taken in SignatureDialog. Save posts the signature section;
 * Submit posts the whole report, built from the other tabs' edits of this session (temp*
 * arguments, falling back to the loaded sections).
 */
class TRCSignatureFragment : Fragment() {

    /** The host of this tab; it is told when the whole report has been submitted. */
    interface TRCSignatureFragmentCallbacks {
        /** By default the report screen closes. */
        fun onTRCSubmitted() {
            (this as? android.app.Activity)?.finish()
        }
    }

    var binding: FragmentSignatureBinding? = null
    /** Base64 JPEG of the arrival signature, set by SignatureDialog or loaded. */
    var signature: String? = null
    /** Base64 JPEG of the departure signature. */
    var signatureDeparture: String? = null
    /** A split TRC is signed twice: arrival first, then departure. */
    var isTRCSplit = false
    var isCompleted = false
    private var flightPk = -1
    private val viewModel: TRCReportViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FragmentSignatureBinding.inflate(inflater, container, false)
            flightPk = arguments?.getInt("flightPk", -1) ?: -1
            isCompleted = arguments?.getBoolean("isCompleted") ?: false
            isTRCSplit = arguments?.getBoolean("isTrcSplit") ?: false
            val b = binding!!
            b.cvDepartSign.visibility = if (isTRCSplit) View.VISIBLE else View.GONE
            // A split TRC is submitted after its departure signature, which waits for the arrival
            // one (SignatureDialog enables each button in turn).
            if (isTRCSplit) {
                setEnabled(b.btnSubmit, false)
                setEnabled(b.btnDepartSign, false)
            }
            b.btnSign.setOnClickListener { openSignature(false) }
            b.btnDepartSign.setOnClickListener { openSignature(true) }
            b.btnClear.setOnClickListener {
                signature = null
                b.ivFullImage.setImageDrawable(null)
            }
            b.btnDepartClear.setOnClickListener {
                signatureDeparture = null
                b.ivDepartFullImage.setImageDrawable(null)
            }
            b.btnSave.setOnClickListener { save() }
            b.btnSubmit.setOnClickListener { submit() }
            arguments?.getParcelable<SIGNATURE>("signature")?.let { setDataToUi(it, isCompleted) }
            if (isCompleted) setEditable(false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultPostArrivalResponse.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                if (it.status != Status.LOADING) {
                    Toast.makeText(context, it.message ?: "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.resultPostAllResponse.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                if (it.status == Status.LOADING) return@let
                Toast.makeText(context, it.message ?: "Something went wrong!", Toast.LENGTH_SHORT).show()
                if (it.status == Status.SUCCESS) (activity as? TRCSignatureFragmentCallbacks)?.onTRCSubmitted()
            }
        }
    }

    /** Fills the form from the loaded signature section; a completed report is read-only. */
    fun setDataToUi(data: SIGNATURE, isCompleted: Boolean) {
        this.isCompleted = isCompleted
        val b = binding ?: return
        data.EMPLOYEEID?.let { b.tvEmployeeId.setText(it) }
        data.TRCNAME?.let { b.tvNameTRC.setText(it) }
        data.RAMPSUPERVISOR?.let { b.tvRamSupervisor.setText(it) }
        data.BOARDINGGATESTAFF?.let { b.tvGateStuff.setText(it) }
        data.SPECIFICTAT?.let { b.tvTAT.text = it }
        data.ACTUALTAT?.let { b.tvActualTAT.text = it }
        data.DEPEMPLOYEEID?.let { b.tvDepartEmployeeId.setText(it) }
        data.DEPTRCNAME?.let { b.tvDepartNameTRC.setText(it) }
        data.DEPRAMPSUPERVISOR?.let { b.tvDepartRamSupervisor.setText(it) }
        data.SIGN?.takeIf { it.isNotEmpty() }?.let {
            signature = it
            loadImage(it)
            b.btnDepartSign.isEnabled = true
        }
        data.DEPSIGN?.takeIf { it.isNotEmpty() }?.let {
            signatureDeparture = it
            loadDepartureImage(it)
            b.btnSubmit.isEnabled = true
        }
        setEditable(!isCompleted)
    }

    /** Shows the arrival signature: a Base64 image, or an image address. */
    fun loadImage(signature: String) = show(signature, binding!!.ivFullImage)

    /** Shows the departure signature: a Base64 image, or an image address. */
    fun loadDepartureImage(signature: String) = show(signature, binding!!.ivDepartFullImage)

    private fun show(image: String, view: ImageView) {
        if (image.startsWith("http")) {
            Glide.with(this).load(image).into(view)
        } else {
            val bytes = Base64.decode(image, Base64.DEFAULT)
            view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }

    private fun openSignature(isDeparture: Boolean) {
        val dialog = SignatureDialog()
        // "from" tells the dialog that no AR ID is asked for.
        dialog.arguments = Bundle().apply { putString("type", "TRC"); putString("from", "TRC") }
        val host = this
        dialog.mDialogResult = object : SignatureDialog.DialogResult {
            override val isDeparture: Boolean = isDeparture
            override val fragment: Fragment = host
        }
        dialog.show(childFragmentManager, "TRCSignature")
    }

    /** The signature section as on screen now. */
    private fun currentSignature(): SIGNATURE {
        val b = binding!!
        val loaded = arguments?.getParcelable<SIGNATURE>("signature") ?: SIGNATURE()
        return loaded.copy(
            EMPLOYEEID = b.tvEmployeeId.text.toString(),
            TRCNAME = b.tvNameTRC.text.toString(),
            RAMPSUPERVISOR = b.tvRamSupervisor.text.toString(),
            BOARDINGGATESTAFF = b.tvGateStuff.text.toString(),
            DEPEMPLOYEEID = b.tvDepartEmployeeId.text.toString(),
            DEPTRCNAME = b.tvDepartNameTRC.text.toString(),
            DEPRAMPSUPERVISOR = b.tvDepartRamSupervisor.text.toString(),
            SIGN = signature,
            DEPSIGN = signatureDeparture
        )
    }

    private fun save() {
        viewModel.postSignatureData(SignatureRequest(dataType = "SIGNATURE", flightPk = flightPk, signature = currentSignature()))
    }

    private fun submit() {
        val args = arguments
        val request = TRCSubmitRequest(
            dataType = "ALL",
            flightPk = flightPk,
            DEPARTURES = args?.getParcelable<DEPARTURES>("tempDeparture"),
            TAT = args?.getParcelable<TAT>("tempTAT"),
            SLA = args?.getParcelable<SLA>("tempSLA"),
            CHECKLISTS = args?.getParcelable<CHECKLISTS>("tempChecklist"),
            SIGNATURE = currentSignature(),
            ARRIVALS = args?.getParcelable<ARRIVALS>("tempArrival")
        )
        viewModel.postAllData(request)
    }

    private fun setEditable(editable: Boolean) {
        val b = binding ?: return
        listOf(
            b.tvEmployeeId, b.tvNameTRC, b.tvRamSupervisor, b.tvGateStuff,
            b.tvDepartEmployeeId, b.tvDepartNameTRC, b.tvDepartRamSupervisor
        ).forEach { it.isEnabled = editable }
        listOf(b.btnSign, b.btnClear, b.btnDepartClear, b.btnSave).forEach { it.isEnabled = editable }
        if (!editable) {
            setEnabled(b.btnDepartSign, false)
            setEnabled(b.btnSubmit, false)
        }
    }

    /** A disabled button is greyed; SignatureDialog gives an enabled one the picker colours. */
    private fun setEnabled(button: com.google.android.material.button.MaterialButton, enabled: Boolean) {
        button.isEnabled = enabled
        if (!enabled) button.setBackgroundColor(Colors.LIGHT_GREY_2)
    }
}
