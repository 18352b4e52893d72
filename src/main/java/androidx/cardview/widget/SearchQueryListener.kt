package androidx.cardview.widget

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.lanmemex.com.activities.FlightOperatorActivity

/**
 * Search box of the real-time allocation view. A submitted text asks for the flights per operator
 * of the selected date filtered by that employee (a number is sent as the employee id, other text
 * as the name; see FlightOperatorVM.searchFlightOperatorByDateMember). Emptying the box after a
 * search, or submitting a blank text, reloads the unfiltered list and collapses the search item.
 */
class SearchQueryListener(
    private val activity: FlightOperatorActivity,
    private val item: MenuItem
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        val member = query?.trim() ?: ""
        if (member.isEmpty()) {
            clearSearch()
            return true
        }
        activity.searchCheck = true
        activity.viewModel?.searchFlightOperatorByDateMember(activity.selectedDate, member)
        activity.searchView?.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText.isNullOrEmpty() && activity.searchCheck) {
            clearSearch()
        }
        return false
    }

    private fun clearSearch() {
        activity.searchCheck = false
        activity.viewModel?.searchFlightOperatorByDateMember(activity.selectedDate, "")
        item.collapseActionView()
    }
}
