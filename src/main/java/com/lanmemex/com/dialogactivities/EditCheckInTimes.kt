package com.lanmemex.com.dialogactivities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.DialogFragment

import coil3.util.parseDate
import coil3.util.parseDateFormat

import com.lanmemex.com.R
import com.lanmemex.com.activities.ShiftRosterActivity
import com.lanmemex.com.databinding.DialogEnterCheckinBinding
import com.lanmemex.com.helperClasses.TimePickerFragment
import com.lanmemex.com.modelLayer.EditCheckInEntity

import com.lanmemex.com.util.toString
import com.lanmemex.com.helperClasses.changeTheme

import java.util.Date

/**
 * Dialog for editing one roster entry's actual check-in and check-out times; Confirm saves them
 * through the host activity's roasterVM.
 */
class EditCheckInTimes : DialogFragment(),
    TimePickerFragment.TimePickerFragmentListener {
    // The host screen, so a dialog that Android re-creates (rotation, restore) finds it too.
    private val listener get() = requireActivity() as ShiftRosterActivity

    private lateinit var binding: DialogEnterCheckinBinding

    private var shiftStart: String? = null
    private var shiftEnd: String? = null
    private var id: Int? = null
    private var  currentTextView : EditText ?= null

    // Shows the clear buttons only when the matching field has text
    private fun checkTexts() {
        if (binding.checkInDate.text.isBlank()) {
            binding.clearCheckIn.visibility = View.GONE
        } else {
            binding.clearCheckIn.visibility = View.VISIBLE
        }
        if (binding.checkOutDate.text.isBlank()) {
            binding.clearCheckOut.visibility = View.GONE
        } else {
            binding.clearCheckOut.visibility = View.VISIBLE

        }
    }

    // Map to store selected dates
    private val mapOfDates = HashMap<EditText?, String?>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        changeTheme(requireContext(), true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_enter_checkin, container, false)
        binding = DialogEnterCheckinBinding.bind(view)
        return view
    }

    // Handles the date and time selection from TimePickerFragment
    override fun onSelectDateAndTime(hour: Int, minute: Int, time: Date) {
        // Pads single digits, so hour 7 and minute 5 become "07:05" in both the shown and the
        // stored text.
        val minutes = if (minute.toString().length == 1) "0$minute" else minute
        val hours = if (hour.toString().length == 1) "0$hour" else hour
        val date = toString("dd/MM/yyyy", time)
        currentTextView?.setText("$date $hours:$minutes")
        val date1 = toString("yyyy-MM-dd", time)
        // Only a picker opened by a field click calls back here, and that click sets
        // currentTextView first.
        mapOfDates[currentTextView!!] = "$date1 $hours:$minutes:00"
        checkTexts()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shiftStart = arguments?.getString("start").parseDate()
        shiftEnd = arguments?.getString("end").parseDate()
        // Stays null when no arguments were passed.
        id = arguments?.getInt("id")

        binding.checkInDate.setText(shiftStart ?: "")
        binding.checkOutDate.setText(shiftEnd ?: "")
        checkTexts()
        // Seeds the map from the arguments so Confirm without edits resends the original times.
        mapOfDates[binding.checkInDate] = arguments?.getString("start").parseDateFormat()
        mapOfDates[binding.checkOutDate] = arguments?.getString("end").parseDateFormat()


        // Handle check-in date click
        binding.checkInDate.setOnClickListener {
            currentTextView=binding.checkInDate
            openTimePicker("CheckIn")
        }

        // Handle check-out date click
        binding.checkOutDate.setOnClickListener {
            currentTextView=binding.checkOutDate
            val startDateString = mapOfDates[binding.checkInDate ]
            openTimePicker("CheckOut")
        }

        // Handle cancel button click to dismiss the dialog
        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        // Handle confirm button click to update the ViewModel and dismiss the dialog
        binding.buttonConfirm.setOnClickListener {
            // A cleared field sends null for that time.
            listener.roasterVM.saveTimings(
                listOf(
                    EditCheckInEntity(
                        id = id,
                        check_in = mapOfDates[binding.checkInDate],
                        check_out = mapOfDates[binding.checkOutDate]
                    )
                )
            )
            dismiss()
        }

        binding.clearCheckIn.setOnClickListener {
           // Nulls the stored value too; only blanking the text would still save the old time.
           mapOfDates[binding.checkInDate] = null
            binding.checkInDate.setText("")
            checkTexts()
        }
        binding.clearCheckOut.setOnClickListener {
            mapOfDates[binding.checkOutDate] = null
            binding.checkOutDate.setText("")
            checkTexts()
        }
    }

    // Opens TimePickerFragment for selecting check-in or check-out date and time
    private fun openTimePicker(currentTextView: String) {
        // Create a new TimePickerFragment instance
        val timePickerFragment = TimePickerFragment()

        // Set the callback listener to handle the selected date and time
        timePickerFragment.callbacks = this

        // Prepare arguments for the TimePickerFragment
        val bundle = Bundle()
        // Both fields pass the current check-in value, or null once it is cleared.
        val startDateString = mapOfDates[binding.checkInDate]

        bundle.putString(
            "checkIn",
            startDateString// Pass the check-in date if available
        )
        // "CheckIn" or "CheckOut" tells the picker which field it is filling.
        bundle.putString("currentTextview", currentTextView.toString())
        timePickerFragment.arguments = bundle

        // Show the TimePickerFragment using the child fragment manager
        timePickerFragment.show(
            childFragmentManager,
            "BLE_TAG"
        )
    }

    override fun getTheme() = R.style.Dialog_No_Border
}
