/*
 * Shows a list of flight allocations filtered by department and date, using FlightOperatorVM to
 * fetch data and a WifiAdapter-backed RecyclerView to show it. The department spinner, the date
 * picker callback and swipe-to-refresh each start a view-model request with the current filter.
 * The activity watches flightPerMemberLiveData and loadingLiveData, and the list either grows by
 * appending or is replaced. The filter state in selectedDate, selectedTime and departmentCode is
 * shared by these handlers. searchView exists only after onCreateOptionsMenu runs.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.SearchQueryListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanmemex.com.R
import com.lanmemex.com.adapters.WifiAdapter
import com.lanmemex.com.databinding.ActivityFlightOperatorBinding
import com.lanmemex.com.dialogactivities.DatePickerFragment
import com.lanmemex.com.fragments.ScrollPagingListener
import com.lanmemex.com.viewmodel_layer.FlightOperatorVM

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONException

/**
 * The picked date arrives in onDateSet, and taps on the calendar icon are routed to onClick.
 */
class FlightOperatorActivity: AppCompatActivity(), DatePickerDialog.OnDateSetListener, View.OnClickListener{
    var binding: ActivityFlightOperatorBinding? = null
    var viewModel: FlightOperatorVM? = null
    private var adapter: WifiAdapter? = null
    /**
     * Stays empty until the spinner reports a selection; the list observer appends pages only
     * while this is empty.
     */
    private var departmentCode = ""
    var selectedDate = ""

