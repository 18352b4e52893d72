package com.lanmemex.com.airaisa.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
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

/**
 * The activity implements the click, time-picker, adapter and view-model callback interfaces
 * itself. So this one instance can be passed wherever any of those listeners is expected, and
 * their calls arrive here.
 */
class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks, AirAsiaTurnAroundVMCallbacks,
    SignCallbacks, SubmitCallbacks, CrewCallbacks, EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks,
    ImagesCallBacks, ImagesDeleteCallBacks, DeleteDataCallBack,
    EquipmentDeleteCallBack {


    /**
     * This is the generated view binding for the screen. It stays null until assigned, and every
     * access in this class goes through !!. Calling changeWriteBackground before the binding is
     * assigned therefore throws a NullPointerException.
     */
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    var view: View? = null



    // With validation, restyles every time field and its label; otherwise flags
    // only the field that belongs to the given status code as an error.
    private fun changeWriteBackground(code: String, validation: Boolean) {
        // In this branch the code argument is never read, so every field in the three included
        // layouts is restyled whatever code was passed. Nothing here assigns error. A mark left on
        // a field by an earlier call with validation false therefore stays after this branch runs.
        if (validation) {

            // Every field follows the same two steps. First it gets its background from
            // setBackgroundBg for its status key, then setColorForTv is given the field and its
            // label. The value returned by setBackgroundBg is used as a resource id. If it is 0,
            // setBackgroundResource removes the background instead of failing.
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
            // The label paired with holdOpen is holdsOpenTv. Because the two names differ, a
            // search for holdOpenTv finds nothing.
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
            // offloadingStart and offloadingEnd both ask setBackgroundBg for "BFU", so in this
            // branch both always receive the same background resource.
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

            // loadingStart and baggageLoadingEnd share the key "BFL" and so receive the same
            // background resource.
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

            // cateringTruckAligned and cateringTruckRemoved share the key "CAT" and so receive the
            // same background resource.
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
                setBackgroundBg("FLR", validation)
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

            // In total there are 45 fields: 8 in beforeArrivalLayout, 34 in
            // airaisaTrunaroundActivityLayout and these 3 in airasiaDepature. The when below has
            // one case per field, also 45, so a single call with validation false marks at most
            // one field. A new field needs a line pair in this branch and a case below. Otherwise
            // it is restyled on validation but can never be flagged.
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


            // Matching uses exact, case-sensitive string equality, so a code must be spelled
            // exactly as a case below, for example "BFU_start", not "BFU" or "bfu_start". There is
            // no else branch, so an unlisted code, including an empty string, changes nothing and
            // raises nothing.
            when (code) {
                "CIC_start" -> {
                    // Each case here takes three steps: background, error, then label colour.
                    // Unlike the validation branch, the label is coloured directly with
                    // errorColor() rather than through setColorForTv. validation is false
                    // throughout this branch, so setBackgroundBg receives false for every case.
                    binding!!.beforeArrivalLayout.cicOpen.setBackgroundResource(
                        setBackgroundBg("CIC_start", validation)
                    )
                    // Only the non-validation branch writes error, and the validation branch never
                    // resets it. So once set here, the mark stays on this field until some other
                    // code assigns error again. Calling again with the same code re-applies the
                    // same background, error and colour.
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
                    // From CHO onward the cases target airaisaTrunaroundActivityLayout. The eight
                    // cases before it target beforeArrivalLayout.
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
                    // The case is matched on "BFU_start", but the key given to setBackgroundBg is
                    // "BFU", the same key offloadingEnd uses. So the key sent to setBackgroundBg
                    // is not always the code matched above. BFU_end, BFL_start, BFL_end,
                    // CAT_start, CAT_end and FLE_start also drop their suffix this way.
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
                    // FCC, PFOD and LDM are the only codes that mark fields in airasiaDepature.
                    // All other cases mark fields in the two layouts above.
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

}
