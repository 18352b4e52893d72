package com.lanmemex.com.activities

import android.net.Uri
import coil3.decode.BASE_URL

/**
 * Settings of the nearby-equipment map (MapViewActivity): how often it asks again and where its
 * location service is.
 */
object Constants {
    /** Seconds between two nearest-equipment requests. */
    const val REFRESH_INTERVAL = 30

    /**
     * Port of the location service. 0 means the service answers on the backend's own address,
     * which is how the stand-in backend of stubs/ serves it.
     */
    const val LOCATION_BASE_PORT = 0

    /**
     * Address of a location-service endpoint: BASE_URL with its port replaced by [port] (kept when
     * [port] is 0 or less) followed by the backend's path prefix and the endpoint.
     */
    fun fetchUrl(endpoint: String, port: Int): String {
        var base = BASE_URL
        if (port > 0) {
            val uri = Uri.parse(BASE_URL)
            base = uri.buildUpon().encodedAuthority(uri.host + ":" + port).build().toString()
        }
        if (!base.endsWith("/")) base += "/"
        return base + "AviLeap/" + endpoint
    }
}
