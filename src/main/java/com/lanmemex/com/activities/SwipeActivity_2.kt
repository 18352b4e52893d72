/*
 * Shows the manual actions of one flight turnaround as a swipeable list under a header card of
 * flight details, and lets the user record equipment for an action and then take a photo. onCreate
 * reads the intent extras: "ptsObjectList" becomes activitiesList, and the "ptsCode" JSON array
 * becomes manualActionArray. It also creates SwipeVM and CalendarVM. onStart attaches the SwipeVM
 * observers once; they fill the adapter, switch the progress bar and show status or error toasts.
 * A click on an item can show a confirmation alert and then opens SwipeDialog through
 * showSwipeDialog. The dialog's result is appended to manualActionArray and servingParentHashMap,
 * and it can lead on through captureImageDialog and the camera permission callbacks to pickCamera.
 * pickCamera sends the identifiers stored by the overridden setters to CustomCameraActivity.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.SwipeAdapter
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.customObjects.SwipeItem
import com.lanmemex.com.dialogactivities.SwipeDialog
import com.lanmemex.com.dialogactivities.custom_alert_dialog
import com.lanmemex.com.modelLayer.MediaFiles
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.CalendarVM
import com.lanmemex.com.viewmodel_layer.SwipeVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.helper.PermissionHelper
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import com.lanmemex.com.util.getTextForStatusCode
import com.lanmemex.com.util.getCombinedBayValue

/**
 * Many of the fields used here are not declared in this class: the header views
 * (imageview_flightIcon, the text_* views, alerts_region and the others), tempData and mergedId.
 * The class implements the EasyPermissions callbacks for the code-500 camera request, and the
 * CalendarVM callbacks, which receive the image post results.
 */
