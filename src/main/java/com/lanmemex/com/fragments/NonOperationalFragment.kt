/*
 * A fragment that shows a paged, swipe-refreshable list of ChatGroups rows loaded by
 * NonOperationalVM. onCreateView inflates the layout, checks that every required child view exists
 * and builds the binding by hand. onViewCreated then gives the RecyclerView a LinearLayoutManager.
 * onActivityCreated, which runs after both, wires the adapter, paging and refresh to the view
 * model and observes four LiveData sources: the group list, a tab count, request status codes and
 * the terminal chosen in an activity-scoped GroupSharedViewModel. Selecting a terminal, or calling
 * refreshFragment, resets the search and sort state and reloads the list.
 */
package com.lanmemex.com.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.lanmemex.com.util.MathUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import androidx.viewbinding.ViewBindings
import coil3.util.MimeTypeMap

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.activities.RampActivity
import com.lanmemex.com.adapters.GroupAdapter
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.databinding.FragmentChatgroupsNewLayoutBinding
import com.lanmemex.com.dialogactivities.FlightNav.BottomSheetListener
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.viewmodel_layer.GroupSharedViewModel
import com.lanmemex.com.viewmodel_layer.NonOperationalVM
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import com.lanmemex.com.util.getTextForStatusCode

class NonOperationalFragment : Fragment(), I_RecyclerItemClickListener,
    BottomSheetListener {
    /**
     * Assigned in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChatgroupsNewLayoutBinding


    lateinit var mViewModel: NonOperationalVM
    /**
     * Assigned in onActivityCreated, so refreshFragment must not run before that point, because it
     * calls resetState on this.
     */
    private lateinit var scrollListener: ScrollPagingListener
    private lateinit var sharedViewModel: GroupSharedViewModel
    lateinit var adapter: GroupAdapter
    /**
     * Set only by a swipe and cleared when a list result arrives, so only user-started refreshes
     * stop the indicator there; an error status stops the indicator directly but leaves this flag
     * set.
     */
    private var isSwipeRefreshTriggered: Boolean = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, unlike sharedViewModel below, which is shared with the host
        // activity.
        mViewModel = ViewModelProvider(this)[NonOperationalVM::class.java]

        // The shared view model lives in the hosting activity
        activity?.let { activity ->
            sharedViewModel = ViewModelProvider(activity)[GroupSharedViewModel::class.java]
        } ?: return // Don't continue if activity is null
        val calendar = Calendar.getInstance()
        val currentDate = calendar.time
        // The date is today's, formatted with US month names, and the date picker icon is hidden,
        // so the user cannot change it here.
        val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        binding.switchNightHalt.visibility = View.GONE
        binding.textSelectedDate.text = dateFormat.format(currentDate)
        binding.imageCalenderPicker.visibility = View.GONE

        // The adapter reports clicks back to this fragment and also receives a type tag and an
        // icon key value read from TemporaryData.
        adapter = GroupAdapter(
            this, context, "nonOperational_type",
            false, TemporaryData.getInstance()
                .getStringValue("airline_icon_key")
        )
        val incomingRecyclerView: RecyclerView = binding.recyclerView
        incomingRecyclerView.adapter = adapter
        // The cast relies on onViewCreated having already installed a LinearLayoutManager;
        // Fragment calls onViewCreated before onActivityCreated.
        val linearLayoutManager = incomingRecyclerView.layoutManager as LinearLayoutManager
        // refreshFragment later calls resetState on this listener so that paging restarts from the
        // top after a reload.
        scrollListener = ScrollPagingListener(this, linearLayoutManager, 5)
        incomingRecyclerView.addOnScrollListener(scrollListener)
        binding.swipeToRefreshView.setOnRefreshListener {
            isSwipeRefreshTriggered = true
            mViewModel.refreshList()
        }

        // Observe LiveData from the derived variable
        mViewModel.finalGroupList.observe(
            viewLifecycleOwner
        ) { groupedAirlines ->
            binding.endlessbar.visibility = View.GONE
            // An empty result only shows the loading spinner and submits the empty list; the branches below
            // leave it visible because neither matches size 0.
            if (groupedAirlines.size == 0) {

                binding.progressBarFragment.visibility = View.VISIBLE
                adapter.submitList(groupedAirlines)
            }
            // A single row whose mergedLogId is -1 is treated as a no-data marker. For example,
            // [row with mergedLogId -1] shows the no_data_to_show text and submits an empty list
            // rather than the marker row.
            if (groupedAirlines.size == 1 && groupedAirlines[0].mergedLogId == -1) {
                binding.textNoData.setText(R.string.no_data_to_show)
                binding.textNoData.visibility = View.VISIBLE
                binding.progressBarFragment.visibility = View.GONE
                adapter.submitList(ArrayList<ChatGroups>())
                if (isSwipeRefreshTriggered) {
                    binding.swipeToRefreshView.isRefreshing = false
                    isSwipeRefreshTriggered = false
                }
            } else if (groupedAirlines.size > 0) {
                binding.textNoData.visibility = View.GONE
                binding.progressBarFragment.visibility = View.GONE
                adapter.submitList(groupedAirlines)
                if (isSwipeRefreshTriggered) {
                    binding.swipeToRefreshView.isRefreshing = false
                    isSwipeRefreshTriggered = false
                }
            }
        }
        // Each new count is passed to MathUtils.setTabCount with the "NOP" tag and 3.
        mViewModel.flightData.getNonOperationalCountLive()
            .observe(
                viewLifecycleOwner
            ) { count ->
                MathUtils.setTabCount(
                    requireActivity(), "NOP",
                    count, 3
                )
            }
        // A null or 200 status is ignored. Any other code hides the spinner, stops the refresh
        // indicator and toasts its text, and 401 also asks the activity for a new token. Both
        // casts throw ClassCastException if the host is not a ChatGroupActivity.
        mViewModel.statusCodeLive.observe(
            viewLifecycleOwner
        ) { statusCode ->
            if (statusCode != null) {
                if (statusCode != 200) {
                    binding.progressBarFragment.visibility = View.GONE
                    binding.swipeToRefreshView.isRefreshing = false
                    (requireActivity() as ChatGroupActivity).showAToast(
                        getTextForStatusCode(
                            statusCode
                        )
                    )
                    if (statusCode == 401) {
                        (requireActivity() as ChatGroupActivity).getNewToken()
                    }
                }
            }
        }
        sharedViewModel.selectedTerminal.observe(
            viewLifecycleOwner
        ) { selectedTerminal: String? ->
            val currentTerminal = mViewModel.terminal
            // This is true whenever the two values differ, including a change from null to a value
            // or back. For example, "T1" to "T1" does nothing, null to "T2" reloads and "T1" to
            // null reloads; both null, as on a first emission with nothing selected, does nothing.
            if ((currentTerminal != null || selectedTerminal != null) && (currentTerminal == null || currentTerminal != selectedTerminal)) {
                // Terminal value has changed
                mViewModel.terminal = selectedTerminal
                // The search and sort are cleared before the reload so that results from the old
                // terminal's query are not reused.
                mViewModel.searchingQueryLiveData = ""
                mViewModel.sortingIndex = -1
                mViewModel.sortOrder = -1 // Reset sort order
                mViewModel.refreshList()
                mViewModel.refreshList()

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching, as Fragment requires; the container adds the view itself.
        val root: View = inflater.inflate(R.layout.fragment_chatgroups_new_layout, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Views fetched here only for the existence check are not kept, so a layout missing any of
        // them fails at once instead of later.
        val ataSeparator = requireChild<View>(R.id.ataSeperator)
        val atdSeparator = requireChild<View>(R.id.atdSeperator)
        requireChild<Barrier>(R.id.barrierHr)
        val endlessBar = requireChild<ProgressBar>(R.id.endlessbar)
        requireChild<FloatingActionButton>(R.id.fab_sorting)
        requireChild<TextView>(R.id.grid_switch)
        requireChild<Guideline>(R.id.guideline34)
        requireChild<Guideline>(R.id.guideline35)
        requireChild<Guideline>(R.id.guideline36)
        requireChild<Guideline>(R.id.guideline9)
        requireChild<Guideline>(R.id.guidelineMid)
        requireChild<Guideline>(R.id.guidelineStart)
        requireChild<Guideline>(R.id.guidelineStart4)
        val calendarPicker = requireChild<ImageView>(R.id.image_calender_picker)
        requireChild<ImageView>(R.id.image_filter_list)
        requireChild<ConstraintLayout>(R.id.labelCL)
        requireChild<TextView>(R.id.list_switch)
        val fragmentProgress = requireChild<ProgressBar>(R.id.progressBar_fragment)
        val recyclerView = requireChild<RecyclerView>(R.id.recyclerView)
        val hourSpinner = requireChild<Spinner>(R.id.spinner_hrSelector)
        val swipeRefresh = requireChild<SwipeRefreshLayout>(R.id.swipeToRefreshView)
        val nightHaltSwitch = requireChild<Switch>(R.id.switch_nightHalt)
        requireChild<TextView>(R.id.text_arrivalLabel)
        requireChild<TextView>(R.id.text_arrivalLabel2)
        requireChild<TextView>(R.id.text_departLabel)
        requireChild<TextView>(R.id.text_departLabel2)
        requireChild<TextView>(R.id.text_flightLabel)
        val noDataText = requireChild<TextView>(R.id.text_noData)
        requireChild<TextView>(R.id.text_operationLabel)
        val selectedDateText = requireChild<TextView>(R.id.text_selected_Date)

        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        binding = FragmentChatgroupsNewLayoutBinding(
            root as ConstraintLayout, ataSeparator, atdSeparator, endlessBar,
            calendarPicker, fragmentProgress, recyclerView, hourSpinner,
            swipeRefresh, nightHaltSwitch, noDataText, selectedDateText
        )
        return root
    }

    /**
     * Item clicks from the adapter are ignored on this screen.
     */
    override fun onListItemClickListener(
        `object`: Int, activity: ArrayList<*>?,
        position: Int, action: String?, childView: View?
    ) {
    }

    /**
     * Handles a choice from the bottom sheet; names other than the two checked below are ignored.
     */
    override fun onItemSelected(companyName: String) {
        if (companyName == "Ramp Handling") {
            // Looks up the flight stored under merged id 0. When it is found, its details are
            // stored with the view model's date, and the ramp screen is started either way.
            val nonOperational =
                mViewModel.flightData.getNonOperationalFlightForMergedId(0)
            if (nonOperational != null) {
                val createdDate = mViewModel.dateObject.time
                MimeTypeMap.storeDetailsForActivities(
                    mViewModel.tempData, nonOperational, mViewModel.prefService, createdDate,
                    "nonOperational_type"
                )
            }
            startActivity(Intent(activity, RampActivity::class.java))
        } else if (companyName == "Delay Code") {
            // The Snackbar is anchored to the activity's content view, so it needs a
            // ChatGroupActivity host.
            Snackbar.make(
                (requireActivity() as ChatGroupActivity).findViewById(android.R.id.content),
                "Can't open RH form in Non-Operational flights", Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager must be set here because onActivityCreated reads it back and casts
        // it.
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.spinnerHrSelector.visibility = View.GONE
        val gridSwitch = view.findViewById<TextView>(R.id.grid_switch)
        val listSwitch = view.findViewById<TextView>(R.id.list_switch)
        view.findViewById<View>(R.id.labelCL).visibility = View.GONE
    }

    /**
     * Report requests for a row are ignored on this screen.
     */
    override fun onListTRCReport(groupedAirline: ChatGroups, type: Int) {
    }

    /**
     * Clears the activity's search, restarts paging and resets the query and sort before
     * reloading, the same reset a terminal change performs. It needs onActivityCreated to have run
     * first.
     */
    fun refreshFragment() {
        ChatGroupActivity.removeSearch()
        scrollListener.resetState()
        mViewModel.searchingQueryLiveData = ""
        mViewModel.sortingIndex = -1
        mViewModel.sortOrder = -1
        mViewModel.refreshList()
    }
}
