/*
 * Shows one smart alert with its name, severity, status, linked flight and task history, and lets
 * the user acknowledge it, act on it, assign it to a role and add remarks with photos and files.
 * The alert first arrives as JSON in the launching intent. callApi asks the view model to reload,
 * and the getAlerts observer rebuilds the screen from the server's response. The acknowledgement,
 * action, remark and assignment results each call callApi on success, as do swipe refresh and the
 * image and file upload callbacks. Flags such as isAcknowledged, is_closed and isInfo are set from
 * the intent or response, then read by checkstatus, checkIfAcknowledged and acknowledged to decide
 * which buttons show.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lanmemex.com.util.MathUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.adapters.TaskHistoryAdapter
import com.lanmemex.com.airaisa.adapter.AttachmentPicturesAdapter
import com.lanmemex.com.airaisa.adapter.FilesAdapter
import com.lanmemex.com.airaisa.api.ActivityImageSave
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.airaisa.fragments.PhotosViewDialog
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.databinding.ActivityAlertBinding
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.helperClasses.SharedPref
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.FileUploadClass
import com.lanmemex.com.modelLayer.AlertsEntity
import com.lanmemex.com.modelLayer.PreviewEntity
import com.lanmemex.com.modelLayer.RolesCodeEntity
import com.lanmemex.com.modelLayer.SmartAlertsEntity
import com.lanmemex.com.modelLayer.TaskHistoryEntity
import okhttp3.ResponseBody
import com.lanmemex.com.repository.SmartAlertsRepo
import com.lanmemex.com.util.OverlapItemDecoration
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.OnFilesSaveListener
import com.lanmemex.com.viewmodel_layer.SmartAlertsVM
import com.lanmemex.com.viewmodel_layer.getAlertData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Hosts the alert screen and receives results from the camera screen, the file upload flow, the
 * attachment adapter and the photos dialog through the interfaces it implements.
 */
