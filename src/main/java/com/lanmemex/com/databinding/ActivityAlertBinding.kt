/*
 * Binds the activity_alert layout to typed view references. inflate builds the view tree, bind
 * looks up each child by id and passes it to the constructor, and getRoot returns the
 * SwipeRefreshLayout root. Callers either inflate, which calls bind itself, or call bind on a view
 * that is already inflated. The root is also exposed as alertSwipeRefresh, so both properties
 * refer to one object.
 */
package com.lanmemex.com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.work.impl.WorkerWrapper.Builder

import com.google.android.material.button.MaterialButton
import com.lanmemex.com.R

/**
 * Holds the views of activity_alert, the smart-alert screen. Its root is the SwipeRefreshLayout
 * alertSwipeRefresh; flightInfo is the binding of the included layout_alert_flight_info.
 */
class ActivityAlertBinding(
    val rootView: SwipeRefreshLayout,
    val AssignedTo: TextView,
    val acknowledgeBtn: MaterialButton,
    alertDetialParent: TextView,
    val alertNameParent: TextView,
    val alertSeverity: TextView,
    val alertSwipeRefresh: SwipeRefreshLayout,
    val assignedToLayout: LinearLayout,
    val btnMore: MaterialButton,
    val enterRemarks: EditText,
    val etSep: View,
    val fileAttach: ImageView,
    val flightInfo: Builder,
    val hideView: LinearLayout,
    val historyRv: RecyclerView,
    val historySep: View,
    val imageAttach: ImageView,
    val lablSeperate: View,
    val loadingBar: ProgressBar,
    val rvPreview: RecyclerView,
    val saveAction: ImageView,
    val submitBtn: MaterialButton,
    val taskId: TextView,
    val taskStatus: TextView,
) : ViewBinding {

    // The parameter alertDetialParent is stored in alertDetailParent.
    val alertDetailParent: TextView = alertDetialParent

    /**
     * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers get the typed root
     * without a cast.
     */
    override fun getRoot(): SwipeRefreshLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAlertBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityAlertBinding {
            // Always inflates unattached, so parent only supplies LayoutParams; attachment happens
            // separately on the next line.
            val root = inflater.inflate(R.layout.activity_alert, parent, false)
            // When attachToParent is true but parent is null, the ?. call skips addView and the
            // view comes back detached.
            if (attachToParent) parent?.addView(root)
            // bind searches the inflated root's own tree, not parent's.
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityAlertBinding {
            // Arguments follow constructor order. Each !! throws NullPointerException if an id is
            // missing, and the cast throws ClassCastException when the root is not a
            // SwipeRefreshLayout. rootView is passed twice, filling both rootView and
            // alertSwipeRefresh.
            return ActivityAlertBinding(
                rootView as SwipeRefreshLayout,
                ViewBindings.findChildViewById(rootView, R.id.AssignedTo)!!,
                ViewBindings.findChildViewById(rootView, R.id.acknowledgeBtn)!!,
                ViewBindings.findChildViewById(rootView, R.id.alertDetailParent)!!,
                ViewBindings.findChildViewById(rootView, R.id.alertNameParent)!!,
                ViewBindings.findChildViewById(rootView, R.id.alertSeverity)!!,
                rootView,
                ViewBindings.findChildViewById(rootView, R.id.assignedToLayout)!!,
                ViewBindings.findChildViewById(rootView, R.id.btnMore)!!,
                ViewBindings.findChildViewById(rootView, R.id.enterRemarks)!!,
                ViewBindings.findChildViewById(rootView, R.id.etSep)!!,
                ViewBindings.findChildViewById(rootView, R.id.fileAttach)!!,
                Builder.bind(ViewBindings.findChildViewById<View>(rootView, R.id.flightInfo)!!),
                ViewBindings.findChildViewById(rootView, R.id.hideView)!!,
                ViewBindings.findChildViewById(rootView, R.id.historyRv)!!,
                ViewBindings.findChildViewById(rootView, R.id.historySep)!!,
                ViewBindings.findChildViewById(rootView, R.id.imageAttach)!!,
                ViewBindings.findChildViewById(rootView, R.id.lablSeperate)!!,
                ViewBindings.findChildViewById(rootView, R.id.loadingBar)!!,
                ViewBindings.findChildViewById(rootView, R.id.rvPreview)!!,
                ViewBindings.findChildViewById(rootView, R.id.saveAction)!!,
                ViewBindings.findChildViewById(rootView, R.id.submitBtn)!!,
                ViewBindings.findChildViewById(rootView, R.id.taskId)!!,
                ViewBindings.findChildViewById(rootView, R.id.taskStatus)!!,
            )
        }
    }
}
