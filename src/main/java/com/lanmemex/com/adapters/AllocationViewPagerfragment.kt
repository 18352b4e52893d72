package com.lanmemex.com.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanmemex.com.fragments.AllocationViewDialog
import com.lanmemex.com.fragments.AllocationViewFragment
import com.lanmemex.com.modelLayer.AllocationEntity

class AllocationViewPagerfragment(dialog: AllocationViewDialog,val arrivalList: MutableList<AllocationEntity>, val departureList: MutableList<AllocationEntity>) :
    FragmentStateAdapter(dialog) {

    // In our case there are two tabs so the size will be 2
    override fun getItemCount(): Int {
        // Must equal the number of positions handled in createFragment. Any other position throws.
        return  2
    }

    override fun createFragment(position: Int): Fragment {
        // to check position if it is 0.
        // We are returning fragment 1
        // otherwise we are returning
        // fragment 2
        return when(position){
            // Position 0 is arrivals and 1 is departures, so the tab titles must follow the same
            // order.
            0 -> {
                AllocationViewFragment(arrivalList)
            }
            1 -> {
                AllocationViewFragment(departureList)
            }
            else -> {
                // we should also add else branch in order to throw exception
                throw IllegalArgumentException("Invalid position $position")
            }
        }


    }

}
