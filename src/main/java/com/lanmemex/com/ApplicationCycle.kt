/*
 * Sets up the app process: on creation it builds the network manager, the shared data singletons,
 * notification channels, a crash handler and the token refresh timer, then observes the process
 * lifecycle. Leaving the foreground stamps the time and starts a foreground state service while
 * logged in, and coming back after 120 minutes or more posts a logout. Network replies arrive in
 * getNetworkSuccessResponse, which routes each by its via string into TemporaryData, token storage
 * or background parsers. The parsers' results come back through the successParsed callbacks into
 * flightData and ptsData. onCreate must run first, because every lateinit field is assigned there.
 */
package com.lanmemex.com

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import com.lanmemex.com.customObjects.Quirks
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL
import coil3.decode.`BitmapFactoryDecoder$$ExternalSyntheticApiModelOutline0`
import coil3.memory.MemoryCacheService
import coil3.util.MimeTypeMap
import coil3.util.saveCognitoSession

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_AsyncFlightParser
import com.lanmemex.com.Interfaces.I_AsyncFlightParser_new
import com.lanmemex.com.Interfaces.I_AsyncObjectParser
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.activities.LoginActivity
import com.lanmemex.com.asyncClasses.AsyncDepartOngoingParser
import com.lanmemex.com.asyncClasses.AsyncUpcomingParser
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.customObjects.PtsGroup
import com.lanmemex.com.modelLayer.DelayCodeData
import com.lanmemex.com.modelLayer.EquipData
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.modelLayer.PtsData
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.ForeSocketService
import com.lanmemex.com.services.ForeStateService
import com.lanmemex.com.services.NetworkManager
import com.lanmemex.com.customObjects.PageInfo
import com.lanmemex.com.services.SocketRelayReceiver
import com.google.firebase.messaging.FirebaseMessaging
import com.lanmemex.com.customObjects.GmsRpc

import org.json.JSONObject

import java.util.Calendar
import java.util.HashMap
import java.util.Timer
import kotlin.system.exitProcess

/**
 * Passes itself to NetworkManager in onCreate and to each async parser it starts, so network
 * replies and parse results are delivered to methods of this class.
 */
