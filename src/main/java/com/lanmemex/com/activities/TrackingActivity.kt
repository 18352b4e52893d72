/*
 * Shows the resources around one flight: live SLA figures, a list of beacon devices and map
 * markers for devices and for the flight's bay. onResume posts the poll runnable, which asks
 * TrackingViewModel for fresh data using the intent extras and then reposts itself every two
 * minutes until onPause stops it. The observer on surroundingResourcesLive handles each Success:
 * it stores slaData, splits the devices into beaconsList and equipmentList, sends the beacons to
 * the adapter and redraws the device markers. The tab listener reads the same slaData, so
 * switching tabs re-renders the last response without a new request.
 */
package com.lanmemex.com.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.lanmemex.com.App
import com.lanmemex.com.R
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.databinding.AdsActivitiesBinding
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.helperClasses.ExecutorDelivery
import com.lanmemex.com.modelLayer.response_models.resourceAvailability.Device
import com.lanmemex.com.modelLayer.response_models.resourceAvailability.ResourcesResponseLive
import com.lanmemex.com.modelLayer.response_models.resourceAvailability.SlaFlight
import com.lanmemex.com.util.Resource
import com.lanmemex.com.viewmodel_factory.CicViewModelFactory
import com.lanmemex.com.viewmodel_layer.TrackingViewModel
import com.lanmemex.com.viewmodel_layer.getSurroundingResourcesLive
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

import kotlinx.coroutines.launch
import com.lanmemex.com.helperClasses.changeTheme

class TrackingActivity : AppCompatActivity() {
    lateinit var binding: AdsActivitiesBinding
    lateinit var trackingResourcesAdapter: CicAdapter
    lateinit var viewModel: TrackingViewModel
    /**
     * Pixel sizes passed to createScaledBitmap: device markers become 80x80 and the flight marker
     * 150x150.
     */
    private val smallMarkerIconSize = 80
    private val flightIconSize = 150
    lateinit var entityDetails : String
    /**
     * Both lists are replaced as a whole by seggregateBeaconsAndEquipments on each successful
     * response and are empty until then.
     */
    var beaconsList = listOf<Device>()
    var equipmentList = listOf<Device>()
    /**
     * Last SLA block received; stays null until the first successful response and keeps the
     * previous value if a later response fails to parse.
     */
    var slaData : SlaFlight? = null
    var showLoadingForFirstApi = true

    /**
     * Checked at the end of each poll run; onPause sets it so a run already in progress does not
     * schedule another.
     */
    var stopRepeatingApi = false
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var poll: Runnable
    /**
     * Markers added for devices on the latest refresh, kept so the next refresh can remove them;
     * the flight marker is not stored here, so it survives refreshes.
     */
    private val deviceMarkers = mutableListOf<Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any view is inflated.
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the root is later cast to ConstraintLayout
        // both for the binding and for setContentView.
        val view = layoutInflater.inflate(R.layout.tracking_activity, null, false)

        // Every view the layout must contain; the first missing one fails the screen
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Views not kept in a variable are still looked up, so a layout without them fails here
        // rather than later.
        requireChild<CardView>(R.id.card_allocations)
        requireChild<CardView>(R.id.card_available)
        requireChild<LinearLayout>(R.id.card_layout)
        requireChild<Guideline>(R.id.guideline_1)
        requireChild<Guideline>(R.id.guideline_2)
        requireChild<Guideline>(R.id.guideline_3)
        requireChild<Guideline>(R.id.guideline_horizontal)
        val navBackButton = requireChild<ImageButton>(R.id.image_button_navBack)
        val progressBar = requireChild<ProgressBar>(R.id.progress_bar)
        val rvTracking = requireChild<RecyclerView>(R.id.rv_tracking)
        val tabLayoutResourceType = requireChild<TabLayout>(R.id.tabLayout_resourceType)
        val textAllocated = requireChild<TextView>(R.id.text_allocated)
        val textAvailable = requireChild<TextView>(R.id.text_available)
        val textDemand = requireChild<TextView>(R.id.text_demand)
        requireChild<TextView>(R.id.text_last_detected_title)
        requireChild<TextView>(R.id.text_last_location_title)
        val textNoData = requireChild<TextView>(R.id.text_noData)
        requireChild<TextView>(R.id.text_present_location_title)
        requireChild<CardView>(R.id.text_resourcesRequired)
        val textTitleEmployee = requireChild<TextView>(R.id.text_title_employee)

