package com.lanmemex.com

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * App-wide helpers called by the screens as App.*.
 */
object App {
    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
        if (caps != null) return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Without capabilities for the active network, fall back to its connection state.
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
