/*
 * Shows the ongoing-flights list fed by OngoingVM's LiveData and turns each row action from
 * GroupAdapter into a dialog, a screen, a chat lookup or a photo upload. Setup relies on lifecycle
 * order: onCreateView registers the receiver and creates the refresh handler, onViewCreated binds
 * views and the layout manager, and onActivityCreated builds the adapter, observers and listeners
 * and starts the 40-second refresh. Most row actions set mergedId, then look the flight up with
 * getOngoingFlightForMergedId. dashBroadVersion picks which turnaround or terminal screen opens.
 * Photos run from cameraLauncher through PhotoSaver to onImageSaved and a CalendarVM upload.
 */
package com.lanmemex.com.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.lanmemex.com.util.MathUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL
import coil3.util.MimeTypeMap

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.activities.RampActivity
import com.lanmemex.com.activities.TRCReportActivity
import com.lanmemex.com.activities.TerminalViewActivity
import com.lanmemex.com.activities.TimelineActivity
import com.lanmemex.com.activities.TrackingActivity
import com.lanmemex.com.activities.TurnaroundActivity
import com.lanmemex.com.activities.ViewAllAlertsActivity
import com.lanmemex.com.adapters.GroupAdapter
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity
import com.lanmemex.com.airaisa.activities.NewDubai
import com.lanmemex.com.airaisa.fragments.TaapPreviewDialog
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.chats.activities.ChannelActivity
import com.lanmemex.com.chats.clientUitls.ApiResponseCallback
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.dialogactivities.AttachmentsDialog
import com.lanmemex.com.dialogactivities.DelayCodeDialog2
import com.lanmemex.com.dialogactivities.FilterFlightsDialog
import com.lanmemex.com.dialogactivities.FlagDialog
import com.lanmemex.com.dialogactivities.FlagFilterDialog
import com.lanmemex.com.dialogactivities.FlightNav
import com.lanmemex.com.dialogactivities.POBTTransactions
import com.lanmemex.com.dialogactivities.TOBTDialog
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.helperClasses.PhotoSaver
import com.lanmemex.com.helperClasses.PhotoSaverCallbacks
import com.lanmemex.com.customObjects.DelayCodes
import com.lanmemex.com.modelLayer.MediaFiles
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.util.ConstantsKt.AISATS_ENTITY
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.CalendarVM
import com.lanmemex.com.viewmodel_layer.GroupSharedViewModel
import com.lanmemex.com.viewmodel_layer.OngoingVM
import com.lanmemex.com.services.SocketRelayReceiver
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import io.getstream.chat.android.models.User
import io.socket.utf8.UTF8

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import com.lanmemex.com.util.getTextForStatusCode
import com.lanmemex.com.util.addWatermark
import com.lanmemex.com.util.handleBitmapDownsamplingAndRotation
import com.lanmemex.com.util.toString

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the row-click, FlightNav bottom-sheet, CalendarVM, EasyPermissions, PhotoSaver and
 * chat API callback interfaces, so the adapter, dialogs, view models, permission helper and photo
 * saver can call back into this fragment.
 */
