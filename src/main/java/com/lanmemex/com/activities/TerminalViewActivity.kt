/*
 * Shows one flight's bay on a map with live beacon markers and lists its turnaround operations as
 * rows that the tabs split by ref_loc. onCreate reads the flight from intent extras and the
 * GeoJSON layers from TemporaryData, then sends two requests whose replies come back through
 * getNetworkSuccessResponse, told apart by the extra string. The flights reply refills
 * turnaroundoperations and runs loopData, which builds arrayListData and hands the Airside rows to
 * the adapter's differ. The beacon reply fills beaconsData and redraws the map through
 * locateCurrentFlight and addMarkers, which also fill markerIdMapping for onMarkerClick. While the
 * activity is resumed, updateTextTask redraws the map every 3 seconds on mainHandler, so
 * mainHandler has to be set in onCreate before onResume posts the task.
 */
package com.lanmemex.com.activities

import com.lanmemex.com.util.PrefService
import coil3.decode.BASE_URL
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.databinding.ActivityTerminalViewBinding
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.response_models.terminalSubTimingViewClass
import com.lanmemex.com.modelLayer.response_models.terminalSubViewClass
import com.lanmemex.com.modelLayer.response_models.terminalViewClass
import androidx.recyclerview.widget.AsyncListDiffer
import com.lanmemex.com.services.NetworkManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.data.geojson.GeoJsonLayer

import java.util.ArrayList
import java.util.HashMap

import com.lanmemex.com.helperClasses.changeTheme

import org.json.JSONArray
import org.json.JSONObject

/**
 * Shows one flight's bay on a map with beacon markers, and lists its turnaround operations grouped
 * by function. The list is split by ref_loc through the tabs of tabLayoutResourceType.
 */
