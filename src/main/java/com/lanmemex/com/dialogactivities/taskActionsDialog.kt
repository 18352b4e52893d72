/*
 * Shows an actions dialog with two clickable text views. Each one opens a follow-up dialog on a
 * host activity and then closes this one. onCreateView inflates the layout, checks that every
 * required child exists, builds binding from them and calls onChanges, which wires the two clicks.
 * onActivityCreated and onViewCreated read binding later, so onCreateView must run first. On the
 * breakdown path the arguments bundle is copied into data and forwarded key by key to
 * BreakdownEquipmentDialog, while the delay path takes an id from the host's pref and a bundle
 * from its viewModel. A follow-up appears only if its matching host field is set before the click.
 */
package com.lanmemex.com.dialogactivities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.core.SimpleActor
import androidx.fragment.app.DialogFragment

import androidx.viewbinding.ViewBindings

import com.lanmemex.com.R
import com.lanmemex.com.activities.TaskViewActivityOnChnages4

import org.json.JSONObject

class taskActionsDialog : DialogFragment() {


    /**
     * Assigned only in onCreateView, so any callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SimpleActor
    /**
     * Holds this fragment's arguments; it is null when none were set, and then every getString
     * below yields null.
     */
    var data: Bundle? = null
    /**
     * Host that supplies the fragment manager, pref and viewModel for the delay dialog; while it
     * is null, tapping that option only dismisses.
     */
    var reportDelayDialog: TaskViewActivityOnChnages4? = null
    /**
     * Host whose fragment manager shows the breakdown dialog; while it is null, the breakdown tap
     * only dismisses.
     */
    var breakDownDialog: TaskViewActivityOnChnages4? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding.remainingMessages as TextView).text = "Filters"
        data = arguments
        // onChanges runs again after its call in onCreateView, and setOnClickListener replaces the
        // earlier listeners, so each click is still handled once. The title set just above is
        // overwritten with "Actions".
        this.onChanges()
    }

    fun onChanges(){
        (binding.remainingMessages as TextView).text = "Actions"

        (binding.consumeMessage as TextView).setOnClickListener { v: View? ->
            val data1 = JSONObject()
            // A null from getString, whether from a missing key or a null data, makes
            // JSONObject.put drop the key rather than store a null.
            data1.put("equipName", data?.getString("equipName"))
            data1.put("devid", data?.getString("devid"))
            data1.put("ptsCode", data?.getString("ptsCode"))
            data1.put("ptsName", data?.getString("ptsName"))
            data1.put("arrivalName", data?.getString("arrivalName"))
            data1.put("aircraft_type", data?.getString("aircraft_type"))
            data1.put("bay", data?.getString("bay"))
            data1.put("arrival_service_type", data?.getString("arrival_service_type"))
            data1.put("departure_service_type", data?.getString("departure_service_type"))
            data1.put("bayType", data?.getString("bayType"))
            data1.put("bayLatLng", data?.getString("bayLatLng"))
            data1.put("rotation", data?.getString("rotation"))
            data1.put("flightnoarr", data?.getString("flightnoarr"))
            data1.put("flightnodep", data?.getString("flightnodep"))

            // The identity check against null acts the same as a plain != null here.
            if(breakDownDialog !== null) {
                val detailsDialogFragment3 = BreakdownEquipmentDialog()
                // Pass the object to the dialog fragment
                val bundle3 = Bundle()
                // optString turns every key dropped above into an empty string, so a missing "bay"
                // reaches the breakdown dialog as "" and never as null.
                bundle3.putString("equipName", data1.optString("equipName"))
                bundle3.putString("devid", data1.optString("devid"))
                bundle3.putString("ptsCode", data1.optString("ptsCode"))
                bundle3.putString("ptsName", data1.optString("ptsName"))
                bundle3.putString("bayType", data1.optString("bayType"))
                bundle3.putString("bayLatLng", data1.optString("bayLatLng"))
                bundle3.putString("rotation", data1.optString("rotation"))
                bundle3.putString("flightnoarr", data1.optString("flightnoarr"))
                bundle3.putString("flightnodep", data1.optString("flightnodep"))
                bundle3.putString("arrivalName", data1.optString("arrivalName"))
                bundle3.putString("aircraft_type", data1.optString("aircraft_type"))
                bundle3.putString("bay", data1.optString("bay"))
                bundle3.putString("arrival_service_type", data1.optString("arrival_service_type"))
                bundle3.putString("departure_service_type", data1.optString("departure_service_type"))
                detailsDialogFragment3.arguments = bundle3
                // Show the detailsDialogFragment
                detailsDialogFragment3.show(
                    breakDownDialog!!.supportFragmentManager,
                    "breakdown"
                )
            }
            // Runs whether or not a follow-up was shown. The follow-up is on the host's fragment
            // manager, not on this fragment's child manager, so closing this dialog leaves it
            // open.
            dismiss()
        }
        (binding.messageQueue as TextView).setOnClickListener { v: View? ->
            val data = JSONObject()
            data.put("equipName", "equipName")
            data.put("devid", "devid")
            data.put("ptsCode", "ptsCode")
            data.put("ptsName", "ptsName")
            data.put("arrivalName", "arrivalName")
            data.put("aircraft_type", "aircraft_type")
            data.put("bay", "bay")
            data.put("arrival_service_type", "arrival_service_type")
            data.put("departure_service_type", "departure_service_type")

            if (reportDelayDialog !== null) {
                val dialogFragment = DelayCodeDialog2()
                val bundle = Bundle()
                // The same mergerLogId goes first to storeDetailsForActivities and then to
                // getDelayBundle. The bundle's toString text is sent under "delayobject".
                val mergerLogId = reportDelayDialog!!.pref.getIntValue("mergerLogId")
                reportDelayDialog!!.viewModel.storeDetailsForActivities(mergerLogId)
                bundle.putString("delayobject", reportDelayDialog!!.viewModel.getDelayBundle(mergerLogId).toString())
                dialogFragment.arguments = bundle
                dialogFragment.show(reportDelayDialog!!.supportFragmentManager, "delayCode")
            }
            dismiss()
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so layout params on the XML root are ignored.
        val view = layoutInflater.inflate(R.layout.activity_task_actions_dialog, null, false)
        // Every child the binding needs must exist; otherwise report the first missing id
        var missingId = R.id.linearLayout
        // linearLayout and remarks only have to exist; neither is handed to the binding.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.linearLayout) != null) {
            missingId = R.id.remarks
            if (ViewBindings.findChildViewById<TextView>(view, R.id.remarks) != null) {
                missingId = R.id.reportBreakDown
                val reportBreakDown = ViewBindings.findChildViewById<TextView>(view, R.id.reportBreakDown)
                if (reportBreakDown != null) {
                    missingId = R.id.reportDelay
                    val reportDelay = ViewBindings.findChildViewById<TextView>(view, R.id.reportDelay)
                    if (reportDelay != null) {
                        missingId = R.id.text_title
                        val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_title)
                        if (textTitle != null) {
                            binding = SimpleActor(view as ConstraintLayout, reportBreakDown, reportDelay, textTitle, 5)

                            // dialog is non-null here because DialogFragment creates it before
                            // onCreateView. The transparent window background leaves only the
                            // layout's own drawing visible.
                            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            data = arguments

                            onChanges()
                            // The returned view becomes the fragment's view, the one that
                            // onViewCreated later receives.
                            return binding.scope as ConstraintLayout
                        }
                    }
                }
            }
        }
        // For example, a missing reportDelay gives "Missing required view with ID:
        // com.lanmemex.com:id/reportDelay".
        val resourceName = view.resources.getResourceName(missingId)
        // Thrown out of onCreateView, so a layout that lacks any checked id stops the dialog from
        // being created at all.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.remainingMessages as TextView).text = "Actions"
    }
}
