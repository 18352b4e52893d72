/*
 * Shows and edits a flight's departure report in two tabs, "Outgoing" and "Pax", then posts
 * whichever tab is open to the server through TRCReportViewModel. onCreateView reads the flight
 * key, a completed flag and an optional DEPARTURES record from the arguments, and setDataToUi
 * copies that record into the form. Every time field shows only "HH:mm", while the full timestamp
 * is kept in mapOfDates under the view that shows it. The time picker, the activities adapter and
 * the save handler all read and write that shared map. Save rebuilds a request from the widgets
 * and that map, and onViewCreated turns the post result into a loader, a toast or leaving the
 * screen.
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
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.adapters.TRCArrivalActivitiesAdapter
import com.lanmemex.com.databinding.FragmentDepartureTRCBinding
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.TimePickerFragment
import com.lanmemex.com.modelLayer.request.DEPARTURES_OUTGOING
import com.lanmemex.com.modelLayer.request.DEPARTURE_PAX
import com.lanmemex.com.modelLayer.request.DeparturePaxRequest
import com.lanmemex.com.modelLayer.request.DepartureRequest
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItem
import com.lanmemex.com.modelLayer.response_models.BOARDED
import com.lanmemex.com.modelLayer.response_models.CHECKEDIN
import com.lanmemex.com.modelLayer.response_models.DEPARTURES
import com.lanmemex.com.modelLayer.response_models.PAXBOOKED
import com.lanmemex.com.modelLayer.response_models.WCHSTCH
import com.lanmemex.com.repository.TransactionElement
import com.lanmemex.com.util.toDate
import com.lanmemex.com.util.toString
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel
import com.lanmemex.com.helperClasses.Status
import java.util.Date

/**
 * Acts as its own click listener, as the time picker's listener and as the callback target of the
 * activities adapter, so every one of these routes ends in the shared fields below.
 */