class SmartAlertActivity : AppCompatActivity(), ActivityImageSave,OnFilesSaveListener,
    AttachmentPicturesAdapter.ImageDelete,
    PhotosViewDialog.PhotosListCallBack {
    lateinit var viewmodel: SmartAlertsVM
    lateinit var historyAdapter: TaskHistoryAdapter
    lateinit var binding: ActivityAlertBinding
    /**
     * Starts as the alert parsed from the intent; a "task" entry in a server response replaces it
     * with the entity built from the whole response, so later requests use the server's ids.
     */
    var alert: SmartAlertsEntity? = null
    var alertType: String? = null
    var rolesList: List<RolesCodeEntity> = listOf()
    var flightname: String? = null
    var destination: String? = null
    /**
     * Cleared to null once a remark has been saved.
     */
    var historyId: Int?=null
    var departureTime: String? = null
    var taskId: String? = null
    /**
     * True when the alert type is "info"; such alerts never show the acknowledge or submit
     * buttons.
     */
    var isInfo = false
    var isAcknowledged = false
    var currentStatus: String? = null  // Task status shown in the header
    var currentStatusColor: String= "#ffbf00"  // Background color of the task status
    var is_closed: Boolean = false
    /**
     * Captured images, picked files and their previews are kept in step: the capture and preview
     * callbacks fill them, and a saved remark clears every one.
     */
    val imagesList = arrayListOf<Any>()
    val receivedImages = arrayListOf<ImageViewClass>()
    var picsadapter: AttachmentPicturesAdapter?=null
    var flightArrId: Int = 0
    /**
     * Starts true, and each tap on btnMore flips it after collapsing or expanding the details
     * panel.
     */
    var isExpanded = true
    /**
     * Directory the capture screen reported for its photos, kept from the last capture.
     */
    var outputdir: File?= null
    var filePickerLauncher: ActivityResultLauncher<String>?=null
    val selectedFiles = ArrayList<FileUploadClass>()
    /**
     * Files first, then images, when rebuilt by preViewImages; captures append to the end.
     */
    val previewList = arrayListOf<PreviewEntity>()
    /**
     * A tap on any preview opens the dialog with every attachment.
     */
    val previewAdapter = AlertAdapter(loadMore = {
        openImagesDialog()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait.
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        changeTheme(this, false)
        binding = ActivityAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply {
            this.title = "Alerts"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The factory builds the view model from the application and a new SmartAlertsRepo, and
        // the provider keeps it across configuration changes.
        viewmodel = ViewModelProvider(
            this,
            SmartAlertsVMF(application as ApplicationCycle, SmartAlertsRepo())
        )[SmartAlertsVM::class.java]

        historyAdapter = TaskHistoryAdapter(this, this)
        binding.historyRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.historyRv.adapter = historyAdapter
        // Holds the attachment thumbnails, tagged "alerts", and is emptied after a remark is
        // saved.
        picsadapter = AttachmentPicturesAdapter(supportFragmentManager, "", "", this, "",this,"alerts")
        FilesAdapter(this)


        // The intent carries the alert as JSON; without the extra, alert and alertType stay null
        // and callApi sends null ids.
        intent.getStringExtra("smartAlert")?.let { alertstring ->
            val type = object : TypeToken<SmartAlertsEntity>() {}.type
            val obj: SmartAlertsEntity? = Gson().fromJson(alertstring, type)
            alert = obj
            alertType = alert?.alert_type
        }


        // The load can start before the observers below are attached, because LiveData hands its
        // latest value to an observer once the activity is started.
        callApi()
        viewmodel.getAlerts.observe(this) { event ->
            // Each result is handled once; a null or already handled event does nothing.
            val resourceEvent = event?.getContentIfNotHandled() ?: return@observe
            when (resourceEvent .status) {
                Status.LOADING -> {
                    binding.loadingBar.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    binding.loadingBar.visibility = View.GONE
                    binding.alertSwipeRefresh.isRefreshing = false
                    // The body is read as a string once and parsed into a JSONObject; every field
                    // below comes from this one object.
                    val object1 = JSONObject((resourceEvent.data as ResponseBody).string())
                    val history_json = object1.getJSONArray("histories")
                    // The alert's state as the server holds it: acknowledged, closed, its status.
                    isAcknowledged = object1.optBoolean("is_acknowledged")
                    is_closed = object1.optBoolean("is_closed")
                    // A missing or non-string status becomes null, which hides the status badge in
                    // checkstatus. A missing is_acknowledged or is_closed reads as false.
                    currentStatus = object1.opt("current_alert_state") as? String
                    // A non-string color is ignored, so the previous value, at first the amber
                    // default, stays in use.
                    if (object1.opt("alert_state_color") is String) currentStatusColor = object1.optString("alert_state_color")
                    // Runs after is_closed is set, so a closed alert has its submit button
                    // disabled and its actions collapsed before the history is processed.
                    checkstatus()
                    // alertDetail holds the flight and task fields read in the "task" branch
                    // below.
                    val flightDetalils = object1.getJSONObject("alertDetail")
                    val obj = object1.toString()
                    // The whole response is mapped onto SmartAlertsEntity, so its fields come from
                    // the response's top-level keys.
                    val smartAlertsEntity: SmartAlertsEntity = Gson().fromJson(obj, SmartAlertsEntity::class.java)

                    try {

                        // The histories array is decoded as AlertsEntity items, one per message in
                        // the alert's log.
                        val historyType = object : TypeToken<ArrayList<AlertsEntity>?>() {}.type
                        val historyArray: List<AlertsEntity> = Gson().fromJson(history_json.toString(), historyType)

                        if (historyArray != null) {
                            val alertNew = ArrayList<AlertsEntity>()
                            for (task in historyArray) {

                                // Only "task" and "update" messages are handled; entries of any
                                // other type are skipped.
                                if (task.messageType == "update" || task.messageType == "task") {
                                    if(task.messageType == "task") {
                                        // A "task" entry makes the server's version authoritative:
                                        // alert, its roles and its type are taken from the
                                        // response before the acknowledgement state and flight
                                        // header are refreshed.
                                        alert = smartAlertsEntity
                                        rolesList = smartAlertsEntity.roles!!
                                        alertType = smartAlertsEntity.alert_type

                                        binding.AssignedTo.apply {
                                            text = alert?.assigned_to
                                            visibility = if (alert?.assigned_by.isNullOrEmpty()) View.GONE else View.VISIBLE
                                        }

                                        // isAcknowledged and is_closed were already read from this
                                        // response, so the buttons match the server's state.
                                        checkIfAcknowledged()


                                        taskId = flightDetalils.optString("task_code")
                                        departureTime = flightDetalils.optString("std")
                                        flightname = flightDetalils.optString("flight_name")
                                        destination = flightDetalils.optString("destination_airport")
                                        flightArrId = flightDetalils.optInt("flight_arr_id")

                                        setFlightInfo()

                                        // The task entry's own histories, a different list from
                                        // the outer historyArray, get a closing "Alert Received"
                                        // row stamped with the alert's creation time.
                                        val historyArray = task.histories
                                        historyArray.add(AlertsEntity().apply {
                                            actionText = "Alert Received"
                                            senteTime = smartAlertsEntity.createdAt!!
                                        })

                                        historyAdapter.updateData(historyArray)
                                        historyAdapter.notifyDataSetChanged()

                                    }
                                    else {
                                        alertNew.add(task)
                                        // An "Acknowledged" update made by anyone other than the
                                        // stored user puts that person's name in the assignee
                                        // label, shown only when assigned_by is set.
                                        if (task.actionText == "Acknowledged") {
                                            if(task.acknowledgedBy!=SharedPref.getUserData().toString()){
                                            binding.AssignedTo.apply {
                                                text = task.acknowledgedBy
                                            }
                                            binding.AssignedTo.apply {
                                                text = task.acknowledgedBy
                                                visibility = if (alert?.assigned_by.isNullOrEmpty()) View.GONE else View.VISIBLE
                                            }
                                            }

                                        }
                                    }
                                }

                            }


                            // With incident remarks on the alert, the first history entry is also
                            // added to alertNew.
                            if (alert!!.incidentRemarks != null && alert!!.incidentRemarks!!.isNotEmpty()) {
                                val ojr = historyArray[0]
                                alertNew.add(ojr)
                                binding.alertSwipeRefresh.isRefreshing = false

                            }


                            // This runs after the loop, so task_history is the last data given to
                            // the adapter on each refresh; a missing key yields an empty list
                            // through the "[]" default. is_closed is passed on before the adapter
                            // redraws.
                            if (resourceEvent .data != null) {
                                // The rows shown are the task's history: each step with its
                                // remarks and photos.
                                val taskHistoryType = object : TypeToken<List<TaskHistoryEntity>>() {}.type
                                historyAdapter.updateData(Gson().fromJson<List<TaskHistoryEntity>>(
                                    object1.optJSONArray("task_history")?.toString() ?: "[]", taskHistoryType))
                                historyAdapter.is_closed = is_closed
                                historyAdapter.notifyDataSetChanged()
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                Status.ERROR -> {
                    binding.loadingBar.visibility = View.GONE
                    binding.alertSwipeRefresh.isRefreshing = false
                    Log.e("Something Went Wrong", "${resourceEvent.message}")
                }
                else -> {}
            }
        }

        // A successful acknowledgement switches the buttons to the acknowledged layout at once,
        // re-enables submit, and then reloads so the history shows the new entry.
        viewmodel._saveAck.observe(this){ event ->
            // Each result is handled once; a null or already handled event does nothing.
            val resourceEvent = event?.getContentIfNotHandled() ?: return@observe
            when (resourceEvent .status) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    acknowledged()
                    binding.submitBtn.isEnabled = true
                    callApi()
                }

                Status.ERROR -> {
                    Toast.makeText(this, resourceEvent.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        // While an action is in flight, the remarks box is cleared and the assignee label hidden;
        // success reloads the alert and re-enables submit.
        viewmodel._takeAction.observe(this){ event ->
            val it = event?.getContentIfNotHandled() ?: return@observe
            when(it.status){
                Status.LOADING ->{
                    binding.AssignedTo.visibility=View.GONE
                    binding.enterRemarks.setText("")
                }
                Status.SUCCESS->{
                    callApi()
                    binding.submitBtn.isEnabled = true
                }
                Status.ERROR ->{
                    Log.e("Something Went Wrong", "${it.message}")
                }
                else -> {}
            }

        }

        viewmodel.comments.observe(this){ event ->
            // Each result is handled once; a null or already handled event does nothing.
            val resourceEvent = event?.getContentIfNotHandled() ?: return@observe
            when (resourceEvent .status) {
                Status.LOADING -> {
                }
                // A saved remark resets the whole attachment state, hiding the file button,
                // emptying thumbnails and every list, and giving the preview adapter an empty
                // copy, before reloading.
                Status.SUCCESS -> {
                    historyId=null
                    binding.lablSeperate.visibility=View.GONE
                    binding.fileAttach.visibility = View.GONE
                    picsadapter!!.submitList(ArrayList(), alert?.alert_name, "alerts")
                    binding.enterRemarks.setText("")
                    imagesList.clear()
                    selectedFiles.clear()
                    receivedImages.clear()
                    previewList.clear()
                    previewAdapter.listToShow = ArrayList(previewList)
                    previewAdapter.notifyDataSetChanged()
                    Toast.makeText(this, "Remark Successfully Updated", Toast.LENGTH_SHORT).show()
                    callApi()
                }
                Status.ERROR -> {
                    Log.e("Something Went Wrong", "${resourceEvent .message}")
                }
                else -> {}
            }
        }

        // A successful role assignment only triggers a reload; the new assignee comes from the
        // refreshed history.
        viewmodel.assignToRole.observe(this){ event ->
            // Each result is handled once; a null or already handled event does nothing.
            val resourceEvent = event?.getContentIfNotHandled() ?: return@observe
            when (resourceEvent .status) {

                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    callApi()
                }

                Status.ERROR -> {
                    Log.e("Something Went Wrong", "${resourceEvent .message}")
                }
                else -> {}
            }
        }

        // The header uses the alert from the intent, before any server response arrives.
        binding.alertNameParent.text = alert?.alert_name
        binding.alertDetailParent.text = alert?.alert_message
        // This is set before any observer can fire, since LiveData delivers only once the activity
        // is started, so checkIfAcknowledged and acknowledged see the right value.
        isInfo = alertType.equals("info")
        if (isInfo) {
            binding.acknowledgeBtn.visibility = View.GONE
            binding.submitBtn.visibility = View.GONE
        }
        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // happens in onCreate. The picked documents are added to the previews.
        filePickerLauncher =
            registerForActivityResult(ActivityResultContracts.GetMultipleContents(), SmartAlertActivityRefreshHandler(this))

        // "critical" matches in any case; a null or any other severity gets the Medium label,
        // white text and an orange tint.
        if (alert?.severity.equals("critical", ignoreCase = true)) {
            binding.alertSeverity.text = "Critical"
        } else {
            binding.alertSeverity.text = "Medium"
            binding.alertSeverity.setTextColor(Colors.WHITE)
            binding.alertSeverity.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#ffb469"))
        }
        binding.acknowledgeBtn.setOnClickListener(SmartAlertClickListener(this, 0))
        // Toggles the details panel, collapsing when expanded and expanding otherwise.
        binding.btnMore.setOnClickListener {
            if (isExpanded) {
                collapseActions()
            } else {
                expandActions()
            }
            isExpanded = !isExpanded
        }
        binding.imageAttach.setOnClickListener {
            // Both the camera and storage permissions must be granted to open capture; otherwise
            // both are requested together under request code 2963.
            when {
                this.let { it1 ->
                    ContextCompat.checkSelfPermission(
                        it1,
                        Manifest.permission.CAMERA
                    )
                } == PackageManager.PERMISSION_GRANTED
                        &&
                        this.let { context ->
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        } == PackageManager.PERMISSION_GRANTED
                -> {
                    // The capture screen hands the photos back through onAlertImageCapture.
                    SmartAlertClickListener(this, 3).onClick(it)
                }


                else -> {
                    val permissions =
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ActivityCompat.requestPermissions(this, permissions, 2963)
                }
            }

        }

        // The system picker for documents; the chosen files join the previews.
        binding.fileAttach.setOnClickListener(SmartAlertClickListener(this, 4))
        // An empty remarks box blocks the save with a toast, so no request is sent without text.
        binding.saveAction.setOnClickListener {
                if(binding.enterRemarks.text.isNullOrEmpty()){
                Toast.makeText(this,"Please Enter Remarks to Save.",Toast.LENGTH_SHORT).show()
            }

            else{
                // The remark goes up with the captured images and the picked files as one
                // multipart request.
                SmartAlertClickListener(this, 5).onClick(it)
           }
        }
        binding.rvPreview.setOnClickListener {
            openImagesDialog()
        }
        // Info alerts cannot be reassigned, so their assign row has no click listener.
        if (!isInfo) {
            // The assign dialog lists the alert's roles; the chosen role and the remarks are sent
            // as one assignment.
            binding.assignedToLayout.setOnClickListener(SmartAlertClickListener(this, 7))
        } else binding.assignedToLayout.setOnClickListener(null)


        binding.rvPreview.layoutManager = LinearLayoutManager(RetrofitInstance.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPreview.adapter = previewAdapter
        binding.rvPreview.addItemDecoration(OverlapItemDecoration())
        // A swipe reloads the alert; each outcome of getAlerts stops the refresh spinner.
        binding.alertSwipeRefresh.setOnRefreshListener {
            callApi()
        }

        supportActionBar?.elevation = 0f


    }
    /**
     * Every reload goes through here using alert's current ids, so after a "task" entry the
     * server's values are used.
     */
    fun callApi(){
        viewmodel.getAlertData(alert?.alert_id ,alertType,alert?.alert_name,alert?.id)
    }
    /**
     * Fills the flight card from fields set in the getAlerts observer and draws the departure
     * countdown.
     */
    fun setFlightInfo() {
        binding.flightInfo.flightName.text = flightname
        binding.flightInfo.destination.text = destination
        // Only the time of day is shown: a value ending in T07:05:00 displays as 7:05. Both
        // formats use the default time zone, so the hour is not shifted; an unparseable value
        // leaves the field empty.
        binding.flightInfo.departure.text = departureTime?.let { isoTime ->
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val timeFormat = SimpleDateFormat("H:mm")
            val date = try { isoFormat.parse(isoTime) } catch (e: ParseException) { e.printStackTrace(); null }
            date?.let { timeFormat.format(it) }
        }
        binding.taskId.text = taskId

        // With no departure time the counter layout keeps its current visibility.
        departureTime?.let { std ->
            val diff = MathUtils.getTimeDifference("FZ", std).toInt()
            // -31 means no time difference could be computed
            if (diff != -31) {

                binding.flightInfo.counterLayout.visibility = View.VISIBLE
                binding.flightInfo.timeCount.text = "$diff"

                when {
                    // Zero or below counts as on time, shown in green with the positive bar.
                    diff <= 0 -> {
                        // The bar fills from 0 to 30 minus the distance from zero: diff -10 gives
                        // 20, and diff 0 gives 30.
                        val prgress = 30 - Math.abs(diff).toInt()

                        binding.flightInfo.negativeProgressBar.visibility = ProgressBar.GONE
                        binding.flightInfo.positiveProgressBar.visibility = ProgressBar.VISIBLE
                        binding.flightInfo.timeCount.setTextColor(
                            RetrofitInstance.context!!.getColor(
                                R.color.greenColor
                            )
                        )
                        val animator = ObjectAnimator.ofInt(binding.flightInfo.positiveProgressBar, "progress", 0, prgress)
                        animator.duration = 500
                        animator.interpolator = LinearInterpolator()
                        animator.start()


                    }

                    // From 1 to 999 the value is shown with a plus sign in red, and the negative
                    // bar animates from its current progress to diff: diff 45 shows "+45".
                    diff <= 999 -> {
                        binding.flightInfo.timeCount.text = "+$diff"
                        binding.flightInfo.positiveProgressBar.visibility = ProgressBar.GONE
                        binding.flightInfo.negativeProgressBar.visibility = ProgressBar.VISIBLE
                        binding.flightInfo.timeCount.setTextColor(
                            RetrofitInstance.context!!.getColor(
                                R.color.applicationAARed
                            )
                        )
                        val animator = ObjectAnimator.ofInt(binding.flightInfo.negativeProgressBar, "progress", binding.flightInfo.negativeProgressBar.progress, diff)
                        animator.duration = 500
                        animator.interpolator = LinearInterpolator()
                        animator.start()
                    }

                    else -> {
                        // Beyond 999 the label is capped at "999+", but the bar still animates
                        // toward the real value.
                        binding.flightInfo.timeCount.text = "999+"
                        binding.flightInfo.positiveProgressBar.visibility = ProgressBar.GONE
                        binding.flightInfo.negativeProgressBar.visibility = ProgressBar.VISIBLE
                        binding.flightInfo.timeCount.setTextColor(
                            RetrofitInstance.context!!.getColor(
                                R.color.applicationAARed
                            )
                        )
                        val animator = ObjectAnimator.ofInt(binding.flightInfo.negativeProgressBar, "progress", binding.flightInfo.negativeProgressBar.progress, diff)
                        animator.duration = 500
                        animator.interpolator = LinearInterpolator()
                        animator.start()
                    }
                }
            }
        }
    }

    /**
     * Not yet acknowledged: non-info alerts offer the acknowledge button, and submit stays hidden
     * until acknowledgement.
     */
    fun checkIfAcknowledged() {
        if (isAcknowledged) {
            acknowledged()
        } else {
            if (!isInfo) binding.acknowledgeBtn.visibility = View.VISIBLE
            else binding.acknowledgeBtn.visibility = View.GONE
            binding.submitBtn.visibility = View.GONE
        }
    }

    /**
     * Puts the screen into its acknowledged layout, whether from a fresh acknowledgement or from a
     * response that already reports one.
     */
    fun acknowledged(){
        binding.acknowledgeBtn.visibility = View.GONE
        if (!isInfo) binding.submitBtn.visibility = View.VISIBLE
        binding.btnMore.visibility = View.VISIBLE
        // Draws the toggle above overlapping siblings in its parent.
        binding.btnMore.bringToFront()
         // A closed alert hides the toggle again through disableActions and gets no submit
         // listener, so submit does nothing.
         if (is_closed){
            disableActions()
        }
        else {
            // Sends the typed remarks as the action taken on the alert.
            binding.submitBtn.setOnClickListener(SmartAlertClickListener(this, 1))
        }
    }


    /**
     * Shows the server's status text on a tinted badge, or hides the badge when no status came
     * back.
     */
    fun checkstatus() {
        if (currentStatus != null) {
            binding.taskStatus.visibility = View.VISIBLE
            binding.taskStatus.text = currentStatus
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything else.
            binding.taskStatus.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(currentStatusColor))
        } else {
            binding.taskStatus.visibility = View.GONE
        }
        // Closing disables submit and collapses the actions; nothing here re-enables them if a
        // later response reports the alert open.
        if (is_closed) {
            binding.submitBtn.isEnabled = false
            disableActions()
        }

    }
    /**
     * Shrinks the details panel from its current measured height to 0 over 200 ms by rewriting its
     * layout height each frame.
     */
    fun collapseActions() {
        binding.btnMore.setIconResource(R.drawable.baseline_arrow_drop_down_16)
        binding.btnMore.text = "More Details"
        val animator = ValueAnimator.ofInt(binding.hideView.measuredHeight, 0)
        animator.duration = 200
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            binding.hideView.layoutParams.height = value
            binding.hideView.requestLayout()
        }
        // Only the end of the animation matters: the panel becomes GONE once its height has
        // reached 0.
        animator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            override fun onAnimationEnd(animation: android.animation.Animator) {
                binding.hideView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
        animator.start()
    }
    /**
     * Reveals the details panel and grows it from 0 to its natural height over 200 ms.
     */
    fun expandActions() {
        binding.btnMore.setIconResource(R.drawable.baseline_arrow_drop_up_16)
        binding.btnMore.text = "Less Details"
        binding.hideView.visibility = View.VISIBLE
        // The panel's layout height may still be 0 from a collapse, so it is measured afresh at
        // the acknowledge button's width with unbounded height to find the height it needs.
        binding.hideView.measure(
            View.MeasureSpec.makeMeasureSpec(binding.acknowledgeBtn.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The height stays fixed at this measured value after the animation ends.
        val animator = ValueAnimator.ofInt(0, binding.hideView.measuredHeight)
        animator.duration = 200
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            binding.hideView.layoutParams.height = value
            binding.hideView.requestLayout()
        }
        animator.start()
    }

    /**
     * Collapses the details panel and hides the toggle, leaving no way to reopen it.
     */
    fun disableActions() {
        collapseActions()
        binding.btnMore.visibility = View.GONE
    }

    /**
     * Opens the photos dialog in "PreviewFiles" mode with copies of the pending images and files,
     * so the dialog's changes do not touch these lists directly.
     */
    fun openImagesDialog(){
        val dialog  =PhotosViewDialog(null, null, null, this)
        val args = Bundle()
        args.putString("request_from","PreviewFiles")
        args.putString("alertname",alert?.alert_name)
        args.putParcelableArrayList("imagesListURI", ArrayList(receivedImages))
        args.putParcelableArrayList("filesListURI", ArrayList(selectedFiles))
        dialog.arguments = args
        dialog.show(supportFragmentManager, "photos")
}

    override fun singleImageDelete(imageEntity: ImageItem) {

    }

    /**
     * The camera screen is closed first, then the alert is reloaded to show what was saved.
     */
    override fun onActivityImageSave(jsonObject: JSONObject?, camActivity: Activity, position: Int, o: String?) {
        camActivity.finish()

            callApi()
        }

    override fun onCommentSave(jsonObject: JSONObject?, activity: Activity) {

    }

    override fun photosList(entity: ActivitiesListEntity?, position: Int) {

    }

    override fun onFailure() {
        TODO("Not yet implemented")
    }

    /**
     * The up arrow behaves like back; the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onFileUpload() {
        callApi()
    }
    /**
     * Adds new captures to the images already pending and appends their previews, so earlier
     * previews stay in place.
     */
    override fun onAlertImageCapture(
        photolist: ArrayList<ImageViewClass>,
        outputDirectory: File
    ) {
        receivedImages.addAll(photolist)
        outputdir=outputDirectory
        photolist.iterator().forEach {
            previewList.add(PreviewEntity(uri = it.img, isFile = false, null))
        }

        // The adapter gets a copy, so later changes to previewList show only after it is
        // reassigned.
        previewAdapter.listToShow = ArrayList(previewList)
        previewAdapter.ALERT_VIEW="PreviewFiles"
        previewAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the whole attachment state with the lists the photos dialog passes back, rebuilding
     * the previews with files first: 2 files and 3 images give 5 previews, files at positions 0
     * and 1.
     */
    override fun preViewImages(
        receivedFilesURI: ArrayList<FileUploadClass>,
        receivedImagesURI: ArrayList<ImageViewClass>
    ) {
        previewList.clear()
        selectedFiles.clear()
        selectedFiles.addAll(receivedFilesURI)
        previewList.addAll(selectedFiles.map { PreviewEntity(it.fileUri, true, null) })
        receivedImages.clear()
        receivedImages.addAll(receivedImagesURI)
        previewList.addAll(receivedImages.map { PreviewEntity(it.img, false, null) })
        previewAdapter.listToShow = ArrayList(previewList)
        previewAdapter.ALERT_VIEW="PreviewFiles"
        previewAdapter.notifyDataSetChanged()
    }

    /**
     * Returns a display name and file path for a content URI, from the first row of a MediaStore
     * query.
     */
    fun getName(uri: Uri): Pair<String?, String?> {
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        val contentResolver = contentResolver
        // A null cursor, or one with no rows, leaves both values null, so the name falls back to
        // the URI's last path segment and the path stays null.
        val cursor: Cursor? = contentResolver?.query(uri, projection, null, null, null)

        var displayName: String? = null

        var filepath:String? = null
        // use closes the cursor after reading, even if reading throws.
        cursor?.use { cur ->
            if (cur.moveToFirst()) {
                val nameIndex = cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                val dataId = cur.getColumnIndex(MediaStore.MediaColumns.DATA)

                if (nameIndex != -1) {
                    displayName = cur.getString(nameIndex)
                }

                // Fall back to the file path when no display name is available
                if (nameIndex == -1 || displayName == null) {
                    val dataIndex = cur.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (dataIndex != -1) {
                        displayName = cur.getString(dataIndex)
                    }
                }

                // The DATA column is returned as the path whenever it exists, whether or not it
                // was also used as the name.
                if (dataId != -1){
                    filepath = cur.getString(dataId);
                }
            }
        }

        // Final fallback: with no name from the query, the URI's last path segment is used, which
        // may itself be null.
        val fileName = displayName ?: uri.lastPathSegment
        return Pair(fileName, filepath)
    }
}
