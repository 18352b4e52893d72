package com.lanmemex.com.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat
import com.lanmemex.com.util.PrefService

import com.lanmemex.com.helperClasses.ExecutorDelivery
import com.lanmemex.com.PostedAction
import com.lanmemex.com.R
import com.lanmemex.com.api.ResourceTrackingApis
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.BlePost
import com.lanmemex.com.modelLayer.BlePostBody
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service that starts a BLE scan every 45 seconds. It posts each seen device with the
 * latest network location.
 */
class BleService : Service() {
    /**
     * With SupervisorJob, a failed post does not cancel the scope or later launches.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Keyed by MAC address, so repeated sightings of one device between posts keep only the newest
     * reading.
     */
    val scannedBleHashMap = hashMapOf<String,BlePost>()
    val mobileMacConst = "mobile"
    lateinit var bluetoothAdapter: BluetoothAdapter
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }
    var currentLocationFromListener = null as Location?
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("bluetooth_channel", "Resource Availability", NotificationManager.IMPORTANCE_LOW))
        }
        val notificationBuilder = NotificationCompat.Builder(this, "bluetooth_channel")
            .setContentTitle("Resource Availability")
            .setContentText("Fetching Ble Data...")
            .setSmallIcon(R.drawable.ic_bluetooth_searching)
        val notification = notificationBuilder.build()
        startForeground(1017, notification)
        trackingRepository = ExecutorDelivery(applicationContext)

        val bluetoothManager: BluetoothManager =  getSystemService(
            BluetoothManager::class.java)
        bluetoothAdapter = bluetoothManager.adapter
        val locationManager =
            this.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }
    lateinit var trackingRepository : ExecutorDelivery

    private fun addBleToList(result: ScanResult?) {
        val lat = currentLocationFromListener?.latitude
        val long = currentLocationFromListener?.longitude
        val macAddress = result?.device?.address
        // The pattern yyyy-M-dd writes the month without a leading zero but the day with two
        // digits. The time is in the device's default time zone.
        val time = SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.ENGLISH).format(Date()).toString()
        val rssi = result?.rssi
        // ScanResult.getTxPower exists only from API 26. Older devices send null.
        val txPower = if (Build.VERSION.SDK_INT >= 26) result?.txPower else null
        // A device with a null address is stored under the mobile key and replaces the phone's own
        // entry.
        val blePost = BlePost(lat, long, time, macAddress ?: mobileMacConst, rssi, txPower)
        scannedBleHashMap[blePost.macaddress] = blePost
    }

    /** Posts the sightings of the last scan window (PostedAction case 7). */
    fun postBles() {
        var bleList: MutableCollection<BlePost> = scannedBleHashMap.values
        // Copy the values, so later map changes don't alter the payload and mobileBle can be
        // appended without touching the map's live view.
        bleList = ArrayList(bleList)
        try {
            // The phone itself is reported once, with the location and time of the first scanned device
            if (scannedBleHashMap[mobileMacConst] == null) {
                // Destructures latitude, longitude and time from the first entry. On an empty
                // list, first() throws and the catch leaves bleList unchanged.
                val (latitude, longitude, time) = bleList.first()
                val mobileBle = BlePost(latitude, longitude, time, mobileMacConst, null, null)
                scannedBleHashMap[mobileMacConst] = mobileBle
                bleList.add(mobileBle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (bleList.isNotEmpty()) {
            scope.launch {
                try {
                    val ble = BlePostBody(bleList as ArrayList<BlePost>)
                    Log.d("BleResponse : ",ble.toString())
                    val trackingApis = RetrofitInstance.getRetrofitInstance()!!
                        .create(ResourceTrackingApis::class.java)
                    val session = (trackingRepository.mResponsePoster as PrefService).session
                    val response = trackingApis.postBleData(session, "COGNITO", ble)
                    Log.d("BleResponse : ",Gson().toJson(response))
                    // Both branches clear the map, so readings are dropped either way. The phone
                    // entry is rebuilt on the next scan result.
                    if (response.isSuccessful){
                        scannedBleHashMap.clear()
                    }else {
                        scannedBleHashMap.clear()
                    }
                } catch (e: Exception){
                    print(e.message)
                }
            }
        }
    }

    var executor: ScheduledExecutorService? = null
    var locationListener: LocationListener? = null

    override fun onDestroy() {
        executor?.shutdownNow()
        bluetoothAdapter.bluetoothLeScanner?.stopScan(leScanCallback)
        locationListener?.let { (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
        scope.cancel()
        super.onDestroy()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            runInBackground()
        }catch (e : Exception){
            stopSelf()
        }
        // The system may recreate the service after killing it. Each onStartCommand adds another
        // location listener and another scan executor.
        return START_STICKY
    }

    private fun runInBackground() {
        val locationListenerCallback = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                currentLocationFromListener = location
            }
        }
        val locationGPS =
            this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Network-provider fixes come at most every 5000 ms with no minimum distance. addBleToList
        // reads the latest fix.
        locationGPS.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            5000,
            0f,
            locationListenerCallback
        )
        locationListener = locationListenerCallback
        val lat = currentLocationFromListener?.latitude
        val long = currentLocationFromListener?.longitude
        val executor = Executors.newSingleThreadScheduledExecutor()
        this.executor = executor

        val handler = Handler(Looper.getMainLooper())
        // Task to be executed repetitively
        // Scheduling the task to repeat every 45 seconds
        executor.scheduleAtFixedRate({
            // startScan is posted to the main thread. The executor thread only keeps the 0 s
            // initial delay and the 45 s period.
            handler.post(PostedAction(handler, this))
        }, 0, 45, TimeUnit.SECONDS)
    }
    val leScanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            // Each result is kept until the scan window closes.
            addBleToList(result)
        }
    }
}
