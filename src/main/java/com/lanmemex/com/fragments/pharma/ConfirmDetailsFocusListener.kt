/*
 * Shows the suggestion list when a beacon row gains focus. When focus leaves and the typed text
 * exactly matches an entry in the fragment's beaconsAdapter list, it selects that beacon in
 * beaconsData and locks the row. Unmatched text stays in the row unselected.
 */
package com.lanmemex.com.fragments.pharma

import android.view.View
import android.widget.AutoCompleteTextView

class ConfirmDetailsFocusListener(
    private val details: ConfirmDetails,
    private val input: AutoCompleteTextView
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            input.showDropDown()
        } else {
            // An exact match is needed, so a partial or mistyped address selects nothing.
            if (details.beaconsAdapter.dataList.contains(input.text.toString())) {
                val address = input.text.toString()
                details.viewModel.beaconsData.selectBeacon(address) //Marking beacon as selected
                details.beaconsAdapter.notifyDataSetChanged()
                input.apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    setAdapter(null)
                }
            }
        }
    }
}
