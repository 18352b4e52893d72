/*
 * Requests the next page when a list is scrolled to its end. Each scroll compares the item count
 * with the count when the last page arrived; once a page has landed and the last item is visible,
 * it asks the owner to load more, then waits until the count grows again. The owner is stored
 * untyped with a viewType code and cast back by it: 0 OngoingFragment, 1 AlertsActivity, 2
 * FlightOperatorActivity, 3 ShiftRosterActivity, 4 DepartedFragment, 5 NonOperationalFragment, any
 * other UpcomingFragment.
 */
package com.lanmemex.com.fragments

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.activities.AlertsActivity
import com.lanmemex.com.activities.FlightOperatorActivity
import com.lanmemex.com.activities.ShiftRosterActivity

class ScrollPagingListener(val mLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    /**
     * Item count when the last page arrived; a smaller count means the list was replaced.
     */
    private var previousTotalItemCount = 0
    /**
     * True while a requested page is awaited; it starts true, so nothing fires before the first
     * items arrive.
     */
    private var loading = true
    private var currentPage = 0
    private var viewType = 0
    private var activity: Any? = null

    /**
     * The caller picks viewType for fragments; a code that does not match the fragment's class
     * makes the cast in onScrolled throw.
     */
    constructor(fragment: Fragment, mLayoutManager: LinearLayoutManager, viewType: Int) : this(
        mLayoutManager
    ) {
        this.viewType = viewType
        activity = fragment
    }

    /**
     * Each activity constructor fixes its own code, 1 to 3, and needs a LinearLayoutManager or a
     * subclass.
     */
    constructor(activity: AlertsActivity, mLayoutManager: RecyclerView.LayoutManager) : this(
        mLayoutManager as LinearLayoutManager
    ) {
        viewType = 1
        this.activity = activity
    }

    constructor(
        activity: FlightOperatorActivity,
        mLayoutManager: RecyclerView.LayoutManager
    ) : this(mLayoutManager as LinearLayoutManager) {
        viewType = 2
        this.activity = activity
    }

    constructor(
        activity: ShiftRosterActivity,
        mLayoutManager: RecyclerView.LayoutManager
    ) : this(mLayoutManager as LinearLayoutManager) {
        viewType = 3
        this.activity = activity
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount
        val lastVisibleItemPosition = when (val layoutManager = mLayoutManager) {
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> layoutManager.findLastVisibleItemPosition()
        }

        // A shrunken list resets the baseline; only an empty one also goes back to waiting.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // The first growth after a request counts as the page arriving; from a fresh state, 18
        // loaded items set the baseline to 18.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Fires only when the last item is visible. With 18 items, last visible index 16 gives 18
        // > 18, false, and 17 gives 19 > 18, true.
        if (!loading && lastVisibleItemPosition + 2 > totalItemCount) {
            currentPage++
            when (viewType) {
                0 -> {
                    val fragment = activity as OngoingFragment
                    if (fragment.mViewModel.loadNextPage()) {
                        fragment.endlessBar.visibility = View.VISIBLE
                    }
                }

                1 -> {
                    (activity as AlertsActivity).viewModel!!
                }

                2 -> {
                    val operatorActivity = activity as FlightOperatorActivity
                    if (operatorActivity.viewModel!!.isNextPossible) {
                        operatorActivity.viewModel!!.loadingLiveData.value = (true)
                        operatorActivity.viewModel!!.networkManager.Volley_GET_StringRequests(
                            operatorActivity.viewModel!!.nextResultLink,
                            operatorActivity.viewModel!!.header,
                            "shift-allocation/flights_per_operator",
                            "shift-allocation/flights_per_operator"
                        )
                    }
                }

                3 -> {
                    val shiftRosterActivity = activity as ShiftRosterActivity
                    if (shiftRosterActivity.isnextPagePossible) {
                        shiftRosterActivity.roasterVM.getRoaster(
                            shiftRosterActivity.from_date,
                            shiftRosterActivity.to_date,
                            shiftRosterActivity.shift_title,
                            shiftRosterActivity.designation,
                            shiftRosterActivity.department_id,
                            shiftRosterActivity.department_code,
                            shiftRosterActivity.searchBy,
                            shiftRosterActivity.airlineParam,
                            shiftRosterActivity.page
                        )
                    }
                }

                4 -> {
                    val departedFragment = activity as DepartedFragment
                    if (departedFragment.mViewModel.loadNextPage()) {
                        departedFragment.endlessBar.visibility = View.VISIBLE
                    }
                }

                5 -> {
                    val nonOperationalFragment = activity as NonOperationalFragment
                    val viewModel = nonOperationalFragment.mViewModel
                    if (viewModel.loadNextPage()) {
                        nonOperationalFragment.binding.endlessbar.visibility = View.VISIBLE
                    }
                }

                else -> {
                    val upcomingFragment = activity as UpcomingFragment
                    val viewModel = upcomingFragment.mViewModel
                    if (viewModel.isNextPossible) {
                        viewModel.callUpcomingAPI()
                    }
                    if (viewModel.isNextPossible) {
                        upcomingFragment.endlessBar.visibility = View.VISIBLE
                    }
                }
            }

            // Back to waiting. If the owner fetched nothing, the count never grows, so no further
            // request fires until it passes the baseline or resetState runs.
            loading = true
        }
    }

    /**
     * Returns to the initial state; OngoingFragment calls this whenever it reloads or searches.
     */
    fun resetState() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }
}
