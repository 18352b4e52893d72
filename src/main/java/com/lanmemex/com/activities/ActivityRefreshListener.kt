/*
 * Sends pull-to-refresh, task-success and location-settings callbacks to the activity passed as
 * target, with classId choosing the branch. onRefresh puts the chosen screen back to a fresh
 * state, such as today's date, the first page or the first department, and then starts that
 * screen's reload through its view model or activity methods. onComplete handles the result of a
 * location-settings check. When the check passes, it goes on; for WifiListActivity this means
 * starting Wi-Fi setup. When the user can fix the settings, it opens the system resolution dialog
 * with a request code that comes back to the activity's onActivityResult.
 */
package com.lanmemex.com.activities

import android.content.IntentSender
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanmemex.com.dialogactivities.taskFilterDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One class serves several listener roles. classId decides which activity target is cast to, so
 * target must match the classId or the cast throws ClassCastException. onSuccess ignores classId
 * and treats target as a one-argument function.
 */
class ActivityRefreshListener(private val target: Any, val classId: Int) :
    SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<Any>,
    OnCompleteListener<LocationSettingsResponse> {
    /**
     * There is no branch for classId 4, so a refresh with classId 4 falls to the else branch and
     * casts target to TaskViewActivity.
     */
    override fun onRefresh() {
        when (classId) {
            1 -> {
                val viewModel = (target as BayReportActivity).viewModel
                // The pattern gives the day, the short month name and the year, and Locale.US
                // keeps the month names in English. dateObject holds the Date itself, and
                // dateLiveData holds its text.
                val currentDate = SimpleDateFormat("dd MMM, yyyy", Locale.US)
                val d = Calendar.getInstance().time
                viewModel.dateObject = d
                viewModel.dateLiveData.value = currentDate.format(d)
                // Loading is switched on before callReportAPI so the screen shows progress while
                // the request runs.
                viewModel.loadingLiveData.value = true
                viewModel.callReportAPI()
            }

            2 -> {
                val activity = target as FlightOperatorActivity
                activity.binding!!.swipeToRefreshView.isRefreshing = true
                // The one yyyy-MM-dd string becomes selectedDate, the shown date text and the date
                // passed to buildURL, so all three agree.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val format =
                    simpleDateFormat.format(
                        Date()
                    )
                activity.selectedDate = format
                activity.binding!!.dateText.setText(format)
                activity.binding!!.spinnerDepartmentSelector.setSelection(0)
                val viewModel = activity.viewModel
                viewModel!!.loadingLiveData.value = true
                viewModel.loadingLiveData.value = true
                // Old data is cleared before the new GET so rows from the previous load don't mix
                // with the new result.
                viewModel.flightOperatorData.clearAllData()
                val url = viewModel.buildURL(format, null, viewModel.department_code, null)
                val header = viewModel.header
                viewModel.networkManager.Volley_GET_StringRequests(
                    url,
                    header,
                    "shift-allocation/flights_per_operator",
                    "shift-allocation/flights_per_operator"
                )
            }

            3 -> {
                val activity = target as HeartbeatActivity
                // The toast appears as soon as getRest returns.
                activity.getRest()
                Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_SHORT).show()
            }

            5 -> {
                val activity = target as ShiftRosterActivity
                // The page resets to 1 before initParams and getRoaster, so the roster reloads
                // from the first page.
                activity.binding!!.roasterRefresh.isRefreshing = false
                activity.page = 1
                activity.initParams()
                val roasterVM = activity.roasterVM
                // from_date and to_date must be set before a refresh, or the !! throws a
                // NullPointerException here.
                val fromDate = activity.from_date!!
                val toDate = activity.to_date!!
                roasterVM!!.getRoaster(
                    fromDate, toDate, activity.shift_title, activity.designation, activity.department_id,
                    activity.department_code, activity.searchBy, activity.airlineParam, activity.page
                )
                activity.binding!!.searchRoaster.clearFocus()
            }

            else -> {
                val activity = target as TaskViewActivity
                val pullToRefresh =
                    activity.pullToRefresh

                    pullToRefresh!!.isRefreshing = false

                activity.setNavigationView()
                activity.showProgressBar()
                activity.initViews()
                // A new taskFilterDialog instance replaces the stored one, so the next filter
                // dialog starts from a new object.
                activity.dialog = taskFilterDialog()
            }
        }
    }

    /**
     * The unchecked cast can't check the parameter type at run time, so a target function that
     * expects a narrower type fails only when it is invoked with an object of the wrong kind.
     */
    override fun onSuccess(obj: Any) {
        @Suppress("UNCHECKED_CAST")
        (this.target as Function1<Any, Unit>).invoke(obj)
    }

    /**
     * getResult(ApiException::class.java) returns normally when the check passed and throws the
     * ApiException the check failed with.
     */
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        when (classId) {
            4 -> {
                // In this branch a passed check does nothing more, only RESOLUTION_REQUIRED leads
                // to the dialog, and every other status code is ignored.
                val activity = target as PharmaCargoActivity
                try {
                    task.getResult(
                        ApiException::class.java
                    ) // Location settings are satisfied
                } catch (e: ApiException) {
                    when (e.status.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> // Location settings are not satisfied, display the system dialog
                            try {
                                // The cast relies on RESOLUTION_REQUIRED failures being
                                // ResolvableApiException, and the dialog's outcome reaches the
                                // activity's onActivityResult under request code 56.
                                val resolvableApiException = e as ResolvableApiException
                                resolvableApiException.startResolutionForResult(
                                    activity,
                                    56
                                )
                            } catch (e1: IntentSender.SendIntentException) {
                                e1.printStackTrace()
                            }
                    }
                }
            }

            else -> {
                val activity = target as WifiListActivity
                try {
                    task.getResult(ApiException::class.java)// Location settings are satisfied, proceed with Wi-Fi scanning
                    // initWifi runs only after the check passes here, or below when the status is
                    // SETTINGS_CHANGE_UNAVAILABLE.
                    activity.initWifi()
                } catch (e: ApiException) {
                    when (e.status.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> // Location settings are not satisfied, display the system dialog
                            try {
                                val resolvableApiException = e as ResolvableApiException
                                // The dialog's outcome returns to WifiListActivity's
                                // onActivityResult under request code 100.
                                resolvableApiException.startResolutionForResult(
                                    activity,
                                    100
                                )
                            } catch (e1: Exception) {
                                activity.TAG
                                    val s =  e1.toString()
                            }

                        // When no dialog can change the settings, Wi-Fi setup still goes ahead
                        // with the settings as they are.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> activity.initWifi()
                    }
                }
            }
        }
    }
}
