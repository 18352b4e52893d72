/*
 * Shows one flight's checklist, filled from a CHECKLISTS passed in the fragment arguments, and
 * posts edits through TRCReportViewModel. onCreateView reads the arguments once and calls
 * setDataToUi. setDataToUi sets the tick flags, text fields, times and coach rows, then either
 * locks the form or attaches this fragment as the click listener. onClick toggles tick flags and
 * opens the time and coach dialogs. On save it builds a ChecklistRequest from the flags, fields
 * and mapOfDates. Picked times land in the field held by currentTextView, and the post result
 * observed in onViewCreated shows a toast and navigates back on success.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.adapters.WifiAdapter
import com.lanmemex.com.databinding.FragmentTRCChecklistBinding
import com.lanmemex.com.helperClasses.CoachTimeFragment
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.helperClasses.TimePickerFragment
import com.lanmemex.com.modelLayer.request.ChecklistRequest
import com.lanmemex.com.modelLayer.response_models.CHECKLISTS
import com.lanmemex.com.modelLayer.response_models.NOCOACHESTIME
import com.lanmemex.com.repository.TransactionElement
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel

import java.util.Date
import com.lanmemex.com.util.toDate
import com.lanmemex.com.util.toString

/**
 * Acts as the click listener for every control wired in setDataToUi and as the time picker's
 * listener, so both kinds of dialog report back to this instance.
 */