class SwipeActivity_2 : TurnaroundActivity(), EasyPermissions.PermissionCallbacks,
    CalendarVM.CalendarVMCallbacks {
    /**
     * Created in onCreate. Its listItems is treated as an ArrayList<SwipeItem> that the swipe
     * observer clears and refills in place, and setVisibility reads its size to decide whether to
     * show the no-data text.
     */
    var adapter: SwipeAdapter? = null
    /**
     * Parsed by Gson from the "ptsObjectList" extra and null when that extra is absent. A clicked
     * item whose ptsCode equals the ptsCode of any entry here gets a confirmation alert before the
     * swipe dialog opens.
     */
    var activitiesList: List<PtsActivityNew>? = null
    /**
     * Starts as one JSONObject per element of the "ptsCode" extra. It grows by one entry for each
     * SwipeDialog result, and showSwipeDialog scans it for entries paired with the clicked item.
     */
    var manualActionArray = ArrayList<JSONObject>()
    /**
     * Reset to empty in onCreate and otherwise only read, as its toString, when it is put into the
     * dialog bundle as "servingActs".
     */
    var servingActivitiesList = ArrayList<Any>()
    var mViewModel: SwipeVM? = null
    /**
     * Both names are written by groupObserver and forwarded to SwipeDialog. They are "" until a
     * non-null group arrives or after a null one.
     */
    var flightNameArrival = ""
    var flightNameDeparture = ""
    /**
     * Bound to R.id.bar2 and hidden by the image post callbacks. setVisibility drives a different
     * bar, R.id.bar.
     */
    lateinit var progressBar: ProgressBar
    /**
     * Maps an activityCode to the list of equipment names returned by the dialog for it. Repeated
     * results for the same code are kept in order, duplicates included.
     */
    val servingParentHashMap = HashMap<String?, Any?>()
    /**
     * The temporary .jpg file and its FileProvider uri. It is replaced with a new file before each
     * camera launch.
     */
    var mediaFile: MediaFiles? = null
    /**
     * This field and the five after it are written only through the overridden setters and read by
     * pickCamera. equipmentId must be non-null by then, because pickCamera unwraps it with !!.
     */
    private var operationId: String? = null
    private var refId: String? = null
    private var equipmentId: Int? = null
    private var childCodeStart: String? = null
    private var childCodeEnd: String? = null
    private var devId: String? = null
    /**
     * Kept so that a new message replaces the text of the toast already made instead of queueing
     * another toast.
     */
    private var swipeToast: Toast? = null
    /**
     * onStart runs again after each stop. This flag lets the observers be registered only on the
     * first start of this instance, and it is set before registration, so a failure part-way is
     * not retried.
     */
    private var observersAdded = false
    /**
     * Set when the code-500 request is denied. captureImageDialog needs it, together with a
     * permanent denial of both permissions, before it sends the user to the settings screen
     * instead of asking again.
     */
    private var permissionsRefused = false
    val repository = CalendarRepository()

    /**
     * Contracts must be registered before the activity reaches STARTED, so they are registered at
     * construction. The picture callback opens captureImageDialog only on a successful capture
     * with an operation id set, and it unwraps mediaFile, which must exist by then.
     */
    init {
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result: Boolean ->
            if (result && operationId != null && mediaFile!!.file != null) {
                captureImageDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swipe)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        val recyclerView = findViewById<RecyclerView>(R.id.instant_ParentView)
        progressBar = findViewById(R.id.bar2)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setHasFixedSize(true)
        // The factory receives the application, cast to ApplicationCycle, and this activity's
        // repository. The CalendarVM it produces reports back through the callbacks set on it just
        // below.
        val factory: ViewModelProvider.Factory = SmartAlertsVMF(
            application as ApplicationCycle,
            repository
        )
        val calendarVM = ViewModelProvider(
            viewModelStore,
            factory
        )[CalendarVM::class.java]
        calendarVM.callbacks = this
        tempData = TemporaryData.getInstance()
        // -1 when the extra is absent.
        mergedId = intent.getIntExtra("mergedId", -1)
        // The TypeToken keeps the generic List element type, which Gson needs to build
        // PtsActivityNew items instead of maps.
        val type = object : TypeToken<List<PtsActivityNew?>?>() {}.type
        activitiesList = Gson().fromJson<List<PtsActivityNew>?>(
            intent.getStringExtra("ptsObjectList"),
            type
        )
        manualActionArray = ArrayList()
        try {
            // The extra must be present, because a missing one makes !! throw a
            // NullPointerException that the JSONException catch does not handle. A malformed
            // element stops the loop, and the entries parsed before it are kept.
            val mainObject = JSONArray(intent.getStringExtra("ptsCode")!!)
            mainObject.toString()
            for (i in 0 until mainObject.length()) {
                // Each element is re-parsed from its string, so manualActionArray holds its own
                // JSONObject instances, separate from the array.
                val jsonObject =
                    JSONObject(mainObject[i].toString())
                manualActionArray.add(jsonObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        adapter = SwipeAdapter(this@SwipeActivity_2, this@SwipeActivity_2)
        recyclerView.setAdapter(adapter)
        servingActivitiesList = ArrayList()
        try {
            // If creation throws, mViewModel stays null. showSwipeDialog then returns early, and
            // the observer registrations below fail into their catch blocks.
            mViewModel = ViewModelProvider(
                this@SwipeActivity_2,
                defaultViewModelProviderFactory
            )[SwipeVM::class.java]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        title = "Manual Actions"
        try {
            // groupObserver already exists here because property initializers run during
            // construction, before onCreate.
            mViewModel!!.finalChatGroup.observe(this@SwipeActivity_2, groupObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * On each emission the header views are looked up again and then filled from the ChatGroups. A
     * null group leaves the header as it is and only clears the two stored flight names.
     */
    val groupObserver =
        Observer { item: Any? ->
            val group = item as ChatGroups?
            if (group != null) {
                imageview_flightIcon = findViewById(R.id.image_flightIcon)
                imageView_statusIcon = findViewById(R.id.imageView_statusIcon)
                text_arrivalRegId = findViewById(R.id.text_arrivalRegId)
                text_flightarrival = findViewById(R.id.text_flightName)
                text_source = findViewById(R.id.text_source)
                text_departureRegId = findViewById(R.id.text_departureRegId)
                text_flightDeparture = findViewById(R.id.text_flightDeparture)
                text_destination = findViewById(R.id.text_destination)
                text_statusValue = findViewById(R.id.text_statusValue)
                text_beltValue = findViewById(R.id.text_belt)
                text_bayValue = findViewById(R.id.text_bayValue)
                text_gateValue = findViewById(R.id.text_gate)
                text_etaLabel = findViewById(R.id.text_etaLabel)
                text_etaValue = findViewById(R.id.text_eta)
                text_ataLabel = findViewById(R.id.text_ataLabel)
                text_ataValue = findViewById(R.id.text_ataValue)
                text_etdLabel = findViewById(R.id.text_etdLabel)
                text_etdValue = findViewById(R.id.text_etdValue)
                text_atdLabel = findViewById(R.id.text_atdLabel)
                text_atdValue = findViewById(R.id.text_atdValue)
                text_tobtLabel = findViewById(R.id.text_tobtLabel)
                text_tobtValue = findViewById(R.id.text_tobtValue)
                text_cobtLabel = findViewById(R.id.text_cobtLabel)
                text_cobtValue = findViewById(R.id.text_cobtValue)
                text_firstbagLabel = findViewById(R.id.text_firstbagLabel)
                text_firstbagValue = findViewById(R.id.text_firstbagValue)
                text_lastbagLabel = findViewById(R.id.text_lastbagLabel)
                text_lastbagValue = findViewById(R.id.text_lastbagValue)
                text_alertValue = findViewById(R.id.text_alertValue)
                text_taskcompletedValue = findViewById(R.id.text_taskcompletedValue)
                alerts_region = findViewById(R.id.alerts_region)
                text_flagValue = findViewById(R.id.text_flagValue)
                image_flagIcon = findViewById(R.id.image_flagIcon)
                image_noalerticon = findViewById(R.id.image_noalerticon)
                text_via = findViewById(R.id.text_via)
                val flightDetailsTempData = TemporaryData.getInstance()
                val textFlightIcon = findViewById<TextView>(R.id.text_flightIcon)
                // When this value is "airline_code", the IATA text icon is shown and the drawable
                // icon hidden; any other value does the reverse. The same check chooses the flag
                // passed to the flight-name getters.
                val airport_icons_helpermode = flightDetailsTempData.getStringValue(
                    "airline_icon_key"
                )

                text_flightarrival!!.text =
                    group!!.getFlightNameArrival(airport_icons_helpermode != "airline_code")
                text_flightDeparture!!.text =
                    group.getFlightNameDeparture(airport_icons_helpermode != "airline_code")
                textFlightIcon.text = group.airlineIata
                // The drawable is looked up by name at runtime as flightIcon + "_flights", so it
                // has to exist under exactly that name.
                imageview_flightIcon!!.setImageResource(
                    resources.getIdentifier(
                        group.flightIcon + "_flights",
                        "drawable", packageName
                    )
                )

                imageview_flightIcon!!.visibility =
                    if (airport_icons_helpermode == "airline_code") View.INVISIBLE else View.VISIBLE
                textFlightIcon.visibility =
                    if (airport_icons_helpermode != "airline_code") View.INVISIBLE else View.VISIBLE
                // The text is built as the registration followed by the aircraft type in brackets.
                // For example, regidValue "R1" and aircraftType "T2" give "R1(T2)", an empty
                // regidValue with "T2" gives "(T2)", and both empty give "". Both values must be
                // non-null.
                var finalText = ""
                finalText =
                    if (group.regidValue!!.isNotEmpty()) finalText + group.regidValue else finalText
                if (group.aircraftType!!.isNotEmpty()) finalText += "(" + group.aircraftType + ")"

                // The registration is written only on the side whose flight name is not "-". The
                // other view keeps whatever text it had before.
                if (group.flightNameArrival != "-") {
                    text_arrivalRegId!!.text = finalText
                }
                if (group.flightNameDeparture != "-") {
                    text_departureRegId!!.text = finalText
                }
                text_gateValue!!.text = group.gate
                text_gateValue!!.setTextColor(group.gateColor)
                text_beltValue!!.text = group.belt
                text_beltValue!!.setTextColor(group.beltColor)
                // The bay text comes from getCombinedBayValue(group), while its colour comes
                // straight from bayColor.
                text_bayValue!!.text = getCombinedBayValue(group)
                text_bayValue!!.setTextColor(group.bayColor)
                alerts_region!!.setCardBackgroundColor(group.alertRegionColor)
                text_alertValue!!.text = group.alertValue
                text_taskcompletedValue!!.text = group.taskcompletedValue
                image_noalerticon!!.visibility = group.alertImageVisibility
                text_flagValue!!.text = group.flagValue
                val flagIconName = group.flagIcon
                image_flagIcon!!.setImageResource(
                    resources.getIdentifier(
                        flagIconName,
                        "drawable",
                        packageName
                    )
                )
                text_source!!.text = group.flightSource
                text_destination!!.text = group.flightDestination
                // This check reads the flight type from TemporaryData, whereas the label block
                // further down reads mViewModel.FLIGHT_TYPE. "departed_type" shows the departure
                // state and its icon; any other value shows the aircraft state. Both icons are
                // drawables named "status_" + the state icon.
                if (tempData!!.getStringValue(
                        "flighttype"
                    ) == "departed_type"
                ) {
                    val statusIconName = "status_" + group.flightDepartStateIcon
                    imageView_statusIcon!!.setImageResource(
                        resources.getIdentifier(
                            statusIconName,
                            "drawable",
                            packageName
                        )
                    )
                    text_statusValue!!.text = group.flightDepartState
                } else {
                    val statusIconName = "status_" + group.aircraftStateIcon
                    imageView_statusIcon!!.setImageResource(
                        resources.getIdentifier(
                            statusIconName,
                            "drawable",
                            packageName
                        )
                    )
                    text_statusValue!!.text = group.aircraftState
                }
                text_via!!.text = group.via
                // A predicted landing time wins whenever it is not "-". In that case the label
                // becomes "P.ETA" and the value the predicted time; otherwise the label is "ETA"
                // and the value is etaFormat.
                text_etaLabel!!.text = if (group.predLandingFormat == "-") "ETA" else "P.ETA"
                text_etaValue!!.text =
                    if (group.predLandingFormat != "-") group.predLandingFormat else group.etaFormat
                // The views keep their layout names but show other times. For example, the "ata"
                // pair shows ETD, and the pairs after it show POBT, COBT, LAND, ONBL, OFBL and
                // ARBRN, in that order.
                text_ataLabel!!.text = "ETD"
                text_ataValue!!.text = group.etdFormat
                text_etdLabel!!.text = "POBT"
                text_etdValue!!.text = group.tobtFormat
                text_atdLabel!!.text = "COBT"
                text_atdValue!!.text = group.cobtFormat
                text_tobtLabel!!.text = "LAND"
                text_tobtValue!!.text = group.landingFormat
                text_cobtLabel!!.text = "ONBL"
                text_cobtValue!!.text = group.onblockFormat
                text_firstbagLabel!!.text = "OFBL"
                text_firstbagValue!!.text = group.offblockFormat
                text_lastbagLabel!!.text = "ARBRN"
                text_lastbagValue!!.text = group.airborneFormat
                // Ongoing and non-operational flights overwrite every label set above. The order
                // becomes STA, ETA or P.ETA, STD, ETD, LAND, ONBL, POBT, COBT, so OFBL and ARBRN
                // are not shown.
                if (mViewModel!!.FLIGHT_TYPE == "ongoing_type" || mViewModel!!.FLIGHT_TYPE == "nonOperational_type") {
                    text_etaLabel!!.text = "STA"
                    text_etaValue!!.text = group.staFormat
                    text_ataLabel!!.text =
                        if (group.predLandingFormat == "-") "ETA" else "P.ETA"
                    text_ataValue!!.text =
                        if (group.predLandingFormat != "-") group.predLandingFormat else group.etaFormat
                    text_etdLabel!!.text = "STD"
                    text_etdValue!!.text = group.stdFormat
                    text_atdLabel!!.text = "ETD"
                    text_atdValue!!.text = group.etdFormat
                    text_tobtLabel!!.text = "LAND"
                    text_tobtValue!!.text = group.landingFormat
                    text_cobtLabel!!.text = "ONBL"
                    text_cobtValue!!.text = group.onblockFormat
                    text_firstbagLabel!!.text = "POBT"
                    text_firstbagValue!!.text = group.tobtFormat
                    text_lastbagLabel!!.text = "COBT"
                    text_lastbagValue!!.text = group.cobtFormat
                }
            }

            // These names are kept for showSwipeDialog, which passes them to the dialog.
            flightNameArrival = if (group != null) group.flightNameArrival else ""
            flightNameDeparture = if (group != null) group.flightNameDeparture else ""
        }

    /**
     * While loading, the bar is shown and both the list and the no-data text are hidden. Otherwise
     * the list is shown, and the no-data text only when the adapter holds no items. For example,
     * false with 0 items shows "no data", and false with 3 items hides it. The two branches cover
     * every case.
     */
    fun setVisibility(progressVisible: Boolean) {
        val progressBar = findViewById<ProgressBar>(R.id.bar)
        val recyclerView = findViewById<RecyclerView>(R.id.instant_ParentView)
        progressBar.visibility = if (progressVisible) ProgressBar.VISIBLE else ProgressBar.GONE
        recyclerView.visibility =
            if (progressVisible) RecyclerView.GONE else RecyclerView.VISIBLE
        val noText = findViewById<TextView>(R.id.text_noData)
        if (!progressVisible && (adapter!!.listItems as ArrayList<SwipeItem>).size == 0) {
            noText.visibility = TextView.VISIBLE
        } else if (progressVisible || (adapter!!.listItems as ArrayList<SwipeItem>).size > 0) {
            noText.visibility = TextView.GONE
        }
    }

    /**
     * Only the first entry of activitiesList whose ptsCode matches the clicked item's code gets an
     * alert, titled with the item's ptsName; the return ends the search there. Confirm dismisses
     * the alert and opens the swipe dialog, and cancel just closes it. With no match, the swipe
     * dialog opens directly.
     */
    override fun onListItemClickListener(
        position: Int,
        list: ArrayList<*>?,
        parentPosition: Int,
        swipeTaskName: String,
        view: View
    ) {
        val ptpCode = mViewModel!!.getPtsCode(position)
        val name = (mViewModel!!.swipeItemList!![position] as SwipeItem).ptsName
        for (act in activitiesList!!) {
            if (act.ptsCode == ptpCode) {
                val dialog = AlertDialog.Builder(this@SwipeActivity_2, R.style.roundedAlertDialog)
                dialog.create()
                // The inflated layout shadows the clicked-view parameter, so every view lookup
                // below searches the alert layout.
                val view = layoutInflater.inflate(R.layout.manual_action_alert, null)
                dialog.setView(view)
                view.setBackgroundResource(android.R.color.transparent)
                val d = dialog.show()
                val confirmBtn = view.findViewById<Button>(R.id.button_confirm)
                val cancelBtn = view.findViewById<Button>(R.id.button_cancel)
                val title = view.findViewById<TextView>(R.id.txtTitle)
                title.text = name
                confirmBtn.setOnClickListener {
                    d.dismiss()
                    showSwipeDialog(position, swipeTaskName)
                }
                cancelBtn.setOnClickListener { d.cancel() }
                return
            }
        }
        showSwipeDialog(position, swipeTaskName)
    }

    /**
     * The dialog reads everything it needs from this bundle. The item data comes from two sources,
     * swipeLiveData's current value and swipeItemList, both indexed by the same position, so the
     * two must list items in the same order.
     */
    fun showSwipeDialog(position: Int, swipeTaskName: String) {
        val info = Bundle()
        if (mViewModel == null) {
            return
        }
        val startTime = (mViewModel!!.swipeLiveData!!.value as List<SwipeItem?>)[position]!!.startTimeFull
        val endTime = (mViewModel!!.swipeLiveData!!.value as List<SwipeItem?>)[position]!!.endTimeFull
        val isDeparted =
            tempData!!.getStringValue("flighttype") == "departed_type"
        val ptsName = (mViewModel!!.swipeItemList!![position] as SwipeItem).ptsName
        val ptsCode = intent.getStringExtra("ptsCode")
        var startEndObject = JSONObject()
        val jsonArrayStartEnd = ArrayList<JSONObject>()
        // Each stored entry that getConditionObject pairs with the clicked item is collected, and
        // the last match becomes startEndObject. For example, with entries [GPU, BFA] and a
        // clicked item "BFU", only the BFA entry matches. A non-matching entry writes
        // radioGroupAlreadySelected false, but any match later overwrites it with true.
        for (i in manualActionArray.indices) {
            try {
                val jsonObject =
                    JSONObject(manualActionArray[i].toString())
                if (getConditionObject(jsonObject, position)) {
                    startEndObject = JSONObject(manualActionArray[i].toString())
                    jsonArrayStartEnd.add(jsonObject)
                } else {
                    info.putBoolean("radioGroupAlreadySelected", false)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                break
            }
        }
        val isFrontRear = (mViewModel!!.swipeItemList!![position] as SwipeItem).isFrontRear
        val dialogFragment = SwipeDialog()
        info.putString("ptsCodeArray", jsonArrayStartEnd.toString())
        // The departure id is added only for the "OFB" code.
        if (mViewModel!!.getPtsCode(position) == "OFB") {
            info.putString("departure_id", intent.getStringExtra("departure_id"))
        }
        // With no paired entry, front/rear comes from the item and equipName is empty. Otherwise
        // the dialog is pre-filled from the last matching entry's frontRear, equipName and
        // equipPosition.
        if (startEndObject.length() == 0) {
            info.putBoolean("isFrontRear", isFrontRear)
            info.putString("equipName", "")
        } else {
            info.putBoolean("radioGroupAlreadySelected", true)
            info.putBoolean("isFrontRear", startEndObject.optBoolean("frontRear"))
            info.putString("equipName", startEndObject.optString("equipName"))
            info.putString("equip_position", startEndObject.optString("equipPosition"))
        }
        info.putString("task", "")
        info.putString("action", swipeTaskName)
        info.putString("ptsCode", mViewModel!!.getPtsCode(position))
        info.putString("name", ptsName)
        // In each branch the nested condition gives the same answer as isEquipNeed itself. When
        // isEquipNeed is true, both inner branches yield true, and when it is false, the result is
        // false.
        info.putBoolean(
            "isEquipNeeded",
            if ((mViewModel!!.swipeItemList!![position] as SwipeItem).isEquipNeed) if ((mViewModel!!.swipeItemList!![position] as SwipeItem).doesItStart && (mViewModel!!.swipeItemList!![position] as SwipeItem).doesItEnd) true else (mViewModel!!.swipeItemList!![position] as SwipeItem).isEquipNeed else false
        )
        // "end" only for an item that does not start but does end. Every other combination,
        // including items that both start and end, gets "start".
        info.putString(
            "taskToPerform",
            if (!(mViewModel!!.swipeItemList!![position] as SwipeItem).doesItStart && (mViewModel!!.swipeItemList!![position] as SwipeItem).doesItEnd) "end" else "start"
        )
        info.putInt("position", position)
        info.putString("startTime", startTime)
        info.putString("endTime", endTime)
        info.putBoolean("isDeparted", isDeparted)
        info.putString("flightArrivalName", flightNameArrival)
        info.putString("flightDepartureName", flightNameDeparture)
        info.putString("servingActs", servingActivitiesList.toString())
        info.toString()
        dialogFragment.setArguments(info)
        dialogFragment.show(supportFragmentManager, "manualAction")
        // The listener is attached after show(); the dialog calls it later with the user's choice.
        // The entry it builds uses the keys that this method reads from matched entries (ptsCode,
        // equipName, frontRear, equipPosition). For example, result "E1" for activityCode "BFA"
        // appends "E1" to servingParentHashMap["BFA"] and appends an entry with ptsCode "BFA", so
        // a later click on "BFU" finds it pre-filled.
        dialogFragment.resultDialog = object : SwipeDialog.Swipe_Dialog_Listner {
            override fun finish(
                jsonObject: JSONObject?,
                result: String?,
                ptsName: String?,
                isEquip: Boolean?
            ) {
                val jo0 = JSONObject()
                val map =
                    servingParentHashMap
                try {
                    // jsonObject must be non-null. An absent activityCode key becomes "" under
                    // optString, so such results are grouped under the empty code.
                    if (map.containsKey(jsonObject!!.optString("activityCode"))) {
                        val list =
                            map[jsonObject.optString("activityCode")] as MutableList<String?>
                        list.add(result)
                        map[jsonObject.optString("activityCode")] = list
                    } else {
                        val list = ArrayList<String?>()
                        list.add(result)
                        map[jsonObject.optString("activityCode")] = list
                    }
                    jo0.put("ptsCode", jsonObject.optString("activityCode"))
                    jo0.put("equipName", result)
                    jo0.put("ptsActivityName", ptsName)
                    jo0.put("staffName", jsonObject.optString("staffName"))
                    jo0.put("frontRear", isEquip)
                    jo0.put("equipPosition", jsonObject.optString("equip_position"))
                    jo0.put("equipId", jsonObject.optString("equipmentId"))
                    // The photo prompt appears only when the stored camera setting in tempData
                    // allows it.
                    if (ScreenPermissions.getCameraPermission(tempData!!)) {
                        captureImageDialog()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The entry is appended even if a JSONException stopped filling it, so it can lack
                // the later keys.
                manualActionArray.add(jo0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (observersAdded) return
        observersAdded = true
        try {
            // Each loading flag switches between progress and list; the emitted value must be
            // non-null.
            mViewModel!!.loadingLiveData.observe(this) { response: Any? ->
                setVisibility(
                    (response as Boolean?)!!
                )
            }
            // Items from the "turnAroundList" extra are marked as started by a sensor, but only
            // when no item is marked yet. For each name, the first item with that ptsName is
            // marked. For example, names [A, B] and items A, C, B with none marked yields A and B
            // marked; if C was already marked, nothing changes. When the extra is missing, Gson
            // gives null and the marking is skipped.
            mViewModel!!.swipeLiveData!!.observe(this) { `object`: Any? ->
                val objects =
                    `object` as List<SwipeItem>?
                val type = object : TypeToken<List<String?>?>() {}.type
                var turnArounds = ArrayList<String>()
                turnArounds = Gson().fromJson(intent.getStringExtra("turnAroundList"), type)
                // Mark the turnaround activities as started by a sensor, unless one already is
                if (turnArounds != null && turnArounds!!.size > 0 && objects!!.size > 0) {
                    var isExist = false
                    for (i in objects!!.indices) {
                        if (objects!![i].isAlreadyStartedBySensor) {
                            isExist = true
                            break
                        }
                    }
                    if (!isExist) {
                        for (k in turnArounds!!.indices) {
                            for (i in objects!!.indices) {
                                if (objects!![i].ptsName == turnArounds!![k]) {
                                    objects!![i].isAlreadyStartedBySensor = true
                                    break
                                }
                            }
                        }
                    }
                }
                // The adapter keeps this ArrayList, so it is cleared and refilled in place rather
                // than replaced. A size change triggers a full refresh. The same size notifies
                // every row as changed, for example range 0 to 4 for 5 items.
                val swipeAdapter = adapter!!
                swipeAdapter.newList = activitiesList ?: emptyList()
                val listItems = swipeAdapter.listItems as ArrayList<SwipeItem>
                if (objects!!.size != listItems.size) {
                    listItems.clear()
                    listItems.addAll(objects)
                    swipeAdapter.notifyDataSetChanged()
                } else {
                    listItems.clear()
                    listItems.addAll(objects)
                    swipeAdapter.notifyItemRangeChanged(0, listItems.size)
                }
            }
            // Any non-200 code shows its text as a toast. Null and 200 are ignored.
            mViewModel!!.statusCodeLiveData.observe(this) { `object`: Any? ->
                val statusCode = `object` as Int?
                if (statusCode != null && statusCode != 200) {
                    showAToast(getTextForStatusCode(statusCode))
                    // On 401 a new token is requested. Three seconds later (3000 ms) the list is
                    // reloaded (RampActivityRunnable 3) on the main looper, which is the thread
                    // this observer runs on.
                    if (statusCode == 401) {
                        val application =
                            this@SwipeActivity_2.applicationContext as ApplicationCycle
                        application.getNewToken()
                        Handler().postDelayed(RampActivityRunnable(this@SwipeActivity_2, 3), 3000)
                    }
                }
            }
            // Only non-empty messages are shown.
            mViewModel!!.errorToastLiveData.observe(
                this
            ) { message: Any? ->
                if (message != null && !(message as String).isEmpty()) {
                    showAToast(message)
                }
            }
            mViewModel!!.ptsData!!.ptsListLiveData.observe(this) { o: Any? ->
                val ptsDataHashMap = o as HashMap<Int, Any>
                tempData!!.getIntValue("mergerLogId")
                ptsDataHashMap[tempData!!.getIntValue("mergerLogId")]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only request code 500, raised by captureImageDialog, is handled. A new IMG_*.jpg temp file
     * is made in the app's external pictures folder. The FileProvider authority "com.lanmemex.com"
     * has to match a provider declared in the manifest, or getUriForFile throws.
     */
    override fun onPermissionsGranted(requestCodeone: Int, listone: MutableList<String>) {
        if (requestCodeone == 500) {
            val file = File.createTempFile(
                "IMG_",  /* prefix */
                ".jpg",  /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
            )
            mediaFile = MediaFiles(
                file,
                FileProvider.getUriForFile(this, "com.lanmemex.com", file)
            )
            if (ScreenPermissions.getCameraPermission(tempData!!)) {
                mediaFile!!.uri
                pickCamera()
            }
        }
    }

    /**
     * Any permanently denied permission in the list sends the user to this app's settings page,
     * with a toast asking for camera and storage access.
     */
    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        if (requestCode == 500) {
            permissionsRefused = true
            if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                showAToast("Please provide Camera and Storage Permissions")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Only identifiers are passed; mediaFile itself is not sent to the camera activity. The child
     * code sent is the start code, and status is always "START".
     */
    fun pickCamera() {
        val i = Intent(applicationContext, CustomCameraActivity::class.java)
        i.putExtra("mergedId", mergedId)
        i.putExtra("code", operationId)
        i.putExtra("child_code", childCodeStart)
        i.putExtra("cameraView", true)
        i.putExtra("operationType", equipmentId!!.toString())
        i.putExtra("devId", devId)
        i.putExtra("request_from", "aisats")
        i.putExtra("status", "START")
        i.putExtra("refId", refId)
        startActivity(i)
    }

    /**
     * OkHttp's body string can be read only once. The "details" field of the JSON reply is shown,
     * and a read or parse failure is rethrown unchecked.
     */
    override fun onPostImageSuccess(responseBody: ResponseBody) {
        progressBar!!.visibility = View.GONE
        try {
            val mainObject = JSONObject(responseBody!!.string())
            showAToast(mainObject.getString("details"))
        } catch (e: JSONException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Besides hiding bar2, setVisibility(false) brings the list back, or the no-data text if it is
     * empty.
     */
    override fun onPostImageFailure(message: String) {
        progressBar!!.visibility = View.GONE
        setVisibility(false)
        showAToast(message)
    }

    /**
     * On the first call swipeToast is null, so the !! throws and the catch creates the toast.
     * Later calls change the text of the same toast, and any exception during reuse also leads to
     * a new one.
     */
    override fun showAToast(message: String?) {
        try {
            swipeToast!!.view.isShown
            swipeToast!!.setText(message)
        } catch (e: Exception) {
            swipeToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        }
        swipeToast!!.show()
    }

    /**
     * This is a fixed pairing between a stored entry's ptsCode and the clicked item's code:
     * LAA-LAP, GPU-GPUS, GCU-GCUS, ASU-ASUS, ACU-ACUS, AMB-AMC, PBT-PushBack, PBT-Towing, BFA with
     * BFP, BFU or BFL, LDA with LDC, LDL or LDU, and MDA with MDC, MDL or MDU. An entry without a
     * ptsCode key throws JSONException, which gives false.
     */
    fun getConditionObject(jsonObject: JSONObject, position: Int): Boolean {
        try {
            return if (jsonObject.getString("ptsCode") == "LAA" && mViewModel!!.getPtsCode(
                    position
                ) == "LAP"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "GPU" && mViewModel!!.getPtsCode(
                    position
                ) == "GPUS"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "GCU" && mViewModel!!.getPtsCode(
                    position
                ) == "GCUS"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "ASU" && mViewModel!!.getPtsCode(
                    position
                ) == "ASUS"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "ACU" && mViewModel!!.getPtsCode(
                    position
                ) == "ACUS"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "AMB" && mViewModel!!.getPtsCode(position) == "AMC") {
                true
            } else if (jsonObject.getString("ptsCode") == "PBT" && mViewModel!!.getPtsCode(
                    position
                ) == "PushBack"
            ) {
                true
            } else if (jsonObject.getString(
                    "ptsCode"
                ) == "PBT" && mViewModel!!.getPtsCode(position) == "Towing"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "BFA" && mViewModel!!.getPtsCode(
                    position
                ) == "BFP"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "BFA" && mViewModel!!.getPtsCode(
                    position
                ) == "BFU"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "BFA" && mViewModel!!.getPtsCode(
                    position
                ) == "BFL"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "LDA" && mViewModel!!.getPtsCode(
                    position
                ) == "LDC"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "LDA" && mViewModel!!.getPtsCode(
                    position
                ) == "LDL"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "LDA" && mViewModel!!.getPtsCode(
                    position
                ) == "LDU"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "MDA" && mViewModel!!.getPtsCode(
                    position
                ) == "MDC"
            ) {
                true
            } else if (jsonObject.getString("ptsCode") == "MDA" && mViewModel!!.getPtsCode(
                    position
                ) == "MDL"
            ) {
                true
            } else jsonObject.getString("ptsCode") == "MDA" && mViewModel!!.getPtsCode(
                position
            ) == "MDU"
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Shows a non-cancelable prompt. On yes, the camera opens when camera and storage are both
     * granted. Otherwise the user is sent to app settings when both were refused permanently, or
     * permissions are requested under code 500, which onPermissionsGranted resumes.
     */
    fun captureImageDialog() {
        val bundle = Bundle()
        val selectActivityDialog = custom_alert_dialog()
        val dialogFragment = custom_alert_dialog()
        dialogFragment.setArguments(bundle)
        dialogFragment.setCancelable(false)
        dialogFragment.show(supportFragmentManager, "camera_snap")
        dialogFragment.mDialogResult = object :
            custom_alert_dialog.OnMyDialogResult {
            override fun finish(result: Boolean) {
                if (result) {
                    if (EasyPermissions.hasPermissions(
                            this@SwipeActivity_2,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        // A fresh temp file is created on every "yes", so each capture gets its
                        // own file and uri.
                        val file = File.createTempFile(
                            "IMG_",  /* prefix */
                            ".jpg",  /* suffix */
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
                        )
                        mediaFile = MediaFiles(
                            file,
                            FileProvider.getUriForFile(
                                this@SwipeActivity_2,
                                "com.lanmemex.com",
                                file
                            )
                        )
                        mediaFile!!.uri
                        pickCamera()
                    } else {
                        // permissionPermanentlyDenied is also true before the first request ever
                        // shown. Because of that, permissionsRefused is required as well before
                        // going to settings.
                        val cameraRationale = PermissionHelper.newInstance(this@SwipeActivity_2)
                            .permissionPermanentlyDenied(Manifest.permission.CAMERA)
                        val storageRationale = PermissionHelper.newInstance(this@SwipeActivity_2)
                            .permissionPermanentlyDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        if (permissionsRefused && cameraRationale && storageRationale) {
                            showAToast("Please provide Camera and Storage Permissions")
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri =
                                Uri.parse("package:$packageName")
                            intent.data = uri
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            // Code 500 is what onPermissionsGranted and onPermissionsDenied check
                            // for.
                            EasyPermissions.requestPermissions(
                                PermissionRequest.Builder(
                                    this@SwipeActivity_2,
                                    500,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                ).build()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The toolbar up arrow closes this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onListTRCReport(list: ChatGroups, position: Int) {
    }

    /**
     * The identifier accessors here and below only store and return their fields. In this class,
     * pickCamera and the take-picture callback are the readers.
     */
    override fun getOperationId(): String? {
        return operationId
    }

    override fun setOperationId(operationId: String?) {
        this.operationId = operationId
    }

    override fun getRefId(): String? {
        return refId
    }

    override fun setRefId(refId: String?) {
        this.refId = refId
    }

    override fun getEquipmentId(): Int? {
        return equipmentId
    }

    override fun setEquipmentId(equipmentId: Int?) {
        this.equipmentId = equipmentId
    }

    /**
     * childCodeEnd is stored and returned here, but pickCamera forwards only childCodeStart.
     */
    override fun getChildCodeEnd(): String? {
        return childCodeEnd
    }

    override fun setChildCodeEnd(childCodeEnd: String?) {
        this.childCodeEnd = childCodeEnd
    }

    override fun setChildCodeStart(childCodeStart: String?) {
        this.childCodeStart = childCodeStart
    }

    override fun setDevId(devId: String?) {
        this.devId = devId
    }

    override fun getDevId(): String? {
        return devId
    }
}
