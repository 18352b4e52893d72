/*
 * Routes one click listener to screen-specific actions: the keyCode fixed at construction picks a
 * branch, and that branch casts the stored target to the type it expects and works through that
 * screen's views, view model or fragment manager. The actions are opening the close-issue dialog
 * for a result, showing a date picker, closing a drawer, recentring a map, posting a broadcast
 * comment, toggling a bottom sheet and locating the current flight. The target must match its
 * keyCode, because a mismatched `as` cast throws.
 */
package com.lanmemex.com.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout

import coil3.decode.BASE_URL

import com.lanmemex.com.R
import com.lanmemex.com.dialogactivities.CloseIssueActivity
import com.lanmemex.com.dialogactivities.DatePickerFragment
import com.lanmemex.com.services.NetworkManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

// Shared click listener; keyCode selects which screen's action runs on the target.
class ActivityClickListener(val target: KeyEvent.Callback, val keyCode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (keyCode) {
            0 -> {
                (target as ChatActivity).run {
                    val flightName: TextView = findViewById(R.id.text_flightName)
                    val intent = Intent(this, CloseIssueActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("flightName", flightName.text.toString())
                    intent.putExtras(bundle)
                    // The chat screen gets the dialog's outcome back under request code 12, with
                    // the displayed flight name passed in as the "flightName" extra.
                    startActivityForResult(intent, 12)
                }
            }

            1 -> {
                (target as BayReportActivity).run {
                    val c = viewModel.dateObject
                    val bundle = Bundle()
                    // The picker receives the report's current date as epoch milliseconds under
                    // "time", so it can open on that day.
                    bundle.putLong("time", c.time)
                    val datePicker = DatePickerFragment()
                    datePicker.arguments = bundle
                    datePicker.show(supportFragmentManager, "date Picker")
                }
            }

            // Closes only the drawer attached to the end edge, which is the right side in
            // left-to-right layouts.
            2 -> {
                (target as DrawerLayout).closeDrawer(Gravity.END)
            }

            3 -> {
                (target as MapViewActivity).run {
                    var latlng = bayLatLng
                    // When the bay has no position yet, the map centres on the default location
                    // instead.
                    if (latlng == null) {
                        latlng = defaultLatLng
                    }
                    mapFragment?.getMapAsync(MapViewActivityReadyCallback(latlng, 0))
                }
            }
            4 -> {
                (target as MessageActivity).run {
                    val commentText: TextView = findViewById(R.id.text_newComment)
                    // Trimming rejects whitespace-only input: "   " trims to empty, so only the
                    // warning snackbar shows and nothing is sent.
                    if (commentText.text.toString().trim().isEmpty()) {
                        Snackbar.make(
                            binding.context as ConstraintLayout,
                            "Please Enter Valid Comment",
                            Snackbar.LENGTH_SHORT
                        ).show()
                    } else {
                        val message = commentText.text.toString().trim()
                        try {
                            val body = JSONObject()
                            body.put("msg", message)
                            // The loading flag is raised before the request is queued, so the
                            // screen can show progress while it runs.
                            viewModel.loadingLiveData.value = true
                            viewModel.getApplication<Application>()
                                .getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
                                .getString("entityDetails", "")
                            val networkManager: NetworkManager = viewModel.networkManager
                            val url = BASE_URL + "AviLeap/broadcast-msg"
                            val headers = HashMap<String, String>()
                            // The session header carries the stored auth code that the broadcast
                            // endpoint receives with the JSON body.
                            headers["session"] = viewModel.prefService.getStringValue("AuthCode")
                            networkManager.Volley_JsonObjectRequest(
                                url,
                                headers,
                                body,
                                viewModel.TAG,
                                "AviLeap/broadcast-msg"
                            )
                        } catch (e: JSONException) {
                            // A JSON error only logs its stack trace; the keyboard hiding,
                            // snackbar and field clearing below still run.
                            e.printStackTrace()
                        }
                        // currentFocus is null when no view has focus, and the keyboard step is
                        // then skipped.
                        val view: View? = currentFocus
                        if (view != null) {
                            val imm =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                            imm?.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                        Snackbar.make(
                            binding.context as ConstraintLayout,
                            "Posting new Comment",
                            Snackbar.LENGTH_SHORT
                        )
                            .show()
                        // Clearing the field after posting means a repeated click finds it empty
                        // and is rejected.
                        commentText.setText("")
                    }
                }

            }

            // 5: SearchMetarActivity handles its own search click (NetworkManager.getMetarData).

            6 -> {
                val b = (target as TimelineActivity).behavior
                // Only a collapsed sheet expands; any other state, such as expanded or dragging,
                // collapses it.
                b.state =
                    if (b.state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }

            else -> {
                (target as TrackingActivity).locateCurrentFlight()
            }
        }
    }
}
