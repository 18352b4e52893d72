package com.lanmemex.com.airaisa.activities

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.PostEntity
import com.lanmemex.com.airaisa.entity.SignEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.fragments.TimePickerDialogFragmentListener
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.CrewCallbacks
import com.lanmemex.com.airaisa.viewmodal.DeleteDataCallBack
import com.lanmemex.com.airaisa.viewmodal.EquipmentCallbacks
import com.lanmemex.com.airaisa.viewmodal.EquipmentDeleteCallBack
import com.lanmemex.com.airaisa.viewmodal.ImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

// This file shows the helpers of the activity that build and send
// crew, activity, equipment and sign records, the click-listener wiring and a colour helper.
// Members used here but declared elsewhere in the class:
//   private fun checkPermission(code: String): Boolean
//   private fun fetchData()
//   private fun getViewModel(): AirAsiaTurnaroundVM
//   private fun hideLoader()
//   fun postObjectKey(keyName: String): FlightEntityData?
class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener,CrewAdapter.CrewAdapterCallbacks,
    AirAsiaTurnAroundVMCallbacks, SignCallbacks, SubmitCallbacks,CrewCallbacks,
    EquipmentAdapter.EquipmentCallbacks,EquipmentCallbacks, ImagesCallBacks,
    ImagesDeleteCallBacks, DeleteDataCallBack, EquipmentDeleteCallBack {
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    var is_incoming:Boolean?=null
    private var beforeArrivalStatus = false
    private var turnaroundStatus = false
    private var postdepStatus = false
    private var crewArrivalList:MutableList<CrewData>  = mutableListOf()
    private var crewDepartureList:MutableList<CrewData> = mutableListOf()
    private val activityLinkedResult : List<FlightEntityData> = ArrayList()
    private val apiHandler: Handler = Handler(Looper.getMainLooper())
    private var date:String?=null
    private var flightArrival:String?=null
    private var flightDep:String?=null
    private var creName:String?=null
    var mergedLogId = 0
    private var equipCode:String?=null
    private var equipDevId:String?=null
    private var epDevname:String?=null
    private var epFunction:String?=null
    private lateinit var singleFlightData: SingleFightDataEntity
    lateinit var view: View

    private fun saveCreNamesApiCall(keysAPICall: String, crewData: CrewData) {
        // A key containing "CREN_start" puts the time in the third argument, and any other key
        // puts it in the fourth, so one helper records both ends of a crew entry.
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
        getViewModel().saveCrewSignTime(postRequest)
        getViewModel().submitCrewCallbacks(this)
    }

    private fun saveDataAPiCall(flightData : FlightEntityData?, activityKey: String) {
        // The match is case-sensitive and "start" is tested before "end", so a key containing both
        // takes the start branch.
        val postRequest = if (activityKey.contains("start",false)){
            PostEntity(mergedLogId, is_incoming,date,null,flightData?.code ,
                flightData?.cmp,null,null,flightData?.equip_id, flightData?.function,null,
                null,activityLinkedResult,activityKey, flightArrival,flightDep,null,singleFlightData.flight_departure_id
                ,)
        }else if (activityKey.contains("end",false)){
            // The CIC close record resends the time already stored under "CIC_start" alongside the
            // new end time, so the pair travels together. If no start is stored, that slot is
            // null.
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
            // Keys with neither "start" nor "end" are single-time events: the key itself is sent
            // as the code and the time goes in the seventh argument rather than the third or
            // fourth.
            PostEntity(mergedLogId, is_incoming,null,null,activityKey ,
               flightData?.cmp,date,null,flightData?.equip_id, flightData?.function,null,
                null,activityLinkedResult,activityKey,flightArrival,flightDep,null,singleFlightData.flight_departure_id)
        }
        Gson().toJson(postRequest)
        getViewModel().saveActivityTime(postRequest)
        getViewModel().setCallbacks(this)
    }
    private fun saveEquipment(mTime: String, equipObj: EquipmentSavedEntity) {
        var postEntity:PostEntity
        // An empty code on the saved object means the equipment details come from the equipCode,
        // equipDevId, epDevname and epFunction fields instead.
        if (equipObj.code.isNotEmpty()) {
            postEntity = PostEntity(mergedLogId, is_incoming, mTime
                , null,
                equipObj.code, null,
                null, null,
                equipObj.equip_id, equipObj.function,
                equipObj.dev_id, equipObj.equipment_name, null, null,
                flightArrival, flightDep, null,singleFlightData.flight_departure_id
            )
            postEntity = PostEntity(mergedLogId, is_incoming, mTime
                , null,
                equipObj.code, null,
                null, null,
                equipObj.equip_id, null,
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
             postEntity = PostEntity(mergedLogId, is_incoming, mTime
                , null,
                equipCode, null,
                null, null,
                equipObj.equip_id, null,
                equipDevId, epDevname, null, null,
                flightArrival, flightDep, null,singleFlightData.flight_departure_id
            )
        }
        getViewModel().saveEquipments(postEntity)
        getViewModel().equipmentCallbacks(this)

    }
     /**
      * The mergedLogId and is_incoming parameters shadow the fields of the same name, so the
      * caller's values are sent, while flightArrival and flightDep still come from the fields.
      */
     internal fun saveSubmitAndComments(mergedLogId: Int, sign: String?, operationType: String?,
                                        signTime: String?, message: String?, is_incoming: Boolean?
    ) {
        val submitDataEntity = SignEntity(mergedLogId, sign, operationType, signTime, message,
            is_incoming, flightArrival, flightDep)
        getViewModel().submitDataApiCall(submitDataEntity)
        getViewModel().submitCallbacks(this)

    }
    /**
     * Each call starts its own three-minute chain on the main looper and every run re-posts
     * itself, so calling this twice leaves two chains polling. Both crew lists are emptied
     * whenever a cycle is scheduled, so the next fetch refills them from scratch.
     */
    private fun scheduleApiCall() {
        crewArrivalList.clear()
        crewDepartureList.clear()
        apiHandler.postDelayed({
            fetchData()
            hideLoader()
            scheduleApiCall()
        }, TimeUnit.MINUTES.toMillis(3))
    }

    /**
     * With no write access the red border wins regardless of role. With write access, a passing
     * role check gives the editable background and a failing one the read-only background.
     */
    private fun setBackgroundBg(role: String, writeAccess: Boolean): Int {
        return if (writeAccess) {
            if (checkPermission(role)) R.drawable.edit_text_bg else R.drawable.read_bg
        } else R.drawable.red_border_bg

    }

    /**
     * Needs binding and view set first. Every id listed must exist under view, or the listener
     * call fails on a null view.
     */
    private fun setClickListeners() {
        binding!!.realtiveBeforeArrival.setOnClickListener(this)
        binding!!.relativeActivity.setOnClickListener(this)
        binding!!.relativeDep.setOnClickListener(this)
        binding!!.subMenu.setOnClickListener(this)
        binding!!.beforeArrivalLayout.beforeArrivalLayoutParent.setOnClickListener(this)

        // A true status flag clears the listener (null) rather than skipping the call, so calling
        // this again after a section is finished locks controls that were live before.
        intArrayOf(
            R.id.areobridgeOperator, R.id.cargoArrivalBay, R.id.fodCheck,
            R.id.rampTeam, R.id.signatureButton, R.id.signatureCloseButton,
            R.id.cicOpen, R.id.cicClosed, R.id.baggageReconcilFinish,
            R.id.llAddCrew,R.id.ivRemoveCrew,R.id.llAddEquip,R.id.ivRemoveEquip,
            R.id.equipmentArrival, R.id.rvEquipment
        ).map { view.findViewById<View>(it).setOnClickListener(if (!beforeArrivalStatus) this else null) }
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
        intArrayOf(
            R.id.postFOD, R.id.ldmToArrival, R.id.flightClose, R.id.depSignatureButton,
            R.id.addDepCrew,R.id.ivRemoveDepCrew,R.id.remarksEt,R.id.deadLoadEt,R.id.gateNoShowEt
        ).map { view.findViewById<View>(it).setOnClickListener(if (!postdepStatus) this else null) }
        // Clearing click listeners does not stop typing, so the departure text fields are disabled
        // too. The two cargo fields have no listener above and are only locked here.
        if (postdepStatus){
            binding!!.airasiaDepature.remarksEt.isEnabled=false
            binding!!.airasiaDepature.deadLoadEt.isEnabled=false
            binding!!.airasiaDepature.gateNoShowEt.isEnabled=false
            binding!!.airasiaDepature.cargoWtEt.isEnabled=false
            binding!!.airasiaDepature.cargoPiecesEt.isEnabled=false
        }
    }
    /**
     * Clears any validation error on the field and returns its label to the neutral grey.
     */
    private fun setColorForTv(editView: EditText, textView: TextView) {
        editView.error =null
        textView.setTextColor(this.getColor(R.color.light_gray))
    }
}
