package com.lanmemex.com.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanmemex.com.dialogactivities.FlagFilterDialog
import com.lanmemex.com.fragments.FlagFragment

/**
 * The dialog is both the host for the pager and the receiver of flag selections.
 */
class FlagViewPager(private val mergedId: FlagFilterDialog) : FragmentStateAdapter(mergedId) {
    private val selectedReasons = LinkedHashSet<Int>()

    /**
     * Only one page exists; any position other than 0 throws.
     */
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FlagFragment().apply {
                // The new page starts from the reasons and picks the dialog already holds, as
                // the reasons may have come before the page was made.
                reasons = mergedId.reasonsList
                selectedIds = mergedId.selectedFlagIds.toMutableSet()
                flagSelectedListener = mergedId
            }
            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }


}
