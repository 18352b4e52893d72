/*
 * Shows a device's heartbeat screen: fixed details from the launching intent, a list of its data
 * sources with delay and last-update fields, and a map of its recent movement positions. Two
 * LiveData streams in DeviceStatusVM feed the screen. The device-status observer fills the list,
 * the labels and latitude/longitude, and the movement observer overwrites that position from the
 * first movement result and redraws equipment markers. A coroutine on the main dispatcher asks the
 * view model for both responses every 5 seconds; onCreate starts it, onResume restarts it, and
 * onPause and onDestroy cancel it. The map callbacks and the reset button read latitude and
 * longitude and fall back to defaultLatLng when either is null.
 */
package com.lanmemex.com.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.room.DeviceStatusRepository
import androidx.transition.MovementRepository

import androidx.viewbinding.ViewBindings
import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.lanmemex.com.R
import com.lanmemex.com.adapters.WifiAdapter
import com.lanmemex.com.databinding.ActivityHeartbeatViewBinding
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.DeviceActivityList
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.response_models.DeviceStatusResponse
import com.lanmemex.com.modelLayer.response_models.MovementResponse
import com.lanmemex.com.modelLayer.response_models.Result
import com.lanmemex.com.viewmodel_factory.DeviceStatusViewModelFactory
import com.lanmemex.com.viewmodel_layer.DeviceStatusVM
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import com.lanmemex.com.helperClasses.changeTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeviceStatusActivity : AppCompatActivity(), GoogleMap.OnCameraMoveListener,
    View.OnClickListener {

    /**
     * Last known device position, written by both observers. It stays null until a response
     * supplies it, and until then the map code uses defaultLatLng.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Results of the latest movement response. onCreate sets it to an empty list so size checks
     * work before any response arrives.
     */
    private lateinit var movementData: List<Result>
    private lateinit var deviceStatusResponse: DeviceStatusResponse
    private lateinit var movementRepository: MovementRepository
    private lateinit var movementResponse: MovementResponse
    private lateinit var repository: DeviceStatusRepository
    private var mapFragment: SupportMapFragment? = null

    private var devId:String?=null
    /**
     * Reference location taken from the first movement result when that value is non-null; this
     * class only stores it.
     */
    private var ref_loc: String? = null
    /**
     * Width and height, in pixels, of the scaled equipment marker bitmap.
     */
    private val flightIconSize = 25
    /**
     * Guards the animated zoom in the first map-ready callback so it runs at most once.
     */
    private var zoomSet = false
    /**
     * Marker placed at the device position when the map first becomes ready. The movement observer
     * removes it before drawing its own markers.
     */
    private var marker: Marker? = null
    private var scrollMap = false
    /**
     * Camera target used when no position is known; onCreate may replace it based on the
     * entityDetails preference.
     */
    private var defaultLatLng = LatLng(28.553130, 77.080410)
    /**
     * Markers drawn for the previous movement response, kept so each refresh can remove them
     * before adding new ones.
     */
    private val markerList = ArrayList<Marker>()
    private lateinit var deviceActivityList : ArrayList<DeviceActivityList>

    /**
     * Zoom used by the reset button and the first camera animation; nothing in this class
     * reassigns it.
     */
    private var currentZoomLevel = 18f
    private lateinit var statusAdapter: WifiAdapter
    private lateinit var viewModel: DeviceStatusVM
    private lateinit var binding: ActivityHeartbeatViewBinding
    /**
     * Handle of the polling loop, kept so lifecycle callbacks can cancel and replace it.
     */
    private var heartbeatJob: Job? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    companion object {

        // Converts a timestamp of year-month-day, a literal T, then time into day/month/year text.
        // Any parse exception, or a null parse result, leaves the empty string as the result, so
        // callers show a blank field instead of failing.
        fun getTDisplayDate(date: String?): String {
            var transcriptDate = ""

            try {
                val date = getDateTimeFromString(date, "yyyy-MM-dd'T'HH:mm:ss")
                date?.apply {
                    transcriptDate = getStringFromDate("dd/MM/yyyy", this)!!
                }
            } catch (e: Exception) {

            }
            return transcriptDate

        }

    }

    private val data = TemporaryData.getInstance()

    /**
     * Reset button handler. It recenters the map at currentZoomLevel, facing north with no tilt,
     * on the last known position, or on defaultLatLng when either coordinate is null. The camera
     * calls run only once getMapAsync delivers the map, and any exception they throw is swallowed.
     */
    override fun onClick(v: View?) {

        mapFragment?.getMapAsync { googleMap: GoogleMap ->
                val onMapReadyCallback = {


                    try {
                        googleMap.run {

                            val latLng = if (latitude != null && longitude != null)
                                LatLng(latitude!!, longitude!!)
                            else defaultLatLng

                            val cameraPosition = CameraPosition.Builder()
                                .target(latLng) // Sets the center of the map
                                .zoom(currentZoomLevel) // Sets the zoom
                                .bearing(0f) // Points the camera north
                                .tilt(0f) // Looks straight down
                                .build()
                            animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoomLevel))
                        }

                    } catch (e: Exception) {

                    }
                }
                onMapReadyCallback()
            }
        }




    /**
     * Builds the screen, sets up the map, subscribes to both view-model streams, fills the fixed
     * fields from intent extras and starts polling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this,false)
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so its root can be handed to setContentView after
        // every required view has been checked.
        val view = layoutInflater.inflate(R.layout.activity_heartbeat_view, null, false)

        // Resolves a view of the heartbeat layout, failing like a generated view binding does
        fun <T : View> requireView(id: Int): T {
            val found: View? = ViewBindings.findChildViewById(view, id)
            @Suppress("UNCHECKED_CAST")
            return found as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val boxId = requireView<TextView>(R.id.boxId)
        val delayData = requireView<TextView>(R.id.delayData)
        // Captured before any change so the original text color can be restored after a long delay
        // has turned the text red.
        val defaultDelayColors = delayData.textColors
        // Views whose result is not kept are still looked up, so a layout missing any of them
        // throws here at creation rather than later.
        requireView<TextView>(R.id.delayTxt)
        val deviceName = requireView<TextView>(R.id.deviceName)
        requireView<Guideline>(R.id.guide_1)
        requireView<Guideline>(R.id.guide_2)
        requireView<Guideline>(R.id.guide_3)
        requireView<Guideline>(R.id.guide_4)
        requireView<Guideline>(R.id.guide_5)
        requireView<Guideline>(R.id.guide_end)
        requireView<Guideline>(R.id.guide_hor2)
        requireView<Guideline>(R.id.guide_hor3)
        requireView<Guideline>(R.id.guide_start)
        val healthImage = requireView<ImageView>(R.id.healthImage)
        requireView<TextView>(R.id.healthTxt)
        requireView<TextView>(R.id.lastMaintTxt)
        val lastMaintenanceDate = requireView<TextView>(R.id.lastMaintenanceDate)
        requireView<TextView>(R.id.lastTxt)
        val lastUpdateDate = requireView<TextView>(R.id.last_update_date)
        val nextMaintenanceDate = requireView<TextView>(R.id.nextMaintenanceDate)
        requireView<TextView>(R.id.nextTx)
        val resetButton = requireView<ImageButton>(R.id.resetButton)
        val separator = requireView<View>(R.id.separator)
        val serviceIcon = requireView<ImageView>(R.id.serviceIcon)
        val statusRv = requireView<RecyclerView>(R.id.statusRv)
        requireView<FragmentContainerView>(R.id.tracking_mapview)

        // The root is cast to ConstraintLayout; a layout with a different root type throws
        // ClassCastException here.
        val layout = view as ConstraintLayout
        binding = ActivityHeartbeatViewBinding(
            layout, boxId, delayData, deviceName, healthImage, lastMaintenanceDate,
            lastUpdateDate, nextMaintenanceDate, resetButton, separator, serviceIcon, statusRv
        )
        setContentView(layout)
        supportActionBar?.title = "Heart Beat"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // devid is the device identifier sent with every poll; when the extra is absent, the polls
        // use an empty string.
        devId = intent.getStringExtra("devid")
        val sh = getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        // The stored entity picks the default map center for the two named values. Any other
        // value, including a missing entry, keeps the initial default.
        when(sh.getString("entityDetails","")!!){
            "BGL_AIRPORT"-> defaultLatLng = LatLng(13.203080,77.703190)
            "GAL"-> defaultLatLng = LatLng(51.153660,-0.182060)
        }

        movementData = emptyList()
        binding.resetButton.setOnClickListener(this)
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.tracking_mapview) as? SupportMapFragment
        // First map-ready setup: enables the location and compass buttons and registers this
        // activity for camera moves. Only if a valid position is already known does it clear the
        // map and drop a marker there.
        mapFragment?.getMapAsync { googleMap ->

            googleMap.run {

                try {

                    val mapSettings = uiSettings
                    mapSettings.apply {

                        isMyLocationButtonEnabled = true
                        isCompassEnabled = true

                    }

                    googleMap.setOnCameraMoveListener(this@DeviceStatusActivity)

                    val msp = "-"

                    // Latitude must lie in -90..90 and longitude in -180..180. For example, a
                    // latitude of 95.0 skips both the marker and the camera move.
                    if (latitude != null && latitude!! >= -90.0 && latitude!! <= 90.0 && longitude != null && longitude!! >= -180.0 && longitude!! <= 180.0) {

                        val targetLocationLatLng = LatLng(latitude!!, longitude!!)

                        clear()
                        marker =
                            addMarker(
                                MarkerOptions()
                                    .position(targetLocationLatLng).title(" $msp")
                            )
                        // The first valid position animates the camera to currentZoomLevel (18),
                        // and zoomSet prevents a second animation.
                        if (!zoomSet) {
                            animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    targetLocationLatLng,
                                    currentZoomLevel
                                )
                            )
                            zoomSet = true
                        }
                    }

                } catch (e: java.lang.Exception) {}
            }

        }
        repository = DeviceStatusRepository()
        movementRepository = MovementRepository()
        // The factory supplies the application and both repositories to DeviceStatusVM.
        // ViewModelProvider returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this, DeviceStatusViewModelFactory(application,repository,movementRepository)).get(DeviceStatusVM::class.java)

        // Handles device-status results. Loading and error states change nothing on screen, so the
        // last successful values stay visible.
        viewModel._resultDeviceActivities.observe(this){ event->
            event?.getContentIfNotHandled()?.let {
                when(it.status){
                    Status.LOADING->{

                        }

                    Status.ERROR -> {

                    }

                    Status.SUCCESS -> {
                        if(it.data != null) {
                            deviceStatusResponse = it.data as DeviceStatusResponse
                            deviceStatusResponse.toString()
                            // Each data source becomes one list row. Null activity, state and
                            // last-update text are replaced by empty strings, and configuration is
                            // passed through unchanged.
                            deviceActivityList =  deviceStatusResponse.Data_sources.map { data ->
                                DeviceActivityList(
                                    data.Activities ?: "",
                                    data.state ?: "",
                                    data.lastUpdate ?: "",
                                    data.configuration
                                )
                            }.toCollection(ArrayList())
                            val rv = findViewById<RecyclerView>(R.id.statusRv)
                            rv.layoutManager = LinearLayoutManager(this)
                            // A new adapter is created on every successful response, so each
                            // 5-second poll rebuilds the list from scratch.
                            statusAdapter = WifiAdapter(4, false)
                            statusAdapter.dataList = ArrayList<Any>(deviceActivityList)
                            binding.statusRv.layoutManager =
                                LinearLayoutManager(applicationContext)
                            binding.statusRv.setHasFixedSize(true)
                            binding.statusRv.adapter = statusAdapter
                            if (deviceStatusResponse.Last_Update != null) {
                                // Last_Update is parsed as "yyyy-M-dd HH:mm:ss" (single-digit
                                // month allowed) and shown as dd/MM/yyyy. A parse failure or null
                                // result shows "-".
                                val trascriptTime = try {
                                    val timeTStamp = getStringFromDate(
                                        "dd/MM/yyyy",
                                        getDateTimeFromString(
                                            deviceStatusResponse.Last_Update,
                                            "yyyy-M-dd HH:mm:ss"
                                        )
                                    )
                                    timeTStamp ?: "-"
                                } catch (e: Exception) {
                                    "-"
                                }
                                binding.lastUpdateDate.text = trascriptTime
                            } else {
                                binding.lastUpdateDate.text = "No Data"
                            }
                            // delay_data is in minutes. A value of 7 shows "7 mins" in red, 5
                            // shows "5 mins" in the default color restored from
                            // defaultDelayColors, and null shows a blank.
                            val delayint = deviceStatusResponse.delay_data
                            if (delayint != null) {
                                val delay = "$delayint mins"
                                binding.delayData.text = delay

                                if (delayint > 5)
                                    binding.delayData.setTextColor(Colors.RED_COLOR)
                                else
                                    binding.delayData.setTextColor(defaultDelayColors)

                            } else {
                                binding.delayData.text = " "

                            }
                            binding.boxId.text = deviceStatusResponse.deviceid
                            // The status response's coordinates become the shared position, but
                            // the movement observer may overwrite them with its first result.
                            latitude = deviceStatusResponse.lat
                            longitude = deviceStatusResponse.long
                        }
                    }

                    else -> {}
                }

            }


        }
        // Handles movement results: takes the position from the first result and redraws the
        // equipment markers on the map.
        viewModel._resultMovementData.observe(this){ event->
            event?.getContentIfNotHandled()?.let {
                when(it.status){
                    Status.LOADING->{

                    }

                    Status.ERROR -> {

                    }

                    Status.SUCCESS -> {

                        if(it.data != null) {
                            movementResponse = it.data as MovementResponse
                            movementResponse.toString()
                            movementData = movementResponse.result
                            // An empty result keeps the previous position rather than clearing it.
                            if (movementData.size != 0){
                                latitude = movementData[0].Lat
                                longitude = movementData[0].Lon
                            }

                            if (movementData.size != 0 && movementData[0].refloc != null) {
                                ref_loc = movementData[0].refloc
                            }

                            // The equipment drawable is turned into a bitmap and scaled to 25 by
                            // 25 pixels without filtering. If the drawable is missing, the markers
                            // are built with a null icon.
                            val background = ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.equipment
                            )

                            val smallMarker = background?.let {
                                (it.toBitmap())
                            }


                            val scaledMarker =

                                smallMarker?.let {
                                    (Bitmap.createScaledBitmap(
                                        it, flightIconSize, flightIconSize, false
                                    )
                                            )
                                }
                            if (mapFragment != null) {

                                    // Map work waits for the map instance, and the single position
                                    // marker from map setup is removed first.
                                    mapFragment?.getMapAsync { googlemap ->
                                        if (marker != null) {
                                            marker!!.remove()
                                        }

                                        val latLng = if (latitude != null && longitude != null) {

                                            LatLng(latitude!!, longitude!!)

                                        } else defaultLatLng


                                        // SplashActivity.mapType picks the display. A value of 1
                                        // sets a normal map, jumps to the position at zoom 21 and
                                        // redraws the markers; 2 sets satellite and 3 sets hybrid.
                                        // Any other value leaves the map as it is. Only type 1
                                        // moves the camera or draws movement markers.
                                        when (SplashActivity.mapType) {
                                            1 -> {
                                                googlemap.run {
                                                    mapType = GoogleMap.MAP_TYPE_NORMAL
                                                    moveCamera(
                                                        CameraUpdateFactory.newLatLngZoom(
                                                            latLng,
                                                            21f
                                                        )
                                                    )

                                                    for (i in markerList.indices) {
                                                        markerList[i].remove()
                                                    } // remove all markers to avoid ref markers getting stacked on map

                                                    // For each result with a latitude, one flat,
                                                    // center-anchored marker titled with its DevId is
                                                    // added and tracked in markerList. Results with a
                                                    // null Lat are skipped.
                                                    val items = movementResponse.result
                                                    for (i in items.indices) {
                                                        if (items[i].Lat != null) {
                                                            markerList.add(
                                                                addMarker(
                                                                    MarkerOptions()
                                                                        .position(
                                                                            LatLng(
                                                                                items[i].Lat!!,
                                                                                items[i].Lon!!
                                                                            )
                                                                        )
                                                                        .title(items[i].DevId)
                                                                        .icon(
                                                                            scaledMarker?.let {
                                                                                BitmapDescriptorFactory.fromBitmap(
                                                                                    it
                                                                                )
                                                                            }
                                                                        )
                                                                        .flat(true)
                                                                        .anchor(
                                                                            0.5f,
                                                                            0.5f
                                                                        )
                                                                )!!)

                                                        }
                                                    }


                                                }

                                            }
                                            2 -> {
                                                googlemap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                                            }
                                            3 -> {
                                                googlemap.mapType = GoogleMap.MAP_TYPE_HYBRID
                                            }
                                        }

                                    }
                                }

                            }
                        }

                    else -> {}
                    }
                }

            }

        this.data.getStringValue("AviLeap/airports/layers")

        // The remaining header fields come from intent extras and are set once here, not refreshed
        // by polling. The health extra maps Working, Down and Inconsistent to green, red and amber
        // dots, and anything else to gray.
        val name = intent.getStringExtra("devname")
        binding.deviceName.text = name

        // A missing extra becomes the text "null" through the string template before it is passed
        // to getTDisplayDate.
        val from =getTDisplayDate("${intent.getStringExtra("lastDate")}")
        binding.lastMaintenanceDate.text = from

        val to =getTDisplayDate("${intent.getStringExtra("nextDate")}")
        binding.nextMaintenanceDate.text = to

        when(intent.getStringExtra("health")){
            "Working"-> binding.healthImage.setImageResource(R.drawable.green_dot)
            "Down"->binding.healthImage.setImageResource(R.drawable.red_dot)
            "Inconsistent"->binding.healthImage.setImageResource(R.drawable.ambordot)
            else -> binding.healthImage.setImageResource(R.drawable.graydot)
        }

        // Serviceability defaults to false, so a missing extra shows the gray tools icon.
        if (intent.getBooleanExtra("serviceability",false)){
            binding.serviceIcon.setImageResource(R.drawable.greentools)
        } else {
            binding.serviceIcon.setImageResource(R.drawable.graytools)
        }



        // Requests both responses, waits 5 seconds and repeats. Cancellation stops the loop at the
        // next delay or isActive check.
        heartbeatJob = coroutineScope.launch {
            while (isActive) {
                 viewModel.getResponse(devId ?: "")
                 viewModel.getMovementResponse(devId ?: "")
                delay(5000)
            }
        }
    }

    /**
     * Required by OnCameraMoveListener, which the map setup registers; camera moves trigger
     * nothing.
     */
    override fun onCameraMove() {
    }

    /**
     * The action bar's up button acts as back, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Polling stops while the screen is not in the foreground, so no requests are made in the
     * meantime.
     */
    override fun onPause() {
        super.onPause()
        heartbeatJob?.cancel()

    }

    /**
     * Cancelling again does nothing harmful when onPause has already stopped the job.
     */
    override fun onDestroy() {
        super.onDestroy()
        heartbeatJob?.cancel()
    }
    /**
     * Any job started in onCreate is cancelled before a new one starts, so at most one polling
     * loop runs. Each resume restarts polling with an immediate request.
     */
    override fun onResume() {
        super.onResume()
        heartbeatJob?.cancel()
        heartbeatJob = coroutineScope.launch {
            while (isActive) {
                viewModel.getResponse(devId ?: "")
                viewModel.getMovementResponse(devId ?: "")
                delay(5000)
            }
        }
    }



}
