/*
 * Shows an alert timeline in a RecyclerView that pages as the user scrolls. A scroll listener
 * raises the ViewModel's page LiveData when the last row comes into view. onStart observes
 * alertListLiveData through an ActivityCallback that refills the adapter. The ViewModel and
 * adapter are created in onCreate and must exist before onStart and the scroll listener use them.
 */
package com.lanmemex.com.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.viewmodel_layer.AlertVM
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lanmemex.com.helperClasses.changeTheme

class AlertsActivity : AppCompatActivity(), I_RecyclerItemClickListener {
    lateinit var recyclerView: RecyclerView
    var viewModel: AlertVM? = null

    lateinit var alertAdapter: AlertAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this@AlertsActivity, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        val toolbar_title = findViewById<CollapsingToolbarLayout>(R.id.collapsing)
        // With the collapsing layout's own title turned off, the toolbar title "Timeline" is the
        // one that shows.
        toolbar_title.isTitleEnabled = false
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = "Timeline"
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The ViewModel is scoped to this activity and outlives configuration changes, so the page
        // number and alert list are kept across rotation.
        viewModel = ViewModelProvider(this)[AlertVM::class]
        recyclerView = findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        alertAdapter = AlertAdapter(0)
        recyclerView.adapter = alertAdapter

        val listLayoutManager = recyclerView.layoutManager
        val scrollListener = object : RecyclerView.OnScrollListener() {
            // This holds the item count at which the last page was requested. The start value of
            // -1 never equals a real count, so the first time the end is reached always triggers a
            // request.
            private var requestedAtCount = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Ask for the next page once the end of the list is reached
                if (dy > 0) {
                    // Any other layout manager makes the listener return without paging.
                    val manager = listLayoutManager as? LinearLayoutManager ?: return
                    // With 20 items, seeing index 19 triggers a load; further downward
                    // scroll events at the end wait until the list has grown.
                    if (manager.findLastVisibleItemPosition() >= manager.itemCount - 1 &&
                        manager.itemCount != requestedAtCount
                    ) {
                        requestedAtCount = manager.itemCount
                        // A null page counts as 0, so the first request sets page to 1; the
                        // ViewModel is expected to react to changes in page.
                        viewModel!!.page.value = (viewModel!!.page.value ?: 0) + 1
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onListItemClickListener(
        position: Int,
        list: ArrayList<*>,
        listPosition: Int,
        ViewType: String?,
        clickedView: View?
    ) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()

        // ActivityCallback 1 refills the adapter's rows (listToShow) with each new alert list.
        viewModel!!.alertListLiveData.removeObservers(this)
        viewModel!!.alertListLiveData.observe(this, Observer(ActivityCallback(this, 1)))

    }

    /**
     * The body is empty, so this callback has no effect on this screen.
     */
    override fun onListTRCReport(group: ChatGroups, position: Int) {
    }
}
