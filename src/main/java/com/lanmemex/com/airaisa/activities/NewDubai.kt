/*
 * Shows a horizontally swiping strip of flight cards, with a detail fragment below that follows
 * whichever card snaps into place, and a draggable floating alert button that opens a popup of
 * smart alerts. onCreate reads the card list, starting position and flight type from the intent,
 * builds the strip and shows the fragment for the starting card. A later before-arrival result
 * from the view model is parsed off the main thread and handed to a flight parser, with this
 * activity as its callback. successParsedNew then rebuilds the strip in ongoing mode, centred on
 * availableMergedId. Between onResume and onPause, and only when alerts permission is granted, a
 * main-thread handler polls the alerts endpoint every 25 seconds to refresh the badge and the
 * popup's data.
 */
package com.lanmemex.com.airaisa.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_AsyncFlightParser
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.activities.SmartAlertActivity
import com.lanmemex.com.activities.ViewAllAlertsActivity
import com.lanmemex.com.adapters.OnAlertClickListener
import com.lanmemex.com.adapters.SmartAlertsAdapter
import com.lanmemex.com.airaisa.adapter.FlightCardAdapter
import com.lanmemex.com.airaisa.api.OnActivityCall
import com.lanmemex.com.airaisa.api.OnNewDubaiCallBack
import com.lanmemex.com.airaisa.api.OnRefreshCallback
import com.lanmemex.com.airaisa.fragments.FlightCardViewFragment
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.asyncClasses.AsyncDepartOngoingParser
import com.lanmemex.com.customObjects.AlertObj
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.databinding.NewFlyDubaiBinding
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.SmartAlertsEntity
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.NetworkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import com.lanmemex.com.helperClasses.changeTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Acts as the listener for the network manager, the alert list, the flight parser, the view model
 * and the static OnActivityCall hook, so results from all of these arrive on this one instance.
 */
