/*
 * Timer task for ApplicationCycle's token refresh: id 0 calls startTimerForRefreshToken again, and
 * any other id calls getNewToken. It then runs a follow-up task 10 s later on a one-shot Timer,
 * which is cancelled in finally so its thread ends even if the task throws.
 */
package com.lanmemex.com

import io.socket.client.`Manager$11`

import java.util.Timer
import java.util.TimerTask

class RefreshTokenTask(val applicationCycle: ApplicationCycle, val id: Int) :
    TimerTask() {
    override fun run() {
        when (id) {
            0 -> {
                applicationCycle.startTimerForRefreshToken()
            }
            else -> {
                applicationCycle.getNewToken()
                val timer = Timer()
                val tt = `Manager$11`(this, 1)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            tt.run()
                        } finally {
                            timer.cancel()
                        }
                    }
                }, 10000)
            }
        }
    }
}
