/*
 * Shows a paged list of incoming flights and turns row taps into screens, dialogs and network
 * requests. onViewCreated binds the views and sets the list's layout manager, and
 * onActivityCreated then builds the adapter, view models, scroll pager, listeners and LiveData
 * observers, so it relies on those views already being bound. The list comes from UpcomingVM's
 * upcomingLiveData, and every full reload follows one pattern: clear the search, sort, page and
 * flag state, then call refreshList. mergedId holds the most recently tapped row and is read by
 * later callbacks that have no id of their own. The fragment registers itself in the static
 * OnRefreshCallback.refresh and removes that entry in onDestroyView only if it still points here.
 */
package com.lanmemex.com.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.lanmemex.com.util.MathUtils

import coil3.decode.BASE_URL
import coil3.util.MimeTypeMap

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.activities.TimelineActivity
import com.lanmemex.com.activities.ViewAllAlertsActivity
import com.lanmemex.com.adapters.GroupAdapter
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity
import com.lanmemex.com.airaisa.activities.NewDubai
import com.lanmemex.com.airaisa.api.EditCallback
import com.lanmemex.com.airaisa.api.EditFlightListener
import com.lanmemex.com.airaisa.api.OnPageRefresh
import com.lanmemex.com.airaisa.api.OnRefreshCallback
import com.lanmemex.com.chats.activities.ChannelActivity
import com.lanmemex.com.chats.clientUitls.ApiResponseCallback
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.dialogactivities.AttachmentsDialog
import com.lanmemex.com.dialogactivities.EditIncomingDialog
import com.lanmemex.com.dialogactivities.FilterFlightsDialog
import com.lanmemex.com.dialogactivities.FlagDialog
import com.lanmemex.com.dialogactivities.FlagFilterDialog
import com.lanmemex.com.dialogactivities.FlightNav
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.helperClasses.SimpleFragmentHelper
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.util.ConstantsKt.AISATS_ENTITY
import com.lanmemex.com.viewmodel_layer.GroupSharedViewModel
import com.lanmemex.com.viewmodel_layer.UpcomingVM
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import io.getstream.chat.android.models.User

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import com.lanmemex.com.util.getTextForStatusCode

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for adapter rows, the FlightNav bottom sheet, the flight edit flow,
 * external page refreshes and the chat API result, so most actions arrive through these overrides
 * instead of view listeners.
 */
