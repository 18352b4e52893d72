package com.lanmemex.com

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import coil3.util.logToScion

import com.android.volley.`Request$1`
import com.google.android.gms.cloudmessaging.zzh
import com.google.android.gms.internal.measurement.zzdy
import com.google.android.gms.internal.measurement.zzea
import com.google.android.gms.measurement.internal.zzc
import com.google.android.gms.measurement.internal.zzhy
import com.google.android.gms.measurement.internal.zzjq
import com.google.android.gms.measurement.internal.zzlk
import com.google.android.gms.measurement.internal.zzlo
import com.google.android.gms.measurement.internal.zznd
import com.google.android.gms.measurement.internal.zzos
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.analytics.connector.internal.zzb
import kotlinx.coroutines.selects.`OnTimeout$$ExternalSyntheticLambda0`

import java.util.ArrayDeque

/**
 * One callbacks type for several registrations. classId 0 tracks ApplicationCycle.currentActivity,
 * 1 forwards to the measurement screen service, and any other id records notification opens.
 */
class ApplicationCycleActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private val classId: Int
    private val target: Any

    constructor(target: Any, classId: Int) {
        this.classId = classId
        this.target = target
    }

    /**
     * Used for notification-open tracking. 10 is only the deque's initial capacity; nothing here
     * removes ids, so it grows by one per distinct message.
     */
    constructor() {
        this.classId = 2
        this.target = ArrayDeque<String>(10)
    }

    /**
     * Each message id is logged at most once per instance, since a repeated id returns before any
     * analytics. An empty or missing id skips the duplicate check.
     */
    fun logNotificationOpen(intent: Intent) {
        var bundle: Bundle? = null
        try {
            val extras = intent.extras
            if (extras != null) {
                var string = extras.getString("google.message_id")
                if (string == null) {
                    string = extras.getString("message_id")
                }
                if ((!TextUtils.isEmpty(string ) )) {
                    val messageIdList : ArrayDeque<String?> = (this.target as ArrayDeque<String?>)
                        if (messageIdList.contains(string)) {
                            return
                        }
                    messageIdList.add(string)
                }
                bundle = extras.getBundle("gcm.n.analytics_data")
            }
        } catch (re : RuntimeException ) {
            // A failure reading extras leaves bundle null, so nothing is logged.
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", re)
        }
        // Logs only when "google.c.a.e" is "1". When "google.c.a.tc" is also "1", a campaign event
        // is recorded before "_no" is logged.
        if (bundle != null && "1" == bundle.getString("google.c.a.e")) {
            if ("1" == bundle.getString("google.c.a.tc")) {
                val connector = FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
                Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                if (connector != null) {
                    val campaignId = bundle.getString("google.c.a.c_id")
                    val connectorImpl = connector as AnalyticsConnectorImpl
                    if (!zzb.zzc.contains("fcm")) {
                        val measurementClient = connectorImpl.zzc.zza as zzdy
                        measurementClient.zza(zzea(measurementClient, campaignId, 0))
                    }
                    val bundle3 = Bundle()
                    bundle3.putString("source", "Firebase")
                    bundle3.putString("medium", "notification")
                    bundle3.putString("campaign", campaignId)
                    connectorImpl.logEvent("fcm", "_cmp", bundle3)
                } else {
                    Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing")
                }
            } else {
                Log.isLoggable("FirebaseMessaging", Log.DEBUG)
            }
            logToScion("_no", bundle)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (this.classId) {
            0 -> {
            }

            // Takes a link from the intent data or, failing that, from the referral_url extra, and
            // ignores non-hierarchical URIs. The finally block forwards to the screen service on
            // every path, including the early returns.
            1 -> {
                val measurement = (this.target as zzjq)
                try {
                    measurement.zzj().zzl.zza("onActivityCreated")
                    val intent = activity.intent ?: return
                    var data = intent.data
                    if (data == null || !data.isHierarchical) {
                        val extras = intent.extras
                        data = if (extras != null) {
                            val referralUrl = extras.getString("com.android.vending.referral_url")
                            if ((!TextUtils.isEmpty(referralUrl))) {
                                Uri.parse(referralUrl)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    if (data == null || !data.isHierarchical) {
                        return
                    }
                    measurement.zzq()
                    val source = if (zzos.zza(intent)) "gs" else "auto"
                    val queryParameter = data.getQueryParameter("referrer")
                    // A null bundle means a fresh start rather than a restore.
                    val isNewInstance = bundle == null
                    measurement.zzl().zzb(zzh(this, isNewInstance, data, source, queryParameter))
                } catch (e: RuntimeException) {
                    measurement.zzj().zzd.zza(e, "Throwable caught in onActivityCreated")
                    return
                } finally {
                    measurement.zzn().zza(activity, bundle)
                }
            }

            else -> {
                val intent = activity.intent
                if ((intent != null )) {
                    // On API 25 and lower the logging is posted to the main looper instead of run
                    // inline.
                    if ((Build.VERSION.SDK_INT <= 25 )) {
                        Handler(Looper.getMainLooper()).post(`OnTimeout$$ExternalSyntheticLambda0`(3, this, intent))
                    } else {
                        logNotificationOpen(intent)
                    }
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (this.classId) {
            1 -> {
                val screenService = (this.target as zzjq).zzn()
                synchronized(screenService.zzj) {
                    // Clears the tracked activity only if it is the one being destroyed; any other
                    // tracked activity stays.
                    if ((activity === screenService.zze)) {
                        screenService.zze = null
                    }
                }
                if ((screenService.callbacks as zzhy).zzi.zzw()) {
                    screenService.zzd.remove(activity.hashCode())
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (this.classId) {
            0 -> {
                activity.localClassName
            }

            1 -> {
                val screenService = (this.target as zzjq).zzn()
                synchronized(screenService.zzj) {
                    screenService.zzi = false
                    screenService.zzf = true
                }
                // Timestamps are taken now and passed into posted tasks, so the recorded times
                // reflect the pause, not when the tasks run.
                val elapsedRealtime : Long = SystemClock.elapsedRealtime()
                if (!(screenService.callbacks as zzhy).zzi.zzw()) {
                    screenService.zzb = null
                    screenService.zzl().zzb(zzc(screenService, elapsedRealtime, 1))
                } else {
                    val screen = screenService.zzd(activity)
                    screenService.zzc = screenService.zzb
                    screenService.zzb = null
                    screenService.zzl().zzb(`Request$1`(screenService, screen, elapsedRealtime, 2))
                }
                val activityTimer = (this.target as zzjq).zzp()
                val elapsedRealtime2 = SystemClock.elapsedRealtime()
                activityTimer.zzl().zzb(zznd(activityTimer, elapsedRealtime2, 0))
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (this.classId) {
            0 -> {
                (this.target as ApplicationCycle).currentActivity = activity
                activity.localClassName
            }

            1 -> {
                val activityTimer = (this.target as zzjq).zzp()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                activityTimer.zzl().zzb(zznd(activityTimer, elapsedRealtime, 1))
                val screenService = (this.target as zzjq).zzn()
                synchronized(screenService.zzj) {
                    screenService.zzi = true
                    // Only a change of activity resets the tracked screen; resuming the same
                    // activity keeps it.
                    if ((activity !== screenService.zze)) {
                        synchronized(screenService.zzj) {
                            screenService.zze = activity
                            screenService.zzf = false
                        }
                        if ((screenService.callbacks as zzhy).zzi.zzw()) {
                            screenService.zzg = null
                            screenService.zzl().zzb(zzlo(screenService, 1))
                        }
                    }
                }
                if (!(screenService.callbacks as zzhy).zzi.zzw()) {
                    screenService.zzb = screenService.zzg
                    screenService.zzl().zzb(zzlo(screenService, 0))
                    return
                }
                screenService.zza(activity, screenService.zzd(activity), false)
                val timeTracker = (screenService.callbacks as zzhy).zze()
                val elapsedRealtime2 = SystemClock.elapsedRealtime()
                timeTracker.zzl().zzb(zzc(timeTracker, elapsedRealtime2, 0))
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        when (this.classId) {
            0 -> {
            }

            1 -> {
                val screenService = (this.target as zzjq).zzn()
                if ((screenService.callbacks as zzhy).zzi.zzw() && bundle != null) {
                    val screen = screenService.zzd[activity.hashCode()] as zzlk?
                    if (screen != null) {
                        // The tracked screen's id, name and referrer are stored in the saved state
                        // under this key so they are restored with the activity.
                        val bundle2 = Bundle()
                        bundle2.putLong("id", screen.zzc)
                        bundle2.putString("name", screen.zza)
                        bundle2.putString("referrer_name", screen.zzb)
                        bundle.putBundle("com.google.app_measurement.screen_service", bundle2)
                    }
                }
            }
        }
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
