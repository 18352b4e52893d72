package com.lanmemex.com.dialogactivities

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatActivityClickListener
import com.lanmemex.com.airaisa.adapter.RemarksAdapter
import com.lanmemex.com.airaisa.entity.RemarksEntity
import com.lanmemex.com.databinding.RemarksPopupBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.viewmodel_layer.AttachmentVm

/**
 * The remarks of a flight (type null) or of a smart alert (type "smartAlerts"/"comment"), opened
 * from the note icon of AttachmentsDialog. It lists the remarks and lets the user add one: Save
 * runs ChatActivityClickListener kind 24, which posts the flight's whole remark list to
 * {P}/flight-remarks or the alert remark to {P}/smart_alert_remarks through viewModel, and the
 * view model answers with onRemarkSuccess/onRemarkFailure.
 */
class RemarksDialog() : DialogFragment() {
    // The remarks are kept in the arguments, so a dialog that Android re-creates (rotation,
    // restore) has them too.
    constructor(remarksList: ArrayList<RemarksEntity>) : this() { arguments = bundleOf("remarksList" to remarksList) }

    @Suppress("UNCHECKED_CAST")
    val remarksList get() = requireArguments().getSerializable("remarksList") as ArrayList<RemarksEntity>

    /**
     * The attachments dialog that opened this one in its child fragment manager; it reloads its
     * lists after a save. The flight or alert and the view model are read from it.
     */
    val attachmentsDialog get() = requireParentFragment() as AttachmentsDialog
    val flightPk get() = attachmentsDialog.flightPk
    val flightArr get() = attachmentsDialog.flightArr
    val flightDep get() = attachmentsDialog.flightDep
    val viewModel: AttachmentVm get() = attachmentsDialog.viewModel
    val historyId get() = attachmentsDialog.historyId
    val alertId get() = attachmentsDialog.alertId
    val type get() = attachmentsDialog.type
    val state get() = attachmentsDialog.state
    val flightType get() = attachmentsDialog.flightType

    /** Set in onCreateView, cleared in onDestroyView. */
    var binding: RemarksPopupBinding? = null

    val temporaryData: TemporaryData = TemporaryData.getInstance()

    override fun getTheme(): Int = R.style.Dialog_No_Border

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RemarksPopupBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.progress.visibility = View.GONE
        binding.closeButton.setOnClickListener(RemarksDialogDismissListener(this, 0))
        binding.cancel.setOnClickListener(RemarksDialogDismissListener(this, 1))
        binding.addRemarks.setOnClickListener {
            binding.remarksEditText.text.clear()
            showEditor(true)
        }
        binding.save.setOnClickListener(ChatActivityClickListener(24, binding, this))
        showList()
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The list of remarks with the add button; with no remark yet, the editor opens instead. */
    private fun showList() {
        val binding = binding ?: return
        binding.recyclerView.adapter = RemarksAdapter(remarksList)
        showEditor(remarksList.isEmpty())
    }

    /** true shows the editor with save and cancel, false the list with the add button. */
    private fun showEditor(editing: Boolean) {
        val binding = binding ?: return
        binding.remarksEditText.visibility = if (editing) View.VISIBLE else View.GONE
        binding.save.visibility = if (editing) View.VISIBLE else View.GONE
        binding.cancel.visibility = if (editing) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (editing) View.GONE else View.VISIBLE
        binding.addRemarks.visibility = if (editing) View.GONE else View.VISIBLE
    }

    /** The remark was saved: the attachments dialog reloads its remarks and this one closes. */
    fun onRemarkSuccess() {
        binding?.progress?.visibility = View.GONE
        if (type == null) {
            viewModel.getImageList(flightType, flightPk)
        } else {
            viewModel.getAlertImages(alertId, historyId)
        }
        dismiss()
    }

    /** The save failed: the editor stays open with the typed text. */
    fun onRemarkFailure() {
        binding?.progress?.visibility = View.GONE
        context?.let { Toast.makeText(it, "Unable to save the remarks", Toast.LENGTH_SHORT).show() }
    }
}
