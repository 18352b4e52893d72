/*
 * Shows one flight's turnaround checklist in three collapsible sections and records activity
 * times, crew, equipment, comments, cargo counts, signatures and images for them. onCreate reads
 * the intent, fills the header and calls fetchData. handleTurnAroundResult then parses the reply
 * into flightBeforeMap, the crew and equipment lists, the signatures and the write permissions,
 * and bindData and setClickListeners draw the fields from them. A permitted tap stores
 * currentTextView and opens the picker, and onSelectDateAndTime sends a crew, equipment or
 * activity save through the view model. Its answers come back through the callback methods below,
 * which update the shared map and lists and restyle fields; while resumed, a handler refetches
 * every three minutes.
 */
package com.lanmemex.com.airaisa.activities

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.LocaleListCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.DigitalSignAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.adapter.ImagesViewAdapter
import com.lanmemex.com.airaisa.entity.CommentsEntity
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.CrewNameEntity
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.airaisa.entity.NotificationEntity
import com.lanmemex.com.airaisa.entity.PostEntity
import com.lanmemex.com.airaisa.entity.SignEntity
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.fragments.AirAsiaCameraPop
import com.lanmemex.com.airaisa.fragments.AirAsiaDatePicker
import com.lanmemex.com.airaisa.fragments.AirAsiaSignaturePopup
import com.lanmemex.com.airaisa.fragments.AirAsiaSuccessDialog
import com.lanmemex.com.airaisa.fragments.CustomAelrtDialog
import com.lanmemex.com.airaisa.fragments.EquipmentBreakdown
import com.lanmemex.com.airaisa.fragments.GenerateNotificationPopup
import com.lanmemex.com.airaisa.fragments.LogHistoryPopup
import com.lanmemex.com.airaisa.fragments.NotificationDialog
import com.lanmemex.com.airaisa.fragments.TaapPreviewDialog
import com.lanmemex.com.airaisa.fragments.TimePickerDialogFragmentListener
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.CrewCallbacks
import com.lanmemex.com.airaisa.viewmodal.DeleteDataCallBack
import com.lanmemex.com.airaisa.viewmodal.EquipmentCallbacks
import com.lanmemex.com.airaisa.viewmodal.EquipmentDeleteCallBack
import com.lanmemex.com.airaisa.viewmodal.ImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.lanmemex.com.dialogactivities.DelayCodeDialog2
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.helperClasses.changeTheme
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.util.MathUtils
import com.lanmemex.com.util.MathUtils.dateToMinutes
import com.lanmemex.com.util.MathUtils.dateToTime
import com.lanmemex.com.util.MathUtils.getTimeDifference
import com.lanmemex.com.util.toString
import com.lanmemex.com.util.getCombinedBayValue
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Turnaround checklist screen of a flight.
 *
 * The activity implements the click, time-picker, adapter and view-model callback interfaces
 * itself. So this one instance can be passed wherever any of those listeners is expected, and
 * their calls arrive here.
 */
