/*
 * Routes clicks on a flight row's popup menu by item id rather than by position. The delay-code
 * item opens the owning fragment's delay dialog, and the log-history item shows LogHistoryPopup
 * for the same merged id in that fragment's child fragment manager. Only OngoingFragment and
 * DepartedFragment are handled; any other fragment ignores the click.
 */
package com.lanmemex.com.fragments

import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.fragments.LogHistoryPopup

class FlightMenuItemListener(private val mergedId: Int, private val fragment: Fragment) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (fragment) {
            is OngoingFragment -> handleMenuItemForOngoing(mergedId, item)
            is DepartedFragment -> handleMenuItemForDeparted(mergedId, item)
        }
        // Returning false leaves the click unconsumed for the menu's own handling.
        return false
    }

    private fun handleMenuItemForOngoing(mergedId: Int, item: MenuItem) {
        val ongoingFragment = fragment as? OngoingFragment ?: return
        when (item.itemId) {
            R.id.delayCode -> ongoingFragment.showDelayCodeDialog(mergedId)
            R.id.logHistory -> showLogHistoryPopup(mergedId, ongoingFragment)
        }
    }

    private fun handleMenuItemForDeparted(mergedId: Int, item: MenuItem) {
        val departedFragment = fragment as? DepartedFragment ?: return
        when (item.itemId) {
            R.id.delayCode -> departedFragment.showDelayDialog(mergedId)
            R.id.logHistory -> showLogHistoryPopup(mergedId, departedFragment)
        }
    }

    private fun showLogHistoryPopup(mergedId: Int, fragment: Fragment) {
        val logHistoryPopup = LogHistoryPopup(mergedId, false)
        logHistoryPopup.show(fragment.childFragmentManager, "logHistory")
    }

}
