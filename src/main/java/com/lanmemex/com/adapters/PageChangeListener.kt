package com.lanmemex.com.adapters

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity

/**
 * Added to the dashboard pager when the departed tab (2) is switched to a past date. Leaving that
 * tab puts the departed list back on today and clears the past flag; the listener then removes
 * itself, and the next past-date pick adds it again.
 */
class PageChangeListener(val activity: ChatGroupActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (position == 2) return
        activity.adapter.departedFragment?.refreshFragment()
        activity.viewModel.flightData.setPast(false)
        val viewPager = activity.findViewById<View?>(R.id.viewpager_parallex) as ViewPager?
        viewPager?.removeOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
