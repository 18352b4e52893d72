/*
 * Zero-argument callback that forwards to the activity's setCrewArrNamesVisibleIcon.
 */
package com.lanmemex.com.airaisa.activities

class AirAsiaTurnAroundActivityOnCrewSuccess1(private val receiver: AirAsiaTurnAroundActivity) : () -> Unit {
    override fun invoke() = receiver.setCrewArrNamesVisibleIcon()
}
