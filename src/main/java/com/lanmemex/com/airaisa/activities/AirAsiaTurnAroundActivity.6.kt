package com.lanmemex.com.airaisa.activities

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CommentsEntity
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.CrewNameEntity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.fragments.AirAsiaCameraPop
import com.lanmemex.com.airaisa.fragments.AirAsiaSignaturePopup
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
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.STATUS
import com.lanmemex.com.modelLayer.TemporaryData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.json.JSONObject

class AirAsiaTurnAroundActivity : AppCompatActivity(),
    View.OnClickListener,
    TimePickerDialogFragmentListener,
    CrewAdapter.CrewAdapterCallbacks,
    AirAsiaTurnAroundVMCallbacks,
    SignCallbacks,
    SubmitCallbacks,
    CrewCallbacks,
    EquipmentAdapter.EquipmentCallbacks,
    EquipmentCallbacks,
    ImagesCallBacks,
    ImagesDeleteCallBacks,
    DeleteDataCallBack,
    EquipmentDeleteCallBack {

    private var binding: ActivityAirAisaTurnAroundBinding? = null
    private var adapter: CrewAdapter? = null

    // Crew Count
    private lateinit var crewNamesList: List<CrewNameEntity>
    private lateinit var crewDepNamesList: List<CrewNameEntity>
    private var crewArrivalList: MutableList<CrewData> = mutableListOf()
    private var crewDepartureList: MutableList<CrewData> = mutableListOf()
    private lateinit var commentsList: List<CommentsEntity>

    private lateinit var savedEquipList: MutableList<EquipmentSavedEntity>
    private lateinit var signaturesList: List<SignatureResponseEntity>

    // Status
    private var beforeArrivalStatus = false
    private var turnaroundStatus = false
    private var postdepStatus = false

    private lateinit var writePermissions: ArrayList<String>

    private var flightBeforeMap: MutableMap<String, FlightEntityData> = mutableMapOf()
    private lateinit var singleFlightData: SingleFightDataEntity
    private var selectedEquipemnt: EquipmentSavedEntity? = null

    private var remarksMap: MutableMap<String, String> = mutableMapOf()

    private var response: JSONObject? = null

    private var FLIGHT_TYPE: String? = null
    private var date: String? = null

    //For Notification
    private var isFromNotification = false

    private var epDevname: String? = null

    //TIMER USAGE
    private lateinit var imageView_statusIcon: ImageView
    private lateinit var text_statusValue: TextView
    private var timerHandler = Handler(Looper.getMainLooper())
    private lateinit var timerRunnable: Runnable
    private val tempData = TemporaryData.getInstance()

    private fun handleTurnAroundResult(
        activity: AirAsiaTurnAroundActivity,
        turnAroundResult: Event<Resource<*>>?
    ) {
        // contentIfNotHandled hands the content out only once, so a redelivered event does nothing
        // here.
        turnAroundResult?.contentIfNotHandled?.let {
            when (it.status) {
                STATUS.LOADING -> activity.showLoader()
                STATUS.ERROR -> {
                    // The loader is hidden only when the error carries a message. An error with a
                    // null message leaves it showing.
                    if (it.message != null) {
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                        activity.hideLoader()
                    }
                }
                STATUS.SUCCESS -> {
                    (it.data as ResponseBody?)?.let { response ->
                        try {
                            activity.hideLoader()
                            // The swipe refresh spinner is stopped before parsing, so a parse
                            // failure does not leave it running.
                            binding!!.swipeRefreshLayout.isRefreshing = false

                            // A missing key or a wrongly typed value in any of these reads throws
                            // and jumps to the catch below. The steps after that point are then
                            // skipped.
                            val resultObject = JSONObject(response.string())
                            activity.response = resultObject
                            val beforeObject = resultObject.getJSONObject("BEFORE_ARRIVAL")
                            val duringObject = resultObject.getJSONObject("TURNAROUND")
                            val postObject = resultObject.getJSONObject("POST_DEPARTURE")
                            val signature = resultObject.getJSONArray("signature")
                            val flightData = resultObject.getJSONObject("flight_data")

                            activity.beforeArrivalStatus =
                                resultObject.getBoolean("before_arrival_status")
                            activity.turnaroundStatus =
                                resultObject.getBoolean("turnaround_status")
                            activity.postdepStatus =
                                resultObject.getBoolean("post_departure_status")

                            val gson = Gson()
                            val objectList = arrayListOf(beforeObject, duringObject, postObject)
                            val crewArrivalObject = resultObject.getJSONArray("CREN_BEFORE_ARRIVAL")
                            crewNamesList = gson.fromJson(
                                crewArrivalObject.toString(),
                                object : TypeToken<List<CrewNameEntity>>() {}.type
                            )

                            //GETTING REMARKS/DEAD LOAD/GATE NOSHOW
                            val commentsObject = resultObject.getJSONArray("comments")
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
                            savedEquipList = gson.fromJson(
                                equipSavedItems.toString(),
                                object : TypeToken<List<EquipmentSavedEntity>>() {}.type
                            )

                            //check write Permissions.
                            val writeMicroStations = resultObject.getJSONArray("write")
                            (0 until writeMicroStations.length()).mapTo(writePermissions) {
                                writeMicroStations.getString(it)
                            }
                            changeWriteBackground("", true)

                            if (crewNamesList.isNotEmpty()) {
                                // Entries are appended, not replaced, so a reload has to clear
                                // crewArrivalList and crewDepartureList first, as resetAndReload
                                // does. Arrival rows take their count from start.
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

                            if (crewDepNamesList.isNotEmpty()) {
                                // Departure rows take their count from end rather than start.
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

                            if (savedEquipList.isNotEmpty()) {
                                setEquipmentRV()
                            } else {
                                // Both branches call setEquipmentRV. The empty case clears the
                                // list first.
                                savedEquipList.clear()
                                setEquipmentRV()
                            }

                            flightBeforeMap = mutableMapOf()
                            for (obj in objectList) {
                                // All three phase objects are merged into one map, read in the
                                // order BEFORE_ARRIVAL, TURNAROUND, POST_DEPARTURE. A key that
                                // appears in two phases keeps the value from the later one. Every
                                // value must be a JSON object, or getJSONObject throws.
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
                            remarksMap.clear()
                            // Any comment type other than "remarks" or "dead_load" fills the gate
                            // no-show field. If a type appears twice, the later comment wins in
                            // both the field and remarksMap.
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

                            binding!!.airasiaDepature.cargoWtEt.setText(getCountKeyValue("CGOW"))
                            binding!!.airasiaDepature.cargoPiecesEt.setText(getCountKeyValue("CGOP"))

                            // All send buttons start hidden here, and checkRemarksPermission runs
                            // afterwards.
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

                    // These run even when the parsing above throws, because they sit outside the
                    // try. Any field the parse did not reach keeps its earlier value.
                    activity.setClickListeners()
                    activity.bindData()

                    //CHECK TIMER PERMISSION
                    if (ScreenPermissions.getCounterPermission(tempData)) {
                        // timerRunnable must be initialized before this point, or posting it
                        // throws.
                        imageView_statusIcon.visibility = View.GONE
                        text_statusValue.visibility = View.GONE

                        timerHandler.post(timerRunnable)
                    }

                    if (isFromNotification) {
                        // This relies on singleFlightData having been set by the parse above in
                        // this same call.
                        setFlightNewData(singleFlightData)
                        showNotificationPopup()
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun isPredEtaPresent(currentGroup: ChatGroups): Boolean {
        // "-" marks a missing predicted landing time. Any other value, including an empty string,
        // counts as present.
        return currentGroup.predLandingFormat != "-"
    }

    private fun resetAndReload(activity: AirAsiaTurnAroundActivity) {
        //Clearing the previous crew values and reloading the data
        activity.crewArrivalList.clear()
        activity.crewDepartureList.clear()
        // epDevname is reset to an empty string, not null, before the fetch.
        activity.epDevname = ""
        activity.fetchData()
        // hideLoader runs as soon as fetchData returns, which may happen before the new result
        // arrives.
        activity.hideLoader()
    }

    private fun updateCrewList(
        crewName: String,
        equipIdCompare: Int,
        crewList: MutableList<CrewData>,
        crewTime: String?,
        reload: () -> Unit
    ) {
        // A crew time of null, or the literal string "null", leaves the list unchanged.
        if (crewTime != null && crewTime != "null") {
            if (crewList.isNotEmpty()) {
                // Special case for Last value is empty or not
                val lastElement = crewList.last()
                // This local crewName hides the parameter only inside this block. The entries
                // written below use the parameter.
                val crewName = lastElement.crewName
                if (crewName.isNullOrEmpty()) {
                    // Only one trailing entry with an empty name is dropped before the lookup.
                    crewList.removeAt(crewList.size - 1)
                }
            }

            // Find the entry with the same equip id
            val index = crewList.indexOfFirst { it.equip_id == equipIdCompare }

            // Replacing an existing entry resets cmp to "" and does not call reload. Only an
            // appended entry triggers reload.
            if (index != -1) {
                // Update existing element
                crewList[index] = CrewData(
                    crewName = crewName,
                    count = crewTime,
                    cmp = "",
                    equip_id = equipIdCompare
                )
            } else {
                // Add new element to the end of the list
                crewList.add(
                    CrewData(
                        crewName = crewName,
                        count = crewTime,
                        cmp = "",
                        equip_id = equipIdCompare
                    )
                )
                reload()
            }
        }
    }

    private fun openMediaPopup(mergedLogId: Int, screenCode: String, dialogTitle: String) {
        // The values from postObjectKey for this screen code are passed to the popup along with
        // the current date and flight type.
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
        // This activity receives the popup callbacks through ImagesCallBacks.
        cameraPopup.setListener(this)
        cameraPopup.show(supportFragmentManager, cameraPopup.tag)
    }

    private fun openSignaturePopup(signType: String) {
        val signaturePopup = AirAsiaSignaturePopup(signType)
        // The signature result comes back through this activity's SignCallbacks.
        signaturePopup.setListener(this)
        signaturePopup.show(supportFragmentManager, signaturePopup.tag)
    }

}
