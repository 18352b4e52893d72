/*
 * Runs the signed-in flight dashboard: four flight-list tabs in a ViewPager, a side drawer whose
 * entries follow the user's allowed views, an overflow menu with search, terminal and chat items,
 * and a draggable badge that opens a popup of smart alerts. onCreate wires all of this, starts the
 * socket service, sends background requests, checks for an app update and signs in to chat. Alert
 * replies arrive in getNetworkSuccessResponse, which refills smartAlertsList; showSmartAlertsPopup
 * and onAlertClick read that list later. Bluetooth, location and Wi-Fi permission steps pass
 * through request codes that onActivityResult, onRequestPermissionsResult and onPermissionsGranted
 * route back into initBluetooth or checkIfGpsTurnedOn. The companion's searchItem and searchView
 * are set in onCreateOptionsMenu and cleared in onDestroy, and removeSearch depends on both being
 * set.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanmemex.com.util.PrefService
import com.android.volley.VolleyError
import coil3.decode.BASE_URL
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.adapters.OnAlertClickListener
import com.lanmemex.com.adapters.PageChangeListener
import com.lanmemex.com.adapters.SmartAlertsAdapter
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.chats.activities.ChatsDashBoard
import com.lanmemex.com.chats.clientUitls.ApiResponseCallback
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.dialogactivities.TerminalDialog
import com.lanmemex.com.helperClasses.SimpleFragmentHelper
import com.lanmemex.com.modelLayer.SmartAlertsEntity
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.BleService
import com.lanmemex.com.services.ForeSocketService
import com.lanmemex.com.services.NetworkManager
import com.lanmemex.com.view.RoundImageView
import com.lanmemex.com.viewmodel_layer.DepartedVM
import com.lanmemex.com.viewmodel_layer.GroupSharedViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements its listener interfaces itself: the drawer, the logout and about views, the badge's
 * touch listener, the network manager and the chat token call all receive this activity as their
 * callback.
 */
