package com.lanmemex.com.airaisa.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.NotificationEntity
import com.lanmemex.com.airaisa.fragments.TimePickerDialogFragmentListener
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.CrewCallbacks
import com.lanmemex.com.airaisa.viewmodal.DeleteDataCallBack
import com.lanmemex.com.airaisa.viewmodal.EquipmentCallbacks
import com.lanmemex.com.airaisa.viewmodal.EquipmentDeleteCallBack
import com.lanmemex.com.airaisa.viewmodal.ImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.util.MathUtils.getTimeDifference
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import okhttp3.ResponseBody
import org.json.JSONObject

class AirAsiaTurnAroundActivity : AppCompatActivity() , View.OnClickListener, TimePickerDialogFragmentListener,
    CrewAdapter.CrewAdapterCallbacks, AirAsiaTurnAroundVMCallbacks, SignCallbacks, SubmitCallbacks,
    CrewCallbacks, EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks,
    ImagesCallBacks, ImagesDeleteCallBacks, DeleteDataCallBack, EquipmentDeleteCallBack {
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    lateinit var view: View
    private lateinit var recyclerView: RecyclerView
    private var entityDetails: String? = null
    private var crewArrivalList: List<CrewData> = ArrayList()
    private var crewDepartureList: List<CrewData> = ArrayList()
    private var submit: MenuItem?=null
    private var FLIGHT_TYPE: String? = null
    var is_incoming: Boolean? = null
    private var departureTime: String? = null
    var timerHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var timerRunnable: Runnable
    private var delayJson: String? = null
    private var postdepStatus = false
    private lateinit var temporaryData: TemporaryData
    private val tempData = TemporaryData.getInstance()
    private var deletePermission = false
    private var equipList: List<EquipmentListEntity>? = null
    private lateinit var savedEquipList: List<EquipmentSavedEntity>
    private var writePermissions: ArrayList<String>? = null
    private var flightBeforeMap: Map<String, FlightEntityData> = mapOf()
    private var date: String? = null
    private var position: Int = 0
    private lateinit var notificationEntity: NotificationEntity
    private lateinit var chatGroups : ChatGroups
    private var isFromNotification: Boolean = false
     var mergedLogId : Int = 0
    var operationType: String? = null
    private val apiHandler: Handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeTheme(this,false)
        binding = ActivityAirAisaTurnAroundBinding.inflate(layoutInflater)
        view = binding!!.root
        recyclerView = view.findViewById(R.id.rvCrew)
        setContentView(view)
        val entityDetails: SharedPreferences =
            application.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        this.entityDetails = entityDetails.getString("entityDetails", "")
        title = "tApp"
        equipList = ArrayList()
        setContentView(view)
        writePermissions = ArrayList()
        temporaryData = TemporaryData.getInstance()

        deletePermission = ScreenPermissions.getDeletePermission(temporaryData)
        val gson = Gson()
        FLIGHT_TYPE = intent.getStringExtra("flightType")
        isFromNotification = intent.getBooleanExtra("isFromNotification", false)
        // The "flightData" extra is required. If it is absent, !! throws, and malformed JSON makes
        // JSONObject throw, both before any view is filled.
        val flightData = JSONObject(intent.getStringExtra("flightData")!!)
        chatGroups = gson.fromJson(flightData.toString(), ChatGroups::class.java)
        // From a notification, the log id comes from flight_pk inside "nameValuePairs". A missing
        // or non-numeric value gives 0. Otherwise it comes from the "logId" extra, which also
        // defaults to 0.
        mergedLogId = if (isFromNotification){
            val flightDataString = intent.getStringExtra("flightData")!!
            val notifyObject = JSONObject(flightDataString).getJSONObject("nameValuePairs")
            notificationEntity = gson.fromJson(notifyObject.toString(), NotificationEntity::class.java)
            notificationEntity.flight_pk?.toIntOrNull() ?: 0
        } else {
            intent.getIntExtra("logId", 0)
        }

        if (FLIGHT_TYPE.equals("incoming_type"))
            is_incoming = true
        delayJson = intent.getStringExtra("delayobject")
        getID()
        setFlightData(chatGroups)
        fetchData()

        binding!!.swipeRefreshLayout.setOnRefreshListener {
            fetchlatestData()
        }

        scheduleApiCall()
        setSignatureVisibility()
        // Text watchers for the departure fields are attached only while postdepStatus is false.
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
                    val timeCount = getTimeDifference(entityDetails!!, chatGroups.departureTime).toInt()

                    // A count of exactly -31 hides the counter. Any other value shows it.
                    if (timeCount == -31){
                        binding!!.counterLayout.visibility = View.GONE
                    }else{
                        binding!!.counterLayout.visibility = View.VISIBLE
                        binding!!.counterLayout.visibility = View.VISIBLE
                        binding!!.timeCount.text = timeCount.toString()
                        if (timeCount < 0){
                            // With a negative count, the green bar gets 30 minus its magnitude.
                            // For example, -12 gives 18.
                            val timeLeft = 30 - abs(timeCount)
                            binding!!.negativeProgressBar.visibility = View.GONE
                            binding!!.positiveProgressBar.visibility = View.VISIBLE
                            val appGreen = resources.getColor(R.color.greenColor)
                            binding!!.timeCount.setTextColor(appGreen)
                            greenAnimation(binding!!.positiveProgressBar, timeLeft)
                        }else{
                            // Positive counts show a plus sign and are capped for display. 45
                            // shows "+45" and 1200 shows "999+".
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
                    val timeZoneValue = TemporaryData.getInstance().getStringValue("time_zone")
                    // The zone falls back to Asia/Kolkata when the stored value is absent or is
                    // the literal string "null".
                    val timeZone = if (timeZoneValue == "null" || timeZoneValue == null) "Asia/Kolkata" else timeZoneValue

                    // Schedule the next update at the start of the next minute
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
                    val currentTime = calendar.timeInMillis
                    calendar.add(Calendar.MINUTE, 1)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    val nextUpdateTime = calendar.timeInMillis

                    // Waiting until the next whole minute keeps the counter in step with the
                    // clock. For example, at 10:15:42.300 the next run is 10:16:00.000, a delay of
                    // 17700 ms. The runnable reschedules itself, so it repeats until its callbacks
                    // are removed.
                    val delayMillis = nextUpdateTime - currentTime

                    timerHandler.postDelayed(this, delayMillis)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.taap_menu, menu)
        this.submit = menu.findItem(R.id.submit_btn)
        // Submit starts hidden and is shown elsewhere when allowed.
        submit?.setVisible(false)
        val s = SpannableString(submit?.title.toString()) // Use null?. to handle possible null value
        s.setSpan(StyleSpan(Typeface.BOLD), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(0.1, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        submit?.title = s // Set the styled title back to the menu item
        return false
    }
    override fun onCrewSuccess(data: ResponseBody) {
        try {
            // Finds the entry whose flight_key equals equipId and updates it in place. If none
            // matches, a new entry is appended. Appending needs the list to be mutable at runtime,
            // and any exception is caught by the outer try.
            fun updateCrewList(signedBy: String, equipId: Int, crewList: List<CrewData>, time: String?, block: () -> Unit) {
                val crewUser = crewList.find { it.flight_key == equipId }
                if (crewUser != null) {
                    crewUser.apply {
                        username = signedBy
                        flight_key = equipId
                        dateTime = time
                        this.time = DateUtils.formatDateForOnboard(time)
                    }
                } else {
                    val newCrewUser = CrewData(equipId, time, signedBy, DateUtils.formatDateForOnboard(time))
                    (crewList as MutableList<CrewData>).add(newCrewUser)
                }
                block()
            }

            // string() consumes the response body, so it can be read only once.
            val jsonObject = JSONObject(data.string())
            // A missing "start" or "end" key yields null rather than an empty string.
            val onBoardTime = jsonObject.optString("start", null)

            val offBoardTime = jsonObject.optString("end", null)

            val signedBy = jsonObject.optString("signed_name", "")
            // A missing equip_id becomes -1. It is then matched or appended like any other id.
            val equipId = jsonObject.optInt("equip_id", -1)
            // The same signer and equip id go into both lists. Arrival gets the "start" time and
            // departure gets the "end" time.
            updateCrewList(signedBy, equipId, crewArrivalList, onBoardTime) { onCrewSuccessUpdateCrewList1() }

            updateCrewList(signedBy, equipId, crewDepartureList, offBoardTime) { onCrewSuccessUpdateCrewList2() }

        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    override fun onDelete(data: ResponseBody) {
        val jsonObject = JSONObject(data.string())
        val deletion_id = jsonObject.optInt("log_id", 0)
        val code = jsonObject.optString("code")
        val succStatus = jsonObject.optBoolean("status")
        if (succStatus) {
            Toast.makeText(this, "Deleted Successfully", Toast.LENGTH_SHORT).show()
            val updatedMap = flightBeforeMap.toMutableMap()
            // An entry for the returned code must already exist in the map, or !! throws.
            val entry = updatedMap.entries.find { it.key == code }!!
            val prodataList = postObjectKey(entry.key)
            // Keeps code, function, cmp and linking_activities from the posted object and clears
            // the remaining fields.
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
            // The copy is reassigned as a whole, so flightBeforeMap is replaced rather than
            // changed in place.
            flightBeforeMap = updatedMap
            refreshImagesAI(operationType,mergedLogId)
        } else {
            Toast.makeText(this, jsonObject.getString("messagae"), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDeletionDate(code: String) {
        // Codes containing "EUPI" delete equipment using the current position and date. All other
        // codes delete flight data by code.
        if (code.contains("EUPI")){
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
        // permission, and reading the lateinit property otherwise would throw
        // UninitializedPropertyAccessException.
        if (ScreenPermissions.getCounterPermission(tempData)){
            timerHandler.removeCallbacks(timerRunnable)
        }
        // Passing null removes every pending post on apiHandler, so scheduled calls cannot run
        // after the activity is destroyed.
        apiHandler.removeCallbacksAndMessages(null)
    }
    override fun onEquipDeletion(data: ResponseBody) {
        val jsonObject = JSONObject(data.string())
        val equipId = jsonObject.optInt("log_id",0)
        // Only the first saved item whose equip_id equals the returned log_id is removed. With no
        // match the list stays as it is, but the view and images are still refreshed.
        val indexToRemove = savedEquipList.indexOfFirst { it.equip_id == equipId }
        if (indexToRemove != -1) {
            (savedEquipList as MutableList).removeAt(indexToRemove)
        }
        setEquipmentRV()
        refreshImagesAI(operationType,mergedLogId)
    }
}
