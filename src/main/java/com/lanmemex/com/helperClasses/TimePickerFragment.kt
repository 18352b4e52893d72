/*
 * Lets the user pick a day and a 24-hour time, then routes the result to the host fragment by the
 * "currentTextview" argument. The arrow buttons move currentDate back or forward by UTF8.day and
 * redraw it as dd/MM/yyyy. The close button reads the key and runs any check tied to it. On
 * failure it shows "Invalid Time" and stays open; otherwise it calls a method on callbacks, cast
 * to the host type that key expects, and then dismisses. The arguments are read when the view is
 * built, and callbacks must be set before the first tap.
 */
package com.lanmemex.com.helperClasses

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.lanmemex.com.R
import com.lanmemex.com.databinding.FragmentTimePickerBinding
import com.lanmemex.com.fragments.TRCAssignRampStaffFragment
import com.lanmemex.com.fragments.TRCChecklistFragment
import com.lanmemex.com.fragments.TRCSchedOffICTechFragment

import io.socket.utf8.UTF8

import java.util.Date

import com.lanmemex.com.util.toString

class TimePickerFragment : DialogFragment() {
    /**
     * The binding is held for the fragment's lifetime, so views and listeners are wired once and
     * later onCreateView calls return the same root.
     */
    var binding: FragmentTimePickerBinding? = null
    /**
     * This is the host to notify. Each keyed branch hard-casts it, so a host of another type makes
     * the tap throw. The fallback branch uses a safe cast and simply closes when the host does not
     * implement TimePickerFragmentListener.
     */
    var callbacks: Fragment? = null
    /**
     * The day being shown. It starts at the moment the view is built, moves only through the arrow
     * buttons, and is what onSelectDateAndTime reports.
     */
    var currentDate: Date? = null

    /**
     * This is the contract for hosts that no key covers. The hour arrives in 0–23, since
     * TimePicker always reports 24-hour values.
     */
    interface TimePickerFragmentListener {
        fun onSelectDateAndTime(hour: Int, minute: Int, currentDate: Date)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding =
                FragmentTimePickerBinding.inflate(layoutInflater, container, false).also { binding = it }


            val typedValue = TypedValue()
            // With no activity nothing resolves, data stays 0, and the header and button get that
            // color.
            activity?.theme?.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            val primaryColor = typedValue.data

            // Set the programmatically obtained theme primary color to the view
            binding!!.timePickerHeader.setBackgroundColor(primaryColor)
            binding!!.btnClose.setBackgroundTintList(ColorStateList.valueOf(primaryColor));

            binding!!.timePicker.setIs24HourView(true);
            // checkIn is the reference time that several keys add to, subtract from or compare
            // with the pick. currentTextview is the routing key the close button switches on.
            var checkIn = arguments?.getString("checkIn")
            var currentText = arguments?.getString("currentTextview")

            currentDate = Date()
            var todayDate = currentDate!!.toString("dd/MM/yyyy")

            binding?.tvDate?.text = todayDate
            // The picker opens at the current hour and minute.
            binding?.timePicker?.hour = Date().hours
            binding?.timePicker?.minute = Date().minutes
            binding?.llLeft?.setOnClickListener {
                // Each step redraws tvDate at once, so the shown text always matches currentDate.
                currentDate = currentDate!!.minus(UTF8.day)
                todayDate = currentDate!!.toString("dd/MM/yyyy")
                binding?.tvDate?.text = todayDate
            }

            binding?.llRight?.setOnClickListener {
                currentDate = currentDate!!.plus(UTF8.day)
                var todayDate = currentDate!!.toString("dd/MM/yyyy")
                binding?.tvDate?.text = todayDate
            }

