package com.lanmemex.com

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * One callbacks type for several registrations; classId 0 tracks ApplicationCycle.currentActivity.
 * The measurement screen tracking and the notification-open logging of the Firebase libraries
 * that reached into their non-public members are not kept here: those libraries register their
 * own.
 */
class ApplicationCycleActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private val classId: Int
    private val target: Any

    constructor(target: Any, classId: Int) {
        this.classId = classId
        this.target = target
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        when (this.classId) {
            0 -> {
                activity.localClassName
            }
        }
    }

    // currentActivity is set on start and resume but never cleared on stop or destroy. It can
    // therefore still point at an activity that is no longer visible.
    override fun onActivityResumed(activity: Activity) {
        when (this.classId) {
            0 -> {
                (this.target as ApplicationCycle).currentActivity = activity
                activity.localClassName
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        when (this.classId) {
            0 -> {
                (this.target as ApplicationCycle).currentActivity = activity
                activity.localClassName
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (this.classId) {
            0 -> {
                activity.localClassName
            }
        }
    }
}
