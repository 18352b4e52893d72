package com.lanmemex.com.activities

import android.view.View
import com.lanmemex.com.fragments.DepartedFragment
import com.lanmemex.com.fragments.NonOperationalFragment
import com.lanmemex.com.fragments.OngoingFragment
import com.lanmemex.com.fragments.UpcomingFragment

/**
 * Close button of the dashboard search box. It replaces the SearchView's own close handling:
 * the box is emptied and collapsed, and every tab goes back to its unfiltered list through its
 * refreshFragment (which also resets paging, sort and flag filters).
 */
class SearchCloseListener(
    val ongoingFragment: OngoingFragment?,
    val upcomingFragment: UpcomingFragment?,
    val departedFragment: DepartedFragment?,
    val nopFragment: NonOperationalFragment?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ChatGroupActivity.searchView?.setQuery("", false)
        ongoingFragment?.refreshFragment()
        upcomingFragment?.refreshFragment()
        departedFragment?.refreshFragment()
        nopFragment?.refreshFragment()
        ChatGroupActivity.removeSearch()
    }
}
