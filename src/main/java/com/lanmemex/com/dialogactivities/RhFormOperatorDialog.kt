/*
 * A dialog lets an operator record the start or end time and the operator name of one
 * ramp-handling row. onViewCreated reads the row's position, action, tab and split flag from the
 * arguments and fetches that row and a range from the activity-scoped RampHandleVM. It then shows
 * only the fields for the action and prefills them from the row's full timestamp. The picker
 * button chains a date picker into a time picker and writes the result into the text fields and
 * selectedTime. Confirm turns selectedTime, or the typed fields when it is still null, into a
 * Calendar and passes it with both operator names to the parent RampManual fragment.
 */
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
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import coil3.util.getDateFromFormat

import com.lanmemex.com.App
import com.lanmemex.com.customObjects.RhManual
import com.lanmemex.com.databinding.DialogManualActionBinding
import com.lanmemex.com.fragments.RampManual
import com.lanmemex.com.viewmodel_layer.RampHandleVM

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RhFormOperatorDialog : DialogFragment() {

    // The dialog's layout
    lateinit var binding: DialogManualActionBinding
    /**
     * Holds "start" or "end" from the arguments. Any value other than "end" leaves the start
     * fields showing, while prefill and confirm test each value exactly.
     */
    var action: String? = null
    /**
     * Stays null until the picker button is pressed or confirm rebuilds it. The date and time
     * callbacks and confirmOperatorInput all read and write this same Calendar.
     */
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

        // These keys must be set by whoever shows the dialog; a missing int reads as 0 and a
        // missing boolean as false.
        val clickPosition = arguments!!.getInt("clickPosition")
        action = arguments!!.getString("action")
        val isSplitFlight = arguments!!.getBoolean("isSplitFlight")
        val tabPosition = arguments!!.getInt("tabPosition")

        // This will give us the same shared viewModel from the activity, now in our fragment
        val rampHandleVM = ViewModelProvider(activity!!)[RampHandleVM::class.java]
        // rangeEquipArray is only handed on to setDateTime as allowedEquips.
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
        // Never changes, so the picker button always passes true for chooseToday.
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

        // The stored timestamp is tried first with a T separator and then with a space, so either
        // form fills the date field as dd/MM/yyyy and the time field as HH:mm:ss. The operator
        // name goes into editTime.
        if (rampMan.startTimeFull != null && action == "start") {
            var date = getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", rampMan.startTimeFull)
                ?: getDateFromFormat("yyyy-MM-dd HH:mm:ss", rampMan.startTimeFull)
            var sdf= SimpleDateFormat("dd/MM/yyyy", Locale.US)
            binding.editStartDate.setText(sdf.format(date!!))
            sdf= SimpleDateFormat("HH:mm:ss", Locale.US)
            binding.editStartTime.setText(sdf.format(date))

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

        // The end action sends the end time field, otherwise the start field. setDateTime then
        // picks the matching date field by comparing against editEndTime.
        binding.imageBtnStartTime.setOnClickListener { view1: View? ->
            setDateTime(
                if (action == "end") binding.editEndTime else binding.editStartTime,
                !isOtherSelected,
                rangeEquipArray
            )
        }

        binding.buttonConfirm.setOnClickListener { confirmOperatorInput(rampMan) }

        binding.buttonCancel.setOnClickListener { view1: View? -> dialog!!.dismiss() }
    }

    private fun setDateTime(editTextView: EditText, chooseToday: Boolean, allowedEquips: Any?) {
        val dateDialog = DatePickerDialog(requireContext())

        // With chooseToday true, selectedTime is set to now before any pick. Confirming after
        // cancelling the pickers therefore sends the current time instead of the text fields.
        // maxDate blocks dates after today.
        if (chooseToday) {
            val calendar = Calendar.getInstance()
            selectedTime = calendar
            dateDialog.datePicker.maxDate = calendar.timeInMillis
        }

        dateDialog.setOnDateSetListener { view1: DatePicker, year: Int, month: Int, day: Int ->
            val calendar1 = Calendar.getInstance()
            // Calendar.set(year, month, day) keeps calendar1's current hour, minute and second, so
            // the time dialog opens at the current hour and minute. The month is zero-based, as
            // DatePicker delivers it.
            calendar1[year, month] = day
            selectedTime = calendar1

            // The final false shows a 12-hour clock, but the listener still receives the hour as 0
            // to 23.
            val timeDialog = TimePickerDialog(
                requireContext(),
                { view2: TimePicker, hour: Int, minute: Int ->
                    selectedTime!![Calendar.HOUR_OF_DAY] = hour
                    // selectedTime is calendar1 itself, so these sets also change calendar1, which
                    // is formatted below. The seconds stay those of the moment the date was
                    // picked: choosing 14:30 gives time text 14:30 followed by those seconds.
                    selectedTime!![Calendar.MINUTE] = minute

                    // "dd/MM/yyyy HH:mm:ss": the date goes to the action's date field, the time
                    // to its time field.
                    val picked = App.simpleDateFormat2.format(calendar1.time).split(" ")
                    editTextView.setText(picked[1])
                    (if (editTextView == binding.editEndTime) binding.editEndDate else binding.editStartDate)
                        .setText(picked[0])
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

    /**
     * Confirm: hands the picked time and operator names of row to RampManual.dialogCallBack, then
     * closes. An existing selectedTime is kept as it is. Only when it is null is the time rebuilt
     * from the text fields.
     */
    fun confirmOperatorInput(row: RhManual) {
        if (selectedTime == null) {
            if (action == "start") {
                if (binding.editStartTime.text.toString().isEmpty()) {
                    Toast.makeText(context, "Please select time", Toast.LENGTH_SHORT).show()
                    return
                }
            } else if (binding.editEndTime.text.toString().isEmpty()) {
                Toast.makeText(context, "Please select time", Toast.LENGTH_SHORT).show()
                return
            }
            // If the typed text does not parse, selectedTime stays at the current time and confirm
            // still goes ahead.
            selectedTime = Calendar.getInstance()
            val dateFromFormat = if (action == "start") {
                // Date and time text are joined with one space, so a date in dd/MM/yyyy followed
                // by a time such as 14:30:00 matches the pattern.
                getDateFromFormat("dd/MM/yyyy HH:mm:ss", binding.editStartDate.text.toString() + " " + binding.editStartTime.text.toString())
            } else {
                getDateFromFormat("dd/MM/yyyy HH:mm:ss", binding.editEndDate.text.toString() + " " + binding.editEndTime.text.toString())
            }
            if (dateFromFormat != null) {
                selectedTime!!.time = dateFromFormat
            }
        }
        // The edited name replaces only the operator of the current action, and the other operator
        // is passed back unchanged from row. The cast requires this dialog to be shown with a
        // RampManual as its parent fragment.
        if (action == "start") {
            (parentFragment as RampManual).dialogCallBack(selectedTime!!, binding.editTime.text.toString(), row.endOperatorName)
        } else {
            (parentFragment as RampManual).dialogCallBack(selectedTime!!, row.startOperatorName, binding.editTime.text.toString())
        }
        dismiss()
    }
}
