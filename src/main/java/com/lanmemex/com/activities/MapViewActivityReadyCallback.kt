package com.lanmemex.com.activities

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

/**
 * Recentres a map once it is ready: classId 0 (the map view's recentre action) moves the camera
 * to latLng at zoom 18. A null latLng leaves the camera where it is.
 */
class MapViewActivityReadyCallback(private val latLng: LatLng?, private val classId: Int) :
    OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        when (classId) {
            0 -> latLng?.let { googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 18F)) }
        }
    }
}