class TerminalViewActivity : AppCompatActivity(), I_NetworkResponse, OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {
    /**
     * Shared adapter for the list. Its PAGINATION_VIEW is cast to an AsyncListDiffer of
     * terminalViewClass and gets every filtered list. onCreate sets its ALERT_VIEW and listToShow
     * before any list is submitted.
     */
    lateinit var TerminalViewAdapter: AlertAdapter
    /**
     * Built by hand in onCreate from views found one by one, not by inflating through the binding
     * class.
     */
    lateinit var binding: ActivityTerminalViewBinding
    /**
     * Read from shared preferences in onCreate, and an empty string when the key is absent. It is
     * compared with "GAL" to pick the highlight colour of the selected tab.
     */
    private lateinit var entityDetails: String
    private var networkManager: NetworkManager? = null
    /**
     * The intent extra, or -1 when the extra is absent. It is sent as logIds and logid in both
     * requests and compared as text with each flight's "logid", so 42 matches "42".
     */
    private var flightPk: Int? = null
    private var bay: String? = null
    private var flightnoarr: String? = null
    private var flightnodep: String? = null
    /**
     * Rotation of the flight marker, held as text and parsed to a float in addMarkers.
     */
    private var rotation: String? = null
    /**
     * JSON text holding an "operations" array and the two manpower counts. It comes from the
     * intent, or from the matching flight in the ongoing reply, and loopData parses it.
     */
    private var turnaroundoperations: String? = null
    /**
     * Chooses the aircraft icon in locateCurrentFlight.
     */
    private var bayType: String? = null
    /**
     * Bay position written as "lat,long". It is split on the comma each time the map is drawn.
     */
    private var bayLatLng: String? = null
    /**
     * JSON array text. The "layer" object of its first element is drawn as a GeoJSON layer on
     * every map draw.
     */
    private var layers: String? = null
    /**
     * Set to an empty array in onCreate, so a draw that runs before the beacon reply shows only
     * the flight marker. The beacon reply replaces it.
     */
    private lateinit var beaconsData: JSONArray
    /**
     * Holds only the beacon markers of the latest draw, because each draw starts a new list. The
     * flight marker is never added to it.
     */
    var mMarkers = ArrayList<Marker>()
    /**
     * Rows built by loopData, one per distinct function. The tabs and onMarkerClick filter them by
     * ref_loc, and onMarkerClick also changes their isExpanded flags in place.
     */
    private var arrayListData = ArrayList<terminalViewClass>()
    private val data = TemporaryData.getInstance()
    /**
     * Both sizes are in pixels. The flight icon is scaled to 200 by 200 and each beacon icon to 80
     * by 80.
     */
    private val flightIconSize = 200
    private val smallMarkerIconSize = 80
    /**
     * Maps each beacon marker to its dev_id and is cleared on every draw. The flight marker gets
     * no entry, so a tap on it changes no rows.
     */
    private val markerIdMapping = HashMap<Marker, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        val sharedPref =
            getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)
        entityDetails = sharedPref.getString("entityDetails", "")!!

        // The layout is inflated with no parent, and each required child is looked up by id. A
        // missing child throws a NullPointerException that names the resource, so the binding is
        // never built around an absent view.
        val rootView = layoutInflater.inflate(R.layout.activity_terminal_view, null, false)
        fun missingView(id: Int): Nothing {
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        }
        // This lookup and the ones for card_layout, guideline_horizontal and
        // text_resourcesRequired keep no result. They only prove that the view exists.
        ViewBindings.findChildViewById<CardView>(rootView, R.id.card_available)
            ?: missingView(R.id.card_available)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.card_layout)
            ?: missingView(R.id.card_layout)
        ViewBindings.findChildViewById<Guideline>(rootView, R.id.guideline_horizontal)
            ?: missingView(R.id.guideline_horizontal)
        val latText = ViewBindings.findChildViewById<TextView>(rootView, R.id.latText)
            ?: missingView(R.id.latText)
        val progress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress)
            ?: missingView(R.id.progress)
        val rvTerminalView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_terminal_view)
            ?: missingView(R.id.rv_terminal_view)
        val tabLayoutResourceType = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tabLayout_resourceType)
            ?: missingView(R.id.tabLayout_resourceType)
        val textAvailableManpower = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_available_manpower)
            ?: missingView(R.id.text_available_manpower)
        val textNoData = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_noData)
            ?: missingView(R.id.text_noData)
        ViewBindings.findChildViewById<CardView>(rootView, R.id.text_resourcesRequired)
            ?: missingView(R.id.text_resourcesRequired)
        val textTotalManpower = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_total_manpower)
            ?: missingView(R.id.text_total_manpower)
        val trackingMapview = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.tracking_mapview)
            ?: missingView(R.id.tracking_mapview)
        // The argument order must match the binding's constructor parameters, because views of the
        // same type, such as the TextViews, can be swapped without a type error.
        binding = ActivityTerminalViewBinding(
            rootView as ConstraintLayout,
            latText,
            progress,
            rvTerminalView,
            tabLayoutResourceType,
            textAvailableManpower,
            textNoData,
            textTotalManpower,
            trackingMapview
        )
        setContentView(binding.root)
        layers = data.getStringValue("AviLeap/airports/layers")

        // The other intent extras read below without being stored are taken in this fixed order.
        // The stored ones feed the title, the marker and the map.
        flightPk = intent.getIntExtra("flightPk", -1)
        bay = intent.getStringExtra("bay")
        flightnoarr = intent.getStringExtra("flightnoarr")
        flightnodep = intent.getStringExtra("flightnodep")
        intent.getStringExtra("airlineCode")
        intent.getStringExtra("aircraftType")
        intent.getStringExtra("flightType")
        rotation = intent.getStringExtra("rotation")
        turnaroundoperations = intent.getStringExtra("turnaroundoperations")
        bayType = intent.getStringExtra("bayType")
        intent.getStringExtra("phase")
        bayLatLng = intent.getStringExtra("bayLatLng")
        // Must be set before onResume, because the first posted updateTextTask reads beaconsData
        // before any beacon reply can arrive.
        beaconsData = JSONArray()
        // Without bay coordinates, the map falls back to a fixed point and latText is shown
        // instead of the map.
        if (bayLatLng != null && bayLatLng!!.isNotEmpty()) {
            binding.trackingMapview.visibility = View.VISIBLE
        } else {
            binding.latText.visibility = View.VISIBLE
            binding.trackingMapview.visibility = View.GONE
        }
        // For arrival "AB12", departure "AB13" and bay "5" the title reads "Map
        // View(AB12-AB13/5)". A missing extra shows as "null".
        title = "Map View($flightnoarr-$flightnodep/$bay)"
        // Stays visible until the flights reply finds a matching flight, until the beacon reply
        // arrives, or until a request fails.
        binding.progress.visibility = View.VISIBLE

        TerminalViewAdapter = AlertAdapter(6)
        binding.rvTerminalView.apply {
            adapter = AlertAdapter(6)
            layoutManager = LinearLayoutManager(this@TerminalViewActivity)
            setHasFixedSize(true)
        }
        // A tapped manpower row locates its beacon on the map; expanded rows lay out with this screen.
        TerminalViewAdapter.ALERT_VIEW = ActivityCallback(this, 6)
        TerminalViewAdapter.listToShow = this
        // The activity is passed as the I_NetworkResponse listener. The last argument of each
        // request comes back as extra and selects the branch in getNetworkSuccessResponse.
        networkManager = NetworkManager(applicationContext, this)

        arrayListData = ArrayList()
        // Only GAL's starter hands on the turnaround operations (a JSON object with an
        // "operations" array); for the others they come with the flight in the ongoing reply.
        if (turnaroundoperations != null) loopData()
        // Must be set here, because onResume runs after onCreate and posts updateTextTask on this
        // lateinit handler.
        mainHandler = Handler(Looper.getMainLooper())
        // Both requests send the stored AuthCode as the "session" header.
        val header = hashMapOf("session" to PrefService.getInstance(this).getStringValue("AuthCode"))
        // For flightPk 42 this asks for BASE_URL +
        // "AviLeap/flights/ongoing?page=1&page_size=18&logIds=42". Only the reply entry whose
        // logid equals 42 is used.
        networkManager!!.Volley_JsonObjectRequest(
            BASE_URL + "AviLeap/flights/ongoing?page=1&page_size=18&logIds=" + flightPk,
            header, null, "TerminalViewActivity", "AviLeap/flights/ongoing"
        )
        // The beacon reply is plain text that getNetworkSuccessResponse parses as a JSON array of
        // beacon objects.
        networkManager!!.Volley_GET_StringRequests(
            BASE_URL + "AviLeap/equipment-manpower_beacon?logid=" + flightPk,
            header, "TerminalViewActivity", "AviLeap/equipment-manpower_beacon"
        )
    }

    /**
     * Sends each reply to its own handler by the extra string. Any other extra is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun getNetworkSuccessResponse(
        tag: String?, response: String?, extra: String?
    ) {
        if ("AviLeap/flights/ongoing".equals(extra)
        ) {
            // The rows are reset before loopData runs, so the reply rebuilds the list instead of
            // adding to rows built from the intent extra.
            arrayListData = ArrayList()
            val obj1 = JSONObject(response.toString())
            val arr1 = JSONArray(obj1.optString("flights"))

            for (i in 0 until arr1.length()) {
                val flightsObject = arr1.optJSONObject(i)
                // When no flight matches, nothing here changes and the progress bar stays visible
                // until another reply or a failure hides it.
                if (flightsObject.getString("logid") == flightPk.toString()) {
                    // Replaces the intent's operations with the live ones before loopData parses
                    // them.
                    turnaroundoperations = flightsObject.getJSONObject("turnaroundoperations").toString()
                    loopData()
                    // After a refresh the list shows the Airside rows, the same rows that tab 0
                    // shows.
                    val results = (arrayListData).filter {
                        it.ref_loc == "Airside"
                    }
                    (TerminalViewAdapter.PAGINATION_VIEW as AsyncListDiffer<terminalViewClass>).submitList(results, null)
                    binding.rvTerminalView.adapter = TerminalViewAdapter
                    binding.textNoData.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
                    binding.progress.visibility = View.GONE
                }
            }
        }else if ("AviLeap/equipment-manpower_beacon".equals(extra)) {
            // The beacon array is replaced as a whole. The redraw below rebuilds the markers and
            // their dev_id mapping from it.
            mMarkers = ArrayList()
            this.beaconsData = JSONArray(response)
            // An empty id with focus false opens no info window and leaves the camera at the
            // flight's zoom of 18.
            locateCurrentFlight("",false)
            binding.progress.visibility = View.GONE
        }
    }

    override fun getNetworkFailResponse(
        tag: String?,
        error: VolleyError?,
        extra: String?
    ) {
        // Any failure hides the progress bar and shows the same short toast, whatever the request
        // was.
        binding.progress.visibility = View.GONE
        if (error != null) {
            error.networkResponse?.let { VolleyError(it) }
        }
        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("DiscouragedApi")
    fun locateCurrentFlight(id:String, focus: Boolean) {
        mMarkers = ArrayList()
        // The marker list is reset here and again in the map callback, so each round holds only
        // its own markers.
        val arr = JSONArray(layers.toString())
        // Takes the first layer entry only. Any later entries in layers are never drawn.
        val obj = arr.getJSONObject(0)
        val layer = obj.getJSONObject("layer")
        val drawable: Drawable?
        drawable = if (bayType == "Wide") {
            ContextCompat.getDrawable(
                applicationContext, R.drawable.wide_body_normal
            )
        } else if (bayType == "Narrow") {
            ContextCompat.getDrawable(
                applicationContext, R.drawable.narrow_body_normal
            )
        } else if (bayType == "ATR" || bayType == "Turboprop") {
            ContextCompat.getDrawable(
                applicationContext, R.drawable.atr_normal
            )
        } else {
            ContextCompat.getDrawable(
                applicationContext, R.drawable.equip_flight
            )
        }

        val originalBitmap = drawable!!.toBitmap()
        val originalWidth = originalBitmap.width
        val originalHeight = originalBitmap.height
        val desiredSize = flightIconSize.toFloat()

        val matrix = Matrix()
        // Width and height are scaled apart, so the aspect ratio is not kept. A 400 by 100 icon
        // scales by 0.5 and 2 to 200 by 200.
        matrix.postScale(desiredSize / originalWidth, desiredSize / originalHeight)

        val bitmap = Bitmap.createBitmap(
            originalBitmap, 0, 0, originalWidth, originalHeight, matrix, false
        )
        Bitmap.createScaledBitmap(
            originalBitmap, flightIconSize, flightIconSize, false
        )

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.tracking_mapview) as? SupportMapFragment
        mapFragment?.getMapAsync { googleMap: GoogleMap ->
            googleMap.clear()
            mMarkers = ArrayList()
            markerIdMapping.clear()

            val lat: Double
            val long: Double
            if (bayLatLng != null && bayLatLng!!.isNotEmpty()) {
                // "12.5,77.6" gives lat 12.5 and long 77.6. Parts after the second are ignored,
                // and text with no comma makes the destructuring throw.
                val (latStr, longStr) = bayLatLng!!.split(",")
                lat = latStr.toDouble()
                long = longStr.toDouble()
            } else {
                lat = 51.153660
                long = -0.18206
            }
            val location = LatLng(lat, long)

            // A new layer object is built on every draw, and it is added again after clear() has
            // removed the old one.
            val geoJsonLayer1 = GeoJsonLayer(googleMap, layer)
            if (!geoJsonLayer1.isLayerOnMap) {
                geoJsonLayer1.addLayerToMap()
            }
            // Zoom, scroll and tilt gestures are turned off, so only the code moves the camera:
            // zoom 18 on the flight, or zoom 20 on a focused beacon.
            googleMap.uiSettings.isZoomGesturesEnabled = false
            googleMap.uiSettings.isScrollGesturesEnabled = false
            googleMap.uiSettings.isTiltGesturesEnabled = false
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap.isBuildingsEnabled
            googleMap.isTrafficEnabled
            googleMap.isIndoorEnabled

            // The flight marker uses "arr-dep" as both its title and its id. Only beacon markers
            // are checked against the focus id, so this marker is never focused.
            this.addMarkers(
                googleMap,
                location,
                "$flightnoarr-$flightnodep",
                "$flightnoarr-$flightnodep",
                BitmapDescriptorFactory.fromBitmap(bitmap),
                "Flight",
                focus,
                id,
                0
            )

            // Runs before the beacon loop. A focused beacon's zoom-20 animation starts later and
            // takes over from this one.
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    location, 18.0f
                )
            )
            // A bad beacon, such as one with a missing key or a non-numeric coordinate, is
            // skipped and its error is printed. The other beacons are still drawn.
            for (i in 0 until beaconsData.length()) {
                try {
                    // A missing "lat" key throws and is caught below. An empty lat or long places
                    // the beacon at 0,0 instead of skipping it.
                    var testLongSetBeacon: LatLng? = null
                    val beaconObj = beaconsData.optJSONObject(i)
                    val lattitude: String? = beaconObj.getString("lat")
                    var longitude: String? = null
                    if (lattitude != null && lattitude.isNotEmpty()) {
                        longitude = beaconObj.getString("long")
                    }
                    if (lattitude != null && lattitude.isNotEmpty() && longitude != null && longitude.isNotEmpty()) {
                        testLongSetBeacon =
                            LatLng(beaconObj.getString("lat").toDouble(), beaconObj.getString("long").toDouble())
                    } else {
                        testLongSetBeacon = LatLng(0.000000, 0.000000)
                    }

                    var drawable4: Drawable? = null
                    val state = beaconObj.getString("state")
                    // Beacons whose state is exactly "Serving" get the green icon. Every other
                    // state, null text included, gets the brown one.
                    drawable4 = if (state == "Serving") {
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.manpower_green
                        )
                    } else {
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.manpower_brown
                        )
                    }
                    val originalBitmap3 = drawable4!!.toBitmap()

                    val bitmap = Bitmap.createScaledBitmap(
                        originalBitmap3, smallMarkerIconSize, smallMarkerIconSize, false
                    )
                    // operator_name becomes the marker title. dev_id keys the marker in
                    // markerIdMapping and is compared with the focus id.
                    val type = beaconObj.getString("operator_name")
                    val devId = beaconObj.getString("dev_id")
                    this.addMarkers(
                        googleMap,
                        testLongSetBeacon,
                        type,
                        devId,
                        BitmapDescriptorFactory.fromBitmap(bitmap),
                        "Beacons",
                        focus,
                        id,
                        i
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun addMarkers(
        googleMap: GoogleMap,
        latestLocation: LatLng,
        aircraftData: String,
        flightId: String,
        getbitmap: BitmapDescriptor?,
        type: String,
        focus: Boolean,
        id: String,
        position: Int
    ) {
        val markerOptions = MarkerOptions().apply {
            icon(getbitmap)
        }
        val initialCameraPosition =
            CameraPosition(latestLocation, 14.0f, 70.0f, 0.0f)
        if (type == "Flight") {
            val flightRotation = this.rotation
            markerOptions.apply {
                // rotation "90" turns the marker 90 degrees. A null or empty rotation gives 40
                // degrees. Text that is not a number throws NumberFormatException from toFloat.
                rotation(if (flightRotation != null && flightRotation.isNotEmpty()) flightRotation.toFloat() else 40.0f)
                position(latestLocation)
                title(aircraftData)
                // The icon's horizontal centre, at a tenth of its height from the top, sits on the
                // bay position.
                anchor(0.5f, 0.1f)
            }
            googleMap.addMarker(markerOptions)
            // The same listener is set again on every call. Each call sets this activity, so taps
            // always reach onMarkerClick.
            googleMap.setOnMarkerClickListener(this);
        } else {
            markerOptions.apply {
                position(latestLocation)
                title(aircraftData)
            }
            val marker = googleMap.addMarker(markerOptions)
            mMarkers.add(marker!!)
            // The key is the Marker object returned for this draw. Markers from earlier draws are
            // gone after clear() and the mapping is cleared along with them.
            markerIdMapping[marker] = flightId // Map marker to flightId
            googleMap.setOnMarkerClickListener(this);
            // When focus is on and dev_id equals id, the camera zooms to 20 and the periodic
            // refresh is removed. No later redraw resets the camera until onResume posts
            // updateTextTask again.
            if(focus == true && flightId == id){
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latestLocation, 20.0f
                    )
                )
                mainHandler.removeCallbacks(updateTextTask) // Stop the periodic refresh
                marker.showInfoWindow()
            }
            else{
                // Every beacon that is not focused has its info window closed on each draw.
                marker.hideInfoWindow()
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMarkerClick(marker: Marker): Boolean {
        var selectMarker = true
        if (marker.tag is Int) {
            selectMarker = true
        } else selectMarker = false

        // Only beacon markers have an id. A tap on the flight marker skips the list update.
        val requestID = markerIdMapping[marker]
        var updateRefLockStatus:String = "Airside"
        if(requestID != null) {
            // The map is used only for its side effect. Only rows whose equipmentid equals the
            // beacon's dev_id are expanded, and the ref_loc of the last matching row picks the
            // tab. If nothing matches, the Airside tab stays.
            arrayListData.map { t ->
                if(t.equipmentid == requestID){
                    t.isExpanded = true;
                    updateRefLockStatus =  t.ref_loc.toString()
                }else{
                    t.isExpanded = false;
                }
            }

            var results = (arrayListData).filter {
                return@filter false
            }
            // For "Airside" the other tab, index 1, turns white and tab 0 takes the highlight. Any
            // other ref_loc does the reverse.
            val refValue = if(updateRefLockStatus == "Airside") 1 else 0;
            binding.tabLayoutResourceType.getTabAt(refValue)?.view?.setBackgroundColor(Colors.WHITE)
            binding.tabLayoutResourceType.getTabAt(if(updateRefLockStatus == "Airside") 0 else 1)?.view?.setBackgroundColor(if (entityDetails == "GAL") Colors.APPLICATION_Blue else Colors.APPLICATION_RED)
            val tab = binding.tabLayoutResourceType.getTabAt(if(updateRefLockStatus == "Airside") 0 else 1)
            // If this changes the selected tab, the listener from loopData also runs and submits
            // its own list before the list below replaces it.
            if (tab != null) {
                (tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")).selectTab(tab, true)
            }

            // Rows are matched on their exact ref_loc text, so the list holds the same location as
            // the tapped beacon's row.
            results = (arrayListData).filter {
                it.ref_loc == updateRefLockStatus
            }
            (TerminalViewAdapter.PAGINATION_VIEW as AsyncListDiffer<terminalViewClass>).submitList(results, null)
            binding.rvTerminalView.adapter = TerminalViewAdapter
            binding.textNoData.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
        }
        return selectMarker
    }

    fun loopData() {
        // Builds arrayListData from turnaroundoperations. It groups the operations by "function"
        // in their first-seen order, turns each group into one terminalViewClass with its sub rows
        // and timings, then sets up the tabs and shows the Airside rows.
        val operationData: JSONObject = JSONObject(turnaroundoperations.toString())
        val operationArray: JSONArray = operationData.getJSONArray("operations")
        // The two count fields are shown as text exactly as the JSON holds them.
        binding.textTotalManpower.text = operationData.getString("actual_required_count")
        binding.textAvailableManpower.text = operationData.getString("actual_formed_count")
        if (operationArray.length() > 0) {
            // The first pass creates an empty list for each function and the second fills it. A
            // HashMap keeps no order, so the display order comes from positonArray.
            val groupedData = HashMap<String, ArrayList<JSONObject>>()
            for (i in 0 until operationArray.length()) {
                val item: JSONObject = operationArray.optJSONObject(i)
                groupedData[(item.getString("function"))] = ArrayList<JSONObject>()
            }

            for (i in 0 until operationArray.length()) {
                val item: JSONObject = operationArray.optJSONObject(i)
                groupedData[item.getString("function")]?.add(item)
            }

            // Functions [Fuel, Clean, Fuel] give positonArray [Fuel, Clean, Fuel] and
            // distinctItems [Fuel, Clean]. The Fuel group holds two items and the Clean group one.
            val positonArray = ArrayList<String>()
            val operationArraySize = operationArray.length() - 1
            for (i in 0..operationArraySize) {
                val itemObject: JSONObject = operationArray.getJSONObject(i)
                positonArray.add(itemObject.getString("function").toString())
            }
            val distinctItems = positonArray.distinct()

            for (position in 0..distinctItems.size - 1) {
                val arrayatindex = groupedData[distinctItems[position]]
                val arrayJson = JSONArray(arrayatindex)
                // These fields end up holding values from the group's last item, or from its last
                // data entry for equipmentid. An item with an empty data array still sets refLoc
                // and requiredCount.
                var equipmentid = ""
                var refLoc = ""
                var flightArrId = 0
                var requiredCount = 0
                val arrayList = ArrayList<terminalSubViewClass>()

                for (i in 0 until arrayJson.length()) {
                    val timeArrayList = ArrayList<terminalSubTimingViewClass>()
                    val item: JSONObject = arrayJson!!.optJSONObject(i)
                    flightArrId = operationData.getInt("flight_arrival_id")
                    item.getString("equipmentid")
                    requiredCount = item.getInt("required_count")
                    refLoc = item.getString("ref_loc")
                    val function = item.getString("function")
                    item.getString("equipmentid")
                    val flightArrId = operationData.getInt("flight_arrival_id")
                    val suggestedStart = item.getString("suggestedstart")
                    val suggestedEnd = item.getString("suggestedend")
                    val remarkstart = item.optString("remarkstart")
                    val remarkend = item.optString("remarkend")
                    val activityRemark = item.optString("activityRemark")
                    // For a JSON null, getString returns the text "null", which maps to 0 here.
                    // Any other value is read as an integer.
                    val suggestedDuration =
                        if (item.getString("suggestedDuration") == "null") 0 else item.getInt(
                            "suggestedDuration"
                        )

                    val subdataarr = item.optJSONArray("data")
                    // Items with an empty data array get no sub row, so a group can end up with no
                    // sub rows at all.
                    if (subdataarr.length() > 0) {
                        for (j in 0 until subdataarr.length()) {
                            val subItem: JSONObject = subdataarr!!.optJSONObject(j)
                            equipmentid = subItem.getString("equipmentid")
                            val functiondata = subItem.getString("function")
                            val duration =
                                if (subItem.getString("duration") == "null") 0 else subItem.getInt(
                                    "duration"
                                )
                            // Maps a null flight_arrival_id to 0 in the same way as the durations.
                            val flightArrivalId =
                                if (operationData.getString("flight_arrival_id") == "null") 0 else operationData.getInt(
                                    "flight_arrival_id"
                                )
                            val suggestedstart = subItem.getString("suggestedstart")
                            val suggestedend = subItem.getString("suggestedend")
                            val flogdate = subItem.getString("flogdate")
                            val tlogdate = subItem.getString("tlogdate")

                            val timedata = terminalSubTimingViewClass(
                                functiondata,
                                duration,
                                flightArrivalId,
                                suggestedstart,
                                suggestedend,
                                flogdate,
                                tlogdate
                            )
                            timeArrayList.add(timedata)
                        }
                        // Each item adds one sub row carrying all of its timing rows. Its
                        // equipmentid comes from its last data entry.
                        val subjsonModel = terminalSubViewClass(
                            function,
                            suggestedDuration,
                            flightArrId,
                            equipmentid,
                            suggestedStart,
                            suggestedEnd,
                            remarkstart,
                            remarkend,
                            activityRemark,
                            timeArrayList
                        )
                        arrayList.add(subjsonModel)
                    }
                }
                // One row per distinct function, in first-seen order, appended to whatever
                // arrayListData holds already.
                val finalData = terminalViewClass(
                    distinctItems[position],
                    flightArrId,
                    equipmentid,
                    requiredCount,
                    refLoc,
                    arrayList
                )
                arrayListData.add(finalData)
            }
        }

        // The tab at index 0 starts highlighted, which matches the Airside list submitted at the
        // end.
        binding.tabLayoutResourceType.getTabAt(0)?.view?.setBackgroundColor(if (entityDetails == "GAL") Colors.APPLICATION_Blue else Colors.APPLICATION_RED)
        // This listener keeps the list and the tab colours in step when the user switches between
        // the two tabs.
        binding.tabLayoutResourceType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab!!.position
                var results = (arrayListData).filter {
                    return@filter false
                }
                val pref = getSharedPreferences(
                    "com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE
                )
                // Reads the same preference key that onCreate stored in entityDetails.
                val getcolor: String = pref.getString("entityDetails", "")!!
                // refValue is the index of the other tab, where 0 gives 1 and 1 gives 0. That tab
                // is painted white.
                val refValue = if(tab.position == 0) 1 else 0;
                binding.tabLayoutResourceType.getTabAt(refValue)?.view?.setBackgroundColor(Colors.WHITE)
                binding.tabLayoutResourceType.getTabAt(tab.position)?.view?.setBackgroundColor(if (getcolor == "GAL") Colors.APPLICATION_Blue else Colors.APPLICATION_RED)
                // Tab position 0 lists Airside rows; any other position lists Lockside rows.
                results = (arrayListData).filter {
                    return@filter if(tab.position == 0) it.ref_loc == "Airside" else it.ref_loc == "Lockside"
                }
                (TerminalViewAdapter.PAGINATION_VIEW as AsyncListDiffer<terminalViewClass>).submitList(results, null)
                binding.rvTerminalView.adapter = TerminalViewAdapter
                binding.textNoData.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The list first opens on Airside rows, whichever tab the layout has selected.
        val results = (arrayListData).filter {
            return@filter it.ref_loc == "Airside"
        }
        (TerminalViewAdapter.PAGINATION_VIEW as AsyncListDiffer<terminalViewClass>).submitList(results, null)
        binding.rvTerminalView.adapter = TerminalViewAdapter
        binding.textNoData.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
    }


    /**
     * A main-looper handler, so each redraw runs on the UI thread.
     */
    lateinit var mainHandler: Handler

    /**
     * Redraws the markers with focus on, then reposts itself. A single post starts a 3-second loop
     * that runs until onPause or a focused beacon removes it.
     */
    val updateTextTask = object : Runnable {
        override fun run() {
            // Refresh the markers and schedule the task to run again after 3 seconds (3000 ms)
            locateCurrentFlight(null.toString(),true)
            mainHandler.postDelayed(this, 3000)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first run is queued at once, so the map is drawn even before the beacon reply
        // arrives, with only the flight marker until then.
        mainHandler.post(updateTextTask)
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(updateTextTask) // Stop the periodic refresh while the activity is paused
    }

    override fun onMapReady(googleMap: GoogleMap) {
        JSONArray(layers.toString()).getJSONObject(0).getJSONObject("layer")
        if (bayLatLng != null && bayLatLng!!.isNotEmpty()) {
            val (latStr, longStr) = bayLatLng!!.split(",")
            LatLng(latStr.toDouble(), longStr.toDouble())
        } else {
            LatLng(51.15366, -0.18206)
        }
        // The map this callback would work on is never initialized
        throw UninitializedPropertyAccessException("lateinit property googleMap has not been initialized")
    }
}
