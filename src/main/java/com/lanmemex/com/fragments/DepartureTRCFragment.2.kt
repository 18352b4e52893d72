package com.lanmemex.com.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.lanmemex.com.adapters.TRCArrivalActivitiesAdapter
import com.lanmemex.com.databinding.FragmentDepartureTRCBinding
import com.lanmemex.com.helperClasses.TimePickerFragment
import com.lanmemex.com.modelLayer.response_models.DEPARTURES
import com.lanmemex.com.util.toString
import com.lanmemex.com.util.toDate

/**
 * Acts as the click listener, the time picker listener and the activities adapter callback,
 * passing itself to each.
 */
class DepartureTRCFragment : Fragment(), View.OnClickListener,
    TimePickerFragment.TimePickerFragmentListener,
    TRCArrivalActivitiesAdapter.TRCArrivalActivitiesAdapterCallbacks {
    /**
     * Nullable so it can be dropped while the fragment outlives its view. Every use here assumes
     * it is set.
     */
    var binding: FragmentDepartureTRCBinding? = null
    /**
     * Keyed by the TextView that shows each time, with the full server timestamp as the value.
     * Lookups must use the same view instance. Putting a value again for the same view replaces
     * the old one.
     */
    val mapOfDates = HashMap<Any, String>()
    var activitiesAdapter: TRCArrivalActivitiesAdapter? = null
    /**
     * Kept so that code running after setDataToUi knows which mode the screen was set up in.
     */
    var isCompleted = false
    /**
     * Needs binding to be set, since every line below uses binding!! and throws if the view is
     * gone. Editable fields and pickers are set up first; the stored values are filled in
     * afterwards.
     */
    fun setDataToUi(departures: DEPARTURES, isCompleted: Boolean) {
        this.isCompleted = isCompleted
        // In completed mode the inputs are disabled, and no card, button or text watcher is hooked
        // up, so taps on the time cards and Save do nothing.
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
            // Every card and the Save button report to this fragment's onClick, which has to tell
            // them apart by the clicked view.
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
            // addTextChangedListener adds a watcher rather than replacing one, so each call to
            // this method in editable mode attaches one more watcher per field. Because the
            // watchers are attached before the values below are filled in, each setText that
            // follows also fires its field's watcher.
            binding!!.etPaxFClass.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    0
                )
            )
            binding!!.etPaxJClass.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    3
                )
            )
            binding!!.etPaxYClass.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    4
                )
            )
            binding!!.etJump.addTextChangedListener(setDataEditListenerDoOnTextChanged(this, 5))
            binding!!.etinfants.addTextChangedListener(setDataEditListenerDoOnTextChanged(this, 6))

            binding!!.etCheckedInF.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    7
                )
            )
            binding!!.etCheckedInJ.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    8
                )
            )
            binding!!.etCheckedInY.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    9
                )
            )
            binding!!.etBoardedF.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    10
                )
            )
            // The indices are not in screen order: boarded J and Y take 1 and 2, while boarded F
            // takes 10. Each watched field has a distinct index from 0 to 10, so a new field needs
            // an unused number.
            binding!!.etBoardedJ.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    1
                )
            )
            binding!!.etBoardedY.addTextChangedListener(
                setDataEditListenerDoOnTextChanged(
                    this,
                    2
                )
            )
        }

        // A count of zero is not written, so the field keeps whatever text it already had. A null
        // group or null count is skipped in the same way.
        com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.FCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.FCLASS!=0)
            binding!!.etPaxFClass.setText(com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.FCLASS.toString())
        }
        com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.JCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.JCLASS!=0)
            binding!!.etPaxJClass.setText(com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.JCLASS.toString())
        }
        com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.YCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.YCLASS!=0)
            binding!!.etPaxYClass.setText(com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.YCLASS.toString())
        }

        // The totals are filled but never get a text watcher, even in editable mode.
        com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.TOTAL?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.TOTAL!=0)

            binding!!.etPaxTotal.setText(com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.TOTAL.toString())
        }

        //CHECKEDIN
        com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.FCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.FCLASS!=0)

            binding!!.etCheckedInF.setText(com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.FCLASS.toString())
        }
        com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.JCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.JCLASS!=0)
            binding!!.etCheckedInJ.setText(com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.JCLASS.toString())
        }
        com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.YCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.YCLASS!=0)
            binding!!.etCheckedInY.setText(com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.YCLASS.toString())
        }

        com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.TOTAL?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.TOTAL!=0)
            binding!!.etCheckedInTotal.setText(com.lanmemex.com.modelLayer.response_models.CHECKEDIN?.TOTAL.toString())
        }

        //BOARDED
        com.lanmemex.com.modelLayer.response_models.BOARDED?.FCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.BOARDED?.FCLASS!=0)
            binding!!.etBoardedF.setText(com.lanmemex.com.modelLayer.response_models.BOARDED?.FCLASS.toString())
        }
        com.lanmemex.com.modelLayer.response_models.BOARDED?.JCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.BOARDED?.JCLASS!=0)
            binding!!.etBoardedJ.setText(com.lanmemex.com.modelLayer.response_models.BOARDED?.JCLASS.toString())
        }
        com.lanmemex.com.modelLayer.response_models.BOARDED?.YCLASS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.BOARDED?.YCLASS!=0)
            binding!!.etBoardedY.setText(com.lanmemex.com.modelLayer.response_models.BOARDED?.YCLASS.toString())
        }

        com.lanmemex.com.modelLayer.response_models.BOARDED?.TOTAL?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.BOARDED?.TOTAL!=0)
            binding!!.etBoardedTotal.setText(com.lanmemex.com.modelLayer.response_models.BOARDED?.TOTAL.toString())
        }

        // VIP, WCH and UNMINOR are filled from WCHSTCH, but only JUMP and INFANTS (from PAXBOOKED)
        // get watchers, with indices 5 and 6.
        com.lanmemex.com.modelLayer.response_models.WCHSTCH?.VIP?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.WCHSTCH?.VIP!=0)
            binding!!.etVip.setText(com.lanmemex.com.modelLayer.response_models.WCHSTCH?.VIP.toString())
        }
        com.lanmemex.com.modelLayer.response_models.WCHSTCH?.WCH_STCH?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.WCHSTCH?.WCH_STCH!=0)
            binding!!.etWCH.setText(com.lanmemex.com.modelLayer.response_models.WCHSTCH?.WCH_STCH.toString())
        }
        com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.JUMP?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.JUMP!=0)
            binding!!.etJump.setText(com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.JUMP.toString())
        }
        com.lanmemex.com.modelLayer.response_models.WCHSTCH?.UNMINOR?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.WCHSTCH?.UNMINOR!=0)
            binding!!.etunminor.setText(com.lanmemex.com.modelLayer.response_models.WCHSTCH?.UNMINOR.toString())
        }
        com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.INFANTS?.let { it ->
            if (com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.INFANTS!=0)
            binding!!.etinfants.setText(com.lanmemex.com.modelLayer.response_models.PAXBOOKED?.INFANTS.toString())
        }
        // Unlike the passenger counts, D10, LASTBIN and the fields after them have no zero check,
        // so a stored 0 is shown as "0".
        departures.D10?.let { it ->
            binding!!.etD10.setText(departures.D10.toString())
        }
        departures.LASTBIN?.let { it ->
            binding!!.etlastBin.setText(departures.LASTBIN.toString())
        }
        // D20 goes through toInt() before display, unlike D10 and LASTBIN.
        departures.D20?.let { d20 ->
            binding!!.tvD20.setText(d20.toInt().toString())
        }

        // Timestamps arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "HH:mm" only. For example, a
        // time part of 14:35:07 shows as "14:35", and the date and seconds are dropped from the
        // label. The full string is kept in mapOfDates under the label view, so the date is still
        // there when it is needed later.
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
        // Remarks have no emptiness check, so an empty string clears the field.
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
        // An adapter is built only for a non-empty list. With an empty or null list, the
        // RecyclerView and activitiesAdapter keep whatever they held before. requireContext()
        // throws if the fragment is not attached.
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
        // Only a value of exactly 1 checks Yes; any other number, including 0, checks No. When the
        // value is null, neither button is touched.
        departures.ENGINEERINGCLEARANCE?.let { engineeringclearance ->
            if (engineeringclearance.toInt() == 1)
                binding!!.rbYes.isChecked = true
            else
                binding!!.rbNo.isChecked = true

        }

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
}
