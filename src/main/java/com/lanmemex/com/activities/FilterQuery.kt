package com.lanmemex.com.activities

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import com.lanmemex.com.R
import com.lanmemex.com.fragments.DepartedFragment
import com.lanmemex.com.fragments.NonOperationalFragment
import com.lanmemex.com.fragments.OngoingFragment
import com.lanmemex.com.fragments.UpcomingFragment
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.viewmodel_layer.DepartedVM

/**
 * Dashboard search box. A submitted query is sent to the server with the list request of the tab
 * that is showing (0 ongoing, 1 incoming, 2 departed, 3 NOP), which reloads from page 1. Emptying
 * the box after a search reloads that tab without a query.
 */
class FilterQuery(
    val activity: ChatGroupActivity,
    val ongoingFragment: OngoingFragment?,
    val upcomingFragment: UpcomingFragment?,
    val departedFragment: DepartedFragment?,
    val nopFragment: NonOperationalFragment?
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        search(query?.trim() ?: "")
        activity.searchCheck = true
        ChatGroupActivity.searchView?.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only a box emptied after a submitted search reloads; typing alone sends nothing.
        if (newText.isNullOrEmpty() && activity.searchCheck) {
            activity.searchCheck = false
            search("")
        }
        return false
    }

    fun search(query: String) {
        val viewPager = activity.findViewById<View?>(R.id.viewpager_parallex) as ViewPager? ?: return
        when (viewPager.currentItem) {
            0 -> ongoingFragment?.let {
                it.mViewModel.searchingQueryLiveData = query
                it.scrollListener.resetState()
                it.mViewModel.refreshList(null)
            }
            1 -> upcomingFragment?.let {
                it.scrollListener.resetState()
                val viewModel = it.mViewModel
                // Same steps as UpcomingVM.refreshList, which would also clear the query.
                val flightData = FlightData.getInstance()
                flightData.clearUpcomingList()
                flightData.updateUpcomingCount(0)
                viewModel.searchingQueryLiveData = query
                viewModel.isNextPossible = true
                viewModel.pageNumber = 1
                viewModel.callUpcomingAPI()
            }
            2 -> departedFragment?.let {
                it.scrollListener.resetState()
                val viewModel = it.mViewModel
                viewModel.searchingQueryLiveData = query
                // A past date stays selected; today reloads the current list.
                if (DepartedVM.isCurrentDataPast(viewModel.dateObject!!)) {
                    viewModel.getDataForDate(viewModel.dateObject!!.time)
                } else {
                    viewModel.refreshList()
                }
            }
            3 -> nopFragment?.let {
                it.mViewModel.searchingQueryLiveData = query
                it.mViewModel.refreshList()
            }
        }
    }
}
