/*
 * Runs deferred UI and service work for whichever object created it. The logout branch, posted by
 * ApplicationCycle after a long absence, clears the session and reopens login. Other branches
 * click or relayout views, dismiss a dialog, cancel a Toast, preselect a flag reason, stop or run
 * Bluetooth LE scans, quit a HandlerThread or show the keyboard. The ongoing-list branch reposts
 * the fragment's own timer runnable at the next whole minute.
 */
package com.lanmemex.com

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.lanmemex.com.activities.LoginActivity
import com.lanmemex.com.adapters.FlagFilterAdapter
import com.lanmemex.com.airaisa.fragments.SubmitSuccessDialogFragment
import com.lanmemex.com.customObjects.FlagObject
import com.lanmemex.com.dialogactivities.FlagDialog
import com.lanmemex.com.fragments.OngoingFragment
import com.lanmemex.com.fragments.pharma.ConfirmDetails
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.BleService
import com.lanmemex.com.viewmodel_layer.LoginVM
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Calendar
import java.util.TimeZone

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * One Runnable type for many posted actions. classId picks the action, and target must be the type
 * that branch casts to, or run throws ClassCastException. An id without a branch does nothing.
 * Lambdas of library classes (ExoPlayer, Material, ReLinker, Crashlytics, Firebase Messaging,
 * transport runtime, a Volley delivery) that reached into their non-public members are not kept
 * here: those libraries post their own. Nor is the turnaround screen's API poll, which
 * AirAsiaTurnAroundActivity posts as its own lambda.
 */
class PostedAction : Runnable {

    private val classId: Int
    private val target: Any

    /**
     * This form always builds the BLE scan window action, classId 7, for the given service.
     */
    constructor(state: Handler, service: BleService) {
        this.classId = 7
        target = service
    }

    constructor(target: Any, classId: Int) {
        this.classId = classId
        this.target = target
    }

    override fun run() {
        when (classId) {
            // Session-timeout logout: token deletion starts without waiting for its result,
            // logoutAndClearData sends the logout and wipes local state, and then LoginActivity
            // opens. NEW_TASK is needed to start an activity from the application context, and
            // CLEAR_TASK drops the old back stack so Back cannot return to logged-in screens.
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

            // Closes the submit success dialog once its display time is over.
            3 -> (this.target as SubmitSuccessDialogFragment).dismiss()

            // Preselects the spinner reason for the dialog's flag code. For a code with a bar, the
            // second bar-separated part is used, so "X|D12" looks up "D12". The first FlagObject
            // with that code gives a reason, and that reason's index in the reason list becomes
            // the selection. No match leaves the spinner as it was.
            4 -> {
                (this.target as FlagDialog).let { flagdialog ->
                    flagdialog.code?.let {
                        val code:String? = if (it.contains("|")) {
                            val split = flagdialog.code!!.split("\\|".toRegex())
                            split[1]
                        } else {
                            flagdialog.code
                        }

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

            // Refreshes the list, then reposts the fragment's timerRunnable for the next whole
            // minute in the stored zone, falling back to Asia/Kolkata when the zone is missing or
            // "null". At 10:15:42.300 the target is 10:16:00.000, a 17,700 ms delay. At 10:59:30
            // the minute becomes 60, which Calendar rolls to 11:00:00.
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
                cal[Calendar.MINUTE] = cal[Calendar.MINUTE] + 1
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                val nextTimeMillis: Long = cal.timeInMillis
                val delay: Long = nextTimeMillis - nowTimeMillis
                // Nothing is reposted when the fragment has no timerRunnable, so the next tick is
                // skipped.
                runnable?.let { handler.postDelayed(it, delay) }
            }

            // Ends a ConfirmDetails scan: clears the loading state and stops the scan that uses
            // the same callback.
            6 -> {
                (this.target as ConfirmDetails).let {
                    it.viewModel.setIsLoading(false)
                    it.scanning = false
                    it.bluetoothLeScanner.stopScan(it.leScanCallback)
                }
            }

            // One 10 s scan window of the BLE service (Bluetooth off: none); the window's sightings
            // are posted when it closes.
            7 -> {
                (this.target as BleService).let {
                    // ?: return leaves run() itself, because let is inline.
                    val scanner = it.bluetoothAdapter.bluetoothLeScanner ?: return
                    val ptsScanCallback = it.leScanCallback
                    scanner.startScan(ptsScanCallback)
                    // The stop is posted to the main looper 10 s later with the same callback
                    // object, so it stops exactly the scan started here before postBles runs.
                    Handler(android.os.Looper.getMainLooper()).postDelayed({
                        scanner.stopScan(ptsScanCallback)
                        it.postBles()
                    }, 10 * 1000.toLong())
                }
            }

            8 -> (this.target as Toast).cancel()
            9 -> (this.target as LoginVM).let {
                it.isLoginComplete.value = true
            }

            // quit() drops any messages still queued, unlike quitSafely().
            16 -> (this.target as HandlerThread).quit()
            20 -> (this.target as CarouselLayoutManager).requestLayout()
            21 -> (this.target as View).let {
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                it.context.getSystemService(InputMethodManager::class.java)
                    .showSoftInput(it, 1)
            }

            26 -> (this.target as TextInputLayout).editText?.requestLayout()
        }
    }
}
