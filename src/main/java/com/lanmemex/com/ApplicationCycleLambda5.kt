package com.lanmemex.com

import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.widget.TooltipPopup
import androidx.work.impl.`Processor$$ExternalSyntheticLambda1`

import coil3.ComponentRegistry
import coil3.transition.CrossfadeTransition

import com.android.volley.ExecutorDelivery
import com.android.volley.Response
import com.lanmemex.com.activities.LoginActivity
import com.lanmemex.com.adapters.FlagFilterAdapter
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity
import com.lanmemex.com.airaisa.fragments.FlightActivitiesFragment
import com.lanmemex.com.airaisa.fragments.SubmitSuccessDialogFragment
import com.lanmemex.com.customObjects.FlagObject
import com.lanmemex.com.dialogactivities.FlagDialog
import com.lanmemex.com.fragments.OngoingFragment
import com.lanmemex.com.fragments.pharma.ConfirmDetails
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.BleService
import com.lanmemex.com.viewmodel_layer.LoginVM
import com.getkeepsafe.relinker.ReLinkerInstance
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.`ExoPlayerImpl$$ExternalSyntheticLambda10`
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecCallback
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.text.`Cue$$ExternalSyntheticLambda0`
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackHandler
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.RadialViewGroup
import com.google.firebase.crashlytics.internal.metadata.KeysMap
import com.google.firebase.crashlytics.internal.metadata.MetaDataStore
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * One Runnable type for many posted actions. classId picks the action, and target must be the type
 * that branch casts to, or run throws ClassCastException.
 */
class ApplicationCycleLambda5 : Runnable {

    private val classId: Int
    private val target: Any

    /**
     * The Handler argument is not kept. This form always runs branch 7 on the service.
     */
    constructor(state: Handler, service: BleService) {
        this.classId = 7
        target = service
    }

    constructor(target: Any, classId: Int) {
        this.classId = classId
        this.target = target
    }

    /**
     * Branch 28. Under the lock on res, the key map is copied only when marked as changed. The
     * mark is cleared in the same block, so the same state is not written twice. The write happens
     * after the lock is released, using the unmodifiable copy.
     */
    private fun persistKeysMap() {
        (this.target as Response<*>).let { res ->
            (res.cacheEntry as AtomicReference<Any?>).set(null)
            var keysMap: Map<String?, String?>? = null
            synchronized(res) {
                if ((res.result as AtomicMarkableReference<KeysMap>).isMarked) {
                    val map = (res.result as AtomicMarkableReference<KeysMap>).reference
                    synchronized(map) {
                        // defensive copy. Escaping the map to another thread.
                        val uncheckedHashMap = java.util.HashMap(map.keys)
                        keysMap = Collections.unmodifiableMap(uncheckedHashMap)
                    }
                    (res.result as AtomicMarkableReference<KeysMap>).set(
                        (res.result as AtomicMarkableReference<KeysMap>).reference,
                        false
                    )
                }
            }
            keysMap?.let { kMap ->
                ((res.error as TooltipPopup).mContext as MetaDataStore).writeKeyData(
                    (res.error as TooltipPopup).mMessageView as String, kMap,
                    res.intermediate
                )
            }
        }
    }

