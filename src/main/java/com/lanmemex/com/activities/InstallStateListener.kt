/*
 * Receives in-app update install-state callbacks for the dashboard, holding a reference to it;
 * each state update has no effect.
 */
package com.lanmemex.com.activities

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener : InstallStateUpdatedListener {
    lateinit var activity: ChatGroupActivity
    constructor(activity: ChatGroupActivity) {
        this.activity = activity
    }

    override fun onStateUpdate(installState: InstallState) {
    }
}