class NewDubai : AppCompatActivity(), View.OnTouchListener, I_NetworkResponse ,OnAlertClickListener,
    I_AsyncFlightParser, AirAsiaTurnAroundVMCallbacks, OnNewDubaiCallBack {
   /**
    * Read from shared preferences in onCreate, or an empty string when absent. It is passed to the
    * card adapter and to the flight parser.
    */
   var entityDetails : String ?= null
    private lateinit var binding: NewFlyDubaiBinding
    private lateinit var cardAdapter: FlightCardAdapter
    private lateinit var networkManager: NetworkManager
    /**
     * setFragment looks up cards here by adapter position, so it must hold the same items in the
     * same order as the adapter's list. successParsedNew refills it in place before rebuilding the
     * adapter.
     */
    private lateinit var list: ArrayList<ChatGroups>
    /**
     * Both ids come from intent extras and are 0 when the extra is absent.
     */
    private var mergedLogId: Int = 0
    private var nextFlightMergedLogId : Int= 0
    private var streamAPiKey: String? = null
    private var currentPosition: Int = 0
    private var flightType: String? = null
    private var flightArrival: String? = null
    private var flightDep: String? = null
    /**
     * Set to true only when flightType is "incoming_type"; otherwise it stays null, and an ongoing
     * refresh resets it to null.
     */
    private var isIncoming: Boolean? = null
    private var isEdited: Boolean = false
    private var flightEdited : Boolean = false
    private var delayJson : String ?= null
    /**
     * Merged log id of the card to centre on once the refreshed list arrives; successParsedNew
     * searches the new list for it.
     */
    private var availableMergedId: Int = 0
    private var currentPositionVewPage: Int = 0
    private var viewPager: ViewPager2? = null
    private var smartAlertActivityLauncher : ActivityResultLauncher<Intent> ?= null
    private lateinit var popupWindow: PopupWindow
    private var alertsPermission :Boolean =false
    /**
     * Filled in onCreate for counts 1 to 3 and read by showSmartAlertsPopup.
     */
    private val alertHeightMap = HashMap<Int, Int>()

    private lateinit var fabALert :FrameLayout
    private lateinit var alertCount :TextView
    /**
     * Offset between the view's position and the finger's raw screen position at ACTION_DOWN.
     * Adding it back on each move keeps the grab point under the finger instead of jumping the
     * view's corner to it.
     */
    private var dX = 0f
    private var dY = 0f
    private var lastAction = 0
    /**
     * Raw touch-down point, compared on ACTION_UP to tell a tap from a drag.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Main-looper handler that runs apiRunnable's self-rescheduling poll.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Replaced wholesale on each successful poll. The popup adapter and onAlertClick both index
     * into this same list.
     */
    private val smartAlertsList = ArrayList<SmartAlertsEntity>()

    private lateinit var alertsAdapter : SmartAlertsAdapter
    /**
     * Taken from the server's "count" field, so it can differ from smartAlertsList's size. It
     * drives the badge text and the popup height.
     */
    private var alertsCount =0
    private var timerRunnable: Runnable? = null
    var timerHandler: Handler = Handler()
    val tempData: TemporaryData= TemporaryData.getInstance()



    val  repository= AirAsiaRepository()
    /**
     * Created lazily on first access through the factory, which wires in the shared repository.
     */
    private val viewModel: AirAsiaTurnaroundVM by viewModels() {
        BeforeArrivalFactory(application, repository)
    }

    /**
     * Coroutines launched here begin on the main thread and switch dispatchers explicitly with
     * withContext.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    private fun initObservers() {
        viewModel.resultPostBeforeArrival.observe(this, Observer { event ->
            val resource = event?.getContentIfNotHandled() ?: return@Observer
            when (resource.status) {
                Status.LOADING -> {
                }

                Status.ERROR -> {
                    resource.message?.let {
                        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                    }
                }

                Status.SUCCESS -> {
                    // A successful body goes to background parsing; a null body is ignored.
                    resource.data?.let { processResultInBackground(it) }
                }

                else -> {
                }
            }
        })

    }

    /**
     * Reads the response body on the IO dispatcher, because ResponseBody.string() blocks and
     * consumes the stream, so it can only be read once. It then moves to the Default dispatcher to
     * set the time zone and start AsyncDepartOngoingParser on the thread pool with the JSON text.
     * It passes this activity, which implements I_AsyncFlightParser. Any exception, including JSON
     * errors, is printed and swallowed, so no parser starts.
     */
    private fun processResultInBackground(data: ResponseBody) {
        // Launch a coroutine on the main thread
        coroutineScope.launch {
            try {
                // Move data reading to background thread
                val result = withContext(Dispatchers.IO) {
                    // Parse the data in background thread
                    JSONObject(data.string())
                }

                // Switch to default/computation thread to start the flight parser
                withContext(Dispatchers.Default) {
                    // Throws IllegalStateException when entityDetails is null, which the catch
                    // below absorbs. An empty string passes this check.
                    checkNotNull(entityDetails)
                    var timeZone = TemporaryData.getInstance().getStringValue("time_zone")
                    // Fall back to a default zone when none is stored
                    if (timeZone == "null" || timeZone == null) {
                        timeZone = "Asia/Kolkata"
                    }
                    // TimeZone.setDefault changes the default zone for the whole process, so all
                    // later date formatting in the app that relies on the default zone uses it.
                    TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
                    // Date.time is epoch milliseconds, which do not depend on the zone. This value
                    // therefore equals the current system time whatever zone was chosen.
                    val timeInMillis = Calendar.getInstance(TimeZone.getTimeZone(timeZone)).time.time
                    val obj : AsyncDepartOngoingParser? = AsyncDepartOngoingParser(this@NewDubai,timeInMillis,"AviLeap/flights/ongoing",entityDetails)
                    // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run in parallel,
                    // instead of queuing behind other AsyncTasks on the serial executor.
                    obj?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Called by the card adapter through onAfterEdit and by callActivity. With a log id it leaves
     * this screen and asks the registered OnRefreshCallback to reload that id; if no callback is
     * registered, nothing is refreshed. With null it only shows a toast.
     */
    private fun onAfterEditFlight(logId: Int?) {
        isEdited = true
        if (logId != null) {
            // setFragment never adds to the back stack, so back here finishes the activity rather
            // than stepping through cards.
            onBackPressed()
            OnRefreshCallback.refresh?.refreshPage(logId)
        }
        else  Toast.makeText(this, "Flight moved to Ongoing Successfully", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Records the target id before the request, so successParsedNew can find the matching card. It
     * then registers the result observer and triggers the ongoing-list request.
     */
    private fun updateFlightDetails(availableMergedId :Int) {
        this.availableMergedId = availableMergedId
        initObservers()
        viewModel.onGoingUpdatedList(availableMergedId)
        viewModel.setCallbacks(this)
    }


    /**
     * Entry point for other screens, reached through the static OnActivityCall hook set in
     * onCreate.
     */
    override fun callActivity(logId: Int) {
        onAfterEditFlight(logId)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so that the theme is in place before any view is inflated.
        changeTheme(this, true)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = NewFlyDubaiBinding.inflate(layoutInflater)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle().apply {
            putString("taapScreen", "UserEnter TAap Screen")
            putString("userAction", "user")
        }
        firebaseAnalytics.logEvent("taap", bundle)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            // Set the title of the toolbar
            title = "tApp"

            // Enable the home (back) button
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // The network manager reports back to this activity, with getNetworkSuccessResponse
        // routing replies by API tag.
        networkManager = NetworkManager(applicationContext, this)
        flightEdited =  intent.getBooleanExtra("isEdited", false)
        val settingsPref = application.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        entityDetails =  settingsPref.getString("entityDetails","")
         streamAPiKey= tempData.getStringValue("streamchat_api_key")


        flightType = intent.getStringExtra("flightType")
        mergedLogId = intent.getIntExtra("logId", 0)
        nextFlightMergedLogId = intent.getIntExtra("nextLogId", 0)
        currentPosition = intent.getIntExtra("currentPosition", 0)
        delayJson = intent.getStringExtra("delayobject")


        fabALert = findViewById<FrameLayout>(R.id.fabContainer)
        alertCount = findViewById<TextView>(R.id.alertCount)

        fabALert.setOnTouchListener(this)



        // Read once at creation. It gates both the polling in onResume and whether the alert
        // button becomes visible.
        alertsPermission = ScreenPermissions.getSmartAlertsPermission(tempData)

        getSharedPreferences("FabLocation", MODE_PRIVATE)

        // Static hook that lets other screens call callActivity. onDestroy clears it only if it
        // still points at this instance, so a newer instance is not unset.
        OnActivityCall.activityCall = this

        try {
            // The !! throws when the extra is missing; the catch prints the exception and carries
            // on.
            list = intent.getParcelableArrayListExtra("list")!!
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Kotlin's equals on a nullable String returns false for null, so a missing flightType
        // leaves isIncoming null.
        if (flightType.equals("incoming_type")) {
            isIncoming = true
        }
        setupRecyclerView(list, currentPosition,flightType)


        // Registered in onCreate, because activity-result launchers must be registered before the
        // activity reaches STARTED. The returned result is ignored.
        smartAlertActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

        }

        // Popup heights in dp, keyed by the number of alerts
        alertHeightMap[1] = 90
        alertHeightMap[2] = 140
        alertHeightMap[3] = 190

    }

    /**
     * Sends a request with no body. The last argument is the tag that getNetworkSuccessResponse
     * matches to recognise this reply.
     */
    private fun callSmartAlertsAPi() {
        networkManager.Volley_JsonObjectRequest(
            BASE_URL + "AviLeap/all_smart_alerts?request_type=mobile",
            getHeader(),
            null,
            "NewDubai",
            "AviLeap/all_smart_alerts"
        )
    }
    /**
     * The header map is built afresh on every call, so a changed AuthCode is picked up on the next
     * poll.
     */
    private fun getHeader(): HashMap<String, String> {
        val keyStore = PrefService.getInstance(
            application
        )
        val header = HashMap<String, String>()
        header["session"] = keyStore.getStringValue("AuthCode")
        header["version"] = "2"
        return header
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val margin = 20 // Push FAB 20px away from edges

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dX = view.x - motionEvent.rawX
                dY = view.y - motionEvent.rawY
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                lastAction = MotionEvent.ACTION_DOWN
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                var newX = motionEvent.rawX + dX
                var newY = motionEvent.rawY + dY

                // Keep inside screen boundaries with margin
                if (newX < margin) newX = margin.toFloat()
                else if (newX + view.width > screenWidth - margin) newX =
                    (screenWidth - view.width - margin).toFloat()

                if (newY < margin) newY = margin.toFloat()
                else if (newY + view.height > screenHeight - margin) newY =
                    (screenHeight - view.height - margin).toFloat()

                view.animate().x(newX).y(newY).setDuration(0).start()
                lastAction = MotionEvent.ACTION_MOVE
                return true
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY
                val clickThreshold = 10

                // Any movement under 10 px on both axes counts as a tap, even if small drag moves
                // already shifted the view.
                if (Math.abs(upRawX - downRawX) < clickThreshold && Math.abs(upRawY - downRawY) < clickThreshold) {
                    // Treat as click
                    view.performClick()
                    showSmartAlertsPopup(view)
                } else {
                    // Snap to closest edge with margin
                    val fabX = view.x
                    // Compares the gap on the left with the gap on the right. Example: screen
                    // 1080, width 160: x=400 leaves 520 on the right, so it snaps left to 20;
                    // x=500 leaves 420, so it snaps right to 900.
                    var newFabX = if (fabX < screenWidth - (view.width + fabX)) {
                        margin.toFloat()
                    } else {
                        (screenWidth - view.width - margin).toFloat()
                    }

                    // Ensure Y doesn't go off-screen
                    var newFabY = view.y
                    if (newFabY < margin) {
                        newFabY = margin.toFloat()
                    } else if (newFabY + view.height > screenHeight - margin) {
                        newFabY = (screenHeight - view.height - margin).toFloat()
                    }

                    // Animate to final position with margin
                    view.animate().x(newFabX).y(newFabY)
                        .setDuration(300)
                        .start()
                }
                return true
            }
        }
        // Other actions such as ACTION_CANCEL are not consumed and leave the button where it was.
        return false
    }
    /**
     * Runs at creation and again after each ongoing refresh. Each call installs a new adapter and
     * adds another scroll listener. newCurrentPosition both scrolls the strip and selects the
     * fragment, so it must be a valid index into list.
     */
    private fun setupRecyclerView(cardList: List<ChatGroups>, newCurrentPosition: Int,flightType :String?) {
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.viewPager2.layoutManager = layoutManager

        // Set the adapter
        cardAdapter = FlightCardAdapter(
            this,
            cardList,
            isIncoming,
            flightType,
            entityDetails,
            delayJson,
            streamAPiKey
        )
        // Edits made on a card report back through onAfterEditFlight.
        cardAdapter.onAfterEdit = ::onAfterEditFlight
        binding.viewPager2.adapter = cardAdapter
        binding.viewPager2.setHasFixedSize(true)
        // With no offscreen view cache, cards scrolled back into view are rebound by the adapter.
        binding.viewPager2.setItemViewCacheSize(0)


        // Disable overscroll effect
        binding.viewPager2.overScrollMode = View.OVER_SCROLL_NEVER
        // Disabling clipping together with the end padding lets part of the next card show in the
        // padded area.
        binding.viewPager2.clipChildren = false
        binding.viewPager2.clipToPadding = false

        val pagerPaddingStart =
            resources.getDimensionPixelSize(R.dimen.viewpager_padding_start)
        val pagerPaddingEnd = resources.getDimensionPixelSize(R.dimen.viewpager_padding_end)
        binding.viewPager2.setPadding(
           0,
            0, pagerPaddingEnd,
            0
        )
        // Set item animation durations
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.addDuration = 250
        itemAnimator.removeDuration = 250
        itemAnimator.moveDuration = 250
        itemAnimator.changeDuration = 250
        binding.viewPager2.itemAnimator = itemAnimator

        // Handle snapping behavior
        // Ensure no multiple SnapHelpers are attached
        var snapHelper: PagerSnapHelper? = null
        // attachToRecyclerView throws IllegalStateException if a fling listener is already set, so
        // the helper is stored in a tag and attached only once. On later calls the local
        // snapHelper stays null, so that call's listener cannot resolve a position, and the
        // listener from the first call keeps updating the fragment.
        if (binding.viewPager2.getTag(R.id.snap_helper) as? PagerSnapHelper == null) {
            snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.viewPager2)
            binding.viewPager2.setTag(R.id.snap_helper, snapHelper)
        }
        //  Restore scroll position
        binding.viewPager2.scrollToPosition(newCurrentPosition)
        setFragment(newCurrentPosition)


        // Scroll listener to detect active item
        binding.viewPager2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acting only once scrolling settles avoids swapping fragments on every frame of a
                // swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val centerPosition = snapHelper?.findSnapView(layoutManager)

                    val position = centerPosition?.let { layoutManager.getPosition(it) }
                    if (position != null && position != RecyclerView.NO_POSITION) {
                        // Fetch and update the fragment
                        setFragment(position)
                    }
                }
            }
        })
    }

    /**
     * Pops every back-stack entry, since a null name with INCLUSIVE pops all, then replaces the
     * container without adding to the back stack, so only one card's fragment ever exists. commit
     * is asynchronous and throws IllegalStateException if called after state has been saved.
     */
    internal fun setFragment(position: Int) {

        val fragmentManager = supportFragmentManager

        // Clear the back stack before adding a new fragment
        fragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )

        // Pass the correct position to the fragment and include isIncoming
        val fragment = FlightCardViewFragment.newInstance(list[position].mergedLogId, flightType, position, isIncoming)

        // Begin a new transaction to replace the fragment in the container
        val transaction = fragmentManager.beginTransaction()

        transaction.replace(
            R.id.fragment_container,
            fragment,
            null
        )  // Replaces the fragment in the container with the new one
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()  // Commit the transaction

    }

    /**
     * Only the smart-alerts reply is handled. Gson builds an ArrayList for a List type token,
     * which makes the cast hold. The button shows only when the list is non-empty and permission
     * was granted; otherwise it is hidden. Parse errors are printed, and the previous list and
     * visibility remain.
     */
    override fun getNetworkSuccessResponse(customTag: String?, response: String?, TAGforApi: String) {
        if (TAGforApi == "AviLeap/all_smart_alerts") {
            try {
                val res = JSONObject(response)
                alertsCount = res.getInt("count")
                val res2 = res.getJSONArray("data")
                val type = object : TypeToken<List<SmartAlertsEntity>>() {}.type
                val parsedList = Gson().fromJson<List<SmartAlertsEntity>>(res2.toString(), type) as ArrayList<SmartAlertsEntity>
                smartAlertsList.clear()
                smartAlertsList.addAll(parsedList)
                if (smartAlertsList.isNotEmpty() && alertsPermission) {
                    fabALert.visibility = View.VISIBLE
                    alertCount.text = alertsCount.toString()
                } else {
                    fabALert.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getNetworkFailResponse(customTag: String?, error: VolleyError?, message: String?) {
    }




    /**
     * Stops the polling loop in case a post is still pending.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(apiRunnable)
        if (OnActivityCall.activityCall === this) OnActivityCall.activityCall = null

    }

    /**
     * Each run calls the API and then re-posts itself 25 seconds later. A single post from
     * onResume therefore starts a loop that lasts until removeCallbacks in onPause or onDestroy.
     */
    private val apiRunnable = object : Runnable {
        override fun run() {
            callSmartAlertsAPi()
            handler.postDelayed(
                this,
                TimeUnit.SECONDS.toMillis(25)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (alertsPermission) {
            // The first poll runs at once on resume, then every 25 seconds.
            handler.post(apiRunnable)
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(apiRunnable)
    }
    /**
     * Height by count: 1 gives 90 dp and 2 gives 140 dp. 3 or more gives 200 dp, so the map's
     * entry for 3 is never used. 0 falls back to 90 dp. Example: count 2 at density 2.75 gives
     * 140×2.75=385 px.
     */
    private fun showSmartAlertsPopup(view: View) {
        val inflater = LayoutInflater.from(this)
        val location = IntArray(2)
        fabALert.getLocationOnScreen(location)
        val fabX = location[0]
        val fabY = location[1]

        val popupHeightDp = if(alertsCount >=3) 200 else (alertHeightMap[alertsCount] ?: alertHeightMap[1])
        val popupHeightPx = dpToPx(popupHeightDp!!)
        val popupWidth = WindowManager.LayoutParams.MATCH_PARENT

        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels

        val popupView: View

        // The left or right half of the screen picks the layout variant. On the right the popup is
        // shifted 200 raw pixels left.
        if (fabX < screenWidth / 2) {
            // The popup opens upward when its height fits above the button's bottom edge. Its
            // bottom then lines up with the button's bottom. Example: fabY 1500, button height
            // 160, popup 385 px gives y=1275.
            if (popupHeightPx <= fabY + fabALert.height) {
                // Popup opens upwards, aligned to the bottom of the FAB
                popupView = inflater.inflate(R.layout.popup_alert_window_bottom, null)
                popupWindow = PopupWindow(popupView, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                popupWindow.showAtLocation(
                    fabALert,
                    Gravity.NO_GRAVITY,
                    fabX,
                   (fabY + fabALert.height - popupHeightPx)
                )
                val fabView =  popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
                val viewAll = popupView.findViewById<TextView>(R.id.showAll)
            }
            else {
                // Not enough room above the FAB, popup opens downwards from it
                popupView = inflater.inflate(R.layout.popup_alert_window, null)
                popupWindow = PopupWindow(popupView, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                popupWindow.showAtLocation(fabALert, Gravity.NO_GRAVITY, fabX, fabY)
                val fabView =  popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
                val viewAll = popupView.findViewById<TextView>(R.id.showAll)
            }
        } else {
            // FAB is on RIGHT
            if (popupHeightPx <= fabY + fabALert.height) {
                // Popup opens upwards, aligned to the bottom of the FAB
                popupView = inflater.inflate(R.layout.popup_alert_window_bottom, null)
                popupWindow = PopupWindow(popupView, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                popupWindow.showAtLocation(
                    fabALert,
                    Gravity.NO_GRAVITY,
                    (fabX - 200),
                    (fabY + fabALert.height - popupHeightPx)
                )
                val fabView =  popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
                // The right-side variants pin the close area to the end and move "show all" to the
                // start, mirroring the left-side layout.
                val params = fabView.layoutParams as ConstraintLayout.LayoutParams
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                fabView.layoutParams = params
                val viewAll = popupView.findViewById<TextView>(R.id.showAll)

                // Update layout params of the TextView
                val params2 = viewAll.layoutParams as ConstraintLayout.LayoutParams
                params2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params2.endToEnd = ConstraintLayout.LayoutParams.UNSET
                viewAll.layoutParams = params2
            }
            else {
                // Not enough room above the FAB, popup opens downwards from it
                popupView = inflater.inflate(R.layout.popup_alert_window, null)
                popupWindow = PopupWindow(popupView, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                popupWindow.showAtLocation(fabALert, Gravity.NO_GRAVITY, (fabX - 200), fabY)
                val fabView =  popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
                val params = fabView.layoutParams as ConstraintLayout.LayoutParams
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                fabView.layoutParams = params
                val viewAll = popupView.findViewById<TextView>(R.id.showAll)

                // Update layout params of the TextView
                val params2 = viewAll.layoutParams as ConstraintLayout.LayoutParams
                params2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params2.endToEnd = ConstraintLayout.LayoutParams.UNSET
                viewAll.layoutParams = params2
            }
    }

        // A background drawable is required for outside touches to dismiss a PopupWindow on older
        // API levels. Being focusable also lets the back key dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.update()
        val layoutParams: WindowManager.LayoutParams = getWindow().attributes
        // This dims by making the whole activity window 70% opaque; the dismiss listener below
        // restores full opacity.
        layoutParams.alpha = 0.7f // Dim the screen behind the popup
        window.attributes = layoutParams

        val fabView =  popupView.findViewById<ConstraintLayout>(R.id.fabViewL)
        fabView.setOnClickListener {
            popupWindow.dismiss()
        }

        val viewAll = popupView.findViewById<TextView>(R.id.showAll)
        viewAll.setOnClickListener {
            // Open the full list of alerts
            val intent = Intent(this, ViewAllAlertsActivity::class.java)
            intent.putExtra("type", "smartAlerts")
            startActivity(intent)
            popupWindow.dismiss()
        }

        popupWindow.setOnDismissListener {
            val layoutParams: WindowManager.LayoutParams = getWindow().attributes
            layoutParams.alpha = 1.0f // Fully opaque
            window.attributes = layoutParams
        }
        // A new adapter is created on each open and replaces alertsAdapter. It receives the shared
        // smartAlertsList as it stands at this moment.
        val alertsRv= popupView.findViewById<RecyclerView>(R.id.alertsRv)
        alertsRv.apply {
            layoutManager = LinearLayoutManager(this@NewDubai)
            alertsAdapter = SmartAlertsAdapter(this@NewDubai)
            adapter = alertsAdapter
        }
        alertsAdapter.submitList(smartAlertsList,"alert")

    }
    /**
     * position indexes smartAlertsList, which the next poll may have replaced. The chosen alert
     * goes to the detail screen as a JSON string, and the popup closes.
     */
    override fun onAlertClick(position: Int) {
        val intent = Intent(this, SmartAlertActivity::class.java)
        intent.putExtra("smartAlert", Gson().toJson(smartAlertsList[position]))
        smartAlertActivityLauncher?.launch(intent)
        popupWindow.dismiss()
    }

    /**
     * Rounds dp times density, for example 90 dp at density 3.0 gives 270 px.
     */
    fun dpToPx(dp: Int): Int {
        return Math.round(dp * resources.displayMetrics.density)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back, and the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSuccess(data: ResponseBody) {
        TODO("Not yet implemented")
    }

    override fun onFailure(message: String) {
        TODO("Not yet implemented")
    }

    override fun successParsedNew(
        groupsList: List<*>?,
        ptsData: HashMap<*, *>?,
        alertCount: HashMap<*, *>?,
        uniquePts: HashMap<*, *>?,
        alertsValue: HashMap<*, *>?,
        suggestedSet: HashMap<*, *>?,
        nextLink: String?,
        schDepTime: String?,
        count: Int,
        category: HashMap<*, *>?,
        taskCount: HashMap<*, *>?
    ) {
        // Only groupsList is used here. Non-ChatGroups entries are dropped, and a null or empty
        // list changes nothing. If availableMergedId is not found, newCurrentPosition stays -1;
        // the list is still replaced, and setFragment's list[-1] throws IndexOutOfBoundsException,
        // which the catch absorbs.
        try {
            if(groupsList!=null && groupsList.size!==0){
                val updatedList = groupsList.filterIsInstance<ChatGroups>()
                var newCurrentPosition = -1 // Will store the updated currentPosition

                // Loop through the list to find the object with matching mergedLogId
                for (i in updatedList!!.indices) {
                    val chatGroup = updatedList[i]
                    if (chatGroup.mergedLogId ==availableMergedId) {
                        // Found the item with the matching mergedLogId
                        newCurrentPosition = i
                        break
                    }
                }
                // After a refresh every card is shown in ongoing mode, and the incoming flag no
                // longer applies.
                flightType="ongoing_type"
                isIncoming = null

                list.clear()
                list.addAll(updatedList)
                setupRecyclerView(updatedList, newCurrentPosition, flightType)


            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun successParsed(
        groupsList: List<ChatGroups>?,
        nextLink: String?,
        count: Int
    ) {
        TODO("Not yet implemented")
    }
}