class OngoingFragment : Fragment(), I_RecyclerItemClickListener, FlightNav.BottomSheetListener,
    CalendarVM.CalendarVMCallbacks, EasyPermissions.PermissionCallbacks, PhotoSaverCallbacks,
    ApiResponseCallback {
    /**
     * Scoped to this fragment. ScrollPagingListener reaches it through the fragment to call
     * loadNextPage, and every LiveData observed in onActivityCreated except the shared terminal
     * comes from it.
     */
    val mViewModel: OngoingVM by viewModels()
    /**
     * The flight currently acted on. onListItemClickListener sets it before dispatching, and
     * onItemSelected, showAllocation, showAttachmentDialog and onImageSaved read it later, so they
     * act on the last clicked row.
     */
    var mergedId = 0
    /**
     * Set after a pull-to-refresh; the finalGroupList observer stops the swipe spinner and clears
     * the flag once a non-empty result arrives.
     */
    var isSwipeRefreshTriggered = false
    lateinit var recyclerView: RecyclerView
    lateinit var endlessBar: ProgressBar
    lateinit var adapter: GroupAdapter
    lateinit var tempData: TemporaryData
    lateinit var scrollListener: ScrollPagingListener
    /**
     * Created in onCreateView and used for the 40-second apiRunnable loop, so the handler!! in
     * onActivityCreated relies on onCreateView having run first.
     */
    var handler: Handler? = null
    lateinit var FilterList: ImageView
    lateinit var text_selected_Date: TextView
    lateinit var switch_grid: TextView
    lateinit var switch_list: TextView
    var isListView = false
    lateinit var listLabels: ConstraintLayout
    lateinit var switch_nightHalt: Switch
    val repository = CalendarRepository()
    /**
     * Kept apart from handler: it carries the 500 ms counter redraw, which onResume posts and
     * onPause removes.
     */
    val timerHandler = Handler()
    /**
     * Read from "mobile_dashboard_version" in onActivityCreated. Version 2 routes row clicks to
     * the terminal view, 3 and 4 open other turnaround screens, and 4 also swaps the sort FAB for
     * the flag filter.
     */
    var dashBroadVersion = 0
    var timerRunnable: Runnable? = null
    lateinit var fab_sorting: FloatingActionButton
    lateinit var entityDetails: String
    lateinit var swipeContainer: SwipeRefreshLayout
    /**
     * Filled once by ContentHeightListener with swipeContainer's laid-out height. It stays 0 until
     * the first layout and is passed to FlagFilterDialog as "height".
     */
    var contentHeight = 0
    lateinit var loadingBar: ProgressBar
    lateinit var text_noData: TextView
    /**
     * Adapter position of the last TRC report opened; it stays -1 until onListTRCReport runs.
     */
    var trcPos = -1
    /**
     * Registered for "UPDATE_COLOR" local broadcasts in onCreateView and unregistered in
     * onDestroyView.
     */
    val mReceiver = SocketRelayReceiver(this, 7)
    /**
     * Temp file and content Uri for the current camera shot; set just before each
     * cameraLauncher.launch and read back in its result callback.
     */
    var mediaFile: MediaFiles? = null
    var mSaver: PhotoSaver? = null
    /**
     * Capture time of the last photo. It is used both as the watermark text and as the timestamp
     * part of the upload in onImageSaved.
     */
    var cameraTimestamp: String? = null
    /**
     * Set when a searched flight is opened; the next onResume reloads the list once and clears it.
     * It is also passed to NewDubai.
     */
    var isEdited = false
    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires. On success it decodes the photo, downsamples and rotates it, stamps the capture
     * time and hands it to mSaver, whose onImageSaved callback uploads it. A cancelled or failed
     * capture does nothing.
     */
    val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success: Boolean ->
            if (success && mediaFile!!.file != null) {
                // Taken when the result arrives, in the pattern year-month-day
                // hours:minutes:seconds.
                cameraTimestamp = toString(
                    "yyyy-MM-dd HH:mm:ss",
                    Date()
                )
                // decodeFile returns null for a missing or undecodable file, which the next check
                // turns into a message.
                val bitmap = BitmapFactory.decodeFile(
                    mediaFile!!.file!!.absolutePath
                )
                if (bitmap == null) {
                    Toast.makeText(context, "Unable to read the photo", Toast.LENGTH_SHORT).show()
                    return@registerForActivityResult
                }
                // A save failure shows a short message, and onImageSaved is never reached.
                try {
                    mSaver!!.saveBitmap(
                        handleBitmapDownsamplingAndRotation(
                            bitmap,
                            mediaFile!!.file!!
                        ).addWatermark(cameraTimestamp)
                    )
                } catch (e: IOException) {
                    Toast.makeText(context, "Unable to save the photo", Toast.LENGTH_SHORT).show()
                }
            }
        }

    /**
     * Styles the grid/list toggle from isListView: true highlights the list tab, false highlights
     * the grid tab. The click listeners set isListView and call switchList before calling this.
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
     * Builds the turnaround screen intent by dashBroadVersion. Version 3 opens
     * AirAsiaTurnAroundActivity with the flight serialized by Gson. Version 4 builds a NewDubai
     * intent with the whole list and position and starts it here, so callers must not start the
     * returned intent again. Any other version gets TurnaroundActivity, filled by
     * populateFlightData. In branches 3 and 4 an exception is only printed, which leaves the
     * intent partly filled and, for 4, not started.
     */
    fun createTurnaroundIntent(
        groups: ChatGroups?,
        obj: JSONObject?,
        mergedId: Int,
        list: List<*>?,
        position: Int
    ): Intent {
        var intent = Intent()
        // The delay object as JSON text, or an empty string when obj is null, as it is for a
        // searched flight.
        val s = obj?.toString() ?: ""
        when (dashBroadVersion) {
            3 -> try {
                intent = Intent(activity, AirAsiaTurnAroundActivity::class.java)
                val json = Gson().toJson(groups)
                intent.putExtra("logId", mergedId)
                intent.putExtra("flightData", json)
                intent.putExtra("flightType", "ongoing_type")
                intent.putExtra("delayobject", s)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            4 -> try {
                intent = Intent(activity, NewDubai::class.java)
                intent.putExtra("logId", mergedId)
                intent.putExtra("nextLogId", 0)
                intent.putExtra("flightType", "ongoing_type")
                intent.putExtra("delayobject", s)
                intent.putExtra("currentPosition", position)
                intent.putExtra("isEdited", isEdited)
                // Every element of list must be Parcelable. A null list fails the cast, and the
                // catch absorbs it, so no screen opens.
                @Suppress("UNCHECKED_CAST")
                intent.putParcelableArrayListExtra("list", ArrayList(list as List<Parcelable>))
                // With CLEAR_TOP, an existing NewDubai in the task is reused and the activities
                // above it are closed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> {
                intent = Intent(activity, TurnaroundActivity::class.java)
                intent.putExtra("delayobject", s)
                populateFlightData(intent, groups, mergedId)
            }
        }
        return intent
    }
    /**
     * Opens the ramp screen for a flight that must be in the ongoing data; a missing flight throws
     * at arrivalId. storeDetailsForActivities runs before the screen starts.
     */
    fun navigateToRampActivity(mergedId: Int) {
        val flightData = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
        mViewModel.storeDetailsForActivities(mergedId)
        val intent = Intent(activity, RampActivity::class.java)
        intent.putExtra("flightpk", mergedId)
        intent.putExtra("arrivalId", flightData!!.arrivalId)
        startActivity(intent)
    }

    /**
     * Reply to the flight-chat request made by the "chat" action. When is_channel_created is true
     * it opens ChannelActivity on channel id N as "messaging:N" (id 42 gives "messaging:42");
     * otherwise it says the chat is not created yet. Both branches and a JSONException hide the
     * loading bar that "chat" showed.
     */
    override fun onAPiSuccess(jsonObject: JSONObject?) {
        try {
            val is_channel_created = jsonObject!!.getBoolean("is_channel_created")
            if (is_channel_created) {
                val stream_channel_id = jsonObject.getInt("channel_id")
                // optInt gives 0 when the creator id is absent, so the id passed on is then "0".
                val created_by_user_id = jsonObject.optInt("created_by_user_id").toString()
                val channel_name = jsonObject.optString("channel_name")
                val created_by_user = jsonObject.optString("created_by_user")
                val intent = ChannelActivity.newIntent(
                    requireContext(),
                    "messaging:$stream_channel_id", "", User(), channel_name,
                    created_by_user, created_by_user_id, true, false, ""
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                loadingBar.visibility = View.GONE
            } else {
                Toast.makeText(context, "Flight Chat not yet created", Toast.LENGTH_SHORT)
                    .show()
                loadingBar.visibility = View.GONE
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            loadingBar.visibility = View.GONE
        }
    }

    /**
     * Runs after onViewCreated, so every view field used here is already bound and the handler
     * from onCreateView exists. Does nothing when the fragment has no activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity == null) return
        val sharedViewModel = ViewModelProvider(requireActivity())[GroupSharedViewModel::class.java]

        var timeZone = TemporaryData.getInstance().getStringValue("time_zone")
        // A missing stored zone, or the literal text "null", falls back to "Asia/Kolkata".
        if ("null" == timeZone || timeZone == null) {
            timeZone = "Asia/Kolkata"
        }

        // Changes the process-wide default time zone, so any later formatting that uses the
        // default, here or elsewhere in the app, follows the stored zone.
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        val date = calendar.time

        val postFormatter: DateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        // Today's date in that zone, shown as day, short month and year.
        text_selected_Date.text = postFormatter.format(date)

        tempData = TemporaryData.getInstance()
        dashBroadVersion = tempData.getIntValue("mobile_dashboard_version")

        // Built with the current grid/list mode and the airline icon key from preferences;
        // switchList later flips its isList flag.
        adapter = GroupAdapter(
            this,
            activity,
            "ongoing_type",
            isListView,
            PrefService.getInstance(requireContext()).getStringValue("airline_icon_key")
        )
        ScreenPermissions.getRhViewPermission(tempData)

        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerView.itemAnimator = null

        // Version 4 uses the flag filter icon; every other version uses the sorting FAB.
        if (dashBroadVersion == 4) {
            fab_sorting.visibility = View.GONE
            FilterList.visibility = View.VISIBLE
        } else {
            fab_sorting.visibility = View.VISIBLE
            FilterList.visibility = View.GONE
        }

        // View type 0 makes ScrollPagingListener call mViewModel.loadNextPage and show endlessBar
        // at the end of the list. It needs the LinearLayoutManager set in onViewCreated.
        scrollListener = ScrollPagingListener(this, recyclerView.layoutManager as LinearLayoutManager, 0)
        recyclerView.addOnScrollListener(scrollListener)

        // Observe finalGroupList
        mViewModel.finalGroupList.observe(viewLifecycleOwner) { groupList ->
            endlessBar.visibility = View.GONE

            // An empty list means data is still loading: the spinner stays, and neither later
            // branch runs, so a pending swipe refresh is not cleared. A single placeholder with
            // mergedLogId -1 means no ongoing flights, so the empty text shows and the adapter
            // gets an empty list. Any other list is shown as is: [placeholder -1] gives the empty
            // text, and [flight 101, flight 102] gives two rows.
            if (groupList.isEmpty()) {
                loadingBar.visibility = View.VISIBLE
                text_noData.visibility = View.GONE
                adapter.submitList(groupList)
            }

            if (groupList.size == 1 && groupList[0].mergedLogId == -1) {
                text_noData.setText(R.string.empty_ongoing_rv_text)
                text_noData.visibility = View.VISIBLE
                loadingBar.visibility = View.GONE
                adapter.submitList(ArrayList<ChatGroups>())

                if (isSwipeRefreshTriggered) {
                    swipeContainer.isRefreshing = false
                    isSwipeRefreshTriggered = false
                }
            } else if (groupList.isNotEmpty()) {
                text_noData.visibility = View.GONE
                loadingBar.visibility = View.GONE
                adapter.submitList(groupList)

                if (isSwipeRefreshTriggered) {
                    swipeContainer.isRefreshing = false
                    isSwipeRefreshTriggered = false
                }
            }
        }

// Observe ongoingLogIdsLiveData from ViewModel
        mViewModel.ongoingLogIdsLiveData.observe(viewLifecycleOwner) { logIdsToRemove ->
            if (!logIdsToRemove.isNullOrEmpty()) {
                // Removes rows in place for merged ids that are no longer ongoing. The index is
                // taken before iterator.remove, so notifyItemRemoved gets the row's old position.
                // For ids {7} with rows 5, 7, 9, row 7 is found at index 1, removed, and index 1
                // is announced.
                val adapterList = adapter.listToShow
                val iterator = adapterList.iterator()

                while (iterator.hasNext()) {
                    val item = iterator.next() as ChatGroups
                    if (item.mergedLogId in logIdsToRemove) {
                        val index = adapterList.indexOf(item)
                        iterator.remove()
                        adapter.notifyItemRemoved(index)
                    }
                }
            }
        }


        // Keeps the host's "ONGOING" tab count in step with the total from flightData.
        mViewModel.flightData.ongoingCountLive.observe(viewLifecycleOwner) { totalCount ->
            MathUtils.setTabCount(
                requireActivity(),
                "ONGOING",
                totalCount,
                0
            )
        }

        // Observe logIdsSearched from ViewModel
        mViewModel.logIdsSearched.observe(viewLifecycleOwner) { ongoingList ->
            isEdited = true
            // Opens the first flight of a search result, with position 0 and the whole result as
            // the list. An empty result opens nothing but still leaves isEdited set.
            if (ongoingList.isNotEmpty()) {
                val flight = ongoingList[0]
                val intent = createTurnaroundIntent(flight, null, flight.mergedLogId, ongoingList, 0)
                // Version 4 starts its screen inside createTurnaroundIntent.
                if (dashBroadVersion != 4) startActivity(intent)
            }
        }

        if (ScreenPermissions.getCounterPermission(tempData)) {
            // Exists only with the counter permission; otherwise it stays null and onResume and
            // onPause skip it.
            timerRunnable = object : Runnable {
                override fun run() {
                    // Redraws the items so their running counters stay current
                    adapter.notifyDataSetChanged()
                    // Reposts itself every 500 ms, so the whole list is redrawn twice a second
                    // until onPause removes it.
                    timerHandler.postDelayed(this, 500L)
                }
            }
        }

        switch_grid.setOnClickListener {
            // A click on the tab that is already active does nothing. Otherwise the mode flips,
            // the adapter is reattached and the colors follow.
            if (isListView) {
                isListView = false
                switchList(false)
                updateSwitchColors()
            }
        }

        switch_list.setOnClickListener {
            if (!isListView) {
                isListView = true
                switchList(true)
                updateSwitchColors()
            }
        }

        swipeContainer.setOnRefreshListener {
            // The swipe spinner is hidden at once, and refreshFragment reloads with search, flags
            // and sort reset. The flag lets the list observer stop the spinner again when the
            // result arrives.
            swipeContainer.isRefreshing = false
            refreshFragment()
            isSwipeRefreshTriggered = true
        }

        mViewModel.isAutoRefresh.observe(viewLifecycleOwner) { }

        mViewModel.statusCodeLive.observe(viewLifecycleOwner) { statusCode ->
            if (statusCode != null && statusCode != 200) {
                // Any status other than 200 hides both progress indicators and shows the matching
                // text through the host; 401 also asks the host for a new token. Null is ignored.
                // The host must be ChatGroupActivity, or the cast throws.
                loadingBar.visibility = View.GONE
                swipeContainer.isRefreshing = false
                (requireActivity() as ChatGroupActivity).showAToast(getTextForStatusCode(statusCode))
                if (statusCode == 401) {
                    (activity as ChatGroupActivity?)!!.getNewToken()
                }
            }
        }

        // FAB Sorting Click Listener
        fab_sorting.setOnClickListener {
            // The host activity receives the chosen sort. The dialog starts from the view model's
            // current sort index and order, which refreshFragment resets to -1.
            FilterFlightsDialog.listener = activity as ChatGroupActivity?
            val filterFlightsDialog = FilterFlightsDialog()
            val args = Bundle()
            args.putInt("sort", mViewModel.sortingIndex)
            args.putInt("order", mViewModel.sortOrder)
            filterFlightsDialog.arguments = args
            filterFlightsDialog.show(parentFragmentManager, "Sort Picker")
        }

        // Filter List Click Listener
        FilterList.setOnClickListener {
            // The host activity receives the applied filter. The dialog gets the selected flag ids
            // and contentHeight, which is 0 if no layout has happened yet.
            val listener = activity as ChatGroupActivity
            val flagFilterDialog = FlagFilterDialog().apply {
                onfilterAppliedListener = listener
            }
            val bundle = Bundle().apply {
                putIntegerArrayList(
                    "selected_flag_ids",
                    ArrayList(mViewModel.selectedFlags)
                )
                putInt("height", contentHeight)
            }
            flagFilterDialog.arguments = bundle
            flagFilterDialog.show(parentFragmentManager, "filters")
        }

        // Selected Terminal Observer
        sharedViewModel.selectedTerminal.observe(viewLifecycleOwner) { s: String? ->
            val vmTerminal = mViewModel.terminal
            // Returns early when the terminal is unchanged, meaning both are null or the strings
            // are equal. Otherwise search, flags and sort are reset and the list reloads for the
            // new terminal.
            if (vmTerminal == null && s == null || vmTerminal != null && vmTerminal.equals(s)) {
                return@observe
            }

            mViewModel.terminal = s
            // nightHalt is read before the first reload and written back before the second, so the
            // second reload runs with the value held before the terminal changed.
            val stateBoolean = mViewModel.nightHalt
            mViewModel.searchingQueryLiveData = ""
            mViewModel.selectedFlags.clear()
            mViewModel.sortingIndex = -1
            mViewModel.sortOrder = -1
            mViewModel.refreshList(false)

            mViewModel.nightHalt = stateBoolean
            mViewModel.refreshList(false)
        }

        // Night Halt Switch Listener
        switch_nightHalt.setOnCheckedChangeListener { _, checked ->
            mViewModel.nightHalt = checked
            // Turning the switch on, or any non-null search query, resets search, flags and sort
            // and reloads. Otherwise refreshFragment does the same and also clears the host's
            // search box and resets paging.
            if (checked || null != mViewModel.searchingQueryLiveData) {
                mViewModel.searchingQueryLiveData = ""
                mViewModel.selectedFlags.clear()
                mViewModel.sortingIndex = -1
                mViewModel.sortOrder = -1
                mViewModel.refreshList(false)
            } else {
                refreshFragment()
            }
        }

        // The first auto-refresh check runs 40 seconds after setup; apiRunnable then reposts
        // itself.
        handler!!.postDelayed(apiRunnable, TimeUnit.SECONDS.toMillis(40L))
    }

    /**
     * Failure of the chat request; hides the loading bar that "chat" showed.
     */
    override fun onApiError(exception: Exception?) {
        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show()
        loadingBar.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Creates this fragment's CalendarVM through SmartAlertsVMF and sets this fragment as its
        // callbacks, so upload results reach onPostImageSuccess and onPostImageFailure.
        // onImageSaved later gets the same instance with ViewModelProvider(this), which needs no
        // factory only because this call has already put it in the store.
        val factory = SmartAlertsVMF(ApplicationCycle(), repository)
        val provider = ViewModelProvider(viewModelStore, factory)
        val vm = provider[CalendarVM::class.java]
        vm.callbacks = this
        // Entity name from preferences, or empty when absent. populateFlightData checks it for
        // "GAL", and the edit menu checks it against AISATS_ENTITY.
        entityDetails = requireContext().getSharedPreferences(
            "com.andriod.aisats.avileap.entityDetails",
            Context.MODE_PRIVATE
        )
            .getString("entityDetails", "") ?: ""
        // Paired with the unregister in onDestroyView, so each created view registers once.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            mReceiver, IntentFilter(
                "UPDATE_COLOR"
            )
        )
        // Must exist before onActivityCreated, which posts apiRunnable on it.
        handler = Handler()
        return inflater.inflate(R.layout.fragment_chatgroups_new_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timerRunnable?.let { handler?.removeCallbacks(it) }
        // Ends the 40-second loop, so apiRunnable stops reposting itself once the view is gone.
        handler?.removeCallbacks(apiRunnable)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
    }

    /**
     * Builds the upload parts: merged id and capture time as text/plain, and the file under the
     * "image" form field, and sends the merged id and the file. cameraTimestamp must have been set
     * by the camera callback.
     */
    override fun onImageSaved(file: File) {
        val mergedRb = mergedId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val timestampRb = cameraTimestamp!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageRequestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData("image", file.name, imageRequestFile)
        loadingBar.visibility = View.VISIBLE
        // A flight-level picture, listed with the flight's attachments; the reply comes back
        // through onPostImageSuccess or onPostImageFailure.
        ViewModelProvider(this)[CalendarVM::class.java].imageUploadFlightLevel(mergedRb, arrayListOf(imagePart),
            "flight".toRequestBody("text/plain".toMediaTypeOrNull()), "ongoing_type".toRequestBody("text/plain".toMediaTypeOrNull()))
    }

    /**
     * Handles a choice from the FlightNav bottom sheet opened by "moreinfo", acting on that row's
     * mergedId. Labels must match exactly; unknown labels are ignored.
     */
    override fun onItemSelected(item: String) {
        when (item) {
            "Predicted ETA Timeline" -> {
                val flightData = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                // Timeline data is stored only when the flight is found, but the timeline opens
                // either way.
                flightData?.let { MimeTypeMap.storeDetailsForTimeLine(it, "ETA") }
                startActivity(Intent(activity, TimelineActivity::class.java))
            }

            "Lock Flight" -> {
                mViewModel.storeDetailsForActivities(mergedId)
                val lockFlightDialog = LockFlightDialog()
                lockFlightDialog.show(childFragmentManager, "lockFlight")
            }

            "Delay Code" -> {
                // Unlike showDelayCodeDialog, this path sets no result callback and no "fragment"
                // flag, so the list is not reloaded when the dialog closes.
                val dateBundle = mViewModel.getDelayBundle(mergedId)
                val delayBundle = Bundle()
                delayBundle.putString("delayobject", dateBundle.toString())
                val delayDialog = DelayCodeDialog2()
                mViewModel.storeDetailsForActivities(mergedId)
                delayDialog.arguments = delayBundle
                delayDialog.show(childFragmentManager, "delayCode")
            }

            "Ramp Handling" -> {
                mViewModel.storeDetailsForActivities(mergedId)
                val intent = Intent(activity, RampActivity::class.java)
                startActivity(intent)
            }

            "View Allocation" -> {
                showAllocation()
            }

            "Predicted COBT Timeline" -> {
                val flightData = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                flightData?.let { MimeTypeMap.storeDetailsForTimeLine(it, "COBT") }
                startActivity(Intent(activity, TimelineActivity::class.java))
            }
        }
    }

    /**
     * Entry point for row actions from GroupAdapter. It stores mergedLogId in mergedId, then
     * dispatches on message, which must be non-null. Version 2 knows only alerts and METAR and
     * opens the terminal view for any other message; other versions map each message to its action
     * and ignore unknown ones.
     */
    override fun onListItemClickListener(
        mergedLogId: Int,
        list: ArrayList<Any?>?,
        position: Int,
        message: String?,
        v: View?
    ) {
        mergedId = mergedLogId
        if (dashBroadVersion == 2) {
            when (message!!) {
                "show_alerts" -> {
                    val alertsValue = mViewModel.ptsData.getAlertsValueForMergedId(mergedId)
                    val dialog = UTF8.getAlertDialogWithBundle(alertsValue)
                    dialog!!.show(childFragmentManager, "tag")
                }

                "metar" -> mViewModel.getMetarInfo(mergedId)
                else -> {
                    mViewModel.storeDetailsForActivities(mergedId)
                    val groups =
                        mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    val intent = Intent(activity, TerminalViewActivity::class.java)
                    populateFlightData(intent, groups, mergedId)
                    startActivity(intent)
                }
            }
        } else {
            when (message!!) {
                "flag", "saveFlag" -> {
                    // A flag can be changed only while the flight's offblockFormat, trimmed, is
                    // "-". A missing flight or any other value ends with the "Departed Flights"
                    // message.
                    val flightData = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    var bundleData: Bundle? = null
                    if (flightData != null && flightData.offblockFormat!!.trim { it <= ' ' }
                            .equals("-")) {
                        bundleData = Bundle()
                        // The dialog gets the opposite of the flight's current marked state.
                        bundleData.putBoolean("isitflag", !flightData.isFlightMarked)
                        bundleData.putString("entity", mViewModel.entityDetails)
                        bundleData.putString("flight_type", "Ongoing")
                        bundleData.putString(
                            "flightName",
                            flightData.flightNameArrival + " - " + flightData.flightNameDeparture
                        )
                        bundleData.putString("flightNamearr", flightData.flightNameArrival)
                        bundleData.putInt("flightArrId", flightData.arrivalId)
                        bundleData.putInt("groupid", flightData.mergedLogId)
                        bundleData.putString("reason", flightData.flagValue)
                    }
                    if (bundleData == null) {
                        Toast.makeText(
                            this.activity,
                            "Departed Flights Cannot be Updated",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val flagDialog = FlagDialog()
                    flagDialog.arguments = bundleData
                    flagDialog.show(childFragmentManager, "flagDialog")
                    // The callback is set after show; the dialog's finish reloads the list.
                    flagDialog.mDialogResult = object :
                        FlagDialog.OnMyDialogResult {
                        override fun finish(strCostType: Boolean?) {
                            refreshFragment()
                        }
                    }
                }

                "camera" -> if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Needs both camera and storage permission. The photo goes to a new IMG_*.jpg
                    // temp file in the app's external Pictures folder. The camera app reaches that
                    // file through FileProvider under the authority "com.lanmemex.com", which has
                    // to match the provider declared in the manifest.
                    val mContext = requireContext()
                    val file = File.createTempFile(
                        "IMG_",
                        ".jpg",
                        mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    )
                    val uri = FileProvider.getUriForFile(
                        mContext,
                        "com.lanmemex.com", file
                    )
                    mediaFile = MediaFiles(file, uri)
                    cameraLauncher.launch(mediaFile!!.uri)
                } else {
                    val cameraPermission =
                        EasyPermissions.somePermissionDenied(this, Manifest.permission.CAMERA)
                    val storagePermission =
                        EasyPermissions.somePermissionDenied(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    // When both permissions are reported denied, the user is sent to the app's
                    // settings page instead of being asked again. Otherwise both are requested
                    // with code 500, which onPermissionsGranted checks.
                    if (cameraPermission && storagePermission) {
                        Toast.makeText(
                            requireContext(),
                            "Please provide Camera and Storage Permissions",
                            Toast.LENGTH_SHORT
                        ).show()
                        val activity1 = requireActivity()
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.parse("package:" + activity1.packageName))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity1.startActivity(intent)
                        return
                    }
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.rationale_ask),
                        500,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }

                "metar" -> mViewModel.getMetarInfo(mergedId)

                "unLockFlightInfo" -> {
                    mViewModel.storeDetailsForActivities(mergedId)
                    val lockFlightDialog = LockFlightDialog()
                    lockFlightDialog.show(childFragmentManager, "lockFlight")
                }

                "attachments" -> {
                    showAttachmentDialog()
                }

                "allocation" -> showAllocation()
                "lockFlightInfo" -> {
                    val lockFlightDialog = UnLockFlightInfo()
                    lockFlightDialog.show(childFragmentManager, "unLockFlight")
                }

                "moreinfo" -> {
                    val moreInfo = FlightNav()
                    val data = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    if (data != null) MimeTypeMap.storeInfoDetails(data, "ongoing")
                    moreInfo.show(childFragmentManager, "moreInfo")
                }
                "show_alerts" -> {
                    val alertsValue = mViewModel.ptsData.getAlertsValueForMergedId(mergedId)
                    val dialog = UTF8.getAlertDialogWithBundle(alertsValue)
                    dialog!!.show(childFragmentManager, "tag")
                }

                "rh_form" -> {
                    navigateToRampActivity(mergedId)
                }

                "taap_form" -> {
                    // With the ramp-handling view permission the ramp form opens. Otherwise a
                    // TaapPreviewDialog gets the export permission and the flight's times,
                    // registration, flight numbers and merged id. The flight must be in the
                    // ongoing data.
                    if (ScreenPermissions.getRhViewPermission(tempData)) {
                        navigateToRampActivity(mergedId)
                    } else {
                        val delayResult = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                        val taapDialog: DialogFragment = TaapPreviewDialog()
                        val tempData = TemporaryData.getInstance()
                        val bundle = Bundle()
                        Gson().toJson(delayResult)
                        bundle.putBoolean("permission", ScreenPermissions.getTaapExport(tempData))
                        bundle.putString("std", delayResult!!.stdFull)
                        bundle.putString("sta", delayResult.staFull)
                        bundle.putString("regno", delayResult.regidValue)
                        bundle.putString(
                            "arrivalNumber",
                            delayResult.flightNameArrival
                        )
                        bundle.putString(
                            "departNumber",
                            delayResult.flightNameDeparture
                        )
                        bundle.putString("mergedId", delayResult.mergedLogId.toString())
                        bundle.putString("flightType", "ongoing_type")
                        taapDialog.arguments = bundle
                        taapDialog.show(childFragmentManager, "TaapPreview")
                    }
                }


                "tracking_status" -> {
                    mViewModel.storeDetailsForActivities(mergedId)
                    val trackingData = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    val intent = Intent(activity, TrackingActivity::class.java)
                    populateFlightData(intent, trackingData, mergedId)
                    startActivity(intent)
                }

                "pts" -> {
                    mViewModel.storeDetailsForActivities(mergedId)
                    val bundleData = mViewModel.getDelayBundle(mergedId)
                    val delayResult = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    // Passes the row list and position, which only version 4 uses.
                    val turnaroundIntent =
                        createTurnaroundIntent(delayResult, bundleData, mergedId, list, position)
                    // Version 4's intent is started inside createTurnaroundIntent.
                    if (dashBroadVersion != 4) startActivity(turnaroundIntent)
                }

                "delay_code" -> showDelayCodeDialog(mergedId)
                "formOpen" -> {
                    // Same handling as "taap_form".
                    if (ScreenPermissions.getRhViewPermission(tempData)) {
                        navigateToRampActivity(mergedId)
                    } else {
                        val delayResult =
                            mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                        val taapDialog: DialogFragment = TaapPreviewDialog()
                        val tempData = TemporaryData.getInstance()
                        val bundle = Bundle()
                        Gson().toJson(delayResult)
                        bundle.putBoolean("permission", ScreenPermissions.getTaapExport(tempData))
                        bundle.putString("std", delayResult!!.stdFull)
                        bundle.putString("sta", delayResult.staFull)
                        bundle.putString("regno", delayResult.regidValue)
                        bundle.putString(
                            "arrivalNumber",
                            delayResult.flightNameArrival
                        )
                        bundle.putString(
                            "departNumber",
                            delayResult.flightNameDeparture
                        )
                        bundle.putString("mergedId", delayResult.mergedLogId.toString())
                        bundle.putString("flightType", "ongoing_type")
                        taapDialog.arguments = bundle
                        taapDialog.show(childFragmentManager, "TaapPreview")
                    }
                }

                "alertsOpen" -> {
                    val curValues = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    val intent = Intent(activity, ViewAllAlertsActivity::class.java)
                    intent.putExtra("flightPk", mergedId)
                    // The flight must be in the ongoing data.
                    intent.putExtra("flightName", curValues!!.flightNameArrival)
                    intent.putExtra("type", "flight")
                    startActivity(intent)
                }

                "chat" -> {
                    val bundleData =
                        mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    // The loading bar stays until onAPiSuccess or onApiError hides it.
                    loadingBar.visibility = View.VISIBLE
                    ChatClientInitializer.flightChat(bundleData!!.arrivalId, this, this)
                }

                "pobt" -> {
                    val pobtBundle = Bundle()
                    pobtBundle.putInt("mergedId", mergedId)
                    val pobtDialog = POBTTransactions()
                    pobtDialog.arguments = pobtBundle
                    pobtDialog.show(childFragmentManager, "ViewAllocation")
                }

                "ETA", "COBT" -> {
                    val flightData = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    // The message itself, "ETA" or "COBT", is the timeline type, the same values
                    // the bottom sheet's timeline items pass.
                    flightData?.let { MimeTypeMap.storeDetailsForTimeLine(it, message) }
                    val intent = Intent(activity, TimelineActivity::class.java)
                    startActivity(intent)
                }

                "edit" -> {
                    val flightData =
                        mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                    // Items are addressed by position in equipment_breakdown_menu, so reordering
                    // that menu changes which item each line affects. Items 0 and 2 are hidden, 1
                    // shows only when no delay code is assigned, and 3 follows the log-history
                    // permission. Item 6 opens TOBT, and 7 opens attachments but is shown only for
                    // an AISATS_ENTITY entity on version 4.
                    val popupMenu = PopupMenu(context, v, Gravity.CENTER_HORIZONTAL)
                    popupMenu.menuInflater
                        .inflate(R.menu.equipment_breakdown_menu, popupMenu.menu)
                    popupMenu.menu.getItem(0).isVisible = false
                    popupMenu.menu.getItem(1)
                        .isVisible =
                        flightData!!.delay_code_assigned == null || flightData.delay_code_assigned!!
                            .isEmpty()
                    popupMenu.menu.getItem(3)
                        .setVisible(ScreenPermissions.logHistoryPermission(tempData))
                    popupMenu.menu.getItem(2).setVisible(false)
                    popupMenu.menu.getItem(6).isVisible = true
                    popupMenu.menu.getItem(6)
                        .setOnMenuItemClickListener { item: MenuItem ->
                            val airport = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
                            val bundle = Bundle()
                            bundle.putInt("arrivalId", airport!!.arrivalId)
                            bundle.putInt("mergedId", airport.mergedLogId)
                            val tobtDialog = TOBTDialog()
                            tobtDialog.arguments = bundle
                            tobtDialog.show(childFragmentManager, "tobt")
                            // A saved TOBT reloads the list.
                            tobtDialog.mDialogResult = object :
                                OngoingFragmentDialogResult {
                                override fun finish(saved: Boolean) {
                                    refreshFragment()
                                }
                            }
                            // Returning false leaves the click unconsumed.
                            false
                        }
                    if (AISATS_ENTITY.contains(entityDetails) && dashBroadVersion == 4) {
                        popupMenu.menu.getItem(7).isVisible = true
                    }

                    popupMenu.menu.getItem(7).setOnMenuItemClickListener { item: MenuItem? ->
                        showAttachmentDialog()
                        false
                    }
                    // Items 1 and 3 go to FlightMenuItemListener, which dispatches on the item id,
                    // not on its position.
                    popupMenu.menu.getItem(1).setOnMenuItemClickListener(
                        FlightMenuItemListener(
                            mergedId,
                            this
                        )
                    )
                    popupMenu.menu.getItem(3).setOnMenuItemClickListener(FlightMenuItemListener(mergedId, this))
                    popupMenu.show()
                }
            }
        }
    }

    /**
     * Before opening the TRC report it writes an empty string to the preference keyed by the
     * flight's merged id, stores the flight details and passes the delay bundle as text. trcStatus
     * is true only when trc_status is "submitted". groups must be non-null.
     */
    override fun onListTRCReport(groups: ChatGroups?, trcPos: Int) {
        this.trcPos = trcPos
        PrefService.getInstance(requireContext()).putStringValue(
            groups!!.mergedLogId.toString(),
            ""
        )
        mViewModel.storeDetailsForActivities(groups.mergedLogId)
        val delayBundle = mViewModel.getDelayBundle(groups.mergedLogId)
        val intent = Intent(activity, TRCReportActivity::class.java)
        intent.putExtra("delayobject", "$delayBundle")
        intent.putExtra("mergedId", groups.mergedLogId)
        intent.putExtra("position", trcPos)
        intent.putExtra("isTrcSplit", groups.isTrcSplit)
        intent.putExtra("trcStatus", groups.trc_status == "submitted")
        startActivity(intent)
    }

    override fun onPause() {
        // Stops the half-second redraw while the fragment is not resumed.
        timerRunnable?.let { timerHandler.removeCallbacks(it) }
        super.onPause()
    }

    /**
     * Denials need no action here; the "camera" branch deals with them on the next tap.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    /**
     * Opens the camera only for request 500 with camera permission granted, repeating the file and
     * Uri setup of the "camera" branch. Storage is not checked again here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 500 &&
            EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)
        ) {
            val context = requireContext()
            val file = File.createTempFile(
                "IMG_",
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            val uri = FileProvider.getUriForFile(context, "com.lanmemex.com", file)
            mediaFile = MediaFiles(file, uri)
            cameraLauncher.launch(mediaFile!!.uri)
        }
    }

    /**
     * Upload failure: hides the bar shown by onImageSaved and shows the message.
     */
    override fun onPostImageFailure(message: String) {
        loadingBar.visibility = View.GONE
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onPostImageSuccess(responseBody: ResponseBody) {
        loadingBar.visibility = View.GONE
        try {
            // The body is read once and its "details" text is shown. A parse or read error is
            // rethrown unchecked.
            val jsonObject = JSONObject(responseBody!!.string())
            val details = jsonObject.getString("details")
            Toast.makeText(requireContext(), "" + details, Toast.LENGTH_SHORT).show()
        } catch (e: JSONException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        // Restarts the counter redraw 500 ms after resuming, then lets a pending search edit
        // trigger one reload.
        timerRunnable?.let { timerHandler.postDelayed(it, 500) }
        super.onResume()
        if (isEdited) {
            mViewModel.refreshList(false)
            isEdited = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Type 0 with this fragment makes ContentHeightListener store swipeContainer's height in
        // contentHeight after the first layout. swipeContainer is bound further down in this
        // method, which works because the listener runs only at layout time.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            ContentHeightListener(
                0,
                this,
                view
            )
        )

        val requireContext = requireActivity()
        // Saved photos come back to this fragment's onImageSaved.
        mSaver = PhotoSaver(requireContext, this)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        text_noData = view.findViewById(R.id.text_noData)
        swipeContainer = view.findViewById(R.id.swipeToRefreshView)

        val picker_date = view.findViewById<ImageView>(R.id.image_calender_picker)
        fab_sorting = view.findViewById(R.id.fab_sorting)
        FilterList = view.findViewById(R.id.image_filter_list)

        // Hide hour selector
        view.findViewById<Spinner>(R.id.spinner_hrSelector).visibility = View.GONE
        loadingBar = view.findViewById(R.id.progressBar_fragment)

        // Labels
        val text_arrivalLabel = view.findViewById<TextView>(R.id.text_arrivalLabel)
        val text_flightLabel = view.findViewById<TextView>(R.id.text_flightLabel)
        val text_departLabel = view.findViewById<TextView>(R.id.text_departLabel)
        val text_operationLabel = view.findViewById<TextView>(R.id.text_operationLabel)

        text_selected_Date = view.findViewById(R.id.text_selected_Date)

        switch_grid = view.findViewById(R.id.grid_switch)
        switch_list = view.findViewById(R.id.list_switch)

        listLabels = view.findViewById(R.id.labelCL)
        listLabels.visibility = View.GONE

        // The date picker, paging bar and night-halt switch start hidden on this screen.
        picker_date.visibility = View.GONE
        endlessBar = view.findViewById(R.id.endlessbar)
        endlessBar.visibility = View.GONE
        switch_nightHalt = view.findViewById(R.id.switch_nightHalt)
        switch_nightHalt.visibility = View.GONE

        // Set here because onActivityCreated casts it to LinearLayoutManager for the scroll
        // listener.
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Copies a flight's fields into intent extras for the turnaround, terminal and tracking
     * screens; groups must be non-null. The id is sent as both "flightPk" and "mergedId", "phase"
     * carries flightType and "flightType" carries serviceType. Turnaround operations are added
     * only for the entity "GAL".
     */
    fun populateFlightData(
        intent: Intent,
        groups: ChatGroups?,
        mergedId: Int
    ) {
        intent.putExtra("flightPk", mergedId)
        intent.putExtra("bayLatLng", groups!!.bayLatlng)
        intent.putExtra("bayType", groups.bodyType)
        intent.putExtra("rotation", groups.rotation)
        intent.putExtra("flightnoarr", groups.flightNameArrival)
        intent.putExtra("flightnodep", groups.flightNameDeparture)
        if (entityDetails == "GAL") {
            intent.putExtra("turnaroundoperations", groups.turnaroundOperations.toString())
        }
        intent.putExtra("aircraftType", groups.aircraftType)
        intent.putExtra("bay", groups.bay)
        intent.putExtra("phase", groups.flightType)
        intent.putExtra("flightType", groups.serviceType)
        intent.putExtra("airlineCode", groups.airlineIata)
        intent.putExtra("departure_id", groups.departure_id)
        intent.putExtra("alert_value", groups.alertValue)
        intent.putExtra("alert_bgcolor", groups.alertRegionColor)
        intent.putExtra("alert_visibility", groups.alertImageVisibility)
        intent.putExtra("taskCompleted", groups.taskcompletedValue)
        intent.putExtra("parentFragmentName", "ongoing")
        intent.putExtra("mergedId", mergedId)
    }

    /**
     * Ticks every 40 seconds from onActivityCreated until onDestroyView removes it. It reloads
     * only while isAutoRefresh is true, but reposts itself either way.
     */
    val apiRunnable: Runnable = object : Runnable {
        override fun run() {
            // Periodic refresh while auto refresh is enabled
            if (mViewModel.isAutoRefresh.value == true) {
                loadingBar.visibility = View.VISIBLE
                refreshFragment()
            }
            handler?.postDelayed(this, TimeUnit.SECONDS.toMillis(40L))
        }
    }

    /**
     * Full reload: clears the host's search box and resets paging so ScrollPagingListener counts
     * from zero. It then clears query and flags, resets sort index and order to -1 and asks the
     * view model to reload.
     */
    fun refreshFragment() {
        ChatGroupActivity.removeSearch()
        scrollListener.resetState()
        mViewModel.searchingQueryLiveData = ""
        mViewModel.selectedFlags.clear()
        mViewModel.sortingIndex = -1
        mViewModel.sortOrder = -1
        mViewModel.refreshList(false)
    }

    /**
     * Loads only the flight with the given id, bypassing refreshList. It cancels requests under
     * the view model's tag, resets status to 200, clears the list and count, and requests page 1;
     * for id 123 the path is "AviLeap/flights/ongoing?page=1&page_size=18&logIds=123". pageNumber
     * then becomes 2 and paging resets, so a later scroll continues from the next page.
     */
    fun searchFlightId(id: Int) {
        mViewModel.searchingQueryLiveData = ""
        mViewModel.selectedFlags.clear()
        mViewModel.sortingIndex = -1
        mViewModel.sortOrder = -1
        mViewModel.networkManager.stopNetworkCallsWithTag(mViewModel.TAG)
        mViewModel.statusCodeLive.value = 200
        mViewModel.flightData.ongoingPast = true
        mViewModel.flightData.updateOngoingCount(0)
        mViewModel.flightData.clearOngoingList()
        mViewModel.isNextPossible = true
        mViewModel.pageNumber = 1

        val entityDetails = mViewModel.entityDetails

        mViewModel.dateObject = MathUtils.dateForTimeZone(entityDetails)
        // BASE_URL is reassigned from the entity before the URL is built.
        BASE_URL = MathUtils.getURL(entityDetails)
        val url =
            BASE_URL + "AviLeap/flights/ongoing?page=" + mViewModel.pageNumber + "&page_size=18&logIds=" + id
        val header = mViewModel.header
        mViewModel.networkManager.Volley_JsonObjectRequest(
            url, header, null, mViewModel.TAG, "AviLeap/flights/ongoingeditOnBlockFlight"
        )
        mViewModel.pageNumber++
        scrollListener.resetState()
    }

    /**
     * The flight must be in the ongoing data. The dialog gets its merged id as text, both flight
     * numbers, the arrival and departure ids and the split flag.
     */
    fun showAllocation() {
        val model = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
        val mergedLogId = model!!.mergedLogId.toString()
        val flightArrivalNumber = model.flightNameArrival
        val flightDepartureNumber = model.flightNameDeparture
        val arrivalId = model.arrivalId
        val departureId = model.departure_id
        val isSplit = model.split_flight
        val args = Bundle()
        args.putString("mergedId", mergedLogId)
        args.putString("flightArrName", flightArrivalNumber)
        args.putString("flightDepName", flightDepartureNumber)
        args.putInt("flightArrId", arrivalId)
        args.putString("flightDepId", departureId)
        args.putBoolean("isSplit", isSplit)
        val dialog = AllocationViewDialog()
        dialog.arguments = args
        dialog.show(childFragmentManager, "ViewAllocation")
    }

    /**
     * When the flight is not found, the dialog is shown with null arguments.
     */
    fun showAttachmentDialog() {
        val model = mViewModel.flightData.getOngoingFlightForMergedId(mergedId)
        var attachmentBundle: Bundle? = null
        if (model != null) {
            attachmentBundle = Bundle()
            attachmentBundle.putInt("flightPk", mergedId)
            attachmentBundle.putString("flight_arr", model.flightNameArrival)
            attachmentBundle.putString("flight_dep", model.flightNameDeparture)
            attachmentBundle.putString("submit", model.rhState)
            attachmentBundle.putString("flightType", "ongoing_type")
        }
        val attachmentDialog = AttachmentsDialog()
        attachmentDialog.arguments = attachmentBundle
        attachmentDialog.show(childFragmentManager, "attachment")
    }

    /**
     * Also reached from FlightMenuItemListener. It sets the "fragment" flag, and the list reloads
     * when the dialog finishes.
     */
    fun showDelayCodeDialog(mergedId: Int) {
        val bundleData = mViewModel.getDelayBundle(mergedId)
        val delayBundle = Bundle()
        delayBundle.putString("delayobject", bundleData.toString())
        delayBundle.putBoolean("fragment", true)
        val dialog = DelayCodeDialog2()
        mViewModel.storeDetailsForActivities(mergedId)
        dialog.arguments = delayBundle
        dialog.show(childFragmentManager, "delayCode")
        dialog.mDialogResult = object : DelayCodeDialog2.OnMyDialogResult {
            override fun finish(result: ArrayList<DelayCodes>?) {
                refreshFragment()
            }
        }
    }

    /**
     * Reattaching the adapter makes RecyclerView drop and rebind every row, so the new isList mode
     * takes effect. It does nothing unless a GroupAdapter is attached.
     */
    fun switchList(checked: Boolean) {
        if (recyclerView.adapter is GroupAdapter) {
            listLabels.visibility = if (checked) View.VISIBLE else View.GONE
            adapter.isList = checked
            recyclerView.adapter = null
            recyclerView.adapter = adapter
        }
    }

    /**
     * Unread counts are ignored here.
     */
    override fun unReadCount(integer: Int?) {}
}
