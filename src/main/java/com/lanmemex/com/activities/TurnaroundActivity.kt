/*
 * Shows the turnaround activities of one flight in one of two modes, chosen by the "entityDetails"
 * shared preference. When that preference is "GAL", the activity parses a JSON string from the
 * intent into grouped terminal rows and shows them through an AlertAdapter. In every other case it
 * subscribes to TurnaroundVM LiveData, splits the PTS activities into automated and manual lists
 * for two tabs, and can swap to a ManualPostAdapter from the overflow menu. The flight header is
 * filled each time finalChatGroup emits. onCreate must build the adapters in initAdapter before
 * subscribeObservers registers the observers that fill them, and onResume schedules one delayed
 * refreshData that onPause and onDestroy cancel.
 */
package com.lanmemex.com.activities

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil3.util.MimeTypeMap
import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.adapters.ManualPostAdapter
import com.lanmemex.com.adapters.PtsAirlineAdapter
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.customObjects.SwipeItem
import com.lanmemex.com.dialogactivities.BreakdownEquipmentDialog
import com.lanmemex.com.dialogactivities.CreateIssueDialog
import com.lanmemex.com.dialogactivities.DelayCodeDialog2
import com.lanmemex.com.dialogactivities.FullScreenImage
import com.lanmemex.com.dialogactivities.SwipeDialog
import com.lanmemex.com.dialogactivities.custom_alert_dialog
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.response_models.terminalSubTimingViewClass
import com.lanmemex.com.modelLayer.response_models.terminalSubViewClass
import com.lanmemex.com.modelLayer.response_models.terminalViewClass
import com.lanmemex.com.viewmodel_layer.SwipeVM
import com.lanmemex.com.viewmodel_layer.TurnaroundVM
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.lanmemex.com.util.getTextForStatusCode
import com.lanmemex.com.util.getCombinedBayValue
import com.lanmemex.com.helperClasses.changeTheme
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for the list adapters, which receive it as `this`. It also acts as
 * the date listener that writes a picked date into the CreateIssueDialog tagged "createIssue".
 */