class DepartureTRCFragment : Fragment(), View.OnClickListener, TimePickerFragment.TimePickerFragmentListener,
    TRCArrivalActivitiesAdapter.TRCArrivalActivitiesAdapterCallbacks {

    /**
     * Set once in onCreateView and kept afterwards; onClick and setDataToUi dereference it with
     * !!, so they must only run after onCreateView has inflated it.
     */
    var binding: FragmentDepartureTRCBinding? = null
    /**
     * The view that the next picked time is written to. It is set just before openTimePicker, so
     * if a second picker is opened before the first answers, both answers land in the later view.
     */
    var currentTextView: TextView? = null
    var application: ApplicationCycle? = null
    /**
     * Maps each time view, including the time views inside activity rows, to the full timestamp
     * string that Save sends. Keys are the view objects themselves, so every view has its own
     * entry, and a view with no entry is sent as null.
     */
    val mapOfDates = HashMap<Any, String>()

    var departureData: DEPARTURES? = null
    var activitiesAdapter: TRCArrivalActivitiesAdapter? = null
    /**
     * Decides which form the Save button checks and posts. It starts as "Outgoing" and is changed
     * only by the two tab labels.
     */
    var tab: String = "Outgoing"
    /**
     * Sent as the flightPk of both request types.
     */
    var flightPk = -1
    /**
     * Passed on to the activities adapter, and in setDataToUi it decides between locking the form
     * and wiring its listeners.
     */
    var isCompleted: Boolean = false

    /**
     * Passed unchanged into the view-model factory below.
     */
    val repository = TransactionElement.Key(15)

    /**
     * Created lazily on first access through SmartAlertsVMF. Because the factory calls
     * requireActivity, the first access must happen while the fragment is attached; onViewCreated
     * is the first place here that touches it.
     */
    val viewModel: TRCReportViewModel by viewModels(factoryProducer = { SmartAlertsVMF(requireActivity().application, repository) })

    /**
     * A single loader dialog for this fragment. It is shown on LOADING and dismissed on any other
     * status.
     */
    val loaderFragment = LoaderUploadFragment()

    /**
     * Routes every registered click: Save validates and posts the open tab, each card view points
     * currentTextView at its time view and opens the picker, and the two tab labels switch which
     * panel is visible. The when branches are compared in order, and the first view that equals
     * the clicked one wins.
     */
    override fun onClick(view: View?) {
        // A local name for the same map object, not a copy, so times stored by the picker are
        // visible here.
        val mapOfDates = mapOfDates

        when (view) {
            binding!!.btnSave -> {

                // In the Pax check, a stored clearance of null counts as -1, and so does a radio
                // group with neither button checked. A fresh form with no stored clearance
                // therefore counts as empty. If the stored value is null and rbNo is checked, the
                // right side is 0, which differs from -1, so saving goes ahead.
                if (tab == "Pax") {
                    // Nothing entered and the engineering clearance selection matches the stored value
                    if (binding!!.etJoiningPax.text.isNullOrEmpty() && binding!!.etOtherTransistPax.text.isNullOrEmpty() &&
                        binding!!.etTransistPax.text.isNullOrEmpty() && binding!!.etOpticalConnection.text.isNullOrEmpty() &&
                        binding!!.tvCabinCrew.text.isNullOrEmpty() && binding!!.tvOffloadingRemarks.text.isNullOrEmpty() &&
                        binding!!.tvCabinCrewRemarks.text.isNullOrEmpty() && binding!!.tvCockpitCrewRemarks.text.isNullOrEmpty() &&
                        binding!!.tvEngineeringRemarks.text.isNullOrEmpty() && binding!!.tvCrewEng.text.isNullOrEmpty() &&
                        binding!!.tvP1Con.text.isNullOrEmpty() && binding!!.tvP2Con.text.isNullOrEmpty() &&
                        binding!!.tvAdvised.text.isNullOrEmpty() && binding!!.tvCompletedCon.text.isNullOrEmpty() &&
                        binding!!.tvHoldClosed.text.isNullOrEmpty() && binding!!.tvL1DoorOpenedCon.text.isNullOrEmpty() &&
                        binding!!.tvL1Remarks.text.isNullOrEmpty() && binding!!.etBrs.text.isNullOrEmpty() &&
                        binding!!.etBagsOffloaded.text.isNullOrEmpty() && binding!!.etCateringFigure.text.isNullOrEmpty() &&
                        (departureData?.ENGINEERINGCLEARANCE ?: -1) == (if (binding?.rbYes!!.isChecked) 1 else if (binding?.rbNo!!.isChecked) 0 else -1)
                    ) {
                        // Leaves before anything is built, so no request is posted and the loader
                        // never appears.
                        Toast.makeText(context, "Can't save empty data", Toast.LENGTH_SHORT).show()
                        return
                    } else {

                        // In the Pax request, a blank field becomes null rather than 0. Count
                        // fields are parsed with toInt, which throws NumberFormatException on text
                        // that is not a whole number.
                        val pax = DEPARTURE_PAX().apply {
                            JOININGPAX =
                                if (binding!!.etJoiningPax.text.isNullOrEmpty()) null else binding!!.etJoiningPax.text.toString()
                                    .toInt()
                            OTHERTRANSITPAX =
                                if (binding!!.etOtherTransistPax.text.isNullOrEmpty()) null else binding!!.etOtherTransistPax.text.toString()
                                    .toInt()
                            TRANSITPAXWITHSAMEFLIGHT =
                                if (binding!!.etTransistPax.text.isNullOrEmpty()) null else binding!!.etTransistPax.text.toString().toInt()
                            CRITICALCONNECTION =
                                if (binding!!.etOpticalConnection.text.isNullOrEmpty()) null else binding!!.etOpticalConnection.text.toString()

                            CABINCREWONB =
                                if (binding!!.tvCabinCrew.text.isNullOrEmpty()) null else binding!!.tvCabinCrew.text.toString()

                            // Time fields come only from mapOfDates, never from the shown "HH:mm"
                            // text. A time that was neither loaded nor picked is sent as null.
                            COCKPITCREWONBP1 = mapOfDates[binding!!.tvP1Con]
                            COCKPITCREWONBP2 = mapOfDates[binding!!.tvP2Con]
                            BOARDINGCLEARANCECREW = mapOfDates[binding!!.tvCrewEng]

                            CABINCREWREMARKS =
                                if (binding!!.tvCabinCrewRemarks.text.isNullOrEmpty()) null else binding!!.tvCabinCrewRemarks.text.toString()
                            COCKPITCREWREMARKS =
                                if (binding!!.tvCockpitCrewRemarks.text.isNullOrEmpty()) null else binding!!.tvCockpitCrewRemarks.text.toString()
                            ENGINEERINGREMARKS =
                                if (binding!!.tvEngineeringRemarks.text.isNullOrEmpty()) null else binding!!.tvEngineeringRemarks.text.toString()
                            // Any state other than rbYes checked, including no button checked, is
                            // sent as 0.
                            ENGINEERINGCLEARANCE = if (binding!!.rbYes.isChecked) 1 else 0

                            OFFLOADINGREMARKS =
                                if (binding!!.tvOffloadingRemarks.text.isNullOrEmpty()) null else binding!!.tvOffloadingRemarks.text.toString()
                            OFFLOADINGADVISED = mapOfDates[binding!!.tvAdvised]
                            OFFLOADINGCOMPLETED = mapOfDates[binding!!.tvCompletedCon]
                            HOLDCLOSED = mapOfDates[binding!!.tvHoldClosed]
                            L1DOOROPENED = mapOfDates[binding!!.tvL1DoorOpenedCon]
                            L1REMARKS =
                                if (binding!!.tvL1Remarks.text.isNullOrEmpty()) null else binding!!.tvL1Remarks.text.toString()
                            BRS =
                                if (binding!!.etBrs.text.isNullOrEmpty()) null else binding!!.etBrs.text.toString()
                            BAGSOFFLOADED =
                                if (binding!!.etBagsOffloaded.text.isNullOrEmpty()) null else binding!!.etBagsOffloaded.text.toString()
                                    .toInt()
                            CATERINGFIGURE =
                                if (binding!!.etCateringFigure.text.isNullOrEmpty()) null else binding!!.etCateringFigure.text.toString()

                        }
                        // dataType is "DEPARTURES" for both tabs; the request class and the
                        // departures payload are what tell the two tabs apart.
                        val request = DeparturePaxRequest().also {
                            it.flightPk = flightPk
                            it.dataType = "DEPARTURES"
                            it.departures = pax
                        }
                        // The outcome comes back through resultPostArrivalResponse, which
                        // onViewCreated observes.
                        viewModel.postDeparturePaxData(request)

                    }
                } else {
                    // Nothing entered and no activity has a time set
                    if (binding!!.etPaxFClass.text.isNullOrEmpty() && binding!!.etPaxJClass.text.isNullOrEmpty() &&
                        binding!!.etPaxYClass.text.isNullOrEmpty() && binding!!.etPaxTotal.text.isNullOrEmpty() &&
                        binding!!.etCheckedInF.text.isNullOrEmpty() && binding!!.etCheckedInJ.text.isNullOrEmpty() &&
                        binding!!.etCheckedInY.text.isNullOrEmpty() && binding!!.etCheckedInTotal.text.isNullOrEmpty() &&
                        binding!!.etBoardedF.text.isNullOrEmpty() && binding!!.etBoardedJ.text.isNullOrEmpty() &&
                        binding!!.etBoardedY.text.isNullOrEmpty() && binding!!.etBoardedTotal.text.isNullOrEmpty() &&
                        binding!!.etWCH.text.isNullOrEmpty() && binding!!.etVip.text.isNullOrEmpty() &&
                        binding!!.etJump.text.isNullOrEmpty() && binding!!.etunminor.text.isNullOrEmpty() &&
                        binding!!.etinfants.text.isNullOrEmpty() && binding!!.tvL1Card.text.isNullOrEmpty() &&
                        binding!!.tvL1Card2.text.isNullOrEmpty() && binding!!.tvL2Card.text.isNullOrEmpty() &&
                        binding!!.tvL2Card2.text.isNullOrEmpty() && binding!!.tvD20.text.isNullOrEmpty() &&
                        binding!!.etlastBin.text.isNullOrEmpty() && binding!!.etD10.text.isNullOrEmpty() &&
                        binding!!.tvObn.text.isNullOrEmpty() && binding!!.tvLoadsheet.text.isNullOrEmpty() &&
                        binding!!.tvAcceptance.text.isNullOrEmpty() && binding!!.tvLoadsheetRemarks.text.isNullOrEmpty() &&
                        binding!!.tvARCSign.text.isNullOrEmpty() && binding!!.tvPDRSign.text.isNullOrEmpty() &&
                        (activitiesAdapter?.dataList?.let { dataList -> dataList.isEmpty() || dataList.all { it.binding!!.etPaxFirst.text.isNullOrEmpty() && it.binding!!.etPaxFirst2.text.isNullOrEmpty() } } ?: true)
                    ) {
                        // Leaves without posting; the Outgoing form and its activity rows stay as
                        // entered.
                        Toast.makeText(context, "Can't save empty data", Toast.LENGTH_SHORT).show()
                        return
                    } else {

                        // In the Outgoing request, blank passenger counts are sent as 0 rather
                        // than null. For example, F "12" with J and Y left blank gives FCLASS 12,
                        // JCLASS 0 and YCLASS 0.
                        val outgouing = DEPARTURES_OUTGOING().apply {
                            val paxbooked = PAXBOOKED().apply {

                                FCLASS =
                                    if (binding!!.etPaxFClass.text.isNullOrEmpty()) 0 else binding!!.etPaxFClass.text.toString()
                                        .toInt()
                                JCLASS =
                                    if (binding!!.etPaxJClass.text.isNullOrEmpty()) 0 else binding!!.etPaxJClass.text.toString()
                                        .toInt()
                                YCLASS =
                                    if (binding!!.etPaxYClass.text.isNullOrEmpty()) 0 else binding!!.etPaxYClass.text.toString()
                                        .toInt()
                                TOTAL =
                                    if (binding!!.etPaxTotal.text.isNullOrEmpty()) 0 else binding!!.etPaxTotal.text.toString()
                                        .toInt()
                            }
                            // paxbooked is kept as a local so that the WCHSTCH block below can
                            // still add JUMP and INFANTS to it after it has been attached.
                            PAXBOOKED = paxbooked
                            CHECKEDIN = CHECKEDIN().apply {
                                FCLASS =
                                    if (binding!!.etCheckedInF.text.isNullOrEmpty()) 0 else binding!!.etCheckedInF.text.toString()
                                        .toInt()
                                JCLASS =
                                    if (binding!!.etCheckedInJ.text.isNullOrEmpty()) 0 else binding!!.etCheckedInJ.text.toString()
                                        .toInt()
                                YCLASS =
                                    if (binding!!.etCheckedInY.text.isNullOrEmpty()) 0 else binding!!.etCheckedInY.text.toString()
                                        .toInt()
                                TOTAL =
                                    if (binding!!.etCheckedInTotal.text.isNullOrEmpty()) 0 else binding!!.etCheckedInTotal.text.toString()
                                        .toInt()
                            }
                            BOARDED = BOARDED().apply {
                                FCLASS =
                                    if (binding!!.etBoardedF.text.isNullOrEmpty()) 0 else binding!!.etBoardedF.text.toString()
                                        .toInt()
                                JCLASS =
                                    if (binding!!.etBoardedJ.text.isNullOrEmpty()) 0 else binding!!.etBoardedJ.text.toString()
                                        .toInt()
                                YCLASS =
                                    if (binding!!.etBoardedY.text.isNullOrEmpty()) 0 else binding!!.etBoardedY.text.toString()
                                        .toInt()
                                TOTAL =
                                    if (binding!!.etBoardedTotal.text.isNullOrEmpty()) 0 else binding!!.etBoardedTotal.text.toString()
                                        .toInt()
                            }
                            WCHSTCH = WCHSTCH().apply {
                                WCH_STCH =
                                    if (binding!!.etWCH.text.isNullOrEmpty()) 0 else binding!!.etWCH.text.toString()
                                        .toInt()
                                VIP =
                                    if (binding!!.etVip.text.isNullOrEmpty()) 0 else binding!!.etVip.text.toString()
                                        .toInt()
                                // The explicit paxbooked receiver stores jump and infants under
                                // PAXBOOKED, not WCHSTCH. setDataToUi reads them back from
                                // PAXBOOKED in the same way.
                                paxbooked.JUMP =
                                    if (binding!!.etJump.text.isNullOrEmpty()) 0 else binding!!.etJump.text.toString()
                                        .toInt()
                                UNMINOR =
                                    if (binding!!.etunminor.text.isNullOrEmpty()) 0 else binding!!.etunminor.text.toString()
                                        .toInt()
                                paxbooked.INFANTS =
                                    if (binding!!.etinfants.text.isNullOrEmpty()) 0 else binding!!.etinfants.text.toString()
                                        .toInt()
                            }

                            // Unlike the class counts, D10, LASTBIN and D20 are sent as null when
                            // blank.
                            D10 =
                                if (binding!!.etD10.text.isNullOrEmpty()) null else binding!!.etD10.text.toString()
                                    .toInt()

                            LASTBIN =
                                if (binding!!.etlastBin.text.isNullOrEmpty()) null else binding!!.etlastBin.text.toString()
                                    .toInt()

                            // Each door, bridge, load-sheet and sign time is read from mapOfDates
                            // by the view that shows it.
                            GDONB = mapOfDates[binding!!.tvObn]

                            D20 =
                                if (binding!!.tvD20.text.isNullOrEmpty()) null else binding!!.tvD20.text.toString()
                                    .toInt()
                            L1_DOOR_CLOSED = mapOfDates[binding!!.tvL1Card]
                            L2_DOOR_CLOSED = mapOfDates[binding!!.tvL2Card]
                            L1_AERO_BRIDGE_DIS = mapOfDates[binding!!.tvL1Card2]
                            L2_AERO_BRIDGE_DIS = mapOfDates[binding!!.tvL2Card2]

                            LOAD_SHEET = mapOfDates[binding!!.tvLoadsheet]
                            LOAD_SHEET_ACCEPTANCE = mapOfDates[binding!!.tvAcceptance]
                            LOAD_SHEET_REMARKS =
                                if (binding!!.tvLoadsheetRemarks.text.isNullOrEmpty()) null else binding!!.tvLoadsheetRemarks.text.toString()
                            PDR_SIGN = mapOfDates[binding!!.tvPDRSign]
                            ARC_SIGN = mapOfDates[binding!!.tvARCSign]

                            // Each adapter row becomes a new item that copies its functionName and
                            // code. If there is no adapter or its list is empty, an empty list is
                            // sent.
                            val activities = ArrayList<ACTIVITIESItem>()
                            if (!activitiesAdapter?.dataList.isNullOrEmpty()) {
                                activitiesAdapter!!.dataList.forEach { item ->
                                    val newItem = ACTIVITIESItem().apply {
                                        functionName = item.functionName
                                        code = item.code
                                        // A row whose time text is blank sends null even if
                                        // mapOfDates still holds a value for that view. A row with
                                        // text sends whatever the map holds for it, which was
                                        // stored either through passToDataMap or by the picker.
                                        flogdate = if (item.binding?.etPaxFirst?.text.isNullOrEmpty()) null else mapOfDates[item.binding!!.etPaxFirst]
                                        tlogdate = if (item.binding?.etPaxFirst2?.text.isNullOrEmpty()) null else mapOfDates[item.binding!!.etPaxFirst2]
                                        // value is always sent as an empty string.
                                        value = ""
                                    }
                                    activities.add(newItem)
                                }

                            }
                            // Assigned as a list even when empty, so ACTIVITIES is never null in
                            // this request.
                            ACTIVITIES = activities
                        }
                        // Same flightPk and dataType as the Pax request, but carrying the outgoing
                        // payload.
                        val request = DepartureRequest().also {
                            it.flightPk = flightPk
                            it.dataType = "DEPARTURES"
                            it.departures = outgouing
                        }
                        // Both tabs post to the same result stream, so the observer in
                        // onViewCreated handles this result too.
                        viewModel.postDepartureData(request)
                    }

                }
            }

            // The time-card branches all follow one pattern: point currentTextView at the card's
            // time view, then open the picker. onSelectDateAndTime later fills both the text and
            // mapOfDates for that view.
            binding!!.cvL1Card -> {
                currentTextView = binding!!.tvL1Card
                openTimePicker()
            }
            binding!!.cvL1Card2 -> {
                currentTextView = binding!!.tvL1Card2
                openTimePicker()
            }
            binding!!.cvL2Card -> {
                currentTextView = binding!!.tvL2Card
                openTimePicker()
            }
            binding!!.cvL2Card2 -> {
                currentTextView = binding!!.tvL2Card2
                openTimePicker()
            }
            binding!!.cvPresented -> {
                currentTextView = binding!!.tvLoadsheet
                openTimePicker()
            }
            binding!!.cvAcceptance -> {
                currentTextView = binding!!.tvAcceptance
                openTimePicker()
            }
            binding!!.cvPDRSign -> {
                currentTextView = binding!!.tvPDRSign
                openTimePicker()
            }
            binding!!.cvLblARCSign -> {
                currentTextView = binding!!.tvARCSign
                openTimePicker()
            }

            // Only changes which panel and tab underline are visible, plus the value of tab. Data
            // typed in the hidden panel stays in place but is not sent when saving from the other
            // tab.
            binding?.tvLblConnectionPax -> {
                tab = "Pax"
                binding?.svOption2?.visibility = View.VISIBLE
                binding?.svOption1?.visibility = View.GONE
                binding?.view?.visibility = View.GONE
                binding?.view2?.visibility = View.VISIBLE
            }

            binding?.tvLblOutgoingPax -> {
                tab = "Outgoing"
                binding?.svOption2?.visibility = View.GONE
                binding?.svOption1?.visibility = View.VISIBLE
                binding?.view?.visibility = View.VISIBLE
                binding?.view2?.visibility = View.GONE
            }

            // These cards answer clicks only when setDataToUi attached this fragment as their
            // listener, which happens only for a report that is not completed.
            binding?.cvObn -> {
                currentTextView = binding!!.tvObn
                openTimePicker()
            }

            binding!!.cvP1 -> {
                currentTextView = binding!!.tvP1Con
                openTimePicker()
            }

            binding!!.cvP2 -> {
                currentTextView = binding!!.tvP2Con
                openTimePicker()
            }
            binding!!.cvCrew -> {
                currentTextView = binding!!.tvCrewEng
                openTimePicker()
            }
            binding!!.cvAdvised -> {
                currentTextView = binding!!.tvAdvised
                openTimePicker()
            }
            binding!!.cvCompleted -> {
                currentTextView = binding!!.tvCompletedCon
                openTimePicker()
            }
            binding!!.cvHoldClosed -> {
                currentTextView = binding!!.tvHoldClosed
                openTimePicker()
            }
            binding!!.cvL1DoorOpened -> {
                currentTextView = binding!!.tvL1DoorOpenedCon
                openTimePicker()
            }
        }
    }

    /**
     * Fills both tabs from a loaded record. For a completed report it disables the numeric fields.
     * Otherwise it wires the cards, Save and the text watchers, so a completed form never gets a
     * Save listener or time pickers. Timestamps are shown as "HH:mm", and their raw values are put
     * into mapOfDates so an untouched time is sent back unchanged.
     */
    fun setDataToUi(departures: DEPARTURES, isCompleted: Boolean) {
        this.isCompleted = isCompleted
        // Only the fields listed here are disabled; the remark and time views are left as they
        // are.
        if (isCompleted) {
            binding!!.etPaxFClass.isEnabled = false
            binding!!.etPaxJClass.isEnabled = false
            binding!!.etPaxYClass.isEnabled = false
            binding!!.etPaxTotal.isEnabled = false
            binding!!.etBoardedF.isEnabled = false
            binding!!.etBoardedJ.isEnabled = false
            binding!!.etBoardedY.isEnabled = false
            binding!!.etBoardedTotal.isEnabled = false
            binding!!.etCheckedInF.isEnabled = false
            binding!!.etCheckedInJ.isEnabled = false
            binding!!.etCheckedInY.isEnabled = false
            binding!!.etCheckedInTotal.isEnabled = false
            binding!!.etWCH.isEnabled = false
            binding!!.etVip.isEnabled = false
            binding!!.etJump.isEnabled = false
            binding!!.etunminor.isEnabled = false
            binding!!.etinfants.isEnabled = false
            binding!!.tvD20.isEnabled = false
            binding!!.etD10.isEnabled = false
            binding!!.etlastBin.isEnabled = false

            binding!!.etJoiningPax.isEnabled = false
            binding!!.etTransistPax.isEnabled = false
            binding!!.etOtherTransistPax.isEnabled = false
            binding!!.etOpticalConnection.isEnabled = false

            binding!!.etBrs.isEnabled = false
            binding!!.etBagsOffloaded.isEnabled = false
            binding!!.etCateringFigure.isEnabled = false


        } else {
            // Clicks are registered only for editable reports, so onClick can reach these branches
            // only in that case.
            binding?.cvObn?.setOnClickListener(this)
            binding!!.cvP1.setOnClickListener(this)
            binding!!.cvP2.setOnClickListener(this)
            binding!!.cvCrew.setOnClickListener(this)
            binding!!.cvAdvised.setOnClickListener(this)
            binding!!.cvCompleted.setOnClickListener(this)
            binding!!.cvHoldClosed.setOnClickListener(this)
            binding!!.cvL1DoorOpened.setOnClickListener(this)

            binding!!.cvL1Card.setOnClickListener(this)
            binding!!.cvL1Card2.setOnClickListener(this)
            binding!!.cvL2Card.setOnClickListener(this)
            binding!!.cvL2Card2.setOnClickListener(this)

            binding!!.cvPresented.setOnClickListener(this)
            binding!!.cvAcceptance.setOnClickListener(this)
            binding!!.cvLblARCSign.setOnClickListener(this)
            binding!!.cvPDRSign.setOnClickListener(this)
            binding!!.btnSave.setOnClickListener(this)
            // Each watcher gets this fragment and a distinct integer code, so the watcher can tell
            // which field changed. The codes are passed as they stand and are not used anywhere
            // else in this file.
            binding!!.etPaxFClass.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    0
                )
            )
            binding!!.etPaxJClass.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    3
                )
            )
            binding!!.etPaxYClass.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    4
                )
            )
            binding!!.etJump.addTextChangedListener(DepartureTRCTextWatcher(this, 5))
            binding!!.etinfants.addTextChangedListener(DepartureTRCTextWatcher(this, 6))

            binding!!.etCheckedInF.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    7
                )
            )
            binding!!.etCheckedInJ.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    8
                )
            )
            binding!!.etCheckedInY.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    9
                )
            )
            binding!!.etBoardedF.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    10
                )
            )
            binding!!.etBoardedJ.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    1
                )
            )
            binding!!.etBoardedY.addTextChangedListener(
                DepartureTRCTextWatcher(
                    this,
                    2
                )
            )
        }

        // A stored count of 0 is left blank, and Save turns a blank count back into 0. A record
        // with FCLASS 0 therefore shows an empty F field and is sent again as 0. A null count also
        // leaves the field blank.
        departures.PAXBOOKED?.FCLASS?.let { it ->
            if (departures.PAXBOOKED?.FCLASS!=0)
            binding!!.etPaxFClass.setText(departures.PAXBOOKED?.FCLASS.toString())
        }
        departures.PAXBOOKED?.JCLASS?.let { it ->
            if (departures.PAXBOOKED?.JCLASS!=0)
            binding!!.etPaxJClass.setText(departures.PAXBOOKED?.JCLASS.toString())
        }
        departures.PAXBOOKED?.YCLASS?.let { it ->
            if (departures.PAXBOOKED?.YCLASS!=0)
            binding!!.etPaxYClass.setText(departures.PAXBOOKED?.YCLASS.toString())
        }

        departures.PAXBOOKED?.TOTAL?.let { it ->
            if (departures.PAXBOOKED?.TOTAL!=0)

            binding!!.etPaxTotal.setText(departures.PAXBOOKED?.TOTAL.toString())
        }

        //CHECKEDIN
        departures.CHECKEDIN?.FCLASS?.let { it ->
            if (departures.CHECKEDIN?.FCLASS!=0)

            binding!!.etCheckedInF.setText(departures.CHECKEDIN?.FCLASS.toString())
        }
        departures.CHECKEDIN?.JCLASS?.let { it ->
            if (departures.CHECKEDIN?.JCLASS!=0)
            binding!!.etCheckedInJ.setText(departures.CHECKEDIN?.JCLASS.toString())
        }
        departures.CHECKEDIN?.YCLASS?.let { it ->
            if (departures.CHECKEDIN?.YCLASS!=0)
            binding!!.etCheckedInY.setText(departures.CHECKEDIN?.YCLASS.toString())
        }

        departures.CHECKEDIN?.TOTAL?.let { it ->
            if (departures.CHECKEDIN?.TOTAL!=0)
            binding!!.etCheckedInTotal.setText(departures.CHECKEDIN?.TOTAL.toString())
        }

        //BOARDED
        departures.BOARDED?.FCLASS?.let { it ->
            if (departures.BOARDED?.FCLASS!=0)
            binding!!.etBoardedF.setText(departures.BOARDED?.FCLASS.toString())
        }
        departures.BOARDED?.JCLASS?.let { it ->
            if (departures.BOARDED?.JCLASS!=0)
            binding!!.etBoardedJ.setText(departures.BOARDED?.JCLASS.toString())
        }
        departures.BOARDED?.YCLASS?.let { it ->
            if (departures.BOARDED?.YCLASS!=0)
            binding!!.etBoardedY.setText(departures.BOARDED?.YCLASS.toString())
        }

        departures.BOARDED?.TOTAL?.let { it ->
            if (departures.BOARDED?.TOTAL!=0)
            binding!!.etBoardedTotal.setText(departures.BOARDED?.TOTAL.toString())
        }

        departures.WCHSTCH?.VIP?.let { it ->
            if (departures.WCHSTCH?.VIP!=0)
            binding!!.etVip.setText(departures.WCHSTCH?.VIP.toString())
        }
        departures.WCHSTCH?.WCH_STCH?.let { it ->
            if (departures.WCHSTCH?.WCH_STCH!=0)
            binding!!.etWCH.setText(departures.WCHSTCH?.WCH_STCH.toString())
        }
        departures.PAXBOOKED?.JUMP?.let { it ->
            if (departures.PAXBOOKED?.JUMP!=0)
            binding!!.etJump.setText(departures.PAXBOOKED?.JUMP.toString())
        }
        departures.WCHSTCH?.UNMINOR?.let { it ->
            if (departures.WCHSTCH?.UNMINOR!=0)
            binding!!.etunminor.setText(departures.WCHSTCH?.UNMINOR.toString())
        }
        departures.PAXBOOKED?.INFANTS?.let { it ->
            if (departures.PAXBOOKED?.INFANTS!=0)
            binding!!.etinfants.setText(departures.PAXBOOKED?.INFANTS.toString())
        }
        // D10 and LASTBIN have no zero check, so a stored 0 is shown as "0".
        departures.D10?.let { it ->
            binding!!.etD10.setText(departures.D10.toString())
        }
        departures.LASTBIN?.let { it ->
            binding!!.etlastBin.setText(departures.LASTBIN.toString())
        }
        // Shown through toInt(), so it always displays as a whole number.
        departures.D20?.let { d20 ->
            binding!!.tvD20.setText(d20.toInt().toString())
        }

        // A non-empty timestamp in the form "yyyy-MM-dd HH:mm:ss" is displayed as "HH:mm", so a
        // value ending in "10:45:00" shows "10:45". The raw string goes into mapOfDates, and an
        // empty string leaves both the view and the map untouched.
        departures.GDONB?.let { gdonb ->
            if (gdonb.isNotEmpty()) {
                binding!!.tvObn.text =
                    toString("HH:mm", toDate(gdonb, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvObn, departures.GDONB!!)
            }
        }
        departures.L1_DOOR_CLOSED?.let { l1_door_closed ->
            if (l1_door_closed.isNotEmpty()) {
                binding!!.tvL1Card.text = toString(
                    "HH:mm",
                    toDate(l1_door_closed, "yyyy-MM-dd HH:mm:ss")
                )
                mapOfDates.put(binding!!.tvL1Card, departures.L1_DOOR_CLOSED!!)
            }
        }
        departures.L2_DOOR_CLOSED?.let { l2_door_closed ->
            if (l2_door_closed.isNotEmpty()) {
                binding!!.tvL2Card.text = toString(
                    "HH:mm",
                    toDate(l2_door_closed, "yyyy-MM-dd HH:mm:ss")
                )
                mapOfDates.put(binding!!.tvL2Card, departures.L2_DOOR_CLOSED!!)
            }
        }
        departures.L1_AERO_BRIDGE_DIS?.let { l1_aero_bridge_dis ->
            if (l1_aero_bridge_dis.isNotEmpty()) {
                binding!!.tvL1Card2.text = toString(
                    "HH:mm",
                    toDate(l1_aero_bridge_dis, "yyyy-MM-dd HH:mm:ss")
                )
                mapOfDates.put(binding!!.tvL1Card2, departures.L1_AERO_BRIDGE_DIS!!)
            }
        }
        departures.L2_AERO_BRIDGE_DIS?.let { l2_aero_bridge_dis ->
            if (l2_aero_bridge_dis.isNotEmpty()) {
                binding!!.tvL2Card2.text = toString(
                    "HH:mm",
                    toDate(l2_aero_bridge_dis, "yyyy-MM-dd HH:mm:ss")
                )
                mapOfDates.put(binding!!.tvL2Card2, departures.L2_AERO_BRIDGE_DIS!!)
            }

        }
        departures.LOAD_SHEET?.let { load_sheet ->
            if (load_sheet.isNotEmpty()) {
                binding!!.tvLoadsheet.text = toString(
                    "HH:mm",
                    toDate(load_sheet, "yyyy-MM-dd HH:mm:ss")
                )
                mapOfDates.put(binding!!.tvLoadsheet, departures.LOAD_SHEET!!)
            }

        }
        departures.LOAD_SHEET_ACCEPTANCE?.let { load_sheet_acceptance ->
            if (load_sheet_acceptance.isNotEmpty()) {
                binding!!.tvAcceptance.text = toString(
                    "HH:mm",
                    toDate(load_sheet_acceptance, "yyyy-MM-dd HH:mm:ss")
                )
                mapOfDates.put(binding!!.tvAcceptance, departures.LOAD_SHEET_ACCEPTANCE!!)
            }

        }
        departures.LOAD_SHEET_REMARKS?.let { load_sheet_remarks ->
            binding!!.tvLoadsheetRemarks.setText(departures.LOAD_SHEET_REMARKS.toString())
        }
        departures.ARC_SIGN?.let { arc_sign ->
            if (arc_sign.isNotEmpty()) {
                binding!!.tvARCSign.text =
                    toString("HH:mm", toDate(arc_sign, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvARCSign, departures.ARC_SIGN!!)
            }

        }
        departures.PDR_SIGN?.let { pdr_sign ->
            if (pdr_sign.isNotEmpty()) {
                binding!!.tvPDRSign.text =
                    toString("HH:mm", toDate(pdr_sign, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvPDRSign, departures.PDR_SIGN!!)
            }

        }
        // The adapter exists only when the record carries at least one activity. Otherwise
        // activitiesAdapter stays null, and the empty check and Save treat the activity rows as
        // empty.
        departures.ACTIVITIES?.let { activities ->
            if (activities.isNotEmpty()) {
                activitiesAdapter = TRCArrivalActivitiesAdapter(
                    requireContext(),
                    activities,
                    this,
                    isCompleted
                )
                binding!!.rvActivities.adapter = activitiesAdapter
            }

        }

        // Pax-tab fields are written without a zero check, so a stored 0 appears as "0".
        departures.JOININGPAX?.let { joiningpax ->
            binding!!.etJoiningPax.setText(departures.JOININGPAX.toString())
        }

        departures.OTHERTRANSITPAX?.let { othertransitpax ->
            binding!!.etOtherTransistPax.setText(departures.OTHERTRANSITPAX.toString())
        }

        departures.TRANSITPAXWITHSAMEFLIGHT?.let { transitpaxwithsameflight ->
            binding!!.etTransistPax.setText(departures.TRANSITPAXWITHSAMEFLIGHT.toString())
        }
        departures.CRITICALCONNECTION?.let { criticalconnection ->

            binding!!.etOpticalConnection.setText(departures.CRITICALCONNECTION.toString())

        }

        departures.CABINCREWONB?.let { cabincrewonb ->

            binding!!.tvCabinCrew.setText(departures.CABINCREWONB.toString())

        }
        departures.CABINCREWREMARKS?.let { cabincrewremarks ->

            binding!!.tvCabinCrewRemarks.setText(departures.CABINCREWREMARKS.toString())

        }
        departures.COCKPITCREWREMARKS?.let { cockpitcrewremarks ->

            binding!!.tvCockpitCrewRemarks.setText(departures.COCKPITCREWREMARKS.toString())

        }
        departures.ENGINEERINGREMARKS?.let { engineeringremarks ->

            binding!!.tvEngineeringRemarks.setText(departures.ENGINEERINGREMARKS.toString())

        }
        departures.OFFLOADINGREMARKS?.let { offloadingremarks ->

            binding!!.tvOffloadingRemarks.setText(departures.OFFLOADINGREMARKS.toString())

        }
        departures.L1REMARKS?.let { l1remarks ->

            binding!!.tvL1Remarks.setText(departures.L1REMARKS.toString())

        }
        // 1 checks rbYes; any other stored value checks rbNo. A null value checks neither, which
        // the Pax empty check counts as -1.
        departures.ENGINEERINGCLEARANCE?.let { engineeringclearance ->
            if (engineeringclearance.toInt() == 1)
                binding!!.rbYes.isChecked = true
            else
                binding!!.rbNo.isChecked = true

        }

        // The crew, offloading, hold and door times follow the same timestamp pattern as the
        // outgoing times above, so each one is shown as "HH:mm" and has its raw value kept for
        // Save.
        departures.COCKPITCREWONBP1?.let { cockpitcrewonbp1 ->
            if (cockpitcrewonbp1.isNotEmpty()) {
                binding!!.tvP1Con.text =
                    toString("HH:mm", toDate(cockpitcrewonbp1, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvP1Con, departures.COCKPITCREWONBP1!!)
            }

        }
        departures.COCKPITCREWONBP2?.let { cockpitcrewonbp2 ->
            if (cockpitcrewonbp2.isNotEmpty()) {
                binding!!.tvP2Con.text =
                    toString("HH:mm", toDate(cockpitcrewonbp2, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvP2Con, departures.COCKPITCREWONBP2!!)
            }

        }
        departures.BOARDINGCLEARANCECREW?.let { boardingclearancecrew ->
            if (boardingclearancecrew.isNotEmpty()) {
                binding!!.tvCrewEng.text =
                    toString("HH:mm", toDate(boardingclearancecrew, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvCrewEng, departures.BOARDINGCLEARANCECREW!!)
            }

        }
        departures.OFFLOADINGADVISED?.let { offloadingadvised ->
            if (offloadingadvised.isNotEmpty()) {
                binding!!.tvAdvised.text =
                    toString("HH:mm", toDate(offloadingadvised, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvAdvised, departures.OFFLOADINGADVISED!!)
            }

        }
        departures.OFFLOADINGCOMPLETED?.let { offloadingcompleted ->
            if (offloadingcompleted.isNotEmpty()) {
                binding!!.tvCompletedCon.text =
                    toString("HH:mm", toDate(offloadingcompleted, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvCompletedCon, departures.OFFLOADINGCOMPLETED!!)
            }

        }
        departures.HOLDCLOSED?.let { holdclosed ->
            if (holdclosed.isNotEmpty()) {
                binding!!.tvHoldClosed.text =
                    toString("HH:mm", toDate(holdclosed, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvHoldClosed, departures.HOLDCLOSED!!)

            }
        }
        departures.L1DOOROPENED?.let { l1dooropened ->
            if (l1dooropened.isNotEmpty()) {
                binding!!.tvL1DoorOpenedCon.text =
                    toString("HH:mm", toDate(l1dooropened, "yyyy-MM-dd HH:mm:ss"))
                mapOfDates.put(binding!!.tvL1DoorOpenedCon, departures.L1DOOROPENED!!)

            }
        }

        // BRS, bags offloaded and catering figure are written as their toString() text.
        departures.BRS?.let { BRS ->
            binding!!.etBrs.setText(departures.BRS.toString())
        }
        departures.BAGSOFFLOADED?.let { BAGSOFFLOADED ->
            binding!!.etBagsOffloaded.setText(departures.BAGSOFFLOADED.toString())
        }
        departures.CATERINGFIGURE?.let { CATERINGFIGURE ->
            binding!!.etCateringFigure.setText(departures.CATERINGFIGURE.toString())
        }
    }

    /**
     * Reads the "isCompleted", "flightPk" and "departure" arguments. Only the tab labels are wired
     * here; every other listener depends on setDataToUi running.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation; arguments are read and the form filled only
        // on the first call, so each field gets its text watcher once.
        if (binding == null) {
            binding = FragmentDepartureTRCBinding.inflate(inflater, container, false)
            application = ApplicationCycle()
            isCompleted = arguments?.getBoolean("isCompleted") ?: false
            // -1 stays when no "flightPk" argument was given, and is sent as is.
            flightPk = arguments?.getInt("flightPk", -1) ?: -1
            // With no "departure" argument the form stays blank and setDataToUi never runs, so
            // Save and the time cards have no listeners.
            departureData = arguments?.getParcelable("departure")
            binding!!.tvLblOutgoingPax.setOnClickListener(this)
            binding!!.tvLblConnectionPax.setOnClickListener(this)
            // Runs only after the binding exists, because setDataToUi dereferences it.
            departureData?.let { setDataToUi(it, isCompleted) }
        }
        return binding!!.root
    }

    /**
     * Registers the single observer for posted results, tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both tabs' saves report here: the loader runs while posting; a success toasts and leaves
        // the screen, an error toasts its message.
        viewModel.resultPostArrivalResponse.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it.status) {
                    // Shown under the child fragment manager with the tag "DepartureTRC".
                    Status.LOADING -> loaderFragment.show(childFragmentManager, "DepartureTRC")
                    Status.SUCCESS -> {
                        // The isAdded guard keeps dismiss from running on a loader that is not
                        // showing, such as a result that arrives without a LOADING step before it.
                        if (loaderFragment.isAdded) loaderFragment.dismiss()
                        Toast.makeText(context, "Successfully sent data to server.", Toast.LENGTH_SHORT).show()
                        // Leaving goes through the activity's back dispatcher, the same path as
                        // pressing Back.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    else -> {
                        if (loaderFragment.isAdded) loaderFragment.dismiss()
                        // Any status other than LOADING or SUCCESS lands here, and a null message
                        // falls back to the fixed text.
                        Toast.makeText(context, it.message ?: "Something went wrong!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /** Opens the time picker for currentTextView; the pick comes back in onSelectDateAndTime. */
    fun openTimePicker() {
        // A new picker is created for each request, so each one reports only once, to this
        // fragment.
        val timePickerDialog = TimePickerFragment()
        timePickerDialog.callbacks = this
        timePickerDialog.show(childFragmentManager, "BLE_TAG")
    }

    /**
     * Shows the pick as "HH:mm" (hour 7, minute 5 give "07:05") and keeps the full
     * "yyyy-MM-dd HH:mm:00" under the same view in mapOfDates, which Save reads.
     */
    override fun onSelectDateAndTime(hour: Int, minute: Int, currentDate: Date) {
        // Both parts are padded to two digits, and the same string is reused as the time part of
        // the map value.
        val time = String.format("%02d:%02d", hour, minute)
        currentTextView?.text = time
        // Seconds are always written as ":00", and the date comes from currentDate.
        mapOfDates[currentTextView!!] = "${toString("yyyy-MM-dd", currentDate)} $time:00"
    }

    /** An activity row's time field asks for the picker. */
    override fun openTimePicker(view: TextView) {
        // Reuses the same shared target as the fragment's own cards, so a row's time goes through
        // onSelectDateAndTime in the same way.
        currentTextView = view
        openTimePicker()
    }

    /** An activity row hands over its stored timestamp, so an untouched row is sent back as is. */
    override fun passToDataMap(view: TextView, date: String) {
        // Overwrites any earlier entry for that row's view, so the latest stored value is the one
        // Save reads.
        mapOfDates[view] = date
    }

}
