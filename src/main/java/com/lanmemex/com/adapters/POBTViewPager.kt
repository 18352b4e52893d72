/*
 * Two-page pager for the POBTTransactions dialog. Both pages are TimeRevisionsFragment, and the
 * HISTORY_TYPE argument picks POBT history for page 0 and TOBT history for page 1. The mergedId is
 * copied into each page's arguments only when it is not null.
 */
package com.lanmemex.com.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanmemex.com.dialogactivities.POBTTransactions
import com.lanmemex.com.fragments.TimeRevisionsFragment

class POBTViewPager(transactions: POBTTransactions, private val mergedId: Int?) :FragmentStateAdapter(transactions){
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        // getItemCount limits positions to 0 and 1, so the else branch only ever builds the TOBT
        // page.
        when (position) {
            0 -> {
                fragment = TimeRevisionsFragment()
                val args = Bundle()
                args.putString("HISTORY_TYPE", "POBT")
                // A null mergedId leaves the key out of the Bundle, so the page finds it absent
                // rather than zero.
                mergedId?.let { args.putInt("mergedId", it) }
                fragment.arguments = args
            }

            else -> {
                fragment = TimeRevisionsFragment()
                val args = Bundle()
                args.putString("HISTORY_TYPE", "TOBT")
                mergedId?.let { args.putInt("mergedId", it) }
                fragment.arguments = args
            }
        }
        return fragment
    }

}