open class TurnaroundActivity : AppCompatActivity(), I_RecyclerItemClickListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Most of these header views are looked up only inside groupChatObserver, on each emission of
     * finalChatGroup. Reading one of them before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var text_arrivalRegId: TextView;
    lateinit var text_source: TextView;
    lateinit var text_flightDeparture: TextView;
    lateinit var text_departureRegId: TextView;
    lateinit var text_destination: TextView;
    lateinit var text_statusValue: TextView;
    lateinit var text_beltValue: TextView;
    lateinit var text_gateValue: TextView;
    lateinit var text_etaLabel: TextView;
    lateinit var text_etaValue: TextView;
    lateinit var text_ataLabel: TextView;
    lateinit var text_ataValue: TextView;
    lateinit var text_etdLabel: TextView;
    lateinit var text_etdValue: TextView;
    lateinit var text_atdLabel: TextView;
    lateinit var text_atdValue: TextView;
    lateinit var progressDelete: ProgressBar;
    lateinit var text_bayValue: TextView;
    lateinit var text_tobtLabel: TextView;
    lateinit var text_tobtValue: TextView;
    lateinit var text_cobtLabel: TextView;
    lateinit var text_cobtValue: TextView;
    lateinit var text_firstbagLabel: TextView;
    lateinit var text_firstbagValue: TextView;
    lateinit var text_lastbagLabel: TextView;
    lateinit var text_lastbagValue: TextView;
    lateinit var anotherRefreshLayout: SwipeRefreshLayout;
    lateinit var text_via: TextView;
    lateinit var text_pastDaysOnBlValue: TextView;
    lateinit var text_flagValue: TextView;
    lateinit var text_alertValue: TextView;
    lateinit var fabInstant: FloatingActionButton;
    lateinit var issueHeader: FrameLayout;
    lateinit var postHeader: FrameLayout;
    lateinit var imageview_flightIcon: ImageView;
    lateinit var image_flagIcon: ImageView;
    lateinit var imageView_statusIcon: ImageView;
    lateinit var recyclerView: RecyclerView;
    lateinit var terminalrecyclerView: RecyclerView;
    lateinit var refreshLayout: SwipeRefreshLayout;
    lateinit var image_noalerticon: ImageView;
    lateinit var tabLayout: TabLayout;
    lateinit var alerts_region: CardView;
    lateinit var bar_pts: ProgressBar;
    lateinit var bar_manual: ProgressBar;
    lateinit var text_noData: TextView;
    lateinit var text_taskcompletedValue: TextView;
    lateinit var text_flightarrival: TextView;
    /**
     * Assigned only in subscribeObservers. onCreate wraps that call in try/catch, so onResume
     * checks isInitialized before using this field.
     */
    lateinit var postViewModel: TurnaroundVM
    /**
     * Holds the last ChatGroups delivered to groupChatObserver. updateAdapter returns early while
     * this is null, and submitAdsList dereferences it with !!, so ads lists must not arrive before
     * the first header emission.
     */
    var temp: ChatGroups? = null

    /**
     * Replaced with a new list on every addAllSwipeItems call, so it always reflects the tab most
     * recently shown by updateAdapter.
     */
    var mSwipeItemList = ArrayList<SwipeItem>()

    /**
     * These accessors expose the private fields that refreshListener.finish(Boolean) copies into
     * the CustomCameraActivity intent. A caller must set them before the camera prompt can be
     * confirmed.
     */
    open fun getOperationId() = operationId
    open fun setOperationId(code: String?) {
        operationId = code
    }

    open fun getChildCodeEnd() = childCodeEnd
    open fun setChildCodeEnd(code: String?) {
        this.childCodeEnd = code
    }

    open fun getDevId() = devId
    open fun setDevId(code: String?) {
        this.devId = code
    }

    open fun getEquipmentId() = equipmentId
    open fun setEquipmentId(code: Int?) {
        this.equipmentId = code
    }

    open fun getRefId() = refId
    open fun setRefId(code: String?) {
        this.refId = code
    }

    open fun setChildCodeStart(childCodeStart: String?) {
    }

    /**
     * Kept between calls so that showAToast can change the text of the toast on screen instead of
     * stacking new ones.
     */
    var turnaroundToast: Toast? = null
    /**
     * These values are read from the launching intent in onCreate. They are passed on unchanged to
     * the breakdown dialog, to SwipeActivity_2 and to RampActivity.
     */
    var rotation: String? = null
    var flightnoarr: String? = null
    var flightnodep: String? = null
    var bayLatLng: String? = null
    var departure_id: String? = null
    var bayType: String? = null

    /**
     * Raw JSON for the "GAL" mode, read again from the intent on every initAdapter call.
     */
    var turnaroundoperations: String? = null
    /**
     * Read from the intent in onCreate and handed to DelayCodeDialog2 as its "delayobject"
     * argument.
     */
    var delayobject: String? = null
    private var operationId: String? = null
    private var devId: String? = null
    private var childCodeEnd: String? = null
    private var refId: String? = null
    private var equipmentId: Int? = null
    /**
     * Taken from the "mergedId" intent extra, with -1 when the extra is missing. It is written
     * into each manual-activity JSON row and into the SwipeActivity_2 and RampActivity intents.
     */
    var mergedId = 0
    var taskCompleted: String? = null
    var alert_value: String? = null
    /**
     * Intent values shown on the alert card. alert_visibilty is passed straight to setVisibility,
     * so the sender must supply one of the View visibility constants.
     */
    var alert_color = 0
    var alert_visibilty = 0
    /**
     * Rows for the "GAL" list. initAdapter appends to this list, and refreshData clears it first
     * so that a second parse does not duplicate the rows.
     */
    var arrayListData = ArrayList<terminalViewClass>()
    /**
     * "GAL" selects the terminal-list mode, and any other value, including the default "", selects
     * the PTS mode.
     */
    var entityDetails: String? = null
    var tempData: TemporaryData? = null

    /**
     * Hold View visibility constants written by the two loading observers and applied by
     * changeLoadingStatus. They start at 0, which is View.VISIBLE, until the first loading value
     * arrives.
     */
    var bar_pts_visible = 0
    var bar_man_visible = 0
    /**
     * Set after the first combined fetch launches SwipeActivity_2. Later FAB taps then reuse
     * postViewModel.combined and make no new request.
     */
    var isFabClicked = false

    var ptsAdapter: PtsAirlineAdapter? = null
    var manualPostAdapter: ManualPostAdapter? = null
    var terminalViewAdapter: AlertAdapter? = null

    /**
     * One object serves three roles: the SwipeDialog result, the custom_alert_dialog result, and
     * pull-to-refresh for whichever SwipeRefreshLayout is visible.
     */
    private val refreshListener =
        object : SwipeDialog.Swipe_Dialog_Listner, SwipeRefreshLayout.OnRefreshListener,
            custom_alert_dialog.OnMyDialogResult {
            override fun finish(
                gotPtsObject: JSONObject?,
                taskCompleted: String?,
                devId: String?,
                b: Boolean?
            ) {
                // When the camera permission is granted, a non-cancelable prompt is shown, and
                // this object receives its answer in finish(Boolean). The view model is refreshed
                // in every case, without waiting for the prompt.
                if (ScreenPermissions.getCameraPermission(tempData!!)) {
                    val dialog = custom_alert_dialog()
                    dialog.isCancelable = false
                    dialog.show(supportFragmentManager, "camera_snap")
                    dialog.mDialogResult = this
                }
                postViewModel.refreshData()
            }

            // Runs only on a positive answer from the camera prompt. equipmentId!! requires
            // setEquipmentId to have stored a non-null value, and the other extras come from the
            // matching setters and may be null.
            override fun finish(b: Boolean) {
                if (b) {
                    val intent = Intent(applicationContext, CustomCameraActivity::class.java)

                    intent.putExtra("mergedId", postViewModel.mergedId)
                    intent.putExtra("cameraView", true)

                    intent.putExtra("operationType", equipmentId!!.toString())
                    intent.putExtra("devId", devId)
                    intent.putExtra("code", operationId)
                    intent.putExtra("refId", refId)
                    intent.putExtra("child_code", childCodeEnd)
                    intent.putExtra("status", "END")
                    intent.putExtra("request_from", "aisats")
                    startActivity(intent)
                }
            }

            // Delegates to the activity's refreshData, which picks the GAL or PTS reload and stops
            // the matching spinner.
            override fun onRefresh() {
                refreshData()
            }
        }


    private var temporaryData: TemporaryData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_turnaround_2)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // Each extra has its own fallback: -1 for mergedId and 1 for the alert colour and
        // visibility. Missing string extras stay null.
        mergedId = intent.getIntExtra("mergedId", -1)
        rotation = intent.getStringExtra("rotation")
        bayType = intent.getStringExtra("bayType")
        bayLatLng = intent.getStringExtra("bayLatLng")
        departure_id = intent.getStringExtra("departure_id")
        flightnoarr = intent.getStringExtra("flightnoarr")
        flightnodep = intent.getStringExtra("flightnodep")
        val equipId = intent.getStringExtra("equipId")
        alert_value = intent.getStringExtra("alert_value")
        alert_color = intent.getIntExtra("alert_bgcolor", 1)
        alert_visibilty = intent.getIntExtra("alert_visibility", 1)
        taskCompleted = intent.getStringExtra("taskCompleted")
        val entityPrefs: SharedPreferences =
            this.application.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
        val flightType = intent.getIntExtra("flightPk", -1)
        // The fallback "" means a missing key selects the non-GAL branch everywhere below.
        this.entityDetails = entityPrefs.getString("entityDetails", "")!!
        // Created before any lifecycle callback that uses handler!!. onResume, onPause and
        // onDestroy all depend on it being set here.
        handler = Handler()
        bar_pts = findViewById(R.id.bar_pts)
        bar_manual = findViewById(R.id.bar_manual)
        text_noData = findViewById(R.id.text_nodata)
        postHeader = findViewById(R.id.headerPost)
        issueHeader = findViewById(R.id.headerIssue)
        temporaryData = TemporaryData.getInstance()
        fabInstant = findViewById(R.id.fab_instant)
        progressDelete = findViewById(R.id.progress_delete)
        tabLayout = findViewById(R.id.tabLayout)
        // GAL mode shows no tabs or post and issue headers. In the other mode, addTab's second
        // argument is true only while tabCount is 0. The first call therefore selects "Automated"
        // (position 0), and the second adds "Manual" unselected.
        if (this@TurnaroundActivity.entityDetails == "GAL") {
            postHeader.visibility = View.GONE
            issueHeader.visibility = View.GONE
            tabLayout.visibility = View.GONE
        } else {
            postHeader.visibility = View.VISIBLE
            issueHeader.visibility = View.VISIBLE
            tabLayout.visibility = View.VISIBLE
            tabLayout.addTab(tabLayout.newTab().setText("Automated"), tabLayout.tabCount == 0)
            tabLayout.addTab(tabLayout.newTab().setText("Manual"), tabLayout.tabCount == 0)
        }
        tempData = TemporaryData.getInstance()
        // Switching tabs re-submits the matching half of segregatedData. In GAL mode no tabs
        // exist, so the listener never fires.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateAdapter()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        recyclerView = findViewById(R.id.recyclerView)
        terminalrecyclerView = findViewById(R.id.terminalRecyclerView)
        refreshLayout = findViewById(R.id.terminalSwipeRefreshLayout)
        anotherRefreshLayout = findViewById(R.id.swipeRefreshLayout)

        // Only one list and its SwipeRefreshLayout are visible at a time. GAL uses
        // terminalrecyclerView with refreshLayout, and the other mode uses recyclerView with
        // anotherRefreshLayout.
        if (this.entityDetails == "GAL") {
            anotherRefreshLayout.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
            terminalrecyclerView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            terminalrecyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)

            terminalrecyclerView.layoutManager = layoutManager
            initAdapter()


        } else {
            refreshLayout.visibility = View.GONE
            anotherRefreshLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            terminalrecyclerView.visibility = View.GONE
            recyclerView.setHasFixedSize(true)
            val lm = LinearLayoutManager(this)
            recyclerView.setLayoutManager(lm)
            // initAdapter must run before the setAdapter call below, because it creates
            // ptsAdapter. The manual adapter is built with an empty list for the overflow menu to
            // swap in later.
            initAdapter()
            manualPostAdapter = ManualPostAdapter()
            manualPostAdapter!!.postList = ArrayList<Any?>()
            manualPostAdapter!!.listener = this
            recyclerView.setAdapter(ptsAdapter)
        }

        // An exception here leaves postViewModel unset and no observers registered, but the
        // activity stays open.
        try {
            subscribeObservers()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        delayobject = this.intent.getStringExtra("delayobject")
        val fab_addActivity = findViewById<FloatingActionButton>(R.id.fab_newIssue)
        // Both buttons go to onCreateClick, and the flag selects between the SwipeActivity_2
        // launch and the issue dialog.
        fabInstant.setOnClickListener { v -> onCreateClick(v, CREATE_FAB) }
        fab_addActivity.setOnClickListener { v -> onCreateClick(v, CREATE_ISSUE) }
        title = "Turnaround Activities"


        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Keeps, in the order of the SwipeVM list, the swipe items whose ptsCode matches any given
     * activity. The cast requires swipeLiveData to already hold a list, since a null value fails
     * the non-null cast. An item is added once per matching activity, so two activities sharing
     * code C add item C twice.
     */
    fun addAllSwipeItems(listActivities: List<PtsActivityNew>) {
        mSwipeItemList = ArrayList()
        val mSwipeVm =
            ViewModelProvider(this)[SwipeVM::class]
        val swipeItems = mSwipeVm.swipeLiveData.value as List<SwipeItem>
        for (i in swipeItems.indices) {
            val ptsCode = swipeItems[i].ptsCode
            for (p in listActivities) {
                if (ptsCode == p.ptsCode) {
                    mSwipeItemList.add(swipeItems[i])
                }
            }
        }
    }

    /**
     * In GAL mode this parses the intent's "operations" array into terminalViewClass rows, one per
     * distinct "function", and installs a new AlertAdapter. In the other mode it only creates an
     * empty PtsAirlineAdapter, which the LiveData observers fill later.
     */
    fun initAdapter() {
        if (entityDetails == "GAL") {
            turnaroundoperations = this.intent.getStringExtra("turnaroundoperations")
            val obj: JSONObject
            var ops: JSONArray
            try {
                obj = JSONObject(turnaroundoperations)
                ops = obj.getJSONArray("operations")

                val ops_length = ops.length()
                if (ops_length > 0) {

                    try {

                        // The first two passes group the operations by "function". For functions
                        // [A, B, A], the map becomes A to [op0, op2] and B to [op1].
                        val properties_map: HashMap<String, ArrayList<JSONObject>> =
                            HashMap<String, ArrayList<JSONObject>>()
                        for (i in 0 until ops.length()) {
                            val operations = JSONObject()
                            val jo_inside0 = ops.optJSONObject(i)
                            val OpsName = jo_inside0.getString("function")
                            properties_map[OpsName] = ArrayList()
                        }

                        for (i in 0 until ops.length()) {
                            val operations = JSONObject()
                            val jo_inside1 = ops.optJSONObject(i)
                            val lists: java.util.ArrayList<JSONObject> =
                                properties_map[jo_inside1.getString("function")]!!
                            lists.add(jo_inside1)
                        }

                        // These two passes collect the distinct function names in order of first
                        // appearance. For [A, B, A], uniquetags becomes [A, B], which fixes the
                        // row order of the list.
                        val NewUniqueFunctionName: java.util.ArrayList<String> =
                            java.util.ArrayList<String>()
                        for (i in 0 until ops.length()) {

                            val mainObj = ops.getJSONObject(i)
                            NewUniqueFunctionName.add(mainObj.getString("function"))
                        }

                        val uniquetags: java.util.ArrayList<String> =
                            java.util.ArrayList<String>()
                        for (i in NewUniqueFunctionName.indices) {
                            if (!uniquetags.contains(NewUniqueFunctionName[i])) uniquetags.add(
                                NewUniqueFunctionName[i]
                            )
                        }


                        // The scalar fields are overwritten on every operation of the group, so
                        // the row keeps the values of the last operation. flight_arrival_id comes
                        // from the top-level object, and equipmentid may come from the last "data"
                        // entry instead.
                        for (q in uniquetags.indices) {
                            val dataSubTiming: ArrayList<terminalSubViewClass> =
                                java.util.ArrayList<terminalSubViewClass>()

                            val properties: JSONArray =
                                JSONArray(properties_map[uniquetags[q]])
                            var function: String? = ""
                            var equipmentid: String = ""
                            var suggestedduration = 0
                            var suggestedstart: String? = ""
                            var status: String? = ""
                            var suggestedend: String? = ""
                            var activityRemark: String? = ""
                            var remarkstart: String? = ""
                            var remarkend: String? = ""
                            var ref_loc: String? = ""
                            var required_count = 0
                            var fsplittedduration = 0
                            var fpredictedend: String? = ""
                            var fpredictedstart: String? = ""
                            var ssplittedstart: String? = ""
                            var ssplittedend: String? = ""
                            var flight_arrival_id = 0
                            for (m in 0 until properties.length()) {
                                val stationDetails =
                                    properties.optJSONObject(m)
                                flight_arrival_id = obj.getInt("flight_arrival_id")
                                equipmentid = stationDetails.getString("equipmentid")
                                required_count = stationDetails.getInt("required_count")
                                ref_loc = stationDetails.getString("ref_loc")
                                function = stationDetails.getString("function")
                                suggestedstart = stationDetails.getString("suggestedstart")
                                suggestedend = stationDetails.getString("suggestedend")
                                remarkstart = stationDetails.optString("remarkstart")
                                remarkend = stationDetails.optString("remarkend")
                                activityRemark = stationDetails.optString("activityRemark")
                                // org.json returns the text "null" from getString for a JSON null.
                                // That case maps to 0 here, so getInt is never attempted on a null
                                // value.
                                suggestedduration =
                                    if (stationDetails.getString("suggestedDuration") == "null") 0
                                    else stationDetails.getInt("suggestedDuration")
                                // Each operation needs a "data" array, because optJSONArray gives
                                // null when the key is absent and length() is then called on it.
                                // Only operations with at least one data entry add a sub-row.
                                val mainData = stationDetails.optJSONArray("data")
                                val dataTiming: ArrayList<terminalSubTimingViewClass> =
                                    java.util.ArrayList<terminalSubTimingViewClass>()
                                if (mainData.length() > 0) {
                                    for (y in 0 until mainData.length()) {
                                        val complexSubActivity = mainData.optJSONObject(y)
                                        equipmentid = complexSubActivity.getString("equipmentid")
                                        status = complexSubActivity.getString("function")

                                        // This uses the same "null" to 0 rule as
                                        // suggestedDuration. Each data entry becomes one timing
                                        // line, with its "function" value stored as the line's
                                        // status.
                                        fsplittedduration =
                                            if (complexSubActivity.getString("duration") == "null") 0
                                            else complexSubActivity.getInt("duration")
                                        fpredictedstart =
                                            complexSubActivity.getString("suggestedstart")
                                        fpredictedend =
                                            complexSubActivity.getString("suggestedend")
                                        ssplittedstart =
                                            complexSubActivity.getString("flogdate")
                                        ssplittedend =
                                            complexSubActivity.getString("tlogdate")

                                        dataTiming.add(
                                            terminalSubTimingViewClass(
                                                status,
                                                fsplittedduration,
                                                flight_arrival_id,
                                                fpredictedstart,
                                                fpredictedend,
                                                ssplittedstart,
                                                ssplittedend
                                            )
                                        )
                                    }


                                    dataSubTiming.add(
                                        terminalSubViewClass(
                                            function,
                                            suggestedduration,
                                            flight_arrival_id,
                                            equipmentid,
                                            suggestedstart,
                                            suggestedend,
                                            remarkstart,
                                            remarkend,
                                            activityRemark,
                                            dataTiming
                                        )
                                    )

                                }
                            }

                            arrayListData.add(
                                terminalViewClass(
                                    uniquetags[q],
                                    flight_arrival_id,
                                    equipmentid,
                                    required_count,
                                    ref_loc,
                                    dataSubTiming, false
                                )
                            )

                        }


                    } catch (e: JSONException) {
                        // A missing required key or a wrong type is rethrown unchecked and is not
                        // caught further up in this class.
                        throw RuntimeException(e)
                    }
                }

                val dataSubTiming: ArrayList<terminalSubViewClass> =
                    java.util.ArrayList<terminalSubViewClass>()
                // A new adapter is created on each call, so a refresh replaces the whole adapter
                // rather than diffing against the previous list. The list is handed to the
                // adapter's AsyncListDiffer with no commit callback.
                terminalViewAdapter = AlertAdapter(6)

                (terminalViewAdapter!!.PAGINATION_VIEW as AsyncListDiffer<terminalViewClass>)
                    .submitList(this.arrayListData, null)
                terminalrecyclerView.adapter = terminalViewAdapter

                // An empty operations array skips the parsing loop entirely and leaves
                // arrayListData empty, so only the no-data text shows.
                if (arrayListData.size == 0) {
                    text_noData.visibility = View.VISIBLE
                } else {
                    text_noData.visibility = View.GONE
                }
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
        } else {
            TemporaryData.getInstance().getStringValue("pts_grouping_key")
            ptsAdapter = PtsAirlineAdapter(ArrayList<Any>(), this, this)
        }
    }

    /**
     * The "Issues" item is labelled with the view it switches to. While the PTS adapter is
     * attached it reads "Issues", and otherwise, including GAL mode where recyclerView has no
     * adapter, it reads "Activities". invalidateOptionsMenu after a swap re-runs this method.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.overflow_turn_menu, menu)
        val tempData = TemporaryData.getInstance()
        menu.findItem(R.id.overflowMenu_rh).isVisible =
            ScreenPermissions.getRhViewPermission(tempData)
        TemporaryData.getInstance()
        val item = menu.findItem(R.id.overflowMenu_issues)
        menu.findItem(R.id.overflowMenu_delay)
            .setVisible(entityDetails != "GAL")
        if (recyclerView.adapter is PtsAirlineAdapter) {
            item.title = "Issues"
        } else {
            item.title = "Activities"
        }
        return true
    }

    /**
     * The cast requires the fragment tagged "createIssue" to be a CreateIssueDialog. The valid
     * date is written into the dialog's date field, and an earlier day only raises a toast on that
     * dialog.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val dialog =
            supportFragmentManager.findFragmentByTag("createIssue") as CreateIssueDialog
        // Taken before the picked calendar, so today (which keeps the current time of day) is
        // never earlier than it.
        val now = Calendar.getInstance().time
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val time = calendar.time
        // Only the date fields are set, so the time of day stays at the moment the calendar was
        // created: any earlier day is past, today and later days are accepted.
        if (now.after(time)) {
            dialog.showAToast("Please Select Future Date")
        } else {
            // The text has an abbreviated weekday, a two-digit day, an abbreviated month and a
            // two-digit year. Locale.US keeps the names in English whatever the device language
            // is.
            val formattedDate = SimpleDateFormat("EEE dd MMM, yy", Locale.US).format(time)
            (dialog.binding.editDate as TextInputLayout).editText!!.setText(formattedDate)
        }
    }

    /**
     * Drops a pending auto-refresh so that it cannot touch the views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler!!.removeCallbacks(autoRefreshRunnable)
    }

    /**
     * The adapters report the list kind in activityType. "pts" and "manual" store flag with the
     * matching boolean on TurnaroundVM before ChatActivity opens. Any other value is handed to
     * storeImageURLForActivity, and a FullScreenImage is then shown.
     */
    override fun onListItemClickListener(
        flag: Int,
        obj: ArrayList<*>?,
        position: Int,
        activityType: String,
        view: View
    ) {
        when (activityType.lowercase(Locale.getDefault())) {
            "pts" -> {
                TurnaroundVM.storeDetails(flag, true)
                startActivity(Intent(this, ChatActivity::class.java))
            }

            "manual" -> {
                TurnaroundVM.storeDetails(flag, false)
                startActivity(Intent(this, ChatActivity::class.java))
            }

            else -> {
                postViewModel.storeImageURLForActivity(activityType)
                val imageDialog = FullScreenImage()
                imageDialog.show(supportFragmentManager, "createIssue")
            }
        }
    }

    /**
     * Does nothing for non-operational flights. "activity_menu" builds a popup whose items depend
     * on the activity, and "activity_click" opens ChatActivity for that position.
     */
    fun onListItemClickListenerWithObject(
        position: Int,
        view: View,
        ptsObject: PtsActivityNew,
        action: String
    ) {
        if (postViewModel.FLIGHT_TYPE == "nonOperational_type") return
        if (action == "activity_menu") {
            val popupMenu = PopupMenu(this.getApplication(), view)
            popupMenu.menuInflater.inflate(R.menu.edit_delete_popup_menu, popupMenu.menu)

            // item 2 is hidden for deviceId = ASAT_BIAL_MOBILE
            if (ptsObject.equipId == "ASAT_BIAL_MOBILE")
                popupMenu.menu.getItem(2).setVisible(false)

            // items 1 and 2 are only shown for mobile or other activities
            if (ptsObject.ealType != "MOBILE" && ptsObject.ealType != "OTHER") {
                popupMenu.menu.getItem(1).isVisible = false
                popupMenu.menu.getItem(2).isVisible = false
            }

            // canEnd in the activity nature decides the visibility of item 2
            try {
                // This runs after the two rules above, so canEnd decides item 2 on its own
                // whenever it can be read. For example, an ASAT_BIAL_MOBILE activity with canEnd
                // true shows item 2 again. When activityNature lacks the key, the exception keeps
                // the earlier visibility.
                popupMenu.menu.getItem(2).setVisible(ptsObject.activityNature.getBoolean("canEnd"))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // ads buttons are hidden when isAdditional is unset, unmark is shown when it is set
            if (ptsObject.isAdditional == null) {
                // When isAdditional is false, items 4 and 5 keep the visibility they have in the
                // inflated menu.
                popupMenu.menu.getItem(4).isVisible = false
                popupMenu.menu.getItem(5).isVisible = false
            } else if (ptsObject.isAdditional == true) {
                popupMenu.menu.getItem(4).isVisible = false
                popupMenu.menu.getItem(5).isVisible = true
            }

            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                val id = item.itemId
                // Every branch ends by returning false, and an end request on an activity that has
                // already ended returns false early. The event is therefore never reported as
                // consumed.
                if (id == R.id.mark_ads_btn)
                    postViewModel.callPostAdsAPI(ptsObject, true)
                else if (id == R.id.unmark_ads_btn)
                    postViewModel.callPostAdsAPI(ptsObject, false)
                else if (id == R.id.breakdown_menu_btn) {
                    //open breakdown dialog
                    val breakdownDialog = BreakdownEquipmentDialog()
                    // The dialog is shown before its arguments are filled. The same Bundle object
                    // keeps receiving keys after setArguments, including the flight fields added
                    // below.
                    breakdownDialog.show(supportFragmentManager, "breakdown")
                    val b = Bundle()
                    b.putString("equipName", ptsObject.equipName)
                    b.putString("rotation", rotation)
                    b.putString("bayType", bayType)
                    b.putString("bayLatLng", bayLatLng)
                    b.putString("flightnoarr", flightnoarr)
                    b.putString("flightnodep", flightnodep)
                    b.putString("devid", ptsObject.equipId)
                    b.putString("ptsCode", ptsObject.ptsCode)
                    b.putString("ptsName", ptsObject.ptsActivityName)
                    breakdownDialog.setArguments(b)
                    // When finalChatGroup has no value yet, the !! throws. The catch then leaves
                    // out the flight fields placed after that point.
                    try {
                        b.putString(
                            "arrivalName",
                            postViewModel.finalChatGroup.value!!.flightNameArrival
                        )
                        b.putString(
                            "aircraft_type",
                            postViewModel.finalChatGroup.value!!.aircraftType
                        )
                        b.putString("bay", postViewModel.finalChatGroup.value!!.bay)
                        b.putString(
                            "arrival_service_type",
                            postViewModel.finalChatGroup.value!!.arrivalServiceType
                        )
                        b.putString(
                            "departure_service_type",
                            postViewModel.finalChatGroup.value!!.departureServiceType
                        )
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                } else if (id == R.id.end_menu_btn) {
                    // "-" marks an activity that has no end timestamp yet, so the end dialog opens
                    // only for activities still running.
                    if (ptsObject.actualEndTimeStamp != "-") {
                        this.showAToast("End is performed already")
                        return@setOnMenuItemClickListener false
                    }
                    val dialog = SwipeDialog()
                    val b = Bundle()
                    b.putString("task", "")
                    b.putString("action", "1")
                    b.putString("ptsCode", ptsObject.ptsCode)
                    b.putString("name", ptsObject.functionName)
                    b.putBoolean("isEquipNeeded", false)
                    b.putString("taskToPerform", "end")
                    b.putBoolean(
                        "isDeparted",
                        tempData!!.getStringValue("flighttype") == "departed_type"
                    )
                    b.putString("devId", ptsObject.equipId)
                    b.putString("startTime", ptsObject.actualStartTimeStamp)
                    b.putString("endTime", ptsObject.actualEndTimeStamp)
                    b.putInt("mergedId", ptsObject.postUniqueId)
                    b.putBoolean("isFrontRear", ptsObject.isFrontRear)
                    b.putString("equip_position", ptsObject.equipPosition)
                    dialog.setArguments(b)
                    dialog.show(supportFragmentManager, "manualAction")
                    // Attaching refreshListener makes a completed end action go through its finish
                    // callback. That callback can ask to open the camera and then refreshes the
                    // view model.
                    dialog.resultDialog = refreshListener
                } else if (id == R.id.edit_menu_btn) {
                    // The edit dialog opens even when reading the remarks fails. It then lacks
                    // remarkStart or remarkEnd, and a toast reports the failure.
                    if (postViewModel.checkUserPermissions("editString")) {
                        val frag = SwipeDialog()
                        val b = Bundle()
                        b.putString("task", "edit")
                        b.putString("activityStatus", "")
                        b.putString("ptsCode", ptsObject.ptsCode)
                        b.putString("name", ptsObject.ptsActivityName)
                        b.putString(
                            "actualStartTimeStamp",
                            ptsObject.actualStartTimeStamp
                        )
                        b.putString("actualEndTimeStamp", ptsObject.actualEndTimeStamp)
                        b.putString("taskToPerform", "")
                        b.putString("staffName", ptsObject.staffName)
                        b.putString("equipName", ptsObject.equipName)
                        b.putBoolean("isFrontRear", ptsObject.isFrontRear)
                        b.putString("equip_position", ptsObject.equipPosition)
                        b.putInt("mergedId", ptsObject.postUniqueId)
                        try {
                            b.putString(
                                "remarkStart",
                                ptsObject.remarksObject.getString("start")
                            )
                            b.putString(
                                "remarkEnd",
                                ptsObject.remarksObject.getString("end")
                            )
                        } catch (e: JSONException) {
                            Toast.makeText(
                                this.getApplication(),
                                "Something went wrong",
                                Toast.LENGTH_LONG
                            ).show()
                            e.printStackTrace()
                        }
                        frag.setArguments(b)
                        frag.show(this.supportFragmentManager, "kfe")
                        // After an edit, the list is reloaded through the view model instead of
                        // being patched locally.
                        frag.setEditListener {
                            postViewModel.refreshData()
                        }
                    } else {
                        Toast.makeText(
                            this.getApplication(),
                            "You don't have permission to delete activity",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } else if (id == R.id.delete_menu_btn) {
                    //if activity is mobile or other delete it
                    if (ptsObject.ealType == "MOBILE" || ptsObject.ealType == "OTHER") {
                        // MOBILE and OTHER activities are deleted after a plain confirmation, with
                        // an empty reason and remark. Other types need a reason chosen in
                        // dialog_delete_reason.
                        if (postViewModel.checkUserPermissions("deleteString")) {
                            val deleteDialog = AlertDialog.Builder(this).create()
                            deleteDialog.setCancelable(false)
                            deleteDialog.setMessage("By clicking on confirm, the activity will be permanently deleted from the application.\nDo you want to proceed?")
                            deleteDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Confirm") { _, _ ->
                                postViewModel.callDeleteActivityAPI(ptsObject, "", "")
                            }
                            deleteDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Cancel") { _, _ ->
                                deleteDialog.dismiss()
                            }
                            deleteDialog.show()
                        } else {
                            Toast.makeText(
                                this.getApplication(),
                                "You don't have permission to delete activity",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    } else {
                        val builder = AlertDialog.Builder(this, R.style.roundedAlertDialog)
                        builder.create()
                        val inflater = layoutInflater
                        val alert_layout = inflater.inflate(R.layout.dialog_delete_reason, null)
                        builder.setView(alert_layout)
                        (alert_layout.findViewById<View>(R.id.text_activityName) as TextView).text =
                            "Delete " + ptsObject.ptsActivityName
                        alert_layout.setBackgroundResource(android.R.color.transparent)
                        val alert = builder.show()
                        val confirm_btn = alert_layout.findViewById<View>(R.id.button_confirm)
                        // deleteActivity dismisses the dialog only when a valid reason was given.
                        // Otherwise the dialog stays open with an error shown.
                        confirm_btn.setOnClickListener { v ->
                            deleteActivity(
                                alert_layout,
                                ptsObject,
                                alert
                            )
                        }
                        val cancel_btn = alert_layout.findViewById<View>(R.id.button_cancel)
                        cancel_btn.setOnClickListener { v -> alert.dismiss() }
                    }
                }
                false
            }
            popupMenu.show()
        } else if (action == "activity_click") {
            when ("pts".lowercase(Locale.getDefault())) {
                "pts" -> {
                    // The formatted actual start and end times go to ChatActivity as extras,
                    // alongside the position stored on TurnaroundVM.
                    TurnaroundVM.storeDetails(position, true)
                    val intent = Intent(this, ChatActivity::class.java)

                    intent.putExtra("startTime", ptsObject.actualStartFormat)
                    intent.putExtra("endTime", ptsObject.actualEndFormat)

                    startActivity(intent)
                }

                "manual" -> {
                    TurnaroundVM.storeDetails(position, false)
                    startActivity(Intent(this, ChatActivity::class.java))
                }

                else -> {
                    val activityType: String = "pts"
                    postViewModel.storeImageURLForActivity(activityType)
                    val imageDialog = FullScreenImage()
                    imageDialog.show(supportFragmentManager, "createIssue")
                }
            }
        }
    }

    /**
     * In the condition below, && binds tighter than ||, so the non-empty text check applies only
     * to the "Other" choice. With Add checked, the delete proceeds whatever the text field holds.
     * With only Other checked and a blank field, it stops and shows the error. When several
     * buttons read as checked, the first in the if-chain wins.
     */
    fun deleteActivity(alert_layout: View, ptsObject: PtsActivityNew, dialog: AlertDialog) {
        val button_AddChecked =
            alert_layout.findViewById<View>(R.id.button_addChecked) as RadioButton
        val button_removeChecked =
            alert_layout.findViewById<View>(R.id.button_removeChecked) as RadioButton
        val button_chocksChecked =
            alert_layout.findViewById<View>(R.id.button_chocksChecked) as RadioButton
        val button_blockageChecked =
            alert_layout.findViewById<View>(R.id.button_blockageChecked) as RadioButton
        val button_otherChecked =
            alert_layout.findViewById<View>(R.id.button_otherChecked) as RadioButton
        val editTextOther = alert_layout.findViewById<View>(R.id.editTextOther) as EditText
        val remarks = alert_layout.findViewById<View>(R.id.remarks) as EditText
        if (button_AddChecked.isChecked || button_removeChecked.isChecked || button_chocksChecked.isChecked || button_blockageChecked.isChecked || button_otherChecked.isChecked && editTextOther.text.toString() != "") {
            var finalReason = ""
            if (button_AddChecked.isChecked) finalReason = button_AddChecked.text.toString()
            else if (button_removeChecked.isChecked) finalReason =
                button_removeChecked.text.toString()
            else if (button_chocksChecked.isChecked) finalReason =
                button_chocksChecked.text.toString()
            else if (button_blockageChecked.isChecked) finalReason =
                button_blockageChecked.text.toString()
            else if (button_otherChecked.isChecked) finalReason =
                "Other : " + editTextOther.text.toString().trim { it <= ' ' }
            val deleteRemark = remarks.text.toString()
            postViewModel.callDeleteActivityAPI(ptsObject, finalReason, deleteRemark)
            dialog.dismiss()
        } else {
            editTextOther.error = "Enter a reason"
        }
    }

    /**
     * Every branch still falls through to super, so the return value always comes from the base
     * class. The home "up" item, for instance, is handled only there.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.overflowMenu_eta_pred -> {
                postViewModel.storeDetailsForTimeLine("ETA")
                startActivity(Intent(this@TurnaroundActivity, TimelineActivity::class.java))
            }

            R.id.overflowMenu_cobt_pred -> {
                postViewModel.storeDetailsForTimeLine("COBT")
                startActivity(Intent(this@TurnaroundActivity, TimelineActivity::class.java))
            }

            // The delay dialog opens only for departed and ongoing flights, and non-operational
            // flights get a snackbar. Any other FLIGHT_TYPE does nothing.
            R.id.overflowMenu_delay -> // Opens delay code dialog
                when (postViewModel.FLIGHT_TYPE) {
                    "departed_type", "ongoing_type" -> {
                        val fragmentarrival2: DialogFragment = DelayCodeDialog2()
                        // arguments to fragment
                        val args2 = Bundle()
                        args2.putString("delayobject", delayobject)
                        fragmentarrival2.setArguments(args2)
                        fragmentarrival2.show(supportFragmentManager, "delayCode")
                    }

                    "nonOperational_type" -> {
                        val snackbar = Snackbar.make(
                            findViewById(android.R.id.content),
                            "Can't access from non-operational flight",
                            Snackbar.LENGTH_SHORT
                        )
                        snackbar.show()
                    }
                }

            // Swaps recyclerView between the two adapters. changeLoadingStatus then switches the
            // headers and bars to match, and invalidateOptionsMenu relabels the item.
            R.id.overflowMenu_issues -> {
                if (recyclerView.adapter is PtsAirlineAdapter) {
                    recyclerView.setAdapter(manualPostAdapter)
                } else if (recyclerView.adapter is ManualPostAdapter) {
                    recyclerView.setAdapter(ptsAdapter)
                }
                changeLoadingStatus()
                invalidateOptionsMenu()
            }

            ((R.id.overflowMenu_rh)) -> {
                val intent2 = Intent(this, RampActivity::class.java)
                val isNonOp = postViewModel.FLIGHT_TYPE == "nonOperational_type"
                val mId: Int = postViewModel.mergedId
                // The ChatGroups lookup follows FLIGHT_TYPE. Any value other than non-operational
                // or ongoing uses the departed lookup. When the lookup finds nothing, RampActivity
                // still starts, but without the stored details.
                val it: ChatGroups?
                if (isNonOp) {
                    it = postViewModel.flightData.getNonOperationalFlightForMergedId(mId)
                } else when (postViewModel.FLIGHT_TYPE) {
                    "ongoing_type" ->
                        it = postViewModel.flightData.getOngoingFlightForMergedId(mId)

                    else ->
                        it = postViewModel.flightData.getDepartFlightForMergedId(mId)
                }

                if (it != null) {
                    MimeTypeMap.storeDetailsForActivities(
                        TemporaryData.getInstance(),
                        it,
                        postViewModel.prefService,
                        postViewModel.prefService.getLongValue("selectedDate"),
                        "RH"
                    )
                }

                intent2.putExtra("flightpk", mergedId)
                intent2.putExtra("arrivalId", flightnoarr)
                startActivity(intent2)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels the auto-refresh that onResume scheduled, so no reload runs while the activity is in
     * the background.
     */
    override fun onPause() {
        super.onPause()
        handler!!.removeCallbacks(autoRefreshRunnable)
    }

    /**
     * Refreshes at once and queues a single refreshData 60 seconds later. The runnable does not
     * re-post itself, so each resume yields at most one delayed refresh.
     */
    override fun onResume() {
        super.onResume()
        if (::postViewModel.isInitialized) {
            postViewModel.refreshData()
            handler!!.postDelayed(autoRefreshRunnable, TimeUnit.SECONDS.toMillis(60))
        }

        val policyObj = this.temporaryData!!.getJsonObjectValue("policy")

        var addActivityPermission = false
        if (policyObj != null) {
            try {
                val turnaroundPolicy = policyObj.optJSONObject("TURNAROUND")
                // Either the TURNAROUND section's "ADD/EDIT-ACTIVITIES" flag or the top-level "*"
                // flag grants the permission. A missing policy leaves it false.
                if (turnaroundPolicy != null && turnaroundPolicy.optBoolean("ADD/EDIT-ACTIVITIES")) {
                    addActivityPermission = true
                }
                if (policyObj.optBoolean("*")) {
                    addActivityPermission = true
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // The FAB stays visible only when the permission is granted and manual_activities equals
        // "manual_activity_true". For example, with the permission but no manual flag, it is shown
        // and then hidden again.
        if (addActivityPermission) {
            this.fabInstant.show()
            if (this.temporaryData!!.getStringValue("manual_activities") == "manual_activity_true") {
                if (this.tempData!!.getStringValue("flighttype") == "departed_type") {
                    this.fabInstant.show()
                } else if (this.tempData!!.getStringValue("flighttype") == "ongoing_type") {
                    this.fabInstant.show()
                }
            } else {
                this.fabInstant.hide()
            }
        } else {
            this.fabInstant.hide()
        }

    }


    /**
     * GAL mode parses the intent's JSON again into a cleared list. The other mode drops the bound
     * rows and the recycled views so that fresh data rebinds, and asks the view model to reload.
     * Both stop the pull-to-refresh spinner immediately, and later progress shows through the
     * loading bars.
     */
    fun refreshData() {
        if (entityDetails == "GAL") {
            arrayListData.clear()
            initAdapter()
            refreshLayout.isRefreshing = false
        } else {
            recyclerView.removeAllViews()
            recyclerView.getRecycledViewPool().clear()
            postViewModel.refreshData()
            anotherRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Posted by onResume and removed in onPause and onDestroy. It runs one refresh.
     */
    private val autoRefreshRunnable = Runnable {
        refreshData()
    }


    /**
     * CREATE_FAB opens SwipeActivity_2 with the manual activities and the names of the non-mobile
     * ones. Every other flag opens CreateIssueDialog under the tag "createIssue", which onDateSet
     * looks up.
     */
    private fun onCreateClick(v: View, flag: Int) {
        when (flag) {
            CREATE_FAB -> {
                val intent = Intent(this, SwipeActivity_2::class.java)
                val ptsCodeList = JSONArray()
                try {
                    // Each manual activity is stored as a JSON string inside the array, not as a
                    // nested object. When segregatedData is still null, the caught exception
                    // leaves the array empty.
                    for (i in segregatedData!!["man"]!!.indices) {
                        val jo = JSONObject()
                        val pObject = segregatedData!!["man"]!![i]
                        jo.put("ptsCode", pObject.ptsCode)
                        jo.put("equipName", pObject.equipName)
                        jo.put("mergedId", mergedId)
                        jo.put("ptsActivityName", pObject.ptsActivityName)
                        jo.put("staffName", pObject.staffName)
                        jo.put("frontRear", pObject.isFrontRear)
                        jo.put("equipPosition", pObject.equipPosition)
                        jo.put("equipId", pObject.equipId)
                        ptsCodeList.put(jo.toString())
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                intent.putExtra("mergedId", mergedId)
                // A null departure_id becomes the text "null" in this extra.
                intent.putExtra("departure_id", departure_id.toString() + "")
                val gson = Gson()
                // names of the non-mobile activities
                val turnAroundList = ArrayList<String>()
                val ptsObjects = this.postViewModel.ptsObjectList.value as List<*>?
                if (ptsObjects != null && ptsObjects.size > 0) {
                    for (o in ptsObjects) {
                        if (o is PtsActivityNew) {
                            val ealType = o.ealType
                            // Names are collected for activities whose ealType is set and not
                            // MOBILE, so OTHER activities are included. Entries with a null type
                            // or null name are skipped.
                            if (ealType != null && ealType != "MOBILE") {
                                val ptsActivityName = o.ptsActivityName
                                if (ptsActivityName != null) {
                                    turnAroundList.add(ptsActivityName)
                                }
                            }
                        }
                    }
                }
                intent.putExtra("turnAroundList", gson.toJson(turnAroundList))
                intent.putExtra("ptsCode", ptsCodeList.toString())
                // The first launch stops the view model's pending calls and resets the status and
                // loading flags. It then requests the combined flights URL, built from url,
                // mergedId and grouping, and waits for ptsObjectCombined before starting
                // SwipeActivity_2. Meanwhile the progress bar is shown and the FAB hidden.
                if (!isFabClicked) {
                    postViewModel.networkManager.stopNetworkCallsWithTag(postViewModel.TAG)
                    postViewModel.statusCodeLive.value = 200
                    postViewModel.ptsLoading.value = false
                    postViewModel.issueLoading.value = true
                    val url =
                        postViewModel.url + "AviLeap/flights?logids=" +
                                postViewModel.mergedId + postViewModel.grouping
                    val httpHeader = postViewModel.header
                    val TAG = postViewModel.TAG
                    postViewModel.networkManager.Volley_JsonObjectRequest(
                        url,
                        httpHeader,
                        null,
                        TAG,
                        "AviLeap/flights?logids=Combined"
                    )
                    val bar = findViewById<ProgressBar>(R.id.bar_swipe)
                    bar.visibility = View.VISIBLE
                    fabInstant.hide()
                    postViewModel.ptsObjectCombined
                        .observe(this, Observer<Any?> { obj ->
                            val list = obj as ArrayList<PtsActivityNew>
                            val gson = Gson()
                            val turnAroundList = gson.toJson(list)
                            intent.putExtra("ptsObjectList", turnAroundList)
                            bar.visibility = View.GONE
                            fabInstant.show()
                            startActivity(intent)
                            isFabClicked = true
                        })

                } else {
                    // After the first combined fetch, the cached postViewModel.combined list is
                    // sent instead of a new request.
                    intent.putExtra(
                        "ptsObjectList",
                        Gson().toJson(postViewModel.combined)
                    )
                    startActivity(intent)
                }
            }

            else -> {
                val addIssueFab: DialogFragment = CreateIssueDialog()
                addIssueFab.show(supportFragmentManager, "createIssue")
            }
        }
    }


    /**
     * ViewModelProvider(this) returns the same TurnaroundVM for this activity's ViewModelStore.
     * GAL mode observes only the header, status, delete and ads streams. The other mode also
     * observes the PTS and manual lists, their loading flags, the progress flag and the
     * categories.
     */
    fun subscribeObservers() {
        if (this@TurnaroundActivity.entityDetails == "GAL") {
            postViewModel =
                ViewModelProvider(this)[TurnaroundVM::class]
            postViewModel.finalChatGroup
                .observe(this, groupChatObserver)
            postViewModel.statusCodeLive
                .observe(this, statusCodeObserver)
            postViewModel.deleteResponseLive
                .observe(this, deleteResponseObserver)
            postViewModel.adsServicesList
                .observe(this, submitAdsList)

            this.refreshLayout.setOnRefreshListener(this.refreshListener)
        } else {
            postViewModel =
                ViewModelProvider(this)[TurnaroundVM::class]
            postViewModel.finalChatGroup.observe(this, groupChatObserver)
            postViewModel.ptsObjectList.observe(this, ptsListPostObserver)
            postViewModel.ptsLoading.observe(this, ptsLoadObserver)
            postViewModel.manualPostList.observe(this, manualPostObserver)
            postViewModel.issueLoading.observe(this, manualLoadObserve)
            postViewModel.statusCodeLive.observe(this, statusCodeObserver)
            postViewModel.deleteResponseLive.observe(this, deleteResponseObserver)
            postViewModel.showProgressLive.observe(this, showProgressDialog)
            postViewModel.adsServicesList.observe(this, submitAdsList)

            anotherRefreshLayout.setOnRefreshListener(refreshListener)
            postViewModel.categoryList.observe(this, ptsCategoryListObserver)
        }


    }

    // fills the flight header from the selected chat group
    private val groupChatObserver =
        Observer<Any?> { obj: Any? ->
            val groups = obj as ChatGroups?
            if (groups != null) {
                // Each emission looks up all header views again and rewrites their text, labels,
                // colours and icons from this ChatGroups.
                temp = groups
                imageview_flightIcon = findViewById(R.id.image_flightIcon)
                imageView_statusIcon = findViewById(R.id.imageView_statusIcon)
                text_arrivalRegId = findViewById(R.id.text_arrivalRegId)
                text_flightarrival = findViewById(R.id.text_flightName)
                text_source = findViewById(R.id.text_source)
                text_departureRegId = findViewById(R.id.text_departureRegId)
                text_flightDeparture = findViewById(R.id.text_flightDeparture)
                text_destination = findViewById(R.id.text_destination)
                text_statusValue = findViewById(R.id.text_statusValue)
                text_beltValue = findViewById(R.id.text_belt)
                text_bayValue = findViewById(R.id.text_bayValue)
                text_gateValue = findViewById(R.id.text_gate)
                text_etaLabel = findViewById(R.id.text_etaLabel)
                text_etaValue = findViewById(R.id.text_eta)
                text_ataLabel = findViewById(R.id.text_ataLabel)
                text_ataValue = findViewById(R.id.text_ataValue)
                text_etdLabel = findViewById(R.id.text_etdLabel)
                text_etdValue = findViewById(R.id.text_etdValue)
                text_atdLabel = findViewById(R.id.text_atdLabel)
                text_atdValue = findViewById(R.id.text_atdValue)
                text_tobtLabel = findViewById(R.id.text_tobtLabel)
                text_tobtValue = findViewById(R.id.text_tobtValue)
                text_cobtLabel = findViewById(R.id.text_cobtLabel)
                text_cobtValue = findViewById(R.id.text_cobtValue)
                text_firstbagLabel = findViewById(R.id.text_firstbagLabel)
                text_firstbagValue = findViewById(R.id.text_firstbagValue)
                text_lastbagLabel = findViewById(R.id.text_lastbagLabel)
                text_lastbagValue = findViewById(R.id.text_lastbagValue)
                text_alertValue = findViewById(R.id.text_alertValue)
                text_taskcompletedValue = findViewById(R.id.text_taskcompletedValue)
                alerts_region = findViewById(R.id.alerts_region)
                text_flagValue = findViewById(R.id.text_flagValue)
                image_flagIcon = findViewById(R.id.image_flagIcon)
                image_noalerticon = findViewById(R.id.image_noalerticon)
                text_via = findViewById(R.id.text_via)
                text_pastDaysOnBlValue = findViewById(R.id.textPastDaysOnbl)
                val text_flightIcon = findViewById<TextView>(R.id.text_flightIcon)
                // When the icon key is "airline_code", the IATA text replaces the airline
                // drawable. Otherwise the drawable named from flightIcon is shown, and
                // getIdentifier gives 0 when no drawable has that name.
                val airlineIconKey = temporaryData!!.getStringValue("airline_icon_key")
                text_flightarrival.text =
                    groups.getFlightNameArrival(airlineIconKey != "airline_code")
                text_flightDeparture.text =
                    groups.getFlightNameDeparture(airlineIconKey != "airline_code")
                imageview_flightIcon.setImageResource(
                    resources.getIdentifier("${groups.flightIcon}_flights", "drawable", packageName)
                )
                text_flightIcon.text = groups.airlineIata
                imageview_flightIcon.visibility =
                    if (airlineIconKey == "airline_code") View.INVISIBLE else View.VISIBLE
                text_flightIcon.visibility =
                    if (airlineIconKey == "airline_code") View.VISIBLE else View.INVISIBLE
                // Builds "REG(TYPE)" from the registration and aircraft type. With registration
                // "R1" and type "T1", the text is "R1(T1)". With an empty registration, it is
                // "(T1)".
                var regText = ""
                if (!groups.regidValue.isEmpty()) {
                    regText = "" + groups.regidValue
                }
                if (!groups.aircraftType.isEmpty()) {
                    regText = regText + "(" + groups.aircraftType + ")"
                }
                // A flight name of "-" means that leg is absent, and its registration line keeps
                // its previous text.
                if (groups.flightNameArrival != "-") {
                    text_arrivalRegId.text = regText
                }
                if (groups.flightNameDeparture != "-") {
                    text_departureRegId.text = regText
                }
                if (groups.onblDaysCount != 0) {
                    text_pastDaysOnBlValue.text = "" + groups.onblDaysCount
                    text_pastDaysOnBlValue.visibility = View.VISIBLE
                } else {
                    text_pastDaysOnBlValue.visibility = View.GONE
                }
                text_gateValue.text = groups.gate
                text_gateValue.setTextColor(groups.gateColor)
                text_beltValue.text = groups.belt
                text_beltValue.setTextColor(groups.beltColor)
                text_bayValue.text = getCombinedBayValue(groups)
                text_bayValue.setTextColor(groups.bayColor)
                alerts_region.setCardBackgroundColor(alert_color)
                text_alertValue.text = alert_value
                text_taskcompletedValue.text = taskCompleted
                image_noalerticon.visibility = alert_visibilty
                text_flagValue.text = groups.flagValue
                image_flagIcon.setImageResource(
                    resources.getIdentifier(groups.flagIcon, "drawable", packageName)
                )
                text_source.text = groups.flightSource
                text_destination.text = groups.flightDestination
                // Departed flights show the departure state and icon, and all others show the
                // aircraft state. The choice reads flighttype from TemporaryData, not from
                // FLIGHT_TYPE.
                if (TemporaryData.getInstance().getStringValue("flighttype") == "departed_type") {
                    imageView_statusIcon.setImageResource(
                        resources.getIdentifier(
                            "status_" + groups.flightDepartStateIcon,
                            "drawable",
                            packageName
                        )
                    )
                    text_statusValue.text = groups.flightDepartState
                } else {
                    imageView_statusIcon.setImageResource(
                        resources.getIdentifier(
                            "status_" + groups.aircraftStateIcon,
                            "drawable",
                            packageName
                        )
                    )
                    text_statusValue.text = groups.aircraftState
                }
                text_via.text = groups.via
                // These default slot labels apply to flights other than ongoing and
                // non-operational. When predLandingFormat is "-", the first slot reads "ETA" with
                // etaFormat, and otherwise it reads "P.ETA" with the predicted time.
                text_etaLabel.text = if (groups.predLandingFormat != "-") "P.ETA" else "ETA"
                text_etaValue.text =
                    if (groups.predLandingFormat != "-") groups.predLandingFormat else groups.etaFormat
                text_ataLabel.text = "ETD"
                text_ataValue.text = groups.etdFormat
                text_etdLabel.text = "POBT"
                text_etdValue.text = groups.tobtFormat
                text_atdLabel.text = "COBT"
                text_atdValue.text = groups.cobtFormat
                text_tobtLabel.text = "LAND"
                text_tobtValue.text = groups.landingFormat
                text_cobtLabel.text = "ONBL"
                text_cobtValue.text = groups.onblockFormat
                text_firstbagLabel.text = "OFBL"
                text_firstbagValue.text = groups.offblockFormat
                text_lastbagLabel.text = "ARBRN"
                text_lastbagValue.text = groups.airborneFormat
                text_lastbagValue.text = groups.airborneFormat
                text_tobtValue.text = groups.landingFormat
                // Ongoing and non-operational flights overwrite every slot with the scheduled-time
                // layout: STA, ETA, STD, ETD, LAND, ONBL, POBT, COBT.
                if (postViewModel.FLIGHT_TYPE == "ongoing_type"
                    || postViewModel.FLIGHT_TYPE == "nonOperational_type"
                ) {
                    text_etaLabel.text = "STA"
                    text_etaValue.text = groups.staFormat
                    text_ataLabel.text = if (groups.predLandingFormat != "-") "P.ETA" else "ETA"
                    text_ataValue.text =
                        if (groups.predLandingFormat != "-") groups.predLandingFormat else groups.etaFormat
                    text_etdLabel.text = "STD"
                    text_etdValue.text = groups.stdFormat
                    text_atdLabel.text = "ETD"
                    text_atdValue.text = groups.etdFormat
                    text_tobtLabel.text = "LAND"
                    text_tobtValue.text = groups.landingFormat
                    text_cobtLabel.text = "ONBL"
                    text_cobtValue.text = groups.onblockFormat
                    text_firstbagLabel.text = "POBT"
                    text_firstbagValue.text = groups.tobtFormat
                    text_lastbagLabel.text = "COBT"
                    text_lastbagValue.text = groups.cobtFormat
                }
                // Registers an empty listener, which also makes the alert card clickable.
                alerts_region.setOnClickListener { _ -> }
            }
        }
    /**
     * A null emission becomes an empty list. The tab is then redrawn with the new categories.
     */
    private val ptsCategoryListObserver =
        Observer<Any?> { obj: Any? ->
            // Only split flights have categories; the others publish none.
            categoryList = obj as MutableList<String>? ?: ArrayList()
            updateAdapter()
        }

    // splits the activities into automated and manual lists
    private val ptsListPostObserver =
        Observer<Any?> { obj: Any? ->
            val list = obj as List<*>?
            if (entityDetails != "GAL") {
                if (postViewModel.FLIGHT_TYPE == "nonOperational_type") {
                    tabLayout.visibility = View.GONE
                } else if (list != null) {
                    if (ptsAdapter != null) {
                        val autoList = ArrayList<PtsActivityNew>()
                        val manualList = ArrayList<PtsActivityNew>()
                        for (element in list) {
                            val pObject = element as PtsActivityNew
                            try {
                                val ealType = pObject.ealType!!
                                if (ealType != "MOBILE" && ealType != "OTHER") {
                                    autoList.add(pObject)
                                } else {
                                    manualList.add(pObject)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val map = HashMap<String, List<PtsActivityNew>>()
                        map["auto"] = autoList
                        map["man"] = manualList
                        segregatedData = map
                        updateAdapter()
                    }
                    changeLoadingStatus()
                }
            }
        }
    /**
     * Converts the loading flag into a visibility constant. The bar follows it only while the PTS
     * adapter is attached.
     */
    private val ptsLoadObserver =
        Observer<Any?> { obj: Any? ->
            val loading = obj as Boolean?
            if (loading != null) {
                bar_pts_visible = if (loading) View.VISIBLE else View.GONE
                changeLoadingStatus()
            }
        }

    private val manualLoadObserve =
        Observer<Any?> { obj: Any? ->
            val loading = obj as Boolean?
            if (loading != null) {
                bar_man_visible = if (loading) View.VISIBLE else View.GONE
                changeLoadingStatus()
            }
        }

    /**
     * Replaces the adapter's list contents in place, so the adapter keeps the same list object,
     * and then redraws every row.
     */
    private val manualPostObserver =
        Observer<Any?> { obj: Any? ->
            val list = obj as List<*>?
            if (list != null) {
                val postList = manualPostAdapter!!.postList
                postList.clear()
                postList.addAll(list)
                manualPostAdapter!!.notifyDataSetChanged()
                changeLoadingStatus()
            }
        }

    /**
     * A status of 200 or 401 shows nothing. Every other code shows the text that
     * getTextForStatusCode maps it to.
     */
    private val statusCodeObserver =
        Observer<Any?> { obj: Any? ->
            val statusCode = obj as Int?
            if (statusCode != null && statusCode != 401 && statusCode != 200) {
                showAToast(getTextForStatusCode(statusCode))
            }
        }

    /**
     * The response must be a JSON string with both "status" and "result". If either key is
     * missing, the JSONException is caught and no toast appears.
     */
    private val deleteResponseObserver =
        Observer<Any?> { obj: Any? ->
            try {
                val response = JSONObject(obj as String)
                response.getBoolean("status")
                Toast.makeText(this, response.getString("result"), Toast.LENGTH_LONG).show()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    /**
     * Shows the delete progress bar while true. The cast requires showProgressLive never to emit
     * null.
     */
    private val showProgressDialog =
        Observer<Any?> { obj: Any? ->
            if (obj as Boolean) {
                progressDelete.visibility = View.VISIBLE
            } else {
                progressDelete.visibility = View.INVISIBLE
            }
        }

    /**
     * Empty lists are ignored. A non-empty one is sent with the true flag and the category keys
     * from the current header group. It needs both ptsAdapter and temp to be set.
     */
    private val submitAdsList =
        Observer<Any?> { obj: Any? ->
            val list = obj as List<PtsActivityNew>?
            if (list != null) {
                val adsList = ArrayList(list)
                if (list.size > 0) {
                    ptsAdapter!!.submitList(adsList, true, temp!!.categoryKeys, temp!!.split_flight)
                }
            }
        }

    /**
     * Shows the bar, header and progress state of whichever adapter is attached. With neither
     * adapter attached, nothing changes.
     */
    fun changeLoadingStatus() {
        if (recyclerView.adapter is PtsAirlineAdapter) {
            bar_pts.visibility = bar_pts_visible
            postHeader.visibility = View.VISIBLE
            issueHeader.visibility = View.GONE
            bar_manual.visibility = View.GONE
            setRecyclerViewVisibility(text_noData, bar_pts_visible)
        } else if (recyclerView.adapter is ManualPostAdapter) {
            bar_manual.visibility = bar_man_visible
            issueHeader.visibility = View.VISIBLE
            postHeader.visibility = View.GONE
            bar_pts.visibility = View.GONE
            setRecyclerViewVisibility(text_noData, bar_man_visible)
        }
    }

    /**
     * When loading has finished (GONE), the list is shown and both pull-to-refresh spinners stop.
     * While loading, the list and the no-data text are hidden. The no-data text is shown again
     * only by updateAdapter.
     */
    fun setRecyclerViewVisibility(text_noData: TextView, visibility: Int) {
        if (visibility == View.GONE) {
            recyclerView.visibility = View.VISIBLE
            refreshLayout.isRefreshing = false
            anotherRefreshLayout.isRefreshing = false
        } else {
            recyclerView.visibility = View.GONE
            text_noData.visibility = View.GONE
        }
    }

    /**
     * When the toast is null or getView() returns null, the dereference throws, and a new short
     * toast replaces the old one.
     */
    open fun showAToast(result: String?) {
        try {
            turnaroundToast!!.getView()!!.isShown
            turnaroundToast!!.setText(result) // reuse the existing toast
        } catch (e: Exception) {
            turnaroundToast = Toast.makeText(this, result, Toast.LENGTH_SHORT)
        }
        turnaroundToast!!.show()
    }

    /**
     * Set in onCreate. Every later use dereferences it with !!.
     */
    var handler: Handler? = null

    override fun onListTRCReport(groups: ChatGroups, flag: Int) {}

    /**
     * Submits the selected tab's half of segregatedData with the current categories and split
     * flag, then rebuilds the swipe items for that half. For example, tab 1 with three "man"
     * entries submits those three.
     */
    fun updateAdapter() {
        val tabPosition = tabLayout.selectedTabPosition
        // Tab 0 is Automated and any other position is Manual. Nothing is shown until
        // segregatedData and temp are both set.
        if (segregatedData == null || temp == null) return
        if (tabPosition == 0) {
            ptsAdapter!!.submitList(
                segregatedData!!["auto"]!!,
                false,
                this.categoryList,
                temp!!.split_flight
            )
            addAllSwipeItems(segregatedData!!["auto"]!!)
        } else {
            ptsAdapter!!.submitList(
                segregatedData!!["man"]!!,
                false,
                this.categoryList,
                temp!!.split_flight
            )
            addAllSwipeItems(segregatedData!!["man"]!!)
        }
        // Counts the adapter attached at this moment. After the overflow swap, that adapter may be
        // ManualPostAdapter, not the one just filled.
        text_noData.visibility =
            if (recyclerView.adapter!!.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Keys "auto" and "man" are written by ptsListPostObserver and read by updateAdapter and
     * onCreateClick. The map stays null until the first PTS list is split.
     */
    private var segregatedData : HashMap<String, List<PtsActivityNew>>? = null
    /**
     * Replaced on every category emission. It starts empty, so early updates use no categories.
     */
    private var categoryList: MutableList<String> = ArrayList()

    /**
     * The flags onCreateClick switches on: CREATE_FAB for the add-activity button and CREATE_ISSUE
     * for the issue button.
     */
    companion object {
        private const val CREATE_FAB = 0
        private const val CREATE_ISSUE = 1
    }

}
