package com.lanmemex.com.databinding

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayout

/**
 * Holds the views of fragment_ramp_manual (root ScrollView), built by RampManual from the views it
 * looks up. These fields were the ScrollView form of ActivityAlertBinding; they keep that form's
 * names and order, each typed as the view it holds.
 */
class FragmentRampManualBinding(
    val rootView: ScrollView,
    val alertSwipeRefresh: Button,
    val taskStatus: Button,
    val acknowledgeBtn: Button,
    val historyRv: RecyclerView,
    val btnMore: AutoCompleteTextView,
    val enterRemarks: EditText,
    val submitBtn: EditText,
    val assignedToLayout: CheckBox,
    val fileAttach: ImageView,
    val imageAttach: ImageView,
    val saveAction: ImageView,
    val hideView: ImageView,
    val loadingBar: ProgressBar,
    val rvPreview: RecyclerView,
    val historySep: TabLayout,
    val AssignedTo: TextView,
    val lablSeperate: Spinner,
    val alertDetailParent: TextView,
    val alertNameParent: TextView,
    val flightInfo: Spinner,
    val alertSeverity: TextView,
    val taskId: TextView,
    val etSep: View,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView
}
