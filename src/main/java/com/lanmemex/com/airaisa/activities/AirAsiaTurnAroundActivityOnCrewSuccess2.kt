/*
 * Zero-argument callback that forwards to the activity's setCrewDepNamesVisibleIcon.
 */
package com.lanmemex.com.airaisa.activities

class AirAsiaTurnAroundActivityOnCrewSuccess2(private val receiver: AirAsiaTurnAroundActivity) : () -> Unit {
    override fun invoke() = receiver.setCrewDepNamesVisibleIcon()
}
