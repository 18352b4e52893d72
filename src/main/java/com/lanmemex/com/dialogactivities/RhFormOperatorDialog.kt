package com.lanmemex.com.dialogactivities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import coil3.util.getDateFromFormat

import com.lanmemex.com.App
import com.lanmemex.com.databinding.DialogManualActionBinding
import com.lanmemex.com.viewmodel_layer.RampHandleVM

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RhFormOperatorDialog : DialogFragment() {

    // The dialog's layout
    lateinit var binding: DialogManualActionBinding
    var action: String? = null
    var selectedTime: Calendar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog == null || dialog!!.window == null) {
            dismiss()
        }

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogManualActionBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All four arguments are required; a dialog shown without an arguments bundle throws here.
        val clickPosition = arguments!!.getInt("clickPosition")
        action = arguments!!.getString("action")
        val isSplitFlight = arguments!!.getBoolean("isSplitFlight")
        val tabPosition = arguments!!.getInt("tabPosition")

        // This will give us the same shared viewModel from the activity, now in our fragment
        val rampHandleVM = ViewModelProvider(activity!!)[RampHandleVM::class.java]
        val rangeEquipArray = rampHandleVM.getRangeFor(clickPosition, action, tabPosition, isSplitFlight)
        val rampMan = rampHandleVM.getSelectedRampMan(clickPosition, tabPosition, isSplitFlight)

        val scheduleName = rampMan.activityName

        // Hide all useless views
        binding.spinnerEquipSelector.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.editRemark.visibility = View.GONE
        binding.editRemarkEnd.visibility = View.GONE
        binding.textDateLabel.visibility = View.GONE
        binding.imageBtnEndDate.visibility = View.GONE
        binding.imageBtnStartDate.visibility = View.GONE
        // Never changes, so the picker button always passes true for chooseToday and the confirm
        // call always sends false.
        val isOtherSelected = false

        binding.textTitle.text = scheduleName

        // Write the form according to required action
        if (action == "end") {
            binding.editEndTime.visibility = View.VISIBLE
            binding.editEndDate.visibility = View.VISIBLE
            binding.editEndTime.visibility = View.VISIBLE
            binding.editEndDate.visibility = View.VISIBLE
            binding.textLabelEndTime.visibility = View.VISIBLE
            binding.textLabelEndDate.visibility = View.VISIBLE
            binding.editStartTime.visibility = View.GONE
            binding.editStartDate.visibility = View.GONE
            binding.editStartTime.visibility = View.GONE
            binding.editStartDate.visibility = View.GONE
            binding.textLabelStartTime.visibility = View.GONE
            binding.textLabelStartDate.visibility = View.GONE
        }

        if (rampMan.startTimeFull != null && action == "start") {
            // The stored time may use either a 'T' or a space between date and time; the 'T' form
            // is tried first.
            var date = getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", rampMan.startTimeFull)
                ?: getDateFromFormat("yyyy-MM-dd HH:mm:ss", rampMan.startTimeFull)
            var sdf= SimpleDateFormat("dd/MM/yyyy", Locale.US)
            binding.editStartDate.setText(sdf.format(date!!))
            sdf= SimpleDateFormat("HH:mm:ss", Locale.US)
            binding.editStartTime.setText(sdf.format(date))

            // editTime shows the operator name here, and its text is what confirm sends as the
            // last argument.
            binding.editTime.setText(rampMan.startOperatorName)
        }

        if (rampMan.endTimeFull != null && action == "end") {
            var date = getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", rampMan.endTimeFull)
                ?: getDateFromFormat("yyyy-MM-dd HH:mm:ss", rampMan.endTimeFull)
            var sdf= SimpleDateFormat("dd/MM/yyyy", Locale.US)
            binding.editEndDate.setText(sdf.format(date!!))
            sdf= SimpleDateFormat("HH:mm:ss", Locale.US)
            binding.editEndTime.setText(sdf.format(date))

            binding.editTime.setText(rampMan.endOperatorName)
        }

        binding.imageBtnStartTime.setOnClickListener { view1: View? ->
            setDateTime(
                binding.editTime,
                !isOtherSelected,
                rangeEquipArray
            )
        }

        // selectedTime stays null unless the picker button was used, and confirm sends it as is.
        binding.buttonConfirm.setOnClickListener { view1: View? ->
            dialog!!.dismiss()
            rampHandleVM.sendManualInputDetails(
                rampMan,
                action,
                tabPosition,
                isOtherSelected,
                selectedTime,
                binding.editRemark.text.toString(),
                binding.editRemarkEnd.text.toString(),
                binding.editTime.text.toString()
            )
        }

        binding.buttonCancel.setOnClickListener { view1: View? -> dialog!!.dismiss() }
    }

    private fun setDateTime(editTextView: EditText, chooseToday: Boolean, allowedEquips: ArrayList<String>) {
        val dateDialog = DatePickerDialog(requireContext())

        if (chooseToday) {
            val calendar = Calendar.getInstance()
            // selectedTime is set to now as soon as the picker opens, so cancelling the pickers
            // still leaves the current time to be sent.
            selectedTime = calendar
            // Stops the user from picking a date after today.
            dateDialog.datePicker.maxDate = calendar.timeInMillis
        }

        dateDialog.setOnDateSetListener { view1: DatePicker, year: Int, month: Int, day: Int ->
            val calendar1 = Calendar.getInstance()
            // Calendar.set(year, month, day); DatePicker months are zero-based like Calendar's.
            // Hour, minute and second stay at the current time until the time picker sets them.
            calendar1[year, month] = day
            selectedTime = calendar1

            val timeDialog = TimePickerDialog(
                requireContext(),
                { view2: TimePicker, hour: Int, minute: Int ->
                    selectedTime!![Calendar.HOUR_OF_DAY] = hour
                    selectedTime!![Calendar.MINUTE] = minute

                    editTextView.setText(
                        App.simpleDateFormat2.format(
                            calendar1.time
                        )
                    )
                    Log.d("echaddas", App.simpleDateFormat4.format(calendar1.time))
                },
                calendar1[Calendar.HOUR_OF_DAY],
                calendar1[Calendar.MINUTE],
                false
            )
            timeDialog.show()
        }
        dateDialog.show()
    }
}
