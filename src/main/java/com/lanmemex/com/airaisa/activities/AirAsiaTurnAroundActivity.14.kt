package com.lanmemex.com.airaisa.activities

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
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

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, EquipmentCallbacks, ImagesDeleteCallBacks, EquipmentAdapter.EquipmentCallbacks,
    CrewCallbacks, ImagesCallBacks, SubmitCallbacks, AirAsiaTurnAroundVMCallbacks, CrewAdapter.CrewAdapterCallbacks,
    SignCallbacks, EquipmentDeleteCallBack, DeleteDataCallBack {
    /**
     * The binding is nullable, but every field click dereferences it with !!. A click that arrives
     * while it is null throws NullPointerException.
     */
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    /**
     * Arrival and departure crews are kept in separate lists. The add and remove actions for each
     * side only touch their own list.
     */
    private var crewArrivalList = mutableListOf<CrewData>()
    private var crewDepartureList = mutableListOf<CrewData>()

    /**
     * This holds the time field that the most recent permitted tap selected, and it stays null
     * until one is tapped.
     */
    private var currentTextView: TextView? = null

    /**
     * This list must be initialised before any equipment click arrives.
     */
    private lateinit var savedEquipList: MutableList<EquipmentSavedEntity>

    // Routes each view click to its permission check, time picker or list action.
    override fun onClick(v: View?) {
        // A null view carries no id, so the click is ignored.
        if (v == null) return
        when (v.id) {

            // Each time field stores its target view in currentTextView before the picker opens,
            // so the time chosen afterwards can be matched to the field that was tapped. Because
            // only one view is held, opening a second picker replaces the first target.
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
            // The permission key and the picker key can differ. "BFL" gates both loadingStart
            // ("BFL_start") and baggageLoadingEnd ("BFL_end"), so one permission covers both the
            // start and the end of the event. "CAT" and "FLE" work the same way.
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
            // The fields from here to baggageReconcilFinish belong to beforeArrivalLayout, not the
            // turnaround layout. The view is taken from the binding that matches the id.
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
            // flightClose, ldmToArrival and postFOD live in airasiaDepature.
            R.id.flightClose -> if (checkPermission("FCC")) {
                currentTextView = binding!!.airasiaDepature.flightClose
                openTimePicker("FCC")
            } else showToast()
            R.id.ldmToArrival -> if (checkPermission("LDM")) {
                currentTextView = binding!!.airasiaDepature.ldmToArrival
                openTimePicker("LDM")
            } else showToast()
            // The section header clicks have no permission check, so any user can switch between
            // the three layouts.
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
            // Adding equipment is gated by the same "CGA" key that is used for the cargo arrival
            // time.
            R.id.llAddEquip -> if (checkPermission("CGA")) {
                // A blank placeholder entry is appended and the list is rebuilt at once, so the
                // new row appears empty for the user to fill in. savedEquipList is lateinit and
                // must be assigned before this click, or the access throws
                // UninitializedPropertyAccessException.
                savedEquipList.add(EquipmentSavedEntity("", 0, "", "", 0.0, "", ""))
                setEquipmentRV()
            } else showToast()
            // Removing equipment or crew runs without a permission check, unlike adding.
            R.id.ivRemoveEquip -> removeEquipments()
            R.id.postFOD -> if (checkPermission("PFOD")) {
                currentTextView = binding!!.airasiaDepature.postFOD
                openTimePicker("PFOD")
            } else showToast()
            R.id.subMenu -> showDropdownPopup(v)
            R.id.ivRemoveCrew -> removeCrewNames()
            R.id.llAddCrew -> if (checkPermission("CREN")) {
                // A new arrival crew row is added only when the last row already has a name. An
                // empty list gives a null name here, so the first tap on an empty list never adds
                // a row.
                val lastInsertCrewName = crewArrivalList.lastOrNull()?.crewName
                if (!lastInsertCrewName.isNullOrEmpty()) {
                    setViewVisibilityAndListeners(View.GONE, this, color = R.color.blue)
                    addNewCrewNames()
                } else {
                    // The add control is turned grey and gets a null listener. It is hidden when
                    // exactly one row exists and shown otherwise, including when the list is
                    // empty.
                    setViewVisibilityAndListeners(
                        if (crewArrivalList.size == 1) View.GONE else View.VISIBLE,
                        null, color = R.color.lightGrey
                    )
                }

            } else Toast.makeText(this, "You Don't have permission to add", Toast.LENGTH_SHORT).show()

            R.id.ivRemoveDepCrew -> removeDepCrewNames()
            R.id.addDepCrew -> if (checkPermission("CREN")) {
                // The departure crew list follows the same rule as the arrival list, using its own
                // list and visibility helper.
                val lastInsertCrewName = crewDepartureList.lastOrNull()?.crewName
                if (!lastInsertCrewName.isNullOrEmpty()) {
                    setViewVisibilityAndDepListeners(View.GONE, this, color = R.color.blue)
                    addDepNewCrewNames()
                } else {
                    setViewVisibilityAndDepListeners(
                        if (crewDepartureList.size == 1) View.GONE else View.VISIBLE,
                        null, color = R.color.lightGrey
                    )
                }

            } else Toast.makeText(this, "You Don't have permission to add", Toast.LENGTH_SHORT).show()

            // Each signature button passes a section key, so a signature is linked to before
            // arrival, turnaround or post departure.
            R.id.signatureButton -> openSignaturePopup("BEFORE_ARRIVAL")
            // Closing the signature view passes null to clear the image.
            R.id.signatureCloseButton -> setImageView(null)
            R.id.turnSignatureButton -> openSignaturePopup("TURNAROUND")
            R.id.depSignatureButton -> openSignaturePopup("POST_DEPARTURE")


        }
    }
}