class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener,CrewAdapter.CrewAdapterCallbacks,
    AirAsiaTurnAroundVMCallbacks,SignCallbacks,SubmitCallbacks,CrewCallbacks,
     EquipmentAdapter.EquipmentCallbacks,EquipmentCallbacks,
    ImagesCallBacks,ImagesDeleteCallBacks,DeleteDataCallBack,EquipmentDeleteCallBack {
    /**
     * The generated view binding for the screen, set in onCreate. Every method reads it, so none
     * of them may run before onCreate has assigned it.
     */
    private lateinit var binding: ActivityAirAisaTurnAroundBinding

    /**
     * Codes the server lists under "write". checkPermission tests membership in this list, so it
     * is empty and every check fails until the first reply is parsed. The parser appends to it
     * with mapTo without clearing it first, so codes from earlier replies stay in the list;
     * duplicates do not change what contains returns.
     */
    private lateinit var writePermissions:ArrayList<String>
    /**
     * Every signature of the flight, taken from the reply's "signature" array or from a later
     * signature save; signatureListData filters it per section. A section header tapped before the
     * first reply reads it unassigned and throws.
     */
    private lateinit var signaturesList: List<SignatureResponseEntity>
    /**
     * The "flightType" intent extra. It picks which labels the header shows in setFlightData and
     * setFlightNewData, and the value "incoming_type" also sets is_incoming in onCreate.
     */
    private var FLIGHT_TYPE:String? = null

    /**
     * Created with the activity and handed by the companion factory to the ViewModel. Field
     * initialisers run in the constructor, before viewModel can first be read, so the factory
     * always finds it set.
     */
    private val repository = AirAsiaRepository()
    /**
     * The ViewModel is created lazily on first access to viewModel, from the factory in the
     * companion object, which passes the application and the shared repository.
     */
    private val viewModel: AirAsiaTurnaroundVM by viewModels { viewModelFactory(this) }

    /**
     * One crew adapter slot shared by both crew lists. Opening the before-arrival section puts an
     * arrival adapter here and opening post departure puts a departure one, so the add, remove and
     * reply handlers notify whichever adapter was built last.
     */
    private var adapter: CrewAdapter? = null
    // Crew Count
    private lateinit var crewNamesList: List<CrewNameEntity>

    /**
     * Departure crew as parsed from CREN_POST_DEPARTURE; its rows are copied into
     * crewDepartureList with their end time.
     */
    private lateinit var crewDepNamesList: List<CrewNameEntity>
    /**
     * Equipment catalogue offered by the row pickers. onCreate sets it to an empty list so the
     * equipment adapter can be built before the catalogue reply arrives; that reply then replaces
     * it, and a reply that fails to parse keeps the old value.
     */
    private lateinit var equipList: List<EquipmentListEntity>
    /**
     * Equipment saved for the flight, parsed from "arrival_activities". A trailing entry with an
     * empty name is a row still being filled in: the add button appends one and onEquipSuccess
     * drops it when the save returns.
     */
    private lateinit var savedEquipList: MutableList<EquipmentSavedEntity>

    /**
     * Rebuilt for the open section's signature strip each time setSignaturesRecyclerView runs with
     * a non-empty list.
     */
    private var signsAdapter:DigitalSignAdapter?=null
    /**
     * Rebuilt by setEquipmentRV on each change to savedEquipList, and notified by
     * removeEquipments.
     */
    private var equipAdapter: EquipmentAdapter?=null
    /**
     * The toolbar submit item, found in onCreateOptionsMenu. It starts hidden and each section
     * header tap shows it; it is null before the menu is created, which the safe calls allow.
     */
    private var submit: MenuItem?=null
    /**
     * Replaced on each images reply that has entries; its delete listener opens the confirmation
     * dialog.
     */
    private lateinit var imageAdapter: ImagesViewAdapter
    /**
     * The header views below are looked up by id in getID. Several label and value pairs are
     * relabelled by flight type, so a view's name need not match what it shows: in the default
     * layout text_ataLabel shows ETD and text_etdLabel shows TOBT.
     */
    private lateinit var text_bayValue: TextView
    private lateinit var text_tobtLabel: TextView
    private lateinit var text_tobtValue: TextView
    private lateinit var text_cobtLabel: TextView
    private lateinit var text_cobtValue: TextView
    // ETD / TOBT row
    private lateinit var text_etdLabel: TextView

    private lateinit var text_etdValue: TextView
    private lateinit var text_atdLabel: TextView
    private lateinit var text_atdValue: TextView
    private lateinit var text_arrivalRegId: TextView
    private lateinit var text_ataLabel: TextView
    private lateinit var text_ataValue: TextView
    // ETA row
    private lateinit var text_etaLabel: TextView

    private lateinit var text_etaValue: TextView
    private lateinit var text_statusValue: TextView
    // Task completed
    private lateinit var text_taskcompletedValue: TextView

    /**
     * This holds the time field that the most recent permitted tap selected, and it stays unset
     * until one is tapped.
     */
    private lateinit var currentTextView: TextView

    private var text_alertValue:TextView?=null
    // First / Last bag
    private lateinit var text_firstbagLabel: TextView

    private lateinit var text_firstbagValue: TextView
    private lateinit var text_lastbagLabel: TextView
    private var text_pastDaysOnBlValue:TextView?=null
    /**
     * Maps the field that was current when an activity save succeeded to the time the reply
     * carried, formatted by MathUtils.dateToTime.
     */
    private var mapOfDates = HashMap<TextView,String>()

    /**
     * Arrival crew rows backing the before-arrival crew adapter. A trailing row with no name is
     * the entry being typed, and while it exists adding another row is turned off.
     */
    private var crewArrivalList = ArrayList<CrewData>()

    /**
     * Departure crew rows backing the post-departure crew adapter, kept under the same
     * trailing-blank-row rule as the arrival list.
     */
    private var crewDepartureList = ArrayList<CrewData>()
    /**
     * Created during field initialisation on the main thread, so the no-argument constructor ties
     * it to the main looper; it runs the per-minute counter.
     */
    private var timerHandler = Handler()
    /**
     * Assigned in onCreate only with counter permission; onDestroy removes it under the same
     * check.
     */
    private var timerRunnable: Runnable? = null
    /* View Data Class */
    private lateinit var singleFlightData: SingleFightDataEntity

    private lateinit var text_lastbagValue: TextView
    private lateinit var text_beltValue: TextView
    private lateinit var text_departureRegId: TextView
    private lateinit var text_flightDeparture: TextView
    private lateinit var text_flightarrival: TextView
    private lateinit var text_gateValue: TextView
    private lateinit var text_via: TextView
    private lateinit var text_source: TextView
    private lateinit var text_destination: TextView
    // Flag
    private lateinit var text_flagValue: TextView

    private var text_flightName: TextView?=null
    private lateinit var imageview_flightIcon: ImageView
    private var text_flightIcon: TextView?=null
    private lateinit var image_flagIcon: ImageView
    /**
     * Set to true only for "incoming_type"; otherwise it stays null rather than false. Every save,
     * delete, signature and images request passes it on, and showDropdownPopup hides menu items
     * when it is true.
     */
    var is_incoming:Boolean?=null

    //For Notification
    private var isFromNotification  = false

    /**
     * Flight log id that keys every request: the "logId" extra, or the notification's flight_pk
     * when the screen is opened from a notification. A missing or non-numeric value gives 0.
     */
    var mergedLogId = 0

    /**
     * Cargo pieces and weight, shown together as pieces/weight in the header; "-" means no value.
     * setFlightData sets both, and a successful CGOP or CGOW save replaces one of them.
     */
    private var cargoP = "-"
    private var cargoWt = "-"
    private var alerts_region: CardView?=null
    /**
     * Submitted flag of the turnaround section, set from the reply and by a submit success. A true
     * flag makes the section read-only: setClickListeners gives its views no listener and its
     * image adapter gets the flag.
     */
    private var turnaroundStatus = false
    /**
     * Each section's flag is passed along with its own image list.
     */
    // Status
    private var beforeArrivalStatus = false

    /**
     * Submitted flag of the post-departure section. Besides removing its listeners,
     * setClickListeners disables the cargo and comment fields while it is true.
     */
    private var postdepStatus = false
    private var image_noalerticon: ImageView?=null
    private lateinit var commentsList: List<CommentsEntity>
    /**
     * Departure and arrival flight numbers from setFlightNewData, null until it runs. They go into
     * every save and delete request, and delDataAPiCall joins them with a slash.
     */
    private var flightDep: String?=null
    private var flightArrival:String?=null
    //TIMER USAGE
    private lateinit var imageView_statusIcon: ImageView

    /**
     * Delay-code JSON from the intent, handed unchanged to the delay-code sheet.
     */
    private var delayJson: String?=null
    /**
     * The rvCrew view found on the root in onCreate; removeCrewNames looks up the last row's
     * holder in it to clear focus before the row goes.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * When this is null, clearing the before-arrival signature deletes the log_id of the first
     * entry in signaturesList instead.
     */
    private var signLogId:Int?=null
    /**
     * Equipment row chosen by the most recent equipment time tap. It is passed to the picker and
     * the camera popup, and it stays set after later taps on other fields.
     */
    private var selectedEquipemnt: EquipmentSavedEntity?=null
    /**
     * Parsed from the intent only when the screen is opened from a notification;
     * showNotificationPopup reads it and is called only in that case.
     */
    private lateinit var notificationEntity: NotificationEntity
    /**
     * String read from shared preferences in onCreate, empty when none is stored; the counter
     * passes it to getTimeDifference.
     */
    private var entityDetails: String?=null
    /**
     * Delete permission read once in onCreate and handed to every time picker; later replies do
     * not refresh it.
     */
    private var deletePermission = false
    /**
     * Departure time from the flight record set by setFlightNewData.
     */
    private var departureTime: String? = null
    /**
     * Row index from the last adapter time tap. onSelectDateAndTime and onDeletionDate use it to
     * find the crew or equipment row, so it has to come from the same list the picked code belongs
     * to.
     */
    private var position = 0
    private lateinit var recyclerViewEquipment: RecyclerView
    /**
     * The last checklist reply parsed as JSON, kept whole.
     */
    private var response: JSONObject? = null
    /**
     * Flight record parsed from the flightData extra; the header and the counter's departure time
     * come from it.
     */
    private lateinit var chatGroups: ChatGroups
    /**
     * TemporaryData instance set in onCreate and read by the permission checks.
     */
    private lateinit var temporaryData: TemporaryData
    /**
     * The binding's root view, set in onCreate; setClickListeners looks the section views up in it
     * by id.
     */
    lateinit var view: View
    /**
     * Activity code to its saved entry, built from the BEFORE_ARRIVAL, TURNAROUND and
     * POST_DEPARTURE objects of the reply. Updates copy it, change the copy and assign the copy
     * back, so a reader still holding the old map sees the old values.
     */
    var flightBeforeMap: MutableMap<String, FlightEntityData> = LinkedHashMap()

    /**
     * Entries of the linked activities of the key last passed to postObjectKey. Saves send this
     * list, so it matches the saved key only when postObjectKey ran for that key just before the
     * request is built.
     */
    private val activityLinkedResult: MutableList<FlightEntityData> = ArrayList()

    /**
     * Comment type to message, rebuilt from the reply's comments and updated when a remarks, gate
     * offload or dead load save succeeds.
     */
    var remarksMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Last picked time as yyyy-MM-dd'T'HH:mm:00, built in onSelectDateAndTime and read by the save
     * builders and the camera popup.
     */
    private var date = ""
    /**
     * Section opened last: BEFORE_ARRIVAL, TURNAROUND or POST_DEPARTURE. It is empty until a
     * header is tapped, and until then images, signatures and submit have no section to act on.
     */
    var operationType = ""
    /**
     * Crew name last reported by a crew row, sent with the next crew time save.
     */
    private var creName = ""
    /**
     * Code, device id, name and function of the equipment last chosen in a row; saveEquipment uses
     * them for a row that has no code yet.
     */
    private var equipCode = ""
    private var equipDevId = ""
    private var epDevname = ""
    private var epFunction = ""
    /**
     * One loader instance, shown when the checklist stream reports LOADING and dismissed by
     * hideLoader.
     */
    private val loaderFragment = LoaderUploadFragment()
    /**
     * Main-looper handler that carries the three-minute refresh chain; onPause, onResume and
     * onDestroy clear what it has pending.
     */
    private val apiHandler = Handler(Looper.getMainLooper())

    /**
     * Read by the counter permission checks in onCreate, in the reply handler and in onDestroy.
     */
    private val tempData = TemporaryData.getInstance()

    /**
     * Collapses the turnaround section: hides its body, restores the light header colours and
     * shows the side arrow in place of the down arrow.
     */
    private fun activityGone(){
        binding!!.activityLayout.visibility = View.GONE
        binding!!.relativeActivity.setBackgroundResource(R.color.sky_blue)
        binding!!.turnAroundTitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.turnAroundSubTitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.activitySideArrow.visibility =View.VISIBLE
        binding!!.activityDownArrow.visibility = View.GONE
        binding!!.activityIconGray.visibility = View.GONE
    }

    /**
     * Expands the turnaround section and switches its header to the dark colours; the caller sets
     * the arrows and icon.
     */
    private fun activityVisible(){
        binding!!.activityLayout.visibility = View.VISIBLE
        binding!!.relativeActivity.setBackgroundResource(R.color.thick_blue)
        binding!!.turnAroundTitle.setTextColor(resources.getColor(android.R.color.white))
        binding!!.turnAroundSubTitle.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Collapses the before-arrival section, restores its light header and shows its side arrow.
     */
    private fun arrivalGone(){
        binding!!.arrivalLayout.visibility = View.GONE
        binding!!.realtiveBeforeArrival.setBackgroundResource(R.color.sky_blue)
        binding!!.beforetitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.arrivalsubText.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.sideArrow.visibility = View.VISIBLE
        binding!!.inComingIconGray.visibility =View.GONE
        binding!!.downarrow.visibility = View.GONE
    }

    /**
     * Expands the before-arrival section and darkens its header; beforeArrivalLayoutClick sets the
     * arrows.
     */
    private fun arrivalVisible(){
        binding!!.arrivalLayout.visibility = View.VISIBLE
        binding!!.realtiveBeforeArrival.setBackgroundResource(R.color.thick_blue)
        binding!!.beforetitle.setTextColor(resources.getColor(android.R.color.white))
        binding!!.arrivalsubText.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Toggles the before-arrival section. operationType is set before the visibility test, so even
     * a tap that collapses the section makes it the target of the submit item and of later image
     * refreshes.
     */
    private  fun beforeArrivalLayoutClick(){
        operationType = "BEFORE_ARRIVAL"
        submit?.isVisible = true
        // GONE means the section is closed, so this tap opens it and collapses the other two.
        if(binding!!.arrivalLayout.visibility == View.GONE ) {
            // Once submitted, the add controls for crew and equipment are hidden; the rows
            // themselves stay on screen.
            if(beforeArrivalStatus){
                Toast.makeText(this, "Submitted Already you can't modify or edit", Toast.LENGTH_SHORT).show()
                binding!!.beforeArrivalLayout.llAddCrew.visibility = View.GONE
                binding!!.beforeArrivalLayout.llAddEquip.visibility =View.GONE
            }

            // Images and signatures for this section are fetched and drawn each time it opens.
            refreshImagesAI(operationType,mergedLogId)
            signatureListData(signaturesList)
            // The adapter is rebuilt with no rows too, so the first row added shows in it.
            adapter = CrewAdapter(crewArrivalList,this,"CREN_start", writePermissions,this,beforeArrivalStatus)
            binding!!.beforeArrivalLayout.rvCrew.adapter = adapter
            binding!!.beforeArrivalLayout.rvCrew.hasFixedSize()
            binding!!.beforeArrivalLayout.rvCrew.layoutManager = LinearLayoutManager(this)
            // lastOrNull keeps this safe on an empty list. With no rows, adding is open (blue).
            val crewData1 = crewArrivalList.lastOrNull()
            // A blank last row keeps adding disabled, and the remove icon appears only with more
            // than one row so a single blank row can't be removed. With rows "A" and a blank one,
            // the icon shows and adding stays grey.
            if (crewData1 != null && crewData1.crewName.isNullOrEmpty()) {
                setViewVisibilityAndListeners(
                    if (crewArrivalList.size == 1) View.GONE else View.VISIBLE,
                    null,
                    R.color.lightGrey
                )
            } else {
                // No rows, or a named last row, leaves adding open in blue with the remove icon
                // hidden.
                setViewVisibilityAndListeners(View.GONE, this, R.color.blue)
            }
            // The body is expanded with its down arrow and icon, and the other two sections are
            // collapsed, so one section is open at a time.
            arrivalVisible()
            binding!!.sideArrow.visibility = View.GONE
            binding!!.downarrow.visibility = View.VISIBLE
            binding!!.inComingIconGray.visibility =View.VISIBLE
            depGone()
            activityGone()
        }else{
            // A tap on the open section collapses all three.
            arrivalGone()
            depGone()
            activityGone()
        }
    }

    /**
     * Appends a blank arrival row. That row has a null name, so the first branch is the one taken:
     * the remove icon shows and adding stays off until the row gets a name.
     */
    private  fun addNewCrewNames() {
    crewArrivalList.add(CrewData(null,null,null,null))
        if (crewArrivalList.isNotEmpty() && crewArrivalList.last().crewName == null) {
            setViewVisibilityAndListeners(View.VISIBLE, null, R.color.lightGrey)
        } else {
            setViewVisibilityAndListeners(View.GONE, this, R.color.blue)
        }
        // Notifies the adapter in the shared slot, which holds the arrival list only if the
        // before-arrival section was opened last.
        adapter?.notifyItemInserted(crewArrivalList.size - 1)
    }

    /**
     * Departure counterpart of addNewCrewNames, with the same blank-row rule applied to the
     * post-departure controls.
     */
    private fun addDepNewCrewNames() {
        crewDepartureList.add(CrewData(null,null,null,null))
        if (crewDepartureList.isNotEmpty() && crewDepartureList.last().crewName == null) {
            setViewVisibilityAndDepListeners(View.VISIBLE, null, R.color.lightGrey)
        } else {
            setViewVisibilityAndDepListeners(View.GONE, this, R.color.blue)
        }
        adapter?.notifyItemInserted(crewDepartureList.size - 1)
    }

    /**
     * Fills every turnaround time field from its key and wires the sign list's arrows. Run it only
     * after binding is assigned, since reading it earlier throws.
     */
    private fun bindData() {
        // setSubmitStatus runs first so the status icons, sign buttons and click listeners follow
        // the submitted flags before the times are written.
        setSubmitStatus()

        // Each field shows the stored time of its activity key through MathUtils.dateToTime; a key
        // missing from flightBeforeMap passes null.
        binding!!.beforeArrivalLayout.cicOpen.setText(MathUtils.dateToTime(getObjectKeyValue("CIC_start")))
        binding!!.beforeArrivalLayout.cicClosed.setText(MathUtils.dateToTime(getObjectKeyValue("CIC_end")))
        binding!!.beforeArrivalLayout.baggageReconcilFinish.setText(
            MathUtils.dateToTime(getObjectKeyValue("BRFE")))

        binding!!.beforeArrivalLayout.cargoArrivalBay.setText(MathUtils.dateToTime(getObjectKeyValue("CGA")))
        binding!!.beforeArrivalLayout.fodCheck.setText(MathUtils.dateToTime(getObjectKeyValue("WOFOD")))
        binding!!.beforeArrivalLayout.rampTeam.setText(MathUtils.dateToTime(getObjectKeyValue("RTB")))
        binding!!.beforeArrivalLayout.equipmentArrival.setText(
            MathUtils.dateToTime(getObjectKeyValue("EQA")))
        binding!!.beforeArrivalLayout.areobridgeOperator.setText(
            MathUtils.dateToTime(getObjectKeyValue("ABGO_start")))
        // Paired activities use separate keys, such as BFU_start and BFU_end for the offloading
        // fields, each read on its own.
        binding!!.airaisaTrunaroundActivityLayout.chocksOn.setText(MathUtils.dateToTime(getObjectKeyValue("CHO")))
        binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirst.setText(
            MathUtils.dateToTime(getObjectKeyValue("FPAX")))
        binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLast.setText(
            MathUtils.dateToTime(getObjectKeyValue("LPAX")))
        binding!!.airaisaTrunaroundActivityLayout.engineerWalkaround.setText(
            MathUtils.dateToTime(getObjectKeyValue("EWA")))
        binding!!.airaisaTrunaroundActivityLayout.aerobridgeAligned.setText(
            MathUtils.dateToTime(getObjectKeyValue("ABGC")))
        binding!!.airaisaTrunaroundActivityLayout.stepLadderAligned.setText(
            MathUtils.dateToTime(getObjectKeyValue("LAP_start")))
        binding!!.airaisaTrunaroundActivityLayout.stepLadderRemoved.setText(
            MathUtils.dateToTime(getObjectKeyValue("LAP_end")))
        binding!!.airaisaTrunaroundActivityLayout.doorOpen.setText(MathUtils.dateToTime(getObjectKeyValue("PDO")))
        binding!!.airaisaTrunaroundActivityLayout.doorClosed.setText(MathUtils.dateToTime(getObjectKeyValue("PDC")))
        binding!!.airaisaTrunaroundActivityLayout.holdOpen.setText(MathUtils.dateToTime(getObjectKeyValue("BFHO")))
        binding!!.airaisaTrunaroundActivityLayout.holdClose.setText(MathUtils.dateToTime(getObjectKeyValue("BFHC")))
        binding!!.airaisaTrunaroundActivityLayout.offloadingStart.setText(
            MathUtils.dateToTime(getObjectKeyValue("BFU_start")))
        binding!!.airaisaTrunaroundActivityLayout.offloadingEnd.setText(
            MathUtils.dateToTime(getObjectKeyValue("BFU_end")))
        binding!!.airaisaTrunaroundActivityLayout.loadingStart.setText(
            MathUtils.dateToTime(getObjectKeyValue("BFL_start")))
        binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEnd.setText(
            MathUtils.dateToTime(getObjectKeyValue("BFL_end")))
        binding!!.airaisaTrunaroundActivityLayout.cateringTruckAligned.setText(
            MathUtils.dateToTime(getObjectKeyValue("CAT_start")))
        binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemoved.setText(
            MathUtils.dateToTime(getObjectKeyValue("CAT_end")))
        binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBay.setText(
            MathUtils.dateToTime(getObjectKeyValue("FLE_start")))
        binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitial.setText(
            MathUtils.dateToTime(getObjectKeyValue("LIR")))
        binding!!.airaisaTrunaroundActivityLayout.tickerRelease.setText(
            MathUtils.dateToTime(getObjectKeyValue("TRL")))
        binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinal.setText(
            MathUtils.dateToTime(getObjectKeyValue("FLR")))
        binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBay.setText(
            MathUtils.dateToTime(getObjectKeyValue("WCG_start")))
        binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBay.setText(
            MathUtils.dateToTime(getObjectKeyValue("TCG_start")))
        binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruck.setText(
            MathUtils.dateToTime(getObjectKeyValue("CLE")))
        binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaff.setText(
            MathUtils.dateToTime(getObjectKeyValue("CLS")))
        binding!!.airaisaTrunaroundActivityLayout.boardingGateOpen.setText(
            MathUtils.dateToTime(getObjectKeyValue("BGO")))
        binding!!.airaisaTrunaroundActivityLayout.boardingGateClose.setText(
            MathUtils.dateToTime(getObjectKeyValue("BGC")))
        binding!!.airaisaTrunaroundActivityLayout.techFuelLog.setText(
            MathUtils.dateToTime(getObjectKeyValue("TFLog")))
        binding!!.airaisaTrunaroundActivityLayout.guestBoardFirst.setText(MathUtils.dateToTime(getObjectKeyValue("GBF")))
        binding!!.airaisaTrunaroundActivityLayout.guestBoardLast.setText(MathUtils.dateToTime(getObjectKeyValue("GBL")))
        binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemoved.setText(
            MathUtils.dateToTime(getObjectKeyValue("ABGD")))
        binding!!.airaisaTrunaroundActivityLayout.chocksOff.setText(MathUtils.dateToTime(getObjectKeyValue("CHF")))
        binding!!.airaisaTrunaroundActivityLayout.pushbackStart.setText(
            MathUtils.dateToTime(getObjectKeyValue("PushBack_start")))
        binding!!.airaisaTrunaroundActivityLayout.pushbackEnd.setText(
            MathUtils.dateToTime(getObjectKeyValue("PushBack_end")))
        // Post-departure time fields; the cargo and comment fields of that section are filled by
        // the reply handler instead.
        binding!!.airasiaDepature.flightClose.setText(MathUtils.dateToTime(getObjectKeyValue("FCC")))
        binding!!.airasiaDepature.postFOD.setText(MathUtils.dateToTime(getObjectKeyValue("PFOD")))
        binding!!.airasiaDepature.ldmToArrival.setText(MathUtils.dateToTime(getObjectKeyValue("LDM")))


        // Each call to bindData replaces the scroll listener, as it replaces the arrow click
        // listeners below. RecyclerView also calls onScrolled with dx and dy of 0 after a
        // layout changes the visible range, so the arrows update without a user scroll.
        binding!!.beforeArrivalLayout.rvSigns.clearOnScrollListeners()
        binding!!.beforeArrivalLayout.rvSigns.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // For example, with 5 signatures and items 0 to 2 visible, the left arrow is GONE
                // (first is 0) and the right arrow VISIBLE (2 is below the last index 4).
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Show or hide the left arrow based on the first visible item position
                binding!!.beforeArrivalLayout.arrLeftArrow.visibility = if (firstVisibleItemPosition > 0) View.VISIBLE else View.GONE

                // Show or hide the right arrow based on the last visible item position
                binding!!.beforeArrivalLayout.arrRightArrow.visibility = if (lastVisibleItemPosition < (recyclerView.adapter?.let { it.itemCount - 1 } ?: 0)) View.VISIBLE else View.GONE
            }
        })

        // Set up left arrow click listener
        binding!!.beforeArrivalLayout.arrLeftArrow.setOnClickListener({
            // Scrolls one item back from the first visible one; when the first visible item is 0
            // the tap does nothing.
            val rvSigns = binding!!.beforeArrivalLayout.rvSigns
            val layoutManager = rvSigns.layoutManager as LinearLayoutManager
            var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition > 0) {
                firstVisibleItemPosition--
                rvSigns.smoothScrollToPosition(firstVisibleItemPosition)
            }
        })
        // Set up right arrow click listener
        binding!!.beforeArrivalLayout.arrRightArrow.setOnClickListener({
            val rvSigns = binding!!.beforeArrivalLayout.rvSigns
            val layoutManager = rvSigns.layoutManager as LinearLayoutManager
            // The target is the first visible item plus one, while that stays below the last
            // index; with 6 signatures and first visible 2, it scrolls to 3.
            var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition < (rvSigns.adapter?.let { it.itemCount - 1 } ?: 0)) {
                firstVisibleItemPosition++
                rvSigns.smoothScrollToPosition(firstVisibleItemPosition)
            }
        })
    }

    /**
     * Each call adds a new AirAsiaTurnAroundActivityCargoTextWatcher to editText, and earlier watchers stay attached.
     * sendIcon, this activity and s go to the watcher unchanged.
     */
    private fun cargoTextWatcher(editText: EditText, sendIcon: ImageView, s: String) {
        editText.addTextChangedListener(AirAsiaTurnAroundActivityCargoTextWatcher(sendIcon, this, s))
    }

    // With validation, restyles every time field and its label; otherwise flags
    // only the field that belongs to the given status code as an error.
    private fun changeWriteBackground(code: String, validation: Boolean) {
        // validation is true after a reply or a successful save: every field's background then
        // follows permission through setBackgroundBg and setColorForTv clears its error. It is
        // false once for each binding key of a rejected save, marking just that field.
        if (validation) {

            // Before-arrival fields test their own activity keys for permission, the same keys
            // onClick checks before opening their picker.
            binding!!.beforeArrivalLayout.cicOpen.setBackgroundResource(
                setBackgroundBg("CIC_start", validation)
            )
            setColorForTv(
                binding!!.beforeArrivalLayout.cicOpen,
                binding!!.beforeArrivalLayout.cicOpenTv
            )
            binding!!.beforeArrivalLayout.cicClosed.setBackgroundResource(
                setBackgroundBg("CIC_end", validation)
            )
            setColorForTv(
                binding!!.beforeArrivalLayout.cicClosed,
                binding!!.beforeArrivalLayout.cicClosedTv
            )
            binding!!.beforeArrivalLayout.baggageReconcilFinish.setBackgroundResource(
                setBackgroundBg("BRFE", validation)
            )
            setColorForTv(
                binding!!.beforeArrivalLayout.baggageReconcilFinish,
                binding!!.beforeArrivalLayout.baggageReconcilFinishTv
            )

            binding!!.beforeArrivalLayout.cargoArrivalBay.setBackgroundResource(
                setBackgroundBg("CGA", validation)
            )
            setColorForTv(
                binding!!.beforeArrivalLayout.cargoArrivalBay,
                binding!!.beforeArrivalLayout.cargoArrivalBayTv
            )
            binding!!.beforeArrivalLayout.fodCheck.setBackgroundResource(
                setBackgroundBg("WOFOD", validation)
            )
            setColorForTv(
                binding!!.beforeArrivalLayout.fodCheck,
                binding!!.beforeArrivalLayout.fodCheckTv
            )

            binding!!.beforeArrivalLayout.rampTeam.setBackgroundResource(
                setBackgroundBg("RTB", validation)
            )
            setColorForTv(
                binding!!.beforeArrivalLayout.rampTeam,
                binding!!.beforeArrivalLayout.rampTeamTv
            )
            binding!!.beforeArrivalLayout.equipmentArrival.setBackgroundResource(
                setBackgroundBg("EQA", validation)
            )
            setColorForTv(
                binding!!.beforeArrivalLayout.equipmentArrival,
                binding!!.beforeArrivalLayout.equipmentArrivalTv
            )

            binding!!.beforeArrivalLayout.areobridgeOperator.setBackgroundResource(
                setBackgroundBg("ABGO_start", validation)
            )
            setColorForTv(
                binding!!.beforeArrivalLayout.areobridgeOperator,
                binding!!.beforeArrivalLayout.areobridgeOperatorTv
            )

            //airaisa activity layout
            binding!!.airaisaTrunaroundActivityLayout.chocksOn.setBackgroundResource(
                setBackgroundBg("CHO", validation)
            )
            // setColorForTv runs after each background, so an error set on the field by an earlier
            // rejected save is removed and the label greyed.
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.chocksOn,
                binding!!.airaisaTrunaroundActivityLayout.chocksOnTv
            )
            binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirst.setBackgroundResource(
                setBackgroundBg("FPAX", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirst,
                binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirstTv
            )

            binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLast.setBackgroundResource(
                setBackgroundBg("LPAX", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLast,
                binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLastTv
            )

            binding!!.airaisaTrunaroundActivityLayout.engineerWalkaround.setBackgroundResource(
                setBackgroundBg("EWA", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.engineerWalkaround,
                binding!!.airaisaTrunaroundActivityLayout.engineerWalkaroundTv
            )

            binding!!.airaisaTrunaroundActivityLayout.aerobridgeAligned.setBackgroundResource(
                setBackgroundBg("ABGC", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.aerobridgeAligned,
                binding!!.airaisaTrunaroundActivityLayout.aerobridgeAlignedTv
            )
            binding!!.airaisaTrunaroundActivityLayout.stepLadderAligned.setBackgroundResource(
                setBackgroundBg("LAP_start", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.stepLadderAligned,
                binding!!.airaisaTrunaroundActivityLayout.stepLadderAlignedTv
            )

            binding!!.airaisaTrunaroundActivityLayout.stepLadderRemoved.setBackgroundResource(
                setBackgroundBg("LAP_end", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.stepLadderRemoved,
                binding!!.airaisaTrunaroundActivityLayout.stepLadderRemovedTv
            )
            binding!!.airaisaTrunaroundActivityLayout.doorOpen.setBackgroundResource(
                setBackgroundBg("PDO", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.doorOpen,
                binding!!.airaisaTrunaroundActivityLayout.doorOpenTv
            )

            binding!!.airaisaTrunaroundActivityLayout.doorClosed.setBackgroundResource(
                setBackgroundBg("PDC", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.doorClosed,
                binding!!.airaisaTrunaroundActivityLayout.doorClosedTv
            )
            binding!!.airaisaTrunaroundActivityLayout.holdOpen.setBackgroundResource(
                setBackgroundBg("BFHO", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.holdOpen,
                binding!!.airaisaTrunaroundActivityLayout.holdsOpenTv
            )

            binding!!.airaisaTrunaroundActivityLayout.holdClose.setBackgroundResource(
                setBackgroundBg("BFHC", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.holdClose,
                binding!!.airaisaTrunaroundActivityLayout.holdCloseTv
            )
            // Both offloading fields test the permission code BFU, as onClick does before opening
            // their picker; the loading, catering and fueling pairs below share BFL, CAT and FLE
            // the same way.
            binding!!.airaisaTrunaroundActivityLayout.offloadingStart.setBackgroundResource(
                setBackgroundBg("BFU", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.offloadingStart,
                binding!!.airaisaTrunaroundActivityLayout.offloadingStartTv
            )

            binding!!.airaisaTrunaroundActivityLayout.offloadingEnd.setBackgroundResource(
                setBackgroundBg("BFU", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.offloadingEnd,
                binding!!.airaisaTrunaroundActivityLayout.offloadingEndTv
            )

            binding!!.airaisaTrunaroundActivityLayout.loadingStart.setBackgroundResource(
                setBackgroundBg("BFL", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.loadingStart,
                binding!!.airaisaTrunaroundActivityLayout.loadingStartTv
            )

            binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEnd.setBackgroundResource(
                setBackgroundBg("BFL", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEnd,
                binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEndTv
            )

            binding!!.airaisaTrunaroundActivityLayout.cateringTruckAligned.setBackgroundResource(
                setBackgroundBg("CAT", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.cateringTruckAligned,
                binding!!.airaisaTrunaroundActivityLayout.cateringTruckAlignedTv
            )

            binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemoved.setBackgroundResource(
                setBackgroundBg("CAT", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemoved,
                binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemovedTv
            )
            binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBay.setBackgroundResource(
                setBackgroundBg("FLE", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBay,
                binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBayTv
            )

            binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitial.setBackgroundResource(
                setBackgroundBg("LIR", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitial,
                binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitialTv
            )

            binding!!.airaisaTrunaroundActivityLayout.tickerRelease.setBackgroundResource(
                setBackgroundBg("TRL", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.tickerRelease,
                binding!!.airaisaTrunaroundActivityLayout.tickerReleaseTv
            )

            binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinal.setBackgroundResource(
                setBackgroundBg("FLR", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinal,
                binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinalTv
            )

            binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBay.setBackgroundResource(
                setBackgroundBg("TCG_start", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBay,
                binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBayTv
            )
            binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBay.setBackgroundResource(
                setBackgroundBg("WCG_start", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBay,
                binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBayTv
            )

            binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruck.setBackgroundResource(
                setBackgroundBg("CLE", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruck,
                binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruckTv
            )

            binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaff.setBackgroundResource(
                setBackgroundBg("CLS", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaff,
                binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaffTv
            )
            binding!!.airaisaTrunaroundActivityLayout.boardingGateOpen.setBackgroundResource(
                setBackgroundBg("BGO", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.boardingGateOpen,
                binding!!.airaisaTrunaroundActivityLayout.boardingGateOpenTv
            )

            binding!!.airaisaTrunaroundActivityLayout.boardingGateClose.setBackgroundResource(
                setBackgroundBg("BGC", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.boardingGateClose,
                binding!!.airaisaTrunaroundActivityLayout.boardingGateCloseTv
            )

            binding!!.airaisaTrunaroundActivityLayout.techFuelLog.setBackgroundResource(
                setBackgroundBg("TFLog", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.techFuelLog,
                binding!!.airaisaTrunaroundActivityLayout.techFuelLogTv
            )

            binding!!.airaisaTrunaroundActivityLayout.guestBoardFirst.setBackgroundResource(
                setBackgroundBg("GBF", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.guestBoardFirst,
                binding!!.airaisaTrunaroundActivityLayout.guestBoardFirstTv
            )
            binding!!.airaisaTrunaroundActivityLayout.guestBoardLast.setBackgroundResource(
                setBackgroundBg("GBL", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.guestBoardLast,
                binding!!.airaisaTrunaroundActivityLayout.guestBoardLastTv
            )

            binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemoved.setBackgroundResource(
                setBackgroundBg("ABGD", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemoved,
                binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemovedTv
            )
            binding!!.airaisaTrunaroundActivityLayout.pushbackStart.setBackgroundResource(
                setBackgroundBg("PushBack_start", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.pushbackStart,
                binding!!.airaisaTrunaroundActivityLayout.pushbackStartTv
            )

            binding!!.airaisaTrunaroundActivityLayout.pushbackEnd.setBackgroundResource(
                setBackgroundBg("PushBack_end", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.pushbackEnd,
                binding!!.airaisaTrunaroundActivityLayout.pushbackEndTv
            )

            binding!!.airaisaTrunaroundActivityLayout.chocksOff.setBackgroundResource(
                setBackgroundBg("CHF", validation)
            )
            setColorForTv(
                binding!!.airaisaTrunaroundActivityLayout.chocksOff,
                binding!!.airaisaTrunaroundActivityLayout.chocksOffTv
            )

            // Post-departure fields follow the same rule, keyed by FCC, PFOD and LDM.
            binding!!.airasiaDepature.flightClose.setBackgroundResource(
                setBackgroundBg("FCC", validation)
            )
            setColorForTv(
                binding!!.airasiaDepature.flightClose,
                binding!!.airasiaDepature.flightCloseTv
            )
            binding!!.airasiaDepature.postFOD.setBackgroundResource(
                setBackgroundBg("PFOD", validation)
            )
            setColorForTv(
                binding!!.airasiaDepature.postFOD
                        , binding!!.airasiaDepature.postFODTv
            )

            binding!!.airasiaDepature.ldmToArrival.setBackgroundResource(
                setBackgroundBg("LDM", validation)
            )
            setColorForTv(
                binding!!.airasiaDepature.ldmToArrival
                        , binding!!.airasiaDepature.ldmToArrivalTv
            )


        } else {


            // A rejected save lists the keys to mark. setBackgroundBg with false returns the red
            // border whatever key it gets, and the field shows the localised error; a key not
            // listed in this when changes nothing.
            when (code) {
                "CIC_start" -> {
                    // Example: a rejected save listing CIC_start gives cicOpen the red border, the
                    // error text and a red label, while the other fields keep their look.
                    binding!!.beforeArrivalLayout.cicOpen.setBackgroundResource(
                        setBackgroundBg("CIC_start", validation)
                    )
                    binding!!.beforeArrivalLayout.cicOpen.error = errorMsg()
                    binding!!.beforeArrivalLayout.cicOpenTv.setTextColor(errorColor())
                }
                "CIC_end" -> {
                    binding!!.beforeArrivalLayout.cicClosed.setBackgroundResource(
                        setBackgroundBg("CIC_end", validation)
                    )
                    binding!!.beforeArrivalLayout.cicClosed.error = errorMsg()
                    binding!!.beforeArrivalLayout.cicClosedTv.setTextColor(errorColor())
                }
                "BRFE" -> {
                    binding!!.beforeArrivalLayout.baggageReconcilFinish.setBackgroundResource(
                        setBackgroundBg("BRFE", validation)
                    )
                    binding!!.beforeArrivalLayout.baggageReconcilFinish.error = errorMsg()
                    binding!!.beforeArrivalLayout.baggageReconcilFinishTv.setTextColor(errorColor())
                }
                "CGA" -> {
                    binding!!.beforeArrivalLayout.cargoArrivalBay.setBackgroundResource(
                        setBackgroundBg("CGA", validation)
                    )
                    binding!!.beforeArrivalLayout.cargoArrivalBay.error = errorMsg()
                    binding!!.beforeArrivalLayout.cargoArrivalBayTv.setTextColor(errorColor())
                }
                "WOFOD" -> {

                    binding!!.beforeArrivalLayout.fodCheck.setBackgroundResource(
                        setBackgroundBg("WOFOD", validation)
                    )
                    binding!!.beforeArrivalLayout.fodCheck.error = errorMsg()
                    binding!!.beforeArrivalLayout.fodCheckTv.setTextColor(errorColor())
                }
                "RTB" -> {

                    binding!!.beforeArrivalLayout.rampTeam.setBackgroundResource(
                        setBackgroundBg("RTB", validation)
                    )
                    binding!!.beforeArrivalLayout.rampTeam.error = errorMsg()
                    binding!!.beforeArrivalLayout.rampTeamTv.setTextColor(errorColor())
                }

                "EQA" -> {
                    binding!!.beforeArrivalLayout.equipmentArrival.setBackgroundResource(
                        setBackgroundBg("EQA", validation)
                    )
                    binding!!.beforeArrivalLayout.equipmentArrival.error = errorMsg()
                    binding!!.beforeArrivalLayout.equipmentArrivalTv.setTextColor(errorColor())
                }
                "ABGO_start" -> {

                    binding!!.beforeArrivalLayout.areobridgeOperator.setBackgroundResource(
                        setBackgroundBg("ABGO_start", validation)
                    )
                    binding!!.beforeArrivalLayout.areobridgeOperator.error = errorMsg()
                    binding!!.beforeArrivalLayout.areobridgeOperatorTv.setTextColor(errorColor())
                }

                "CHO" -> {
                    binding!!.airaisaTrunaroundActivityLayout.chocksOn.setBackgroundResource(
                        setBackgroundBg("CHO", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.chocksOn.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.chocksOnTv.setTextColor(errorColor())
                }
                "FPAX" -> {
                    binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirst.setBackgroundResource(
                        setBackgroundBg("FPAX", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirst.error =
                        errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirstTv.setTextColor(
                        errorColor()
                    )
                }
                "LPAX" -> {
                    binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLast.setBackgroundResource(
                        setBackgroundBg("LPAX", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLast.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLastTv.setTextColor(
                        errorColor()
                    )
                }
                "EWA" -> {
                    binding!!.airaisaTrunaroundActivityLayout.engineerWalkaround.setBackgroundResource(
                        setBackgroundBg("EWA", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.engineerWalkaround.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.engineerWalkaroundTv.setTextColor(
                        errorColor()
                    )
                }
                "ABGC" -> {
                    binding!!.airaisaTrunaroundActivityLayout.aerobridgeAligned.setBackgroundResource(
                        setBackgroundBg("ABGC", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.aerobridgeAligned.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.aerobridgeAlignedTv.setTextColor(
                        errorColor()
                    )
                }
                "LAP_start" -> {
                    binding!!.airaisaTrunaroundActivityLayout.stepLadderAligned.setBackgroundResource(
                        setBackgroundBg("LAP_start", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.stepLadderAligned.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.stepLadderAlignedTv.setTextColor(
                        errorColor()
                    )
                }

                "LAP_end" -> {
                    binding!!.airaisaTrunaroundActivityLayout.stepLadderRemoved.setBackgroundResource(
                        setBackgroundBg("LAP_end", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.stepLadderRemoved.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.stepLadderRemovedTv.setTextColor(
                        errorColor()
                    )
                }
                "PDO" -> {
                    binding!!.airaisaTrunaroundActivityLayout.doorOpen.setBackgroundResource(
                        setBackgroundBg("PDO", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.doorOpen.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.doorOpenTv.setTextColor(errorColor())
                }
                "PDC" -> {
                    binding!!.airaisaTrunaroundActivityLayout.doorClosed.setBackgroundResource(
                        setBackgroundBg("PDC", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.doorClosed.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.doorClosedTv.setTextColor(errorColor())
                }

                "BFHO" -> {
                    binding!!.airaisaTrunaroundActivityLayout.holdOpen.setBackgroundResource(
                        setBackgroundBg("BFHO", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.holdOpen.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.holdsOpenTv.setTextColor(errorColor())
                }
                "BFHC" -> {
                    binding!!.airaisaTrunaroundActivityLayout.holdClose.setBackgroundResource(
                        setBackgroundBg("BFHC", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.holdClose.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.holdCloseTv.setTextColor(errorColor())
                }
                "BFU_start" -> {
                    // The server key BFU_start marks the offloading start field; the BFU code only
                    // goes to setBackgroundBg, which does not read it when validation is false.
                    binding!!.airaisaTrunaroundActivityLayout.offloadingStart.setBackgroundResource(
                        setBackgroundBg("BFU", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.offloadingStart.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.offloadingStartTv.setTextColor(
                        errorColor()
                    )
                }
                "BFU_end" -> {
                    binding!!.airaisaTrunaroundActivityLayout.offloadingEnd.setBackgroundResource(
                        setBackgroundBg("BFU", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.offloadingEnd.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.offloadingEndTv.setTextColor(errorColor())
                }
                "BFL_start" -> {
                    binding!!.airaisaTrunaroundActivityLayout.loadingStart.setBackgroundResource(
                        setBackgroundBg("BFL", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.loadingStart.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.loadingStartTv.setTextColor(errorColor())
                }
                "BFL_end" -> {
                    binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEnd.setBackgroundResource(
                        setBackgroundBg("BFL", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEnd.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEndTv.setTextColor(
                        errorColor()
                    )
                }
                "CAT_start" -> {
                    binding!!.airaisaTrunaroundActivityLayout.cateringTruckAligned.setBackgroundResource(
                        setBackgroundBg("CAT", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.cateringTruckAligned.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.cateringTruckAlignedTv.setTextColor(
                        errorColor()
                    )
                }
                "CAT_end" -> {
                    binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemoved.setBackgroundResource(
                        setBackgroundBg("CAT", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemoved.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemovedTv.setTextColor(
                        errorColor()
                    )
                }
                "FLE_start" -> {
                    binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBay.setBackgroundResource(
                        setBackgroundBg("FLE", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBay.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBayTv.setTextColor(
                        errorColor()
                    )
                }
                "LIR" -> {
                    binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitial.setBackgroundResource(
                        setBackgroundBg("LIR", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitial.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitialTv.setTextColor(
                        errorColor()
                    )
                }
                "TRL" -> {
                    binding!!.airaisaTrunaroundActivityLayout.tickerRelease.setBackgroundResource(
                        setBackgroundBg("TRL", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.tickerRelease.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.tickerReleaseTv.setTextColor(
                        errorColor()
                    )
                }
                "FLR" -> {

                    binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinal.setBackgroundResource(
                        setBackgroundBg("FLR", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinal.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinalTv.setTextColor(
                        errorColor()
                    )
                }
                "TCG_start" -> {
                    binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBay.setBackgroundResource(
                        setBackgroundBg("TCG_start", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBay.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBayTv.setTextColor(
                        errorColor()
                    )
                }

                "WCG_start" -> {
                    binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBay.setBackgroundResource(
                        setBackgroundBg("WCG_start", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBay.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBayTv.setTextColor(
                        errorColor()
                    )
                }
                "CLE" -> {
                    binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruck.setBackgroundResource(
                        setBackgroundBg("CLE", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruck.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruckTv.setTextColor(
                        errorColor()
                    )
                }

                "CLS" -> {
                    binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaff.setBackgroundResource(
                        setBackgroundBg("CLS", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaff.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaffTv.setTextColor(
                        errorColor()
                    )
                }
                "BGO" -> {
                    binding!!.airaisaTrunaroundActivityLayout.boardingGateOpen.setBackgroundResource(
                        setBackgroundBg("BGO", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.boardingGateOpen.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.boardingGateOpenTv.setTextColor(
                        errorColor()
                    )
                }
                "BGC" -> {
                    binding!!.airaisaTrunaroundActivityLayout.boardingGateClose.setBackgroundResource(
                        setBackgroundBg("BGC", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.boardingGateClose.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.boardingGateCloseTv.setTextColor(
                        errorColor()
                    )
                }
                "TFLog" -> {
                    binding!!.airaisaTrunaroundActivityLayout.techFuelLog.setBackgroundResource(
                        setBackgroundBg("TFLog", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.techFuelLog.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.techFuelLogTv.setTextColor(
                        errorColor()
                    )
                }
                "GBF" -> {

                    binding!!.airaisaTrunaroundActivityLayout.guestBoardFirst.setBackgroundResource(
                        setBackgroundBg("GBF", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.guestBoardFirst.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.guestBoardFirstTv.setTextColor(
                        errorColor()
                    )
                }
                "GBL" -> {

                    binding!!.airaisaTrunaroundActivityLayout.guestBoardLast.setBackgroundResource(
                        setBackgroundBg("GBL", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.guestBoardLast.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.guestBoardLastTv.setTextColor(
                        errorColor()
                    )
                }
                "ABGD" -> {
                    binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemoved.setBackgroundResource(
                        setBackgroundBg("ABGD", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemoved.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemovedTv.setTextColor(
                        errorColor()
                    )
                }
                "PushBack_start" -> {
                    binding!!.airaisaTrunaroundActivityLayout.pushbackStart.setBackgroundResource(
                        setBackgroundBg("PushBack_start", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.pushbackStart.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.pushbackStartTv.setTextColor(
                        errorColor()
                    )
                }

                "PushBack_end" -> {

                    binding!!.airaisaTrunaroundActivityLayout.pushbackEnd.setBackgroundResource(
                        setBackgroundBg("PushBack_end", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.pushbackEnd.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.pushbackEndTv.setTextColor(errorColor())
                }
                "CHF" -> {
                    binding!!.airaisaTrunaroundActivityLayout.chocksOff.setBackgroundResource(
                        setBackgroundBg("CHF", validation)
                    )
                    binding!!.airaisaTrunaroundActivityLayout.chocksOff.error = errorMsg()
                    binding!!.airaisaTrunaroundActivityLayout.chocksOffTv.setTextColor(errorColor())
                }
                "FCC" -> {
                    binding!!.airasiaDepature.flightClose.setBackgroundResource(
                        setBackgroundBg("FCC", validation)
                    )
                    binding!!.airasiaDepature.flightClose.error = errorMsg()
                    binding!!.airasiaDepature.flightCloseTv.setTextColor(errorColor())
                }
                "PFOD" -> {
                    binding!!.airasiaDepature.postFOD.setBackgroundResource(
                        setBackgroundBg("PFOD", validation)
                    )
                    binding!!.airasiaDepature.postFOD.error = errorMsg()
                    binding!!.airasiaDepature.postFODTv.setTextColor(errorColor())
                }
                "LDM" -> {
                    binding!!.airasiaDepature.ldmToArrival.setBackgroundResource(
                        setBackgroundBg("LDM", validation)
                    )
                    binding!!.airasiaDepature.ldmToArrival.error = errorMsg()
                    binding!!.airasiaDepature.ldmToArrivalTv.setTextColor(errorColor())
                }


            }

        }
    }

    /**
     * Asks for the checklist and the equipment catalogue when a network is connected; offline it
     * shows a red snackbar and sends nothing. Observers are set up before the requests are made.
     */
    private fun fetchData() {
        val cm = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = cm.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            initObservers()
            // The checklist request; its reply reaches handleTurnAroundResult, and setCallbacks
            // routes activity-save results to onSuccess.
            viewModel.postArrivalData(mergedLogId, is_incoming)
            viewModel.setCallbacks(this)
            // Equipment catalogue request; the list arrives through the equipment observer and
            // save results go to onEquipSuccess.
            viewModel.equipmentListData()
            viewModel.equipmentCallbacks(this)
        } else {
            // Message and colour for the offline snackbar.
            val msg = this.resources.getString(R.string.internet_connection)
            val color = getResources().getColor(R.color.colorPrimaryAARed)
            showSnackbarBottom(msg, color)
        }

    }

    /**
     * Arrival crew row at the given index; an index past the end throws IndexOutOfBoundsException.
     */
    private fun creNamesObject(position: Int): CrewData {
        return crewArrivalList[position]
    }

    /**
     * Departure crew row at the given index, with the same bounds rule.
     */
    private fun creDepNamesObject(position: Int): CrewData {
        return crewDepartureList[position]
    }

    /**
     * Exact match against the granted write codes, so "BFL" does not grant "BFL_start" and the
     * reverse.
     */
    private fun checkPermission(code: String): Boolean {
        return writePermissions.contains(code)
    }

    // Enables the departure input fields the user may write to, the rest are shown read-only.
    private fun checkRemarksPermission() {
        // Each departure field is editable only with its code (TappRemarks, GateOffload, DeadLoad,
        // CGOW, CGOP) and is otherwise disabled on a read-only background. setClickListeners runs
        // after this and disables them again once the section is submitted.
        if (checkPermission("TappRemarks")) {
            binding!!.airasiaDepature.remarksEt.isEnabled = true
            binding!!.airasiaDepature.remarksLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.remarksEt.isEnabled = false
            binding!!.airasiaDepature.remarksLL.setBackgroundResource(R.drawable.read_bg)
        }
        if (checkPermission("GateOffload")) {
            binding!!.airasiaDepature.gateNoShowEt.isEnabled = true
            binding!!.airasiaDepature.gateNoLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.gateNoShowEt.isEnabled = false
            binding!!.airasiaDepature.gateNoLL.setBackgroundResource(R.drawable.read_bg)
        }
        if (checkPermission("DeadLoad")) {
            binding!!.airasiaDepature.deadLoadEt.isEnabled = true
            binding!!.airasiaDepature.deadLoadLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.deadLoadEt.isEnabled = false
            binding!!.airasiaDepature.deadLoadLL.setBackgroundResource(R.drawable.read_bg)
        }
        if (checkPermission("CGOW")) {
            binding!!.airasiaDepature.cargoWtEt.isEnabled = true
            binding!!.airasiaDepature.cargoWtLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.cargoWtEt.isEnabled = false
            binding!!.airasiaDepature.cargoWtLL.setBackgroundResource(R.drawable.read_bg)
        }
        if (checkPermission("CGOP")) {
            binding!!.airasiaDepature.cargoPiecesEt.isEnabled = true
            binding!!.airasiaDepature.cargoPiecesLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.cargoPiecesEt.isEnabled = false
            binding!!.airasiaDepature.cargoPiecesLL.setBackgroundResource(R.drawable.read_bg)
        }
    }

    /**
     * Resolves the error text in the app's chosen language. On API 32 and lower, with an app
     * locale set, it builds a context configured with those locales; otherwise the activity's own
     * resources are used.
     */
    private fun errorMsg(): String {
        var actContext: Context = this
        val appLocale: LocaleListCompat = LocaleManagerCompat.getApplicationLocales(this)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !appLocale.isEmpty) {
            val config: Configuration = Configuration(resources.configuration)
            config.setLocales(appLocale.unwrap() as LocaleList)
            actContext = createConfigurationContext(config)
        }
        return actContext.getString(R.string.errormsg)
    }

    private fun errorColor(): Int {
        return getColor(R.color.applicationAARed)
    }

    /**
     * Deletes one activity time. The date argument is the arrival number followed by /departure
     * when there is one: arrival 101 and departure 102 give "101/102", and no departure gives
     * "101". The equipment ids, cmp and function come from the entry.
     */
    private fun delDataAPiCall(data: FlightEntityData?, flag: String) {
        val date: String = flightArrival.orEmpty() + if (flightDep == null) "" else "/$flightDep"
        // The reply reaches onDelete through the callback set right after.
        viewModel.deleteData(data?.equip_id, flag, data?.cmp, mergedLogId, data?.end_equip_id, date, data?.function, is_incoming)
        viewModel.setDeleteCallbacks(this)
    }

    /**
     * Deletes an equipment row. The departure flight number is sent, or the arrival one when there
     * is no departure; the reply reaches onEquipDeletion.
     */
    private fun delEquipment(date:String, equipObj: EquipmentSavedEntity){
        val date2: String? = (flightDep ?: flightArrival)
        // The row's equip_id, code and function identify it; the cmp slot is null.
        viewModel.deleteEquipments(equipObj.equip_id, equipObj.code, null, mergedLogId, date2, equipObj.function, is_incoming)
        viewModel.setEquipmentDeleteCallBack(this)
    }

    /**
     * Parses the catalogue reply as an array and reads it into equipList; a parse failure is
     * printed and the old list stays.
     */
    private fun equipListObservers() {
        viewModel.resultEquipmentsList.observe(this) { equipResItem ->
            equipResItem?.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { body ->
                            try {
                                val jsonArray = JSONArray(body.string())
                                equipList = Gson().fromJson(
                                    jsonArray.toString(),
                                    object : TypeToken<List<EquipmentListEntity>>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // An error shows its message and dismisses the loader; LOADING needs nothing
                    // for this stream.
                    Status.ERROR -> {
                        resource.message?.let {
                            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                            hideLoader()
                        }
                    }

                    Status.LOADING -> {
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Saved equipment row at the index. On an empty list it returns a blank entity that is not
     * added to the list; on a non-empty list an index past the end throws.
     */
    private fun equipNamesObject(position: Int): EquipmentSavedEntity {
        return if (savedEquipList.isNotEmpty()) {
            savedEquipList[position]
        } else {
            EquipmentSavedEntity("", 0, "", "", 0.0, "", "")
        }
    }

    /**
     * Expands the post-departure section; postDepLayoutClick sets the arrows and take-off icon.
     */
    private fun depVisible() {
        binding!!.afterDepLayout.visibility = View.VISIBLE
        binding!!.relativeDep.setBackgroundResource(R.color.thick_blue)
        binding!!.depTitle.setTextColor(resources.getColor(android.R.color.white))
        binding!!.depTitleSubTitle.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Collapses the post-departure section, restores its light header and hides the take-off icon.
     */
    private fun depGone() {
        binding!!.afterDepLayout.visibility = View.GONE
        binding!!.relativeDep.setBackgroundResource(R.color.sky_blue)
        binding!!.depTitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.depTitleSubTitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.departDownArrow.visibility = View.GONE
        binding!!.departSideArrow.visibility = View.VISIBLE
        binding!!.departureTakeoff.visibility = View.GONE
    }

    /**
     * Looks a drawable up by name at run time and returns 0 when none has that name, so the header
     * icons follow the server's values.
     */
    private fun getDrawableResourceId(imageName: String): Int {
        return resources.getIdentifier(imageName, "drawable", packageName)
    }

    /**
     * Text for a count field: a count of 0 gives an empty field, a missing key or count gives
     * null, and any other count its integer text, so 12 gives "12".
     */
    private fun getCountKeyValue(key: String): String? {
        val obj = flightBeforeMap[key]
        val count = obj?.count?.toInt()

        return when (count) {
            0 -> ""
            null -> null
            else -> count.toString()
        }
    }

    /**
     * Finds the header views in the content view, so it must run after setContentView and before
     * setFlightData writes them.
     */
    private fun getID() {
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
        text_taskcompletedValue = findViewById(R.id.text_taskcompletedValue)
        text_flagValue = findViewById(R.id.text_flagValue)
        image_flagIcon = findViewById(R.id.image_flagIcon)
        text_via = findViewById(R.id.text_via)
    }

    /**
     * Flattens every array under "images" into one list, in key order, and shows it in the open
     * section's strip with that section's submitted flag. With operationType empty nothing is
     * drawn; a reply without "images" throws JSONException to the caller.
     */
    @Throws(JSONException::class)
    private fun getImagesFromJson(jsonObject: JSONObject) {
        val imageListsObject = jsonObject.getJSONObject("images")
        val allImagesList = ArrayList<ImageItem>()
        // Each group's entries are read one by one into ImageItem with Gson.
        imageListsObject.keys().forEach {
            val imageJSONArray = imageListsObject.getJSONArray(it)
            for (itx in 0 until imageJSONArray.length()) {
                val type: Type = object : TypeToken<ImageItem>() {}.type
                val imgObj =
                    Gson().fromJson<ImageItem>(imageJSONArray[itx].toString(), type)
                allImagesList.add(imgObj)
            }
        }
        when (operationType) {
            "BEFORE_ARRIVAL" -> {
                setupImagesRecyclerView(
                    allImagesList,
                    binding!!.beforeArrivalLayout.imagesRecyclerView,
                    beforeArrivalStatus
                )
            }
            "TURNAROUND" -> {
                setupImagesRecyclerView(
                    allImagesList,
                    binding!!.airaisaTrunaroundActivityLayout.turnAroundImagesRecyclerView,
                    turnaroundStatus
                )
            }
            "POST_DEPARTURE" -> {
                setupImagesRecyclerView(
                    allImagesList,
                    binding!!.airasiaDepature.postDepImagesRecyclerView,
                    postdepStatus
                )
            }
        }
    }

    /**
     * Stored time of one activity key, or null when the key or its time is missing.
     */
    private fun getObjectKeyValue(keyName: String): String? {
        return flightBeforeMap[keyName]?.activity_time
    }

    /**
     * dismiss is called only while the loader is attached to a fragment manager, so a loader that
     * was never shown is left alone.
     */
    private fun hideLoader() {
        if (loaderFragment.fragmentManager != null) loaderFragment.dismiss()
    }

    /**
     * Images replies for the open section: success parses the body and redraws the strip, and an
     * error shows its message.
     */
    private fun imagesListObservers() {
        viewModel.activityImagesList.observe(this) {
            it?.getContentIfNotHandled()?.let { getResourceData ->
                when (getResourceData.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> getResourceData.message?.let { message ->
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        hideLoader()
                    }
                    Status.SUCCESS -> {
                        // string() consumes the body, so each reply is read once.
                        getResourceData.data?.let { responseData ->
                            val jsonObject =
                                JSONObject(responseData.string())
                            getImagesFromJson(jsonObject)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * fetchData runs on swipe refresh and on each three-minute refresh, so the old observers of
     * the three streams are removed before new ones are added; each stream then has one observer
     * from this activity.
     */
    private fun initObservers() {
        // The checklist reply, and the results of the saves that share its stream, go to the one
        // parser of the reply.
        viewModel.resultPostBeforeArrival.removeObservers(this)
        viewModel.resultEquipmentsList.removeObservers(this)
        viewModel.activityImagesList.removeObservers(this)
        viewModel.resultPostBeforeArrival.observe(this) { handleTurnAroundResult(this, it) }
        equipListObservers()
        imagesListObservers()
    }

    private fun handleTurnAroundResult(
        activity: AirAsiaTurnAroundActivity,
        turnAroundResult: Event<out Resource<*>>?
    ) {
        turnAroundResult?.contentIfNotHandled?.let {
            when (it.status) {
                Status.LOADING -> activity.showLoader()
                Status.ERROR -> {
                    if (it.message != null) {
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                        activity.hideLoader()
                    }
                }
                // The body is parsed in one try: the first missing key or parse error stops the
                // remaining steps, but setClickListeners and bindData below still run with
                // whatever state the activity holds.
                Status.SUCCESS -> {
                    (it.data as ResponseBody?)?.let { response ->
                        try {
                            activity.hideLoader()
                            // Stops the spinner started by a pull to refresh.
                            binding!!.swipeRefreshLayout.isRefreshing = false

                            val resultObject = JSONObject(response.string())
                            activity.response = resultObject
                            // The three section objects, the signature array and the flight data
                            // are required; getJSONObject and getJSONArray throw when one is
                            // missing.
                            val beforeObject = resultObject.getJSONObject("BEFORE_ARRIVAL")
                            val duringObject = resultObject.getJSONObject("TURNAROUND")
                            val postObject = resultObject.getJSONObject("POST_DEPARTURE")
                            val signature = resultObject.getJSONArray("signature")
                            val flightData = resultObject.getJSONObject("flight_data")

                            // These flags drive the read-only state in setClickListeners,
                            // setSubmitStatus and the adapters.
                            activity.beforeArrivalStatus =
                                resultObject.getBoolean("before_arrival_status")
                            activity.turnaroundStatus =
                                resultObject.getBoolean("turnaround_status")
                            activity.postdepStatus =
                                resultObject.getBoolean("post_departure_status")

                            val gson = Gson()
                            // Keys from the three sections go into one map below; a key in a later
                            // section overwrites the same key from an earlier one.
                            val objectList = arrayListOf(beforeObject, duringObject, postObject)
                            // Arrival crew names; their rows are copied below with the start time.
                            val crewArrivalObject = resultObject.getJSONArray("CREN_BEFORE_ARRIVAL")
                            crewNamesList = gson.fromJson(
                                crewArrivalObject.toString(),
                                object : TypeToken<List<CrewNameEntity>>() {}.type
                            )

                            //GETTING REMARKS/DEAD LOAD/GATE NOSHOW
                            val commentsObject = resultObject.getJSONArray("comments")
                            // Comments are later routed by type to the remarks, dead load and gate
                            // no-show fields.
                            commentsList = gson.fromJson(
                                commentsObject.toString(),
                                object : TypeToken<List<CommentsEntity>>() {}.type
                            )

                            val crewDepartObject = resultObject.getJSONArray("CREN_POST_DEPARTURE")
                            crewDepNamesList = gson.fromJson(
                                crewDepartObject.toString(),
                                object : TypeToken<List<CrewNameEntity>>() {}.type
                            )

                            val equipSavedItems =
                                resultObject.getJSONArray("arrival_activities")
                            // Saved equipment rows; this replaces the list, so a row added but not
                            // yet saved is gone.
                            savedEquipList = gson.fromJson(
                                equipSavedItems.toString(),
                                object : TypeToken<List<EquipmentSavedEntity>>() {}.type
                            )

                            //check write Permissions.
                            val writeMicroStations = resultObject.getJSONArray("write")
                            (0 until writeMicroStations.length()).mapTo(writePermissions) {
                                writeMicroStations.getString(it)
                            }
                            // Resets every field's background and label once the permissions are
                            // known, clearing red marks left by an earlier rejected save.
                            changeWriteBackground("", true)

                            // Cleared before the refill so repeated refreshes don't duplicate
                            // rows; a blank row the user was adding is dropped too.
                            crewArrivalList.clear()
                            crewDepartureList.clear()
                            adapter?.notifyDataSetChanged()
                            if (crewNamesList.isNotEmpty()) {
                                // Entries are appended, not replaced, so both lists are cleared
                                // just above before the new rows are added. Arrival rows take
                                // their count from start.
                                crewArrivalList.addAll(
                                    crewNamesList.map {
                                        // Convert from CrewNameEntity to CrewData
                                        CrewData(
                                            it.signed_name,
                                            it.start,
                                            it.cmp,
                                            it.equip_id
                                        )
                                    }
                                )
                                adapter?.notifyDataSetChanged()
                            }

                            // Departure rows take their time from end, where arrival rows use
                            // start.
                            if (crewDepNamesList.isNotEmpty()) {
                                crewDepartureList.addAll(
                                    crewDepNamesList.map {
                                        // Convert from CrewNameEntity to CrewData
                                        CrewData(
                                            it.signed_name,
                                            it.end,
                                            it.cmp,
                                            it.equip_id
                                        )
                                    }
                                )
                                adapter?.notifyDataSetChanged()
                            }

                            // Both branches rebuild the equipment list, so its add and remove
                            // controls follow the new data even when it is empty.
                            if (savedEquipList.isNotEmpty()) {
                                setEquipmentRV()
                            } else {
                                savedEquipList.clear()
                                setEquipmentRV()
                            }

                            // A fresh map replaces the old one, so an activity the server no
                            // longer returns drops out of it.
                            flightBeforeMap = mutableMapOf()
                            for (obj in objectList) {
                                for (currentKey in obj.keys()) {
                                    val data = obj.getJSONObject(currentKey)
                                    val flightDetailsRecyclerType =
                                        object : TypeToken<FlightEntityData>() {}.type
                                    val flightEntity = gson.fromJson<FlightEntityData>(
                                        data.toString(),
                                        flightDetailsRecyclerType
                                    )
                                    flightBeforeMap[currentKey] = flightEntity
                                }
                            }
                            // All signatures of the flight; signatureListData filters them per
                            // section when a header opens.
                            val signats = gson.fromJson<List<SignatureResponseEntity>>(
                                signature.toString(),
                                object : TypeToken<List<SignatureResponseEntity>>() {}.type
                            )
                            signaturesList = signats

                            //SingleFlightValidation Data
                            singleFlightData = gson.fromJson<SingleFightDataEntity>(
                                flightData.toString(),
                                object : TypeToken<SingleFightDataEntity>() {}.type
                            )
                            // The comment type picks the field: remarks and dead_load have their
                            // own fields and any other type fills the gate no-show field. Each
                            // message is also kept in remarksMap under its type.
                            remarksMap.clear()
                            commentsList.forEach { commobj ->
                                when (commobj.type) {
                                    "remarks" -> {
                                        binding!!.airasiaDepature.remarksEt.setText(commobj.message)
                                    }
                                    "dead_load" -> {
                                        binding!!.airasiaDepature.deadLoadEt.setText(commobj.message)
                                    }
                                    else -> {
                                        binding!!.airasiaDepature.gateNoShowEt.setText(commobj.message)
                                    }
                                }
                                remarksMap[commobj.type] = commobj.message
                            }

                            // Cargo counts come from the map just rebuilt; a count of 0 leaves the
                            // field empty.
                            binding!!.airasiaDepature.cargoWtEt.setText(getCountKeyValue("CGOW"))
                            binding!!.airasiaDepature.cargoPiecesEt.setText(getCountKeyValue("CGOP"))

                            // Hidden after the setText calls above, which also reach the text
                            // watchers that hold these icons, so the fields open with no pending
                            // save shown.
                            binding!!.airasiaDepature.remarksSend.visibility = View.GONE
                            binding!!.airasiaDepature.gateNosend.visibility = View.GONE
                            binding!!.airasiaDepature.deadLoadSend.visibility = View.GONE
                            binding!!.airasiaDepature.cargoPieceSend.visibility = View.GONE
                            binding!!.airasiaDepature.cargoWtSend.visibility = View.GONE

                            //Checking and setting remaks data with permissions
                            checkRemarksPermission()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // These run for every success event, even with a null body or a failed parse,
                    // so the listeners and times follow the flags the activity holds now.
                    activity.setClickListeners()
                    activity.bindData()

                    //CHECK TIMER PERMISSION
                    if (ScreenPermissions.getCounterPermission(tempData)) {
                        // With counter permission the status icon and text give way to the
                        // counter, and posting the runnable draws it at once.
                        imageView_statusIcon.visibility = View.GONE
                        text_statusValue.visibility = View.GONE

                        timerHandler.post(timerRunnable)
                    }

                    // For a notification launch the header is redrawn from the reply's flight
                    // record and the notification is shown.
                    if (isFromNotification) {
                        setFlightNewData(singleFlightData)
                        showNotificationPopup()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * A predicted landing of "-" means none, so the normal ETA is shown instead.
     */
    private fun isPredEtaPresent(currentGroup: ChatGroups): Boolean {
        return currentGroup.predLandingFormat != "-"
    }

    /**
     * Pull to refresh: empties both crew lists and the chosen equipment name, then fetches again.
     */
    private fun resetAndReload(activity: AirAsiaTurnAroundActivity) {
        //Clearing the previous crew values and reloading the data
        activity.crewArrivalList.clear()
        activity.crewDepartureList.clear()
        activity.epDevname = ""
        activity.fetchData()
        activity.hideLoader()
    }

    /**
     * Applies one crew reply to a list. With rows A (equip_id 7) and a blank last row, a reply for
     * 7 drops the blank row and replaces A; a reply for 9 appends a new row and runs reload. A
     * time that is null or "null" leaves the list untouched.
     */
    private fun updateCrewList(
        crewName: String,
        equipIdCompare: Int,
        crewList: MutableList<CrewData>,
        crewTime: String?,
        reload: () -> Unit
    ) {
        // On Android, optString returns the text "null" for a JSON null, so both forms count as no
        // time.
        if (crewTime != null && crewTime != "null") {
            if (crewList.isNotEmpty()) {
                // Special case for Last value is empty or not
                val lastElement = crewList.last()
                val crewName = lastElement.crewName
                if (crewName.isNullOrEmpty()) {
                    crewList.removeAt(crewList.size - 1)
                }
            }

            // Find the entry with the same equip id
            val index = crewList.indexOfFirst { it.equip_id == equipIdCompare }

            if (index != -1) {
                // Update existing element
                crewList[index] = CrewData(
                    crewName = crewName,
                    crewTime = crewTime,
                    cmp = "",
                    equip_id = equipIdCompare
                )
            } else {
                // Add new element to the end of the list
                crewList.add(
                    CrewData(
                        crewName = crewName,
                        crewTime = crewTime,
                        cmp = "",
                        equip_id = equipIdCompare
                    )
                )
                // Only an append runs the reload block passed in by onCrewSuccess.
                reload()
            }
        }
    }

    /**
     * Opens the camera popup after a save. postObjectKey fetches the entry for the screen code and
     * refreshes activityLinkedResult; the last picked date, flight type and chosen equipment row
     * go along.
     */
    private fun openMediaPopup(mergedLogId: Int, screenCode: String, dialogTitle: String) {
        val fechedWriteAttribs = postObjectKey(screenCode)

        val cameraPopup =
            AirAsiaCameraPop(
                mergedLogId,
                screenCode,
                dialogTitle,
                date,
                FLIGHT_TYPE,
                fechedWriteAttribs,
                selectedEquipemnt
            )
        cameraPopup.setListener(this)
        cameraPopup.show(supportFragmentManager, cameraPopup.tag)
    }

    /**
     * Opens the drawing popup for one section; the drawing comes back through sendSignature.
     */
    private fun openSignaturePopup(signType: String) {
        val signaturePopup = AirAsiaSignaturePopup(signType)
        signaturePopup.setListener(this)
        signaturePopup.show(supportFragmentManager, signaturePopup.tag)
    }

    /**
     * Returns false when post-departure fields still have unsaved text, the user lacks submit
     * permission or the section is already submitted. Otherwise it shows the confirmation and
     * returns true before the user answers; Yes sends the submit.
     */
    private fun openSubmitPopup(status: Boolean, operationType:String):Boolean {
        var canSubmit = true
        val userPermission = TemporaryData.getInstance()
        // Unsaved post-departure fields still show their send icon
        val checkEditFields =
            operationType == "POST_DEPARTURE" && (binding.airasiaDepature.remarksSend.isVisible || binding.airasiaDepature.gateNosend.isVisible || binding.airasiaDepature.deadLoadSend.isVisible || binding.airasiaDepature.cargoPieceSend.isVisible || binding.airasiaDepature.cargoWtSend.isVisible)

        if (checkEditFields) {
            Toast.makeText(this, "Please save the data before you Submit", Toast.LENGTH_SHORT).show()
            return false
        }

        // status is the submitted flag of the chosen section.
        if (!status) {
            val addSign = ScreenPermissions.submitPermission(userPermission)
            if (addSign) {
                var builder = AlertDialog.Builder(this).setTitle("Confirmation")
                val message =
                    "Are you sure you want to submit?\nOnce you click on 'Yes', you can't modify or edit the data."
                builder.setMessage(message)
                // "submit" goes into the slot that sendSignature fills with "sign";
                // onSubmitSuccess reads the reply's type to react.
                builder.setPositiveButton("Yes",DialogInterface.OnClickListener { dialog, which->
                    saveSubmitAndComments(mergedLogId,null,operationType,"submit",null,is_incoming)
                })
                builder.setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                val alertDialog = builder.create()
                alertDialog.show()
            } else {
                Toast.makeText(this, "You don't have permission to Submit", Toast.LENGTH_SHORT)
                    .show()
                canSubmit = false
            }
        } else {
            Toast.makeText(this, "Already Submitted ", Toast.LENGTH_SHORT).show()
            canSubmit = false
        }
        return canSubmit
    }

    /**
     * Shown after a section submit succeeds.
     */
    private fun openSuccessPopUp() {
        val addActivity = AirAsiaSuccessDialog()
        addActivity.show(supportFragmentManager, addActivity.tag)
    }

    /**
     * Opens the picker for one activity code with its saved entry, the chosen equipment row and
     * the delete permission; the result comes back through onSelectDateAndTime or onDeletionDate.
     */
    private fun openTimePicker(Operation_type: String) {
        val activityData = postObjectKey(Operation_type)
        val addActivity = AirAsiaDatePicker(
            Operation_type, activityData, selectedEquipemnt, deletePermission
        )
        addActivity.setListener(this)
        addActivity.show(supportFragmentManager, addActivity.tag)
    }

    /**
     * Toggles the post-departure section like beforeArrivalLayoutClick, using the departure crew
     * list and the CREN_end code.
     */
    private fun postDepLayoutClick() {
        submit?.isVisible = true
        operationType = "POST_DEPARTURE"
        if (binding.afterDepLayout.visibility == View.GONE) {
            if (postdepStatus) {
                Toast.makeText(
                    this, "Already Submitted you can't modify the data", Toast.LENGTH_SHORT
                ).show()
                binding.airasiaDepature.addDepCrew.visibility = View.GONE
            }
            refreshImagesAI(operationType, mergedLogId)
            signatureListData(signaturesList)
            // The adapter is replaced with no departure crew too, so the first row added
            // shows in it.
            adapter = CrewAdapter(
                crewDepartureList,
                this,
                "CREN_end",
                writePermissions,
                this,postdepStatus
            )
            binding.airasiaDepature.departurervCrew.adapter = adapter
            binding.airasiaDepature.departurervCrew.hasFixedSize()
            binding.airasiaDepature.departurervCrew.layoutManager = LinearLayoutManager(this)

            val cremen: CrewData? = crewDepartureList.lastOrNull()
            // A blank last crew row disables adding (grey colour, no listener); no row leaves it
            // open. The remove icon shows only when there is more than one row, so the single
            // required row can't be removed. For example, a size of 1 gives GONE.
            if (cremen != null && cremen.crewName.isNullOrEmpty()) {
                val visibilityStatus = if (crewDepartureList.size == 1) View.GONE else View.VISIBLE
                setViewVisibilityAndDepListeners(visibilityStatus, null, R.color.lightGrey)
            } else {
                setViewVisibilityAndDepListeners(View.GONE, this, R.color.blue)
            }
            depVisible()
            binding.departDownArrow.visibility = View.VISIBLE
            binding.departSideArrow.visibility = View.GONE
            binding.departureTakeoff.visibility = View.VISIBLE
            arrivalGone()
            activityGone()
        } else {
            depGone()
            arrivalGone()
            activityGone()
        }
    }

    // Looks up the activity for the key and collects its linked activities
    fun postObjectKey(keyName: String?): FlightEntityData? {
        // Returns the entry for the key, or null when absent, and rebuilds activityLinkedResult
        // from its linking_activities. If BFU_end links BFU_start, the list then holds BFU_start's
        // entry; linked keys missing from the map are skipped, and a key with no links leaves the
        // list empty.
        val postData = flightBeforeMap[keyName]
        if (activityLinkedResult.isNotEmpty()) activityLinkedResult.clear()
        if (postData != null && postData.linking_activities != null && postData.linking_activities!!.isNotEmpty()) {
            postData.linking_activities?.takeIf { it.isNotEmpty() }?.let {
                for (linkKey in it) {
                    flightBeforeMap[linkKey]?.let { linkedFlight ->
                        activityLinkedResult.add(linkedFlight)
                    }
                }
            }
        }
        return postData
    }

    /**
     * Requests the images of one section; the result reaches the images observer and the callbacks
     * registered right after.
     */
    internal fun refreshImagesAI(operation: String, mergedLogId: Int) {
        viewModel.getActivityImages(operation, mergedLogId, is_incoming);
        viewModel.imagesCallbacks(this)
    }

    /**
     * Removes the last arrival row whenever there is one. The row's inputs first lose focus and
     * the keyboard is hidden, and the add and remove controls are then recomputed from the new
     * last row.
     */
    private fun removeCrewNames() {
        if (crewArrivalList.size > 0) {
            val indexToRemove = crewArrivalList.size - 1
            val viewHolder =
                (recyclerView.findViewHolderForAdapterPosition(indexToRemove) as? CrewAdapter.MyViewHolder)
            viewHolder?.let {
                it.crewName.clearFocus()
                it.crewSignIn.clearFocus()
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.crewName.windowToken, 0)
                imm.hideSoftInputFromWindow(it.crewSignIn.windowToken, 0)
            }
            crewArrivalList.removeAt(indexToRemove)
            setCrewArrNamesVisibleIcon()
            adapter?.notifyItemRemoved(indexToRemove)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Removes the last departure row only when more than one exists, so one row always stays; with
     * a single row the tap does nothing.
     */
    private fun removeDepCrewNames() {
        if (crewDepartureList!!.size > 1) {
            val index = crewDepartureList!!.size - 1
            val holder =
                binding.airasiaDepature.departurervCrew.findViewHolderForAdapterPosition(index) as? CrewAdapter.MyViewHolder
            holder?.let {
                it.crewName.clearFocus()
                it.crewSignIn.clearFocus()
                val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.crewName.windowToken, 0)
                imm.hideSoftInputFromWindow(it.crewSignIn.windowToken, 0)
            }

            crewDepartureList!!.removeAt(index)
            setCrewDepNamesVisibleIcon()
            adapter?.notifyItemRemoved(index)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Removes the last saved equipment row. Afterwards adding is open and the remove icon hidden
     * when the list is empty or its last row has a name; a blank last row keeps adding grey with
     * the icon shown.
     */
    private fun removeEquipments() {
        if (savedEquipList.size > 0) {
            val indexToRemove = savedEquipList.size - 1
            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(indexToRemove) as? EquipmentAdapter.EquipmentViewHolder
            viewHolder?.let {
                it.arrival.clearFocus()
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.arrival.windowToken, 0)
            }
            savedEquipList.removeAt(indexToRemove)
            equipAdapter?.notifyItemRemoved(indexToRemove)
            if (savedEquipList.isEmpty() || !savedEquipList.lastOrNull()?.equipment_name.isNullOrBlank()) {
                binding.beforeArrivalLayout.ivRemoveEquip.visibility = View.GONE
                binding.beforeArrivalLayout.llAddEquip.setOnClickListener(this)
                val color = resources.getColor(R.color.blue)
                setEquipmentViewsColor(color)
            } else {
                binding.beforeArrivalLayout.ivRemoveEquip.visibility = View.VISIBLE
                binding.beforeArrivalLayout.llAddEquip.setOnClickListener(null)
                val color = resources.getColor(R.color.lightGrey)
                setEquipmentViewsColor(color)
            }
        }
    }

    /**
     * Saves a cargo count. toIntOrNull gives null for text that is not a whole number, such as
     * "12a" or an empty field. The linked list sent is whatever postObjectKey last built, and
     * singleFlightData must already be parsed or reading it throws.
     */
    fun saveCountCall(text: String,activityData: FlightEntityData?,activityNames:String?){
        val postEntity = PostEntity(
            mergedLogId,
            is_incoming,
            null,
            null,
            activityData?.code,
            activityData?.cmp,
            null,
            null,
            activityData?.equip_id,
            activityData?.function,
            null,
            null,
            activityLinkedResult,
            activityNames,
            flightArrival,
            flightDep,
            text.toIntOrNull(),
            singleFlightData!!.flight_departure_id
        )

        Gson().toJson(postEntity)
        viewModel.saveActivityTime(postEntity!!)
        viewModel.setCallbacks(this)
    }

    /**
     * Saves a crew time. CREN_start puts the picked date in the start slot and any other code in
     * the end slot; the name is the last one reported by a crew row and the equip_id identifies
     * the row.
     */
    private fun saveCreNamesApiCall(keysAPICall: String, crewData: CrewData) {
        val postRequest = if (keysAPICall.contains("CREN_start")){
            PostEntity(mergedLogId, is_incoming,date,null,"CREN",
                crewData.cmp,null,creName,crewData.equip_id,null
                ,null,null,null,null,
                flightArrival,flightDep,null,singleFlightData.flight_departure_id
            )
        }else{
            PostEntity(mergedLogId, is_incoming,null,date,"CREN",
                crewData.cmp,null,creName,crewData.equip_id,null,
                null,null,null,null,
                flightArrival,flightDep,null,singleFlightData.flight_departure_id
            )
        }
        viewModel.saveCrewSignTime(postRequest)
        viewModel.submitCrewCallbacks(this)
    }

    /**
     * Builds the save for one activity from its key. A key containing "start" sends the date as
     * start, one containing "end" sends it as end, and any other key sends it as the activity
     * time. PushBack_start goes as start and FCC as activity time. The tests are case-sensitive.
     */
    private fun saveDataAPiCall(flightData : FlightEntityData?, activityKey: String) {
        val postRequest = if (activityKey.contains("start",false)){
            PostEntity(mergedLogId, is_incoming,date,null,flightData?.code ,
                flightData?.cmp,null,null,flightData?.equip_id, flightData?.function,null,
                null,activityLinkedResult,activityKey, flightArrival,flightDep,null,singleFlightData.flight_departure_id
                ,)
        }else if (activityKey.contains("end",false)){
            // CIC_end resends the stored CIC_start time with the end. postObjectKey here also
            // replaces activityLinkedResult with CIC_start's links before the request is built.
            if (activityKey=="CIC_end"){
               val data = postObjectKey("CIC_start")
                PostEntity(mergedLogId, is_incoming,data?.activity_time,date,flightData?.code ,
                    flightData?.cmp,null,null,flightData?.equip_id, flightData?.function,null,
                    null,activityLinkedResult,activityKey, flightArrival,flightDep,null,singleFlightData.flight_departure_id
                )
            }else {
            PostEntity(mergedLogId, is_incoming,null,date,flightData?.code ,
                flightData?.cmp,null,null,flightData?.equip_id, flightData?.function,null,
                null,activityLinkedResult,activityKey, flightArrival, flightDep,null,singleFlightData.flight_departure_id
                )}
        }else{
            // For keys without start or end, the key itself is the code and the date goes in the
            // seventh slot.
            PostEntity(mergedLogId, is_incoming,null,null,activityKey ,
               flightData?.cmp,date,null,flightData?.equip_id, flightData?.function,null,
                null,activityLinkedResult,activityKey,flightArrival,flightDep,null,singleFlightData.flight_departure_id)
        }
        Gson().toJson(postRequest)
        viewModel.saveActivityTime(postRequest)
        viewModel.setCallbacks(this)
    }

    /**
     * A row with a code was saved before and sends its own code, function, device id and name; a
     * new row has an empty code and sends the values from the last equipName callback. The time
     * goes in the start slot.
     */
    private fun saveEquipment(mTime: String, equipObj: EquipmentSavedEntity) {
        var postEntity:PostEntity
        if (equipObj.code.isNotEmpty()) {
            postEntity = PostEntity(mergedLogId, is_incoming, mTime
                , null,
                equipObj.code, null,
                null, null,
                equipObj.equip_id, equipObj.function,
                equipObj.dev_id, equipObj.equipment_name, null, null,
                flightArrival, flightDep, null,singleFlightData.flight_departure_id
            )
        }else{
            postEntity = PostEntity(mergedLogId, is_incoming, mTime
                , null,
                equipCode, null,
                null, null,
                equipObj.equip_id, epFunction,
                equipDevId, epDevname, null, null,
                flightArrival, flightDep, null,singleFlightData.flight_departure_id
            )
        }
        viewModel.saveEquipments(postEntity)
        viewModel.equipmentCallbacks(this)

    }

     /**
      * Posts a SignEntity for a submit or a comment; the reply reaches onSubmitSuccess through the
      * callback set right after.
      */
     internal fun saveSubmitAndComments(mergedLogId: Int, sign: String?, operationType: String?,
                                        signTime: String?, message: String?, is_incoming: Boolean?
    ) {
        val submitDataEntity = SignEntity(mergedLogId, sign, operationType, signTime, message,
            is_incoming, flightArrival, flightDep)
        viewModel.submitDataApiCall(submitDataEntity)
        viewModel.submitCallbacks(this)

    }

    /**
     * Each call starts its own three-minute chain on the main looper and every run re-posts
     * itself, so calling this twice leaves two chains polling. Both crew lists are emptied
     * when the next reply is parsed, so each fetch refills them from scratch.
     */
    private fun scheduleApiCall() {
        apiHandler.postDelayed({ runPendingTask(this) }, TimeUnit.MINUTES.toMillis(3))
    }

    /**
     * Field background: with writeAccess true, editable when the role is granted and read-only
     * otherwise; with false, the red error border whatever the role. For example ("CHO", true)
     * without CHO granted gives read_bg.
     */
    private fun setBackgroundBg(role: String, writeAccess: Boolean): Int {
        return if (writeAccess) {
            if (checkPermission(role)) R.drawable.edit_text_bg else R.drawable.read_bg
        } else R.drawable.red_border_bg

    }

    /**
     * The three section headers, the menu icon and the before-arrival parent always get this
     * activity as listener. Each section's own views get it only while the section is unsubmitted
     * and null afterwards, so their taps do nothing. It runs from setSubmitStatus and after each
     * reply, so a submit success takes effect at once.
     */
    private fun setClickListeners() {
        binding!!.realtiveBeforeArrival.setOnClickListener(this)
        binding!!.relativeActivity.setOnClickListener(this)
        binding!!.relativeDep.setOnClickListener(this)
        binding!!.subMenu.setOnClickListener(this)
        binding!!.beforeArrivalLayout.beforeArrivalLayoutParent.setOnClickListener(this)

        // map only applies the listener to each id; its result is discarded.
        intArrayOf(
            R.id.areobridgeOperator, R.id.cargoArrivalBay, R.id.fodCheck,
            R.id.rampTeam, R.id.signatureButton, R.id.signatureCloseButton,
            R.id.cicOpen, R.id.cicClosed, R.id.baggageReconcilFinish,
            R.id.llAddCrew,R.id.ivRemoveCrew,R.id.llAddEquip,R.id.ivRemoveEquip,
            R.id.equipmentArrival, R.id.rvEquipment
        ).map { view.findViewById<View>(it).setOnClickListener(if (!beforeArrivalStatus) this else null) }
        // Turnaround views, gated by turnaroundStatus.
        intArrayOf(R.id.chocksOff, R.id.chocksOn, R.id.guestDisembarkFirst, R.id.guestDisembarkLast,
            R.id.stepLadderAligned, R.id.stepLadderRemoved, R.id.offloadingStart,
            R.id.offloadingEnd, R.id.baggageLoadingEnd, R.id.loadingStart,
            R.id.cateringTruckAligned, R.id.cateringTruckRemoved, R.id.fuelingTruckAtBay,
            R.id.boardingGateClose, R.id.techFuelLog, R.id.boardingGateOpen,
            R.id.engineerWalkaround, R.id.aerobridgeAligned,
            R.id.doorOpen, R.id.doorClosed, R.id.holdOpen,
            R.id.holdClose, R.id.LIRCaptainFinal, R.id.LIRCaptainInitial,
            R.id.tickerRelease, R.id.waterServiceAtBay, R.id.toiletServiceAtBay, R.id.cabinCleaningTruck,
            R.id.cabinCleaningStaff, R.id.guestBoardFirst, R.id.guestBoardLast,
            R.id.aerobridgeRemoved, R.id.turnSignatureButton,R.id.pushbackStart,R.id.pushbackEnd
        ).map { view.findViewById<View>(it).setOnClickListener(if (!turnaroundStatus) this else null) }
        // Post-departure views, gated by postdepStatus; the comment fields are included so their
        // taps reach onClick too.
        intArrayOf(
            R.id.postFOD, R.id.ldmToArrival, R.id.flightClose, R.id.depSignatureButton,
            R.id.addDepCrew,R.id.ivRemoveDepCrew,R.id.remarksEt,R.id.deadLoadEt,R.id.gateNoShowEt
        ).map { view.findViewById<View>(it).setOnClickListener(if (!postdepStatus) this else null) }
        // Disables the comment and cargo fields after submit. This runs after
        // checkRemarksPermission in the reply handling, so the disabled state wins over any write
        // permission.
        if (postdepStatus){
            binding!!.airasiaDepature.remarksEt.isEnabled=false
            binding!!.airasiaDepature.deadLoadEt.isEnabled=false
            binding!!.airasiaDepature.gateNoShowEt.isEnabled=false
            binding!!.airasiaDepature.cargoWtEt.isEnabled=false
            binding!!.airasiaDepature.cargoPiecesEt.isEnabled=false
        }
    }

    /**
     * Clears an error left by a rejected save and greys the label back.
     */
    private fun setColorForTv(editView: EditText, textView: TextView) {
        editView.error =null
        textView.setTextColor(this.getColor(R.color.light_gray))
    }

    // While the last crew entry has no name, adding another crew is disabled and removing is offered
    fun setCrewArrNamesVisibleIcon() {
        if (crewArrivalList.isNotEmpty()
            && (crewArrivalList.last().crewName == null
            || crewArrivalList.last().crewName.equals(""))
        ) {
            binding!!.beforeArrivalLayout.ivRemoveCrew.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.llAddCrew.setOnClickListener(null)
            binding!!.beforeArrivalLayout.tvLblAddRemark.setTextColor(resources.getColor(R.color.lightGrey))
            binding!!.beforeArrivalLayout.ivAddCrew.setColorFilter(resources.getColor(R.color.lightGrey))
        } else {
            binding!!.beforeArrivalLayout.ivRemoveCrew.visibility = View.GONE
            binding!!.beforeArrivalLayout.llAddCrew.setOnClickListener(this)
            binding!!.beforeArrivalLayout.tvLblAddRemark.setTextColor(resources.getColor(R.color.blue))
            binding!!.beforeArrivalLayout.ivAddCrew.setColorFilter(resources.getColor(R.color.blue))
        }
    }

    /**
     * Departure counterpart of setCrewArrNamesVisibleIcon, run after a departure row is removed.
     */
    fun setCrewDepNamesVisibleIcon() {
        if (crewDepartureList.isNotEmpty()
            && (crewDepartureList.last().crewName == null
            || crewDepartureList.last().crewName.equals(""))
        ) {
            binding!!.airasiaDepature.ivRemoveDepCrew.visibility = View.VISIBLE
            binding!!.airasiaDepature.addDepCrew.setOnClickListener(null)
            binding!!.airasiaDepature.tvLblAddRemark.setTextColor(resources.getColor(R.color.lightGrey))
            binding!!.airasiaDepature.depCrew.setColorFilter(resources.getColor(R.color.lightGrey))
        } else {
            binding!!.airasiaDepature.ivRemoveDepCrew.visibility = View.GONE
            binding!!.airasiaDepature.addDepCrew.setOnClickListener(this)
            binding!!.airasiaDepature.tvLblAddRemark.setTextColor(resources.getColor(R.color.blue))
            binding!!.airasiaDepature.depCrew.setColorFilter(resources.getColor(R.color.blue))
        }
    }

    /**
     * Creates a new adapter on each call and hands it the saved rows, the catalogue, this activity
     * for callbacks and the before-arrival submitted flag, so a submit or a reply redraws every
     * row.
     */
    private fun setEquipmentRV() {
        //setting equipment details recyclerView
        equipAdapter = EquipmentAdapter()
        recyclerViewEquipment = findViewById(
            R.id.rvEquipment
        )
        recyclerViewEquipment.adapter = equipAdapter
        recyclerViewEquipment.layoutManager = LinearLayoutManager(this)
        equipAdapter?.submitList(
            savedEquipList,
            equipList,
            this,
            beforeArrivalStatus
        )
        equipAdapter?.notifyItemInserted(savedEquipList.size - 1)

        // A blank-named last row disables adding and shows the remove icon; otherwise adding is
        // open in blue and the icon hidden.
        if (savedEquipList.isNotEmpty() && savedEquipList.lastOrNull()?.equipment_name.isNullOrBlank()) {
            binding!!.beforeArrivalLayout.ivRemoveEquip.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.llAddEquip.setOnClickListener(null)
            setEquipmentViewsColor(resources.getColor(R.color.lightGrey))
        } else {
            binding!!.beforeArrivalLayout.ivRemoveEquip.visibility = View.GONE
            binding!!.beforeArrivalLayout.llAddEquip.setOnClickListener(this)
            setEquipmentViewsColor(resources.getColor(R.color.blue))
        }
    }

    /**
     * Colours the add-equipment label and icon together.
     */
    private fun setEquipmentViewsColor(color: Int) {
        binding!!.beforeArrivalLayout.tvLblAddEquipment.setTextColor(color)
        binding!!.beforeArrivalLayout.ivAddEquip.setColorFilter(color)
    }

    /**
     * Fills the turnaround screen's flight, status, time and passenger, baggage and cargo
     * fields from the given group.
     */
    private fun setFlightData(currentGroup: ChatGroups) {
        // Any exception here, such as an uninitialised lateinit view or binding, or a missing
        // resource, stops the rest of the fill. Fields already set keep their new values and later
        // ones keep their old values.
        try {
            // The airline_icon_key setting decides between the airline icon and its IATA code
            // text, and the same test is passed to the flight name getters.
            val textView_flightName = findViewById<TextView>(R.id.text_flightIcon)
            val airlineIcon_key = temporaryData.getStringValue("airline_icon_key")
            text_flightarrival.text = currentGroup.getFlightNameArrival(airlineIcon_key != "airline_code")
            text_flightDeparture.text = currentGroup.getFlightNameDeparture(airlineIcon_key != "airline_code")
            imageview_flightIcon.setImageResource(getDrawableResourceId(currentGroup.getFlightIcon() + "_flights"))
            textView_flightName.text = currentGroup.airlineIata
            imageview_flightIcon.visibility = if (airlineIcon_key == "airline_code") View.INVISIBLE else View.VISIBLE
            textView_flightName.visibility = if (airlineIcon_key == "airline_code") View.VISIBLE else View.INVISIBLE
            // Registration plus aircraft type in brackets, each left out when empty: R1 and T2
            // give "R1(T2)", and an empty type gives "R1".
            var flightRegid = ""
            flightRegid += if (currentGroup.regidValue.isNotEmpty()) currentGroup.regidValue else ""
            flightRegid += if (currentGroup.aircraftType.isNotEmpty()) "(" + currentGroup.aircraftType + ")" else ""
            // A leg name of "-" means no such leg, and its registration field is left as it was.
            if (currentGroup.flightNameArrival != "-")
                text_arrivalRegId.text = flightRegid
            if (currentGroup.flightNameDeparture != "-")
                text_departureRegId.text = flightRegid
            text_gateValue.text = currentGroup.gate
            text_gateValue.setTextColor(currentGroup.getGateColor())
            text_beltValue.text=currentGroup.belt
            text_beltValue.setTextColor(currentGroup.getBeltColor())
            // getCombinedBayValue builds the bay text from the group.
            text_bayValue.text = getCombinedBayValue(currentGroup)
            text_bayValue.setTextColor(currentGroup.getBayColor())
            (binding!!.taskLayout.zbb as TextView).text = currentGroup.getTaskcompletedValue()
            text_flagValue.text = currentGroup.getFlagValue()
            image_flagIcon.setImageResource(getDrawableResourceId(currentGroup.flagIcon))

            (binding!!.alertLayout.mEmojiCharArray as CardView).setCardBackgroundColor(currentGroup.getAlertRegionColor())
            (binding!!.alertLayout.mRootNode as ImageView).visibility = (currentGroup.getAlertImageVisibility())
            (binding!!.alertLayout.mTypeface as TextView).text = (currentGroup.getAlertValue())

            text_source.text = currentGroup.flightSource
            text_destination.text = currentGroup.flightDestination
            text_source.text = currentGroup.flightSource
            text_destination.text = currentGroup.flightDestination

            val instance = TemporaryData.getInstance()
            // Departed flights take the departure state and its icon; other flights take the
            // aircraft state.
            if (instance.getStringValue("flighttype") == "departed_type") {
                imageView_statusIcon.setImageResource(getDrawableResourceId("status_" + currentGroup.flightDepartStateIcon))
                text_statusValue.text = currentGroup.getFlightDepartState()
            } else {
                imageView_statusIcon.setImageResource(getDrawableResourceId("status_" + currentGroup.aircraftStateIcon))
                text_statusValue.text = currentGroup.getAircraftState()
            }
            text_via.text = currentGroup.via
           // The pax row shows only with pax permission. Baggage is "-" when both sides are "-",
           // otherwise arrival/departure, for example "12/30".
           if( ScreenPermissions.getPaxPermission(instance)) {
               //Pax
               binding!!.paxCL.visibility = View.VISIBLE
               if (currentGroup.paxDep.equals("-"))
                   binding!!.textPaxValue.text = "-"
               else
                   binding!!.textPaxValue.text = currentGroup.paxDep

               //TX
               binding!!.textTxPaxValue.text = currentGroup.transitPax

               //Baggage
               val bag_arr = currentGroup.bagLoadArr
               val bag_dep = currentGroup.bagLoadDep
               if (bag_arr.equals("-") && bag_dep.equals("-"))
                   binding!!.textBaggValue.text = "-"
               else
                   binding!!.textBaggValue.text = bag_arr + "/" + bag_dep

               //Cargo
               cargoWt = currentGroup.cargoWt
               cargoP = currentGroup.cargoPieces

               // Both cargo values "-" give "-"; otherwise the text is pieces/weight.
               if (cargoWt.equals("-") && cargoP.equals("-"))
                   binding!!.textCargoValue.text = "-"
               else
                   binding!!.textCargoValue.text = cargoP + "/" + cargoWt
           }else{
               binding!!.paxCL.visibility = View.GONE
           }

            // Default label layout, kept when FLIGHT_TYPE matches neither block below; those
            // blocks overwrite these labels.
            text_etaLabel.text = if (isPredEtaPresent(currentGroup)) "P.ETA" else "ETA"
            text_etaValue.text = if (isPredEtaPresent(currentGroup)) currentGroup.predLandingFormat else currentGroup.etaFormat
            text_ataLabel.text = "ETD"
            text_ataValue.text = currentGroup.etdValue
            text_etdLabel.text = "TOBT"
            text_etdValue.text = currentGroup.tobtFormat
            text_atdLabel.text = ""
            text_atdValue.text = ""
            text_tobtLabel.text = "LAND"
            text_tobtValue.text = currentGroup.landingFormat
            text_cobtLabel.text = "ATA"
            text_cobtValue.text = currentGroup.onblockFormat
            text_firstbagLabel.text = "ATD"
            text_firstbagValue.text = currentGroup.offblockFormat
            text_lastbagLabel.text = "ARBRN"
            text_lastbagValue.text = currentGroup.airborne

            // A day-offset badge shows beside a time only when its count is non-empty.
            if(currentGroup.getStaDaysCount() != null && currentGroup.getStaDaysCount() != "") {
                binding!!.textPastDaysOnblOngoing.setText("" + currentGroup.getStaDaysCount())
                binding!!.textPastDaysOnblOngoing.visibility = View.VISIBLE
            }else{
                binding!!.textPastDaysOnblOngoing.visibility = View.GONE
            }

            if(currentGroup.getStdDaysCount() != null && currentGroup.getStdDaysCount() != "") {
                binding!!.textPastDaysEtd.setText("" + currentGroup.getStdDaysCount())
                binding!!.textPastDaysEtd.visibility = View.VISIBLE
            }else{
                binding!!.textPastDaysEtd.visibility = View.GONE
            }
            // Ongoing and non-operational flights show scheduled, estimated and actual times, with
            // TOBT in the last pair.
            if (FLIGHT_TYPE == "ongoing_type" || FLIGHT_TYPE == "nonOperational_type") {
                //ongoing or non-operational flight
                text_etaLabel.text = "STA"
                text_etaValue.text = currentGroup.staFormat
                text_ataLabel.text = if (isPredEtaPresent(currentGroup)) "P.ETA" else "ETA"
                text_ataValue.text = if (isPredEtaPresent(currentGroup)) currentGroup.predLandingFormat else currentGroup.etaFormat
                text_etdLabel.text = "STD"
                text_etdValue.text = currentGroup.stdFormat
                text_atdLabel.text = "ETD"
                text_atdValue.text = currentGroup.etdValue
                text_tobtLabel.text = "LAND"
                text_tobtValue.text = currentGroup.landingFormat
                text_cobtLabel.text = "ATA"
                text_cobtValue.text = currentGroup.onblockFormat
                text_firstbagLabel.text = "TOBT"
                text_firstbagValue.text = currentGroup.tobtFormat
                text_lastbagLabel.text = ""
                text_lastbagValue.text = ""
                if(currentGroup.getStaDaysCount() != null && currentGroup.getStaDaysCount() != "") {
                    binding!!.textPastDaysOnblOngoing.setText("" + currentGroup.getStaDaysCount())
                    binding!!.textPastDaysOnblOngoing.visibility = View.VISIBLE
                }else{
                    binding!!.textPastDaysOnblOngoing.visibility = View.GONE
                }
                if(currentGroup.getStdDaysCount() != null && currentGroup.getStdDaysCount() != "") {
                    binding!!.textPastDaysEtd.setText("" + currentGroup.getStdDaysCount())
                    binding!!.textPastDaysEtd.visibility = View.VISIBLE
                }else{
                    binding!!.textPastDaysEtd.visibility = View.GONE
                }
            }

            // Incoming flights keep the arrival times and hide the departure columns, alerts, task
            // count and departed group.
            if (FLIGHT_TYPE == "incoming_type") {
                //for incoming flight
                text_etaLabel.text = "STA"
                text_etaValue.text = currentGroup.staFormat
                text_ataLabel.text = if (isPredEtaPresent(currentGroup)) "P.ETA" else "ETA"
                text_ataValue.text = if (isPredEtaPresent(currentGroup)) currentGroup.predLandingFormat else currentGroup.etaFormat
                text_etdLabel.text = "STD"
                text_etdValue.text = currentGroup.stdFormat
                text_atdLabel.text = "ETD"
                text_atdValue.visibility = View.GONE
                text_tobtLabel.visibility = View.GONE
                text_tobtValue.visibility = View.GONE
                text_cobtLabel.visibility = View.GONE
                text_cobtValue.visibility = View.GONE
                text_firstbagLabel.visibility = View.GONE
                text_firstbagValue.visibility = View.GONE
                text_lastbagLabel.visibility = View.GONE
                text_lastbagValue.visibility = View.GONE
                binding!!.frameAlerts.visibility = View.GONE
                binding!!.frameTaskCompleted.visibility = View.GONE
                binding!!.layoutDepartedGroup.visibility = View.GONE
                if(currentGroup.getStaDaysCount() != null && currentGroup.getStaDaysCount() != "") {
                    binding!!.textPastDaysOnblOngoing.setText("" + currentGroup.getStaDaysCount())
                    binding!!.textPastDaysOnblOngoing.visibility = View.VISIBLE
                }else{
                    binding!!.textPastDaysOnblOngoing.visibility = View.GONE
                }
                if(currentGroup.getStdDaysCount() != null && currentGroup.getStdDaysCount() != "") {
                    binding!!.textPastDaysEtd.setText("" + currentGroup.getStdDaysCount())
                    binding!!.textPastDaysEtd.visibility = View.VISIBLE
                }else{
                    binding!!.textPastDaysEtd.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Fills the flight header, status, alert, pax and time labels from a single flight record. */
    @SuppressLint("SetTextI18n")
    private fun setFlightNewData(singleFightDataEntity: SingleFightDataEntity) {
        // Outer try: a failure in the header part, such as a flight number without a space, skips
        // everything after it.
        try {
            // These fields are stored before the binding is read, so they are kept even when that
            // read fails.
            flightArrival = singleFightDataEntity.flightnoarr
            flightDep = singleFightDataEntity.flightnodep
            departureTime = singleFightDataEntity.departure_time
            binding?.let { binding ->
                val paxCL: View = binding.paxCL
                val alertBinding = binding.alertLayout
                // The flight number is split on a space and its second part shown: "X 101" gives
                // "101". The first part, "X", is shown below as the airline code.
                binding.textFlightName.text = singleFightDataEntity.flightnoarr?.let {
                    if (it != "-") it.split(" ")[1] else "-"
                } ?: "-"
                binding.textFlightDeparture.text = singleFightDataEntity.flightnodep?.let {
                    if (it != "-") it.split(" ")[1] else "-"
                } ?: "-"
                binding.textFlightIcon.text =
                    singleFightDataEntity.flightnoarr?.split(" ")?.get(0) ?: "-"

                // Registration with the arrival aircraft code in brackets; if either is null the
                // field shows "-".
                binding.textArrivalRegId.text =
                    singleFightDataEntity.aircraft?.regno?.let { regno ->
                        singleFightDataEntity.aircrafticao_arrival?.let { regno + "($it)" } ?: "-"
                    } ?: "-"

                binding.textDepartureRegId.text =
                    singleFightDataEntity.aircraft?.regno?.let { regno ->
                        singleFightDataEntity.aircrafticao_departure?.let { regno + "($it)" } ?: "-"
                    } ?: "-"
                binding.textSource.text = singleFightDataEntity.fromairport_iatacode ?: "-"

                text_statusValue.text = singleFightDataEntity.aircraft_state ?: "-"
                // Icon named status_ plus the lower-cased state; a null state gives status_null,
                // and a name with no drawable resolves to 0.
                imageView_statusIcon.setImageResource(
                    getDrawableResourceId(
                        "status_" + singleFightDataEntity.aircraft_state?.lowercase(
                            Locale.getDefault()
                        )
                    )
                )
                binding.textDestination.text = singleFightDataEntity.toairport_iatacode ?: "-"
                binding.textVia.text = singleFightDataEntity.toairport_iatacode ?: "-"

                (binding.taskLayout.zbb as TextView).text =
                    singleFightDataEntity.actual_formed_count.toString() + "/" + singleFightDataEntity.totalActivitiesCount

                // alerts_count must be set; null throws here and the outer catch skips the rest of
                // the fill.
                val alerts_count: Int = singleFightDataEntity.alerts_count!!
                val imageView_alertIcon = alertBinding.mRootNode as ImageView
                val textView_alertCount = alertBinding.mEmojiCharArray as CardView

                // Inner try: a failure from here on keeps the header fields already set.
                try {
                    // A positive alert count colours the card and shows the number; zero or less
                    // shows the icon instead.
                    if (alerts_count > 0) {
                        textView_alertCount.setCardBackgroundColor(Color.parseColor("#ef3434"))
                        (alertBinding.mTypeface as TextView).text =
                            singleFightDataEntity.alerts_count.toString()
                        imageView_alertIcon.visibility = View.GONE
                    } else {
                        textView_alertCount.setCardBackgroundColor(Color.parseColor("#28de47"))
                        imageView_alertIcon.visibility = View.VISIBLE
                    }

                    val instance = TemporaryData.getInstance()
                    binding.textBelt.text = singleFightDataEntity.belt ?: "-"
                    binding.textBayValue.text = singleFightDataEntity.bay ?: "-"
                    // The first gate, else the second, else "-".
                    binding.textGate.text = singleFightDataEntity.gate_first
                        ?: (singleFightDataEntity.gate_second ?: "-")

                    // The pax row shows only with pax permission, as in setFlightData.
                    if (ScreenPermissions.getPaxPermission(instance!!)) {
                        paxCL.visibility = View.VISIBLE
                        binding.textPaxValue.text =
                            singleFightDataEntity.passenger_count_departure?.toString() ?: "-"
                        binding.textTxPaxValue.text =
                            singleFightDataEntity.dep_transit_pax?.toString() ?: "-"
                        val bagCount = singleFightDataEntity.dep_bag_count
                        val recBagCount = singleFightDataEntity.dep_recounciled_count
                        // Both baggage counts joined by a slash, so 10 and 8 give "10/8"; both
                        // null gives "-".
                        binding.textBaggValue.text =
                            if (bagCount == null && recBagCount == null) "-" else "$bagCount/$recBagCount"
                        binding.textCargoValue.text =
                            singleFightDataEntity.dep_cargo_load?.toString() ?: "-"
                    } else
                        paxCL.visibility = View.GONE
                    // Default labels first; the flight-type blocks below replace them.
                    text_etaLabel.text = "ETA"
                    text_etaValue.text = dateToMinutes(singleFightDataEntity.eta) ?: "-"
                    text_ataLabel.text = "ETD"
                    text_ataValue.text = dateToMinutes(singleFightDataEntity.etd) ?: "-"
                    text_etdLabel.text = "TOBT"
                    text_etdValue.text = dateToMinutes(singleFightDataEntity.tobt) ?: "-"
                    text_atdLabel.text = ""
                    text_atdValue.text = dateToMinutes(singleFightDataEntity.atd) ?: "-"
                    text_tobtLabel.text = "LAND"
                    text_tobtValue.text =
                        dateToMinutes(singleFightDataEntity.predicted_landing) ?: "-"
                    text_cobtLabel.text = "ATA"
                    text_cobtValue.text = dateToMinutes(singleFightDataEntity.ata) ?: "-"
                    text_firstbagLabel.text = "ATD"
                    text_firstbagValue.text = dateToMinutes(singleFightDataEntity.atd) ?: "-"
                    text_lastbagLabel.text = "ARBRN"
                    text_lastbagValue.text = dateToMinutes(singleFightDataEntity.sensor_atd) ?: "-"

                    if (FLIGHT_TYPE == "ongoing_type" || FLIGHT_TYPE == "nonOperational_type") {
                        text_etaLabel.text = "STA"
                        text_etaValue.text = dateToMinutes(singleFightDataEntity.sta) ?: "-"
                        text_ataLabel.text = "ETA"
                        text_ataValue.text = dateToMinutes(singleFightDataEntity.eta) ?: "-"
                        text_etdLabel.text = "STD"
                        text_etdValue.text = dateToMinutes(singleFightDataEntity.std) ?: "-"
                        text_atdLabel.text = "ETD"
                        text_atdValue.text = dateToMinutes(singleFightDataEntity.etd) ?: "-"
                        text_tobtLabel.text = "LAND"
                        text_tobtValue.text = dateToMinutes(singleFightDataEntity.sensor_ata) ?: "-"
                        text_cobtLabel.text = "ATA"
                        text_cobtValue.text = dateToMinutes(singleFightDataEntity.ata) ?: "-"
                        text_firstbagLabel.text = "TOBT"
                        text_firstbagValue.text = dateToMinutes(singleFightDataEntity.tobt) ?: "-"
                        text_lastbagLabel.text = ""
                        text_lastbagValue.text = ""
                    }
                    // equals on a null FLIGHT_TYPE returns false, so a missing extra keeps the
                    // default layout.
                    if (FLIGHT_TYPE.equals("incoming_type")) {
                        text_etaLabel.text = "STA"
                        text_etaValue.text = dateToMinutes(singleFightDataEntity.sta) ?: "-"
                        text_ataLabel.text = "ETA"
                        text_ataValue.text = dateToMinutes(singleFightDataEntity.eta) ?: "-"
                        text_etdLabel.text = "STD"
                        text_etdValue.text = dateToTime(singleFightDataEntity.std) ?: "-"
                        text_atdLabel.text = "ETD"
                        text_atdValue.visibility = View.GONE
                        text_tobtLabel.visibility = View.GONE
                        text_tobtValue.visibility = View.GONE
                        text_cobtLabel.visibility = View.GONE
                        text_cobtValue.visibility = View.GONE
                        text_firstbagLabel.visibility = View.GONE
                        text_firstbagValue.visibility = View.GONE
                        text_lastbagLabel.visibility = View.GONE
                        text_lastbagValue.visibility = View.GONE
                        binding.frameAlerts.visibility = View.GONE
                        binding.frameTaskCompleted.visibility = View.GONE
                        binding.layoutDepartedGroup.visibility = View.GONE
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * A non-null value is a base64 image shown in the before-arrival signature view; bitmap!!
     * throws when the bytes are not an image. Null deletes the signature on the server and brings
     * the sign button back.
     */
    private fun setImageView(base64: String?) {
        if (base64 != null) {
            binding!!.beforeArrivalLayout.signatureCloseButton.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.signatureView.visibility = View.VISIBLE
            val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            binding!!.beforeArrivalLayout.signatureView.setImageBitmap(bitmap!!)
        } else {
            // signLogId is used when set; otherwise the first signature's log_id, and an empty
            // signaturesList throws here.
            signLogId?.let {
                viewModel.signatureDeleteApiCall(it)
            } ?: run {
                val logId = signaturesList[0].log_id
                logId?.let {
                    val signLogId = it.toInt()
                    viewModel.signatureDeleteApiCall(signLogId)
                }
            }
            binding!!.beforeArrivalLayout.signatureView.visibility = View.GONE
            binding!!.beforeArrivalLayout.signatureCloseButton.visibility =
                View.GONE
            binding!!.beforeArrivalLayout.signatureButton.visibility = View.VISIBLE
        }
    }

    /**
     * Shows each section's sign button and hint when the user may sign it. This runs in onCreate
     * before any reply, so setSubmitStatus later hides the buttons of submitted sections.
     */
    private fun setSignatureVisibility() {
        if (ScreenPermissions.getSignPermission(temporaryData, "BEFORE_ARRIVAL")) {
            binding!!.beforeArrivalLayout.signatureButton.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.signatureHint.visibility = View.VISIBLE
        }
        if (ScreenPermissions.getSignPermission(temporaryData, "TURNAROUND")) {
            binding!!.airaisaTrunaroundActivityLayout.turnSignatureButton.visibility = View.VISIBLE
            binding!!.airaisaTrunaroundActivityLayout.signatureHint.visibility = View.VISIBLE
        }
        if (ScreenPermissions.getSignPermission(temporaryData, "POST_DEPARTURE")) {
            binding!!.airasiaDepature.depSignatureButton.visibility = View.VISIBLE
            binding!!.airasiaDepature.signatureHint.visibility = View.VISIBLE
        }
    }

    private fun setSignaturesRecyclerView(
        signaturesList: List<SignatureResponseEntity>,
        recyclerView: RecyclerView,
        signatureButton: TextView
    ) {
        if (signaturesList.isNotEmpty()) {
            // Re-sign is offered when any listed signature has signed_view true, sign-in
            // otherwise.
            val hasSignedView = signaturesList.any { it.signed_view == true }
            if (hasSignedView) {
                signatureButton.text = resources.getString(R.string.re_sign)
            } else {
                signatureButton.text = resources.getString(R.string.sign_in)
            }
            recyclerView.visibility = View.VISIBLE
            signsAdapter = DigitalSignAdapter(this)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = signsAdapter
            signsAdapter!!.submitList(signaturesList)
            signsAdapter?.notifyDataSetChanged()
        } else {
            recyclerView.visibility = View.GONE
            signatureButton.text = resources.getString(R.string.sign_in)
        }

    }

    /**
     * Shows the submitted icon of each submitted section and hides its sign controls; a submitted
     * before-arrival section also rebuilds the equipment list read-only. Click listeners are reset
     * to match at the end.
     */
    private fun setSubmitStatus() {

        if (beforeArrivalStatus) {
            binding!!.beforeArrivalStatusIcon.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.signatureView.visibility=View.GONE
            binding!!.beforeArrivalLayout.signatureButton.visibility = View.GONE
            binding!!.beforeArrivalLayout.signatureHint.visibility = View.GONE
            setEquipmentRV()
        } else {
            binding!!.beforeArrivalStatusIcon.visibility = View.GONE
        }
        if (turnaroundStatus) {
            binding!!.turnAroundStatusIcon.visibility = View.VISIBLE
            binding!!.airaisaTrunaroundActivityLayout.turnSignatureButton.visibility = View.GONE
            binding!!.airaisaTrunaroundActivityLayout.signatureHint.visibility = View.GONE
        } else {
            binding!!.turnAroundStatusIcon.visibility = View.GONE
        }
        if (postdepStatus) {
            binding!!.postDepStatusIcon.visibility = View.VISIBLE
            binding!!.airasiaDepature.depSignatureButton.visibility = View.GONE
            binding!!.airasiaDepature.signatureHint.visibility = View.GONE
        } else {
            binding!!.postDepStatusIcon.visibility = View.GONE
        }
        setClickListeners()
    }

    /**
     * Sets the departure remove icon, the add listener (null turns adding off) and the add colour
     * from a colour resource id.
     */
    private fun setViewVisibilityAndDepListeners(visibility: Int, clickListener: View.OnClickListener?, color: Int) {
        binding!!.airasiaDepature.apply {
            ivRemoveDepCrew.visibility = visibility
            addDepCrew.setOnClickListener(clickListener)
            tvLblAddRemark.setTextColor(resources.getColor(color))
            depCrew.setColorFilter(resources.getColor(color))

        }
    }

    /**
     * Before-arrival counterpart of setViewVisibilityAndDepListeners.
     */
    private fun setViewVisibilityAndListeners(visibility: Int, clickListener: View.OnClickListener?, color: Int) {
        binding!!.beforeArrivalLayout.apply {
            ivRemoveCrew.visibility = visibility
            llAddCrew.setOnClickListener(clickListener)
            tvLblAddRemark.setTextColor(resources.getColor(color))
            ivAddCrew.setColorFilter(resources.getColor(color))
        }
    }

    /**
     * Shows the images when there are any, with the submitted flag passed to the adapter; the
     * delete listener captures this list so a delete removes from it.
     */
    private fun setupImagesRecyclerView(
        imagesList: ArrayList<ImageItem>,
        recyclerView: RecyclerView,
        status: Boolean
    ) {

        if (imagesList.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE

            imageAdapter = ImagesViewAdapter(imagesList, status)

            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = imageAdapter

            imageAdapter.onDeleteistener = { image ->
                confirmImageDelete(this, imagesList, image)
            }

        } else {
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Asks before deleting; it is not cancelable, so back and outside taps don't dismiss it.
     */
    private fun confirmImageDelete(activity: AirAsiaTurnAroundActivity, list: ArrayList<ImageItem>, image: ImageItem) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Confirm Delete")
            .setMessage("Are you sure you want to delete this item?")
            .setPositiveButton("Delete") { dialog, which ->
                performImageDelete(list, image,activity,dialog,which)
            }
            .setNegativeButton("Cancel") { dialog, which ->
               dismissDialog(dialog,which)
            }
            .setCancelable(false)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * The image leaves the local list first and the delete is then sent; the toast appears when
     * the request is sent, and onImagesDeleteSuccess redraws from the server's reply.
     */
    private fun performImageDelete(list: ArrayList<ImageItem>, item: ImageItem,activity: AirAsiaTurnAroundActivity, di: DialogInterface, i: Int) {
        list.remove(item)
        activity.viewModel.getActivityImagesDelete(activity.operationType,activity.mergedLogId,item.log_id,activity.is_incoming)

        activity.viewModel.imagesDeleteCallback(activity)
        Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show()

    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * s is the comment type (remarks, dead_load, gate_offload) that the field's send icon saves.
     */
    private fun setupTextWatcher(editText: EditText, sendIcon: ImageView, s: String?) {
        editText.addTextChangedListener(AirAsiaTurnAroundActivitySetupTextWatcher(sendIcon, this, s.orEmpty()))
    }

    /**
     * Opens the delay-code sheet with the intent's delay JSON and an empty result handler.
     */
    private fun showDelayCode() {
        val modalBottomSheet = DelayCodeDialog2()
        val extras = Bundle()
        extras.putString("delayobject", delayJson)
        extras.putBoolean("fragment", true)
        modalBottomSheet.arguments = extras
        modalBottomSheet.show(supportFragmentManager, "delayCode")

        modalBottomSheet.mDialogResult = DelayCodeDialog2.OnMyDialogResult { }
    }

    /**
     * Menu items are taken by position, so the order in equipment_breakdown_menu decides which
     * item each permission controls.
     */
    private fun showDropdownPopup(v: View) {
        val mPopupMenu = PopupMenu(application, v)
        mPopupMenu.menuInflater.inflate(R.menu.equipment_breakdown_menu, mPopupMenu.menu)

        val breakdownMenuItem = mPopupMenu.menu.getItem(0)
        breakdownMenuItem?.isVisible = ScreenPermissions.getBreakdownPermission(temporaryData)

        val logHistoryMenuItem = mPopupMenu.menu.getItem(3)
        logHistoryMenuItem?.isVisible = ScreenPermissions.logHistoryPermission(temporaryData)

        val formMenuItem = mPopupMenu.menu.getItem(2)
        formMenuItem?.isVisible = ScreenPermissions.getTaapPreview(temporaryData)

        // Incoming flights hide the items at positions 1 and 2 whatever the permissions set above.
        if (is_incoming==true){
            val itemToToggle = mPopupMenu.menu.getItem(1)
            itemToToggle.isVisible = false
            mPopupMenu.menu.getItem(2).isVisible = false

        }

        // Each id opens its sheet or popup; the listener returns false after acting.
        mPopupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.breakdown -> showEquipmentBreakDown()

                R.id.delayCode -> showDelayCode()

                R.id.taapForm -> showPreview()

                R.id.generateNotification -> showGenerateNotificationPopup()

                R.id.logHistory -> showLogHistory()

            }
            false
        }
        mPopupMenu.show()
    }

    /**
     * The breakdown sheet needs at least one saved equipment row; otherwise a toast is shown.
     */
    private fun showEquipmentBreakDown() {
        if(savedEquipList.isNotEmpty()){
            val bottomSheetDialogFragment = EquipmentBreakdown(savedEquipList,singleFlightData)
            bottomSheetDialogFragment.show(supportFragmentManager, "breakdown")
        }
        else{
            Toast.makeText(this,"Equipments not found",Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Passes the flight's schedule, registration, flight numbers, export permission and log id to
     * the preview sheet.
     */
    private fun showPreview() {
        val taapPrevBottomDialog = TaapPreviewDialog()
        val bundle = Bundle()
        bundle.putString("std", singleFlightData.std)
        bundle.putString("sta", singleFlightData.sta)
        bundle.putString("regno", singleFlightData.aircraft?.regno)
        bundle.putString("arrivalNumber", singleFlightData.flightnoarr)
        bundle.putString("departNumber", singleFlightData.flightnodep)

        bundle.putBoolean("permission", ScreenPermissions.getTaapExport(temporaryData))
        bundle.putString("mergedId", mergedLogId.toString())
        taapPrevBottomDialog.arguments = bundle
        taapPrevBottomDialog.show(supportFragmentManager, "taapPreview")
    }

    private fun showNotificationPopup() {
        val notificationDialog =
            NotificationDialog(notificationEntity)
        notificationDialog.show(supportFragmentManager, "dialog")
    }

    /**
     * Red bar with white text; the message view is reached through the snackbar layout's first
     * child.
     */
    private fun showSnackbarBottom(message: String, color: Int) {
        val snack = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        val color = resources.getColor(R.color.colorPrimaryAARed)
        val snackbarView = snack.view
        snackbarView.setBackgroundColor(color)
        val white = resources.getColor(R.color.white)
        val tv = ((snackbarView as Snackbar.SnackbarLayout).getChildAt(0) as SnackbarContentLayout).messageView
        tv.setTextColor(white)
        snack.show()
    }

    /**
     * Shown when a time field's permission check fails.
     */
    private fun showToast() {
        Toast.makeText(this, "You don't have permission", Toast.LENGTH_SHORT).show()
    }

    /**
     * operationType and the chosen section's binding must be set before this runs; with
     * operationType still empty no section is filled.
     */
    private fun signatureListData(signaturesList: List<SignatureResponseEntity>) {
        // Keeps signatures whose category contains the open section's name, ignoring case:
        // "before_arrival" matches BEFORE_ARRIVAL, and a null category never matches.
        val filteredList = signaturesList.filter { signature ->
            when (operationType) {
                "POST_DEPARTURE" -> signature.category?.contains("POST_DEPARTURE", ignoreCase = true) == true
                "TURNAROUND" -> signature.category?.contains("TURNAROUND", ignoreCase = true) == true
                "BEFORE_ARRIVAL" -> signature.category?.contains("BEFORE_ARRIVAL", ignoreCase = true) == true
                else -> false // Other operationType values keep no signatures
            }
        }
        when (operationType) {
            "BEFORE_ARRIVAL" -> {
                binding!!.beforeArrivalLayout.rvSigns.also {
                    setSignaturesRecyclerView(
                        filteredList,
                        it,
                        binding!!.beforeArrivalLayout.signatureButton
                    )
                }
            }
            "TURNAROUND" -> {
                binding!!.airaisaTrunaroundActivityLayout.turnAroundSings.also {
                    setSignaturesRecyclerView(
                        filteredList,
                        it,
                        binding!!.airaisaTrunaroundActivityLayout.turnSignatureButton
                    )
                }
            }
            "POST_DEPARTURE" -> {
                binding!!.airasiaDepature.postDepSings.also {
                    setSignaturesRecyclerView(
                        filteredList,
                        it,
                        binding!!.airasiaDepature.depSignatureButton
                    )
                }
            }
        }
    }

    /**
     * Toggles the turnaround section like the other headers; this section has no crew list, so
     * only images and signatures are refreshed.
     */
    private fun turnAroundLayoutClick() {
        submit?.isVisible = true
        operationType = "TURNAROUND"
        if (binding!!.activityLayout.visibility == View.GONE) {
            if (turnaroundStatus) {
                Toast.makeText(
                    this, "Submitted Already you can't modify or edit",
                    Toast.LENGTH_SHORT
                ).show()
                Toast.makeText(
                    this, "Submitted Already you can't modify or edit",
                    Toast.LENGTH_SHORT
                ).show()
            }
            refreshImagesAI(
                operationType, mergedLogId
            )
            signatureListData(signaturesList)

            activityVisible()
            binding!!.activityDownArrow.visibility = View.VISIBLE
            binding!!.activitySideArrow.visibility = View.GONE
            binding!!.activityIconGray.visibility = View.VISIBLE
            depGone()
            arrivalGone()
        } else {
            activityGone()
            depGone()
            arrivalGone()
        }
    }

    /**
     * Equipment chosen in a row, reported by the adapter; a null function keeps the previous one.
     */
    override fun equipName(code: String, devId: String, devname: String, function: String?) {
        equipDevId = devId
        equipCode = code
        epDevname = devname
        if (function != null) {
            epFunction = function
        }
    }

    /**
     * Crew name typed in a row, sent with the next crew save.
     */
    override fun creName(name: String) {
        creName = name
    }

    /**
     * Animates from 0 to the target over half a second, so the green bar refills on each minute.
     */
    fun greenAnimation(pb: ProgressBar, progressTo: Int) {

        val animation: ObjectAnimator = ObjectAnimator.ofInt(pb, "progress", 0, progressTo)
        animation.setDuration(500)
        animation.setInterpolator(LinearInterpolator())
        animation.start()
    }

    /**
     * Title and message go through the arguments bundle of the shared loader instance.
     */
    private fun showLoader() {

        val bundle = Bundle()
        bundle.putString("BUNDLE_LOADER_TITLE", "Saving")
        bundle.putString("BUNDLE_LOADER_MSG", "Saving Data...\nPlease Wait!")

        loaderFragment.arguments = bundle
        loaderFragment.show(supportFragmentManager, "TAG")
    }

    private fun showGenerateNotificationPopup() {
        val dialog = GenerateNotificationPopup()
        dialog.show(supportFragmentManager, "dialog")
    }

    /**
     * Log history for this flight log id and direction.
     */
    private fun showLogHistory() {
        val dialog = LogHistoryPopup(mergedLogId,is_incoming)
        dialog.show(supportFragmentManager, "dialog")
    }

    // Routes each view click to its permission check, time picker or list action.
    override fun onClick(v: View?) {
        // Each time field checks its permission code, stores itself in currentTextView for
        // onSelectDateAndTime to fill, and opens the picker with its activity code. A few codes
        // differ between the two, such as BFL for both loading fields, which open as BFL_start and
        // BFL_end.
        if (v == null) return
        when (v.id) {

            R.id.offloadingStart -> if (checkPermission("BFU_start")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.offloadingStart
                openTimePicker("BFU_start")
            } else showToast()
            R.id.offloadingEnd -> if (checkPermission("BFU_end")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.offloadingEnd
                openTimePicker("BFU_end")
            } else showToast()
            R.id.holdOpen -> if (checkPermission("BFHO")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.holdOpen
                openTimePicker("BFHO")
            } else showToast()
            R.id.holdClose -> if (checkPermission("BFHC")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.holdClose
                openTimePicker("BFHC")
            } else showToast()
            R.id.loadingStart -> if (checkPermission("BFL")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.loadingStart
                openTimePicker("BFL_start")
            } else showToast()
            R.id.guestBoardFirst -> if (checkPermission("GBF")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.guestBoardFirst
                openTimePicker("GBF")
            } else showToast()
            R.id.baggageLoadingEnd -> if (checkPermission("BFL")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEnd
                openTimePicker("BFL_end")
            } else showToast()
            R.id.guestBoardLast -> if (checkPermission("GBL")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.guestBoardLast
                openTimePicker("GBL")
            } else showToast()
            R.id.LIRCaptainInitial -> if (checkPermission("LIR")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitial
                openTimePicker("LIR")
            } else showToast()
            R.id.LIRCaptainFinal -> if (checkPermission("FLR")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinal
                openTimePicker("FLR")
            } else showToast()
            R.id.chocksOff -> if (checkPermission("CHF")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.chocksOff
                openTimePicker("CHF")
            } else showToast()
            R.id.guestDisembarkFirst -> if (checkPermission("FPAX")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirst
                openTimePicker("FPAX")
            } else showToast()
            R.id.cateringTruckAligned -> if (checkPermission("CAT")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.cateringTruckAligned
                openTimePicker("CAT_start")
            } else showToast()
            R.id.guestDisembarkLast -> if (checkPermission("LPAX")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLast
                openTimePicker("LPAX")
            } else showToast()
            R.id.cateringTruckRemoved -> if (checkPermission("CAT")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemoved
                openTimePicker("CAT_end")
            } else showToast()
            R.id.cabinCleaningStaff -> if (checkPermission("CLS")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaff
                openTimePicker("CLS")
            } else showToast()
            R.id.cabinCleaningTruck -> if (checkPermission("CLE")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruck
                openTimePicker("CLE")
            } else showToast()
            R.id.stepLadderAligned -> if (checkPermission("LAP_start")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.stepLadderAligned
                openTimePicker("LAP_start")
            } else showToast()
            R.id.stepLadderRemoved -> if (checkPermission("LAP_end")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.stepLadderRemoved
                openTimePicker("LAP_end")
            } else showToast()
            R.id.waterServiceAtBay -> if (checkPermission("WCG_start")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBay
                openTimePicker("WCG_start")
            } else showToast()
            R.id.engineerWalkaround -> if (checkPermission("EWA")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.engineerWalkaround
                openTimePicker("EWA")
            } else showToast()
            R.id.fuelingTruckAtBay -> if (checkPermission("FLE")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBay
                openTimePicker("FLE_start")
            } else showToast()
            R.id.toiletServiceAtBay -> if (checkPermission("TCG_start")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBay
                openTimePicker("TCG_start")
            } else showToast()
            R.id.techFuelLog -> if (checkPermission("TFLog")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.techFuelLog
                openTimePicker("TFLog")
            } else showToast()
            R.id.boardingGateOpen -> if (checkPermission("BGO")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.boardingGateOpen
                openTimePicker("BGO")
            } else showToast()
            R.id.boardingGateClose -> if (checkPermission("BGC")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.boardingGateClose
                openTimePicker("BGC")
            } else showToast()
            R.id.aerobridgeAligned -> if (checkPermission("ABGC")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.aerobridgeAligned
                openTimePicker("ABGC")
            } else showToast()
            R.id.aerobridgeRemoved -> if (checkPermission("ABGD")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemoved
                openTimePicker("ABGD")
            } else showToast()
            R.id.pushbackStart -> if (checkPermission("PushBack_start")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.pushbackStart
                openTimePicker("PushBack_start")
            } else showToast()
            R.id.pushbackEnd -> if (checkPermission("PushBack_end")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.pushbackEnd
                openTimePicker("PushBack_end")
            } else showToast()
            R.id.chocksOn -> if (checkPermission("CHO")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.chocksOn
                openTimePicker("CHO")
            } else showToast()
            R.id.areobridgeOperator -> if (checkPermission("ABGO_start")) {
                currentTextView = binding!!.beforeArrivalLayout.areobridgeOperator
                openTimePicker("ABGO_start")
            } else showToast()
            R.id.rampTeam -> if (checkPermission("RTB")) {
                currentTextView = binding!!.beforeArrivalLayout.rampTeam
                openTimePicker("RTB")
            } else showToast()
            R.id.equipmentArrival -> if (checkPermission("EQA")) {
                currentTextView = binding!!.beforeArrivalLayout.equipmentArrival
                openTimePicker("EQA")
            } else showToast()
            R.id.cicOpen -> if (checkPermission("CIC_start")) {
                currentTextView = binding!!.beforeArrivalLayout.cicOpen
                openTimePicker("CIC_start")
            } else showToast()
            R.id.cicClosed -> if (checkPermission("CIC_end")) {
                currentTextView = binding!!.beforeArrivalLayout.cicClosed
                openTimePicker("CIC_end")
            } else showToast()
            R.id.fodCheck -> if (checkPermission("WOFOD")) {
                currentTextView = binding!!.beforeArrivalLayout.fodCheck
                openTimePicker("WOFOD")
            } else showToast()
            R.id.cargoArrivalBay -> if (checkPermission("CGA")) {
                currentTextView = binding!!.beforeArrivalLayout.cargoArrivalBay
                openTimePicker("CGA")
            } else showToast()
            R.id.baggageReconcilFinish -> if (checkPermission("BRFE")) {
                currentTextView = binding!!.beforeArrivalLayout.baggageReconcilFinish
                openTimePicker("BRFE")
            } else showToast()
            R.id.flightClose -> if (checkPermission("FCC")) {
                currentTextView = binding!!.airasiaDepature.flightClose
                openTimePicker("FCC")
            } else showToast()
            R.id.ldmToArrival -> if (checkPermission("LDM")) {
                currentTextView = binding!!.airasiaDepature.ldmToArrival
                openTimePicker("LDM")
            } else showToast()
            R.id.realtiveBeforeArrival -> beforeArrivalLayoutClick()
            R.id.relativeActivity -> turnAroundLayoutClick()
            R.id.relativeDep -> postDepLayoutClick()
            R.id.doorOpen -> if (checkPermission("PDO")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.doorOpen
                openTimePicker("PDO")
            } else showToast()
            R.id.doorClosed -> if (checkPermission("PDC")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.doorClosed
                openTimePicker("PDC")
            } else showToast()
            R.id.tickerRelease -> if (checkPermission("TRL")) {
                currentTextView = binding!!.airaisaTrunaroundActivityLayout.tickerRelease
                openTimePicker("TRL")
            } else showToast()
            // Adding equipment is gated by the CGA permission; it appends a blank row and rebuilds
            // the list, which then keeps adding off until that row is named.
            R.id.llAddEquip -> if (checkPermission("CGA")) {
                savedEquipList.add(EquipmentSavedEntity("", 0, "", "", 0.0, "", ""))
                setEquipmentRV()
            } else showToast()
            R.id.ivRemoveEquip -> removeEquipments()
            R.id.postFOD -> if (checkPermission("PFOD")) {
                currentTextView = binding!!.airasiaDepature.postFOD
                openTimePicker("PFOD")
            } else showToast()
            R.id.subMenu -> showDropdownPopup(v)
            R.id.ivRemoveCrew -> removeCrewNames()
            R.id.llAddCrew -> if (checkPermission("CREN")) {
                // A new arrival crew row is added when there is none yet or the last row already
                // has a name.
                val lastInsertCrewName = crewArrivalList.lastOrNull()?.crewName
                if (crewArrivalList.isEmpty() || !lastInsertCrewName.isNullOrEmpty()) {
                    setViewVisibilityAndListeners(View.GONE, this, color = R.color.blue)
                    addNewCrewNames()
                } else {
                    setViewVisibilityAndListeners(
                        if (crewArrivalList.size == 1) View.GONE else View.VISIBLE,
                        null, color = R.color.lightGrey
                    )
                }

            } else Toast.makeText(this, "You Don't have permission to add", Toast.LENGTH_SHORT).show()

            R.id.ivRemoveDepCrew -> removeDepCrewNames()
            // Same rule as the arrival add above, applied to the departure list.
            R.id.addDepCrew -> if (checkPermission("CREN")) {
                val lastInsertCrewName = crewDepartureList.lastOrNull()?.crewName
                if (crewDepartureList.isEmpty() || !lastInsertCrewName.isNullOrEmpty()) {
                    setViewVisibilityAndDepListeners(View.GONE, this, color = R.color.blue)
                    addDepNewCrewNames()
                } else {
                    setViewVisibilityAndDepListeners(
                        if (crewDepartureList.size == 1) View.GONE else View.VISIBLE,
                        null, color = R.color.lightGrey
                    )
                }

            } else Toast.makeText(this, "You Don't have permission to add", Toast.LENGTH_SHORT).show()

            R.id.signatureButton -> openSignaturePopup("BEFORE_ARRIVAL")
            // Closing the before-arrival signature deletes it through setImageView(null).
            R.id.signatureCloseButton -> setImageView(null)
            R.id.turnSignatureButton -> openSignaturePopup("TURNAROUND")
            R.id.depSignatureButton -> openSignaturePopup("POST_DEPARTURE")


        }
    }

    /**
     * Order matters here: the binding is inflated and set as content before getID,
     * writePermissions exists before any check runs, and FLIGHT_TYPE and mergedLogId are read
     * before setFlightData and fetchData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeTheme(this,false)
        binding = ActivityAirAisaTurnAroundBinding.inflate(layoutInflater)
        view = binding!!.root
        // rvCrew here is the before-arrival crew list that removeCrewNames searches.
        recyclerView = view.findViewById(R.id.rvCrew)
        setContentView(view)
        val entityDetails: SharedPreferences =
            application.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        // An empty string is stored when nothing is saved under the key.
        this.entityDetails = entityDetails.getString("entityDetails", "")
        title = "tApp"
        // Empty catalogue so the equipment list can be built before its reply.
        equipList = ArrayList()
        setContentView(view)
        // Initialised here so permission checks before the first reply find no codes instead of
        // throwing.
        writePermissions = ArrayList()
        temporaryData = TemporaryData.getInstance()

        deletePermission = ScreenPermissions.getDeletePermission(temporaryData)
        val gson = Gson()
        FLIGHT_TYPE = intent.getStringExtra("flightType")
        isFromNotification = intent.getBooleanExtra("isFromNotification", false)
        // The flightData extra is required; a missing one throws.
        val flightData = JSONObject(intent.getStringExtra("flightData")!!)
        chatGroups = gson.fromJson(flightData.toString(), ChatGroups::class.java)
        // A notification launch carries its payload wrapped in nameValuePairs; flight_pk becomes
        // the log id, and a missing or non-numeric value gives 0.
        mergedLogId = if (isFromNotification){
            val flightDataString = intent.getStringExtra("flightData")!!
            val notifyObject = JSONObject(flightDataString).getJSONObject("nameValuePairs")
            notificationEntity = gson.fromJson(notifyObject.toString(), NotificationEntity::class.java)
            notificationEntity.flight_pk?.toIntOrNull() ?: 0
        } else {
            intent.getIntExtra("logId", 0)
        }

        // is_incoming is set only for incoming flights and stays null otherwise.
        if (FLIGHT_TYPE.equals("incoming_type"))
            is_incoming = true
        delayJson = intent.getStringExtra("delayobject")
        getID()
        // The header is filled from the intent's group before any reply; for notification launches
        // the reply's flight record redraws it later.
        setFlightData(chatGroups)
        fetchData()

        // Pull to refresh empties the crew lists and fetches again.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            resetAndReload(this)
        }

        // Starts a three-minute refresh chain; onResume later clears pending tasks and queues its
        // own.
        scheduleApiCall()
        setSignatureVisibility()
        // postdepStatus is still false here, since LiveData delivers the reply only once the
        // activity is started, so the watchers are added. Each gets its send icon and the comment
        // type or count code it saves.
        if (!postdepStatus){
            setupTextWatcher(binding!!.airasiaDepature.remarksEt, binding!!.airasiaDepature.remarksSend,"remarks")
            setupTextWatcher(binding!!.airasiaDepature.deadLoadEt, binding!!.airasiaDepature.deadLoadSend,"dead_load")
            setupTextWatcher(binding!!.airasiaDepature.gateNoShowEt, binding!!.airasiaDepature.gateNosend,"gate_offload")
            cargoTextWatcher(binding!!.airasiaDepature.cargoWtEt, binding!!.airasiaDepature.cargoWtSend,"CGOW")
            cargoTextWatcher(binding!!.airasiaDepature.cargoPiecesEt, binding!!.airasiaDepature.cargoPieceSend,"CGOP")
        }
        if (ScreenPermissions.getCounterPermission(tempData)){
            timerRunnable = object : Runnable {
                override fun run() {
                    // A result of exactly -31 hides the counter. Below zero the count turns green
                    // and the bar fills to 30 minus its size, so -10 gives 20; zero or more turns
                    // it red with a + before it and caps the text at 999+, so 45 shows +45 and
                    // 1200 shows 999+.
                    val timeCount = getTimeDifference(this@AirAsiaTurnAroundActivity.entityDetails!!, chatGroups.departureTime).toInt()

                    if (timeCount == -31){
                        binding!!.counterLayout.visibility = View.GONE
                    }else{
                        binding!!.counterLayout.visibility = View.VISIBLE
                        binding!!.counterLayout.visibility = View.VISIBLE
                        binding!!.timeCount.text = timeCount.toString()
                        if (timeCount < 0){
                            val timeLeft = 30 - abs(timeCount)
                            binding!!.negativeProgressBar.visibility = View.GONE
                            binding!!.positiveProgressBar.visibility = View.VISIBLE
                            val appGreen = resources.getColor(R.color.greenColor)
                            binding!!.timeCount.setTextColor(appGreen)
                            greenAnimation(binding!!.positiveProgressBar, timeLeft)
                        }else{
                            if (timeCount <= 999) {
                                binding!!.timeCount.text = "+" + timeCount
                            } else {
                                binding!!.timeCount.text = "999+"
                            }

                            val appRed = resources.getColor(R.color.applicationAARed)
                            binding!!.timeCount.setTextColor(appRed)
                            binding!!.positiveProgressBar.visibility = View.GONE
                            binding!!.negativeProgressBar.visibility = View.VISIBLE
                            redAnimation(binding!!.negativeProgressBar, timeCount)
                        }
                    }
                    // The configured time zone, or a built-in default when it is unset or stored
                    // as "null".
                    val timeZoneValue = TemporaryData.getInstance().getStringValue("time_zone")
                    val timeZone = if (timeZoneValue == "null" || timeZoneValue == null) "Asia/Kolkata" else timeZoneValue

                    // Schedule the next update at the start of the next minute
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
                    // The delay runs to the next whole minute: at 10:15:42.300 it is 17,700 ms, so
                    // updates line up with minute boundaries.
                    val currentTime = calendar.timeInMillis
                    calendar.add(Calendar.MINUTE, 1)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    val nextUpdateTime = calendar.timeInMillis

                    val delayMillis = nextUpdateTime - currentTime

                    // Re-posts itself, so one post keeps the counter running until onDestroy
                    // removes it.
                    timerHandler.postDelayed(this, delayMillis)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.taap_menu, menu)
        // The submit item starts hidden and becomes visible when a section header is tapped; its
        // title is made bold.
        this.submit = menu.findItem(R.id.submit_btn)
        submit?.setVisible(false)
        val s = SpannableString(submit?.title.toString()) // Use null?. to handle possible null value
        s.setSpan(StyleSpan(Typeface.BOLD), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(0.1, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        submit?.title = s // Set the styled title back to the menu item
        return true
    }

    override fun onCrewSuccess(data: ResponseBody) {
        try {
            // updateCrewList finds the entry whose equip_id equals equipId and replaces it, or
            // appends a new entry (which then runs the block).
            // string() consumes the response body, so it can be read only once.
            val jsonObject = JSONObject(data.string())
            // A crew save reply feeds both lists: its start time goes to the arrival rows and its
            // end time to the departure rows, and a side without a time is left unchanged.
            val onBoardTime = jsonObject.optString("start", null)

            val offBoardTime = jsonObject.optString("end", null)

            val signedBy = jsonObject.optString("signed_name", "")
            val equipId = jsonObject.optInt("equip_id", -1)
            updateCrewList(signedBy, equipId, crewArrivalList, onBoardTime, AirAsiaTurnAroundActivityOnCrewSuccess1(this))

            updateCrewList(signedBy, equipId, crewDepartureList, offBoardTime, AirAsiaTurnAroundActivityOnCrewSuccess2(this))

        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    /**
     * On success the deleted activity's entry keeps its code, function, cmp and links but loses
     * its time, equipment ids and count, and images are refreshed; otherwise the server's message
     * is shown. The reply's code must be a map key, or find(...)!! throws.
     */
    override fun onDelete(data: ResponseBody) {
        val jsonObject = JSONObject(data.string())
        val deletion_id = jsonObject.optInt("log_id", 0)
        val code = jsonObject.optString("code")
        val succStatus = jsonObject.optBoolean("status")
        if (succStatus) {
            Toast.makeText(this, "Deleted Successfully", Toast.LENGTH_SHORT).show()
            val updatedMap = flightBeforeMap.toMutableMap()
            val entry = updatedMap.entries.find { it.key == code }!!
            val prodataList = postObjectKey(entry.key)
            val noRemarksData = FlightEntityData(
                prodataList?.code,
                null,
                prodataList?.function,
                null,
                prodataList?.cmp,
                prodataList?.linking_activities,
                null,
                null
            )
            updatedMap[entry.key] = noRemarksData
            flightBeforeMap = updatedMap
            refreshImagesAI(operationType,mergedLogId)
        } else {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Delete from the picker: EUPI codes delete the equipment row at position, other codes the
     * activity with that code.
     */
    override fun onDeletionDate(code: String) {
        if (code.contains("EUPI")){
            // position is the row from the last adapter time tap.
            val equipObj = equipNamesObject(position)
            delEquipment(date,equipObj)
        }else{
            val jsonObj = postObjectKey(code)
            delDataAPiCall(jsonObj,code)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This check matches the one in onCreate. timerRunnable is assigned only under this
        // permission and is null otherwise.
        if (ScreenPermissions.getCounterPermission(tempData)){
            timerHandler.removeCallbacks(timerRunnable)
        }
        apiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The reply's log_id is compared with each row's equip_id; a match is removed, and the list
     * and images are redrawn either way.
     */
    override fun onEquipDeletion(data: ResponseBody) {
        val jsonObject = JSONObject(data.string())
        val equipId = jsonObject.optInt("log_id",0)
        val indexToRemove = savedEquipList.indexOfFirst { it.equip_id == equipId }
        if (indexToRemove != -1) {
            (savedEquipList as MutableList).removeAt(indexToRemove)
        }
        setEquipmentRV()
        refreshImagesAI(operationType,mergedLogId)
    }

    /**
     * Images of the open section are fetched again on return; with no section chosen nothing is
     * drawn.
     */
    override fun onRestart() {
        super.onRestart()
        refreshImagesAI(operationType,mergedLogId)
    }

    /**
     * Handles an equipment save: the trailing unnamed row is dropped, the row with the same
     * equip_id is replaced or a new one appended, and the list is rebuilt before the camera popup
     * opens. A missing field or an empty list throws into the catch and skips those steps.
     */
    override fun onEquipSuccess(data: ResponseBody) {
        try {
            val jsonObject = JSONObject(data.string())

            val equipTime = jsonObject.getString("start")
            val name = jsonObject.getString("dev_name")
            val equipId = jsonObject.getInt("equip_id")
            val devId = jsonObject.getString("dev_id")
            val devCode = jsonObject.getString("code")
            val funcType = jsonObject.getString("function")
            // Drop the trailing placeholder row that has no equipment name yet
            if (savedEquipList[savedEquipList.size - 1].equipment_name.isNullOrEmpty()) {
                savedEquipList.removeAt(savedEquipList.size - 1)
            }

            // equip_id decides between updating a saved row and adding one.
            val index = savedEquipList.indexOfFirst { it.equip_id == equipId }
            if (index != -1) {
                savedEquipList[index] = EquipmentSavedEntity(devCode, equipId, name, funcType, 0.0, equipTime, devId)
            } else {
                savedEquipList.add(EquipmentSavedEntity(devCode, equipId, name, funcType, 0.0, equipTime,devId))
            }
            setEquipmentRV()
            // devCode is the popup's screen code, so its entry comes from postObjectKey(devCode).
            openMediaPopup(mergedLogId,devCode,operationType)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the reply failed to parse.
        binding!!.beforeArrivalLayout.ivRemoveEquip.setVisibility(View.GONE)

    }

    override fun onImagesDeleteFailure(message: String) {
        TODO("Not yet implemented")
    }

    /**
     * The delete reply carries the remaining images and is drawn for the open section.
     */
    override fun onImagesDeleteSuccess(data: ResponseBody) {
        try {
            getImagesFromJson(JSONObject(data.string()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Submit acts only when a section has been chosen, passing that section's submitted flag to
     * openSubmitPopup.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.submit_btn ->
                when (operationType) {
                    "TURNAROUND","POST_DEPARTURE","BEFORE_ARRIVAL" ->
                        openSubmitPopup(
                            when (operationType) {
                                "TURNAROUND" -> turnaroundStatus
                                "POST_DEPARTURE" -> postdepStatus
                                "BEFORE_ARRIVAL" -> beforeArrivalStatus
                                else -> false
                            },operationType
                        )

                }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Drops the pending refresh so no fetch runs while paused.
     */
    override fun onPause() {
        super.onPause()
        apiHandler.removeCallbacksAndMessages(null) // Removes all pending tasks
    }

    override fun onResume() {
        super.onResume()
        // Tasks queued before the pause are dropped here and the 3-minute refresh is queued
        // again, so one refresh chain runs while the screen shows.
        apiHandler.removeCallbacksAndMessages(null) // Removes all pending tasks
        apiHandler.postDelayed({ runPendingTask(this) }, TimeUnit.MINUTES.toMillis(3))
    }

    /**
     * Builds date as the picked day plus a zero-padded time: hour 7 and minute 5 give T07:05:00.
     * The field is filled at once, then the code chooses the save: CREN_start an arrival crew row,
     * CREN_end a departure one, EUPI an equipment row, anything else an activity.
     */
    override fun onSelectDateAndTime(hour:Int,minute:Int,time: Date, code: String) {
        val formattedMinute = if (minute.toString().length == 1) "0$minute" else minute
        val formattedHour = if (hour.toString().length == 1) "0$hour" else hour
        date = time.toString("yyyy-MM-dd") + "T$formattedHour:$formattedMinute:00"
        currentTextView.setText(dateToTime(date))

                if (code.contains("CREN_start")) {
                    saveCreNamesApiCall(code, creNamesObject(position))
                    // The camera popup opens right after the crew save is sent, without waiting
                    // for its reply.
                    openMediaPopup(mergedLogId,code,operationType)
                } else if (code.contains("CREN_end")) {
                    saveCreNamesApiCall(code, creDepNamesObject(position))
                    openMediaPopup(mergedLogId,code,operationType)
                } else if (code.contains("EUPI")) {
                    saveEquipment(date, equipNamesObject(position))
                } else {
                    saveDataAPiCall(postObjectKey(code), code)
                }


    }

    override fun onSignFailure(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the signatures with the reply's list and redraws the open section; an empty list
     * leaves the display unchanged.
     */
    override fun onSignSuccess(data: ResponseBody) {
        try {
            val jsonObject = JSONObject(data.string())
            val gson = Gson()
            val signarray = jsonObject.getJSONArray("signatures")
            val type=object : TypeToken<List<SignatureResponseEntity>>() {}.type
            signaturesList = gson.fromJson<List<SignatureResponseEntity>>(signarray.toString(),type)
            if(signaturesList.isNotEmpty()){
                signatureListData(signaturesList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A submit reply marks its category submitted, shows the success dialog and resets icons and
     * listeners. A comment reply updates the matching comment in place, remarksMap and the field,
     * and hides the field's send icon. A missing key throws into the catch.
     */
    override fun onSubmitSuccess(data: ResponseBody) {
        try {
            val jsonObj = JSONObject(data.string())
            val type = jsonObj.getString("type")
            val category=jsonObj.getString("category")
            val message = jsonObj.getString("message")
            val logId = jsonObj.getInt("log_id")
           if(type=="submit")
           {
               when (category) {
                   "TURNAROUND" -> turnaroundStatus = true
                   "POST_DEPARTURE"-> postdepStatus = true
                   "BEFORE_ARRIVAL"-> beforeArrivalStatus = true
               }
               openSuccessPopUp()
               setSubmitStatus()
               refreshImagesAI(operationType,mergedLogId)
           }
            else  {
               when (type) {
                   "remarks" -> {
                       val commentObj = commentsList.find { it.type == "remarks" }
                       if (commentObj != null) {
                           commentObj.message=message
                           commentObj.log_id=logId
                       }
                       remarksMap.put(type,message)
                       binding!!.airasiaDepature.remarksEt.setText(message)
                       // The saved comment field stops taking clicks and its send icon is hidden.
                       binding!!.airasiaDepature.remarksEt.setClickable(false)
                       binding!!.airasiaDepature.remarksSend.setVisibility(View.GONE)

                   }
                   "gate_offload" -> {
                       val commentObj = commentsList.find { it.type == "gate_offload" }
                       if (commentObj != null) {
                           commentObj.message=message
                           commentObj.log_id=logId
                       }
                       remarksMap.put(type,message)
                       binding!!.airasiaDepature.gateNoShowEt.setText(message)
                       binding!!.airasiaDepature.gateNoShowEt.setClickable(false)
                       binding?.airasiaDepature?.gateNosend?.setVisibility(View.GONE)
                   }
                   "dead_load" -> {
                       val commentObj = commentsList.find { it.type == "dead_load" }
                       if (commentObj != null) {
                           commentObj.message=message
                           commentObj.log_id=logId
                       }
                       remarksMap.put(type,message)
                       binding!!.airasiaDepature.deadLoadEt.setText(message)
                       binding!!.airasiaDepature.deadLoadEt.setClickable(false)
                       binding?.airasiaDepature?.deadLoadSend?.setVisibility(View.GONE)
                   }

               }

           }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onSubmitFailure(message: String) {
    }

    override fun onCrewFailure(message: String) {
    }

    override fun onEquipFailure(message: String) {
    }

    override fun onFailure(message: String) {
    }

    /**
     * Handles activity and count saves. With status true the map entry is updated and fields
     * restyled; otherwise the server's messages are listed and each binding key is marked red.
     */
    override fun onSuccess(data: ResponseBody) {
        try {
            val jsonObject = JSONObject(data.string())
            val bool = jsonObject.optBoolean("status", false)
            val message = jsonObject.optJSONArray("message")
            val bingKeys = jsonObject.optJSONArray("binding_keys")

            if (bool) {
                // On Android, optString with a null fallback returns null for a missing key and
                // "null" for a JSON null, so both cases are handled below.
                var now: String? = jsonObject.optString("activity_time", null)
                val equipId = jsonObject.optInt("equip_id", 0)
                val function = jsonObject.optString("function", null)
                val code = jsonObject.optString("code", null)
                val cmp = jsonObject.optString("cmp", null)
                val start = jsonObject.optString("start", null)
                val endTime = jsonObject.optString("end", null)
                val validationJsonObjecjt = jsonObject.optJSONArray("validation_codes")
                val count = jsonObject.optInt("count")
                val endEquipId = jsonObject.optInt("end_equip_id",0)

                var validationCode = arrayListOf<String>()
                // Validation codes become the updated entry's link list.
                if (validationJsonObjecjt != null) {
                    val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
                    validationCode = Gson().fromJson(validationJsonObjecjt.toString(), type)
                }

                var updateMapKey: String?

                // Without an activity time, the start/end values decide which key is updated
                if (now == "null") {

                    // For code BFU, start set and end "null" updates BFU_start; both set updates
                    // BFU_end with the end time; neither set uses the code as key with no time.
                    if (start != "null" && endTime == "null") {
                        updateMapKey = code + "_start"
                        now = start
                    } else if(endTime != "null" && start == "null")
                    {
                        updateMapKey = code + "_end"
                        now = endTime
                    }
                    else if (endTime != "null" && start != "null") {
                        updateMapKey = code + "_end"
                        now = endTime
                    } else {
                        updateMapKey = code
                        now = null
                    }
                } else {
                    updateMapKey = code
                }

                // With no time nothing is recorded for currentTextView.
                if (now != null) {
                    val updateTime = MathUtils.dateToTime(now)!!
                    mapOfDates[currentTextView] = updateTime
                }

                // Changes go to a copy that replaces flightBeforeMap at the end.
                val flightBeforeCopyMap =
                    flightBeforeMap.toMutableMap()

                val flightBeforeEntiry =
                    flightBeforeCopyMap.entries.firstOrNull { it.key == updateMapKey }

                // Only a key already in the map is updated; a key the reply names but the map
                // lacks is not added.
                if (flightBeforeEntiry != null) {
                    flightBeforeCopyMap.put(
                        flightBeforeEntiry.key,
                        FlightEntityData(
                            code,
                            equipId,
                            function,
                            now,
                            cmp,
                            validationCode,
                            count,
                            endEquipId
                        )
                    )
                }

                // For an end update both entries are checked. CIC_end keeps its own function and
                // takes the end time. For other codes, an end entry without equip_id beside a
                // start entry with one is rewritten from this reply; otherwise a start entry
                // without equip_id has its time cleared.
                if (updateMapKey == code + "_end") {
                    val ipickeyKeyObj =
                        flightBeforeCopyMap.entries.firstOrNull { it.key == code + "_end" }
                    val startKeyObj =
                        flightBeforeCopyMap.entries.firstOrNull { it.key == code + "_start" }

                    val startPostObj = postObjectKey(code + "_start")
                    val endPostObj = postObjectKey(code + "_end")
                    if (endPostObj != null && startPostObj != null) {
                        if (updateMapKey == "CIC_end") {
                            if (ipickeyKeyObj != null) {
                                flightBeforeCopyMap.put(
                                    ipickeyKeyObj.key, FlightEntityData(
                                        code,
                                        equipId,
                                        endPostObj.function,
                                        endTime,
                                        cmp,
                                        validationCode,
                                        count,
                                        endEquipId
                                    )
                                )
                            }
                        } else {

                            if (endPostObj.equip_id == null && startPostObj.equip_id != null) {

                                if (ipickeyKeyObj != null) {
                                    flightBeforeCopyMap.put(
                                        ipickeyKeyObj.key, FlightEntityData(
                                            code,
                                            equipId,
                                            endPostObj.function,
                                            now,
                                            cmp,
                                            validationCode,
                                            count,
                                            endEquipId
                                        )
                                    )
                                }
                            } else if (startPostObj.equip_id == null) {

                                flightBeforeCopyMap.put(
                                    startKeyObj!!.key, FlightEntityData(
                                        code,
                                        equipId,
                                        startPostObj.function,
                                        null,
                                        cmp,
                                        validationCode,
                                        count,
                                        endEquipId
                                    )
                                )
                            }

                        }
                    }

                }

                flightBeforeMap = flightBeforeCopyMap


                // Each save except the cargo counts opens the camera popup for the updated key.
                if (!code.equals("CGOW") && !code.equals("CGOP")) {
                    openMediaPopup(mergedLogId, updateMapKey!!, operationType)
                }
               // Restyles all fields so a red mark from an earlier rejected save is cleared.
               changeWriteBackground("",true)


                // Cargo weight: 0 empties the field and shows "-"; pieces "12" with weight 350
                // gives the header "12/350". Focus and the send icon are cleared so the field
                // shows as saved.
                if (code.equals("CGOW")) {
                    binding!!.airasiaDepature.cargoWtEt.setText(
                        if (count == 0) "" else count.toString())
                    cargoWt = if (count == 0) "-" else count.toString()
                    binding!!.textCargoValue.text = cargoP + "/" + cargoWt
                    binding!!.airasiaDepature.cargoWtEt.clearFocus()
                    binding!!.airasiaDepature.cargoWtSend.visibility = View.GONE
                }
                if (code.equals("CGOP")) {
                    binding!!.airasiaDepature.cargoPiecesEt.setText(
                        if (count == 0) "" else count.toString())
                    cargoP = if (count == 0) "-" else count.toString()
                    binding!!.textCargoValue.text = cargoP + "/" + cargoWt
                    binding!!.airasiaDepature.cargoPiecesEt.clearFocus()
                    binding!!.airasiaDepature.cargoPieceSend.visibility = View.GONE
                }
            } else {

                // Messages are numbered with a blank line after each: ["A", "B"] gives "1. A", a
                // blank line, "2. B", a blank line.
                var compiledString = ""
                if (message != null) {
                    for (i in 0 until message.length()) {
                        val item = message.optString(i)
                        compiledString += "${i + 1}. $item\n\n"
                    }
                }
                // Each binding key of the rejected save is marked red through
                // changeWriteBackground with validation false.
                if (bingKeys != null) {
                    for (i in 0 until bingKeys.length()) {
                        val bingKey = bingKeys.optString(i)
                        changeWriteBackground(bingKey,false)
                    }
                }
                val alertDailog = CustomAelrtDialog(compiledString)
                alertDailog.show(supportFragmentManager,alertDailog.tag)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Animates from the bar's current progress, so the red bar moves on from where it was rather
     * than refilling from 0.
     */
    fun redAnimation(pb: ProgressBar, progressTo: Int) {
        val animation =
            ObjectAnimator.ofInt(pb, "progress", pb.progress, progressTo)
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        animation.start()
    }

    /**
     * Saves a drawn signature for the given section; "sign" marks it as a signature and the reply
     * reaches onSignSuccess.
     */
    override fun sendSignature(base64: String?, activityType: String) {

        var signEntitiry = SignEntity(mergedLogId, base64, activityType,"sign",null,is_incoming,flightArrival,flightDep)
        viewModel.saveSignature(signEntitiry)
        viewModel.signCallbacks(this)
    }

    /**
     * Called by the crew and equipment rows: stores the row's field and index so
     * onSelectDateAndTime fills and saves that row, then opens the picker for its code.
     */
    override fun openTimePicker(currentView: EditText, position: Int, status: String) {
        currentTextView = currentView
        this.position = position
        // Crew rows call this too; their position is not an index of the equipment list.
        if (status.contains("EUPI")) selectedEquipemnt = equipNamesObject(position)
        openTimePicker(status)

    }

    override fun onImagesSuccess(data: ResponseBody) {

    }

    override fun onImagesFailure(message: String) {

    }

    companion object {
        /**
         * Builds the factory from the activity's application and its repository.
         */
        private fun viewModelFactory(activity: AirAsiaTurnAroundActivity): ViewModelProvider.Factory {
            val application = activity.application
            val repository = activity.repository
            return BeforeArrivalFactory(application, repository)
        }

        /**
         * The scheduled refresh that scheduleApiCall queues: fetches again, hides the loader and
         * queues the next run.
         */
        @JvmStatic
        fun runPendingTask(activity: AirAsiaTurnAroundActivity) {
            // Fetches, dismisses any loader and queues the next run three minutes on; onPause and
            // onDestroy cancel pending runs.
            activity.fetchData()
            activity.hideLoader()
            activity.scheduleApiCall()
        }
    }
}
