/*
 * Shows the departed flights for a chosen date and terminal as a scrolling list, and turns taps on
 * a row or its menu into screens, dialogs, a flight chat or a photo upload. DepartedVM feeds the
 * list, selected date, status code and tab count through LiveData, which onActivityCreated
 * observes once onViewCreated has bound the views and set a LinearLayoutManager. A row click
 * stores its id in mergedId, and onItemSelected, the attachment dialog and the photo upload later
 * read that field, so they act on the last row touched. A photo goes from cameraLauncher through
 * downsampling, watermarking and PhotoSaver to onImageSaved, which posts it through CalendarVM,
 * and the reply lands in onPostImageSuccess or onPostImageFailure. Swipe, delay dialogs and
 * terminal changes all reload the list after resetting search, sort and flag filters in the view
 * model.
 */
package com.lanmemex.com.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanmemex.com.util.PrefService

import coil3.util.MimeTypeMap.storeDetailsForTimeLine
import coil3.util.MimeTypeMap.storeInfoDetails

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.activities.RampActivity
import com.lanmemex.com.activities.TRCReportActivity
import com.lanmemex.com.activities.TimelineActivity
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
import com.lanmemex.com.dialogactivities.DatePickerFragment
import com.lanmemex.com.dialogactivities.DelayCodeDialog2
import com.lanmemex.com.dialogactivities.FilterFlightsDialog
import com.lanmemex.com.dialogactivities.FlagDialog
import com.lanmemex.com.dialogactivities.FlagFilterDialog
import com.lanmemex.com.dialogactivities.FlightNav
import com.lanmemex.com.dialogactivities.FlightNav.BottomSheetListener
import com.lanmemex.com.dialogactivities.POBTTransactions
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.helperClasses.PhotoSaver
import com.lanmemex.com.helperClasses.PhotoSaverCallbacks
import com.lanmemex.com.modelLayer.MediaFiles
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.util.ConstantsKt.AISATS_ENTITY
import com.lanmemex.com.util.addWatermark
import com.lanmemex.com.util.handleBitmapDownsamplingAndRotation
import com.lanmemex.com.util.MathUtils.setTabCount
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.CalendarVM
import com.lanmemex.com.viewmodel_layer.CalendarVM.CalendarVMCallbacks
import com.lanmemex.com.viewmodel_layer.DepartedVM
import com.lanmemex.com.viewmodel_layer.GroupSharedViewModel
import com.lanmemex.com.services.SocketRelayReceiver
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import io.getstream.chat.android.models.User
import io.socket.utf8.UTF8

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import com.lanmemex.com.util.getTextForStatusCode

/**
 * Acts as its own listener for row clicks, bottom sheet actions, date picker results, permission
 * results, saved photos and chat API replies, so most flows leave this class and come back to it
 * through one of these interfaces.
 */
