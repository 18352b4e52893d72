/*
 * Chat dashboard screen that shows four chat lists in a tabbed pager and swaps them for a search
 * overlay while the toolbar search is open. The search view's listeners drive the flow: clicking
 * the search icon adds a SearchMessageFragment to the overlay container, typed or submitted text
 * goes through handleSearchQuery to that fragment, and collapsing the action view removes it and
 * restores the pager. Queries reach the overlay only while it holds that fragment, so text typed
 * before the icon click is dropped.
 */
package com.lanmemex.com.chats.activities

import com.lanmemex.com.helperClasses.changeTheme
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.viewpagers.ViewPagerNewFly
import com.lanmemex.com.chats.fragments.FlightChatFragment
import com.lanmemex.com.chats.fragments.GroupChatFragment
import com.lanmemex.com.chats.fragments.PersnolChatFragment
import com.lanmemex.com.chats.fragments.SearchMessageFragment
import com.lanmemex.com.chats.fragments.StreamChatFragment
import com.lanmemex.com.databinding.ActivityChatsDashBoardBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatsDashBoard :  AppCompatActivity() {
    private lateinit var binding: ActivityChatsDashBoardBinding
    private var unreadChannelsCount: Int = 0
    private var allCount: Int = 0
    private var totalUnreadCount: Int = 0
    private var searchView: SearchView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, true)
        // Orientation is locked before super.onCreate, so the activity starts in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        binding = ActivityChatsDashBoardBinding.inflate(layoutInflater)
        // This sets the default night mode for the whole app, not only this screen, so every
        // activity is kept in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The pager is built before setContentView; this works because binding already holds the
        // inflated views.
        setupViewPager()
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = "Messages"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        val colorPrimary = TypedValue()
        // When the attribute points to a color resource, that resource gives the button tint;
        // otherwise data holds the color int.
        theme.resolveAttribute(android.R.attr.colorControlNormal, colorPrimary, true)
        val primaryColor = if (colorPrimary.resourceId != 0) getColor(colorPrimary.resourceId) else colorPrimary.data
        binding.newMessage.backgroundTintList = ColorStateList.valueOf(primaryColor)
        binding.newMessage.setOnClickListener {
            startActivity(Intent(this, SearchUserActivity::class.java))
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu_heartbeat, menu)
        val menuItem = menu.findItem(R.id.search_bar)
        // The search_bar item must declare a SearchView action view, or this cast throws.
        searchView = menuItem.actionView as SearchView
        setSearchView(menuItem, searchView!!)
        return true
    }

    private fun setSearchView(searchItem: MenuItem, searchView: SearchView) {
        // searchJob is a local captured by both listener closures, so it persists across callbacks
        // for this one SearchView.
        var searchJob: Job? = null
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null submit is ignored; clearFocus drops focus from the field once a query is
                // sent.
                query?.let {
                    handleSearchQuery(it)
                    searchView.clearFocus()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke cancels the pending job, so typing "a" at 0 ms and "ab" at 200 ms
                // sends only "ab", at about 600 ms.
                searchJob?.cancel()
                // Debounce typing so only the last query within 400 ms is searched
                searchJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(400)
                    newText?.let { handleSearchQuery(it) }
                }
                return true
            }
        })
        searchView.setOnSearchClickListener { openSearchFragment() }
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true
            // Returning true lets the collapse go ahead after the overlay is torn down.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                closeSearchFragment()
                return true
            }
        })
    }

    /**
     * The pager, the fragment container and the new-message button are hidden so only the overlay
     * is visible.
     */
    private fun openSearchFragment() {
        binding.fragmentOverlayContainer.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.newMessage.visibility = View.GONE

        val fragment = SearchMessageFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_overlay_container, fragment)
            commit()
        }
    }

    private fun closeSearchFragment() {
        binding.fragmentOverlayContainer.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.newMessage.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        // findFragmentById returns the fragment most recently added to the overlay container; if
        // there is none, nothing is removed.
        supportFragmentManager.findFragmentById(R.id.fragment_overlay_container)?.let { fragment ->
            supportFragmentManager.beginTransaction().apply {
                remove(fragment)
                commit()
            }
        }

    }

    /**
     * A query is forwarded only when the overlay holds a SearchMessageFragment; otherwise it is
     * silently dropped.
     */
    fun handleSearchQuery(query: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_overlay_container)
        if(fragment is SearchMessageFragment) {
            fragment.onQueryChanged(query)
        }
    }


    private fun setupViewPager() {
        // The adapter and tabs are built only when the pager lacks a ViewPagerNewFly adapter, so
        // an existing one is kept.
        if (binding.viewPager.adapter !is ViewPagerNewFly) {
            val adapter = ViewPagerNewFly(supportFragmentManager, 1).apply {
                addFragment(StreamChatFragment(), "All")
                addFragment(FlightChatFragment(), "Flight")
                addFragment(GroupChatFragment(), "Groups")
                addFragment(PersnolChatFragment(), "One to One")
            }
            binding.viewPager.adapter = adapter
            // setupWithViewPager creates one tab per page, titled from the names passed to
            // addFragment.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        val inflater = LayoutInflater.from(this)
        // Each tab gets a custom view with white 11sp text that copies the tab's title; missing
        // tabs are skipped. This runs on every call, even when the adapter was kept.
        for (index in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(index) ?: continue
            val tabView = inflater.inflate(R.layout.tabtext, null)
            tabView.findViewById<TextView>(R.id.tab_text)?.apply {
                text = tab.text
                setTextColor(getColor(R.color.white))
                textSize = 11f
            }
            tab.customView = tabView
        }
    }

}
