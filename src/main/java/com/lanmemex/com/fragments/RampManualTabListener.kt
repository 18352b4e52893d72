/*
 * Keeps RampManual in step with its tabs: position 0 is arrival and any other position is
 * departure. Selecting a tab sets flightType, feeds the manual and cargo adapters that direction's
 * lists, swaps the duty-manager spinner adapter, re-attaches split-flight listeners and restores
 * that direction's picked duty manager. It then refreshes status and engineer visibility for
 * either tab.
 */
package com.lanmemex.com.fragments

import com.google.android.material.tabs.TabLayout

class RampManualTabListener(private val manual: RampManual) : TabLayout.OnTabSelectedListener {
    // Switches the lists and spinner data between the arrival and departure tabs
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 0) {
            manual.flightType = "arrival"
            manual.adapter.submitList(manual.arrivalManualList)
            manual.cargoAdapter.submitList(ArrayList<Any>(manual.arrivalCargoList))
            manual.dmSpinner.adapter = manual.dmArrivalAdapter
            manual.specificListenersForSplitFlight()
            RampManual.setSpinnerSelection(manual.pickedArrivalDm, manual.dmArrivalList, manual.binding!!.textDutyMang)
        } else {
            manual.flightType = "departure"
            manual.adapter.submitList(manual.departureManualList)
            manual.cargoAdapter.submitList(ArrayList<Any>(manual.departureCargoList))
            manual.dmSpinner.adapter = manual.dmDepartureAdapter
            manual.specificListenersForSplitFlight()
            RampManual.setSpinnerSelection(manual.pickedDepartureDm, manual.dmDepartureList, manual.dmSpinner)
        }
        manual.setStatus(manual.getCurrentSituationState(manual.rhState))
        manual.updateEngVisibility()
    }

    /**
     * Reselecting does nothing, so the lists reload only on an actual tab change.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