class UpcomingFragment : Fragment(), I_RecyclerItemClickListener, FlightNav.BottomSheetListener,
    EditFlightListener, OnPageRefresh, ApiResponseCallback {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: GroupAdapter
    lateinit var mViewModel: UpcomingVM
    private lateinit var sharedViewModel: GroupSharedViewModel
    lateinit var swipeContainer: SwipeRefreshLayout
    /**
     * Merged log id of the row last passed to onListItemClickListener; onItemSelected and
     * showAttachmentDialog read it to act on that flight.
     */
    private var mergedId = 0
    /**
     * Read from TemporaryData in onActivityCreated; 3 and 4 switch behaviour in several places
     * (pts navigation, sort button versus filter icon, the extra edit menu item, jumping to the
     * first pager page after an edit).
     */
    private var dashBroadVersion = 0
    private lateinit var text_noData: TextView
    private lateinit var text_arrivalLabel: TextView
    private lateinit var loadingBar: ProgressBar
    /**
     * Set once a pull-to-refresh starts; the list observer clears it together with the refresh
     * spinner when the next list arrives.
     */
    private var isSwipeRefreshTriggered = false
    private lateinit var fab_sorting: FloatingActionButton
    private lateinit var switch_grid: TextView
    private lateinit var switch_list: TextView
    /**
     * Starts false, so the adapter is built in grid mode; only the two toggle labels change it,
     * through switchList.
     */
    private var isListView = false
    private lateinit var listLabels: ConstraintLayout
    /**
     * Loaded from shared preferences in onViewCreated, defaulting to an empty string, and checked
     * against AISATS_ENTITY when the edit menu is built.
     */
    private var entityDetails: String? = null
    private lateinit var text_departLabel: TextView
    lateinit var endlessBar: ProgressBar
    // sorting
    private lateinit var hrSelector: Spinner
    /**
     * Built in onActivityCreated, so refreshFragment must not run before that; resetState is
     * called before each full reload so paging starts again from the first page.
     */
    lateinit var scrollListener: ScrollPagingListener
    /**
     * Sent as the "height" argument of the flag filter dialog; it is public and this class never
     * writes it after the initial 0.
     */
    var contentHeight = 0
    private lateinit var FilterList: ImageView
    /**
     * Styles the two toggle labels from isListView: the active side gets the coloured drawable and
     * white text, and the other gets the plain drawable and the fixed hex text colour.
     */
    private fun updateSwitchColors() {
        if (isListView) {
            isListView = true
            switch_list.setBackgroundResource(R.drawable.one_sided_rounded_left_with_color)
            switch_list.setTextColor(Colors.WHITE)
            switch_grid.setBackgroundResource(R.drawable.one_sided_rounded_right)
            switch_grid.setTextColor(Color.parseColor("#484848"))
        } else {
            isListView = false
            switch_list.setBackgroundResource(R.drawable.one_sided_rounded)
            switch_grid.setTextColor(Colors.WHITE)
            switch_grid.setBackgroundResource(R.drawable.one_sided_rounded_with_color)
            switch_list.setTextColor(Color.parseColor("#484848"))
        }
    }
    /**
     * Always reloads the list first. A nonzero log id with version 4 moves the pager to page 0,
     * asks its ongoing fragment to search for the edited flight and dismisses the dialog there; a
     * zero id only dismisses the dialog if it is still showing.
     */
    override fun afterEditFlight(updateLogId: Int, updatedProgressDialog: ProgressDialog) {
        refreshFragment()

        if (updateLogId != 0) {
            if (dashBroadVersion == 4) {
                (activity!!.findViewById<ViewPager>(R.id.viewpager_parallex))?.let{ viewPagerParallax ->
                    viewPagerParallax.currentItem = 0
                    (viewPagerParallax.adapter as SimpleFragmentHelper).ongoingFragment
                }?.also { ongoingFragment ->
                    updatedProgressDialog!!.dismiss()
                    // Runs only when both the pager and its ongoingFragment are non-null, because
                    // the safe-call chain stops at either null.
                    ongoingFragment.searchFlightId(updateLogId)
                }
            }
        }else{
            if (updatedProgressDialog != null && updatedProgressDialog.isShowing){
                updatedProgressDialog.dismiss()
            }

        }
    }

    override fun onApiError(e: Exception?) {
        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Receives the result of ChatClientInitializer.flightChat, which is started from the "chat"
     * row action with this fragment as callback. A created channel opens ChannelActivity with the
     * id prefixed by "messaging:"; for channel_id 42 the id is "messaging:42". A missing
     * is_channel_created or channel_id makes getBoolean or getInt throw JSONException, which is
     * only printed.
     */
    override fun onAPiSuccess(response: JSONObject?) {
        try{
            response!!.let { response_data ->
                if (response_data.getBoolean("is_channel_created")) {
                    val channelid = response_data.getInt("channel_id")
                    // optInt yields 0 for a missing key, so the creator id string becomes "0" in
                    // that case.
                    val createrId = response_data.optInt("created_by_user_id").toString()
                    val channelName = response_data.optString("channel_name")
                    val createrName = response_data.optString("created_by_user")
                    val intent = ChannelActivity.newIntent(
                        requireContext(),
                        "messaging:$channelid",
                        "",
                        User(),
                        channelName,
                        createrName,
                        createrId,
                        true,
                        false,
                        ""
                    )
                    // With CLEAR_TOP, an existing ChannelActivity in the task is brought forward
                    // and the activities above it are finished, instead of a new copy being
                    // stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    loadingBar.visibility = View.GONE
                } else {
                    loadingBar.visibility = View.GONE
                    Toast.makeText(
                        context,
                        "Flight Chat not yet created",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }catch (ex: JSONException){
            ex.printStackTrace()
        }
    }


    /**
     * Runs after onViewCreated, so every lateinit view used below is already bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        val temp = TemporaryData.getInstance()
        dashBroadVersion = temp.getIntValue("mobile_dashboard_version")
        // The adapter receives this fragment as its click listener, the "incoming_type" label, the
        // current list or grid mode and the stored airline icon key.
        adapter = GroupAdapter(this, activity,
            "incoming_type", isListView, temp.getStringValue("airline_icon_key"))

        // UpcomingVM is scoped to this fragment, while GroupSharedViewModel is scoped to the
        // activity so that a terminal chosen elsewhere in the activity reaches this list.
        mViewModel = ViewModelProvider(this)[UpcomingVM::class.java]
        sharedViewModel = ViewModelProvider(requireActivity())[GroupSharedViewModel::class.java]

        // Version 4 offers the flag filter icon in place of the sort button; all other versions
        // show the sort button.
        if (dashBroadVersion == 4){
            fab_sorting.visibility=View.GONE
            FilterList.visibility = View.VISIBLE
        }else{
            fab_sorting.visibility=View.VISIBLE
            FilterList.visibility = View.GONE
        }



        // Casts the layout manager set in onViewCreated, which must therefore be a
        // LinearLayoutManager.
        scrollListener=  ScrollPagingListener(this, recyclerView.layoutManager as LinearLayoutManager, 6)


        recyclerView.addOnScrollListener(scrollListener)

        recyclerView.adapter = adapter
        // Three cases: an empty list means data is still loading, so the loading bar shows; a
        // single item with mergedLogId -1 marks "no flights" and shows the message over an empty
        // list; any other list is shown as is. For an empty list both ifs run, so it is submitted
        // twice and the message stays hidden.
        mViewModel.flightData.upcomingLiveData.observe(
            viewLifecycleOwner
        ) { chatGroupsList ->
            endlessBar.visibility = View.GONE
            // The `!!` throws if the LiveData ever posts null.
            if (chatGroupsList!!.size == 0) {
                loadingBar.visibility = View.VISIBLE
                adapter.submitList(chatGroupsList)
                text_noData.visibility = View.GONE
            } else {
                loadingBar.visibility = View.GONE
            }
            // The one-element list with mergedLogId -1 is the no-data marker, and it is replaced
            // by an empty list so that no placeholder row appears.
            if (chatGroupsList.size == 1 && chatGroupsList[0]!!.mergedLogId == -1) {
                text_noData.text = "No Incoming Flights"
                adapter.submitList(ArrayList<ChatGroups>())
                text_noData.visibility = View.VISIBLE
                if (isSwipeRefreshTriggered) {
                    swipeContainer.isRefreshing = false
                    isSwipeRefreshTriggered = false
                }
            } else {
                text_noData.visibility = View.GONE
                adapter.submitList(chatGroupsList)
                if (isSwipeRefreshTriggered) {
                    swipeContainer.isRefreshing = false
                }
                // Cleared whether or not a pull refresh was pending, so a later ordinary update
                // never touches the refresh spinner.
                isSwipeRefreshTriggered = false
            }
        }

        mViewModel.flightData.upcomingCountLive.observe(
            viewLifecycleOwner
        ) { count ->
            MathUtils.setTabCount(
                requireActivity(),
                "INCOMING",
                count,
                1
            )
        }


        // Each toggle acts only when the mode really changes, so repeated taps on the active side
        // do not rebuild the list.
        switch_grid.setOnClickListener {
            if (isListView) {
                isListView = false;
                switchList(isListView);
                updateSwitchColors()
            }
        }

        switch_list.setOnClickListener {
            if (!isListView) {
                isListView = true;
                switchList(isListView);
                updateSwitchColors()
            }
        }

        // The spinner is hidden at once and the flag is set after the reload starts; the list
        // observer checks the flag when data returns.
        swipeContainer.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {

            override fun onRefresh() {
                swipeContainer.isRefreshing = false
                scrollListener.resetState()
                refreshFragment()
                isSwipeRefreshTriggered = true
            }
        })
        // A non-200 status hides both loading indicators and shows the text from
        // getTextForStatusCode through the host. The host must be ChatGroupActivity, because the
        // cast throws otherwise; a 401 also asks it for a new token.
        mViewModel.statusCodeLive.observe(
            viewLifecycleOwner
        ) { statusCode ->
            if (statusCode != null && statusCode != 200) {
                loadingBar.visibility = View.GONE
                swipeContainer.isRefreshing = false
                val myActivity = requireActivity() as ChatGroupActivity
                myActivity.showAToast(getTextForStatusCode(statusCode))
                if (statusCode == 401 && activity is ChatGroupActivity) {
                    (activity as ChatGroupActivity).getNewToken()
                }
            }
        }

        
        //sorting based on selected time
        hrSelector.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // A repeat of the current value does nothing. A new value is stored in
            // mViewModel.terminal, and search, sort, page and flags are reset before reloading.
            // The shared terminal observer below writes the same field, so whichever source writes
            // last decides what is loaded.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                when (val selectedValue = parent.getItemAtPosition(position) as String?) {
                    mViewModel.terminal -> {
                        // If the current value is equal to the new value, there's no need to update
                    }
                    else -> {
                        // If the current value is different from the new value, update it and notify surrounding code
                       mViewModel.terminal = selectedValue
                        mViewModel.searchingQueryLiveData = ""
                        mViewModel.sortingIndex = -1
                        mViewModel.sortOrder = -1
                        mViewModel.pageNumber = 1
                        mViewModel.selectedFlags.clear()
                        mViewModel.refreshList();
                            mViewModel.refreshList()



                    }
                }



            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        // Points the static FilterFlightsDialog.listener at the host activity before showing the
        // dialog, then passes the current sort index and order, which are both -1 after any reset.
        fab_sorting.setOnClickListener {
            FilterFlightsDialog.listener = activity as ChatGroupActivity?
            val sortDialog: FilterFlightsDialog =
                FilterFlightsDialog()
            var bundle: Bundle = Bundle()
            bundle.putInt("sort", mViewModel.sortingIndex)
            bundle.putInt("order", mViewModel.sortOrder);
            sortDialog.setArguments(bundle);
            sortDialog.show(parentFragmentManager, "Sort Picker");
        }


        //filter dialog
        FilterList.setOnClickListener {
            // Results go to the host activity as onfilterAppliedListener; the dialog gets a copy
            // of the selected flag ids, so its edits do not change the view model's list.
            val flagFilterDialog = FlagFilterDialog()
            flagFilterDialog.onfilterAppliedListener = activity as ChatGroupActivity

            val bundle = Bundle()
            bundle.putIntegerArrayList("selected_flag_ids", ArrayList(mViewModel.selectedFlags))
            bundle.putInt("height", contentHeight)
            flagFilterDialog.setArguments(bundle)
            flagFilterDialog.show(parentFragmentManager, "filters")
        }



        // Applies the same reset and reload as the spinner whenever the activity-wide terminal
        // differs from this view model's current value.
        sharedViewModel.selectedTerminal.observe(
            viewLifecycleOwner
        ) { terminal ->
            when(mViewModel.terminal){
                terminal ->{

                }
                else->{
                    mViewModel.terminal = terminal
                    mViewModel.searchingQueryLiveData = ""
                    mViewModel.sortingIndex = -1
                    mViewModel.sortOrder = -1
                    mViewModel.pageNumber = 1
                    mViewModel.selectedFlags.clear()
                    mViewModel.refreshList()
                    mViewModel.refreshList()
                }
            }

        }


    }

    /**
     * Only inflates the layout; all view lookups happen in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chatgroups_new_layout, container, false)
    }

    /**
     * Only the "Predicted ETA Timeline" option is handled, and it uses the flight from the last
     * row tap stored in mergedId.
     */
    override fun onItemSelected(item: String?) {
        if ("Predicted ETA Timeline" == item) {
            val chatGroup = mViewModel.flightData.getUpcomingFlightForMergedId(mergedId)
            chatGroup?.let { MimeTypeMap.storeDetailsForTimeLine(it, "ETA") }
            val timeIntent = Intent(activity, TimelineActivity::class.java)
            startActivity(timeIntent)
        }
    }

    /**
     * Dispatches on the type string sent by the adapter. mergedId is recorded first so that later
     * callbacks such as onItemSelected refer to this row. Types that match no branch are ignored.
     */
    override fun onListItemClickListener(
        mergedId: Int,
        list: ArrayList<Any?>?,
        currentPosition: Int,
        type: String?,
        v: View?,
    ) {
        this.mergedId = mergedId
        val chatGroup: ChatGroups = mViewModel.flightData.getUpcomingFlightForMergedId(mergedId)
        // Version 3 opens the turnaround screen with the whole flight as JSON; version 4 opens
        // NewDubai with the full list and the tapped position; any other version does nothing.
        if ("pts" == type) {
            if (dashBroadVersion == 3) {
                val aaTAT = Intent(activity, AirAsiaTurnAroundActivity::class.java)
                // Gson serialises the entire ChatGroups object into one string extra.
                aaTAT.putExtra("flightData", Gson().toJson(chatGroup))
                aaTAT.putExtra("flightType", "incoming_type")
                aaTAT.putExtra("logId", chatGroup.mergedLogId)
                aaTAT.putExtra("isFromNotification", false)
                startActivity(aaTAT)
            } else if (dashBroadVersion == 4) {
                val newDubai = Intent(activity, NewDubai::class.java)
                newDubai.putExtra("logId", mergedId);
                newDubai.putExtra("nextLogId", 0);
                newDubai.putExtra("flightType", "incoming_type");
                newDubai.putExtra("currentPosition", currentPosition);
                // list must be non-null and hold only Parcelable items; the unchecked cast fails
                // when the items are added to the intent.
                newDubai.putParcelableArrayListExtra("list", ArrayList(list!! as List<Parcelable>));
                newDubai.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(newDubai);
            }
        } else if ("moreinfo" == type) {
            // The flight's details are stored through MimeTypeMap before FlightNav is shown, and
            // the sheet's choice later returns through onItemSelected.
            val flightNav: DialogFragment = FlightNav()
            var chatGroup1 = mViewModel.flightData.getUpcomingFlightForMergedId(mergedId)
            if (chatGroup1 != null && "moreinfo" == type) {
                chatGroup1?.let { MimeTypeMap.storeInfoDetails(it, "upcoming") }
            }
            flightNav.show(childFragmentManager, "moreInfo")
        } else if ("flag" == type || "saveFlag" == type) {
            val chatGroup_save = mViewModel.flightData.getUpcomingFlightForMergedId(mergedId)
            var bundle: Bundle? = null

            if (chatGroup_save != null) {
                // The trim predicate strips spaces and control characters at both ends; `!!`
                // throws if offblockFormat is null.
                if (chatGroup_save?.offblockFormat!!.trim({ it <= ' ' }) == "-") {
                    bundle = Bundle()
                    bundle.putBoolean("isitflag", !chatGroup_save.isFlightMarked)
                    bundle.putString(
                        "flightName",
                        chatGroup_save.flightNameArrival + " - " + chatGroup_save.flightNameDeparture,
                    )
                    bundle.putString("flightNamearr", chatGroup_save.flightNameArrival)
                    bundle.putInt("groupid", chatGroup_save.mergedLogId)
                    bundle.putString("flight_type", "Incoming")
                    bundle.putInt("flightArrId", chatGroup_save.arrivalId)
                    bundle.putString("entity", mViewModel.entityDetails)
                    bundle.putString("reason", chatGroup_save.flagValue)
                }
            }
            if (bundle == null) {
                Toast.makeText(
                    activity,
                    "Departed Flights Cannot be Updated",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val flagDialog = FlagDialog()
                flagDialog.setArguments(bundle)
                val fm = childFragmentManager
                flagDialog.show(fm, "fligDialog")
                // The result callback is set after show, and any result, including null, reloads
                // the list.
                flagDialog.mDialogResult = object : FlagDialog.OnMyDialogResult {
                    override fun finish(result: Boolean?) {
                        refreshFragment()
                    }
                }
            }
        } else if ("metar" == type) {
            // Weather is requested only while metarDecodedValue is empty. The URL adds the
            // destination IATA code to BASE_URL, and the request tag is "chatgroup:" plus the
            // merged log id, for example "chatgroup:1234". Both callbacks are null, so this method
            // does nothing with the response.
            val chatGroup1 = mViewModel.flightData.getUpcomingFlightForMergedId(mergedId)
            if (chatGroup1 != null) {
                if (chatGroup1?.metarDecodedValue == "") {
                    val metarurl =
                        BASE_URL + "public/weather?iata=" + chatGroup1?.flightDestination
                    val tag = "chatgroup:" + chatGroup1?.mergedLogId
                    mViewModel.networkManager.Volley_JsonObjectRequest(
                        metarurl,
                        null,
                        null,
                        mViewModel.TAG,
                        tag
                    )
                }
            }
        } else if ("edit" == type) {
            // The second menu item is made visible only for an entity listed in AISATS_ENTITY on
            // version 4.
            val editPopupMenu = PopupMenu(activity, v)
            editPopupMenu.getMenuInflater().inflate(R.menu.edit_flight, editPopupMenu.getMenu())
            if (AISATS_ENTITY.contains(entityDetails) && dashBroadVersion == 4) {
                editPopupMenu.getMenu().getItem(1).isVisible = true
            }
            editPopupMenu.setOnMenuItemClickListener { item ->
                val id = item.itemId
                if (id == R.id.edit_flight_btn) {
                    val editingBundle =
                        mViewModel.getEditingBundle(mergedId)
                    if (editingBundle != null) {
                        val editIncomingDialog = EditIncomingDialog()
                        editIncomingDialog.setArguments(editingBundle)
                        editIncomingDialog.show(childFragmentManager, "edit")
                        // The static EditCallback.editItem is pointed at this fragment once the
                        // edit dialog is shown.
                        EditCallback.editItem = this
                    }
                } else if (id == R.id.text_flightAttachments) {
                    showAttachmentDialog()
                }

                // Returning false reports the click as not consumed to PopupMenu.
                false
            }

            editPopupMenu.show()
        } else if ("attachments" == type) showAttachmentDialog() else if ("alertsOpen" == type) {
            val chatGroup1: ChatGroups = mViewModel.flightData.getUpcomingFlightForMergedId(mergedId)
            val alertIntent: Intent = Intent(activity, ViewAllAlertsActivity::class.java)
            alertIntent.putExtra("flightPk", mergedId)
            alertIntent.putExtra(
                "flightName",
                chatGroup1.flightNameArrival,
            )
            alertIntent.putExtra("type", "flight")
            alertIntent.putExtra("flightType", "incoming_type")
            startActivity(alertIntent)
        } else if ("allocation" == type) {
            // Uses the chatGroup fetched at the top of this method, which is the same flight as
            // mergedId.
            val viewAllocation = Bundle()
            viewAllocation.putString("mergedId", chatGroup.mergedLogId.toString())
            viewAllocation.putString("flightArrName", chatGroup.flightNameArrival)
            viewAllocation.putString("flightDepName", chatGroup.flightNameDeparture)
            viewAllocation.putInt("flightArrId", chatGroup.arrivalId)
            viewAllocation.putString("flightDepId", chatGroup.departure_id)
            viewAllocation.putBoolean("isSplit", chatGroup.split_flight)
            val allocationView = AllocationViewDialog()
            allocationView.arguments = viewAllocation
            allocationView.show(childFragmentManager, "ViewAllocation")
        } else if ("chat" == type) {
            // The result arrives in onAPiSuccess or onApiError, since this fragment is passed as
            // the callback.
            val chat_group: ChatGroups = mViewModel.flightData.getUpcomingFlightForMergedId(mergedId)
            ChatClientInitializer.flightChat(chat_group.arrivalId,this, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A global layout listener is registered on the root view before any child view is looked
        // up.
        view.viewTreeObserver
            .addOnGlobalLayoutListener(
                ContentHeightListener(
                    2, this, view
                )
            )


        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        text_noData = view.findViewById(R.id.text_noData)
        swipeContainer = view.findViewById(R.id.swipeToRefreshView)

        //Sorting
        fab_sorting = view.findViewById(R.id.fab_sorting)
        // The calendar picker and the night-halt switch in the shared layout are hidden for this
        // list.
        val enableNightHalt = view.findViewById<ImageView>(R.id.image_calender_picker)
        enableNightHalt.visibility = View.GONE
        val include_parameter = view.findViewById<Switch>(R.id.switch_nightHalt)
        include_parameter.visibility = View.GONE
        hrSelector = view.findViewById(R.id.spinner_hrSelector)
        hrSelector.visibility = View.VISIBLE
        // Index 1 in this list is "Today", which setSelection below picks as the starting window.
        val arrayList: MutableList<String> = ArrayList()
        arrayList.add("All")
        arrayList.add("Today")
        arrayList.add("Tomorrow")
        arrayList.add("2 Hrs")
        arrayList.add("8 Hrs")
        arrayList.add("16 Hrs")
        val adapter = ArrayAdapter(requireActivity(), R.layout.spinner_item, arrayList)
        hrSelector.adapter = adapter
        hrSelector.setSelection(1);
        loadingBar = view.findViewById(R.id.progressBar_fragment)

        val selected_date = view.findViewById<TextView>(R.id.text_selected_Date)

        // Static registration that lets other screens reach refreshPage; onDestroyView undoes it.
        OnRefreshCallback.refresh = this
        entityDetails =
            context!!.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)
                .getString("entityDetails", "")

        val temp = TemporaryData.getInstance()
        val timezone = temp.getStringValue("time_zone")
        // A missing time_zone, or the literal string "null", falls back to "Asia/Kolkata".
        // TimeZone.setDefault changes the default for the whole process, so later date formatting
        // anywhere in the app uses this zone.
        val tZone =
            if (timezone == "null" || timezone == null) "Asia/Kolkata" else timezone
        TimeZone.setDefault(TimeZone.getTimeZone(tZone))
        val dateFormat =
            SimpleDateFormat("dd MMM, yyyy", Locale.US)

        // Shows the current date in that zone as day, short English month name and year.
        selected_date.text = dateFormat.format(Calendar.getInstance(TimeZone.getTimeZone(tZone)).time)


        text_arrivalLabel = view.findViewById(R.id.text_arrivalLabel)
        val gatePosLabel = view.findViewById<TextView>(R.id.text_flightLabel)
        text_departLabel = view.findViewById(R.id.text_departLabel)
        val teamLabel = view.findViewById<TextView>(R.id.text_operationLabel)


        // Fixed column headings for scheduled and estimated arrival and departure in list mode.
        text_arrivalLabel.text = "STA-ETA"
        text_departLabel.text = "STD-ETD"
        switch_grid = view.findViewById(R.id.grid_switch)
        switch_list = view.findViewById(R.id.list_switch)


        listLabels = view.findViewById(R.id.labelCL)
        endlessBar = view.findViewById(R.id.endlessbar)
        endlessBar.visibility = View.GONE

        // The list header row stays hidden until switchList turns on list mode.
        listLabels.visibility = View.GONE
        FilterList = view.findViewById(R.id.image_filter_list)

        view.findViewById<ProgressBar>(R.id.endlessbar).visibility = View.GONE

        // The layout manager must be set here, because onActivityCreated casts it to
        // LinearLayoutManager.
        val recyclerViewLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(activity)
        recyclerView.layoutManager = recyclerViewLayoutManager
    }

    /**
     * Shared by swipe refresh, edit completion, flag dialog results and refreshPage. It clears the
     * host's search, resets paging and the view model's query, sort, page and flag state, then
     * reloads. It needs scrollListener, so it only works after onActivityCreated.
     */
    fun refreshFragment() {
        ChatGroupActivity.removeSearch()
        scrollListener.resetState()
        mViewModel.searchingQueryLiveData = ""
        mViewModel.sortingIndex = -1
        mViewModel.sortOrder = -1
        mViewModel.pageNumber = 1
        mViewModel.selectedFlags.clear()
        mViewModel.refreshList()
    }


    /**
     * Same reload and version-4 jump to the ongoing page as afterEditFlight, but with no dialog to
     * dismiss; any exception, such as a failed adapter cast, is only printed.
     */
    override fun refreshPage(logId: Int) {
        refreshFragment()

        try {
            if (logId != 0) {
                if (dashBroadVersion == 4) {
                    var viewPager =
                        activity!!.findViewById<ViewPager>(R.id.viewpager_parallex)
                    if (viewPager != null) {
                        viewPager.currentItem = 0
                        val adapter = viewPager.adapter as SimpleFragmentHelper
                        val ongoingFragment = adapter.ongoingFragment
                        if (ongoingFragment != null) {
                            ongoingFragment.searchFlightId(logId)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Uses the last tapped mergedId. If that flight can no longer be found, the dialog is still
     * shown, with null arguments.
     */
    private fun showAttachmentDialog() {
        val chatGroup1 = mViewModel.flightData.getUpcomingFlightForMergedId(mergedId)
        var bundle: Bundle? = null
        if (chatGroup1 != null) {
            bundle = Bundle()
            bundle.putInt("flightPk", mergedId)
            bundle.putString(
                "flight_arr",
                chatGroup1?.flightNameArrival
            )
            bundle.putString(
                "flight_dep",
                chatGroup1?.flightNameDeparture
            )
            bundle.putString("submit", chatGroup1?.rhState)
            bundle.putString("flightType", "incoming_type")
        }
        val attachmentsDialog = AttachmentsDialog()
        attachmentsDialog.arguments = bundle
        attachmentsDialog.show(childFragmentManager, "attachment")
    }

    /**
     * Clearing the adapter and setting it again throws away the existing view holders, so every
     * row is rebuilt with the new isList layout.
     */
    private fun switchList(isList: Boolean) {
        listLabels.visibility = if (isList) View.VISIBLE else View.GONE
        adapter.isList = isList
        recyclerView.adapter = null
        recyclerView.adapter = adapter
    }

    /**
     * The static entry is cleared only if it still refers to this fragment, so a newer instance
     * that registered itself stays registered.
     */
    override fun onDestroyView() {
        if (OnRefreshCallback.refresh === this) OnRefreshCallback.refresh = null
        super.onDestroyView()
    }

    /**
     * Nothing is done for TRC report requests from this list.
     */
    override fun onListTRCReport(group: ChatGroups?, currentPosition: Int) {}

    override fun unReadCount(count: Int?) {

    }
}
