/*
 * Shows a dropdown of absence reasons and records the one the user confirms. The reason list and
 * the target id come from the fragment arguments "reasons" and "id" and are read in onViewCreated.
 * A click on an item stores that reason in selectedReason. Confirm turns the stored reason into a
 * MarkAbsentEntity and passes it to the host ShiftRosterActivity's view model, then closes the
 * dialog. Cancel, a tap outside or the back button close it without saving.
 */
package com.lanmemex.com.dialogactivities

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.activities.ShiftRosterActivity
import com.lanmemex.com.databinding.DialogMarkAbsentBinding
import com.lanmemex.com.modelLayer.MarkAbsentEntity

import com.lanmemex.com.helperClasses.changeTheme

class MarkAbsentDialog : DialogFragment() {
    // The host screen, so a dialog that Android re-creates (rotation, restore) finds it too.
    private val listener get() = requireActivity() as ShiftRosterActivity

    private lateinit var binding: DialogMarkAbsentBinding
    /**
     * Stays null until the user clicks an item in the dropdown.
     */
    private var selectedReason: String? = null;
    private var id: Int? = null;
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)  // Allow closing when touched outside
        dialog.setCancelable(true)  // Allow closing on back button press
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        changeTheme(requireContext(), true)
        val view = inflater.inflate(R.layout.dialog_mark_absent, container, false)
        binding = DialogMarkAbsentBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a "reasons" argument the list is empty, so the dropdown shows no items.
        val reasons = arguments?.getStringArrayList("reasons")?.toMutableList() ?: mutableListOf()
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.dropdown_item, reasons)
        binding.spinnerReasons.setAdapter(adapter)
        // Bundle.getInt gives 0 when the key is missing, so id is null only when there are no
        // arguments at all.
        id = arguments?.getInt("id");
        binding.buttonCancel. setOnClickListener {
            dismiss()
        }
        // Open the reason list on any touch, without consuming the event
        binding.spinnerReasons.setOnTouchListener { _, _ ->
            binding.spinnerReasons.showDropDown()
            false
        }

        // The position indexes the same list the adapter was built from.
        binding.spinnerReasons.setOnItemClickListener { _, _, position, _ ->
            selectedReason = reasons[position]
        }
        binding.buttonConfirm.setOnClickListener {
            // Picking the placeholder entry shows a toast and keeps the dialog open, so the user
            // can choose again.
            if (selectedReason == "Select Reason") {
                Toast.makeText(requireContext(), "Please select a valid reason.", Toast.LENGTH_SHORT).show()
            } else {
                // If no item was clicked, selectedReason is null, so nothing is saved but the
                // dialog still closes.
                selectedReason?.let {
                    val req = MarkAbsentEntity(
                        comments = it,
                        id = id,
                        reported = false
                    )
                    // The absence is saved through the host activity's view model: the reason as
                    // comments, reported false.
                    listener.roasterVM.saveAbsence(req)
                }
                dismiss()
            }
        }
    }

    /**
     * The dialog window uses this style instead of the default dialog theme.
     */
    override fun getTheme() = R.style.Dialog_No_Border

}
