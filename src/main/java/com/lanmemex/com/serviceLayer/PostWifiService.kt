package com.lanmemex.com.serviceLayer

import android.Manifest
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.request.WifiDataRequest
import com.lanmemex.com.services.ForeSocketService.SocketBinder

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Collects up to five nearby SSIDs per scan broadcast and posts them with operator_id every 60
 * seconds.
 */
class PostWifiService :Service(){
    val TAG  = "PostService"
    private var mHandler: Handler? = null
    private val mInterval = 60000L // 60 seconds
    var wifiManager: WifiManager? = null
    val ssidList = ArrayList<String>()
    val binder = SocketBinder()
    var isApiRunning = false
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        this.registerReceiver(wifiScanReceiver, intentFilter)
        // The scan result arrives later as SCAN_RESULTS_AVAILABLE_ACTION, so wifiScanReceiver must
        // be registered before this call.
        wifiManager?.startScan()!!
    }
    val wifiScanReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Scan results can't be read without a location permission
               stopSelf()
                return
            }
            val wifimanager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if(wifimanager.isWifiEnabled){
                if (wifimanager.scanResults.isNotEmpty()){
                    val wifiList = wifimanager.scanResults
                    // Only the first five results of each broadcast are added. Duplicates are not
                    // filtered, and the list grows until a response clears it.
                    wifiList.take(5).forEach {
                        ssidList.add(it.SSID)
                    }
                    // Submits immediately and restarts the one 60-second cycle. mHandler is only
                    // set in onStartCommand, so before that this run does not reschedule itself.
                    mHandler?.removeCallbacks(mStatusChecker)
                    mStatusChecker.run()
                }

            } else{
                stopSelf()
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // The receiver was registered in onCreate. Unregistering it stops later scan broadcasts
        // from adding SSIDs or starting submissions.
        unregisterReceiver(wifiScanReceiver)
        // Removes callbacks for Handler
        mHandler?.removeCallbacks(mStatusChecker)
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // onStartCommand runs on the main thread, so every delayed submission is posted to the
        // main looper.
        mHandler = Handler(Looper.myLooper()!!)
        mStatusChecker.run()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The lock covers only building the request list. The enqueued callback runs later, outside
     * this lock.
     */
    @Synchronized
    private fun submitWifi() {
        val operatorId = TemporaryData.getInstance().getStringValue("operator_id")
        val wifiDataList = ArrayList<WifiDataRequest>()
        for (ssid in ssidList) {
            wifiDataList.add(WifiDataRequest(operatorId, ssid))
        }
        RetrofitInstance.getCalendarApis().postWifiData(wifiDataList)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Any HTTP response clears the list, error codes included. On onFailure the
                    // SSIDs are kept and resent on the next run.
                    ssidList.clear()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
    }

    /**
     * Runnable that executes repeatedly
     * in the [mInterval] time interval
     */
    private val mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                submitWifi()
            } finally {
                // Because this is in finally, the 60-second cycle keeps going even if submitWifi
                // throws.
                mHandler?.postDelayed(this, mInterval)
            }
        }
    }
}