            // Any other key, or none (the TRC tabs, EditCheckInTimes), hands the pick to the host's
            // onSelectDateAndTime and closes.
            binding!!.btnClose.setOnClickListener {

                var getTime = currentText
                var result: Int = 0

                // chIn, t2 and t3 share one rule: addTimes(checkIn, picked time) with the colons
                // removed must not exceed 2400. A sum of "23:45" gives 2345 and passes, while
                // "25:10" gives 2510 and is rejected. An empty sum counts as 0 and passes.
                if (getTime == "chIn") {
                    val txt = com.lanmemex.com.utils.AppUtils.addTimes(
                        checkIn.toString(), HH_MM(binding!!.timePicker)
                    );

                    if (txt.isEmpty() || txt == "") {
                        result = 0
                    } else {
                        // toInt throws NumberFormatException if anything other than digits remains
                        // after the colons are removed.
                        result = txt.replace(":", "").toInt();
                    }


                    if (result > 2400 || binding!!.timePicker.hour.toString().toInt() >= 24) {
                        com.lanmemex.com.utils.AppUtils.showSnackBar(
                            binding!!.root.rootView, "Invalid Time"
                        )

                    } else {
                        (callbacks as TRCChecklistFragment).combinetChTime()
                        dismiss()
                    }
                } else if (getTime == "t2") {
                    // Same rule as chIn; only the host method differs.
                    val txt = com.lanmemex.com.utils.AppUtils.addTimes(
                        checkIn.toString(), HH_MM(binding!!.timePicker)
                    );
                    if (txt.isEmpty() || txt == "") {
                        result = 0
                    } else {
                        result = txt.replace(":", "").toInt();
                    }


                    if (result > 2400 || binding!!.timePicker.hour.toString().toInt() >= 24) {
                        com.lanmemex.com.utils.AppUtils.showSnackBar(
                            binding!!.root.rootView, "Invalid Time"
                        )
                    } else {
                        (callbacks as TRCChecklistFragment).combineT2Time()
                        dismiss()
                    }
                }
                 else if (getTime == "t3") {
                    // Same rule again, ending in combineT3Time.
                    val txt = com.lanmemex.com.utils.AppUtils.addTimes(
                        checkIn.toString(), HH_MM(binding!!.timePicker)
                    );
                    if (txt.isEmpty() || txt == "") {
                        result = 0
                    } else {
                        result = txt.replace(":", "").toInt();
                    }


                    if (result> 2400 || binding!!.timePicker.hour.toString().toInt() >= 24) {
                        com.lanmemex.com.utils.AppUtils.showSnackBar(
                            binding!!.root.rootView, "Invalid Time"
                        )
                    } else {
                        (callbacks as TRCChecklistFragment).combineT3Time()
                        dismiss()
                    }
                }
                else if (getTime == "rpt") {
                    // The time as HHmm (15:00 gives 1500) is rejected from 1500 on.
                    var result = HH_MM(binding!!.timePicker).replace(":", "")

                    if (result.toInt() >= 1500) {
                        com.lanmemex.com.utils.AppUtils.showSnackBar(
                            binding!!.root.rootView, "Invalid Time"
                        )
                    } else {
                        (callbacks as TRCChecklistFragment).combinerptTime()
                        dismiss()
                    }
                }
                else if (getTime == "trcSchedOffRptTime") {
                    // This uses the same 1500 cut-off as rpt, but the host must be a
                    // TRCSchedOffICTechFragment.
                    var result = HH_MM(binding!!.timePicker).replace(":", "")

                    if (result.toInt() >= 1500) {
                        com.lanmemex.com.utils.AppUtils.showSnackBar(
                            binding!!.root.rootView, "Invalid Time"
                        )
                    } else {
                        (callbacks as TRCSchedOffICTechFragment).combinerptTime()
                        dismiss()
                    }
                }
                else if (getTime == "trcUpdatesActualRpt") {
                    // Same cut-off and host type as trcSchedOffRptTime, ending in
                    // combineActualRptTime.
                    var result = HH_MM(binding!!.timePicker).replace(":", "")

                    if (result.toInt() >= 1500) {
                        com.lanmemex.com.utils.AppUtils.showSnackBar(
                            binding!!.root.rootView, "Invalid Time"
                        )
                    } else {
                        (callbacks as TRCSchedOffICTechFragment).combineActualRptTime()
                        dismiss()
                    }
                }
                else if (getTime == "selectTime") {

                    // With checkIn null or empty, the tap does nothing and the dialog stays open.
                    if (!checkIn.isNullOrEmpty()) {
                        val txt = com.lanmemex.com.utils.AppUtils.subtractTimes(
                            checkIn.toString(), HH_MM(binding!!.timePicker)
                        )

                        // A "-" anywhere in the result of subtractTimes(checkIn, picked time)
                        // rejects the pick.
                        if (txt.contains("-")) {
                            com.lanmemex.com.utils.AppUtils.showSnackBar(
                                binding!!.root.rootView, "Invalid Time"
                            )
                        } else {
                            (callbacks as TRCChecklistFragment).setTotalBlockTime()
                            dismiss()
                        }
                    }
                } else if (getTime == "t1") {

                    (callbacks as TRCChecklistFragment).combineT1Time()

                    // t1 and the four trcAssign keys below pass straight through with no check:
                    // the host method is called, then the dialog closes.
                    dismiss()
                } else if (getTime == "trcAssignChkInTimeIn") {

                    (callbacks as TRCAssignRampStaffFragment).setCheckInTimeIn()

                    dismiss()

                } else if (getTime == "trcAssignChkInTimeOut") {

                    (callbacks as TRCAssignRampStaffFragment).setCheckInTimeOut()

                    dismiss()

                } else if (getTime == "trcAssignChkOutTimeIn") {

                    (callbacks as TRCAssignRampStaffFragment).setCheckOutTimeIn()

                    dismiss()

                } else if (getTime == "trcAssignChkOutTimeOut") {

                    (callbacks as TRCAssignRampStaffFragment).setCheckOutTimeOut()

                    dismiss()

                } else if (getTime == "odln") {

                    // odln applies the 1500 cut-off, then passes the shown date text (dd/MM/yyyy)
                    // and checkIn to combineoutTime.
                    var result = HH_MM(binding!!.timePicker).replace(":", "")

                    if (result.toInt() >= 1500) {
                        com.lanmemex.com.utils.AppUtils.showSnackBar(
                            binding!!.root.rootView, "Invalid Time"
                        )
                    } else {
                        // This only writes checkIn to standard output and does not affect the
                        // outcome.
                        println("\n hiiii"+checkIn.toString())
                        (callbacks as TRCChecklistFragment).combineoutTime(binding!!.tvDate.text.toString(),checkIn.toString())
                        dismiss()
                    }
                } else if (getTime == "odlx") {

                    // odlx accepts only when both checkTime results are true: checkIn against the
                    // picked time, and the picked time against foeEndTime(checkIn), each called
                    // with 30.
                    var inTime = checkIn.toString()
                    val outTime = HH_MM(binding!!.timePicker)
                    val foeEnd = com.lanmemex.com.utils.AppUtils.foeEndTime(inTime)
                    val h1 = checkTime(inTime, outTime, 30)
                    val h2 = checkTime(outTime, foeEnd, 30)

                    // checkIn and both results are appended to the shared TimersBeans.logs string
                    // on every tap, whether the pick is accepted or not.
                    com.lanmemex.com.utils.timers.TimersBeans.logs += "\n mIn:$inTime"
                    com.lanmemex.com.utils.timers.TimersBeans.logs += "\n mout:$h1"
                    com.lanmemex.com.utils.timers.TimersBeans.logs += "\n ax:$h2"


                    if (h1 && h2) {
                        (callbacks as TRCChecklistFragment).combineinTime()
                        dismiss()

                    } else {
                        com.lanmemex.com.utils.AppUtils.showSnackBar(
                            binding!!.root.rootView, "Invalid Time"
                        )
                    }


                } else if (getTime == "inaxlc") {
                    (callbacks as TRCChecklistFragment).combineInTime2()
                    // Both inaxlc keys call the host with no check.
                    dismiss()
                }else if (getTime == "inaxlcTrsp") {
                    (callbacks as TRCChecklistFragment).combineInTime3()
                    dismiss()
                } else {
                    (callbacks as? TimePickerFragmentListener)?.onSelectDateAndTime(
                        binding!!.timePicker.hour, binding!!.timePicker.minute, currentDate!!
                    )
                    // currentDate cannot be null here, because onCreateView sets it before wiring
                    // this listener.
                    dismiss()
                }
            }

            // Closes without notifying the host.
            binding!!.btnSave.setOnClickListener { dismiss() }
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog spans the full width, with its height fitted to the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The day shown and the time set on the picker, as "yyyy-MM-dd HH:mm:00" (the form the TRC
     * report stores times in). Read by the hosts whose keyed callbacks take no arguments.
     */
    fun pickedDateTime(): String =
        (currentDate ?: Date()).toString("yyyy-MM-dd") + " " + HH_MM(binding!!.timePicker) + ":00"
}
