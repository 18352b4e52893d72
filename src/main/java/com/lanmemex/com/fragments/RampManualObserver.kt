package com.lanmemex.com.fragments

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.lanmemex.com.R
import com.lanmemex.com.customObjects.RhCargo
import com.lanmemex.com.customObjects.RhManual

/**
 * The RH form's observers of RampHandleVM and RhData; classId names the LiveData observed (see
 * RampManual.onViewCreated and specificListenersForSplitFlight). Each one copies the value into the
 * fragment's state and redraws the part of the form it feeds. A null value is ignored.
 */
class RampManualObserver(private val manual: RampManual, private val classId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value == null || manual.binding == null) {
            return
        }
        val binding = manual.binding!!
        when (classId) {
            // isSplitFlight: a split flight shows the ARRIVAL / DEPARTURE tabs and uses the per-leg lists
            0 -> {
                manual.isSplitFlight = value as Boolean
                if (manual.isSplitFlight) {
                    binding.tabLayout.visibility = View.VISIBLE
                    if (binding.tabLayout.tabCount == 0) {
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("ARRIVAL"))
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("DEPARTURE"))
                        binding.tabLayout.addOnTabSelectedListener(RampManualTabListener(manual))
                    }
                    manual.specificListenersForSplitFlight()
                } else {
                    binding.tabLayout.visibility = View.GONE
                }
                manual.triggerAfterStateChangeOperations()
                manual.updateEngVisibility()
            }
            // selectedDelayCode: the flight's delay codes
            1 -> {
                manual.userSelectedDelayCodes = ArrayList(value as List<*>)
                binding.editSelectedDelayCodes.setText(IRampManual.delayCodeLabel(manual.userSelectedDelayCodes))
            }
            // AR signature
            2, 20 -> {
                manual.isArSigned = value as Boolean
                manual.triggerAfterStateChangeOperations()
            }
            // cargo of a combined flight
            3 -> {
                manual.cargoList = ArrayList(value as List<RhCargo>)
                if (!manual.isSplitFlight) {
                    manual.cargoAdapter.submitList(ArrayList<Any>(manual.cargoList))
                }
            }
            4 -> {
                manual.arrivalCargoList = ArrayList(value as List<RhCargo>)
                if (manual.isSplitFlight && manual.flightType == "arrival") {
                    manual.cargoAdapter.submitList(ArrayList<Any>(manual.arrivalCargoList))
                }
            }
            5 -> {
                manual.departureCargoList = ArrayList(value as List<RhCargo>)
                if (manual.isSplitFlight && manual.flightType == "departure") {
                    manual.cargoAdapter.submitList(ArrayList<Any>(manual.departureCargoList))
                }
            }
            // manual activity rows of each leg
            6 -> {
                manual.arrivalManualList = ArrayList(value as List<RhManual>)
                if (manual.isSplitFlight && manual.flightType == "arrival") {
                    manual.adapter.submitList(manual.arrivalManualList)
                }
            }
            7 -> {
                manual.departureManualList = ArrayList(value as List<RhManual>)
                if (manual.isSplitFlight && manual.flightType == "departure") {
                    manual.adapter.submitList(manual.departureManualList)
                }
            }
            // the form's state (init, sign, submit, error, loading)
            8 -> {
                manual.rhState = value as String
                manual.triggerAfterStateChangeOperations()
                manual.updateEngVisibility()
            }
            // duty managers of a combined flight
            9 -> {
                manual.dmList = ArrayList(value as List<Triple<*, *, *>>)
                manual.addDefaultZerothIndexSpinner(manual.dmList)
                manual.dmSpinner.adapter = namesAdapter(manual.dmList)
                manual.setDmSelection(manual.pickedArrivalDm)
            }
            // aircraft list that decides the RS pre-selection
            10, 22 -> {
                manual.acList = ArrayList(value as List<Triple<*, *, *>>)
                refreshRsSpinner()
            }
            // engineer signature
            11, 13 -> {
                manual.isEngSigned = value as Boolean
                if (manual.isEngSigned) {
                    binding.engSign.isChecked = true
                    binding.engSign.isEnabled = false
                }
                manual.triggerAfterStateChangeOperations()
            }
            // ramp officers of a combined flight
            12 -> {
                manual.roList = ArrayList(value as List<Triple<*, *, *>>)
                manual.addDefaultZerothIndexSpinner(manual.roList)
                refreshRsSpinner()
            }
            // whether the engineer sign box is offered
            14 -> {
                manual.showEngSign = value as Boolean
                manual.updateEngVisibility()
            }
            // manual activity rows of a combined flight
            15 -> if (!manual.isSplitFlight) {
                manual.adapter.submitList(value as List<*>)
            }
            16 -> {
                manual.isArrivalDmSigned = value as Boolean
                manual.triggerAfterStateChangeOperations()
            }
            17 -> {
                manual.isDepartureDmSigned = value as Boolean
                manual.triggerAfterStateChangeOperations()
            }
            18 -> {
                manual.isArrivalRsSigned = value as Boolean
                manual.triggerAfterStateChangeOperations()
            }
            19 -> {
                manual.isDepartureRsSigned = value as Boolean
                manual.triggerAfterStateChangeOperations()
            }
            // officers picked earlier, from the form's states
            21 -> {
                manual.pickedArrivalRs = value as Int
                manual.setRsSelection(manual.pickedArrivalRs)
            }
            27 -> {
                manual.pickedArrivalDm = value as Int
                manual.setDmSelection(manual.pickedArrivalDm)
            }
            28 -> {
                manual.pickedDepartureRs = value as Int
                if (manual.isSplitFlight && manual.flightType == "departure") {
                    RampManual.setSpinnerSelection(manual.pickedDepartureRs, manual.rsDepartureList, manual.rsSpinner)
                }
            }
            29 -> {
                manual.pickedDepartureDm = value as Int
                if (manual.isSplitFlight && manual.flightType == "departure") {
                    RampManual.setSpinnerSelection(manual.pickedDepartureDm, manual.dmDepartureList, manual.dmSpinner)
                }
            }
            // per-leg duty managers and ramp officers of a split flight
            23 -> {
                manual.dmArrivalList = ArrayList(value as List<Triple<*, *, *>>)
                manual.addDefaultZerothIndexSpinner(manual.dmArrivalList)
                manual.dmArrivalAdapter = namesAdapter(manual.dmArrivalList)
                if (manual.flightType == "arrival") {
                    manual.dmSpinner.adapter = manual.dmArrivalAdapter
                    RampManual.setSpinnerSelection(manual.pickedArrivalDm, manual.dmArrivalList, manual.dmSpinner)
                }
            }
            24 -> {
                manual.dmDepartureList = ArrayList(value as List<Triple<*, *, *>>)
                manual.addDefaultZerothIndexSpinner(manual.dmDepartureList)
                manual.dmDepartureAdapter = namesAdapter(manual.dmDepartureList)
                if (manual.flightType == "departure") {
                    manual.dmSpinner.adapter = manual.dmDepartureAdapter
                    RampManual.setSpinnerSelection(manual.pickedDepartureDm, manual.dmDepartureList, manual.dmSpinner)
                }
            }
            25 -> {
                manual.rsArrivalList = ArrayList(value as List<Triple<*, *, *>>)
                manual.addDefaultZerothIndexSpinner(manual.rsArrivalList)
                refreshRsSpinner()
            }
            26 -> {
                manual.rsDepartureList = ArrayList(value as List<Triple<*, *, *>>)
                manual.addDefaultZerothIndexSpinner(manual.rsDepartureList)
                refreshRsSpinner()
            }
        }
    }

    /** Spinner rows: the names (second) of the entries, placeholder included. */
    private fun namesAdapter(list: List<Triple<*, *, *>>): ArrayAdapter<String?> =
        ArrayAdapter(manual.requireContext(), R.layout.spinner_item, list.filter { it.second != null }.map { it.second as String? })

    /** Fills the RS spinner from the list of the current leg, or the combined list. */
    private fun refreshRsSpinner() {
        when {
            !manual.isSplitFlight -> manual.setAdapter(manual.pickedArrivalRs, manual.flightType, manual.roList)
            manual.flightType == "arrival" -> manual.setAdapter(manual.pickedArrivalRs, manual.flightType, manual.rsArrivalList)
            else -> manual.setAdapter(manual.pickedDepartureRs, manual.flightType, manual.rsDepartureList)
        }
    }
}