class ApplicationCycle : Application(), LifecycleObserver, I_NetworkResponse, I_AsyncFlightParser,
    I_AsyncObjectParser, I_AsyncFlightParser_new {

    /**
     * Written by the ApplicationCycleActivityCallbacks registered in onCreate each time an
     * activity starts or resumes, so it holds the most recently started or resumed activity.
     */
    @JvmField
    var currentActivity: Activity? = null
    /**
     * Header map sent with the requests made here; its "session" entry is the stored AuthCode,
     * copied in onCreate and again on each isLoginComplete call that finds a usable AuthCode.
     */
    lateinit var header: HashMap<String?, String?>
    /**
     * Process-wide singletons fetched in onCreate; reading any lateinit field before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var flightData: FlightData
    lateinit var temporaryData: TemporaryData
    lateinit var delayCodeData: DelayCodeData
    lateinit var equipData: EquipData

    /**
     * Also serves as the lock in startTimerForRefreshToken, which swaps its editor field.
     */
    lateinit var prefService: PrefService

    lateinit var networkManager: NetworkManager
    lateinit var applicationService: MemoryCacheService
    lateinit var notificationManager: NotificationManagerCompat
    lateinit var ptsData: PtsData
    /**
     * Timer holding the pending RefreshTokenTask, kept so each reschedule can cancel the earlier
     * one.
     */
    private var tokenTimer: Timer? = null

    /**
     * Runs on ProcessLifecycleOwner's process-wide ON_STOP, when no activity of the app is visible
     * any more. Only for a logged-in session does it start ForeStateService in the foreground with
     * "inputExtra" set to "background".
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appInBackground() {
        if (isLoginComplete()) {
            try {
                val serviceIntent = Intent(
                    this,
                    ForeStateService::class.java
                )
                serviceIntent.putExtra("inputExtra", "background")
                // Starting a foreground service can be refused with IllegalStateException or
                // SecurityException, for example under background-start limits on newer Android;
                // both are caught and only printed, so the service is simply not started this
                // time.
                ContextCompat.startForegroundService(this, serviceIntent)
            } catch (ise: IllegalStateException) {
                ise.printStackTrace()
            } catch (se: SecurityException) {
                se.printStackTrace()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appInForeground() {
        // Time saved by saveCurrentTime at the last process-level pause; -1 counts as nothing
        // saved, so no timeout check happens.
        val lastLogOutTime = prefService.getLongValue("AppClosedTimer")

        if (lastLogOutTime != -1L) {
            val currentTime = System.currentTimeMillis()
            // Whole minutes away, truncated: paused at 10:00:00 and back at 12:05:00 gives
            // 7,500,000 ms, which is 125 minutes and a logout; 119 min 59 s gives 119 and no
            // logout.
            val diffInMins = (currentTime - lastLogOutTime) / 1000 / 60

            if (diffInMins >= 120){
                // Handler() binds to the calling thread's looper. Lifecycle events arrive on the
                // main thread, so the logout runs there 500 ms later.
                // The logout request is queued before the login screen opens.
                Handler().postDelayed(PostedAction(this, 0), 500)
            }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun appResumed() {

    }

    /**
     * Dispatches each successful reply by the via string it was requested with; via values that
     * match no branch are dropped. Every reply except the access-token one is logged through
     * MimeTypeMap.printLargeLog, so token payloads stay out of the log.
     */
    override fun getNetworkSuccessResponse(tag: String, response: String, via: String) {
        if ("AviLeap/auth/access-token" != via) {
            MimeTypeMap.printLargeLog(response)
        }
        // Entity details stored as a string; they are passed with !! only on the departed and
        // landed branches.
        val prefEntity = this.applicationContext.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)
        val mPrefsEntity = prefEntity.getString("entityDetails", "")

        if ("AviLeap/user-policies" == via) {
            temporaryData.putValue("userpolicy", response)
            // The stored policy is read back at once; when it reads "N/A", both the policy and the
            // airport layers requests are sent again, and their replies re-enter this method under
            // the same via strings.
            if (temporaryData.getStringValue("userpolicy") == "N/A") {
                networkManager.Volley_JsonObjectRequest(
                    BASE_URL + "AviLeap/user-policies",
                    header, null, "ApplicationCycle", "AviLeap/user-policies"
                )
                networkManager.Volley_GET_StringRequests(
                    BASE_URL + "AviLeap/airports/layers",
                    header, "ApplicationCycle", "AviLeap/airports/layers"
                )
            }
        } else if ("AviLeap/airports/layers" == via) {
            temporaryData.putValue("AviLeap/airports/layers", response)
        } else if ("AviLeap/flights?logids=departed" == via) {
            // Departed replies are parsed on the thread pool together with the current epoch
            // millis and the via string; successParsedNew branches on these same via strings.
            AsyncDepartOngoingParser(
                this,
                Calendar.getInstance().time.time,
                via,
                mPrefsEntity!!
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response)
        } else if (via.contains("AviLeap/flights?logids=landed:")) {
            // Landed requests carry a suffix after "landed:", so only the prefix is matched here;
            // successParsedNew reads that suffix.
            AsyncDepartOngoingParser(
                this,
                Calendar.getInstance().time.time,
                via,
                mPrefsEntity!!
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response)
        } else if ("AviLeap/flights/upcoming" == via) {
            AsyncUpcomingParser(this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                response
            )
        } else if ("AviLeap/auth/access-token" == via) {
            // Reply to the getNewToken request, handed to saveCognitoSession together with
            // prefService.
            saveCognitoSession(response, prefService)
        }
    }

    /**
     * Failures are ignored: nothing is retried or cleared, so a failed token refresh leaves the
     * stored values as they were.
     */
    override fun getNetworkFailResponse(tag: String, error: VolleyError, via: String) {}

    /**
     * Requests an OAuth2 refresh_token grant from the stored domain's /oauth2/token endpoint, with
     * the client id and refresh token from prefService in the query string. RefreshTokenTask calls
     * it, and the reply is routed back under via "AviLeap/auth/access-token".
     */
    fun getNewToken() {
        val refreshUrl =
            "?grant_type=refresh_token&client_id=" +
                    prefService.getStringValue("clientId") +
                    "&refresh_token=" +
                    prefService.getStringValue("RefreshToken")
        networkManager.Volley_JsonObjectRequest_urlencoded(
            prefService.getStringValue("domain") + "/oauth2/token" + refreshUrl,
            "ApplicationCycle",
            "AviLeap/auth/access-token"
        )
    }

    /**
     * True only when the AuthCode is neither empty nor "N/A" and both airportDetails and
     * roleDetails are stored, with acronym a String and role_id an Int. org.json yields an Int for
     * a small integer, so "role_id": 7 passes while "role_id": "7" fails. A usable AuthCode is
     * also copied into header as a side effect.
     */
    fun isLoginComplete(): Boolean {
        var isLoginValid = false
        if (!prefService.getStringValue("AuthCode")
                .isEmpty() && prefService.getStringValue("AuthCode") != "N/A"
        ) {
            header["session"] = prefService.getStringValue("AuthCode")
            val airportDetails = temporaryData.getJsonObjectValue("airportDetails")
            val roleDetails = temporaryData.getJsonObjectValue("roleDetails")
            if (airportDetails != null && roleDetails != null) {
                if (airportDetails.opt("acronym") is String && roleDetails.opt("role_id") is Int) {
                    isLoginValid = true
                }
            }
        }
        return isLoginValid
    }

    /**
     * Logs out on the server first, while header still carries the session, and then tears down
     * local state: the messaging topic, the shared prefs, the socket service, the chat user and
     * the four data stores.
     */
    fun logoutAndClearData() {
        val jobj = JSONObject()
        networkManager.Volley_JsonObjectRequest(
            BASE_URL + "AviLeap/logout",
            header, jobj, "ApplicationCycle",
            "AviLeap/logout"
        )

        // Read before clearApplicationData below wipes TemporaryData; it names the messaging topic
        // to unsubscribe from.
        val acronym = temporaryData.getStringValue("operator_id")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(acronym)
        prefService.clearSharedPref()
        stopService(Intent(this, ForeSocketService::class.java))
        // Chat logout failures are caught so that the data stores below are still cleared.
        try {
            val chatClient = ChatClientInitializer.Companion
            chatClient.getClient()
            chatClient.logoutUser()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        temporaryData.clearApplicationData()
        flightData.clearFlightData()
        ptsData.clearPtsData()
        equipData.clearEquipData()
    }

    /**
     * The set-up order matters: prefService must exist before header is filled, and header,
     * temporaryData and prefService must all be ready before startTimerForRefreshToken, which
     * calls isLoginComplete.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        val prefEntity = this.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)
        val mPrefsEntity = prefEntity.getString("entityDetails", "")
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        networkManager = NetworkManager(this.applicationContext, this)
        prefService = PrefService.getInstance(this)
        val intentFilter = IntentFilter("com.lanmemex.com101release")
        // Registers SocketRelayReceiver for this action; RECEIVER_NOT_EXPORTED means broadcasts
        // from other apps are not delivered to it.
        ContextCompat.registerReceiver(this, SocketRelayReceiver(this, 3), intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        header = HashMap<String?, String?>()
        header["session"] = prefService.getStringValue("AuthCode")
        // Notification channels exist only from API 26 on; creating channels whose ids already
        // exist, on a later start, does not duplicate them.
        if (Build.VERSION.SDK_INT >= 26) {
            val Normal_Priority = `BitmapFactoryDecoder$$ExternalSyntheticApiModelOutline0`.m()
            val High_Priority = `BitmapFactoryDecoder$$ExternalSyntheticApiModelOutline0`.`m$1`()
            val Important_Priority = `BitmapFactoryDecoder$$ExternalSyntheticApiModelOutline0`.`m$2`()
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            val notificationChannels = ArrayList<NotificationChannel>()
            notificationChannels.add(Normal_Priority)
            notificationChannels.add(High_Priority)
            notificationChannels.add(Important_Priority)
            notificationManager.createNotificationChannels(notificationChannels)
        }

        notificationManager = NotificationManagerCompat.from(this)
        flightData = FlightData.getInstance()
        temporaryData = TemporaryData.getInstance()
        delayCodeData = DelayCodeData.getInstance()
        applicationService = MemoryCacheService(this, 8)
        ptsData = PtsData.getInstance()
        equipData = EquipData.getInstance()
        startTimerForRefreshToken()
        ChatClientInitializer.initializeChatClient(applicationContext)
        // Replaces the default uncaught-exception handler without chaining the old one: a crash on
        // any thread requests LoginActivity in a new, cleared task and then ends the process with
        // status 1.
        Thread.setDefaultUncaughtExceptionHandler { paramThread, paramThrowable ->
            val intent = Intent(this.applicationContext, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.startActivity(intent)
            exitProcess(1)
        }
        // classId 0 makes these callbacks keep currentActivity up to date.
        this.registerActivityLifecycleCallbacks(ApplicationCycleActivityCallbacks(this, 0))
    }

    /**
     * Process-level ON_PAUSE stamps the time for appInForeground's 120-minute check, but only
     * while logged in.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun saveCurrentTime() {
        if (isLoginComplete()) {
            prefService.putLongValue("AppClosedTimer", System.currentTimeMillis())
        }
    }

    /**
     * Schedules the next token refresh for 120 s before the token expires, or rechecks in 10 s
     * when that schedule can't be set yet.
     */
    fun startTimerForRefreshToken() {
        // mark the refresh timer as started in the shared preferences
        synchronized(prefService) {
            // The editor is parked in the shared prefService.editor field, so creating and applying
            // it happens under the prefService lock.
            val editor = (prefService.preferences as SharedPreferences).edit()
            prefService.editor = editor
            editor.putBoolean("token_timer_started", true)
            (prefService.editor as SharedPreferences.Editor).apply()
        }
        // Both values are in seconds. An expiry of 3600 and a token saved 1000 s ago give delay =
        // 3600 − 1000 − 120 = 2480 s. A token saved 3500 s ago gives −20, which takes the 10 s
        // retry path.
        val tokenValidTime = prefService.getIntValue("token_expiry_time")
        val savedTime = prefService.getLongValue("token_saved_time")
        // Seconds since the token was saved. The millisecond difference is divided before it is
        // narrowed to Int.
        val lastSavedTime = ((System.currentTimeMillis() - savedTime) / 1000).toInt()
        var delay = tokenValidTime - lastSavedTime
        delay -= 120
        // A refresh is scheduled only while logged in, with a known expiry above 200 s and more
        // than 10 s left after the 120 s margin. Anything else retries in 10 s, so this method
        // keeps polling every 10 s until those conditions hold.
        if (isLoginComplete() && tokenValidTime != -1 && tokenValidTime - 200 > 0 && delay > 10) {
            // Each scheduling cancels the previous Timer, ending its thread, and creates a new one.
            tokenTimer?.cancel()
            val  timer = Timer()
            tokenTimer = timer
            // id 1 makes the task call getNewToken.
            timer.schedule(
                RefreshTokenTask(this, 1),
                delay * 1000L
            )
        } else {
            tokenTimer?.cancel()
            val t = Timer()
            tokenTimer = t
            // id 0 makes the task call this method again.
            t.schedule(
                RefreshTokenTask(this, 0),
                10 * 1000.toLong()
            )
        }
    }

    /**
     * Upcoming-flight result: gmsRpc must be non-null with Quirks metadata. Only the first list
     * entry, cast to ChatGroups, is inserted at the front of the upcoming flights; a null or empty
     * list changes nothing.
     */
    override fun successParsed(gmsRpc: GmsRpc?, tag: PageInfo?, endPointVia: String?) {
        val list = (gmsRpc!!.metadata as Quirks).mQuirks
        list?.let {
            if (list.isNotEmpty()) {
                flightData.addSingleUpcomingFlight(list[0] as ChatGroups, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun successParsedNew(groupList: List<*>?, ptsListMap: HashMap<*, *>?, alertCountMap: HashMap<*, *>?, uniquePtsMap: HashMap<*, *>?, scanHistObjHashMap: HashMap<*, *>?, scanFirstObjHashMap: HashMap<*, *>?, tag: String?, endPointVia: String?, NLatestId: Int, ptsResEqHashMap: HashMap<*, *>?, taskCountMap: HashMap<*, *>?) {
        // These casts only retype the list and maps; element types are not checked, so a mismatch
        // shows up later where the values are read.
        val chatGroups = groupList as List<ChatGroups>?
        val alertPtsMap = ptsListMap as HashMap<Int, List<Any>>?
        val oNAlertHashMap = alertCountMap as HashMap<Int, Int>?
        val uniqueMap = uniquePtsMap as HashMap<Int, Set<String>>?
        val taskCountHashMap = taskCountMap as HashMap<Int, Int>?
        if (chatGroups != null) {
            // Only the first group is applied, and on both branches the four PTS maps go to
            // ptsData's update methods after the flight lists change.
            if (chatGroups.isNotEmpty()) {
                // A departed flight moves from ongoing to the front of departed.
                if ("AviLeap/flights?logids=departed" == endPointVia) {
                    flightData.addSingleDepartedFlight(chatGroups[0], 0)
                    flightData.removeOngoingFlight(chatGroups[0].mergedLogId)
                    ptsData.updateAlertCountMap(oNAlertHashMap)
                    ptsData.updateUniquePtsMap(uniqueMap)
                    ptsData.updatePtsListMap(alertPtsMap)
                    ptsData.updateTaskCountMap(taskCountHashMap)
                } else if (endPointVia!!.contains("AviLeap/flights?logids=landed:")) {
                    flightData.addSingleOngoingFlight(chatGroups[0], 0)
                    // The suffix after "landed:" picks how the upcoming entry is removed:
                    // "…landed:0" removes it by arrival and departure flight names, "…landed:4512"
                    // by mergedLogId, and an empty suffix removes nothing.
                    val split = endPointVia.split("landed:")
                    if (split.size > 1 && split[1].isNotEmpty()) {
                        if (split[1] != "0") {
                            flightData.removeUpcomingFlight(chatGroups[0].mergedLogId)
                        } else {
                            flightData.removeUpcomingFlight(
                                chatGroups[0].flightNameArrival,
                                chatGroups[0].flightNameDeparture
                            )
                        }
                    }
                    ptsData.updateAlertCountMap(oNAlertHashMap)
                    ptsData.updateUniquePtsMap(uniqueMap)
                    ptsData.updatePtsListMap(alertPtsMap)
                    ptsData.updateTaskCountMap(taskCountHashMap)
                }
            }
        }
    }

    /**
     * Handles parsed PTS objects by tag. A "ptsActivity" result of exactly one PtsActivityNew is
     * recorded, updates on-block and off-block times for ONB or OFB codes, and refreshes the
     * alerts of its landed group. Any tag other than these two returns without effect.
     */
    override fun successParsed(
        objects: ArrayList<Any?>,
        tag: String,
        endPointVia: String
    ) {
        if ("ptsActivity" == tag) {
            if (objects.size == 1) {
                if (objects[0] is PtsActivityNew) {
                    val ptsActivityNew = objects[0] as PtsActivityNew
                    ptsData.addSocketPtsEvent(ptsActivityNew)
                    val groups = flightData.getLandedGroupForId(ptsActivityNew.mergedId)

                    val ptsCode = ptsActivityNew.ptsCode
                    if (ptsCode == "ONB"  || ptsCode == "OFB") {
                        val isUpcoming = flightData.checkPresenceOfIdUpcoming(ptsActivityNew.mergedId)
                        val isOngoing = flightData.checkPresenceOfIdOngoing(ptsActivityNew.mergedId)
                        val isDeparted = flightData.checkPresenceOfIdDeparted(ptsActivityNew.mergedId)
                        val isNonOperational = flightData.checkPresenceOfIdNonOperational(ptsActivityNew.mergedId)

                        var layerType: String? = null
                        // Flights still upcoming are left alone; otherwise the layer is ongoing,
                        // then departed, and a flight found in neither is treated as
                        // nonOperational.
                        if (!isUpcoming) {
                            if (isOngoing) {
                                layerType = "ongoing"
                            } else if (isDeparted) {
                                layerType = "departed"
                            } else {
                                layerType = "nonOperational"
                            }
                            flightData.updateOnblAndOfblForFlight(ptsActivityNew,layerType)
                        }
                    }

                    // Returning here ends the method, which changes nothing, because a
                    // "ptsActivity" tag would stop at the ptsGroup check anyway.
                    if (groups == null) return
                    updatePtsInfo(groups)
                }
            }
        }
        // The "ptsActivity" branch falls through to here, so this check keeps it from also running
        // the list handling.
        if ("ptsGroup" != tag) return
        if (objects.size > 0) {
            // The whole list is recorded, but only the type of the first element decides which
            // landed group's alert state is refreshed.
            ptsData.addSocketPtsEvent(objects)
            if (objects[0] is PtsGroup ) {
                val ptsInformation = objects[0] as PtsGroup
                val groups = flightData.getLandedGroupForId(ptsInformation.mergedId)
                if (groups == null) return
                updatePtsInfo(groups)
            }
            if (objects[0] is PtsActivityNew) {
                val ptsInformation = objects[0] as PtsActivityNew
                val groups = flightData.getLandedGroupForId(ptsInformation.mergedId)
                if (groups == null) return
                updatePtsInfo(groups)
            }
        }
    }

    /**
     * Copies the alert flags and unique status that ptsData keeps for the group's mergedLogId onto
     * the given ChatGroups object itself.
     */
    fun updatePtsInfo(groups: ChatGroups) {
        val flagsHashMap = ptsData.getAlertForMergedId(groups.mergedLogId)
        val uniqueStatus = ptsData.getUniqueForMergedId(groups.mergedLogId)
        MimeTypeMap.setAlertsFromMap(groups, flagsHashMap)
        groups.uniqueValue = uniqueStatus
    }

    companion object {
        /**
         * Set at the start of onCreate and null before then; it refers to the Application, which
         * lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: ApplicationCycle? = null
        @JvmField
        var notificationCount = 0
    }
}
