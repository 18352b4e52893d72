package com.lanmemex.com

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.text.SimpleDateFormat
import java.util.Locale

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

    /** Date and time as the RH operator dialog shows a picked time, e.g. "05/03/2024 14:30:00". */
    @JvmField
    val simpleDateFormat2 = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)

    /** The server's date-time form, e.g. "2024-03-05T14:30:00". */
    @JvmField
    val simpleDateFormat4 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
}
