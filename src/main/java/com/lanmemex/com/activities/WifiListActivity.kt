/*
 * Lists nearby Wi-Fi networks once a chain of steps finishes: a permission request in onCreate,
 * the grant callback, a location settings check, and then a scan. EasyPermissions sends the grant
 * to onPermissionsGranted. Code 505 checks both Wi-Fi permissions again and either continues,
 * opens the app settings page, or asks again under code 506, and a 506 grant continues without
 * another check. checkIfGpsTurnedOn calls initWifi when the settings check completes. initWifi
 * registers the scan receiver, starts a scan and starts PostWifiService. The receiver pushes fresh
 * scan results into the adapter, and onDestroy treats a non-null wifiManager as proof that the
 * receiver was registered.
 */
package com.lanmemex.com.activities

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.lanmemex.com.R
import com.lanmemex.com.adapters.WifiAdapter
import com.lanmemex.com.databinding.ActivityWifiListBinding
import com.lanmemex.com.serviceLayer.PostWifiService
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import com.lanmemex.com.helperClasses.PermissionRequester

import java.util.concurrent.TimeUnit

import com.lanmemex.com.helperClasses.changeTheme

import pub.devrel.easypermissions.EasyPermissions

class WifiListActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    lateinit var binding: ActivityWifiListBinding
    val TAG = "WifiListActivity"
    private var wifiManager: WifiManager? = null
    lateinit var adapter: WifiAdapter
    /**
     * Assigned in the init block below. It only describes the settings check, because no location
     * updates are requested here.
     */
    private val locationRequest: LocationRequest

    /**
     * Android sets EXTRA_RESULTS_UPDATED to false when a scan yields no new results, for example
     * when scans are throttled, so the list keeps its earlier contents.
     */
    private val wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            if (success) {
                scanSuccess()
            }
        }
    }


    /**
     * Sets a 30 s interval, 5 s fastest interval and 10 s maximum wait at high accuracy, so the
     * settings check asks for location at high-accuracy level.
     */
    init {
        val mLocationRequestHighAccuracy = LocationRequest()
        mLocationRequestHighAccuracy.interval = TimeUnit.SECONDS.toMillis(30)
        mLocationRequestHighAccuracy.fastestInterval = TimeUnit.SECONDS.toMillis(5)
        mLocationRequestHighAccuracy.maxWaitTime = TimeUnit.SECONDS.toMillis(10)
        mLocationRequestHighAccuracy.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest = mLocationRequestHighAccuracy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding = ActivityWifiListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts with an empty list so the RecyclerView has data to bind before the first scan
        // returns.
        adapter = WifiAdapter(0, false)
        adapter.dataList = ArrayList()
        binding.rvWifiListing.adapter = adapter
        // Starts the flow: the grant (at once when already held) comes back under 505.
        EasyPermissions.requestPermissions(
            this, getString(R.string.rationale_ask), 505,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A denial leaves the list empty, and no scan or PostWifiService is started.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * EasyPermissions can report a partial grant here, which is why the 505 branch checks both
     * permissions again before going on.
     */
    override fun onPermissionsGranted(requestCode: Int, grantedPerms: MutableList<String>) {
        when (requestCode) {
            505 -> {
                if (EasyPermissions.hasPermissions(
                        this@WifiListActivity,
                        Manifest.permission.CHANGE_WIFI_STATE
                    ) && EasyPermissions.hasPermissions(
                        this@WifiListActivity,
                        Manifest.permission.ACCESS_WIFI_STATE
                    )
                ) {
                    checkIfGpsTurnedOn()
                } else {
                    val perms = arrayOf(
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE
                    )
                    // If a rationale is due, the user is sent to this app's system settings page
                    // instead of being asked again in the app.
                    if (PermissionRequester.newInstance(this).shouldShowRationale(*perms)) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + this.packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } else {
                        // Request the permissions again under request code 506, with a rationale if needed
                        val permissionHelper = PermissionRequester.newInstance(this)
                        val rationale = permissionHelper.context.getString(R.string.rationale_ask)
                        val positiveButtonText = permissionHelper.context.getString(android.R.string.ok)
                        val negativeButtonText = permissionHelper.context.getString(android.R.string.cancel)
                        if (EasyPermissions.hasPermissions(permissionHelper.context, *perms)) {
                            // Already held: report every permission as granted
                            EasyPermissions.onRequestPermissionsResult(
                                506,
                                perms,
                                IntArray(perms.size),
                                permissionHelper.callbacks
                            )
                        } else if (permissionHelper.shouldShowRationale(*perms)) {
                            // The answer to the rationale dialog comes back through the usual
                            // callbacks under 506.
                            permissionHelper.showRequestPermissionRationale(
                                rationale,
                                positiveButtonText,
                                negativeButtonText,
                                -1,
                                506,
                                *perms
                            )
                        } else {
                            permissionHelper.directRequestPermissions(perms, 506)
                        }
                    }
                }
            }
            // A 506 grant goes straight to the settings check without checking the permissions
            // again.
            506 -> {
                checkIfGpsTurnedOn()
            }
        }
    }

    /**
     * The listener runs whether the check succeeds or fails, so scanning starts even when location
     * settings are not satisfied.
     */
    private fun checkIfGpsTurnedOn() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.setNeedBle(false)
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        task.addOnCompleteListener {
            initWifi()
        }
    }

    /**
     * Public and reachable only after a completed settings check in this class. Scan results
     * arrive later, through wifiScanReceiver, as an asynchronous broadcast.
     */
    fun initWifi() {
        wifiManager = this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        this.registerReceiver(wifiScanReceiver, intentFilter)
        wifiManager?.startScan()!!
        // The nearby networks are also reported to the backend every 60 s.
        startService(Intent(this, PostWifiService::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // wifiManager is set only where the receiver is registered.
        if (wifiManager != null) unregisterReceiver(wifiScanReceiver)
    }

    /**
     * Copies the system's result list into a new ArrayList before passing it to the adapter.
     */
    private fun scanSuccess() {
        val results = wifiManager!!.scanResults
        adapter.updateData(ArrayList(results))
    }

}