    override fun run() {
        when (classId) {
            // The same session-expiry sequence as appInForeground: token delete, logout and clear,
            // then LoginActivity in a new cleared task.
            0 -> {
                val cycle = this.target as ApplicationCycle
                FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {

                }
                cycle.logoutAndClearData()
                val intent = Intent(cycle, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Toast.makeText(
                    cycle.applicationContext,
                    "Session expired, Please login again",
                    Toast.LENGTH_SHORT
                ).show()
                cycle.startActivity(intent)
            }

            1 -> ((this.target as FlagFilterAdapter.FlagFilterVH).itemView)
                .performClick()

            2 -> AirAsiaTurnAroundActivity.runPendingTask(this.target as AirAsiaTurnAroundActivity)

            3 -> FlightActivitiesFragment.handleSubmitSuccessDialog(this.target as SubmitSuccessDialogFragment)

            4 -> {
                (this.target as FlagDialog).let { flagdialog ->
                    flagdialog.code?.let {
                        // A code of the form "x|y" uses the part after the first bar. For example,
                        // "A|12" selects by "12".
                        val code:String? = if (it.contains("|")) {
                            val split = flagdialog.code!!.split("\\|".toRegex())
                            split[1]
                        } else {
                            flagdialog.code
                        }

                        // The reason of the first FlagObject with a matching code is looked up by
                        // its text in the reason list. If no code matches, the selection is left
                        // unchanged.
                        val flgobj = flagdialog.reasonsService.imageLoader as ArrayList<FlagObject?>

                        var selectedPosition: Int? = null
                        for (i in flgobj.indices) {
                            if (flgobj[i]?.code == code) {
                                selectedPosition =
                                    (flagdialog.reasonsService.hardwareBitmapService as ArrayList<String?>).indexOf(
                                        flgobj[i]?.reason
                                    )
                                break
                            }
                        }
                        if (selectedPosition != null) {
                            flagdialog.spinner_reason.setSelection(selectedPosition)
                        }
                    }
                }
            }

            // Refreshes the list and re-posts the timer runnable at the next whole minute in the
            // stored time zone.
            5 -> (this.target as OngoingFragment).let {
                it.adapter.notifyDataSetChanged()
                val handler = it.timerHandler
                val runnable = it.timerRunnable
                val temporaryData = TemporaryData.getInstance()
                val zoneId = temporaryData.getStringValue("time_zone")
                val cal = Calendar.getInstance(
                    TimeZone.getTimeZone(
                        if (zoneId == "null" || zoneId == null) {
                            "Asia/Kolkata"
                        } else {
                            zoneId
                        }
                    )
                )
                val nowTimeMillis: Long = cal.timeInMillis
                // Calendar is lenient, so minute 59 + 1 rolls into the next hour. Example:
                // 10:15:42.300 becomes 10:16:00.000, giving a delay of 17,700 ms.
                cal[Calendar.MINUTE] = cal[Calendar.MINUTE] + 1
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                val nextTimeMillis: Long = cal.timeInMillis
                val delay: Long = nextTimeMillis - nowTimeMillis
                handler.postDelayed(runnable, delay)
            }

            6 -> {
                (this.target as ConfirmDetails).let {
                    it.viewModel.setIsLoading(false)
                    it.scanning = false
                    it.bluetoothLeScanner.stopScan(it.leScanCallback)
                }
            }

            7 -> {
                (this.target as BleService).let {
                    val scanner = it.bluetoothAdapter.bluetoothLeScanner
                    val isScanning = BooleanRef()
                    isScanning.element = true
                    val ptsScanCallback = it.leScanCallback
                    scanner.startScan(ptsScanCallback)
                    val handler = Handler()
                    if (!isScanning.element) {
                        handler.postDelayed(
                            `Processor$$ExternalSyntheticLambda1`(isScanning, scanner, it, 15),
                            10 * 1000.toLong()
                        )
                        isScanning.element = true
                        scanner.startScan(ptsScanCallback)
                    } else {
                        isScanning.element = false
                        scanner.stopScan(ptsScanCallback)
                    }
                }
            }

            8 -> (this.target as Toast).cancel()
            9 -> (this.target as LoginVM).let {
                it.isLoginComplete.value = true
            }

            10 -> (this.target as WorkInitializer).let {
                (it.guard as SQLiteEventStore).runCriticalSection(
                    `ExoPlayerImpl$$ExternalSyntheticLambda10`(it, 7)
                )
            }
            11 -> (this.target as DefaultAnalyticsCollector).let {
                it.sendEvent(
                    it.generateCurrentPlayerMediaPeriodEventTime(),
                    1028,
                    `Cue$$ExternalSyntheticLambda0`(4)
                )
                it.listeners.release()
            }

            // Guarded by isReleased, so a second run neither releases the session again nor
            // removes the reference twice.
            12 -> (this.target as DefaultDrmSessionManager.PreacquiredSessionReference).let {
                if (!it.isReleased) {
                    if (it.session != null) {
                        it.session!!.release(it.eventDispatcher)
                    }
                    it.`this$0`.preacquiredSessionReferences.remove(it)
                    it.isReleased = true
                }
            }

            13 -> (this.target as DefaultDrmSession).release(null)
            // Each flush posts one of these. Under callback.lock, only the run that brings
            // pendingFlushCount to zero flushes, and earlier runs return. A count below zero
            // stores an IllegalStateException instead. After shutdown, nothing happens.
            14 -> (this.target as AsynchronousMediaCodecCallback).let { callback ->
                synchronized(callback.lock) {
                    if (callback.shutDown) {
                        return@run
                    }
                    callback.pendingFlushCount--
                    val pendingFlushCount = callback.pendingFlushCount
                    if (pendingFlushCount > 0) {
                        return@run
                    } else if (pendingFlushCount < 0) {
                        val exception: IllegalStateException = IllegalStateException()
                        synchronized(callback.lock) {
                            callback.internalException = exception
                            return
                        }
                    } else {
                        callback.flushInternal()
                        return@run
                    }
                }
            }

            15 -> (this.target as ExecutorDelivery).onPrepared()
            16 -> (this.target as HandlerThread).quit()
            17 -> (this.target as SsMediaSource).startLoadingManifest()
            18 -> (this.target as DefaultTimeBar).stopScrubbing(false)
            // Listeners drop the video output before the texture and surface are released. Both
            // fields are then nulled, so a second run releases nothing.
            19 -> (this.target as SphericalGLSurfaceView).let {
                if (it.surface != null) {
                    for (listener in it.videoSurfaceListeners as CopyOnWriteArrayList<ExoPlayerImpl.ComponentListener>) {
                        listener.`this$0`.setVideoOutputInternal(
                            null
                        )
                    }
                }
                if (it.surfaceTexture != null) {
                    it.surfaceTexture!!.release()
                }
                if (it.surface != null) {
                    it.surface!!.release()
                }
                it.surfaceTexture = null
                it.surface = null
            }

            20 -> (this.target as CarouselLayoutManager).requestLayout()
            21 -> (this.target as View).let {
                it.context.getSystemService(InputMethodManager::class.java)
                    .showSoftInput(it, 1)
            }

            22 -> (this.target as ReLinkerInstance).let {
                val loadedLibraries = it.loadedLibraries as MaterialBackOrchestrator.Api33BackCallbackDelegate?
                loadedLibraries?.startListeningForBackCallbacks(it.libraryLoader as MaterialBackHandler?, it.libraryInstaller as View?, true)
            }

            23 -> (this.target as CrossfadeTransition).let {
                it.preferExactIntrinsicSize = false
                val sheet = it.result as SideSheetBehavior<*>
                val dragHelper = sheet.viewDragHelper
                if (dragHelper != null && dragHelper.continueSettling()) {
                    it.continueSettlingToState(it.durationMillis)
                } else if (sheet.state == 2) {
                    sheet.setStateInternal(it.durationMillis)
                }
            }

            24 -> (this.target as ClearTextEndIconDelegate).animateIcon(true)
            // Keeps the end icon's checked state and the dirty flag in step with whether the
            // dropdown popup is showing.
            25 -> (this.target as DropdownMenuEndIconDelegate).let {
                val isPopupShowing = it.autoCompleteTextView.isPopupShowing
                it.setEndIconChecked(isPopupShowing)
                it.dropdownPopupDirty = isPopupShowing
            }

            26 -> (this.target as TextInputLayout).getEditText().requestLayout()
            27 -> (this.target as RadialViewGroup).updateLayoutParams()
            28 -> persistKeysMap()
            else -> {
                // Appends mKeyers after every queued value, so ["a","b"] with "," stores "a,b,"
                // and an empty deque stores "". commit writes synchronously while the deque is
                // locked.
                val preferences = (this.target as ComponentRegistry.Builder)
                val mInterceptors = (preferences.interceptors as SharedPreferences)
                val mMappers = (preferences.mappers as kotlin.String)
                val mKeyers = (preferences.keyers as kotlin.String)
                synchronized ((preferences.lazyFetcherFactories as java.util.ArrayDeque<String>)) {
                    val editor = mInterceptors.edit()
                    val commaSeparatedValue = StringBuilder()
                    for (value in (preferences.lazyFetcherFactories as java.util.ArrayDeque<String>)) {
                        commaSeparatedValue.append(value).append(mKeyers)
                    }
                    editor.putString(mMappers, commaSeparatedValue.toString()).commit()
                }
            }
        }
    }
}
