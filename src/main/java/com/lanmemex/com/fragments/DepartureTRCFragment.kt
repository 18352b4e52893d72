package com.lanmemex.com.fragments

import android.view.View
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
import com.lanmemex.com.repository.MainRepository
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel
import com.lanmemex.com.viewmodel_layer.TRCReportViewModelFactory

/**
 * Departure report screen with two tabs, "Outgoing" and "Pax". Each tab's Save builds its own
 * request body for the same flight. The class is also the listener for the time picker and the
 * activities adapter.
 */
class DepartureTRCFragment : Fragment(), View.OnClickListener, TimePickerFragment.TimePickerFragmentListener,
    TRCArrivalActivitiesAdapter.TRCArrivalActivitiesAdapterCallbacks {

    /**
     * Nullable and read with !! in onClick, so clicks are only expected while the view binding is
     * set.
     */
    var binding: FragmentDepartureTRCBinding? = null
    /**
     * Records which time field the picker was opened for. Each picker button sets it just before
     * calling openTimePicker.
     */
    var currentTextView: TextView? = null
    var application: ApplicationCycle? = null
    /**
     * Keyed by the TextView instance itself, not by its id or text. Every time value sent on Save
     * is looked up with the same view object, so a field with text but no entry here is sent as
     * null.
     */
    val mapOfDates = HashMap<Any, String>()

    var departureData: DEPARTURES? = null
    var activitiesAdapter: TRCArrivalActivitiesAdapter? = null
    /**
     * Decides which request Save builds. Only the exact string "Pax" selects the connection-pax
     * request; any other value builds the outgoing one.
     */
    var tab: String = "Outgoing"
    /**
     * Sent unchanged in both requests, so -1 goes out if nothing assigns a flight.
     */
    var flightPk = -1
    var isCompleted: Boolean = false

    val repository = MainRepository()

    val viewModel: TRCReportViewModel by viewModels(factoryProducer = { TRCReportViewModelFactory(repository) })

    val loaderFragment = LoaderUploadFragment()

    override fun onClick(view: View?) {
        // Same map object as the property; nothing is copied.
        val mapOfDates = mapOfDates

        when (view) {
            // The when matches by view instance, so each branch fires only for that exact bound
            // view.
            binding!!.btnSave -> {

                // The "Pax" tab posts a DeparturePaxRequest, and the other tab posts a
                // DepartureRequest. Both use the data type "DEPARTURES".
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
                        // Returns before building anything, so nothing is posted and no fields
                        // change.
                        Toast.makeText(context, "Can't save empty data", Toast.LENGTH_SHORT).show()
                        return
                    } else {

                        // In this body an empty field becomes null, not 0, so it can be told apart
                        // from an entered zero. toInt throws NumberFormatException on text that
                        // isn't a whole number, such as "12a".
                        val pax = DEPARTURE_PAX().apply {
                            JOININGPAX =
                                if (binding!!.etJoiningPax.text.isNullOrEmpty()) null else binding!!.etJoiningPax.text.toString()
                                    .toInt()
                            OTHERTRANSITPAX =
                                if (binding!!.etOtherTransistPax.text.isNullOrEmpty()) null else binding!!.etOtherTransistPax.text.toString()
                                    .toInt()
                            TRANSITPAXWITHSAMEFLIGHT =
                                if (binding!!.etTransistPax.text.isNullOrEmpty()) null else binding!!.etTransistPax.text.toString().toInt()
                            // Kept as text, not parsed to a number.
                            CRITICALCONNECTION =
                                if (binding!!.etOpticalConnection.text.isNullOrEmpty()) null else binding!!.etOpticalConnection.text.toString()

                            CABINCREWONB =
                                if (binding!!.tvCabinCrew.text.isNullOrEmpty()) null else binding!!.tvCabinCrew.text.toString()

                            // Crew and offloading times come from mapOfDates, not from the shown
                            // text. A field whose text was typed or restored without a map entry
                            // is sent as null.
                            COCKPITCREWONBP1 = mapOfDates[binding!!.tvP1Con]
                            COCKPITCREWONBP2 = mapOfDates[binding!!.tvP2Con]
                            BOARDINGCLEARANCECREW = mapOfDates[binding!!.tvCrewEng]

                            CABINCREWREMARKS =
                                if (binding!!.tvCabinCrewRemarks.text.isNullOrEmpty()) null else binding!!.tvCabinCrewRemarks.text.toString()
                            COCKPITCREWREMARKS =
                                if (binding!!.tvCockpitCrewRemarks.text.isNullOrEmpty()) null else binding!!.tvCockpitCrewRemarks.text.toString()
                            ENGINEERINGREMARKS =
                                if (binding!!.tvEngineeringRemarks.text.isNullOrEmpty()) null else binding!!.tvEngineeringRemarks.text.toString()
                            // Any state other than rbYes checked sends 0, including neither button
                            // checked. The empty check above instead treats "neither checked" as
                            // -1.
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
                        // Both tabs use "DEPARTURES" as dataType. Only the body type and the
                        // view-model call differ.
                        val request = DeparturePaxRequest().also {
                            it.flightPk = flightPk
                            it.dataType = "DEPARTURES"
                            it.departures = pax
                        }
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
                        (activitiesAdapter?.dataList!!.let { dataList -> dataList.isEmpty() || dataList.all { it.binding!!.etPaxFirst.text.isNullOrEmpty() && it.binding!!.etPaxFirst2.text.isNullOrEmpty() } })
                    ) {
                        // Returns without posting. The activity rows count as empty when the
                        // adapter list is empty or when every row has both time fields blank.
                        Toast.makeText(context, "Can't save empty data", Toast.LENGTH_SHORT).show()
                        return
                    } else {

                        // In this body booked, checked-in, boarded and special-pax counts default
                        // to 0 when blank. D10, LASTBIN and D20 default to null. Non-numeric text
                        // makes toInt throw.
                        val outgouing = DEPARTURES_OUTGOING().apply {
                            val paxbooked = PAXBOOKED().apply {

                                // Each class count is parsed on its own. TOTAL is read from its
                                // own field and is never summed from F, J and Y, so for example
                                // F=2, J=10, Y=150 with TOTAL left blank sends TOTAL=0.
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
                            // Assigned after its own apply block. JUMP and INFANTS are set on this
                            // same object further down, inside the WCHSTCH block.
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

                            D10 =
                                if (binding!!.etD10.text.isNullOrEmpty()) null else binding!!.etD10.text.toString()
                                    .toInt()

                            LASTBIN =
                                if (binding!!.etlastBin.text.isNullOrEmpty()) null else binding!!.etlastBin.text.toString()
                                    .toInt()

                            // Door, aerobridge, load sheet and sign-off times are all map lookups
                            // keyed by their TextView. A missing entry sends null.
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

                            // Always sent as a list and never as null. When the adapter has no
                            // rows, it goes out empty.
                            val activities = ArrayList<ACTIVITIESItem>()
                            if (!activitiesAdapter?.dataList.isNullOrEmpty()) {
                                // Copies each adapter row into a new item, keeping the adapter's
                                // order.
                                activitiesAdapter!!.dataList.forEach { item ->
                                    val newItem = ACTIVITIESItem().apply {
                                        functionName = item.functionName
                                        code = item.code
                                        // A row's time is sent only when its field shows text and
                                        // mapOfDates has an entry for that EditText. Otherwise it
                                        // is null.
                                        flogdate = if (item.binding?.etPaxFirst?.text.isNullOrEmpty()) null else mapOfDates[item.binding!!.etPaxFirst]
                                        tlogdate = if (item.binding?.etPaxFirst2?.text.isNullOrEmpty()) null else mapOfDates[item.binding!!.etPaxFirst2]
                                        // Always sent as an empty string. Nothing on screen sets
                                        // this value.
                                        value = ""
                                    }
                                    activities.add(newItem)
                                }

                            }
                            ACTIVITIES = activities
                        }
                        val request = DepartureRequest().also {
                            it.flightPk = flightPk
                            it.dataType = "DEPARTURES"
                            it.departures = outgouing
                        }
                        viewModel.postDepartureData(request)
                    }

                }
            }

            // Each card sets the target TextView first and then opens the picker. That TextView is
            // also the mapOfDates key read back on Save.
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

            // Switching tabs changes only visibility and the tab value. Fields on the hidden tab
            // keep their text and their mapOfDates entries.
            binding?.tvLblConnectionPax -> {
                // Must match the "Pax" check in Save exactly, or Save would build the outgoing
                // request.
                tab = "Pax"
                binding?.svOption2?.visibility = View.VISIBLE
                binding?.svOption1?.visibility = View.GONE
                binding?.view?.visibility = View.GONE
                binding?.view2?.visibility = View.VISIBLE
            }

            // Restores the default tab state. A later Save then posts the outgoing request.
            binding?.tvLblOutgoingPax -> {
                tab = "Outgoing"
                binding?.svOption2?.visibility = View.GONE
                binding?.svOption1?.visibility = View.VISIBLE
                binding?.view?.visibility = View.VISIBLE
                binding?.view2?.visibility = View.GONE
            }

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

}