    var searchView: SearchView? = null
    private var entityDetails: String? = null
    var searchCheck = false
    /**
     * Milliseconds of the picked date, where 0 means no date has been picked yet; it is reset to 0
     * when a swipe refresh finishes.
     */
    private var selectedTime: Long = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this,false)
        super.onCreate(savedInstanceState)
        binding = ActivityFlightOperatorBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        title = "Real-Time Allocation View"
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The default filter is today, formatted as yyyy-MM-dd, the same pattern onDateSet uses.
        selectedDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
        binding!!.dateText.setText(selectedDate)

        // initializing Viewmodel
        viewModel = ViewModelProvider(this)[FlightOperatorVM::class.java]
        adapter = WifiAdapter(5)
        val sp = application.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        entityDetails = sp.getString("entityDetails", "")

        // Build the department list; spinner positions are mapped to department ids.
        val list = ArrayList<String>()
        val jsonArrayValue = viewModel!!.temporaryData.getJsonArrayValue("user_departments_obj")
        if (jsonArrayValue != null) {
            val userDeparments = viewModel!!.userDeparments
            // For these three entity values no "All" entry is added, so spinner positions match
            // JSON indexes directly.
            val withoutAllOption = entityDetails!!.equals("AISATS", ignoreCase = true)
                    || entityDetails!!.equals("DIAL", ignoreCase = true)
                    || entityDetails!!.equals("BIAL", ignoreCase = true)
            // Position 0 maps to id 0 for the "All" entry; without that entry, the first
            // department's id at i = 0 overwrites it.
            userDeparments[0] = 0
            for (i in 0 until jsonArrayValue.length()) {
                try {
                    val jsonObject = jsonArrayValue.getJSONObject(i)
                    val displayCode = jsonObject.optString("display_code")
                    val id = jsonObject.optInt("id")
                    list.add(displayCode)
                    // With "All" present, JSON index 0 goes to position 1; for example,
                    // departments [A(id 7), B(id 9)] give {0:0, 1:7, 2:9}.
                    userDeparments[if (withoutAllOption) i else i + 1] = id
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            if (!withoutAllOption) {
                // This is inserted after the loop so the display list lines up with the shifted
                // positions stored in userDeparments.
                list.add(0, "All")
            }
        }

        val arrayAdapter = ArrayAdapter(this@FlightOperatorActivity, android.R.layout.simple_spinner_dropdown_item, list)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerDepartmentSelector.adapter = arrayAdapter
        binding!!.spinnerDepartmentSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // A Spinner also reports its first selection after layout, so this handler triggers
            // the first data load as well.
            override fun onItemSelected(view: AdapterView<*>?, view1: View?, i: Int, l: Long) {   // when department selection changes.
                val uniqueDepartment = arrayAdapter.getItem(i) as String
                departmentCode = uniqueDepartment

                val vm = viewModel!!
                try {
                    // An unmapped position makes !! throw, and the catch then leaves the previous
                    // id and department code in place.
                    vm.selectedDepartmentId = vm.userDeparments[i]!!
                    vm.department_code = uniqueDepartment
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Raising the loading flag shows the progress bar through the loading observer
                // before the request goes out.
                vm.loadingLiveData.value = true
                val url = vm.buildURL(selectedDate, null, uniqueDepartment, null)
                vm.networkManager.Volley_GET_StringRequests(url, vm.header, "shift-allocation/flights_per_operator", "search")
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
        }

        binding!!.imageCalenderPicker.setOnClickListener(this@FlightOperatorActivity)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this@FlightOperatorActivity)

        // Implement pagination.
        val scrollListener = ScrollPagingListener(this@FlightOperatorActivity, binding!!.recyclerView.layoutManager!!)
        binding!!.recyclerView.addOnScrollListener(scrollListener)
        binding!!.swipeToRefreshView.setOnRefreshListener {
            // If no date has been picked, the unfiltered operator list is reloaded; otherwise the
            // date and department query is run again.
            if (selectedTime == 0L || selectedTime == Date().time) {
                viewModel!!.getFlightOperator("")
            } else {
                viewModel!!.getFlightsPerOperator(selectedDate, departmentCode)
            }
        }

        viewModel!!.flightPerMemberLiveData.observe(this@FlightOperatorActivity, Observer { data ->
            if(data.size==0) {
                binding!!.textNoData.visibility= View.VISIBLE
                binding!!.recyclerView.visibility = View.GONE
            }
            else{
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.textNoData.visibility=View.GONE
                val dataList = adapter!!.dataList
                // Appending is allowed only with no department chosen and a result at least as
                // long as what is shown, since the data is treated as a cumulative page list. For
                // example, 20 shown and 30 received inserts items 20–29; any other case replaces
                // the whole list.
                if (data.size >= dataList.size && departmentCode == "") {
                    if (dataList.size == 0) {
                        dataList.addAll(data)
                        adapter!!.notifyItemRangeInserted(0, dataList.size)
                    } else {
                        // append only the items beyond those already shown
                        val start = dataList.size
                        val newItems = data.subList(start, data.size)
                        dataList.addAll(newItems)
                        adapter!!.notifyItemRangeInserted(start, newItems.size)
                    }
                } else {
                    dataList.clear()
                    dataList.addAll(data)
                    adapter!!.notifyDataSetChanged()
                }
            }
        })

        // When loading ends, this also stops a running swipe refresh and clears selectedTime, so
        // the next refresh takes the unfiltered path.
        viewModel!!.loadingLiveData.observe(this@FlightOperatorActivity, Observer { isLoading: Boolean ->
            if (isLoading) {
                binding!!.progressBarFragment.visibility = View.VISIBLE
                binding!!.textNoData.visibility = View.GONE
            } else {
                binding!!.progressBarFragment.visibility = View.INVISIBLE
                if (binding!!.swipeToRefreshView.isRefreshing) {
                    binding!!.swipeToRefreshView.isRefreshing = false
                    selectedTime = 0
                }
            }
        })

    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val time: Date
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        time = Calendar.getInstance().time
        // The calendar starts from the current instant, so the stored millis keep today's time of
        // day with the picked date. onClick reopens the picker from this value.
        selectedTime = calendar.time.time
        selectedDate = sdf.format(calendar.time)

        // A picked date always triggers a date search with an empty second argument, whatever
        // department is selected.
        viewModel!!.searchFlightOperatorByDateMember(selectedDate, "")

        if (binding != null && binding!!.dateText != null) {
            binding!!.dateText.setText(selectedDate)
        }
        // searchView is assigned only in onCreateOptionsMenu, once the menu has been created.
        searchView?.clearFocus()
    }

    public override fun onClick(view: View) {
        if (view.id == R.id.image_calender_picker) {
            val selectedTime1 = Calendar.getInstance().time
            // On first open the picker starts at the current moment; later it reopens at the last
            // picked date.
            if (selectedTime == 0L) {
                selectedTime = selectedTime1.time
            }
            val datePickerFragment = DatePickerFragment()
            val bundle = Bundle()
            // The fragment receives the start date as epoch millis under the "time" key.
            bundle.putLong("time", selectedTime)
            datePickerFragment.arguments = bundle
            datePickerFragment.show(supportFragmentManager, "date Picker")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_and_refresh_flight_operator_menu, menu)
        /*                      SearchView            */
        val searchItem = menu.findItem(R.id.search_bar_menu)      /*setup searchView listener*/
        // The search view is assigned here, so code that runs before the menu exists must treat it
        // as null.
        searchView = searchItem.actionView as SearchView?
        searchView!!.setOnQueryTextListener(SearchQueryListener(this, searchItem))
        // Returning true makes the inflated menu visible.
        return true
    }
}