        // The binding is built by hand from the root and the views found above; later code reaches
        // each widget through a binding field cast back to its widget type.
        binding = AdsActivitiesBinding(
            view as ConstraintLayout, navBackButton, progressBar, rvTracking, tabLayoutResourceType,
            textAllocated, textAvailable, textDemand, textNoData, textTitleEmployee
        )

        val sharedPrefs = getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        // With "" as the default, a missing key yields an empty string, which the tab colouring
        // treats like any value other than "GAL".
        entityDetails = sharedPrefs.getString("entityDetails","")!!
        setContentView(binding.rootView as ConstraintLayout)

        title = "Resource Availability"

        // ViewModelProvider returns the same TrackingViewModel for this activity across
        // configuration changes, so the LiveData observed below outlives a rotation.
        viewModel = ViewModelProvider(this,CicViewModelFactory(ExecutorDelivery(applicationContext), 2)).get(TrackingViewModel::class.java)

        // onResume posts the first run, so the first fetch does not wait two minutes.
        poll = (object : Runnable{
            override fun run() {

                // When offline no request is made, but the runnable still reschedules itself
                // below, so fetching resumes once the network returns.
                if(App.isNetworkAvailable(applicationContext)) {
                    // The flight comes from the starter's extras; only the first fetch shows the
                    // loader.
                    val showLoading = showLoadingForFirstApi
                    // Cleared before the coroutine starts, so even if the first request fails,
                    // later polls run without the loader.
                    showLoadingForFirstApi = false
                    lifecycleScope.launch {
                        // Missing extras fall back to -1 for flightPk and to an empty string for
                        // each text value.
                        viewModel.getSurroundingResourcesLive(
                            showLoading, intent.getIntExtra("flightPk", -1), intent.getStringExtra("bay") ?: "",
                            intent.getStringExtra("airlineCode") ?: "", intent.getStringExtra("aircraftType") ?: "",
                            intent.getStringExtra("flightType") ?: "", intent.getStringExtra("phase") ?: ""
                        )
                    }
                }

                // 2*60*1000 = 120000 ms, so a resumed screen refreshes every two minutes.
                if(stopRepeatingApi == false) handler.postDelayed(this,2*60*1000)
            }

        })

        trackingResourcesAdapter = CicAdapter(7)

        (binding.textSchTime as RecyclerView).apply {
            adapter = trackingResourcesAdapter
            layoutManager = LinearLayoutManager(this@TrackingActivity)
            setHasFixedSize(true)
        }

