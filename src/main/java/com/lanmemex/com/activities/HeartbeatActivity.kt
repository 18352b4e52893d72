/*
 * Shows the device heartbeat list, filtered by a bottom sheet of four dropdowns and a toolbar
 * search. The current filter values are kept in the selectedX fields and in search. Dropdown picks
 * reach HeartbeatItemClickListener, which updates those fields and calls callApi. callApi asks
 * HeartbeatVM for a new response. The response observer then fills heartbeatDataList and the list
 * through setAdapter. Swipe-to-refresh and the reset icon both go through getRest, which returns
 * every filter to category "1" alone.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.util.PrefService

import com.android.volley.toolbox.HurlStack
import com.lanmemex.com.R
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.adapters.HeartbeatAdapterClickListener
import com.lanmemex.com.databinding.ActivityHeartbeatBinding
import com.lanmemex.com.modelLayer.response_models.HeartbeatData
import com.lanmemex.com.modelLayer.response_models.HeartbeatResponse
import com.lanmemex.com.util.CountUtils
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.HeartbeatVM
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList

class HeartbeatActivity : AppCompatActivity() {

    lateinit var binding: ActivityHeartbeatBinding
    var progressBar: ProgressBar? = null
    lateinit var recyclerView: RecyclerView
    lateinit var repository: HurlStack
    lateinit var viewModel: HeartbeatVM
    lateinit var heartbeatDataList : ArrayList<HeartbeatData>
    var heartbeatResponse: HeartbeatResponse? = null
    lateinit var heartbeatAdapter : CicAdapter
    var noDataFountTv: TextView? = null
    var sheetDialog: BottomSheetDialog? = null
    var equipadapter: ArrayAdapter<*>? = null
    var equipmentSp: AutoCompleteTextView? = null
    var selectedEquipment: String? = null
    var search: String? = null
    var selectedOwner: String? = null
    var statusadapter: ArrayAdapter<*>? = null
    var categorySp: AutoCompleteTextView? = null
    var statusSpinner: AutoCompleteTextView? = null
    var selectedCategory: String? = "1"
    var owneradapter: ArrayAdapter<*>? = null
    var ownerSpinner: AutoCompleteTextView? = null
    var categoryadapter: ArrayAdapter<*>? = null
    var selectedStatus: String? = null
    var searchCheck = false
    lateinit var searchItem: MenuItem


    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this,false)
        super.onCreate(savedInstanceState)
        binding = ActivityHeartbeatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.title = "Heart Beat"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The pull indicator is switched off as soon as getRest has queued its request, so only
        // the observer's own loading state shows that a load is in progress.
        binding.swipeToRefreshView.setOnRefreshListener {
            getRest()
            binding.swipeToRefreshView.isRefreshing = false

        }

        progressBar = findViewById(R.id.progress_equip)
        noDataFountTv = findViewById(R.id.no_data)

        repository = HurlStack()

        // The factory passes in the application and the HurlStack. ViewModelProvider keeps the
        // same HeartbeatVM across configuration changes, so the observer below is attached again
        // to the existing view model.
        viewModel = ViewModelProvider(this, SmartAlertsVMF(application, repository)).get(HeartbeatVM::class.java)

        // ActivityCallback 3 handles each response event once: the spinner while loading, a toast
        // for an error, and on success the device rows, the filter dropdowns and the count.
        viewModel.resultHeartbeatResponse.observe(this, Observer(ActivityCallback(this, 3)))


        // The first load sends no search text and no other filters, only the default category "1".
        callApi(null, selectedEquipment, selectedStatus, selectedCategory, selectedOwner)


        PrefService.getInstance(this).getStringValue("AuthCode")


        recyclerView = findViewById(R.id.recyclerViewDevice)
        recyclerView.layoutManager = LinearLayoutManager(this)


//---------------------------------------------------------------------filter

        sheetDialog = BottomSheetDialog(this)

        // The view is inflated with no parent because setContentView on the dialog gives it one.
        val sheetView = layoutInflater.inflate(R.layout.bottom_layout, null, false)
        val apply_btn = sheetView.findViewById<Button>(R.id.apply)
        equipmentSp = sheetView.findViewById(R.id.equipmentSpinner)
        categorySp = sheetView.findViewById(R.id.categorySpinner)
        ownerSpinner = sheetView.findViewById(R.id.ownerSpinner)
        statusSpinner = sheetView.findViewById(R.id.statusSpinner)
        val refresh = sheetView.findViewById<ImageView>(R.id.resetButton)


        // API call
        apply_btn.setOnClickListener { callApi(search, selectedEquipment, selectedStatus, selectedCategory, selectedOwner) }
        refresh.setOnClickListener { getRest() }

        // Once its content is set, the sheet is only shown and hidden; its dropdown fields stay
        // the same views for the life of the activity.
        sheetDialog!!.setContentView(sheetView)

        binding.fillterButton.setOnClickListener { sheetDialog!!.show() }

        // Clearing FLAG_DIM_BEHIND keeps the list behind the open sheet undimmed.
        sheetDialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    }


    /**
     * Every value is passed in explicitly and none of the activity's fields is read or written
     * here. Callers decide whether stored filters go with a request, for example when getRest
     * sends nulls.
     */
    fun callApi(search: String?, selectedEquipment: String?, selectedStatus: String?, selectedCategory: String?, selectedOwner: String?) {

            viewModel.getResponse(search,selectedEquipment,selectedStatus,selectedCategory,selectedOwner)


    }


    /**
     * The visible fields, the selectedX fields and the stored search text are all reset here, so
     * later filter picks start from category "1" alone.
     */
    fun getRest() {
        statusSpinner?.setFocusable(false)
        statusSpinner?.setText(null)

        ownerSpinner?.setFocusable(false)
        ownerSpinner?.setText(null)

        categorySp?.setFocusable(false)
        // The category field shows the adapter's first entry. The category listener maps position
        // 0 to "1", so the text shown matches selectedCategory after the reset.
        categorySp?.setText(categoryadapter?.getItem(0) as String?, false)

        equipmentSp?.setFocusable(false)
        equipmentSp?.setText(null)

        search = null
        selectedEquipment = null
        selectedStatus = null
        selectedCategory = "1"
        selectedOwner = null

        callApi(null, null, null, "1", null)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.search_menu_heartbeat, menu)

        searchItem = menu.findItem(R.id.search_bar)
        val searchView: SearchView = searchItem.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {

                // On an empty submit the search is dropped, while the other stored filters are
                // kept. The query is passed to callApi directly, so storing it afterwards does not
                // change this request.
                if (query!!.isNotEmpty()) {
                    callApi(query, selectedEquipment, selectedStatus, selectedCategory, selectedOwner)
                    search = query
                }
                else {
                    callApi(null, selectedEquipment, selectedStatus, selectedCategory, selectedOwner)
                    search = null
                }
                // Returning false lets SearchView carry out its default submit handling as well.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }

        })
        // Returning true makes the inflated menu visible.
        return true
    }

    fun setAdapter()
    {
        // heartbeatDataList must already be assigned, or this lateinit access throws. Twelve
        // entries show the count "12".
        binding.totalCount.text = "" + heartbeatDataList.size
        noDataFountTv?.visibility = View.GONE

        // Each call builds a fresh CicAdapter over the current list and replaces the previous one.
        // This call is also what makes heartbeatAdapter available to onDeviceItemClicked.
        heartbeatAdapter = CicAdapter(applicationContext, heartbeatDataList, this)
        binding.recyclerViewDevice.layoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerViewDevice.setHasFixedSize(true)
        binding.recyclerViewDevice.adapter = heartbeatAdapter

        CountUtils.showListItemsDetails(binding.recyclerViewDevice, applicationContext)

    }

    /**
     * Row click of the device list (CicAdapter type 4): opens that device's status screen through
     * the adapter's type-0 click handler.
     */
    fun onDeviceItemClicked(position: Int) {
        // setAdapter must have run first, since heartbeatAdapter is lateinit.
        HeartbeatAdapterClickListener(heartbeatAdapter, position, 0).onClick(binding.recyclerViewDevice)
    }

    /**
     * Pick in one of the four filter dropdowns. The dropdown is told apart by the adapter of the
     * list that was clicked, and the pick goes to that dropdown's HeartbeatItemClickListener
     * branch (0 category, 1 status, 2 owner, otherwise equipment).
     */
    fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Adapters are matched by equality against the four stored adapters. A list with no
        // adapter falls to the equipment branch, the same as an equipment pick. A pick in the
        // status list, for example, gives 1.
        val classId = when (parent?.adapter) {
            null -> 3
            categoryadapter -> 0
            statusadapter -> 1
            owneradapter -> 2
            else -> 3
        }
        HeartbeatItemClickListener(this, classId).onItemClick(parent, view, position, id)
    }
}