class TRCChecklistFragment : Fragment(), View.OnClickListener,
    TimePickerFragment.TimePickerFragmentListener {

    /**
     * Nullable and kept after the first inflation, so a later onCreateView reuses the same views
     * and skips argument parsing and coach-row loading.
     */
    var binding: FragmentTRCChecklistBinding? = null
    /**
     * When true, setDataToUi disables the inputs and attaches no click listeners, leaving the form
     * read-only.
     */
    private var isCompleted: Boolean = false
    /**
     * Each tick flag mirrors its tick image, true while the tick is visible, and save sends it as
     * 1 or 0.
     */
    var isFloorWalkerChecked: Boolean = false
    var isRowWiseSelected: Boolean = false
    var isRectangle2Checked: Boolean = false
    var isRectangle4Checked: Boolean = false

    var isSecurityStaffL1Checked: Boolean = false
    var isSecurityStaffL2Checked: Boolean = false


    /**
     * Its dataList holds the coach-time rows; save keeps only the NOCOACHESTIME entries from it.
     */
    var coachAdapter: WifiAdapter? = null
    /**
     * The checklist as loaded; the save guard compares the current ticks against it and treats a
     * missing value as 0.
     */
    var data: CHECKLISTS? = null


    val TAG = "TRCChecklistFragment"
    private var flightPk: Int = -1
    private val repository = TransactionElement.Key(15)
    var application: ApplicationCycle? = null

    /**
     * The factory is needed because TRCReportViewModel takes the repository in its constructor,
     * which the default factory cannot supply; the model is created lazily and scoped to this
     * fragment.
     */
    private val viewModel: TRCReportViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TRCReportViewModel(repository) as T
        }
    }

    val loaderFragment = LoaderUploadFragment()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Setup runs only for the first view; later calls return the existing views with their
        // current state.
        if (binding == null) {
            binding = FragmentTRCChecklistBinding.inflate(inflater, container, false)
            application = ApplicationCycle()
            isCompleted = arguments?.getBoolean("isCompleted") ?: false

            // Defaults to -1 when the argument is missing, and that -1 is then posted as flightPk.
            flightPk = arguments?.getInt("flightPk", -1) ?: -1

            // Starts empty; setDataToUi appends any loaded coach times.
            coachAdapter = WifiAdapter(requireContext(), arrayListOf())
            binding!!.rvNoCoachTime.adapter = coachAdapter

            data = arguments?.getParcelable("checklists")


            // Without a checklist argument setDataToUi is not called, so no click listener is
            // attached and even the save button does nothing.
            data?.let { setDataToUi(it, isCompleted) }

        }

        // rootView walks up to the topmost parent; for a layout inflated without attaching to its
        // container, that is the binding root itself.
        return binding?.rootView
    }

    override fun onClick(view: View?) {

        binding!!.apply {
            when (view) {
                btnSave -> {

                    // Nothing entered and nothing changed from the loaded checklist
                    if (coachAdapter?.dataList.isNullOrEmpty() && etFodChecks.text.isEmpty() && etSLPC.text.isEmpty() && tvW1.text.isEmpty() && tvW2.text.isEmpty() && etSpecialCargo.text.isEmpty() &&
                        etGateNo.text.isEmpty() && etAc.text.isEmpty() &&
                        (data?.FLOORWALKERS ?: 0) == (if (isFloorWalkerChecked) 1 else 0) &&
                        (data?.ROWWISEBOARDING ?: 0) == (if (isRowWiseSelected) 1 else 0) &&
                        (data?.WINGWALKERS ?: 0) == (if (isRectangle2Checked) 1 else 0) &&
                        (data?.FODCHECKS ?: 0) == (if (isRectangle4Checked) 1 else 0) &&
                        (data?.SECURITYSTAFFL1 ?: 0) == (if (isSecurityStaffL1Checked) 1 else 0) &&
                        (data?.SECURITYSTAFFL2 ?: 0) == (if (isSecurityStaffL2Checked) 1 else 0) &&
                        (data?.CLEANERSENTRYTHROUGHRARESTEP ?: -1) == (if (rbYes.isChecked || rbNo.isChecked) 0 else -1)
                    ) {
                        // Each flag term compares the loaded value (0 when absent) with the
                        // current tick as 1 or 0, e.g. a loaded FLOORWALKERS of 1 with its tick
                        // still shown gives 1 == 1. The cleaner term counts a checked radio as 0
                        // and none as -1, so with no loaded checklist both radios must be
                        // unchecked, and a loaded value of 1 never matches, letting save go ahead.
                        Toast.makeText(context, "Can't save empty data", Toast.LENGTH_SHORT).show();
                        return
                    }

                    // Built fresh on each press, with dataType "CHECKLIST" and the flightPk taken
                    // from the arguments.
                    val checkListRequest = ChecklistRequest()
                    checkListRequest.dataType = "CHECKLIST"
                    checkListRequest.flightPk = flightPk
                    // Constructed with zero and empty defaults; every field is then overwritten
                    // below from the current UI.
                    val mainCheckList = CHECKLISTS(
                        FLOORWALKERS = 0,
                        ROWWISEBOARDING = 0,
                        WINGWALKERS = 0,
                        FODCHECKS = 0,
                        FODCHECKSNAME = "",
                        SECURITYSTAFFL1 = 0,
                        SECURITYSTAFFL2 = 0,
                        SLPC = "",
                        STEPLADDERFRONT = "",
                        STEPLADDERRARE = "",
                        SPECIALCARGODETAILS = "",
                        GATENODETAILS = "",
                        CLEANERSENTRYTHROUGHRARESTEP = 0,
                        NOCOACHESTIME = arrayListOf(),
                        ACMOVEMENT = ""
                    )

                    mainCheckList.FLOORWALKERS = if (isFloorWalkerChecked) 1 else 0
                    mainCheckList.ROWWISEBOARDING = if (isRowWiseSelected) 1 else 0
                    mainCheckList.WINGWALKERS = if (isRectangle2Checked) 1 else 0
                    mainCheckList.FODCHECKS = if (isRectangle4Checked) 1 else 0
                    mainCheckList.FODCHECKSNAME = etFodChecks.text.toString()
                    mainCheckList.SLPC = etSLPC.text.toString()
                    // Full "yyyy-MM-dd HH:mm:ss" strings from a pick or from the loaded checklist;
                    // null when neither has set that field.
                    mainCheckList.STEPLADDERFRONT = mapOfDates[tvW1]
                    mainCheckList.STEPLADDERRARE = mapOfDates[tvW2]
                    mainCheckList.SECURITYSTAFFL1 = if (isSecurityStaffL1Checked) 1 else 0
                    mainCheckList.SECURITYSTAFFL2 = if (isSecurityStaffL2Checked) 1 else 0
                    mainCheckList.SPECIALCARGODETAILS = etSpecialCargo.text.toString()
                    mainCheckList.GATENODETAILS = etGateNo.text.toString()
                    // Only Yes gives 1; No and no choice both send 0.
                    mainCheckList.CLEANERSENTRYTHROUGHRARESTEP = if (rbYes.isChecked) 1 else 0

                    // Stays null when the adapter is empty, so an empty coach list is sent as null
                    // rather than as an empty list.
                    mainCheckList.NOCOACHESTIME = null
                    mainCheckList.ACMOVEMENT = etAc.text.toString()
                    if (!coachAdapter?.dataList
                            .isNullOrEmpty()
                    ) {
                        // Copies into a new list holding only NOCOACHESTIME items, so later
                        // adapter changes do not alter the request.
                        mainCheckList.NOCOACHESTIME = ArrayList(coachAdapter!!.dataList.filterIsInstance<NOCOACHESTIME>())

                    }
                    checkListRequest.checklist = mainCheckList

                    // The outcome arrives through resultPostArrivalResponse, observed in
                    // onViewCreated.
                    viewModel.postChecklistData(checkListRequest)

                }

                // currentTextView must be set before the dialog opens, because the picked time is
                // written into whatever it points to when the callback fires.
                cvW1 -> {
                    currentTextView = tvW1
                    val dialogFragment = TimePickerFragment()
                    dialogFragment.callbacks = this@TRCChecklistFragment
                    // Both time cards use the tag "BLE_TAG", which applyPickedTime uses to find
                    // the open picker.
                    dialogFragment.show(childFragmentManager, "BLE_TAG")
                }

                cvW2 -> {
                    currentTextView = tvW2
                    val dialogFragment = TimePickerFragment()
                    dialogFragment.callbacks = this@TRCChecklistFragment
                    dialogFragment.show(childFragmentManager, "BLE_TAG")
                }

                // Visibility is set from the old flag before the flag flips, so after each tap the
                // tick is visible exactly when the flag is true. On save, ivRectangle2 feeds
                // WINGWALKERS, ivRectangle3 ROWWISEBOARDING and ivRectangle4 FODCHECKS.
                ivRectangle1 -> {


                    if (isFloorWalkerChecked) {
                        ivTick1.visibility = View.GONE
                    } else {
                        ivTick1.visibility = View.VISIBLE
                    }
                    isFloorWalkerChecked = !isFloorWalkerChecked
                }

                ivRectangle2 -> {


                    if (isRectangle2Checked) {
                        ivTick2.visibility = View.GONE
                    } else {
                        ivTick2.visibility = View.VISIBLE
                    }
                    isRectangle2Checked = !isRectangle2Checked
                }

                ivRectangle3 -> {
                    if (isRowWiseSelected) {
                        ivTick3.visibility = View.GONE
                    } else {
                        ivTick3.visibility = View.VISIBLE
                    }
                    isRowWiseSelected = !isRowWiseSelected
                }

                ivRectangle4 -> {
                    if (isRectangle4Checked) {
                        ivTick4.visibility = View.GONE
                    } else {
                        ivTick4.visibility = View.VISIBLE
                    }
                    isRectangle4Checked = !isRectangle4Checked
                }


                ivRectangle6 -> {
                    if (isSecurityStaffL1Checked) {
                        ivTick6.visibility = View.GONE
                    } else {
                        ivTick6.visibility = View.VISIBLE
                    }
                    isSecurityStaffL1Checked = !isSecurityStaffL1Checked
                }
                ivRectangle7 -> {
                    if (isSecurityStaffL2Checked) {
                        ivTick7.visibility = View.GONE
                    } else {
                        ivTick7.visibility = View.VISIBLE
                    }
                    isSecurityStaffL2Checked = !isSecurityStaffL2Checked
                }

                ivNUmCoaches -> {
                    val coachTimeFragment = CoachTimeFragment()
                    coachTimeFragment.callbacks = this@TRCChecklistFragment
                    // Shown on the activity's fragment manager; the !! throws if the fragment has
                    // no activity at that moment.
                    coachTimeFragment.show(activity?.supportFragmentManager!!, TAG)
                }


            }

        }

    }


    /**
     * Keyed by tvW1 or tvW2 and holding full "yyyy-MM-dd HH:mm:ss" strings. It is filled from the
     * loaded checklist and from each pick, and save reads it.
     */
    val mapOfDates = HashMap<TextView, String>()
    /**
     * Set by the cvW1 and cvW2 branches just before the picker opens; it marks which field
     * receives the picked time.
     */
    var currentTextView: TextView? = null

    /**
     * Pads single digits: hour 9 and minute 5 give "09:05" on screen and "<date part of time>
     * 09:05:00" in mapOfDates. currentTextView must be non-null here, or the !! throws.
     */
    override fun onSelectDateAndTime(hourOfDay: Int, minute: Int, time: Date) {
        val minuteStr = if (minute.toString().length == 1) "0$minute" else minute.toString()
        val hourOfDayStr =
            if (hourOfDay.toString().length == 1) "0$hourOfDay" else hourOfDay.toString()
        currentTextView?.text = "${hourOfDayStr}:${minuteStr}"
        mapOfDates[currentTextView!!] = "${time.toString("yyyy-MM-dd")} $hourOfDayStr:${minuteStr}:00"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // peekContent reads the status on every delivery. The toast is gated on hasBeenHandled,
        // but navigating back runs on every SUCCESS. ERROR shows a toast, and LOADING is
        // ignored.
        viewModel.resultPostArrivalResponse.observe(viewLifecycleOwner, Observer { event ->
            val content = (event ?: return@Observer).peekContent()
            when (content.status) {

                Status.LOADING -> {
                }

                Status.ERROR -> {
                    if (!event.hasBeenHandled) {
                        Toast.makeText(
                            this.requireContext(),
                            "Error while update status",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Status.SUCCESS -> {
                    // The save helpers report SUCCESS only for HTTP 200.
                    if (content.status == Status.SUCCESS) {

                        if (!event.hasBeenHandled) {
                            Toast.makeText(
                                this.requireContext(),
                                "Record update successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        requireActivity().onBackPressed()
                    } else {
                        Toast.makeText(
                            this.requireContext(),
                            "Error while update status",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }

                else -> {}
            }

        })
    }


    /**
     * Applies a loaded checklist to the flags and views, then chooses between read-only mode and
     * wiring click listeners; binding and coachAdapter must already exist.
     */
    fun setDataToUi(data: CHECKLISTS, completed: Boolean) {
        isCompleted = completed

        data.FLOORWALKERS?.let {
            // Sets the opposite state, picks visibility from it, then flips back. A value of 1
            // gives false, then tick VISIBLE, then true; any other value ends unchecked with the
            // tick hidden.
            isFloorWalkerChecked = it.toInt() != 1
            if (isFloorWalkerChecked) {
                binding!!.ivTick1.visibility = View.GONE
            } else {
                binding!!.ivTick1.visibility = View.VISIBLE
            }
            isFloorWalkerChecked = !isFloorWalkerChecked
        }

        data.ROWWISEBOARDING?.let {
            isRowWiseSelected = it.toInt() != 1
            if (isRowWiseSelected) {
                binding!!.ivTick3.visibility = View.GONE
            } else {
                binding!!.ivTick3.visibility = View.VISIBLE
            }
            isRowWiseSelected = !isRowWiseSelected
        }

        data.WINGWALKERS?.let {
            isRectangle2Checked = it.toInt() != 1
            if (isRectangle2Checked) {
                binding!!.ivTick2.visibility = View.GONE
            } else {
                binding!!.ivTick2.visibility = View.VISIBLE
            }
            isRectangle2Checked = !isRectangle2Checked
        }

        data.FODCHECKS?.let {
            isRectangle4Checked = it.toInt() != 1
            if (isRectangle4Checked) {
                binding!!.ivTick4.visibility = View.GONE
            } else {
                binding!!.ivTick4.visibility = View.VISIBLE
            }
            isRectangle4Checked = !isRectangle4Checked
        }

        data.SECURITYSTAFFL1?.let {
            // Security staff tests == 0 instead of != 1, so here any nonzero value, e.g. 2, ends
            // checked with the tick shown.
            isSecurityStaffL1Checked = it.toInt() == 0
            if (isSecurityStaffL1Checked) {
                binding!!.ivTick6.visibility = View.GONE
            } else {
                binding!!.ivTick6.visibility = View.VISIBLE
            }
            isSecurityStaffL1Checked = !isSecurityStaffL1Checked
        }

        data.SECURITYSTAFFL2?.let {
            isSecurityStaffL2Checked = it.toInt() == 0
            if (isSecurityStaffL2Checked) {
                binding!!.ivTick7.visibility = View.GONE
            } else {
                binding!!.ivTick7.visibility = View.VISIBLE
            }
            isSecurityStaffL2Checked = !isSecurityStaffL2Checked
        }

        data.FODCHECKSNAME?.let {
            binding!!.etFodChecks.setText(it.toString())
        }

        data.SLPC?.let {
            binding!!.etSLPC.setText(it)
        }

        // let runs even for null, and the check inside skips null or empty values. A stored
        // "yyyy-MM-dd 14:30:00" shows as "14:30" and is kept whole in mapOfDates, so saving
        // without a new pick resends it.
        data.STEPLADDERFRONT.let {
            if (!(it == null || it.isEmpty())) {
                val localDateTime = data.STEPLADDERFRONT?.toDate("yyyy-MM-dd HH:mm:ss")
                binding!!.tvW1.text = localDateTime?.toString("HH:mm")
                mapOfDates[binding!!.tvW1] = data.STEPLADDERFRONT!!
            }
        }

        data.STEPLADDERRARE.let {
            if (!(it == null || it.isEmpty())) {
                val localDateTime = data.STEPLADDERRARE?.toDate("yyyy-MM-dd HH:mm:ss")
                binding!!.tvW2.text = localDateTime?.toString("HH:mm")
                mapOfDates[binding!!.tvW2] = data.STEPLADDERRARE!!

            }
        }


        // 1 checks Yes, any other value checks No, and null leaves both unchecked.
        data.CLEANERSENTRYTHROUGHRARESTEP?.let {
            if (it.toInt() == 1) {
                binding!!.rbYes.isChecked = true
            } else {
                binding!!.rbNo.isChecked = true

            }
        }

        data.SPECIALCARGODETAILS?.let {
            binding!!.etSpecialCargo.setText(it)
        }

        data.GATENODETAILS?.let {
            binding!!.etGateNo.setText(it)
        }
        data.ACMOVEMENT?.let {
            binding!!.etAc.setText(it)
        }



        // Coach times come from the loaded checklist's NOCOACHESTIME. Each entry is appended at the end of the adapter with its own insert
        // notification.
        data.NOCOACHESTIME?.let {
            // A non-null list, even an empty one, hides the placeholder and shows the list.
            binding!!.tvDummy.visibility = View.GONE
            binding!!.rvNoCoachTime.visibility = View.VISIBLE
            for (coach in it) {
                coachAdapter?.let {
                    val dataList = it.dataList
                    val position = dataList.size
                    dataList.add(coach)
                    it.notifyItemInserted(position)

                }

            }

        }
        // No listeners are attached in this branch, so the tick boxes, time cards, coach button
        // and save button stay inert. Only the text fields and radios are disabled explicitly.
        if (isCompleted) {

            binding!!.etFodChecks.isEnabled = false
            binding!!.etSLPC.isEnabled = false
            binding!!.rbYes.isEnabled = false
            binding!!.rbNo.isEnabled = false
            binding!!.etSpecialCargo.isEnabled = false
            binding!!.etSpecialCargo.isEnabled = false
            binding!!.etGateNo.isEnabled = false
            binding!!.ivNUmCoaches.isClickable = false
            binding!!.etAc.isEnabled = false
        } else {
            // Attached only here, so onClick runs only for a loaded checklist that is still
            // editable.
            binding!!.cvW1.setOnClickListener(this@TRCChecklistFragment)
            binding!!.cvW2.setOnClickListener(this@TRCChecklistFragment)
            binding!!.ivRectangle1.setOnClickListener(this@TRCChecklistFragment)
            binding!!.ivRectangle2.setOnClickListener(this@TRCChecklistFragment)
            binding!!.ivRectangle3.setOnClickListener(this@TRCChecklistFragment)
            binding!!.ivRectangle4.setOnClickListener(this@TRCChecklistFragment)
            binding!!.ivRectangle6.setOnClickListener(this@TRCChecklistFragment)
            binding!!.ivRectangle7.setOnClickListener(this@TRCChecklistFragment)
            binding!!.ivNUmCoaches.setOnClickListener(this@TRCChecklistFragment)
            binding!!.btnSave.setOnClickListener(this@TRCChecklistFragment)
        }
    }

    // TimePickerFragment's keyed branches (chIn, t1, t2, t3, rpt, selectTime, odln, odlx, inaxlc,
    // inaxlcTrsp) call these after validating the pick and before closing. Each writes the
    // confirmed pick into the field the picker was opened for, as onSelectDateAndTime does.
    private fun applyPickedTime() {
        // Finds the picker by the "BLE_TAG" used by cvW1 and cvW2, and returns quietly if the
        // picker or its binding is gone.
        val picker = childFragmentManager.findFragmentByTag("BLE_TAG") as? TimePickerFragment ?: return
        val timePicker = picker.binding?.timePicker ?: return
        // Falls back to the current date and time when the picker holds no date.
        onSelectDateAndTime(timePicker.hour, timePicker.minute, picker.currentDate ?: Date())
    }

    /**
     * Every one of these delegates to applyPickedTime, so the target field comes from
     * currentTextView, not from which method is called.
     */
    fun combinetChTime() = applyPickedTime()
    fun combineT1Time() = applyPickedTime()
    fun combineT2Time() = applyPickedTime()
    fun combineT3Time() = applyPickedTime()
    fun combinerptTime() = applyPickedTime()
    fun setTotalBlockTime() = applyPickedTime()
    fun combineinTime() = applyPickedTime()
    fun combineInTime2() = applyPickedTime()
    fun combineInTime3() = applyPickedTime()

    /** [date] is the picker's "dd/MM/yyyy" day, [checkIn] the time it was checked against. */
    fun combineoutTime(date: String, checkIn: String) = applyPickedTime()
}
