package com.lanmemex.com.airaisa.viewpagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Tab pages with their titles, in the order they were added. A page can be replaced in place
 * (updateFragment); the pager then drops the old page and shows the new one.
 */
class ViewPagerNewFly(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    fun updateFragment(position: Int, fragment: Fragment) {
        if (position in fragments.indices) {
            fragments[position] = fragment
            notifyDataSetChanged()
        }
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    // Each fragment instance gets its own id, so a replaced page is not taken for the old one.
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun getItemPosition(obj: Any): Int {
        val index = fragments.indexOf(obj)
        return if (index >= 0) index else POSITION_NONE
    }
}