class ChatGroupActivity: AppCompatActivity(),NavigationView.OnNavigationItemSelectedListener,
    I_NetworkResponse,
    DatePickerDialog.OnDateSetListener,EasyPermissions.PermissionCallbacks,View.OnClickListener,
    OnAlertClickListener,View.OnTouchListener,ApiResponseCallback {
    /**
     * Offset from the finger's raw position to the badge's position, taken on ACTION_DOWN so that
     * ACTION_MOVE keeps the badge under the finger at whatever point it was grabbed.
     */
    var dX = 0f
    var dY = 0f
    /**
     * Raw touch point at ACTION_DOWN; ACTION_UP compares against it to tell a tap (under 10 px of
     * movement on each axis) from a drag.
     */
    var downRawX = 0f
    var downRawY = 0f
    /**
     * Latest alerts from the all_smart_alerts reply, replaced as a whole on each reply; the
     * popup's adapter shows it and onAlertClick indexes into it.
     */
    val smartAlertsList=ArrayList<SmartAlertsEntity>()
    /**
     * Built anew each time the popup is shown.
     */
    lateinit var alertsAdapter: SmartAlertsAdapter
    /**
     * lateinit, so it exists only after the first call to showSmartAlertsPopup; each later call
     * replaces it with a new window.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Popup height in dp keyed by alert count, filled in onCreate and read by
     * showSmartAlertsPopup.
     */
    lateinit var alertHeightMap:HashMap<Int,Int>
    /**
     * Created during construction on the main thread, so apiRunnable runs there; it is posted in
     * onResume and removed in onPause and onDestroy.
     */
    val handler = Handler()
    lateinit var networkManager: NetworkManager
    var menu: Menu? = null
    var entityDetails: String? = null
    lateinit var preferences: SharedPreferences
    lateinit var prefUsers: SharedPreferences
    /**
     * Computed once in onCreate from the temporary store; gates both the periodic alert refresh in
     * onResume and the badge's visibility.
     */
    var alertsPermission = false
    var about: TextView? = null
    var logOut: TextView? = null
    /**
     * Draggable alert badge; getNetworkSuccessResponse shows or hides it, and onTouch moves it.
     */
    var fabALert:FrameLayout?=null
    var alertCount:TextView?=null
    /**
     * Server-side count from the alerts reply, shown on the badge and used to size the popup; it
     * can differ from smartAlertsList.size.
     */
    var alertsCount:Int=0
    /**
     * Configured in onCreate and read only by checkIfGpsTurnedOn.
     */
    var locationRequest: LocationRequest? = null

    var appUpdateManager: AppUpdateManager? = null
    /**
     * Registered only when onCreate finds an update available; onStop unregisters it.
     */
    val installStateUpdatedListener: InstallStateUpdatedListener =
        InstallStateListener(this)

    lateinit var tempData: TemporaryData

    /**
     * Holds the four tab fragments; search, filters, date picks and token refresh all reach the
     * fragments through it.
     */
    lateinit var adapter: SimpleFragmentHelper

    /**
     * Scoped to this activity; carries the selected terminal, the flight data's past flag and the
     * error strings shown as toasts.
     */
    lateinit var viewModel: GroupSharedViewModel

    /**
     * One reused toast, so a new message replaces the text of the current one; see showAToast.
     */
    var chatGroupToast: Toast? = null
    var searchCheck: Boolean = false

    /**
     * Read by onPermissionsGranted to choose which Wi-Fi permission to ask for.
     */
    val currentSdkVersion = Build.VERSION.SDK_INT

    /**
     * Set from the views list in onCreate and read in onCreateOptionsMenu, which runs later, to
     * decide the chat item's visibility.
     */
    var chats = false
    /**
     * The literal "N/A" or an empty value turns chat off both for the sign-in in onCreate and for
     * the menu item.
     */
    var streamAPiKey: String? = null

    // Periodically refreshes the smart alerts while the screen is visible
    val apiRunnable: Runnable = ApiRunnable(this)

    /**
     * Must be registered before the activity reaches STARTED, which is why onCreate does it; its
     * result callback does nothing.
     */
    lateinit var smartAlertActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * The theme is applied before super.onCreate and setContentView so that it affects the
     * inflated layout; every later step needs those views to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatgroups_drawer_layout)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // 30 s interval, 5 s fastest interval, 10 s maximum batching delay and high accuracy; only
        // the settings check in checkIfGpsTurnedOn uses this request.
        locationRequest = LocationRequest()
        locationRequest?.let {
            it.interval = TimeUnit.SECONDS.toMillis(30)
            it.fastestInterval = TimeUnit.SECONDS.toMillis(5)
            it.maxWaitTime = TimeUnit.SECONDS.toMillis(10)
            it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // The socket relay runs while the signed-in dashboard is up; sign-out stops it.
        startService(Intent(this, ForeSocketService::class.java))
        tempData = TemporaryData.getInstance()
        // An empty temporary store means the session data is gone. The indefinite snackbar offers
        // a restart through LoginActivity with the task cleared, but setup below still runs
        // against the empty store.
        if (tempData.temporaryStorage.isEmpty()) {
            val snackbar = Snackbar.make(
                findViewById<View>(android.R.id.content),
                "App experiencing a problem. Please restart to continue.",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("Restart", object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            })
            snackbar.show()
        }
        val toolbar: Toolbar? = findViewById<View?>(R.id.toolbar_parallexed) as Toolbar?
        setSupportActionBar(toolbar)
        val actionBar = this@ChatGroupActivity.supportActionBar
        actionBar!!.title = "Dashboard"
        // Read once here, so a later change in the store does not reach this flag while the
        // activity lives.
        alertsPermission = ScreenPermissions.getSmartAlertsPermission(tempData)
        networkManager = NetworkManager(applicationContext, this)
        // The user's policies and the airport's map layers, kept by the application for the map screens.
        val app = applicationContext as ApplicationCycle
        app.isLoginComplete() // brings the session in its header up to date
        // Both requests go through the application's network manager with the application's
        // header, not through this activity's networkManager.
        app.networkManager.Volley_JsonObjectRequest(BASE_URL + "AviLeap/user-policies", app.header, null, "ApplicationCycle", "AviLeap/user-policies")
        app.networkManager.Volley_GET_StringRequests(BASE_URL + "AviLeap/airports/layers", app.header, "ApplicationCycle", "AviLeap/airports/layers")

        logOut = findViewById<View?>(R.id.logout) as TextView?
        logOut!!.setOnClickListener(this)

        about = findViewById<View?>(R.id.about) as TextView?
        about!!.setOnClickListener(this)

        val viewPager: ViewPager? = findViewById<View?>(R.id.viewpager_parallex) as ViewPager?


        adapter = SimpleFragmentHelper(supportFragmentManager)
        // Titles are positional: index 0 ongoing, 1 incoming (upcomingFragment), 2 departed and 3
        // non-operational; onFilterSet and onDateSet test the current item against these indices.
        adapter.tabTitles = arrayOf<String?>("ONGOING ", "INCOMING ", "DEPARTED ", "NOP ")

        viewPager!!.adapter = adapter
        // A limit of 4 keeps all four pages loaded, so the fragments that search, filters and
        // refresh reach through the adapter stay attached.
        viewPager.setOffscreenPageLimit(4)
        val tabLayout: TabLayout? = findViewById<View?>(R.id.tablayout_parallex) as TabLayout?
        tabLayout!!.setupWithViewPager(viewPager)
        fabALert=findViewById(R.id.fabContainer)
        alertCount=findViewById(R.id.alertCount)
        // Drag, edge snap and tap on the badge are all handled in onTouch.
        fabALert?.setOnTouchListener(this)
        tempData.getStringValue("dash_flight_default") == "list_view"

        viewModel = ViewModelProvider(this)[GroupSharedViewModel::class.java]

        // Only non-empty error strings from the shared ViewModel are shown, through the single
        // reused toast.
        viewModel.errorStringLive.observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                if (s != null && !s.isEmpty()) {
                    showAToast(s)
                }
            }
        })

        val navigationView: NavigationView =
            findViewById<View?>(R.id.nav_view_newer) as NavigationView
        navigationView.setNavigationItemSelectedListener(this)
        navigationView.setItemIconTintList(null)

        // The entity code comes from this file; a value of "GAL" hides most drawer entries below
        // and skips the notification permission request.
        preferences = this.getApplication()
            .getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)

        prefUsers = getSharedPreferences("com.andriod.aisats.users", 0)
        var terminal = false
        var weather = false
        var nearbyequipment = false
        var Allocationview = false
        var Shift_Roaster = false
        var Task_Dashboard = false
        var Employee_Tracker = false
        var Heart_beat = false

        try {
            // The views entry is a JSON array of view names, and each recognised name sets its
            // flag, so a name that is absent leaves its flag false. A malformed string throws
            // JSONException, which leaves every flag false.
            val array = JSONArray(prefUsers.getString("views", null))
            for (i in 0..<array.length()) {
                if (array.getString(i) == "Task Dashboard") {
                    Task_Dashboard = (array.getString(i) == "Task Dashboard")
                }
                if (array.getString(i) == "Real Time Allocation View") {
                    Allocationview = (array.getString(i) == "Real Time Allocation View")
                }

                if (array.getString(i) == "Mobile Metar Search") {
                    weather = (array.getString(i) == "Mobile Metar Search")
                }
                if (array.getString(i) == "Mobile Manual Actions") {
                    terminal = (array.getString(i) == "Mobile Manual Actions")
                }

                if (array.getString(i) == "MessageBroadcast") {
                    array.getString(i) == "MessageBroadcast"
                }

                if (array.getString(i) == "Mobile Near By Equipment") {
                    nearbyequipment = (array.getString(i) == "Mobile Near By Equipment")
                }

                if (array.getString(i) == "Pharma Cargo Dashboard") {
                    array.getString(i) == "Pharma Cargo Dashboard"
                }
                if (array.getString(i) == "Mobile Location tracker") {
                    Employee_Tracker = (array.getString(i) == "Mobile Location tracker")
                }
                if (array.getString(i) == "Mobile Heart Beat") {
                    Heart_beat = (array.getString(i) == "Mobile Heart Beat")
                }
                if (array.getString(i) == "Chat Functionality") {
                    chats = (array.getString(i) == "Chat Functionality")
                }
                if (array.getString(i) == "Mobile Shift Roster") {
                    Shift_Roaster = (array.getString(i) == "Mobile Shift Roster")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        entityDetails = preferences.getString("entityDetails", "")

        val navMenu = navigationView.getMenu()

        // Each item is first made visible (profile settings hidden), then the flags below decide
        // its final state; the shift roster item ignores the entity code.
        val task_Dashboard = navMenu.findItem(R.id.nav_taskView).setVisible(true)

        val allocation_view_toggle = navMenu.findItem(R.id.nav_map).setVisible(true)
        val pharmaCargo_view = navMenu.findItem(R.id.nav_profileSettings).setVisible(false)

        val weather_info = navMenu.findItem(R.id.nav_metarSearch).setVisible(true)


        val nearby_equipment = navMenu.findItem(R.id.nav_flight_operator).setVisible(true)
        val terminal_action_report = navMenu.findItem(R.id.nav_user_manual_action).setVisible(true)

        val employee_tracker = navMenu.findItem(R.id.wifi).setVisible(true)
        val s_heart_beat = navMenu.findItem(R.id.nav_heartbeat).setVisible(true)
        navMenu.findItem(R.id.shift_roaster).setVisible(Shift_Roaster)
        PrefService.getInstance(this@ChatGroupActivity)
            .getStringValue("app_section")
        task_Dashboard.setVisible(Task_Dashboard && entityDetails != "GAL")
        pharmaCargo_view.setVisible(false)
        // nav_map follows the near-by-equipment view and nav_flight_operator follows the
        // allocation view; each of these items also needs an entity other than "GAL".
        allocation_view_toggle.setVisible(nearbyequipment && entityDetails != "GAL")
        weather_info.setVisible(weather && entityDetails != "GAL")
        nearby_equipment.setVisible(Allocationview && entityDetails != "GAL")
        terminal_action_report.setVisible(terminal && entityDetails != "GAL")
        employee_tracker.setVisible(Employee_Tracker && entityDetails != "GAL")
        s_heart_beat.setVisible(Heart_beat && entityDetails != "GAL")
        // Location-tracked users report the beacons around them with their position (BleService).
        if (Employee_Tracker) initBluetooth()

        // Pushes a selectedTerminals value that is a String from the shared temporary store into
        // the ViewModel; a missing value or one of another type is ignored.
        tempData.tempLiveData.observe(this) {
            value-> val map = value as Map<*, *>
            if (map["selectedTerminals"] != null &&
                                    map["selectedTerminals"] is String) {
                viewModel.selectedTerminal
                    .setValue(map["selectedTerminals"] as String?)
            }
        }



        // The update check runs asynchronously; its listener runs on the main thread because it
        // builds and shows a snackbar.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager!!.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
            OnSuccessListener<AppUpdateInfo> { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    val snackbar = Snackbar.make(
                        this@ChatGroupActivity.findViewById<View>(android.R.id.content),
                        "Better, faster app version available",
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction("Update") {
                        try {
                            // Request code 520 returns to onActivityResult, which only reports a
                            // cancelled update.
                            appUpdateManager!!.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this@ChatGroupActivity, 520
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                    // Recolours the snackbar's action text to white.
                    val view = (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
                    view.actionView.setTextColor(ColorStateList.valueOf(Color.WHITE))
                    snackbar.show()
                    try {
                        // Registered only on this branch, when an update is available; onStop
                        // unregisters it.
                        appUpdateManager!!.registerListener(installStateUpdatedListener)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })

        val connectionManager = this.getApplication()
            .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectionManager.activeNetworkInfo
        // Only warns; setup goes on without a network, though the chat sign-in below is skipped
        // when there is no connection.
        if (networkInfo == null || !networkInfo.isConnected() || !networkInfo.isAvailable()) {
            Toast.makeText(this.getApplication(), "No Network Connection", Toast.LENGTH_SHORT)
                .show()
        }

        // A missing notification permission is requested under code 102, whose result goes to
        // onRequestPermissionsResult and EasyPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (entityDetails != "GAL") {
                val permissions: MutableList<String> = ArrayList()

                if (checkSelfPermission(
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }

                if (!permissions.isEmpty()) {
                    requestPermissions(permissions.toTypedArray(), 102)
                }
            }
        }

        smartAlertActivityLauncher=this.registerForActivityResult(
            StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { }
        )
        // Heights in dp for 1, 2 and 3 alerts; showSmartAlertsPopup converts the chosen height to
        // pixels.
        alertHeightMap=HashMap()
        alertHeightMap[1]=90
        alertHeightMap[2]=140
        alertHeightMap[3]=190

        streamAPiKey= tempData.getStringValue("streamchat_api_key")
        val userId= tempData.getStringValue("resource_id")
        val userName= tempData.getStringValue("FullName")

        // role_name is used only when it is a String; otherwise roleName stays empty and is passed
        // to the chat sign-in as an empty string.
        val roleDetails= tempData.getJsonObjectValue("roleDetails")
        var roleName=""

        if(roleDetails!=null){
            roleName= if (roleDetails.opt("role_name") is String) {
                try {
                    roleDetails.getString("role_name")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ""
                }
            } else ""
        }

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Chat sign-in needs a live connection and a key other than "N/A" or empty; getUserToken
        // receives this activity as its callback.
        if(activeNetwork!=null && activeNetwork.isConnected) {
            if (streamAPiKey!="N/A" && streamAPiKey!!.isNotEmpty()) {
                val chatClient =  ChatClientInitializer.getClient()
                ChatClientInitializer.getUserToken(applicationContext,userId,this@ChatGroupActivity,userName,roleName,chatClient,this)
            }
        }
    }
    /**
     * Asks the location settings client whether the device settings satisfy locationRequest. When
     * the settings can be fixed, the system dialog opens under code 100, and any other outcome
     * ends without a message. A 502 grant calls this, as does a 501 grant when the Wi-Fi state
     * permission is already held.
     */
    fun checkIfGpsTurnedOn() {
        val requests: MutableList<LocationRequest?> =
            ArrayList<LocationRequest?>()
        // Without a request the builder gets an empty list.
        if (locationRequest != null) {
            requests.add(locationRequest)
        }
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addAllLocationRequests(requests)

        val result = LocationServices.getSettingsClient(this@ChatGroupActivity)
            .checkLocationSettings(builder.build())

        result.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
            public override fun onComplete(task: Task<LocationSettingsResponse>) {
                try {
                    val response: LocationSettingsResponse =
                        task.getResult(ApiException::class.java)
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                             // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                val INITIAL_REQUEST = 100
                                // Cast to a resolvable exception.
                                val resolvable: ResolvableApiException =
                                    exception as ResolvableApiException
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                resolvable.startResolutionForResult(
                                    this@ChatGroupActivity,
                                    INITIAL_REQUEST
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {}
                    }
                }
            }
        })
    }

    override fun finish() {
        super.finish()
        Handler().postDelayed({ }, 1000)
    }

    /**
     * Only the all_smart_alerts tag is handled. Example: a count of 12 with five data items shows
     * the badge labelled 12, while an empty data array hides the badge whatever the count says. A
     * parse failure is printed; if it happens after the count is read, alertsCount already holds
     * the new value while the list and badge stay as they were.
     */
    override fun getNetworkSuccessResponse(from: String, oResponse: String, tag: String) {
        if (tag == "AviLeap/all_smart_alerts") {
            try {
                val mainObject = JSONObject(oResponse)
                alertsCount=mainObject.getInt("count")
                val dataArray=mainObject.getJSONArray("data")
                // The TypeToken keeps the generic element type, so Gson builds SmartAlertsEntity
                // objects rather than maps.
                val listType: Type = object : TypeToken<List<SmartAlertsEntity?>?>() {
                }.getType()
                val alertsList:ArrayList<SmartAlertsEntity> =
                    Gson().fromJson(dataArray.toString(), listType)

                // The list is refilled in place rather than replaced, because the field is a val
                // that the popup adapter is handed.
                smartAlertsList.clear()
                smartAlertsList.addAll(alertsList)

                if(!smartAlertsList.isEmpty()&&alertsPermission){
                    fabALert?.visibility= View.VISIBLE
                    alertCount?.text=alertsCount.toString()
                }else{
                    fabALert?.visibility= View.GONE
                }
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    override fun getNetworkFailResponse(from: String, error: VolleyError, tag: String) {
        if (error.message != null) {
            val error_msg = error.message
        }
    }

    /**
     * Asks the application for a new token, then refreshes all four tabs after a fixed 3 s delay;
     * the refresh waits only on that delay, not on the renewal finishing.
     */
    fun getNewToken() {
        (applicationContext as ApplicationCycle).getNewToken()
        Handler().postDelayed({
            val ongoingFragment = adapter.ongoingFragment
            val upcomingFragment = adapter.upcomingFragment
            val departedFragment = adapter.departedFragment
            val nopFragment = adapter.nonOperationalFragment
            ongoingFragment.refreshFragment()
            upcomingFragment.refreshFragment()
            departedFragment.refreshFragment()
            nopFragment.refreshFragment()
        }, 3000)
    }

    /**
     * Each step returns early until it is satisfied: permissions (44), adapter present, Bluetooth
     * on (42), location mode on (505), then BleService starts. Codes 44, 42 and 505 re-enter this
     * method once granted or enabled.
     */
    fun initBluetooth() {
        // List of PERMISSIONS to be Checked
        val PERMISSIONS: Array<String>

        // Before Android 12 the legacy BLUETOOTH permission plus location is requested; from
        // Android 12 the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions are needed as
        // well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PERMISSIONS = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH
            )
        } else {
            PERMISSIONS = arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        val unmetPermissions: MutableList<String> = ArrayList<String>()

        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                unmetPermissions.add(permission)
            }
        }

        if (unmetPermissions.isEmpty()) {
            val bluetoothManager = getSystemService(
                BluetoothManager::class.java
            )

            val contentResolver = this.getContentResolver()

            // Stays false when the setting cannot be read, which leads to the location settings
            // prompt below.
            var locationState: Boolean = false
            try {
                // Get the current location mode into the locationMode field.
                val locationMode = Settings.Secure.getInt(
                    contentResolver, Settings.Secure.LOCATION_MODE
                )
                locationState = locationMode != Settings.Secure.LOCATION_MODE_OFF
            } catch (earlier_sdk_settings_not_found: SettingNotFoundException) {
                earlier_sdk_settings_not_found.printStackTrace()
            }

            val bluetoothAdapter = bluetoothManager.getAdapter()
            android.bluetooth.BluetoothAdapter.getDefaultAdapter()

            if (bluetoothAdapter == null) {
                Toast.makeText(this, "Device doesn't supports bluetooth", Toast.LENGTH_SHORT)
                    .show()
                return
            } else if (!bluetoothAdapter.isEnabled()) {
                startActivityForResult(
                    Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    42
                )
                return
            } else if (!locationState) {
                // High accuracy, 10 s interval and 1 s fastest interval; setAlwaysShow asks the
                // settings client to show its dialog whenever the settings need changing.
                val bluetoothLocationRequest = LocationRequest.create()
                bluetoothLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                bluetoothLocationRequest.setInterval(10000)
                bluetoothLocationRequest.setFastestInterval((1 * 1000).toLong())
                val builder: LocationSettingsRequest.Builder =
                    LocationSettingsRequest.Builder().addLocationRequest(bluetoothLocationRequest)

                builder.setAlwaysShow(true)

                val result = LocationServices.getSettingsClient(this)
                    .checkLocationSettings(builder.build())

                result.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
                    override fun onComplete(task: Task<LocationSettingsResponse>) {
                        try {
                            val response: LocationSettingsResponse =
                                task.getResult(ApiException::class.java)
                            // All location settings are satisfied. The client can initialize location
                            // requests here.
                        } catch (exception: ApiException) {
                            when (exception.statusCode) {
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                                    try {
                                        // Cast to a resolvable exception.
                                        val resolvable: ResolvableApiException =
                                            exception as ResolvableApiException
                                        resolvable.startResolutionForResult(
                                            this@ChatGroupActivity,
                                            505
                                        )
                                    } catch (e: IntentSender.SendIntentException) {
                                        e.printStackTrace()
                                    }

                                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {}
                            }
                        }
                    }
                })
                return
            }
            val bleServiceIntent = Intent(this@ChatGroupActivity, BleService::class.java)
            // Reached only with every permission granted, an adapter present, Bluetooth enabled
            // and location mode on.
            this.baseContext.startService(bleServiceIntent)
        } else {
            requestPermissions(unmetPermissions.toTypedArray(), 44)
        }
    }

    /**
     * Chat logout errors are printed and ignored. LoginActivity starts and this activity finishes
     * 1 s later on the main looper, after the sign-out dialog's handler has returned.
     */
    fun loginIntent() {
        try {
            ChatClientInitializer.logoutUser()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Handler().postDelayed({
            startActivityWithClass(LoginActivity::class.java)
            this@ChatGroupActivity.finish()
        }, 1000)
    }

    /**
     * Code 520 comes from the update flow; 42, 43 and 505 come from the Bluetooth and location
     * steps of initBluetooth.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 520) {
            if (resultCode != AppCompatActivity.RESULT_OK) {
                Toast.makeText(this@ChatGroupActivity, "Update cancelled", Toast.LENGTH_SHORT).show()
            }
        }


        // Results 43, 505 and 42 retry initBluetooth after the user enables location or Bluetooth.
        if (requestCode == 43 || requestCode == 505) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                initBluetooth()
            } else {
                Toast.makeText(
                    this,
                    "Please enable to location to access advanced features",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        if (requestCode == 42) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                initBluetooth()
            } else {
                Toast.makeText(
                    this,
                    "Please enable to bluetooth to access advanced features",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Sign-out: both branches clear data through the application and call loginIntent; for "KUL"
     * the activity finishes first and loginIntent finishes it again later. Then the stored
     * AuthCode is set to null and RetrofitInstance.retrofit is set to null until something assigns
     * it again.
     */
    override fun onClick(v: View?) {
        if (v === logOut) {
            val builder1 = AlertDialog.Builder(this@ChatGroupActivity)
            builder1.setMessage("Are you sure you want to Sign Out from this application ?")
                .setCancelable(false)
                .setPositiveButton(
                    "Yes"
                ) { dialog, which ->
                    if (entityDetails == "KUL") {
                        (this@ChatGroupActivity.applicationContext as ApplicationCycle).logoutAndClearData()

                        this@ChatGroupActivity.finish()

                        loginIntent()
                    } else {
                        (this@ChatGroupActivity.applicationContext as ApplicationCycle).logoutAndClearData()
                        loginIntent()
                    }

                    showAToast("Sign Out")
                    dialog.dismiss()

                    PrefService.getInstance(this@ChatGroupActivity.getBaseContext())
                        .putStringValue("AuthCode", null)
                    RetrofitInstance.retrofit = null
                }
                .setNegativeButton("No") { dialog, which -> dialog.cancel() }
            val alert = builder1.create()
            alert.setTitle("Sign Out")
            alert.show()
        } else if (v === about) {
            startActivityWithClass(AboutActivity::class.java)
        }
        // The drawer closes on every click handled here, including clicks that match neither view.
        val drawerLayout = findViewById<View?>(R.id.drawer_layout_newer) as DrawerLayout
        drawerLayout.closeDrawer(GravityCompat.END)
        drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * Stores the search item and view in the companion so removeSearch can collapse search from
     * elsewhere; the query listener and the close button both get direct references to all four
     * tab fragments.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.overflow_menu, menu)
        this.menu = menu
        searchItem = menu.findItem(R.id.overflowMenu_search)
        searchView = searchItem!!.getActionView() as SearchView?
        val ongoingFragment = adapter.ongoingFragment
        val upcomingFragment = adapter.upcomingFragment
        val departedFragment = adapter.departedFragment
        val nopFragment = adapter.nonOperationalFragment
        searchView!!.setOnQueryTextListener(
            FilterQuery(
                this,
                ongoingFragment,
                upcomingFragment,
                departedFragment,
                nopFragment
            )
        )
        val closeButton = searchView!!.findViewById<View?>(R.id.search_close_btn)

        if (closeButton != null) {
            closeButton.setOnClickListener(
                SearchCloseListener(
                    ongoingFragment,
                    upcomingFragment,
                    departedFragment,
                    nopFragment
                )
            )
        }

        val terminalItem = menu.findItem(R.id.overflowMenu_terminal)
        val smarItem = menu.findItem(R.id.messageIcon)

        // The chat item gets the unread badge layout as its action view, so its click is wired on
        // that view below, and unReadCount later writes into it.
        smarItem.setActionView(R.layout.unread_count)
        // The terminal item stays visible only when terminalDetails is a non-empty array.
        if (tempData.getJsonArrayValue("terminalDetails") != null) {
            if (tempData.getJsonArrayValue("terminalDetails")!!.length() == 0) {
                terminalItem.setVisible(false)
            }
        } else {
            terminalItem.setVisible(false)
        }
        // A resource_id equal to the literal string "null", or a key that is "N/A" or empty, hides
        // chat; otherwise the chats flag from the views list decides.
        if(tempData.getStringValue("resource_id")=="null"||streamAPiKey=="N/A"||streamAPiKey==""){
            smarItem.setVisible(false)

        }else{
            smarItem.setVisible(chats)
        }
         val contentView=smarItem.actionView
        if(contentView!=null){
            contentView.setOnClickListener(View.OnClickListener {
                startActivityWithClass(ChatsDashBoard::class.java)
            })
        }

        return true
    }

    /**
     * The shared search references are cleared only when they still belong to this activity's
     * menu, so references set by a newer instance survive.
     */
    override fun onDestroy() {
        super.onDestroy()
        Handler().postDelayed({ }, 1000)
        handler.removeCallbacks(apiRunnable)
        if (menu?.findItem(R.id.overflowMenu_search) === searchItem) {
            searchItem = null
            searchView = null
        }
    }

    /**
     * Handles a date picked while the departed tab is showing. The stored time zone, or
     * Asia/Kolkata when it is missing or the literal "null", drives both calendars. Future dates
     * are refused with a toast. Picking today reloads only when the departed view is showing past
     * data, and clears the past flag; any earlier day reloads and sets it.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        @SuppressLint("WrongConstant") val preferences = this.getApplication()
            .getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
        val getEntityDetails = preferences.getString("entityDetails", "")
        var sharedPreferenceValue = TemporaryData.getInstance().getStringValue("time_zone")
        if (sharedPreferenceValue == "null" || sharedPreferenceValue == null) {
            sharedPreferenceValue = "Asia/Kolkata"
        }
        // TimeZone.setDefault changes the default zone for the whole process, not only for this
        // calculation.
        TimeZone.setDefault(TimeZone.getTimeZone(sharedPreferenceValue))

        val selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone(sharedPreferenceValue))

        selectedCalendar.set(Calendar.YEAR, year)
        selectedCalendar.set(Calendar.MONTH, month)
        selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)


        val todaysDate = Calendar.getInstance(TimeZone.getTimeZone(sharedPreferenceValue)).getTime()

        @SuppressLint("SimpleDateFormat") val df: DateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Both dates are compared as yyyy-MM-dd strings, so the time of day plays no part in the
        // same-day test.
        val formattedCurrentDate = df.format(todaysDate)
        val formattedSelectedDate = df.format(selectedCalendar.getTime())

        if (selectedCalendar.getTime().after(todaysDate)) {
            showAToast("Please select Previous Date")
        } else {
            val epochTimeInMillis = selectedCalendar.getTime().getTime()
            val viewPager = findViewById<View?>(R.id.viewpager_parallex) as ViewPager

            if (viewPager.getCurrentItem() == 2) {
                val departedFragment = adapter.departedFragment
                if (departedFragment != null) {
                    if (formattedCurrentDate == formattedSelectedDate && DepartedVM.isCurrentDataPast(
                            departedFragment.mViewModel.dateObject!!
                        )
                    ) {
                        departedFragment.mViewModel.getDataForDate(epochTimeInMillis)
                        departedFragment.scrollListener.resetState()
                        viewModel.flightData.setPast(false)
                        // Removing before adding keeps a single registration of pageListener
                        // however many dates are picked.
                        viewPager.removeOnPageChangeListener(pageListener)
                        viewPager.addOnPageChangeListener(pageListener)
                    } else if (formattedCurrentDate != formattedSelectedDate) {
                        departedFragment.mViewModel.getDataForDate(epochTimeInMillis)
                        departedFragment.scrollListener.resetState()
                        viewModel.flightData.setPast(true)
                        viewPager.removeOnPageChangeListener(pageListener)
                        viewPager.addOnPageChangeListener(pageListener)
                    }
                }
            }
        }
    }

    /**
     * Built during construction with this activity; it is attached to the ViewPager only once a
     * date has been applied in onDateSet.
     */
    val pageListener: PageChangeListener = PageChangeListener(this)

    /**
     * Applies a sort to the visible tab only. Upcoming resets its scroll listener and goes back to
     * page 1; ongoing refreshes with a null argument; departed reloads its chosen date when that
     * date is in the past and refreshes otherwise. Index 3, the non-operational tab, has no
     * branch.
     */
    fun onFilterSet(sortingIndex: Int, sortOrder: Int) {
        val viewPager = findViewById<View?>(R.id.viewpager_parallex) as ViewPager

        if (viewPager.getCurrentItem() == 1) {
            val upcomingFragment = adapter.upcomingFragment
            if (upcomingFragment != null) {
                upcomingFragment.scrollListener.resetState()
                val viewModel = upcomingFragment.mViewModel
                viewModel.sortOrder = sortOrder
                viewModel.sortingIndex = sortingIndex
                viewModel.pageNumber = 1
                viewModel.refreshList()
            }
        } else if (viewPager.getCurrentItem() == 0) {
            val ongoingFragment = adapter.ongoingFragment
            if (ongoingFragment != null) {
                val viewModel = ongoingFragment.mViewModel
                viewModel.sortOrder = sortOrder
                viewModel.sortingIndex = sortingIndex
                viewModel.refreshList(null)
            }
        } else if (viewPager.getCurrentItem() == 2) {
            val departedFragment = adapter.departedFragment
            if (departedFragment != null) {
                departedFragment.scrollListener.resetState()
                val viewModel = departedFragment.mViewModel
                viewModel.sortOrder = sortOrder
                viewModel.sortingIndex = sortingIndex
                if (DepartedVM.isCurrentDataPast(viewModel.dateObject!!)) {
                    viewModel.getDataForDate(viewModel.dateObject!!.getTime())
                } else {
                    viewModel.refreshList()
                }
            }
        }
    }

    /**
     * Runs the same sign-out flow as onClick; every other item opens its screen. The drawer closes
     * afterwards whichever item was chosen, and returning true marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()


        if (id == R.id.nav_menu_signOut) {
            val builder1 = AlertDialog.Builder(this@ChatGroupActivity)
            builder1.setMessage("Are you sure you want to Sign Out from this application ?")
                .setCancelable(false)
                .setPositiveButton(
                    "Yes"
                ) { dialog, which ->
                    if (entityDetails == "KUL") {
                        (this@ChatGroupActivity.applicationContext as ApplicationCycle).logoutAndClearData()

                        this@ChatGroupActivity.finish()

                        loginIntent()
                    } else {
                        (this@ChatGroupActivity.applicationContext as ApplicationCycle).logoutAndClearData()
                        loginIntent()
                    }

                    showAToast("Sign Out")
                    dialog.dismiss()

                    PrefService.getInstance(this@ChatGroupActivity.getBaseContext())
                        .putStringValue("AuthCode", null)
                    RetrofitInstance.retrofit = null
                }
                .setNegativeButton("No") { dialog, which -> dialog.cancel() }
            val alert = builder1.create()
            alert.setTitle("Sign Out")
            alert.show()
        } else if (id == R.id.nav_map) {
                // The map shows the equipment around the bay of the first ongoing flight.
                val intent = Intent(this, MapViewActivity::class.java)
                // When there is no ongoing flight, the map opens without flight extras.
                com.lanmemex.com.modelLayer.FlightData.getInstance().ongoingLiveData.value?.firstOrNull()
                    ?.let { adapter.ongoingFragment.populateFlightData(intent, it, it.mergedLogId) }
                startActivity(intent)
        } else if (id == R.id.nav_taskView) {
                startActivityWithClass(TaskViewActivity::class.java)
        } else if (id == R.id.nav_equipMontior) {
                startActivityWithClass(EquipMonitorActivity::class.java)
        } else if (id == R.id.nav_profileSettings) {
                startActivityWithClass(ProfileActivity::class.java)
        } else if (id == R.id.shift_roaster) {
                startActivityWithClass(ShiftRosterActivity::class.java)
        }  else if (id == R.id.nav_flight_operator) {
                startActivityWithClass(FlightOperatorActivity::class.java)
        } else if (id == R.id.wifi) {
                startActivityWithClass(WifiListActivity::class.java)
        } else if (id == R.id.nav_message) {
            startActivityWithClass(MessageActivity::class.java)
        } else if (id == R.id.nav_alerts) {
                startActivityWithClass(AlertsActivity::class.java)
        } else if (id == R.id.nav_metarSearch) {
                startActivityWithClass(SearchMetarActivity::class.java)
        } else if (id == R.id.nav_info) {
                startActivityWithClass(AboutActivity::class.java)
        } else if (id == R.id.nav_bay_report) {
                startActivityWithClass(BayReportActivity::class.java)
        } else if (id == R.id.checkinCounter) {
                startActivityWithClass(CicActivity::class.java)
        }
        else if (id == R.id.nav_pharma) {
                startActivityWithClass(PharmaCargoActivity::class.java)
        }
        else if (id == R.id.nav_user_manual_action) {
                startActivityWithClass(UserManualAction::class.java)
        }
        else if (id == R.id.nav_heartbeat) {
                startActivityWithClass(HeartbeatActivity::class.java)
        }
        val drawer = findViewById<View?>(R.id.drawer_layout_newer) as DrawerLayout
        drawer.closeDrawer(GravityCompat.END)
        drawer.closeDrawer(GravityCompat.END)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val ongoingFragment = adapter.ongoingFragment
        val upcomingFragment = adapter.upcomingFragment
        val departedFragment = adapter.departedFragment
        val nopFragment = adapter.nonOperationalFragment
        when (item.getItemId()) {
            // NullPointerExceptions from the terminal dialog are printed and swallowed.
            R.id.overflowMenu_terminal -> try {
                val terminalDialog = TerminalDialog()
                terminalDialog.show(supportFragmentManager, "terminal")
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }

            R.id.overflowMenu_nav -> try {
                val drawerLayout = findViewById<View?>(R.id.drawer_layout_newer) as DrawerLayout
                // openDrawer throws IllegalArgumentException when no drawer has this gravity.
                // Only NullPointerException is caught below, so that exception leaves the method.
                drawerLayout.openDrawer(GravityCompat.END)

                // The close button's listener is set again each time the drawer opens, replacing
                // the previous one.
                val drawerClose = drawerLayout.findViewById<View>(R.id.close_button)
                drawerClose.setOnClickListener {
                    drawerLayout.closeDrawer(GravityCompat.END)
                }
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }
            R.id.messageIcon -> try {
                startActivityWithClass(ChatsDashBoard::class.java)
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }
        }


        // Returning the superclass result leaves items not matched above to their default
        // handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the badge's on-screen position and size to the FabLocation file and stops the alert
     * polling. The preferences field is reassigned here, so after the first pause it refers to
     * FabLocation rather than to the entity-details file.
     */
    override fun onPause() {
        super.onPause()
        preferences = getSharedPreferences("FabLocation", MODE_PRIVATE)
        val preferencesEditor = preferences.edit()
        val location = IntArray(2)
        fabALert?.getLocationOnScreen(location)
        handler.removeCallbacks(apiRunnable)
        preferencesEditor.putInt("frameLayoutX", location[0])
        preferencesEditor.putInt("frameLayoutY", location[1])
        preferencesEditor.putInt("frameLayoutWidth", fabALert!!.getWidth())
        preferencesEditor.putInt("frameLayoutHeight", fabALert!!.getHeight())
        preferencesEditor.apply()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Called by EasyPermissions after the forwarding in onRequestPermissionsResult. For code 501,
     * Android 10 and later need ACCESS_WIFI_STATE (requested under 502), and Android 9 needs
     * CHANGE_WIFI_STATE (requested under 503). When the permission is already held on Android 10
     * or later, the location settings check runs at once.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 501) {
            if (currentSdkVersion >= Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.ACCESS_WIFI_STATE
                    )
                ) {
                    val perms = arrayOf(
                        Manifest.permission.ACCESS_WIFI_STATE
                    )
                    // When EasyPermissions reports an earlier denial, the app's details settings
                    // screen opens instead of a new request.
                    if (EasyPermissions.somePermissionDenied(
                            this,
                            *perms
                        )
                    ) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.parse("package:" + packageName)
                        intent.setData(uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        return
                    }

                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(
                            this@ChatGroupActivity,
                            502,
                            perms[0]
                        )
                            .setRationale(R.string.rationale_ask)
                            .setPositiveButtonText(android.R.string.ok)
                            .setNegativeButtonText(android.R.string.cancel)
                            .build()
                    )
                } else {
                    checkIfGpsTurnedOn()
                }
            } else if (currentSdkVersion >= Build.VERSION_CODES.P) {
                if (!EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.CHANGE_WIFI_STATE
                    )
                ) {
                    val perms = arrayOf(
                        Manifest.permission.CHANGE_WIFI_STATE
                    )
                    if (EasyPermissions.somePermissionDenied(
                            this,
                            *perms
                        )
                    ) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.parse("package:" + packageName)
                        intent.setData(uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        return
                    }

                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(
                            this@ChatGroupActivity,
                            503,
                            perms[0]
                        )
                            .setRationale(R.string.rationale_ask)
                            .setPositiveButtonText(android.R.string.ok)
                            .setNegativeButtonText(android.R.string.cancel)
                            .build()
                    )
                }
            }
        } else if (requestCode == 502) {
            // Grant for the Wi-Fi state request made above; the next step is the location settings
            // check.
            checkIfGpsTurnedOn()
        }
    }


    /**
     * Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied for its
     * request codes. Code 44 belongs to initBluetooth: any denial (-1 is PERMISSION_DENIED) shows
     * a toast and stops, and all grants run initBluetooth again, which moves on to the Bluetooth
     * and location checks.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        if (requestCode == 44) {
            for (i in grantResults) if (i == -1) {
                Toast.makeText(
                    this,
                    "Please allow permissions to access advanced features",
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            initBluetooth()
        }

        if (requestCode == 102) {
            for (item in permissions.indices) {
            }

        }

        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * A flexible update that is already downloaded gets a RESTART action that calls
     * completeUpdate, and an update flow already in progress is reopened under 520.
     * appUpdateManager is set in onCreate, which always runs before onResume.
     */
    override fun onResume() {
        super.onResume()

        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager!!.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
            OnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    val snackbar = Snackbar.make(
                        this@ChatGroupActivity.findViewById<View>(android.R.id.content),
                        "An update has just been downloaded",
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction("RESTART") { view: View? -> appUpdateManager!!.completeUpdate() }
                    snackbar.show()
                }

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this@ChatGroupActivity, 520
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            })
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (entityDetails == "GAL") {
            }
        }

        // Alert polling starts only with the permission; onPause removes the runnable, so it runs
        // only while the activity is resumed.
        if (alertsPermission) {
            handler.post(apiRunnable)
        }

    }

    /**
     * Fills the drawer header each time the activity becomes visible, so name and airport reflect
     * the current temporary store; the role is shown only when role_name is a String.
     */
    override fun onStart() {
        super.onStart()
        val navigationView: NavigationView = findViewById<View?>(R.id.nav_view_newer) as NavigationView
        navigationView.setNavigationItemSelectedListener(this)
        // Getting the Navigation Header
        val navigationHeader = navigationView.getHeaderView(0)
        val name = navigationHeader.findViewById<View?>(R.id.profileName) as TextView
        val role = navigationHeader.findViewById<View?>(R.id.role) as TextView
        val airapt = navigationHeader.findViewById<View?>(R.id.airport_name) as TextView
        val profileImage = navigationHeader.findViewById<View?>(R.id.employee_image) as RoundImageView

        val tempData = TemporaryData.getInstance()
        tempData.getJsonObjectValue("entitiyDetails")
        val roleDetails = tempData.getJsonObjectValue("roleDetails")
        if (roleDetails != null) {
            if (roleDetails.opt("role_name") is String) {
                role.text = roleDetails.optString("role_name")
            }
        }

        name.text = tempData.getStringValue("FullName")
        airapt.text = tempData.getStringValue("airport")

        profileImage.setOnClickListener(View.OnClickListener { v: View? ->
            startActivityWithClass(
                ProfileActivity::class.java
            )
        })
    }

    /**
     * Unregisters the install-state listener that onCreate registers when an update is available.
     */
    override fun onStop() {
        if (appUpdateManager != null) {
            appUpdateManager!!.unregisterListener(installStateUpdatedListener)
        }
        super.onStop()
        Handler().postDelayed({ }, 1000)
    }


    /**
     * Positions outside the tab range are ignored, and any exception is printed and swallowed.
     */
    fun setTabText(tabPosition: Int, text: String) {
        try {
            val tabLayout = findViewById<TabLayout>(R.id.tablayout_parallex)
            val tab = tabLayout.getTabAt(tabPosition)
            if (tab != null && tabPosition >= 0 && tabPosition < tabLayout.getTabCount()) {
                tab.text = text
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the alert badge with the finger, kept 20 px inside the screen. On release, movement
     * under 10 px on both axes counts as a tap and opens the popup; otherwise the badge animates
     * over 300 ms to the nearer side edge. An exception, such as a null event, returns false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        try {
            val screenWidth = getResources().getDisplayMetrics().widthPixels
            val screenHeight = getResources().getDisplayMetrics().heightPixels
            val margin = 20
            when (event!!.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    dX = v!!.getX() - event.rawX
                    dY = v.getY() - event.rawY
                    downRawX = event.rawX
                    downRawY = event.rawY
                    return true // Consumed
                }

                MotionEvent.ACTION_MOVE -> {
                    var newX = event.rawX + dX
                    var newY = event.rawY + dY

                    // Constrain to screen bounds
                    if (newX < margin) newX =
                        margin.toFloat() else if ((newX + v!!.getWidth()) > screenWidth - margin) newX =
                        (screenWidth - v.getWidth() - margin).toFloat()


                    if (newY < margin) newY =
                        margin.toFloat() else if (newY + v!!.getHeight() > screenHeight - margin) newY =
                        (screenHeight - v.getHeight() - margin).toFloat()


                    v!!.animate().x(newX).y(newY).setDuration(0).start()
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    val x = event.rawX
                    val y = event.rawY
                    // If it was a tap (not drag)
                    if (abs((x - downRawX).toDouble()) < 10 && abs((y - downRawY).toDouble()) < 10) {
                        // The click is reported for the view, and the popup is then opened
                        // directly.
                        v!!.performClick()
                        showSmartAlertsPopup()
                    } else {
                        // It was a drag - snap to nearest horizontal edge
                        val viewX = v!!.getX()
                        val viewY = v.getY()
                        val distanceFromLeft = viewX
                        val distanceFromRight = screenWidth - (viewX + v.getWidth())
                        var newX: Float
                        val newY: Float
                        // Example: at x=300 with width 150 on a 1080 px screen, the left distance
                        // 300 is less than the right distance 630, so the badge snaps to x=20.
                        if (distanceFromLeft < distanceFromRight) newX =
                            margin.toFloat() else newX = (screenWidth - v.getWidth() - margin).toFloat()

                        // Vertically the badge stays where it was released unless it lies within
                        // the 20 px margin, in which case it is pulled back inside.
                        if (viewY < margin) newY =
                            margin.toFloat() else if (viewY + v.getHeight() > screenHeight - margin) newY =
                            (screenHeight - v.getHeight() - margin).toFloat()
                        else newY = viewY


                        v.animate().x(newX).y(newY).setDuration(300).start()
                    }
                    return true
                }

                else -> return false
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun showSmartAlertsPopup(){
        try {
            // Nothing opens while the badge is hidden, that is, with no alerts or no permission.
            if(fabALert==null || fabALert?.visibility != View.VISIBLE) return
            val inflater = LayoutInflater.from(this)
            val popupView: View
            val fab1= IntArray(2)
            fabALert?.getLocationOnScreen(fab1)
            val popupX=fab1[0]
            val popupY=fab1[1]
            // One alert gives 90 dp, two give 140 dp, three or more give 200 dp; a count with no
            // map entry, such as 0, throws at !!, and the catch below leaves no popup.
            val height: Int = if (alertsCount >= 3) 200 else alertHeightMap[alertsCount]!!
            val cornerView: View
            val viewAllButton: TextView
            // Converted to pixels: for example, 140 dp at density 2.75 is 385 px.
            val popupHeight: Int = Math.round((height * resources.displayMetrics.density))
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            // The badge's half of the screen picks the horizontal anchor. On the left half the
            // popup starts at the badge's x; on the right half it is shifted 200 px left, and the
            // corner and View All constraints are swapped to mirror the layout.
            if (fab1[0]< screenWidth / 2) {
                // When the popup is taller than the badge's bottom edge is from the top, it opens
                // downward from the badge's top; otherwise the bottom layout is placed so its
                // bottom lines up with the badge's bottom. Example: badge top 300, height 150,
                // popup 385 px: 385 is not above 450, so it shows at y=300+150-385=65.
                if (popupHeight > (fabALert?.height!!+ popupY)) {
                    popupView = inflater.inflate(R.layout.popup_alert_window, null)
                    popupWindow = PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    popupWindow.showAtLocation(
                        fabALert,
                        Gravity.NO_GRAVITY,
                        popupX,
                        popupY
                    )
                    cornerView = popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
                    viewAllButton=popupView.findViewById<TextView>(R.id.showAll)
                }
                else{
                    popupView = inflater.inflate(R.layout.popup_alert_window_bottom, null)
                    popupWindow = PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    popupWindow.showAtLocation(
                        fabALert,
                        Gravity.NO_GRAVITY,
                        popupX,
                        popupY+ fabALert?.height!!-popupHeight
                    )
                    cornerView = popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
                    viewAllButton=popupView.findViewById<TextView>(R.id.showAll)
                }
            } else {
                if (popupHeight > (fabALert?.height!!+ popupY)) {
                    popupView = inflater.inflate(R.layout.popup_alert_window, null)
                    popupWindow = PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    popupWindow.showAtLocation(
                        fabALert,
                        Gravity.NO_GRAVITY,
                        popupX-200,
                        popupY
                    )
                    cornerView = popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
                    val layoutParams = cornerView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID
                    cornerView.layoutParams=layoutParams
                    viewAllButton=popupView.findViewById<TextView>(R.id.showAll)
                    val layoutParams1=viewAllButton.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams1.endToEnd=ConstraintLayout.LayoutParams.UNSET
                    layoutParams1.startToStart=ConstraintLayout.LayoutParams.PARENT_ID
                    viewAllButton.layoutParams=layoutParams1
                }
                else{
                    popupView = inflater.inflate(R.layout.popup_alert_window_bottom, null)
                    popupWindow = PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    popupWindow.showAtLocation(
                        fabALert,
                        Gravity.NO_GRAVITY,
                        popupX-200,
                        popupY+fabALert?.height!!-popupHeight
                    )
                    cornerView = popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
                    val layoutParams = cornerView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID
                    cornerView.layoutParams=layoutParams
                    viewAllButton=popupView.findViewById<TextView>(R.id.showAll)
                    val layoutParams1=viewAllButton.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams1.endToEnd=ConstraintLayout.LayoutParams.UNSET
                    layoutParams1.startToStart=ConstraintLayout.LayoutParams.PARENT_ID
                    viewAllButton.layoutParams=layoutParams1

                }
            }
            // The transparent background with focusable and outside-touchable settings lets a tap
            // outside dismiss the popup.
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.setFocusable(true)
            popupWindow.setTouchable(true)
            popupWindow.setOutsideTouchable(true)
            popupWindow.update()
            // The activity window dims to 0.7 alpha while the popup is up; the dismiss listener
            // sets it back to 1.
            val params = this.getWindow().getAttributes()
            params.alpha = 0.7f
            this.getWindow().setAttributes(params)
            cornerView.setOnClickListener(View.OnClickListener {
                popupWindow.dismiss()
            })
            viewAllButton.setOnClickListener(View.OnClickListener {
                val intent = Intent(this, ViewAllAlertsActivity::class.java)
                intent.putExtra("type","smartAlerts")
                startActivity(intent)
                popupWindow.dismiss()
            })
            popupWindow.setOnDismissListener (PopupWindow.OnDismissListener {
                val layoutParams = this@ChatGroupActivity.window.attributes
                layoutParams.alpha = 1f
                this@ChatGroupActivity.window.attributes = layoutParams
            })
            val alertsRv=popupView.findViewById<RecyclerView>(R.id.alertsRv)
            alertsRv.layoutManager = LinearLayoutManager(this)
            alertsAdapter= SmartAlertsAdapter(this@ChatGroupActivity)
            alertsRv.setAdapter(alertsAdapter)
            // onAlertClick treats its argument as an index into this same list.
            alertsAdapter.submitList(smartAlertsList,"alert");
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Passes the chosen alert as a Gson JSON string extra, opens it through the registered
     * launcher and dismisses the popup.
     */
    override fun onAlertClick(type: Int) {
        val intent=Intent(this, SmartAlertActivity::class.java)
        intent.putExtra("smartAlert", Gson().toJson((smartAlertsList[type])))
        smartAlertActivityLauncher.launch(intent)
        popupWindow.dismiss()
    }
    fun startActivityWithClass(c: Class<*>?) {
        startActivity(Intent(this, c))
    }

    /**
     * Shared by all instances so removeSearch can be called statically, and JvmStatic exposes it
     * to Java callers as well.
     */
    companion object {
        var searchItem: MenuItem? = null
        var searchView: SearchView? = null

        @JvmStatic
        fun removeSearch() {
            // Throws if called before onCreateOptionsMenu has set searchView and searchItem, or
            // after the activity that set them is destroyed.
            searchView!!.clearFocus()
            searchItem!!.collapseActionView()
            searchView!!.onActionViewCollapsed()
        }
    }

    /**
     * If the toast exists and has a view, its text is replaced; any failure, including no toast
     * yet or a toast with no view, creates a new one. The toast is then shown in either case.
     */
    fun showAToast(message: String?) {
        try {
            chatGroupToast!!.getView()!!.isShown()
            chatGroupToast!!.setText(message)
        } catch (e: java.lang.Exception) {
            chatGroupToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        }
        chatGroupToast!!.show()
    }

    /**
     * Updates the chat badge in the menu's action view and does nothing before the menu exists.
     * Example: 998 shows "998", 999 or more shows "999+", and zero or null hides the badge.
     */
    override fun unReadCount(unReadCount: Int?) {
      val  badgeView = menu?.findItem(R.id.messageIcon)?.actionView as ConstraintLayout?
        if(badgeView!=null){
            val badgeText = badgeView.findViewById<TextView>(R.id.badge_textView)
            if (unReadCount != null && unReadCount > 0) {
                badgeText.visibility = View.VISIBLE
                if (unReadCount < 999) {
                    badgeText.text = unReadCount.toString()
                } else {
                    badgeText.text = "999+"
                }
            } else {
                badgeText.visibility = View.GONE
            }
        }

    }

    override fun onAPiSuccess(oResponse: JSONObject?) {
    }

    override fun onApiError(error: java.lang.Exception?) {
    }


}
