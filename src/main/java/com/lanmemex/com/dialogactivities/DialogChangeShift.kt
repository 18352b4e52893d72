/*
 * Shows a dialog for moving one employee to a different shift. It reads the employee, department,
 * date and current-shift details from the fragment arguments and lists the available shift names,
 * sorted, in a dropdown. On confirm it builds a ShiftChangeEntity and passes it to the host
 * ShiftRosterActivity's roasterVM.saveShiftChange. The arguments must be set before onViewCreated
 * runs, and the host is looked up on each use rather than stored.
 */
package com.lanmemex.com.dialogactivities

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.activities.ShiftRosterActivity
import com.lanmemex.com.activities.ShiftRosterDismissListener
import com.lanmemex.com.databinding.DialogShiftChangeBinding
import com.lanmemex.com.helperClasses.changeTheme
import com.lanmemex.com.modelLayer.ShiftChangeEntity

class DialogChangeShift : DialogFragment(){
    // The host screen, so a dialog that Android re-creates (rotation, restore) finds it too.
    val onShiftChangeListener get() = requireActivity() as ShiftRosterActivity
    private var prevShift: String? = null
    private var empId: Int? = null
    private var depId: Int? = null
    private var date: String? = null
    private var shifts: ArrayList<String> = arrayListOf()
    private var shiftId: Int? = null
    private var selectedShift: String? = null
    private lateinit var binding: DialogShiftChangeBinding
    private var empName: String? = null
    /**
     * Back press and touching outside both cancel the dialog, and cancelling still ends in
     * onDismiss, so the roster listener runs on every exit path.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        changeTheme(requireContext(), true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogShiftChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** When the dialog closes, the roster is refreshed so that changes show in the list. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ShiftRosterDismissListener(onShiftChangeListener).onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prevShift = arguments?.getString("shift_prev")
        // Bundle.getInt returns 0 for a missing key, so these ids are null only when no arguments
        // bundle exists at all.
        shiftId = arguments?.getInt("shift_id")
        date = arguments?.getString("date")
        empId = arguments?.getInt("emp_id")
        depId = arguments?.getInt("dep_id")
        empName = arguments?.getString("emp_name")
        shifts = arguments?.getStringArrayList("shifts") ?: arrayListOf()
        // Natural string order, so ["Night", "Day"] becomes ["Day", "Night"]. The adapter wraps
        // this same list, so click positions index the sorted order.
        shifts.sort()
        binding.shiftChangeTitle.text = "Shift Change- $empId"
        binding.empName.text = empName ?: ""
        binding.prevShift.text = prevShift ?: ""
        // With no shifts, no adapter is set and selectedShift stays null, so confirm can only show
        // the toast.
        if (shifts.size > 0) {
            val spinnerAdapter =
                ArrayAdapter(requireContext(), com.lanmemex.com.R.layout.dropdown_item, shifts)
            binding.selectShiftSpinner.setAdapter(spinnerAdapter)
            // selectedShift changes only when a list item is picked, and the last pick wins.
            binding.selectShiftSpinner.setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                selectedShift = shifts[position]
            }
        }

        binding.buttonCancel.setOnClickListener { this.dismiss() }
        binding.buttonConfirm.setOnClickListener {
            if (selectedShift == null) {
                Toast.makeText(requireContext(), "Please Select new Shift", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // A blank reason is sent as null rather than an empty string. The Editable is
                // turned into a String when the entity is built.
                val reason = if (binding.editReason.text.isNullOrEmpty()) {
                    null
                } else {
                    binding.editReason.text
                }
                val shiftChangeEntity = ShiftChangeEntity(
                    current_shift = prevShift,
                    department_id = depId,
                    employee_id = empId,
                    reason = reason?.toString(),
                    shift_date = date,
                    shift_id = shiftId,
                    shift_title = selectedShift,
                )
                // The save is requested before dismissing, so the dismiss listener fires after the
                // change has been handed to the view model.
                onShiftChangeListener.roasterVM.saveShiftChange(shiftChangeEntity)
                this.dismiss()
            }
        }
    }
}