class DepartedFragment : Fragment(), I_RecyclerItemClickListener, BottomSheetListener, CalendarVMCallbacks,
    PermissionCallbacks, PhotoSaverCallbacks, ApiResponseCallback {
    lateinit var recyclerView: RecyclerView
    lateinit var switch_grid: TextView
    lateinit var switch_list: TextView
    lateinit var listLabels: ConstraintLayout
    /**
     * Built in onActivityCreated with the grid or list mode from isListView; switchList flips that
     * mode later without building a new adapter.
     */
    lateinit var adapter: GroupAdapter
    lateinit var mViewModel: DepartedVM
    val repository = CalendarRepository()
    /**
     * False means grid mode, which is why onViewCreated hides the list column labels at first.
     */
    var isListView = false
    /**
     * Id of the last row clicked, written by onListItemClickListener and read by onItemSelected,
     * showAttachmentDialog, showDelayDialog and onImageSaved; it stays 0 until a row is clicked.
     */
    var mergedId = 0

    lateinit var swipeContainer: SwipeRefreshLayout
    lateinit var loadingBar: ProgressBar
    lateinit var endlessBar: ProgressBar
    lateinit var scrollListener: ScrollPagingListener
    /**
     * Read once in onCreateView from TemporaryData; 3 and 4 pick other turnaround screens in the
     * pts branch, and 4 also swaps the sort button for the flag filter icon and can show an extra
     * menu item.
     */
    var dashBroadVersion = 0
    // Receives the "UPDATE_COLOR" local broadcast
    val mReceiver = SocketRelayReceiver(this, 6)
    /**
     * Holds the temp file and its content URI between launching the camera and handling its
     * result; the result handler reads the file path from here.
     */
    var mediaFile: MediaFiles? = null
    lateinit var text_noData: TextView
    lateinit var text_seletedDate: TextView
    lateinit var calender_picker: ImageView
    lateinit var fab_sorting: FloatingActionButton
    lateinit var FilterList: ImageView
    lateinit var sharedViewModel: GroupSharedViewModel
    /**
     * Assigned in onCreateView and reassigned in the "Flight Report" branch; the permission checks
     * for the report dialogs, the edit menu and the adapter's icon key all read from it.
     */
    lateinit var tempData: TemporaryData
    var baseApplication: ApplicationCycle? = null
    /**
     * Entity string loaded from shared preferences in onCreateView, empty when nothing is stored;
     * compared against "GAL" in the turnaround branch and against AISATS_ENTITY in the edit menu.
     */
    var entityDetails = ""

    /**
     * Created in onViewCreated with this fragment as its callback, so a saved bitmap comes back
     * through onImageSaved.
     */
    var mSaver: PhotoSaver? = null
    // Takes a picture, stamps it with the capture time and hands it to the saver
    val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()){
            result->
            if (result) {
                // The camera wrote its output to the URI of mediaFile, so the bitmap is read back
                // from the matching file path.
                if (mediaFile!!.file != null) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    // Kept in a field because onImageSaved sends the same string as a form field
                    // after saving, so the watermark text and the uploaded time agree.
                    cameraTimestamp = dateFormat.format(Date())
                    val bitmap: Bitmap? = BitmapFactory.decodeFile(mediaFile?.file!!.absolutePath)
                    // A file the decoder can't read gives null; the user sees a toast and nothing
                    // is saved or uploaded.
                    if (bitmap == null) {
                        Toast.makeText(requireContext(), "Unable to read the photo", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    try {
                        // Downsampled and rotated using the file, then stamped with the capture
                        // time; saveBitmap later triggers onImageSaved.
                        val watermark = handleBitmapDownsamplingAndRotation(bitmap!!,mediaFile?.file!!)
                            .addWatermark(cameraTimestamp!!)
                        mSaver?.saveBitmap(watermark)
                    } catch (e: IOException) {
                        e.toString()
                        Toast.makeText(requireContext(), "Unable to process the photo", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    /**
     * Null until a photo has been taken; onImageSaved depends on it having been set first by the
     * camera result.
     */
    var cameraTimestamp: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        baseApplication = ApplicationCycle()
        // Entity details live in a private preferences file; a missing key yields an empty string,
        // so the later comparisons simply fail to match.
        val pref = requireContext().getSharedPreferences(
            "com.andriod.aisats.avileap.entityDetails",
            Context.MODE_PRIVATE
        )
        entityDetails = pref.getString("entityDetails", "")!!
        tempData = TemporaryData.getInstance()
        dashBroadVersion = tempData.getIntValue("mobile_dashboard_version")
        val factory = SmartAlertsVMF(baseApplication!!, repository)
        // Creates this fragment's CalendarVM with the factory and sets this as its callbacks; the
        // plain ViewModelProvider(this) lookup in onImageSaved then finds this same instance in
        // the fragment's store, callbacks included.
        ViewModelProvider(
            viewModelStore,
            factory,
            CreationExtras.Empty
        )[CalendarVM::class.java].callbacks = this
        // Listens for the "UPDATE_COLOR" action; the matching unregister is in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mReceiver, IntentFilter("UPDATE_COLOR"))
        val viewRoot = inflater.inflate(
            R.layout.fragment_chatgroups_new_layout,
            container,
            false
        )
        val handler = Handler()

        return viewRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the receiver from onCreateView so it doesn't outlive the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
    }

    /**
     * Called after PhotoSaver has stored the watermarked photo; builds a multipart request with
     * the row id, capture time, the image under the "image" part and two text tags ("flight" and
     * "departed_type").
     */
    override fun onImageSaved(file: File?) {

        // Uses mergedId as it stands now, which is the row that was clicked before the camera
        // opened unless another row was clicked since.
        val mergedIdBody = RequestBody.create("text/plain".toMediaTypeOrNull(), mergedId.toString())
        val timeStampBody = RequestBody.create("text/plain".toMediaTypeOrNull(), cameraTimestamp!!)
        val fileBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file!!)
        val requestPartImg = MultipartBody.Part.createFormData("image", file!!.name, fileBody)
        // The loading bar stays visible until onPostImageSuccess or onPostImageFailure hides it.
        loadingBar.visibility = View.VISIBLE
        ViewModelProvider(this)[CalendarVM::class.java].imageUploadFlightLevel(mergedIdBody, arrayListOf(requestPartImg),
            RequestBody.create("text/plain".toMediaTypeOrNull(), "flight"), RequestBody.create("text/plain".toMediaTypeOrNull(), "departed_type"))
    }

    /**
     * Runs after onViewCreated, so the lateinit views, recyclerView and its LinearLayoutManager
     * are already set when the adapter, scroll listener and click handlers are wired here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel = ViewModelProvider(this)[DepartedVM::class.java]
        // Scoped to the activity, so the selected terminal is shared with the host and any other
        // fragment using the same activity.
        sharedViewModel =
            ViewModelProvider(requireActivity())[GroupSharedViewModel::class.java]

        adapter = GroupAdapter(
            this,
            requireActivity() as Context,
            "departed_type",
            isListView,
            tempData.getStringValue("airline_icon_key")
        )
        recyclerView.adapter = adapter
        // The cast needs the LinearLayoutManager set in onViewCreated; any other layout manager
        // would fail here.
        scrollListener = ScrollPagingListener(
            this,
            recyclerView.layoutManager as LinearLayoutManager,
            4
        )
        recyclerView.addOnScrollListener(scrollListener)
        // Three cases for the list: empty means data hasn't arrived, so the loading bar shows; a
        // single row with mergedLogId -1 means the server found no departed flights, so "No
        // Departed Flights" shows and the adapter gets an empty list; any other list is shown as
        // is. For example, [row(-1)] shows the message, while [row(-1), row(12)] is shown as two
        // rows.
        mViewModel.finalGroupList.observe(
            viewLifecycleOwner,
            Observer { groupList ->
                endlessBar!!.setVisibility(View.GONE)
                if (groupList.size == 0) {
                    loadingBar!!.setVisibility(View.VISIBLE)
                    adapter!!.submitList(
                        groupList
                    )
                    text_noData!!.setVisibility(View.GONE)
                } else if (groupList.size == 1 && groupList[0].mergedLogId == -1) {
                    text_noData!!.text = "No Departed Flights"
                    text_noData!!.setVisibility(View.VISIBLE)
                    loadingBar!!.setVisibility(View.GONE)
                    adapter!!.submitList(ArrayList<ChatGroups>())
                    // The spinner is only stopped here when the reload came from a swipe, as
                    // marked in the swipe listener.
                    if (isSwipeRefreshTriggered) {
                        swipeContainer!!.setRefreshing(false)
                        isSwipeRefreshTriggered = false
                    }
                } else if (groupList.size > 0) {
                    text_noData!!.setVisibility(View.GONE)
                    loadingBar!!.setVisibility(View.GONE)
                    adapter!!.submitList(
                        groupList
                    )
                    if (isSwipeRefreshTriggered) {
                        swipeContainer!!.setRefreshing(false)
                    }
                    isSwipeRefreshTriggered = false
                }
            })
        mViewModel.dateLiveData.observe(viewLifecycleOwner, Observer { date ->
            text_seletedDate.text = date
        })
        // Any code other than 200 stops both progress indicators and shows the text for that code
        // through the host activity, so the host must be a ChatGroupActivity. A 401 also asks that
        // activity for a new token.
        mViewModel.statusCodeLive.observe(viewLifecycleOwner, Observer { statusCode ->
            if (statusCode != null) {
                if (statusCode != 200) {
                    loadingBar!!.setVisibility(View.GONE)
                    swipeContainer!!.setRefreshing(false)
                    (requireActivity() as ChatGroupActivity).showAToast(
                        getTextForStatusCode(
                            statusCode
                        )
                    )
                    if (statusCode == 401&& activity is ChatGroupActivity) {
                        (activity as ChatGroupActivity).getNewToken()
                    }
                }
            }
        })
        // Pushes the departed count into the "DEPARTED" tab label of the host activity each time
        // it changes.
        mViewModel.flightData.departedCountLive.observe(
            viewLifecycleOwner,
            Observer<Any?> { flightCount -> setTabCount(requireActivity(), "DEPARTED", flightCount, 2) })

        // Grid and list buttons only act when they change the mode, so tapping the active one does
        // nothing.
        switch_grid.setOnClickListener { view13: View? ->
            if (isListView) {
                isListView = false
                switchList(false)
              updateSwitchColors()
            }
        }
        switch_list.setOnClickListener { view12: View? ->
            if (!isListView) {
                isListView = true
                switchList(true)
              updateSwitchColors()
            }
        }
        // Version 4 replaces the sort button with the flag filter icon; every other version keeps
        // the sort button.
        if (dashBroadVersion == 4) {
            fab_sorting.visibility = View.GONE
            FilterList.visibility = View.VISIBLE
        } else {
            fab_sorting.visibility = View.VISIBLE
            FilterList.visibility = View.GONE
        }
        calender_picker.setOnClickListener {
            val bundle = Bundle()
            // Passes the currently selected date in milliseconds so the picker opens on it; the
            // picked date comes back through the CalendarVMCallbacks set in onCreateView.
            bundle.putLong("time", mViewModel.dateObject!!.time)
            val newFragment: DialogFragment = DatePickerFragment()
            newFragment.arguments = bundle
            newFragment.show(parentFragmentManager, "date Picker")
        }
        // Stops the spinner at once, reloads, then sets the flag so the list observer also stops
        // it and clears the flag when the new list arrives.
        swipeContainer.setOnRefreshListener {
            swipeContainer.isRefreshing = false
            refreshFragment()
            isSwipeRefreshTriggered = true
        }
        fab_sorting.setOnClickListener {
            // The dialog reports through a static listener set to the host activity, not to this
            // fragment, so the sort result is handled by ChatGroupActivity.
            FilterFlightsDialog.listener = activity as ChatGroupActivity
            val sortingDialog = FilterFlightsDialog()
            val bundle = Bundle()
            bundle.putInt("sort", mViewModel.sortingIndex)
            bundle.putInt("order", mViewModel.sortOrder)
            sortingDialog.arguments = bundle
            sortingDialog.show(parentFragmentManager, "Sort Picker")
        }
        FilterList.setOnClickListener {
            val groupActivity = activity as ChatGroupActivity
            val dialog = FlagFilterDialog()
            dialog.onfilterAppliedListener = groupActivity
            val bundle = Bundle()
            // Sends a copy of the chosen flag ids, so edits in the dialog don't change the view
            // model's list until the activity applies them.
            bundle.putIntegerArrayList(
                "selected_flag_ids",
                ArrayList(mViewModel.selectedFlags)
            )
            // contentHeight is only initialised to 0 in this class; onViewCreated hands this
            // fragment to ContentHeightListener when the layout is done.
            bundle.putInt("height", contentHeight)
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "filters")
        }
        // Reloads only when the terminal really changes: null to null and "T1" to "T1" do nothing,
        // while null to "T1", "T1" to "T2" and "T1" to null all reset search, sort (-1) and flags
        // and then refresh the list.
        sharedViewModel.selectedTerminal.observe(
            viewLifecycleOwner,
            Observer { terminal ->
                val previousTerminal = mViewModel.terminal
                if (previousTerminal != null || terminal != null) {
                    if (previousTerminal == null || !previousTerminal.equals(terminal)) {
                        mViewModel.terminal = terminal
                        mViewModel.searchingQueryLiveData = ""
                        mViewModel.sortingIndex = -1
                        mViewModel.sortOrder = -1
                        mViewModel.selectedFlags.clear()
                        mViewModel.refreshList()
                        mViewModel.refreshList()
                    }
                }
            })
    }

    /**
     * Height passed to the flag filter dialog under "height".
     */
    var contentHeight = 0

    /**
     * Handles an action picked from the flight bottom sheet; it has no row of its own, so it works
     * on mergedId from the last row click.
     */
    override fun onItemSelected(action: String) {
        val departedFlight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)

        when (action) {
            "View Allocation" -> {
                showAllocation(departedFlight)
            }
            "Delay Code" -> {
                showDelayDialog(mergedId)
            }
            "Predicted ETA Timeline" -> {
                val departFlight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)
                if (departFlight != null) {
                    // The timeline screen gets no extras; the flight is handed over beforehand
                    // with the "ETA" tag, and the COBT branch does the same with "COBT".
                    storeDetailsForTimeLine(departFlight, "ETA")
                }
                val timeLine = Intent(activity, TimelineActivity::class.java)
                startActivity(timeLine)
            }
            "Ramp Handling" -> {
                // Stores the row's details in the view model before the ramp screen starts, so
                // that screen gets no extras from here.
                mViewModel.storeDetailsForActivities(mergedId)
                val in_ramp = Intent(activity, RampActivity::class.java)
                startActivity(in_ramp)
            }
            "Predicted COBT Timeline" -> {
                val departFlight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)
                if (departFlight != null) {
                    storeDetailsForTimeLine(departFlight, "COBT")
                }
                val timeLine2 = Intent(activity, TimelineActivity::class.java)
                startActivity(timeLine2)
            }
            "Flight Report"->{
                // A missing flight ends in a null pointer error at the first field read below,
                // since departFlight is dereferenced with !!.
                val departFlight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)
                tempData=TemporaryData.getInstance()
                val gson = Gson()
                val flightData = gson.toJson(departFlight)
                val bundle=Bundle()
                // The dialog gets the export permission from ScreenPermissions and the flight's
                // times, registration, both flight numbers and id, with "ongoing_type" and
                // "Report" as its type values.
                bundle.putBoolean("permission", ScreenPermissions.getTaapExport(tempData))
                bundle.putString("std",departFlight!!.stdFull)
                bundle.putString("sta",departFlight.staFull)
                bundle.putString("regno",departFlight.regidValue)
                bundle.putString("arrivalNumber",departFlight.flightNameArrival)
                bundle.putString("departNumber",departFlight.flightNameDeparture)
                bundle.putString("mergedId",departFlight.mergedLogId.toString())
                bundle.putString("flightType","ongoing_type")
                bundle.putString("type","Report")
                val dialog= TaapPreviewDialog()
                dialog.arguments=bundle
                dialog.show(childFragmentManager,"TaapReport")
            }
        }
    }


    /**
     * Dispatches on the action string from the adapter; every branch first relies on mergedId
     * being set from mergedLogId here, which is why later callbacks see this row.
     */
    override fun onListItemClickListener(
        mergedLogId: Int,
        groups: ArrayList<Any?>?,
        position: Int,
        action: String?,
        view: View?
    ) {
        this.mergedId = mergedLogId
        // Looked up once for the branches that use the field; several branches look the flight up
        // again by mergedLogId, which gives the same row since mergedId was just set to it.
        val depArrFlights = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)
        if ("pts" == action) {
            // An id of zero or less means the row lacks the details a turnaround screen needs, so
            // the user is asked to refresh. Otherwise dashBroadVersion picks the screen. Version 3
            // gets the flight as JSON. Version 4 gets the whole list plus the position. Any other
            // version gets the turnaround screen with individual fields.
            if (mergedId > 0) {
                mViewModel.storeDetailsForActivities(mergedId)
                // The delay bundle is turned into a string and sent as "delayobject" to whichever
                // turnaround screen opens.
                val diBundle = mViewModel.getDelayBundle(mergedLogId)
                val flight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedLogId)
                if (dashBroadVersion == 3) {
                    val turnaroundActivity = Intent(
                        activity,
                        AirAsiaTurnAroundActivity::class.java
                    )
                    val jsonObject: String = Gson().toJson(flight)
                    turnaroundActivity.putExtra("logId", mergedLogId)
                    turnaroundActivity.putExtra("flightData", jsonObject)
                    turnaroundActivity.putExtra(
                        "flightType",
                        "departed_type"
                    )
                    turnaroundActivity.putExtra("delayobject", diBundle.toString())
                    startActivity(turnaroundActivity)
                } else if (dashBroadVersion == 4) {
                    val turnaroundActivity = Intent(activity, NewDubai::class.java)
                    // This version takes the id from the list entry at position, not from
                    // mergedLogId, and passes the full list and position so the next screen can
                    // move between flights.
                    turnaroundActivity.putExtra("logId", (groups!![position] as ChatGroups).mergedLogId)
                    turnaroundActivity.putExtra("delayobject", diBundle.toString())
                    turnaroundActivity.putExtra(
                        "flightType",
                        "departed_type"
                    )
                    turnaroundActivity.putExtra("currentPosition", position)
                    // Each entry is cast to ChatGroups, so the list passed in must hold only
                    // ChatGroups or nulls.
                    val newGroupList: ArrayList<ChatGroups?> = ArrayList(groups!!.map { it as ChatGroups? })
                    turnaroundActivity.putParcelableArrayListExtra("list", newGroupList)
                    // Starts in a new task and clears any copies above an existing instance.
                    turnaroundActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(turnaroundActivity)
                } else {
                    val turnaroundActivity = Intent(activity, TurnaroundActivity::class.java)
                    turnaroundActivity.putExtra("mergedId", mergedId)
                    turnaroundActivity.putExtra("delayobject", diBundle.toString())
                    turnaroundActivity.putExtra("flightnoarr", depArrFlights!!.flightNameArrival)
                    turnaroundActivity.putExtra("flightnodep", depArrFlights.flightNameDeparture)
                    turnaroundActivity.putExtra("departure_id", depArrFlights.departure_id)
                    turnaroundActivity.putExtra("parentFragmentName", "departed")
                    turnaroundActivity.putExtra("bayType", depArrFlights!!.bodyType)
                    turnaroundActivity.putExtra("bayLatLng", depArrFlights.bayLatlng)
                    turnaroundActivity.putExtra("rotation", depArrFlights.rotation)
                    turnaroundActivity.putExtra("alert_value", depArrFlights.alertValue)
                    turnaroundActivity.putExtra("alert_bgcolor", depArrFlights.alertRegionColor)
                    turnaroundActivity.putExtra("taskCompleted", depArrFlights.getTaskcompletedValue())
                    turnaroundActivity.putExtra("alert_visibility", depArrFlights.alertImageVisibility)
                    // The turnaround operations extra is only added for the "GAL" entity.
                    if (entityDetails == "GAL") {
                        turnaroundActivity.putExtra(
                            "turnaroundoperations",
                            depArrFlights.turnaroundOperations.toString()
                        )
                    }
                    turnaroundActivity.putExtra("selectedDate", mViewModel.dateObject!!.getTime())
                    startActivity(turnaroundActivity)
                }
            } else {
                Toast.makeText(
                    activity,
                    "Not enough Details. Please refresh",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if ("moreinfo" == action) {
            // The bottom sheet opens even when no flight is found; only the stored details are
            // skipped then.
            val flightNavigation = FlightNav()
            val flight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedLogId)
            if (flight != null) {
                if ("moreinfo" == action) {
                    storeInfoDetails(flight, "departed")
                }
            }
            flightNavigation.show(childFragmentManager, "moreInfo")
        } else if ("rh_form" == action) {
            // Opens the ramp form with the row id and the flight's arrival id; a missing flight
            // fails at the !! on arrivalId.
            mViewModel.storeDetailsForActivities(mergedLogId)
            val flight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedLogId)
            val rhForm = Intent(activity, RampActivity::class.java)
            rhForm.putExtra("flightpk", mergedLogId)
            rhForm.putExtra("arrivalId", flight!!.arrivalId)
            startActivity(rhForm)
        } else if ("taap_form" == action || "formOpen" == action) {
            // With preview permission the report dialog opens with "departed_type"; without it the
            // same ramp form as "rh_form" opens instead.
            if(ScreenPermissions.getTaapPreview(tempData)){
                val departFlight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)
                val gson = Gson()
                val flightData = gson.toJson(departFlight)
                val bundle=Bundle()
                bundle.putBoolean("permission", ScreenPermissions.getTaapExport(tempData))
                bundle.putString("std",depArrFlights!!.stdFull)
                bundle.putString("sta",depArrFlights.staFull)
                bundle.putString("regno",depArrFlights.regidValue)
                bundle.putString("arrivalNumber",depArrFlights.flightNameArrival)
                bundle.putString("departNumber",depArrFlights.flightNameDeparture)
                bundle.putString("mergedId",departFlight!!.mergedLogId.toString())
                bundle.putString("flightType","departed_type")
                val dialog=TaapPreviewDialog()
                dialog.arguments=bundle
                dialog.show(childFragmentManager,"TaapPreview")
            }
            else{
                mViewModel.storeDetailsForActivities(mergedId)
                val flight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)
                val rhForm = Intent(activity, RampActivity::class.java)
                rhForm.putExtra("flightpk", mergedId)
                rhForm.putExtra("arrivalId", flight!!.arrivalId)
                startActivity(rhForm)

            }
        } else if ("delay_code" == action) {
            val diBundle = mViewModel.getDelayBundle(mergedLogId)
            val args = Bundle()
            args.putString("delayobject", diBundle.toString())
            args.putBoolean("fragment", true)
            val delayDialog = DelayCodeDialog2()
            mViewModel.storeDetailsForActivities(mergedLogId)
            delayDialog.arguments = args
            delayDialog.show(childFragmentManager, "delayCode")
            // The result callback is set after show, which still works because it is only called
            // when the dialog returns a result; the result reloads the current date and then
            // resets filters and refreshes.
            delayDialog.mDialogResult = DelayCodeDialog2.OnMyDialogResult { result ->
                result.toString()
                val date = mViewModel.dateObject!!.time
                mViewModel.getDataForDate(date)
                refreshFragment()
            }
        } else if ("show_alerts" == action) {
            // Builds the alerts dialog from the PTS data for this row and shows it as a child
            // dialog.
            val smartAlerts = UTF8.getAlertDialogWithBundle(
                mViewModel.ptsData!!.getAlertsValueForMergedId(
                    mergedLogId
                )
            )
            smartAlerts.show(childFragmentManager, "tag")
        } else if("alertsOpen" == action) {
            // Opens the full alerts screen for this flight with "flight" as the type; a missing
            // flight fails at the !! on its arrival name.
            val fli = mViewModel.flightData!!.getDepartFlightForMergedId(mergedLogId)
            val intent = Intent(activity, ViewAllAlertsActivity::class.java)
            intent.putExtra("flightPk", mergedLogId)
            intent.putExtra("flightName", fli!!.flightNameArrival)
            intent.putExtra("type", "flight")
            startActivity(intent)

        }else if("camera" == action) {
            // With both permissions held the photo goes to a new temp JPEG in the app's own
            // pictures folder, shared to the camera through a FileProvider URI under the
            // "com.lanmemex.com" authority.
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val context=requireContext()
                val file= File.createTempFile("IMG_",".jpg",context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                mediaFile=MediaFiles(file,FileProvider.getUriForFile(context,"com.lanmemex.com",file))
                cameraLauncher.launch(mediaFile!!.uri!!)
            } else {

                // When both checks report a denial the user is sent to the app's system settings
                // page; otherwise both permissions are requested with code 500, which
                // onPermissionsGranted listens for.
                if (EasyPermissions.somePermissionDenied(this, Manifest.permission.CAMERA)&&EasyPermissions.somePermissionDenied(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(requireContext(), "Please provide Camera and Storage Permissions", Toast.LENGTH_SHORT).show()
                    val appSettingsIntent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:"+requireActivity()?.packageName)
                    )
                    appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireActivity()?.startActivity(appSettingsIntent)
                } else {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.rationale_ask),
                        500,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }
            }
        }else if("attachments" == action) {

            showAttachmentDialog()

        }
        else if("flag" == action || "saveFlag" == action) {
            // Only flights already marked get a bundle, so an unmarked or missing flight leads to
            // the toast instead of the dialog.
            var bundle: Bundle? = null
            val flight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedLogId)
            if (flight != null) {
                if (flight.isFlightMarked) {
                    bundle = Bundle()
                    bundle.putString("entity", mViewModel.entityDetails)
                    bundle.putString("flight_type", "Departed")
                    bundle.putString(
                        "flightName",
                        flight.flightNameArrival + " - " + flight.flightNameDeparture
                    )
                    bundle.putString("flightNamearr", flight.flightNameArrival)
                    bundle.putInt("groupid", flight.mergedLogId)
                    bundle.putString("reason", flight.markedComment)
                    // Remarks are skipped when they hold the literal text "null".
                    if (!flight.markedRemarks.equals("null")) bundle.putString(
                        "remarks",
                        flight.markedRemarks
                    )
                }
            }
            if (bundle == null) Toast.makeText(
                activity,
                "Departed Flights Cannot be Updated",
                Toast.LENGTH_SHORT
            ).show() else {
                val dialog = FlagDialog()
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "flagDialog")
            }
        }
        else if("allocation" == action) {
            showAllocation(depArrFlights)
        }
        else if("edit" == action) {
            // Menu items are addressed by index, so R.menu.equipment_breakdown_menu must keep at
            // least eight items in this order. Item 1 shows only when no delay code is assigned,
            // item 3 only with log history permission, and items 0 and 2 are always hidden.
            val flight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedLogId)
            val popup = PopupMenu(context, view, Gravity.CENTER_HORIZONTAL)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.equipment_breakdown_menu, popup.menu)
            popup.menu.getItem(0).isVisible = false
            popup.menu.getItem(1).isVisible =
                null == flight!!.delay_code_assigned || flight.delay_code_assigned.isEmpty()
            popup.menu.getItem(3).isVisible = ScreenPermissions.logHistoryPermission(tempData)
            popup.menu.getItem(2).isVisible = false
            popup.menu.getItem(1).setOnMenuItemClickListener(
                FlightMenuItemListener(
                    mergedId, this
                )
            )
            popup.menu.getItem(3).setOnMenuItemClickListener(FlightMenuItemListener(mergedId, this))
            // Item 7 is only made visible for entities in AISATS_ENTITY on dashboard version 4,
            // but its click handler is set in every case.
            if(AISATS_ENTITY.contains(entityDetails) && dashBroadVersion==4) {
                popup.menu.getItem(7).isVisible=true
            }
            // Opens the attachment dialog for mergedId and returns false, which leaves the click
            // open to other handling.
            popup.menu.getItem(7).setOnMenuItemClickListener({
                showAttachmentDialog()
                false
            } )
            popup.show()
        }
        else if("chat" == action){
            val flight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)
            // The bar stays up until onAPiSuccess or onApiError hides it.
            loadingBar.visibility=View.VISIBLE
            // Asks for the chat of this flight by arrival id; this fragment gets the reply through
            // ApiResponseCallback.
            ChatClientInitializer.flightChat(flight!!.arrivalId, this, this)
        }
        else if("pobt" == action){
            val bundle = Bundle()
            bundle.putInt("mergedId", mergedLogId)
            val pobtDialog = POBTTransactions()
            pobtDialog.arguments = bundle
            pobtDialog.show(childFragmentManager, "ViewAllocation")
        }
    }

    /**
     * Builds the dialog arguments from mergedId; when no flight matches, the dialog is still shown
     * but with null arguments.
     */
    fun showAttachmentDialog() {
        val flight = mViewModel.flightData!!.getDepartFlightForMergedId(mergedId)
        var bundle: Bundle? = null
        if (flight != null) {
            bundle = Bundle()
            bundle.putInt("flightPk", mergedId)
            bundle.putString("flight_arr", flight.flightNameArrival)
            bundle.putString("flight_dep", flight.flightNameDeparture)
            bundle.putString("submit", flight.rhState)
            bundle.putString("flightType", "departed_type")
        }
        val attachment = AttachmentsDialog()
        attachment.arguments = bundle
        attachment.show(childFragmentManager, "attachment")
    }

    /**
     * A failed chat request ends with a generic toast and hides the loading bar set in the "chat"
     * branch.
     */
    override fun onApiError(e: java.lang.Exception?) {
        Toast.makeText(context,"Something went wrong!",Toast.LENGTH_SHORT).show()
        loadingBar.visibility=View.GONE
    }
    /**
     * When the server reports a created channel, the chat screen opens for an id of the form
     * "messaging:<channel_id>", with the creator's name and id; otherwise a toast says the chat
     * doesn't exist yet.
     */
    override fun onAPiSuccess(jsonObject: JSONObject?) {
        try {
            if (jsonObject!!.getBoolean("is_channel_created")){
                val channeID=jsonObject.getInt("channel_id")
                val adminId=jsonObject.optInt("created_by_user_id").toString()
                val channelName=jsonObject.optString("channel_name")
                val createdby=jsonObject.optString("created_by_user")
                // Names with optString/optInt fall back to empty text or 0 when missing; only
                // "is_channel_created" and "channel_id" throw when absent.
                val newintent:Intent = ChannelActivity.newIntent(requireContext(), "messaging:$channeID", "", User(),channelName,createdby,adminId,true,false,"")
                newintent.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(newintent)
                loadingBar.visibility=View.GONE
            }
            else{
                loadingBar.visibility=View.GONE
                Toast.makeText(context,"Flight Chat not yet created",Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Remembers the row position in trcPos and writes an empty string under the row id key in
     * PrefService before opening the TRC report screen.
     */
    override fun onListTRCReport(groups: ChatGroups, position: Int) {
        trcPos=position
        PrefService.getInstance(requireContext()).putStringValue(groups.mergedLogId.toString(),"")
        mViewModel.storeDetailsForActivities(groups.mergedLogId)
        val diBundle = mViewModel.getDelayBundle(groups.mergedLogId)
        val trcActivity = Intent(activity, TRCReportActivity::class.java)
        trcActivity.putExtra("delayobject", diBundle.toString())
        trcActivity.putExtra("mergedId", groups.mergedLogId)
        trcActivity.putExtra("position", position)
        trcActivity.putExtra("isTrcSplit", groups.isTrcSplit)
        // True only when the row's trc_status is exactly "submitted".
        trcActivity.putExtra("trcStatus",groups.trc_status=="submitted")
        startActivity(trcActivity)
    }

    override fun unReadCount(unReadCount: Int?) {

    }


    /**
     * Sends the row's id, flight names, arrival and departure ids and split flag to the allocation
     * dialog; a null row fails at the first !!.
     */
    fun showAllocation(depArrFlights: ChatGroups?) {
        val bundle = Bundle()
        bundle.putString("mergedId", depArrFlights!!.mergedLogId.toString())
        bundle.putString("flightArrName", depArrFlights.flightNameArrival)
        bundle.putString("flightDepName", depArrFlights.flightNameDeparture)
        bundle.putInt("flightArrId", depArrFlights.arrivalId)
        bundle.putString("flightDepId", depArrFlights.departure_id)
        bundle.putBoolean("isSplit", depArrFlights.split_flight)
        val allocation = AllocationViewDialog()
        allocation.arguments = bundle
        allocation.show(childFragmentManager, "ViewAllocation")
    }

    /**
     * Stores details for the field mergedId rather than the argument; onItemSelected passes
     * mergedId, so both agree there. A dialog result refreshes the list.
     */
    fun showDelayDialog(mergedLogId: Int) {
        val diBundle = mViewModel.getDelayBundle(mergedLogId)
        val bundle = Bundle()
        bundle.putString("delayobject", diBundle.toString())
        val flagDialog = DelayCodeDialog2()
        mViewModel.storeDetailsForActivities(mergedId)
        flagDialog.arguments = bundle
        flagDialog.show(childFragmentManager, "delayCode")
        flagDialog.mDialogResult = DelayCodeDialog2.OnMyDialogResult {
            refreshFragment()
        }
    }

    /**
     * Clears the search in ChatGroupActivity, resets the scroll listener, puts query, sort index
     * and order (-1) and flag filter back to their defaults, and only then asks the view model for
     * a new list, so the reload runs without old filters.
     */
    fun refreshFragment() {
        ChatGroupActivity.removeSearch()
        scrollListener.resetState()
        mViewModel!!.searchingQueryLiveData = ""
        mViewModel!!.sortingIndex = -1
        mViewModel!!.sortOrder = -1
        mViewModel.selectedFlags.clear()
        mViewModel!!.refreshList()
    }

    /**
     * Set by the swipe listener and cleared by the list observer once new data arrives.
     */
    var isSwipeRefreshTriggered = false


    /**
     * Row position of the last TRC report opened, -1 before any.
     */
    var trcPos = -1
    /**
     * Passes the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }






    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // 500 is the code used in the camera branch, so a grant opens the camera with the same
        // temp file and URI setup as there.
        if (requestCode==500) {
            val context=requireContext()
            val file= File.createTempFile("IMG_",".jpg",context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            mediaFile=MediaFiles(file,FileProvider.getUriForFile(context,"com.lanmemex.com",file))
            cameraLauncher.launch(mediaFile!!.uri!!)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {



    }

    /**
     * Shows the server's "details" text after an upload; a body that isn't JSON or lacks "details"
     * is rethrown as a RuntimeException.
     */
    override fun onPostImageSuccess(imgResponse: ResponseBody) {
        loadingBar.visibility=View.GONE
        try {
            val response= JSONObject(imgResponse!!.string())
            val statusCode=response.getString("details")
            Toast.makeText(requireContext(),""+statusCode,Toast.LENGTH_SHORT).show()
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }  catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Hides the loading bar from onImageSaved and shows the error text.
     */
    override fun onPostImageFailure(errorMsg: String) {
        loadingBar.visibility=View.GONE
        Toast.makeText(requireContext(),errorMsg,Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands this fragment and its root view to ContentHeightListener on each global layout
        // pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(ContentHeightListener(1, this, view))
        val activity: FragmentActivity = requireActivity()

        mSaver = PhotoSaver(activity, this)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        text_noData = view.findViewById(R.id.text_noData)
        text_seletedDate = view.findViewById(R.id.text_selected_Date)
        swipeContainer = view.findViewById(R.id.swipeToRefreshView)
        calender_picker = view.findViewById(R.id.image_calender_picker)
        fab_sorting = view.findViewById(R.id.fab_sorting)
        FilterList = view.findViewById(R.id.image_filter_list)
        // This screen uses the date picker but not the night halt switch or hour selector from the
        // shared layout.
        calender_picker.visibility = View.VISIBLE
        view.findViewById<Switch>(R.id.switch_nightHalt).visibility = View.GONE
        view.findViewById<Spinner>(R.id.spinner_hrSelector).visibility = View.GONE
        loadingBar = view.findViewById(R.id.progressBar_fragment)
        val textView = view.findViewById<TextView>(R.id.text_arrivalLabel)
        val textView2 = view.findViewById<TextView>(R.id.text_flightLabel)
        val textView3 = view.findViewById<TextView>(R.id.text_departLabel)
        val textView4 = view.findViewById<TextView>(R.id.text_operationLabel)
        switch_grid = view.findViewById(R.id.grid_switch)
        switch_list = view.findViewById(R.id.list_switch)
        listLabels = view.findViewById(R.id.labelCL)
        // Grid mode is the default, so the column labels start hidden and switchList shows them in
        // list mode.
        listLabels.visibility = View.GONE
        endlessBar = view.findViewById(R.id.endlessbar)
        endlessBar.setVisibility(View.GONE)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(activity)
        // Must be a LinearLayoutManager because onActivityCreated casts it for the scroll
        // listener.
        recyclerView.layoutManager = mLayoutManager // set LayoutManager to RecyclerView
    }


    /**
     * Detaching and reattaching the adapter makes the RecyclerView drop its existing row views and
     * build new ones in the new layout mode.
     */
    fun switchList(isList: Boolean) {
        val visibility = if (isList) View.VISIBLE else View.GONE
        listLabels!!.visibility = visibility
        adapter!!.isList = isList
        recyclerView.adapter = null
        recyclerView.adapter = adapter
    }

    /**
     * The active side gets the filled background and white text, the other side the plain
     * background and gray text.
     */
    private fun updateSwitchColors() {
        if (isListView) {
            switch_list.setBackgroundResource(R.drawable.one_sided_rounded_left_with_color)
            switch_list.setTextColor(Colors.WHITE)
            switch_grid.setBackgroundResource(R.drawable.one_sided_rounded_right)
            switch_grid.setTextColor(Color.parseColor("#484848"))
        } else {
            switch_list.setBackgroundResource(R.drawable.one_sided_rounded)
            switch_grid.setTextColor(Colors.WHITE)
            switch_grid.setBackgroundResource(R.drawable.one_sided_rounded_with_color)
            switch_list.setTextColor(Color.parseColor("#484848"))
        }
    }
}
