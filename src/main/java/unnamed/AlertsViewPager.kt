/*
 * A ViewPager2 adapter with three fixed pages, each an AlertFragment built from a filtered view of
 * one shared alert list. Page 0 shows every alert, page 1 those of type "action" and page 2 those
 * of type "info". Each page receives its list as a Gson JSON string in its arguments. Created
 * fragments are kept in fragmentMap so that updateData can swap the shared list and push fresh
 * filtered lists into pages that already have views.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanmemex.com.activities.ViewAllAlertsActivity
import com.lanmemex.com.fragments.AlertFragment
import com.lanmemex.com.modelLayer.SmartAlertsEntity
import com.google.gson.Gson

class AlertsViewPager(activity: ViewAllAlertsActivity,
                      var smartAlertsList:List<SmartAlertsEntity>,
                      val type:String?): FragmentStateAdapter(activity) {

    /**
     * Keyed by page position. Recreating a page overwrites its entry, and an entry stays in the
     * map until it is overwritten.
     */
    val fragmentMap = mutableMapOf<Int, Fragment>()
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = AlertFragment()
        val bundle = Bundle()
        val currentList = getFilteredListForPosition(position)
        // The fragment must parse this JSON string back into SmartAlertsEntity items.
        bundle.putString("ALERT_LIST", Gson().toJson(currentList))
        bundle.putString("type",type)
        fragment.arguments = bundle
        fragmentMap[position] = fragment
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // Item ids equal positions, so ids 0 to 2 match the three pages.
        return position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // This must agree with getItemId, or ViewPager2 would treat live pages as removed.
        return itemId >= 0 && itemId < 3 // Check if the given itemId is within the range of present itemIds
    }

    fun getCountForTab(position:Int) : Int {
        return when(position){
            0 -> smartAlertsList.size
            // With alert types action, info, action, the counts for positions 0, 1 and 2 are 3, 2
            // and 1.
            1 -> smartAlertsList.count { it.alert_type == "action" }
            2 -> smartAlertsList.count {it.alert_type=="info"}
            else -> 0
        }
    }

    fun getFilteredListForPosition(position:Int): List<SmartAlertsEntity> {
        return when(position){
            0 -> smartAlertsList
            1 -> smartAlertsList.filter { it.alert_type == "action" }
            2 -> smartAlertsList.filter{ it.alert_type == "info" }
            else -> smartAlertsList
        }
    }

    fun updateData(position:Int,newList: List<SmartAlertsEntity>) {
        // Copying newList means later changes to the caller's list do not reach the adapter.
        smartAlertsList = newList.toMutableList()
        // All three pages are notified because a new list can change every filter's result.
        notifyItemChanged(0)
        notifyItemChanged(1)
        notifyItemChanged(2)
        // Refresh each fragment of the map that has its view (a page made ahead but not yet placed
        // has none) with its own filtered list
        for ((pagePosition, pageFragment) in fragmentMap) {
            val fragment = pageFragment as AlertFragment?
            fragment?.takeIf { it.view != null }?.let {
                val currentList = getFilteredListForPosition(pagePosition)
                val list = ArrayList(currentList)
                it.smartAlertsList = list
                it.alertsAdapter.submitList(list, it.type)
            }
        }
    }
}
