/*
 * Shows one department's tasks for a chosen day in a list, with day stepping, pull-to-refresh,
 * filtering and start/end logging sent back to the server. onCreate sets up the drawer and then
 * initViews, which wires the adapter callbacks, sets today in calenderChanges and makes the first
 * request. NetworkManager answers through getNetworkSuccessResponse or getNetworkFailResponse with
 * the tag given at request time. A task-list answer is parsed by loopData into arryListData and
 * submitted to the adapter, and an update answer triggers a reload. The loading flag blocks day
 * stepping while a request is outstanding. calenderChanges holds the day used by requests and the
 * alerts dialog.
 */
package com.lanmemex.com.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL
import coil3.util.getCalenderTime
import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.android.volley.VolleyError
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.adapters.TaskViewAdapter
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.databinding.ActivityTaskViewBinding
import com.lanmemex.com.dialogactivities.TaskCalendarFragment
import com.lanmemex.com.dialogactivities.taskActionsDialog
import com.lanmemex.com.dialogactivities.taskFilterDialog
import com.lanmemex.com.dialogactivities.taskViewAlertsView
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.response_models.taskViewClass
import com.lanmemex.com.modelLayer.response_models.taskViewSubClass
import com.lanmemex.com.services.NetworkManager
import com.lanmemex.com.view.RoundImageView
import com.lanmemex.com.viewmodel_layer.DepartedVM
import com.google.android.material.navigation.NavigationView

import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import com.lanmemex.com.helperClasses.changeTheme

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the network callback and drawer listener for itself; dialogs reach its state through
 * OnChnagesCallback instances.
 */