        // Tapping a device row animates the map camera to that device at zoom 14; any exception
        // raised while converting its coordinates or reaching the map is caught and only printed.
        trackingResourcesAdapter.setOnItemClickListener<Device> {
            try {
                val selectedLat = it.Lat.toDouble()
                val selectedLng = it.Lon.toDouble()

                val selectedLocation = LatLng(selectedLat,selectedLng)
                val mapFragment = supportFragmentManager.findFragmentById(R.id.tracking_mapview)
                // A safe cast: if the fragment is missing or of another type, the tap does
                // nothing.
                val supportMapFragment = mapFragment as? SupportMapFragment
                supportMapFragment?.getMapAsync(OnMapReadyCallback { googleMap ->
                    googleMap?.apply {
                        animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.Builder()
                                    .target(selectedLocation)
                                    .zoom(14f)
                                    .build()
                            )
                        )
                    }
                })
            }
            catch (e : Exception){
                System.out.print(e.message)
            }
        }

        // Tied to this activity's lifecycle, so updates arrive only while it is at least started.
        viewModel.surroundingResourcesLive.observe(this){

            when(it){
                is Resource.Loading ->{
                    (binding.textSchDuration as ProgressBar).visibility  = View.VISIBLE
                }
                is Resource.Success ->{

                    // The label lets the parse failure below skip marker drawing while still
                    // falling through to hide the progress bar.
                    run showData@{
                        try {
                            // The !! operators throw when data, devices or sla_flight is null; the
                            // catch turns that into a toast and leaves slaData and both lists as
                            // they were.
                            val data = it.data as ResourcesResponseLive?
                            //Device Data
                            val devicesList = data?.data?.devices!!
                            val slaFlightData = data.data?.sla_flight!!

                            slaData = slaFlightData

                            // Every refresh shows the figures of the selected tab.
                            setSlaData(slaFlightData, if ((binding.textStart as TabLayout).selectedTabPosition > 0) 1 else 0)

                            // The no-data text depends only on beacons: a response holding only
                            // equipment still shows it.
                            if(devicesList.none { it.type == "beacon" }) noDataVisibility(View.VISIBLE)
                            else noDataVisibility(View.GONE)

                            seggregateBeaconsAndEquipments(devicesList)

                            (trackingResourcesAdapter.differ as AsyncListDiffer<Device>).submitList(beaconsList)
                        }
                        catch (e : Exception){
                            Toast.makeText(this,"Something went wrong",Toast.LENGTH_SHORT).show()
                            return@showData
                        }
                        // Marker drawing sits in its own try; any exception there is swallowed
                        // without a toast.
                        try {

                            // Local references to the lists just built, so the asynchronous map
                            // callback draws this response even if the fields are replaced before
                            // it runs.
                            val beaconDevices = beaconsList
                            val equipmentDevices = equipmentList

                            val mapFragment = supportFragmentManager.findFragmentById(R.id.tracking_mapview)
                            val supportMapFragment = mapFragment as? SupportMapFragment
                            supportMapFragment?.getMapAsync{ googleMap ->

                                googleMap?.apply {
                                    // Previous device markers are removed first, so each refresh
                                    // shows only current positions.
                                    deviceMarkers.forEach { it.remove() }
                                    deviceMarkers.clear()
                                    //Plotting all beacons
                                    beaconDevices.forEach { beaconDataClass ->
                                        if(beaconDataClass.employee_id_card || beaconDataClass.type!="beacon") {
                                            val markerLocation = LatLng(
                                                beaconDataClass.Lat.toDouble(),
                                                beaconDataClass.Lon.toDouble()
                                            )
                                            var image = com.lanmemex.com.R.drawable.ic_manpower

                                            // A device whose distance_flag is false gets the
                                            // orange icon instead of the default one.
                                            if (!beaconDataClass.distance_flag){
                                                image = R.drawable.ic_manpower_orange
                                            }

                                            // The drawable is rendered to a bitmap and then scaled
                                            // to 80x80 with filtering off.
                                            val iconBitMap = ContextCompat.getDrawable(applicationContext, image)!!
                                                .toBitmap()
                                            val scaledBitMap = Bitmap.createScaledBitmap(
                                                iconBitMap, smallMarkerIconSize, smallMarkerIconSize, false
                                            )

                                            // Only a non-null marker returned by addMarker is
                                            // recorded for later removal.
                                            addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(scaledBitMap)).position(markerLocation))?.let { deviceMarkers.add(it) }
                                        }
                                    }

                                    //Plotting all equipments
                                    equipmentDevices.forEach { beaconDataClass ->
                                        val markerLocation = LatLng(
                                            beaconDataClass.Lat.toDouble(),
                                            beaconDataClass.Lon.toDouble()
                                        )
                                        var image = R.drawable.ic_equipments
                                        if(beaconDataClass.distance_flag){
                                        }

                                        val iconBitMap = BitmapFactory.decodeResource(resources, image)
                                        val scaledBitMap = Bitmap.createScaledBitmap(
                                            iconBitMap, smallMarkerIconSize, smallMarkerIconSize, false
                                        )

                                        addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(scaledBitMap)).position(markerLocation))?.let { deviceMarkers.add(it) }
                                    }
                                }
                            }
                        }

                        catch (e : Exception){
                        }
                    }
                    (binding.textSchDuration as ProgressBar).visibility = View.GONE
                }
                is Resource.Error-> {
                    (binding.textSchDuration as ProgressBar).visibility = View.GONE
                    // The toast appears only when the error carries a message, and its text is the
                    // same generic one either way.
                    if (it.message !=null) Toast.makeText(this,"Something went wrong",Toast.LENGTH_SHORT).show()

                }
            }

        }

        //For locating the flight
        locateCurrentFlight()


        //Back btn

        (binding.checkboxAds as ImageButton).setOnClickListener { finish() }


        (binding.textStart as TabLayout).getTabAt(0)?.view?.setBackgroundColor(
            if(entityDetails != "GAL") Colors.APPLICATION_RED
            else Colors.APPLICATION_Blue
        )

        (binding.textStart as TabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Re-renders the figures from the stored slaData for the new tab and gives the
            // selected tab the colour used at start-up.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if ( tab.position == 0){
                    // Before a successful response has stored slaData, nothing is shown yet.
                    slaData?.let { setSlaData(it,0) }
                }
                else{
                    slaData?.let { setSlaData(it,1) }

                }

                if (tab.view != null ) tab.view?.setBackgroundColor(
                    if(entityDetails != "GAL") Colors.APPLICATION_RED
                    else Colors.APPLICATION_Blue
                )

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clearing the old tab's background leaves only the selected tab coloured.
                tab.view?.setBackgroundColor(Color.TRANSPARENT)
            }
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })

    }

    /**
     * Removing queued callbacks stops the delayed repost; the flag covers a run already executing.
     */
    override fun onPause() {
        super.onPause()
        stopRepeatingApi = true
        handler.removeCallbacks(poll)
    }

    /**
     * Posting without delay fetches immediately on every resume and restarts the two-minute cycle.
     */
    override fun onResume() {
        super.onResume()
        stopRepeatingApi = false
        handler.post(poll)
    }



    /**
     * Splits on exact equality with "beacon"; any other type value, including an unexpected one,
     * ends up in equipmentList.
     */
    private fun seggregateBeaconsAndEquipments(devicesList: List<Device>) {

        var mutBeaconsList = mutableListOf<Device>()
        var mutEquipmentList = mutableListOf<Device>()

        devicesList.forEach {
            if(it.type == "beacon") mutBeaconsList.add(it)
            else mutEquipmentList.add(it)
        }

        // The mutable builders are copied into read-only lists before replacing the fields.
        equipmentList = mutEquipmentList.toList()
        beaconsList = mutBeaconsList.toList()

    }

    /**
     * Called once from onCreate; it draws the flight marker at its bay and puts the camera there,
     * and nothing redraws it on later polls.
     */
    fun locateCurrentFlight() {

        val iconBitMap = ContextCompat.getDrawable(applicationContext, R.drawable.equip_flight)!!
            .toBitmap()
        val scaledBitMap = Bitmap.createScaledBitmap(
            iconBitMap, flightIconSize, flightIconSize, false
        )


        val mapFragment = supportFragmentManager.findFragmentById(R.id.tracking_mapview)
        val supportMapFragment = mapFragment as? SupportMapFragment
        supportMapFragment?.getMapAsync(OnMapReadyCallback { googleMap ->
            googleMap?.apply {
                // The flight's marker at its bay ("lat,lng" from the starter), with the camera on it.
                val bay = intent.getStringExtra("bayLatLng")?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
                if (bay != null && bay.size == 2) {
                    val position = LatLng(bay[0], bay[1])
                    addMarkers(this, position, BitmapDescriptorFactory.fromBitmap(scaledBitMap))
                    // moveCamera jumps straight to zoom 17, closer than the zoom 14 used when a
                    // device row is tapped.
                    moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f))
                }
            }
        })

    }

    /**
     * Shows or hides the binding's textEquipName view with the given View visibility constant.
     */
    fun noDataVisibility(visibility: Int) {
        (binding.textEquipName as TextView).visibility = visibility
    }

    /**
     * Fills the figures: availability, allocated and, depending on type, the demand. With type 0
     * the demand view shows manpower_demand under "Staff Info"; any other type shows demand under
     * "Equip Info". For example, manpower_demand 12 and demand 5 show 12 on the first tab and 5 on
     * the second.
     */
    private fun setSlaData(slaFlightData : SlaFlight,type : Int){
        val manPower = slaFlightData.allocated
        val equipements = slaFlightData.demand.toString()
        val parking = slaFlightData.availability
        val belts = slaFlightData.manpower_demand.toString()

        (binding.textDuration as TextView).text = parking.toString()
        if (type == 0){
            (binding.textEnd as TextView).text = belts
            (binding.textRemarks as TextView).text = "Staff Info"
        }
        else{
            (binding.textEnd as TextView).text = equipements
            (binding.textRemarks as TextView).text = "Equip Info"
        }
        (binding.textAdsName as TextView).text = manPower.toString()

    }


    companion object{
        /**
         * Adds one marker with the given icon at the location; locateCurrentFlight moves the
         * camera itself after calling it.
         */
        fun addMarkers(
            googleMap: GoogleMap,
            markerLocation: LatLng,
            bitmapIcon: BitmapDescriptor) {

            val marker = MarkerOptions()
                .icon(bitmapIcon)
                .position(markerLocation)
            CameraPosition.Builder()
                .target(markerLocation)
                .zoom(14f)
                .tilt(70f)
                .bearing(0f)
                .build()
            googleMap.addMarker(marker)
        }
    }
}
