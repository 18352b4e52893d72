package com.lanmemex.com.airaisa.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.util.MathUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks,
    AirAsiaTurnAroundVMCallbacks, SignCallbacks, SubmitCallbacks,
    CrewCallbacks, EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks,
    ImagesCallBacks, ImagesDeleteCallBacks, DeleteDataCallBack, EquipmentDeleteCallBack {

    private var binding: ActivityAirAisaTurnAroundBinding? = null

    private var adapter: CrewAdapter? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Fills every turnaround time field from its key and wires the sign list's arrows. Run it only
     * after binding is assigned, since every access uses !! and throws otherwise.
     */
    private fun bindData() {
        setSubmitStatus()

        // Each label gets its key's value passed through dateToTime. The key strings must match
        // those read by getObjectKeyValue exactly.
        binding!!.beforeArrivalLayout.cicOpen.text = MathUtils.dateToTime(getObjectKeyValue("CIC_start"))
        binding!!.beforeArrivalLayout.cicClosed.text = MathUtils.dateToTime(getObjectKeyValue("CIC_end"))
        binding!!.beforeArrivalLayout.baggageReconcilFinish.text =
            MathUtils.dateToTime(getObjectKeyValue("BRFE"))

        binding!!.beforeArrivalLayout.cargoArrivalBay.text = MathUtils.dateToTime(getObjectKeyValue("CGA"))
        binding!!.beforeArrivalLayout.fodCheck.text = MathUtils.dateToTime(getObjectKeyValue("WOFOD"))
        binding!!.beforeArrivalLayout.rampTeam.text = MathUtils.dateToTime(getObjectKeyValue("RTB"))
        binding!!.beforeArrivalLayout.equipmentArrival.text =
            MathUtils.dateToTime(getObjectKeyValue("EQA"))
        binding!!.beforeArrivalLayout.areobridgeOperator.text =
            MathUtils.dateToTime(getObjectKeyValue("ABGO_start"))
        binding!!.airaisaTrunaroundActivityLayout.chocksOn.text = MathUtils.dateToTime(getObjectKeyValue("CHO"))
        binding!!.airaisaTrunaroundActivityLayout.guestDisembarkFirst.text =
            MathUtils.dateToTime(getObjectKeyValue("FPAX"))
        binding!!.airaisaTrunaroundActivityLayout.guestDisembarkLast.text =
            MathUtils.dateToTime(getObjectKeyValue("LPAX"))
        binding!!.airaisaTrunaroundActivityLayout.engineerWalkaround.text =
            MathUtils.dateToTime(getObjectKeyValue("EWA"))
        binding!!.airaisaTrunaroundActivityLayout.aerobridgeAligned.text =
            MathUtils.dateToTime(getObjectKeyValue("ABGC"))
        binding!!.airaisaTrunaroundActivityLayout.stepLadderAligned.text =
            MathUtils.dateToTime(getObjectKeyValue("LAP_start"))
        binding!!.airaisaTrunaroundActivityLayout.stepLadderRemoved.text =
            MathUtils.dateToTime(getObjectKeyValue("LAP_end"))
        binding!!.airaisaTrunaroundActivityLayout.doorOpen.text = MathUtils.dateToTime(getObjectKeyValue("PDO"))
        binding!!.airaisaTrunaroundActivityLayout.doorClosed.text = MathUtils.dateToTime(getObjectKeyValue("PDC"))
        binding!!.airaisaTrunaroundActivityLayout.holdOpen.text = MathUtils.dateToTime(getObjectKeyValue("BFHO"))
        binding!!.airaisaTrunaroundActivityLayout.holdClose.text = MathUtils.dateToTime(getObjectKeyValue("BFHC"))
        binding!!.airaisaTrunaroundActivityLayout.offloadingStart.text =
            MathUtils.dateToTime(getObjectKeyValue("BFU_start"))
        binding!!.airaisaTrunaroundActivityLayout.offloadingEnd.text =
            MathUtils.dateToTime(getObjectKeyValue("BFU_end"))
        binding!!.airaisaTrunaroundActivityLayout.loadingStart.text =
            MathUtils.dateToTime(getObjectKeyValue("BFL_start"))
        binding!!.airaisaTrunaroundActivityLayout.baggageLoadingEnd.text =
            MathUtils.dateToTime(getObjectKeyValue("BFL_end"))
        binding!!.airaisaTrunaroundActivityLayout.cateringTruckAligned.text =
            MathUtils.dateToTime(getObjectKeyValue("CAT_start"))
        binding!!.airaisaTrunaroundActivityLayout.cateringTruckRemoved.text =
            MathUtils.dateToTime(getObjectKeyValue("CAT_end"))
        binding!!.airaisaTrunaroundActivityLayout.fuelingTruckAtBay.text =
            MathUtils.dateToTime(getObjectKeyValue("FLE_start"))
        binding!!.airaisaTrunaroundActivityLayout.LIRCaptainInitial.text =
            MathUtils.dateToTime(getObjectKeyValue("LIR"))
        binding!!.airaisaTrunaroundActivityLayout.tickerRelease.text =
            MathUtils.dateToTime(getObjectKeyValue("TRL"))
        binding!!.airaisaTrunaroundActivityLayout.LIRCaptainFinal.text =
            MathUtils.dateToTime(getObjectKeyValue("FLR"))
        binding!!.airaisaTrunaroundActivityLayout.waterServiceAtBay.text =
            MathUtils.dateToTime(getObjectKeyValue("WCG_start"))
        binding!!.airaisaTrunaroundActivityLayout.toiletServiceAtBay.text =
            MathUtils.dateToTime(getObjectKeyValue("TCG_start"))
        binding!!.airaisaTrunaroundActivityLayout.cabinCleaningTruck.text =
            MathUtils.dateToTime(getObjectKeyValue("CLE"))
        binding!!.airaisaTrunaroundActivityLayout.cabinCleaningStaff.text =
            MathUtils.dateToTime(getObjectKeyValue("CLS"))
        binding!!.airaisaTrunaroundActivityLayout.boardingGateOpen.text =
            MathUtils.dateToTime(getObjectKeyValue("BGO"))
        binding!!.airaisaTrunaroundActivityLayout.boardingGateClose.text =
            MathUtils.dateToTime(getObjectKeyValue("BGC"))
        binding!!.airaisaTrunaroundActivityLayout.techFuelLog.text =
            MathUtils.dateToTime(getObjectKeyValue("TFLog"))
        binding!!.airaisaTrunaroundActivityLayout.guestBoardFirst.text = MathUtils.dateToTime(getObjectKeyValue("GBF"))
        binding!!.airaisaTrunaroundActivityLayout.guestBoardLast.text = MathUtils.dateToTime(getObjectKeyValue("GBL"))
        binding!!.airaisaTrunaroundActivityLayout.aerobridgeRemoved.text =
            MathUtils.dateToTime(getObjectKeyValue("ABGD"))
        binding!!.airaisaTrunaroundActivityLayout.chocksOff.text = MathUtils.dateToTime(getObjectKeyValue("CHF"))
        binding!!.airaisaTrunaroundActivityLayout.pushbackStart.text =
            MathUtils.dateToTime(getObjectKeyValue("PushBack_start"))
        binding!!.airaisaTrunaroundActivityLayout.pushbackEnd.text =
            MathUtils.dateToTime(getObjectKeyValue("PushBack_end"))
        binding!!.airasiaDepature.flightClose.text = MathUtils.dateToTime(getObjectKeyValue("FCC"))
        binding!!.airasiaDepature.postFOD.text = MathUtils.dateToTime(getObjectKeyValue("PFOD"))
        binding!!.airasiaDepature.ldmToArrival.text = MathUtils.dateToTime(getObjectKeyValue("LDM"))


        // Each call to bindData adds another scroll listener, while the arrow click listeners
        // below are replaced. RecyclerView also calls onScrolled with dx and dy of 0 after a
        // layout changes the visible range, so the arrows update without a user scroll.
        binding!!.beforeArrivalLayout.rvSigns.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast throws ClassCastException if rvSigns is given a layout manager that is
                // not a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // With 5 items and positions 0 to 2 visible, the left arrow is hidden (0 is not >
                // 0) and the right arrow is shown (2 < 4).
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Show or hide the left arrow based on the first visible item position
                binding!!.beforeArrivalLayout.arrLeftArrow.visibility = if (firstVisibleItemPosition > 0) View.VISIBLE else View.GONE

                // Show or hide the right arrow based on the last visible item position
                binding!!.beforeArrivalLayout.arrRightArrow.visibility = if (lastVisibleItemPosition < (recyclerView.adapter?.let { it.itemCount - 1 } ?: 0)) View.VISIBLE else View.GONE
            }
        })

        // Set up left arrow click listener
        binding!!.beforeArrivalLayout.arrLeftArrow.setOnClickListener({
            // The list is looked up again on each click rather than captured, so it always follows
            // the current binding.
            val rvSigns = binding!!.beforeArrivalLayout.rvSigns
            val layoutManager = rvSigns.layoutManager as LinearLayoutManager
            var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Moves one item back from the first visible one. At position 0 nothing happens, so
            // the target never goes below 0.
            if (firstVisibleItemPosition > 0) {
                firstVisibleItemPosition--
                rvSigns.smoothScrollToPosition(firstVisibleItemPosition)
            }
        })
        // Set up right arrow click listener
        binding!!.beforeArrivalLayout.arrRightArrow.setOnClickListener({
            // The step is taken from the first visible position, the same anchor the left arrow
            // uses.
            val rvSigns = binding!!.beforeArrivalLayout.rvSigns
            val layoutManager = rvSigns.layoutManager as LinearLayoutManager
            var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // The target never passes the last index. With 5 items, first visible 3 scrolls toward
            // 4, and first visible 4 does nothing. With no adapter the bound is 0, so no scroll
            // happens.
            if (firstVisibleItemPosition < (rvSigns.adapter?.let { it.itemCount - 1 } ?: 0)) {
                firstVisibleItemPosition++
                rvSigns.smoothScrollToPosition(firstVisibleItemPosition)
            }
        })
    }

    /**
     * Each call adds a new CargoTextWatcher to editText, and earlier watchers stay attached.
     * sendIcon, this activity and s go to the watcher unchanged.
     */
    private fun cargoTextWatcher(editText: EditText, sendIcon: ImageView, s: String) {
        editText.addTextChangedListener(CargoTextWatcher(sendIcon, this, s))
    }

}
