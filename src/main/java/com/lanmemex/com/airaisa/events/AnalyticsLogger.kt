/*
 * Sends user-interaction events to Firebase Analytics through a single shared object. init must
 * run first: logClick, logScroll and logScreenView build a Bundle of parameters and pass it to
 * logEvent, which uses the stored instance. userClickEvent differs because it fetches its own
 * instance from the given context, so it works even before init. Each call sends exactly one
 * event.
 */
package com.lanmemex.com.airaisa.events

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {

    /**
     * Calling logEvent or its wrappers before init throws UninitializedPropertyAccessException,
     * because this field has no value until then.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    // Log click events
    fun logClick(viewId: String, viewType: String) {
        val bundle = Bundle().apply {
            putString("element_id", viewId)   // Unique ID of the view
            putString("element_type", viewType) // Type of view (Button, EditText, etc.)
        }
        logEvent("element_click", bundle)
    }

    // Log scroll events
    fun logScroll(viewId: String, dx: Int, dy: Int) {
        val bundle = Bundle().apply {
            putString("element_id", viewId)
            putInt("scroll_distance_x", dx)
            putInt("scroll_distance_y", dy)
        }
        logEvent("element_scroll", bundle)
    }

    // Log screen view
    fun logScreenView(screenName: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // The screen name is also sent as the screen class, so both parameters carry the same
            // string.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        }
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    // Central method to log events
    fun logEvent(event: String, params: Bundle) {
        firebaseAnalytics.logEvent(event, params)
    }

    fun userClickEvent(context: Context, action: String) {
        // This local instance shadows the shared field, so this method never depends on init
        // having run.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("taapScreen", "UserEnter TAap Screen")
        bundle.putString("userAction", action)
        firebaseAnalytics.logEvent("UserOpenFlightCard", bundle)
    }

}
