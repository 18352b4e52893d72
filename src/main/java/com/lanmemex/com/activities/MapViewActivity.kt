/*
 * Shows a map centred on an aircraft bay, marks the bay with an aircraft icon picked by bay type,
 * and lists and marks the equipment a server reports near that bay. onCreate reads the bay
 * position, flight numbers and rotation from the intent, then sets up the map through getMapAsync.
 * onResume starts RefreshTask on mainHandler, and each run posts the bay id to the server.
 * getNetworkSuccessResponse rebuilds arrayListData, gives a copy to the list's differ and replaces
 * the equipment markers, while onPause stops the cycle.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.databinding.ActivityMapView1Binding
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.response_models.mapViewClass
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
import org.json.JSONObject

class MapViewActivity : AppCompatActivity(),I_NetworkResponse,GoogleMap.OnMarkerClickListener {
    /**
     * Heading in degrees as text, read by addMarkers for every marker it adds; null or empty falls
     * back to 40.
     */
    var rotation: String? = null
    var flightnoarr: String? = null
    var flightnodep: String? = null
    var mapFragment: SupportMapFragment? = null
    /**
     * Stays null when the bayLatLng extra is missing or cannot be parsed, which makes the map use
     * defaultLatLng instead.
     */
    var bayLatLng: LatLng? = null
    /**
     * Set only for the four entity values matched in onCreate; otherwise it stays null and the
     * camera is not moved when no bay position exists.
     */
    var defaultLatLng: LatLng? = null
    lateinit var binding: ActivityMapView1Binding
    val arrayListData = ArrayList<mapViewClass>()
    private lateinit var mapViewAdapter: CicAdapter
    /**
     * Width and height in pixels of the bay aircraft icon; equipment icons are scaled to 32 wide
     * by 28 high.
     */
    val flightIconSize: Int = 50
    val equipmentIconSize: Int = 32
    val equipMarkerIconSize: Int = 28
    private val data = TemporaryData.getInstance()
    private var bayType: String? = null
    private var networkManager: NetworkManager? = null
    lateinit var mainHandler: Handler
    /**
     * One instance, so onPause can remove exactly the callback that onResume and run() posted.
     */
    val updateTextTask = RefreshTask()
    private var entityDetails: String? = null
    // Create a map to store marker IDs
    val markerIdMapping = HashMap<Marker, String>()
    // The equipment markers of the last reply, removed when the next one arrives.
    private val equipmentMarkers = ArrayList<Marker>()
    /**
     * mainHandler is assigned at the end of this method, which must happen before onResume posts
     * to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        title = "Map Viewer"
        binding = ActivityMapView1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        val aopAddress = data.getStringValue("AviLeap/airports/layers")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mapFragment = supportFragmentManager.findFragmentById(R.id.tracking_mapview) as? SupportMapFragment
        val data = intent.getStringExtra("data")
        bayType = intent.getStringExtra("bayType")
        val latLngString = intent.getStringExtra("bayLatLng")
        val bayLatLng = latLngString?.split(",")
        // Parses "lat,lng", e.g. "12.5,77.3" gives LatLng(12.5, 77.3); a single value or
        // non-numeric text throws, and the catch yields null.
        this.bayLatLng = try {
            if (bayLatLng != null && bayLatLng[0] != null) {
                LatLng(bayLatLng[0].toDouble(), bayLatLng[1].toDouble())
            } else {
               null
            }
        } catch (e: Exception) {
            e.printStackTrace()
           null
        }
        rotation = intent.getStringExtra("rotation")
        flightnoarr = intent.getStringExtra("flightnoarr")
        flightnodep = intent.getStringExtra("flightnodep")
        binding.bayName.text = intent.getStringExtra("bay").orEmpty()
        binding.equipNumber.text = intent.getStringExtra("equipName").orEmpty()
        // An unset preference reads as an empty string, which matches neither branch below.
        val entity = getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
        entityDetails = entity.getString("entityDetails", "")


        when (entityDetails) {
            "BIAL", "UATBIAL" -> {
                defaultLatLng = LatLng(13.200307, 77.704484)
            }
            "DIAL", "UATDIAL" -> {
                defaultLatLng = LatLng(28.554988, 77.089015)
            }
        }

        // The item click listener belongs to this instance, which the list only shows once the
        // first reply attaches it.
        mapViewAdapter = CicAdapter(5)
        binding.rvTracking.apply {
            adapter = CicAdapter(5)
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // A tap on a listed device zooms the map to that device at level 18.
        mapViewAdapter.setOnItemClickListener<mapViewClass> {
            val latLng = LatLng(it.latitude, it.longitude)
            mapFragment?.getMapAsync { googleMap ->
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18F))
            }
        }
        // Returns the camera to the bay; does nothing when no bay position was parsed.
        binding.resetFocusButton.setOnClickListener {
            val latLng = this.bayLatLng
            mapFragment?.getMapAsync { googleMap ->
                latLng?.let { googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 18F)) }
            }
        }

        networkManager = NetworkManager(this, this)

        // Any bay type other than the four named here, null included, gets the generic aircraft
        // drawable.
        val planeBitmap = when (bayType) {
            "Narrow" -> {
                ContextCompat.getDrawable(applicationContext, R.drawable.narrow_body_normal)!!.toBitmap()
            }

            "ATR", "Turboprop" -> {
                ContextCompat.getDrawable(applicationContext, R.drawable.atr_normal)!!.toBitmap()
            }

            "Wide" -> {
                ContextCompat.getDrawable(applicationContext, R.drawable.wide_body_normal)!!.toBitmap()
            }

            else -> {
                ContextCompat.getDrawable(applicationContext, R.drawable.equip_flight)!!.toBitmap()
            }
        }
        val mutableMarker = Bitmap.createScaledBitmap(
            planeBitmap,
            flightIconSize,
            flightIconSize,
            false
        )


        // The map is configured once here; the bay marker is its only marker until equipment
        // replies arrive.
        mapFragment?.getMapAsync(OnMapReadyCallback { googleMap ->
            googleMap.uiSettings?.apply {
                isZoomGesturesEnabled = true
                isScrollGesturesEnabled = true
                isTiltGesturesEnabled = true
            }
            googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
            googleMap.isBuildingsEnabled = true
            googleMap.isTrafficEnabled = true
            googleMap.setIndoorEnabled(true)
            try{

                val bayPosition = this.bayLatLng
                // Without a bay position no bay marker is added, and the camera moves to
                // defaultLatLng if one was set.
                if (bayPosition == null){
                    defaultLatLng?.let { CameraUpdateFactory.newLatLngZoom(it, 18F) }?.let { googleMap.animateCamera(it) }
                }else{
                    // Title joins both flight numbers, e.g. "AI1-AI2"; a missing extra shows as
                    // "null".
                    addMarkers(
                        googleMap,
                        latLng = bayPosition,
                        icon = BitmapDescriptorFactory.fromBitmap(mutableMarker),
                        flightnoarr + "-" + flightnodep
                    )
                    this.bayLatLng?.let { googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 18F)) }
                }

            }
            catch (e: Exception) {
                e.printStackTrace()
            }

        })

        // Initialize the handler
        mainHandler = Handler(Looper.getMainLooper())

    }

    /**
     * Builds a marker at latLng with the given icon and title, rotated by the activity's rotation
     * field, e.g. "90" gives 90 degrees and "" gives 40.
     */
    fun addMarkers(
        googleMap: GoogleMap,
        latLng: LatLng,
        icon: BitmapDescriptor,
        markerName: String
    ): Marker? {
        val markerOptions = MarkerOptions().apply {
            icon(icon)
            position(latLng)
            val cameraPosition = CameraPosition(latLng, 14F, 70F, 0F)
            val rotations = this@MapViewActivity.rotation?.takeIf { it.isNotEmpty() }?.toFloat() ?: 40F
            rotation(rotations) // Orientation in degrees
            // Anchors the icon at its horizontal centre, a tenth of the way down, so that point
            // sits on latLng.
            anchor(0.5f,0.1f)
            title(markerName)
        }
        val marker = googleMap.addMarker(markerOptions)
        // Registers this activity on each call, so every marker, bay or equipment, reports taps to
        // onMarkerClick.
        googleMap.setOnMarkerClickListener(this)
        return marker

    }

    /**
     * Sends the bay name as bay_id; the reply comes back through getNetworkSuccessResponse with
     * the matching tag.
     */
    private fun getNearestEquipments() {
        val bayname = intent.getStringExtra("bay").toString()
        val data = JSONObject()
        data.put("bay_id", bayname)
        networkManager?.makePostRequest(
            Constants.fetchUrl(
                "nearset_equipments",
                Constants.LOCATION_BASE_PORT
            ),
            data
        )
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.tag is Int) {

        } else {
            val empId = markerIdMapping[marker]
        }
        // Returning false lets the map run its default tap handling, such as showing the title.
        return false
    }



    override fun getNetworkSuccessResponse(url: String?, dataString: String?, TAGforApi: String) {
        // Only replies for the nearest-equipment request are handled; any other tag is ignored.
        if (TAGforApi == "AviLeap/nearset_equipments") {
            val jsonObject = JSONObject(dataString.toString())
            val jsonArray1 = jsonObject.getJSONArray("nearest_devices")
            val remainingDevices = jsonObject.getJSONArray("remaining_devices")
            // Each reply replaces the list of the last one.
            arrayListData.clear()

            try {
                // Devices in nearest_devices are stored with the flag true, meaning available.
                for (i in 0 until jsonArray1.length()) {
                    val device = jsonArray1.getJSONObject(i)
                    val equipmentName = device.optString("equipment_name")
                    val empID = device.optString("dev_id")
                    val type = intent.getStringExtra("bay").toString()
                    val assignedFlightIdentifier =
                        intent.getStringExtra("bay").toString()
                    val latitude = device.optString("lat").toDouble()
                    val longitude = device.optString("lng").toDouble()
                    val duration = device.optString("duration")
                    val mvc = mapViewClass(
                        empName = equipmentName,
                        id = empID,
                        true,
                        position = type,
                        bay = assignedFlightIdentifier,
                        latitude = latitude,
                        longitude = longitude,
                        duration
                    )
                    arrayListData.add(mvc)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // Devices in remaining_devices are stored with the flag false; they count toward
                // the total but not the available figure.
                for (i in 0 until remainingDevices.length()) {
                    val device = remainingDevices.getJSONObject(i)
                    val equipmentName = device.optString("equipment_name")
                    val empID = device.optString("dev_id")
                    val type = intent.getStringExtra("bay").toString()
                    val assignedFlightIdentifier =
                        intent.getStringExtra("bay").toString()
                    val latitude = device.optString("lat").toDouble()
                    val longitude = device.optString("lng").toDouble()
                    val duration = device.optString("duration")
                    val mvc = mapViewClass(
                        empName = equipmentName,
                        id = empID,
                        distance_flag = false,
                        position = type,
                        bay = assignedFlightIdentifier,
                        latitude = latitude,
                        longitude = longitude,
                        duration
                    )
                    arrayListData.add(mvc)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // E.g. 3 nearest and 5 remaining devices show a total of 8 and 3 available.
            val trueList = arrayListData.filter { it.distance_flag }
            binding.textTotalEquip.text = arrayListData.size.toString()
            binding.textAvailableEquip.text = trueList.size.toString()
            // A copy, as the differ ignores a list it already holds.
            (mapViewAdapter.differ as AsyncListDiffer<mapViewClass>).submitList(ArrayList(arrayListData))
            // Attaches the adapter that holds the submitted list and the click listener in place
            // of the one set in onCreate.
            binding.rvTracking.adapter = mapViewAdapter

            // A snapshot, so the map callback draws this reply's devices even if a later reply
            // clears arrayListData first.
            val devices = ArrayList(arrayListData)
            mapFragment?.getMapAsync { googleMap ->
                equipmentMarkers.forEach { it.remove() }
                // Only equipment markers are removed; the bay marker is not in this list and stays
                // on the map.
                equipmentMarkers.clear()
                for (i in devices) {
                    val latLng = LatLng(i.latitude, i.longitude)
                    val flag = i.distance_flag
                    val markerBitmap =
                        ContextCompat.getDrawable(applicationContext, R.drawable.equipment)
                    val markerBmp = markerBitmap!!.toBitmap()

                    // Rebuilt for each device; all equipment icons are the same drawable scaled to
                    // 32 by 28 pixels.
                    val mutableMarker = Bitmap.createScaledBitmap(
                        markerBmp,
                        equipmentIconSize,
                        equipMarkerIconSize, false
                    )
                    val markerIcon = BitmapDescriptorFactory.fromBitmap(mutableMarker)
                    val markerName = i.empName
                    // Markers that the map fails to create (null) are not tracked.
                    addMarkers(
                        googleMap,
                        latLng,
                        markerIcon,
                        markerName
                    )?.let { equipmentMarkers.add(it) }
                }
            }
        }
    }

    override fun getNetworkFailResponse(url: String?, error: VolleyError?, TAGforApi: String?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow closes the screen the same way as the back button.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)

    }
    override fun onPause() {
        super.onPause()
        // Stops the refresh cycle while the screen is not in the foreground; a pending run is
        // dropped.
        mainHandler.removeCallbacks(updateTextTask)
    }

    override fun onResume() {
        super.onResume()
        // Runs the first request at once; RefreshTask then schedules the following ones.
        mainHandler.post(updateTextTask)
    }

    // Periodically refreshes the nearest equipment list
    inner class RefreshTask : Runnable {
        override fun run() {
            getNearestEquipments()
            // The interval is in seconds, so an interval of 30 waits 30000 ms between requests.
            mainHandler.postDelayed(this, (Constants.REFRESH_INTERVAL * 1000).toLong())
        }
    }
}
