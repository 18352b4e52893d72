/*
 * Receives BLE scan results for ConfirmDetails. It marks a device as nearby in beaconsData when
 * the distance estimated from its signal is small, and every callback clears the loading state.
 * owner is cast to ConfirmDetails in each method, so it must be that fragment.
 */
package com.lanmemex.com.fragments.pharma

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.ComponentCallbacks
import android.os.Build

import com.lanmemex.com.activities.PharmaCargoActivity

import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sqrt

class ConfirmDetailsScanCallback(private val owner: ComponentCallbacks) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        (owner as ConfirmDetails).apply {
            super.onScanResult(callbackType, result)
            val bleDevice = result.device
            // ScanResult.txPower needs API 26. On older versions a result only ends loading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val rssi = result.rssi
                val txPower = result.txPower
                // Path-loss estimate with exponent 2: 10^((txPower − rssi)/20). With txPower −59
                // and rssi −59 this gives 1.0, which counts as nearby. With rssi −65 it gives
                // about 2.0, which does not.
                val d1 = 10.0.pow((txPower - rssi).toDouble() * 1.0 / (10 * 2.0))
                // Ratio-based distance estimate; computed but not used for the nearby check
                val alternateDistance: Double = if (rssi != 0 && txPower != 0) {
                    sqrt(10.0.pow((txPower - rssi).toDouble() / 10.0))
                    val ratio = rssi * 1.0 / txPower
                    (if (ratio < 1.0) ratio.pow(10.0) else ratio.pow(7.7095) * 0.89976 + 0.111) * 10 * 100
                } else {
                    -1.0
                }
                // d1 is rounded to two decimals, so d1 = 10 gives 10.0. The check below passes
                // only for estimates of about 1.1 or less.
                val distance = (d1 * 100).roundToLong() / 100.0
                (alternateDistance * 100).roundToLong()
                if (distance <= 1.1) {
                    viewModel.beaconsData.markBeaconAsNearby(bleDevice.address)
                }
            }
            // Loading ends on the first result, before the 10 s scan timeout.
            viewModel.setIsLoading(false)
        }
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        (owner as ConfirmDetails).apply {
            super.onBatchScanResults(results)
            (requireActivity() as PharmaCargoActivity).makeToast("callback")
            viewModel.setIsLoading(false)
        }
    }

    override fun onScanFailed(errorCode: Int) {
        (owner as ConfirmDetails).apply {
            super.onScanFailed(errorCode)
            (requireActivity() as PharmaCargoActivity).makeToast("callback")
            viewModel.setIsLoading(false)
        }
    }
}