class TaskViewActivity : AppCompatActivity(), I_NetworkResponse,
    NavigationView.OnNavigationItemSelectedListener {
    lateinit var TaskViewAdapter: TaskViewAdapter
    lateinit var mViewModel: DepartedVM
    lateinit var prefService: PrefService
    var screen: View? = null
    lateinit var binding: ActivityTaskViewBinding
    var networkManager: NetworkManager? = null
    /**
     * Replaced with a fresh list on every successful load; the filter callback reads it to rebuild
     * the visible list.
     */
    var arryListData = ArrayList<taskViewClass>()
    /**
     * Holds the selected day; getApiCalls and the Alert menu read its reverseDate, so initViews
     * must set it before either runs.
     */
    lateinit var calenderChanges: JSONObject
    lateinit var noData: TextView
    var shiftStart: TextView? = null
    var shiftEnd: TextView? = null
    lateinit var CalenderName: TextView
    /**
     * The dialogs are built once and reused; each show replaces their arguments.
     */
    var dialog = taskFilterDialog()
    val alertsDialog = taskViewAlertsView()
    val taskActionsDialog = taskActionsDialog()
    lateinit var pullToRefresh: SwipeRefreshLayout
    lateinit var ProgressShift: ProgressBar
    /**
     * True from showProgressBar until either network callback runs; the day arrows do nothing
     * while it is set.
     */
    var loading = false

    init {
        TemporaryData.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme change runs before super.onCreate and before the layout is inflated.
        changeTheme(this, true)
        super.onCreate(savedInstanceState)
        binding = ActivityTaskViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tapping the date text opens the calendar picker dialog.
        binding.calenderDate.setOnClickListener {
            val dialogFragment = TaskCalendarFragment()
            dialogFragment.show(
                supportFragmentManager, "TaskViewActivity"
            )
        }
        mViewModel = ViewModelProvider(this)[DepartedVM::class.java]
        prefService = PrefService.getInstance(application)
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout_new)
        pullToRefresh = findViewById(R.id.swiperefresh)
        noData = findViewById(R.id.text_noDataToShow)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        findViewById<View>(R.id.drawer_layout_new)
        setSupportActionBar(toolbar)
        title = "Task Dashboard"
        val prefs = applicationContext.getSharedPreferences("com.andriod.aisats.users", MODE_PRIVATE)
        val str = prefs.getString("role_belongs_to", null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Reloads the day already selected; both network callbacks stop the refresh spinner.
        pullToRefresh.setOnRefreshListener {
            getApiCalls()
        }
        setNavigationView()
        // Progress is shown and loading set before initViews issues the first request.
        showProgressBar()
        initViews()
    }

    /**
     * Shows a drawer item only when its exact view name, including any trailing space, appears in
     * the stored "views" JSON array. If that JSON is malformed, the exception is caught and every
     * flag stays false, hiding those items. A repeated name sets the same flag again with no other
     * effect.
     */
    fun setNavigationView() {
        val prefs1 = getSharedPreferences("com.andriod.aisats.users", MODE_PRIVATE)
        var hasFlightOperators = false
        var hasOperator = false
        var isOperator = false
        var isMessage = false
        var isMapView = false
        var isWifi = false
        var isPharma = false
        try {
            val jsonArray = JSONArray(prefs1.getString("views", null))
            for (i in 0 until jsonArray.length()) {
                if (jsonArray.getString(i) == "Real Time Allocation View") {
                    // The assignment runs only on a match, so it always stores true; flags go from
                    // false to true and never back.
                    hasOperator = jsonArray.getString(i) == "Real Time Allocation View"
                }
                if (jsonArray.getString(i) == "Mobile Metar Search") {
                    hasFlightOperators = jsonArray.getString(i) == "Mobile Metar Search"
                }
                if (jsonArray.getString(i) == "Mobile Manual Actions") {
                    isOperator = jsonArray.getString(i) == "Mobile Manual Actions"
                }
                if (jsonArray.getString(i) == "MessageBroadcast") {
                    isMessage = jsonArray.getString(i) == "MessageBroadcast"
                }
                if (jsonArray.getString(i) == "Mobile Near By Equipment ") {
                    isMapView = jsonArray.getString(i) == "Mobile Near By Equipment "
                }
                if (jsonArray.getString(i) == "Mobile Location tracker") {
                    isWifi = jsonArray.getString(i) == "Mobile Location tracker"
                }
                if (jsonArray.getString(i) == "Pharma Cargo Dashboard") {
                    isPharma = jsonArray.getString(i) == "Pharma Cargo Dashboard"
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val navigationView: NavigationView = findViewById(R.id.nav_view_new)
        val bottomNavigationOff: Menu = navigationView.menu
        bottomNavigationOff.findItem(R.id.nav_metarSearch).isVisible = hasFlightOperators
        bottomNavigationOff.findItem(R.id.nav_message).isVisible = isMessage
        bottomNavigationOff.findItem(R.id.nav_flight_operator).isVisible = hasOperator
        bottomNavigationOff.findItem(R.id.nav_user_manual_action).isVisible = isOperator
        bottomNavigationOff.findItem(R.id.nav_pharma).isVisible = isPharma
        // The task view item is always hidden because this screen is already showing.
        bottomNavigationOff.findItem(R.id.nav_taskView).isVisible = false
        bottomNavigationOff.findItem(R.id.nav_map).isVisible = isMapView
        bottomNavigationOff.findItem(R.id.wifi).isVisible = isWifi
        navigationView.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colours.
        navigationView.itemIconTintList = null
    }

    /**
     * Refills the drawer header on every start from the shared TemporaryData values, so a name or
     * role changed elsewhere shows on return.
     */
    override fun onStart() {
        super.onStart()
        val navigationView: NavigationView = findViewById(R.id.nav_view_new)
        navigationView.setNavigationItemSelectedListener(this)
        val header: View = navigationView.getHeaderView(0)
        val companyName = header.findViewById<TextView>(R.id.companyName)
        val role = header.findViewById<TextView>(R.id.role)
        val profileName = header.findViewById<TextView>(R.id.profileName)
        val imageView = header.findViewById<RoundImageView>(R.id.employee_image)
        val backgroundData = TemporaryData.getInstance()
        var jsonString = backgroundData.getJsonObjectValue("entitiyDetails")
        val prefs = this.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        val entitiyDetails = prefs.getString("entityDetails", "")!!
        var jsonString1 = backgroundData.getJsonObjectValue("airportDetails")
        var roleDetails = backgroundData.getJsonObjectValue("roleDetails")
        if (roleDetails != null) {
            // The role is set only when role_name holds a string; any other type leaves the header
            // text as it was.
            if (null != roleDetails.opt("role_name") as? String) role.setText(roleDetails.optString("role_name"))
        }
        if (jsonString != null) {
            if (null != jsonString.opt("description") as? String) companyName.setText(
                jsonString.optString(
                    "description"
                )
            )
        }
        // The full name is set even when absent, since setText is handed whatever getStringValue
        // returns.
        val s = backgroundData.getStringValue("FullName")
        profileName.setText(s)
        // Tapping the avatar opens the profile screen.
        imageView.setOnClickListener {
            startActivityWithClass(ProfileActivity::class.java)
        }
    }

    private fun startActivityWithClass(activityClass: Class<*>) {
        val intent = Intent(this@TaskViewActivity, activityClass)
        startActivity(intent)
    }

    /** The task menu, whose "Alert" item opens the day's alerts. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.task_view_menu, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dashbaord = Intent(this, ChatGroupActivity::class.java)
        // The Alert item is matched by its text, not its id, and gets the current reverseDate so
        // the alerts dialog shows the same day as the list.
        if (item.toString() == "Alert") {
            val bundle = Bundle()
            bundle.putString("date", calenderChanges.optString("reverseDate"))
            alertsDialog.arguments = bundle
            alertsDialog.show(supportFragmentManager, "taskViewAlerts")
            return true
        }
        // The toolbar home arrow acts as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each drawer item opens its screen; sign-out first asks for confirmation. Ids not listed
     * still close the drawer and report the item handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_metarSearch -> {
                startActivityWithClass(SearchMetarActivity::class.java)
            }
            R.id.nav_flight_operator -> {
                startActivityWithClass(FlightOperatorActivity::class.java)
            }
            R.id.nav_map -> {
                startActivityWithClass(MapViewActivity::class.java)
            }
            R.id.nav_profileSettings -> {
                startActivityWithClass(ProfileActivity::class.java)
            }
            R.id.nav_alerts -> {
                startActivityWithClass(AlertsActivity::class.java)
            }
            R.id.nav_info -> {
                startActivityWithClass(AboutActivity::class.java)
            }
            R.id.nav_user_manual_action -> {
                startActivityWithClass(UserManualAction::class.java)
            }
            R.id.nav_menu_signOut -> {
                val alertDialog = android.app.AlertDialog.Builder(this)
                alertDialog.setMessage("Do you want to Sign out this application ?")
                    .setCancelable(false).setPositiveButton(
                        "Yes"
                    ) { dialog, id ->
                        val myApp = applicationContext as ApplicationCycle
                        // Sign-out order: the app clears its data, the login screen opens after a
                        // 1000 ms delay and this screen finishes. Meanwhile the toast shows, the
                        // dialog closes, the stored AuthCode is cleared and the shared Retrofit
                        // instance is dropped.
                        myApp.logoutAndClearData()
                        // Handler() binds to this thread's looper, here the main thread, so the
                        // delayed start runs on the UI thread.
                        Handler().postDelayed({
                            val i = Intent(baseContext, LoginActivity::class.java)
                            startActivity(i)
                            finish()
                        }, 1000)
                        Toast.makeText(baseContext, "Sign Out", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        //removing session number
                        val token = PrefService.getInstance(baseContext)
                        token.putStringValue("AuthCode", null)
                        RetrofitInstance.retrofit = null
                    }.setNegativeButton(
                        "No"
                    ) { dialog, id -> //  Action for 'NO' Button
                        dialog.cancel()
                    }
                val alert = alertDialog.create()
                alert.setTitle("Sign Out")
                alert.show()
            }
            R.id.nav_pharma -> {
                startActivityWithClass(PharmaCargoActivity::class.java)
            }
            R.id.nav_message -> {
                startActivityWithClass(MessageActivity::class.java)
            }
        }
        findViewById<DrawerLayout>(R.id.drawer_layout_new).closeDrawer(GravityCompat.START)
        val dl = findViewById<View>(R.id.drawer_layout_new) as DrawerLayout
        dl.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Builds a GET for the selected day with department_id=3 and allocation_date taken from
     * reverseDate, carrying the session header from getHeader and no body. A new NetworkManager
     * replaces the old one on each call, and the adapter's switch listener uses whichever is
     * current. The tag passed twice is what getNetworkSuccessResponse dispatches on.
     */
    fun getApiCalls() {
        // requesting the tasks for the date held in calenderChanges
        val date = calenderChanges.optString("reverseDate")
        networkManager = NetworkManager(applicationContext, this)
        val url = BASE_URL + "AviLeap/flights/tasks_view"
        val response = "?department_id=3&allocation_date=$date"
        val prefs = this.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        val jsonData = prefs.getString("entityDetails", "")!!
        networkManager!!.Volley_JsonObjectRequest(url + response, getHeader(), null, "AviLeap/flights/tasks_view", "AviLeap/flights/tasks_view")
    }

    /**
     * Dispatches on the request tag: the task-list tag rebuilds the screen, and the two update
     * tags reload the day and confirm. Any other tag is ignored. Every section is parsed with
     * throwing constructors and nothing here catches them. The body therefore needs result,
     * shfit_info, Alerts, Flight_level_tasks and Common_level_tasks as JSON.
     */
    override fun getNetworkSuccessResponse(s: String?, response: String?, tag: String?) {
        if (tag == "AviLeap/flights/tasks_view") {
            val jsonObject = JSONObject(response.toString())
            // result is read as text and parsed again, which accepts it either as a nested object
            // or as a string holding JSON.
            val result: JSONObject? = JSONObject(jsonObject.optString("result"))
            // Fetching data from response
            val shifInfoArray: JSONArray? = JSONArray(result!!.optString("shfit_info"))
            var sTime = ""
            var eTime = " "
            // Access the first JSONObject in the array
            if (shifInfoArray!!.length() > 0) {
                var firstObject: JSONObject? = JSONObject(shifInfoArray.get(0).toString())
                // Accessing values from the inner JSONObject
                sTime = firstObject?.getString("start_time").toString()
                eTime = firstObject?.getString("end_time").toString()
            }
            shiftStart = findViewById(R.id.shift_start_time)
            shiftEnd = findViewById(R.id.shift_end_time)
            shiftStart?.text = sTime
            shiftEnd?.text = eTime
            // Object names
            val alertsData: JSONArray? = JSONArray(result.optString("Alerts"))
            val airlinesData: JSONArray? = result.optJSONArray("airlines")
            // Only when a shift exists is the shift bar reset to an empty primary track and a full
            // secondary track.
            if (shifInfoArray.length() > 0) {
                // getting values from outerLoop
                val jsonObject = shifInfoArray.get(0).toString()
                val value = JSONObject(jsonObject)
                // Accessing nested JSONObject within value
                val otDataObject = value?.optJSONObject("ot_data")
                ProgressShift.max = 100
                ProgressShift.progress = 0
                ProgressShift.secondaryProgress = 100
            }
            // Task View Adapter
            arryListData = ArrayList<taskViewClass>()
            val flightLevelTasks: JSONArray = JSONArray(result.optString("Flight_level_tasks"))
            val commonLevelTaks: JSONArray = JSONArray(result.optString("Common_level_tasks"))
            // Flight rows are appended before common rows, which sets their order in the list.
            // loopData reads the first shift entry for each task, so any task list needs a
            // non-empty shfit_info.
            loopData(flightLevelTasks, shifInfoArray, airlinesData, "flight")
            loopData(commonLevelTaks, shifInfoArray, airlinesData, "common")
            TaskViewAdapter.differ.submitList(arryListData)
            val recyclerView = binding.rvFlightCommonActions
            recyclerView.adapter = TaskViewAdapter
            // The empty-state text is shown only when both task arrays produced no rows.
            if (arryListData.isEmpty()) {
                noData = findViewById<TextView>(R.id.text_noDataToShow)
                noData.visibility = View.VISIBLE
            } else {
                noData.visibility = View.GONE
            }
            // Clears loading and both indicators so the day arrows and pull-to-refresh work again.
            loading = false
            pullToRefresh.isRefreshing = false
            binding.progress.visibility = View.GONE
        } else if (tag == "shift-allocation/mobile_common_task") {
            // if success refreshing
            getApiCalls()
            Toast.makeText(this, "Successfully Updated", Toast.LENGTH_SHORT).show()
        } else if ("AviLeap/activityPOST" == tag) {
            getApiCalls()
            Toast.makeText(this, "Successfully Updated", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles a failure for any tag the same way: loading and both indicators are cleared so the
     * screen is usable again, and a generic toast is shown.
     */
    override fun getNetworkFailResponse(s: String?, errorResponse: VolleyError?, tag: String?) {
        val responseBody1 = errorResponse?.networkResponse?.data
        val responseBody = if (responseBody1 != null) String(responseBody1, StandardCharsets.UTF_8) else ""
        loading = false
        pullToRefresh.isRefreshing = false
        binding.progress.visibility = View.GONE
        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
    }

    /**
     * Creates the adapter and wires its callbacks, sets today as the selected day, hooks the
     * arrows and filter and makes the first load. That load creates networkManager, which the
     * adapter callbacks need before any tap.
     */
    fun initViews() {
        TaskViewAdapter = TaskViewAdapter()
        val recyclerView = binding.rvFlightCommonActions
        recyclerView.adapter = TaskViewAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Fixed size lets the list skip re-measuring itself when rows change.
        recyclerView.setHasFixedSize(true)
        // Posts the switch's JSON unchanged to the activity endpoint; its tag makes a success
        // reload the list.
        TaskViewAdapter.onSwitchClickFlightListener = { data: JSONObject ->
            // OnChanges on switch button From UI:
            val prefs = this.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
            val jsonData = prefs.getString("entityDetails", "")!!
            val url = BASE_URL + "AviLeap/activity"
            networkManager!!.Volley_JsonObjectRequest(
                url, getHeader(), data, "AviLeap/activityPOST", "AviLeap/activityPOST"
            )
        }
        // The row's fields go to the actions dialog under its names: the row id goes out as devid,
        // activityCode as ptsCode, and bayType is read into ptsType.
        TaskViewAdapter.onSwitchMenuDialogListener = { data: JSONObject ->
            val equipName = data.optString("equipmentname")
            val equipCode = data.optString("id")
            val activityCode = data.optString("activityCode")
            val activityName = data.optString("ptsName")
            val ptsType = data.optString("bayType")
            val bayLatLng = data.optString("bayLatLng")
            val rotation = data.optString("rotation")
            val flightno = data.optString("flightnoarr")
            val flightnodep = data.optString("flightnodep")
            val arrivalName = data.optString("flightName")
            val aircraftType = data.optString("aircraft")
            val bayType = data.optString("bayName")
            val arrivalServiceType = data.optString("arrival_service_type")
            val departureServiceType = data.optString("departure_service_type")
            val bundle = Bundle()
            bundle.putString("equipName", equipName)
            bundle.putString("devid", equipCode)
            bundle.putString("ptsCode", activityCode)
            bundle.putString("ptsName", activityName)
            bundle.putString("bayType", ptsType)
            bundle.putString("bayLatLng", bayLatLng)
            bundle.putString("rotation", rotation)
            bundle.putString("flightnoarr", flightno)
            bundle.putString("flightnodep", flightnodep)
            bundle.putString("arrivalName", arrivalName)
            bundle.putString("aircraft_type", aircraftType)
            bundle.putString("bay", bayType)
            bundle.putString("arrival_service_type", arrivalServiceType)
            bundle.putString("departure_service_type", departureServiceType)
            taskActionsDialog.arguments = bundle
            val fragmentManager = supportFragmentManager
            taskActionsDialog.show(fragmentManager, "tag")
        }
        // ActionBacks
        TaskViewAdapter.onCommonActionListener = onCommonActionListener@{ _, _, position ->
            val data = TaskViewAdapter.differ.currentList[position]
            // Runs a start or end action on the row at this position of the currently shown list.
            // start clears tlogdate and stamps flogdate with now. end first checks now against the
            // stored flogdate and stamps tlogdate. Any other action sends the stored times
            // unchanged. The row object is changed in place before the request is sent.
            val calendar = Calendar.getInstance()
            val getStringFromDate: String = getStringFromDate("yyyy-MM-dd'T'HH:mm:ss", calendar.time)
            val action = data.action
            if (action == "start") {
                data.tlogdate = null
                data.flogdate = getStringFromDate
            } else if (action == "end") {
                //check the flogdate
                val flogdate = data.flogdate
                // An end needs a stored start time in that format; flogdate!! throws when the row
                // has none.
                val flogdateObj = flogdate!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss")
                // Example: a row started at T10:00:00 and ended at 09:59 gets the toast and no
                // request, and loading stays untouched because the progress call below is skipped.
                if (calendar.time.before(flogdateObj)) {
                    Toast.makeText(
                        this,
                        "Start time should be less than End time",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@onCommonActionListener
                }
                data.tlogdate = getStringFromDate
            }
            val flogDate = data.flogdate
            val tlogDate = data.tlogdate
            val logId = data.id
            val equipActivityId = data.equipment_activity_reffer_id
            val deviation = data.flightNumber
            // Sets loading, so the day arrows are ignored until the reload triggered by this
            // update finishes.
            showProgressBar()
            val jsonObject = JSONObject()
            jsonObject.put("activity_start", flogDate)
            // A stored end of the text "null" becomes a Kotlin null, and JSONObject.put with null
            // leaves activity_end out of the body.
            jsonObject.put("activity_end", if (tlogDate == "null") null else tlogDate)
            // A reference id of 0 is sent as an empty string instead of the number.
            jsonObject.put("equipment_activity_reffer_id", if (equipActivityId == 0) "" else equipActivityId)
            jsonObject.put("logid", logId)
            val prefs = this.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
            val jsonData = prefs.getString("entityDetails", "")!!
            val url = BASE_URL + "shift-allocation/mobile_common_task"
            networkManager!!.Volley_JsonObjectRequest(url, getHeader(), jsonObject, "shift-allocation/mobile_common_task", "shift-allocation/mobile_common_task")
        }
        TaskViewAdapter.onUnknown = {
            Toast.makeText(this@TaskViewActivity, "Please add front or rare", Toast.LENGTH_SHORT)
                .show()
        }
        // The shown date uses "dd MMMM yyyy" and the request date "yyyy-M-dd", whose month has no
        // leading zero while the day keeps one.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
        var defaultDate = dateFormat.format(Date()).toString()
        val reverseDateFormat = SimpleDateFormat("yyyy-M-dd", Locale.ENGLISH)
        val reverseDate = reverseDateFormat.format(Date()).toString()
        calenderChanges = JSONObject().put("reverseDate", reverseDate)
        CalenderName = findViewById(R.id.calenderDate)
        ProgressShift = findViewById(R.id.progressShift)
        CalenderName.text = defaultDate
        // Steps one day back unless a load is running. The object getCalenderTime returns replaces
        // calenderChanges, so it must hold both the date shown here and the reverseDate
        // getApiCalls reads. defaultDate is updated so the next step starts from the shown day.
        findViewById<ImageView>(R.id.calender_left).setOnClickListener {
            if (!loading) {
                showProgressBar()
                calenderChanges = getCalenderTime(defaultDate, "Sub")
                defaultDate = calenderChanges.optString("date")
                CalenderName = findViewById(R.id.calenderDate)
                CalenderName.text = defaultDate
                getApiCalls()
            }
        }
        // Same as the left arrow but steps one day forward with "Add".
        findViewById<ImageView>(R.id.calender_right).setOnClickListener {
            if (!loading) {
                showProgressBar()
                calenderChanges = getCalenderTime(defaultDate, "Add")
                defaultDate = calenderChanges.optString("date")
                CalenderName = findViewById(R.id.calenderDate)
                CalenderName.text = defaultDate
                getApiCalls()
            }
        }
        binding.taskFilter.setOnClickListener {
            val bundle = Bundle()
            // The filter dialog gets an empty bundle on every show.
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "tag")
        }
        // The actions dialog's delay and breakdown links and the filter dialog's result link are
        // separate instances with the default finish.
        val reportDelayCallback = object : OnChnagesCallback(this@TaskViewActivity) {
        }
        taskActionsDialog.reportDelayDialog = reportDelayCallback
        val breadDownCallback = object : OnChnagesCallback(this@TaskViewActivity) {
        }
        taskActionsDialog.breakDownDialog = breadDownCallback
        // Task Filter
        val taskFilterReturns = object : OnChnagesCallback(this@TaskViewActivity) {
        }
        dialog.mDialogResult = taskFilterReturns
        // First load for today; it also creates the networkManager the adapter callbacks rely on.
        getApiCalls()
    }

    /**
     * Every request carries the stored AuthCode under the session header.
     */
    fun getHeader(): HashMap<String, String> {
        val prefService = PrefService.getInstance(this)
        val header = HashMap<String, String>()
        header["session"] = prefService.getStringValue("AuthCode")
        return header
    }

    /**
     * Paired with the clearing in both network callbacks; a request that never answers leaves the
     * arrows blocked.
     */
    fun showProgressBar() {
        loading = true
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Turns one task array into taskViewClass rows appended to arryListData. allocatedType
     * "flight" reads each task's "operation" array into sub-items. Any other value reads its
     * "data" array. Shift start and end are recomputed per task through shiftTime, which needs at
     * least one shift entry. An empty task array adds nothing.
     */
    fun loopData(
        flightLevelTasks: JSONArray, shifInfoArray: JSONArray, airlinesData: JSONArray?, allocatedType: String?
    ) {
        for (i in 0 until flightLevelTasks.length()) {
            val innerLoop: JSONObject? = JSONObject(shifInfoArray.get(0).toString())
            val commonObJSON: JSONObject? = flightLevelTasks.optJSONObject(i)
            val flightNumber = commonObJSON!!.optString("flight_number")
            val id = commonObJSON.optString("flightPk")
            val paxSeatShare = commonObJSON.optString("Bay")
            val bayType = commonObJSON.optString("bayType")
            val bayLatLng = commonObJSON.optString("baylatlng")
            val rotation = commonObJSON.optString("rotation")
            val flightNoArrival = commonObJSON.optString("flightnoarr")
            val flightNoDeparture = commonObJSON.optString("flightnodep")
            val departureAirport = commonObJSON.optInt("flight_departure_id")
            val arrivalAirport = commonObJSON.optInt("flight_arrival_id")
            val allocationMode = commonObJSON.optString("allocation_mode")
            val taskStatus = commonObJSON.optString("task_status")
            val aircraftType = commonObJSON.optString("aircraft")
            val arrivalServiceType = commonObJSON.optString("arrival_service_type")
            val departureServiceType = commonObJSON.optString("departure_service_type")
            val airlineCode = commonObJSON.optString("airline_code")
            // logid is carried in arrivalName and passed where the row and sub-items expect the
            // log id.
            val arrivalName = commonObJSON.optInt("logid")
            val STA = commonObJSON.optString("STA")
            val STD = commonObJSON.optString("STD")
            val ETA = commonObJSON.optString("ETA")
            val ETD = commonObJSON.optString("ETD")
            val OnBlock = commonObJSON.optString("On_Block")
            val OffBlock = commonObJSON.optString("Off_Block")
            val registrationNum = commonObJSON.optString("Flight_Registration_number")
            val depArr = commonObJSON.optString("Routing")
            val gate = commonObJSON.optString("Gate_No")
            val shiftStart = shiftTime("start", shifInfoArray)
            val shiftEnd = shiftTime("end", shifInfoArray)
            val equipment_status = commonObJSON.optString("flight_status")
            val flogDate = commonObJSON.optString("flogdate")
            val equipActivityReferId = commonObJSON.optInt("equipment_activity_reffer_id")
            val tlogDate = commonObJSON.optString("tlogdate")
            val remarkStart = commonObJSON.optString("remarkstart")
            val remarkEnd = commonObJSON.optString("remarkend")
            val earlyEnd = commonObJSON.optString("deviationend")
            val checkedAction = commonObJSON.optString("action")
            val otTask = commonObJSON.optBoolean("ot_task")
            // equipmentname is held in actionID and equipmentid in actionName; common rows pass
            // them in that order.
            val actionID = commonObJSON.optString("equipmentname")
            val actionName = commonObJSON.optString("equipmentid")
            val itemsList = ArrayList<taskViewSubClass>()
            if (allocatedType == "flight") {
                //**********child array data to Flights and exter records**********
                val operation = commonObJSON.optString("operation")
                // operation must be JSON array text; a missing key gives "" and JSONArray throws.
                val childArrayLoop = JSONArray(operation)
                // Nested Array
                var isExter = false
                //**********nested data handover **********
                if (childArrayLoop.length() > 0) {
                    // Child Data
                    for (i in 0 until childArrayLoop.length()) {
                        val nestedObjectFrontRare: JSONObject = childArrayLoop.optJSONObject(i)
                        // Checking the serve task and setting up serve flag; once set it stays set
                        if (nestedObjectFrontRare.optString("serve") != null && nestedObjectFrontRare.optString("serve").isNotBlank() && JSONObject(
                                nestedObjectFrontRare.optString("serve")
                            ).length() != 0
                        ) {
                            isExter = true
                        }
                        val loopData: JSONArray? = nestedObjectFrontRare.optJSONArray("data")
                        val code: String? = nestedObjectFrontRare.optString("code")
                        val allocatedEquip: String? = nestedObjectFrontRare.optString("allocated_equipment")
                        val equipmentId: String? = nestedObjectFrontRare.optString("equipmentname")
                        // Sub tasks listed in the data array
                        if (loopData!!.length() > 0) {
                            for (i in 0 until loopData!!.length()) {
                                // Get the nested object at index i as JSONObject
                                val dataInsideChild: JSONObject? = loopData.optJSONObject(i)
                                // Access the nested array within the child object
                                val activityNature: JSONObject? = dataInsideChild?.optJSONObject("activityNature")
                                val allocationEquip: String? = dataInsideChild?.optString("allocated_equipment")
                                val remarkSmall: String? = dataInsideChild?.optString("belongs_to")
                                val ac_idd: Int = dataInsideChild!!.optInt("allocation_id")
                                // for equipId
                                val equipId: String? = nestedObjectFrontRare.optString("equipmentid")
                                //  get postion
                                val position: String? = nestedObjectFrontRare.optString("equipmentid")
                                //  get isFrontRare
                                val isFrontRare = dataInsideChild.optBoolean("front_rare")
                                //  get function
                                val nestedFunction: String? = dataInsideChild.optString("function")
                                //  get remarkstart
                                val remark_start: String? = dataInsideChild.optString("remarkstart")
                                //  get remarkend
                                val remark_end: String? = dataInsideChild.optString("remarkend")
                                //  get earlyEnd
                                val early_end: String? = dataInsideChild.optString("deviationend")
                                //  get flightno
                                val flightno: String? = dataInsideChild.optString("flightno")
                                //  get serviceActivity
                                var serviceactivity = ArrayList<String>()
                                // serving_activity becomes a list only when it is a JSON array;
                                // other non-blank text leaves the list empty.
                                if (dataInsideChild.optString("serving_activity") != null && dataInsideChild.optString("serving_activity").isNotBlank()) {
                                    val servingActivity: JSONArray? = dataInsideChild.optJSONArray("serving_activity")
                                    if (servingActivity != null) {
                                        serviceactivity = servingActivity.getArray()
                                    }
                                }
                                val logId = dataInsideChild.optInt("logid")
                                // Access the nestedArray within the currentObject
                                val frontRareStart = dataInsideChild.optString("flogdate")
                                val frontRareEnd = dataInsideChild.optString("tlogdate")
                                val dataSuggStart = dataInsideChild.optString("suggestedstart")
                                val dataSuggEnd = dataInsideChild.optString("suggestedend")
                                // Data-element sub-item: belongs_to goes fourth and
                                // allocated_equipment sixth, with -1 fixed. isExter reflects the
                                // entries seen so far, and the final false marks it as not a serve
                                // task.
                                itemsList.add(
                                    taskViewSubClass(
                                        nestedFunction!!, paxSeatShare, allocationMode, remarkSmall!!, ac_idd, allocationEquip!!, equipmentId!!, isFrontRare, -1, code!!, logId, equipId!!, position!!, frontRareStart, frontRareEnd, dataSuggStart, dataSuggEnd, shiftStart, shiftEnd, equipment_status, remark_start, remark_end, early_end!!, flightno!!, isExter, serviceactivity, false
                                    )
                                )
                            }
                        } else {
                            //**********task without entries in the data array **********
                            val nestedFunction: String? = nestedObjectFrontRare.optString("function")
                            val isFrontRare: Boolean = nestedObjectFrontRare.optBoolean("front_rare")
                            val allocationEquip: String? = nestedObjectFrontRare.optString("belongs_to")
                            val ac_idd: Int = nestedObjectFrontRare.optInt("allocation_id")
                            val activityNature: JSONObject? = nestedObjectFrontRare?.optJSONObject("activityNature")
                            // for equipId
                            val equipId: String? = nestedObjectFrontRare.optString("equipmentid")
                            //  get postion
                            val position: String? = nestedObjectFrontRare.optString("equipmentid")
                            val remarkSmall: String? = nestedObjectFrontRare.optString("allocated_equipment")
                            val logId: Int = nestedObjectFrontRare.optInt("logid")
                            //  get remarkstart
                            val remark_start: String? = nestedObjectFrontRare.optString("remarkstart")
                            //  get remarkend
                            val remark_end: String? = nestedObjectFrontRare.optString("remarkend")
                            //  get earlyEnd
                            val early_end: String? = nestedObjectFrontRare.optString("deviationend")
                            //  get flightno
                            val flightno: String? = nestedObjectFrontRare.optString("flightno")
                            //  get serviceActivity
                            var serviceactivity = ArrayList<String>()
                            if (nestedObjectFrontRare.optString("serving_activity") != null && nestedObjectFrontRare.optString(
                                    "serving_activity"
                                ).isNotBlank()
                            ) {
                                val servingActivity: JSONArray? =
                                    nestedObjectFrontRare.optJSONArray("serving_activity")
                                if (servingActivity != null) {
                                    serviceactivity = servingActivity.getArray()
                                }
                            }
                            // Access the nestedArray within the currentObject
                            val frontRareStart = nestedObjectFrontRare.optString("flogdate")
                            val frontRareEnd = nestedObjectFrontRare.optString("tlogdate")
                            val dataSuggStart = nestedObjectFrontRare.optString("suggestedstart")
                            val dataSuggEnd = nestedObjectFrontRare.optString("suggestedend")
                            // As in the data branch, belongs_to fills the fourth argument and
                            // allocated_equipment the sixth, though the local names are swapped
                            // here.
                            itemsList.add(
                                taskViewSubClass(
                                    nestedFunction!!, paxSeatShare, allocationMode, allocationEquip!!, ac_idd, remarkSmall!!, equipmentId!!, isFrontRare, -1, code!!, logId, equipId!!, position!!, frontRareStart, frontRareEnd, dataSuggStart, dataSuggEnd, shiftStart, shiftEnd, equipment_status, remark_start, remark_end, early_end!!, flightno!!, isExter, serviceactivity, false
                                )
                            )
                        }
                        // Tasks held in the serve object
                        if (nestedObjectFrontRare.optString("serve").length > 0) {
                            val serveObje = JSONObject(nestedObjectFrontRare.optString("serve"))
                            // An empty data array has the text "[]", so this passes, no item is
                            // added and the single-task branch is skipped.
                            if (serveObje.optString("data").length > 0) {
                                val serveData = serveObje.optJSONArray("data")
                                if (serveData!!.length() > 0) {
                                    // Loop by start to finsih
                                    for (i in 0 until serveData!!.length()) {
                                        val nestedServe = serveData!!.optJSONObject(i)
                                        val nestedFunction: String? = nestedServe.optString("function")
                                        val allocatedEquip: String? = nestedServe.optString("allocated_equipment")
                                        val equipId: String? = nestedObjectFrontRare.optString("equipmentid")
                                        val position: String? = nestedObjectFrontRare.optString("equipmentid")
                                        val remarkSmall: String? = nestedServe.optString("belongs_to")
                                        val ac_idd: Int = nestedServe.optInt("allocation_id")
                                        val isFrontRare: Boolean = nestedServe.optBoolean("front_rare")
                                        val activityNature: JSONObject? = nestedServe?.optJSONObject("activityNature")
                                        // for remarks
                                        val remark_start: String? = nestedServe.optString("remarkstart")
                                        val remark_end: String? = nestedServe.optString("remarkend")
                                        val early_end: String? = nestedServe.optString("deviationend")
                                        //  get serviceActivity
                                        var serviceactivity = ArrayList<String>()
                                        if (nestedServe.optString("serving_activity") != null && nestedServe.optString(
                                                "serving_activity"
                                            ).isNotBlank()
                                        ) {
                                            val servingActivity: JSONArray? =
                                                nestedServe.optJSONArray("serving_activity")
                                            if (servingActivity != null) {
                                                serviceactivity = servingActivity.getArray()
                                            }
                                        }
                                        val logId = nestedServe.optInt("logid")
                                        val frontRareStart = nestedServe.optString("flogdate")
                                        val frontRareEnd = nestedServe.optString("tlogdate")
                                        val dataSuggStart = nestedServe.optString("suggestedstart")
                                        val dataSuggEnd = nestedServe.optString("suggestedend")
                                        val flightno = nestedServe.optString("flightno")
                                        // Serve items keep the operation entry's code and
                                        // equipment ids but take function, times and remarks from
                                        // the serve element.
                                        itemsList.add(
                                            taskViewSubClass(
                                                nestedFunction!!, paxSeatShare, allocationMode, remarkSmall!!, ac_idd, allocatedEquip!!, equipmentId!!, isFrontRare, -1, code!!, logId, equipId!!, position!!, frontRareStart, frontRareEnd, dataSuggStart, dataSuggEnd, shiftStart, shiftEnd, equipment_status, remark_start, remark_end, early_end!!, flightno, false, serviceactivity, true
                                            )
                                        )
                                    }
                                } else {
                                    //**********serve object without a data list is a single task **********
                                    val serveObjs = nestedObjectFrontRare.optJSONObject("serve")
                                    val nestedFunction = serveObjs.optString("function")
                                    val allocatedEquip: String? = serveObjs.optString("allocated_equipment")
                                    val equipId: String? = nestedObjectFrontRare.optString("equipmentid")
                                    val remarkSmall: String? = serveObjs.optString("belongs_to")
                                    val ac_idd: Int? = serveObjs.optInt("allocation_id")
                                    val isFrontRare: Boolean = serveObjs.optBoolean("front_rare")
                                    val position: String? = nestedObjectFrontRare.optString("equipmentid")
                                    val code: String? = serveObjs.optString("code")
                                    val activityNature: JSONObject? = serveObjs?.optJSONObject("activityNature")
                                    // for remarks
                                    val remark_start: String? = serveObjs.optString("remarkstart")
                                    val remark_end: String? = serveObjs.optString("remarkend")
                                    val early_end: String? = serveObjs.optString("deviationend")
                                    //  get serviceActivity
                                    var serviceactivity = ArrayList<String>()
                                    if (serveObjs.optString("serving_activity") != null && serveObjs.optString("serving_activity") != null && serveObjs.optString(
                                            "serving_activity"
                                        ).isNotBlank()
                                    ) {
                                        val servingActivity: JSONArray? =
                                            serveObjs.optJSONArray("serving_activity")
                                        if (servingActivity != null) {
                                            serviceactivity = servingActivity.getArray()
                                        }
                                    }
                                    val logId = serveObjs.optInt("logid")
                                    val frontRareStart = serveObjs.optString("flogdate")
                                    val frontRareEnd = serveObjs.optString("tlogdate")
                                    val dataSuggStart = serveObjs.optString("suggestedstart")
                                    val dataSuggEnd = serveObjs.optString("suggestedend")
                                    val flightno = serveObjs.optString("flightno")
                                    // The single serve item is sent with blank belongs_to,
                                    // allocation 0 and front_rare false whatever the serve object
                                    // holds; code comes from the serve itself.
                                    itemsList.add(
                                        taskViewSubClass(
                                            nestedFunction,
                                            paxSeatShare,
                                            allocationMode,
                                            "",
                                            0,
                                            "",
                                            equipmentId!!,
                                            false,
                                            -1,
                                            code!!,
                                            logId,
                                            equipId!!,
                                            position!!,
                                            frontRareStart,
                                            frontRareEnd,
                                            dataSuggStart,
                                            dataSuggEnd,
                                            shiftStart,
                                            shiftEnd,
                                            equipment_status,
                                            remark_start,
                                            remark_end,
                                            early_end!!,
                                            flightno,
                                            false,
                                            serviceactivity,
                                            true
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // ArrayList data
                //**********Values inserting **********
                arryListData.add(
                    taskViewClass(
                        flightNumber,
                        id,
                        paxSeatShare,
                        bayLatLng,
                        bayType,
                        rotation,
                        flightNoArrival,
                        flightNoDeparture,
                        gate,
                        depArr,
                        registrationNum,
                        allocatedType!!,
                        taskStatus,
                        aircraftType,
                        arrivalServiceType,
                        departureServiceType,
                        airlineCode,
                        0,
                        "",
                        "",
                        "",
                        arrivalName,
                        STA,
                        STD,
                        ETA,
                        ETD,
                        OnBlock,
                        OffBlock,
                        otTask,
                        itemsList,
                        "",
                        "",
                        remarkStart,
                        remarkEnd,
                        earlyEnd,
                        false,
                        0,
                        "",
                        airlinesData,
                        arrivalAirport,
                        departureAirport
                    )
                )
            } else {
                //**********child array data to Common and exter records**********
                val operation = commonObJSON.optString("data")
                val childArrayLoop = JSONArray(operation)
                // Child Data
                //**********nested data handover **********
                if (childArrayLoop.length() > 0) {
                    // Child Data
                    for (i in 0 until childArrayLoop.length()) {
                        val currentObject: JSONObject? = childArrayLoop.optJSONObject(i)
                        val nestedFunction: String? = currentObject?.optString("remarkstart")
                        val remarkSmall: String? = currentObject?.optString("belongs_to")
                        val ac_idd: Int? = currentObject?.optInt("allocation_id")
                        val nestedEarlyReason: String? = currentObject?.optString("remarkend")
                        val nestedReamrkDelay: String? = currentObject?.optString("deviationend")
                        val nestedFrontRareStart: String? = currentObject?.optString("flogdate")
                        val nestedterfGateOnBlockArrrival: String? = currentObject?.optString("tlogdate")
                        val nestedflightno: String? = currentObject?.optString("flightno")
                        // Common sub-items use the parent's flight number, equipment name and log
                        // id with a shorter argument list, and take only times, remarks and flight
                        // number from the entry.
                        val itemData = taskViewSubClass(
                            flightNumber,
                            paxSeatShare,
                            allocationMode,
                            remarkSmall!!,
                            ac_idd!!,
                            "",
                            actionID!!,
                            false,
                            -1,
                            "",
                            arrivalName,
                            "",
                            "",
                            nestedFrontRareStart,
                            nestedterfGateOnBlockArrrival,
                            "",
                            "",
                            shiftStart.toString(),
                            shiftEnd.toString(),
                            equipment_status,
                            nestedFunction,
                            nestedEarlyReason,
                            nestedReamrkDelay!!,
                            nestedflightno!!
                        )
                        itemsList.add(itemData)
                    }
                }
                //**********values inserting **********
                arryListData.add(
                    taskViewClass(
                        flightNumber,
                        id,
                        paxSeatShare,
                        bayLatLng,
                        bayType,
                        rotation,
                        flightNoArrival,
                        flightNoDeparture,
                        "",
                        "",
                        "",
                        allocatedType!!,
                        taskStatus,
                        aircraftType,
                        arrivalServiceType,
                        departureServiceType,
                        airlineCode,
                        equipActivityReferId,
                        actionID,
                        actionName,
                        checkedAction,
                        arrivalName,
                        STA,
                        STD,
                        "",
                        "",
                        "",
                        "",
                        otTask,
                        itemsList,
                        flogDate,
                        tlogDate,
                        remarkStart,
                        remarkEnd,
                        earlyEnd,
                        false,
                        0,
                        "",
                        airlinesData,
                        arrivalAirport,
                        departureAirport
                    )
                )
            }
        }
    }

    companion object {
        /*
          Shift start or end time for type "start" / "end"; when ot_data is present the
          current time moved back by early_ot or forward by continious_ot minutes is used instead
        */
        fun shiftTime(type: String, shifInfoArray: JSONArray): String {
            // Only the first shift entry is used; an empty array makes get(0) throw.
            val innerLoop: JSONObject? = JSONObject(shifInfoArray.get(0).toString())
            var shiftst = ""
            var shiftend = ""
            if (innerLoop != null) {
                // Accessing values from the inner JSONObject
                shiftst = innerLoop.getString("shift_start_time")
                shiftend = innerLoop.getString("shift_end_time")
                // Access the 'ot_data' JSON object
                val otDataObject = innerLoop.getJSONObject("ot_data")
                // Get the early and late OT values in minutes
                if (otDataObject != null && otDataObject.length() > 0) {
                    val earlyOtMinutes = otDataObject.getInt("early_ot")
                    val lateOtMinutes = otDataObject.getInt("continious_ot")
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    val earlyCalendar = Calendar.getInstance()
                    val lateCalendar = Calendar.getInstance()
                    // Example: early_ot 30 and continious_ot 0 give a start of now minus 30
                    // minutes and an end of now; zero or negative minutes leave that side at now.
                    if (earlyOtMinutes > 0) {
                        earlyCalendar.add(Calendar.MINUTE, -earlyOtMinutes)
                    }
                    if (lateOtMinutes > 0) {
                        lateCalendar.add(Calendar.MINUTE, lateOtMinutes)
                    }
                    shiftst = dateFormat.format(earlyCalendar.time)
                    shiftend = dateFormat.format(lateCalendar.time)
                }
            }
            // Any type other than "start" returns the end time.
            val calculatedDateTime = if (type == "start") {
                shiftst
            } else {
                shiftend
            }
            return calculatedDateTime
        }

        /**
         * Copies each element as a string into a new list; an empty array gives an empty list.
         */
        fun JSONArray.getArray(): ArrayList<String> {
            val list = ArrayList<String>()
            for (i in 0 until this.length()) {
                list.add(this.getString(i))
            }
            return list
        }
    }
}
