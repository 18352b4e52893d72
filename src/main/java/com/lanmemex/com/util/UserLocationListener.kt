/*
 * Stores each location update in the currentLocationFromListener field of the BleService held as
 * mResponsePoster by the given ExecutorDelivery. If that object is not a BleService, the cast
 * throws, the exception is printed and the update is lost. The provider and status callbacks do
 * nothing.
 */
package com.lanmemex.com.util

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

import com.lanmemex.com.helperClasses.ExecutorDelivery
import com.lanmemex.com.services.BleService

class UserLocationListener(
    private val myListener: ExecutorDelivery
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        myListener.apply {
            try {
                (this.mResponsePoster as BleService).currentLocationFromListener = location
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {


    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }
}
