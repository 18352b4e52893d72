/*
 * Shows a bottom sheet for picking a time of day and a day relative to now (yesterday, today or
 * tomorrow), then reports the choice to a listener. onCreateView inflates the layout once and runs
 * initViews, which seeds the picker and wires every button. The day buttons and the confirm button
 * share currentDate: the day buttons overwrite it, and confirm reads it. setListener must be
 * called before confirm or the clear confirmation is used, because callbacks is lateinit.
 */
package com.lanmemex.com.airaisa.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.databinding.AirasiaTimepickerDialogBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The code value is passed back unchanged in both callbacks. The delete flag decides whether the
 * clear button can appear at all.
 */
class AirAsiaDatePicker(private var code: String, dataEntity: FlightEntityData?, equipEntity:EquipmentSavedEntity?, private var delete:Boolean) :
    BottomSheetDialogFragment() {

    private var binding: AirasiaTimepickerDialogBinding? = null
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * If this is still unset when confirm or "Yes" is pressed, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callbacks: TimePickerDialogFragmentListener
    /**
     * Stays null until initViews sets it to the current moment. Confirm reads it with !!.
     */
    private var currentDate: Date? = null
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var closeButton: ImageView? = null
    private var entity: FlightEntityData? = dataEntity
    private var equip: EquipmentSavedEntity? = equipEntity
    private var entityDetails:String? = ""

    private fun initViews() {
        // Configure time picker
        binding!!.timePicker.setIs24HourView(true)
        binding!!.closeButton.setOnClickListener{
            dialog?.dismiss()
        }
        // The clear button shows only when delete is true and saved data exists. If code contains
        // "EUPI", equip.start must be non-null and non-empty. Otherwise entity.activity_time must
        // be non-null.
        if(delete) {
            if(code!=null&&code!!.contains("EUPI")){
                if (equip?.start != "") {
                    if(equip?.start!=null) {
                        binding!!.clear.visibility = View.VISIBLE
                    }
                }
            } else{
                if(entity?.activity_time!=null){
                    binding!!.clear.visibility=View.VISIBLE
                }
            }
        }

        // A missing or "null" time zone falls back to Asia/Kolkata
        val timeZoneId = TemporaryData.getInstance().getStringValue("time_zone").let { if (it == null || it == "null") "Asia/Kolkata" else it }
        // today is captured once, so every day button is offset from the moment the sheet opened.
        // For example, opening at 14:30 on day D makes yesterday D-1 at 14:30 in that zone.
        val today = ZonedDateTime.now(ZoneId.of(timeZoneId))
        currentDate = Date.from(today.toInstant())

            // Set current time in the picker
            binding!!.timePicker.hour = today.hour
            // The picker starts at the current hour and minute in the chosen zone.
            binding!!.timePicker.minute = today.minute

            // Set up button click listeners
            binding?.let { binding ->
                binding?.yesterdayButton?.setOnClickListener { setButtonColors(it);currentDate = Date.from(today.minusDays(1).toInstant()) }
                binding?.tomorrowButton?.setOnClickListener { setButtonColors(it);currentDate = Date.from(today.plusDays(1).toInstant()) }
                binding?.todayButton?.setOnClickListener { onTodaySelected(today,it) }

                // Configure other buttons
                binding?.confirm?.setOnClickListener {
                    val updatedHour = binding.timePicker.hour
                    val updatedMinute = binding.timePicker.minute
                    // The hour and minute come from the picker, not from currentDate. currentDate
                    // keeps the time of day at which the sheet opened. If no day button was
                    // pressed, it is still today.
                    callbacks.onSelectDateAndTime(updatedHour, updatedMinute, currentDate!!,code)
                    dismiss()
                }
                binding?.closeButton?.setOnClickListener { dismiss() }
                // Clearing needs a second confirmation. Only "Yes" reaches onDeleteConfirmed.
                binding?.clear?.setOnClickListener {
                    val builder = AlertDialog.Builder(requireContext())
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to clear the data.")
                        .setPositiveButton("Yes", { dialog, which -> onDeleteConfirmed(dialog, which) })
                        .setNegativeButton("No", { dialog, which -> onNegativeClicked(dialog, which) })

                    val dialog = builder.create()
                    dialog.show()
                }
            }

    }

    /**
     * Reports the deletion with code, then closes the bottom sheet.
     */
    private fun onDeleteConfirmed(di: DialogInterface?, i: Int) {
        callbacks.onDeletionDate(code)
        dismiss()
    }

    /**
     * The AlertDialog closes itself, and the bottom sheet stays open.
     */
    private fun onNegativeClicked(di: DialogInterface?, i: Int) {
    }

    fun setListener(callbacks: TimePickerDialogFragmentListener){
        this.callbacks = callbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CardView? {
        // The entityDetails preference is read from private storage, with an empty string when the
        // key is absent. ApplicationCycle.instance must be non-null here.
        entityDetails = ApplicationCycle.instance!!.getSharedPreferences("com.andriod" + ".aisats" + ".avileap" + ".entityDetails",
                Context.MODE_PRIVATE
            ).let {
                it.getString("entityDetails","")
            }
        // Inflate the layout using ViewBinding
        return if (binding == null) {
            val oldBinding = AirasiaTimepickerDialogBinding.inflate(inflater, container, false)
            binding = oldBinding

            // Initialize views and bindings here
            initViews()
            binding?.rootView
        } else binding?.rootView
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    private fun setButtonColors(selectedButton: View) {
        // All three day buttons are reset to gray, then the pressed one is set to black. A view
        // that is not a TextView is only part of the reset.
        binding?.let { binding ->
            // Set all buttons to a default color (e.g., gray)
            binding.tomorrowButton.setTextColor(resources.getColor(R.color.gray_color))
            binding.todayButton.setTextColor(resources.getColor(R.color.gray_color))
            binding.yesterdayButton.setTextColor(resources.getColor(R.color.gray_color))

            // Set the color of the clicked button (e.g., black)
            val selectedTextViews = selectedButton as? TextView
            selectedTextViews?.setTextColor(resources.getColor(R.color.black))

            // Reads the typeface of the clicked button without changing it
            selectedTextViews?.typeface

        }
    }

    /**
     * today must be non-null, or the !! throws.
     */
    fun onTodaySelected(today:ZonedDateTime?,view: View) {
        setButtonColors(view)
        currentDate = Date.from(today!!.toInstant())
    }
}
