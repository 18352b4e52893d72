package com.lanmemex.com.activities

import androidx.appcompat.widget.SearchView

/**
 * Search box of the roster: a submitted query becomes searchBy and the roster reloads from page 1.
 * Typing alone sends nothing; clearing is handled by the box's close button.
 */
class ShiftRosterSearchListener(private val activity: ShiftRosterActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.searchBy = query?.trim()?.takeIf { it.isNotEmpty() }
        activity.callApi()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}
