package com.lanmemex.com.airaisa.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.util.MathUtils.dateToMinutes
import com.lanmemex.com.util.MathUtils.dateToTime
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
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
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.lanmemex.com.modelLayer.TemporaryData
import java.util.Locale

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks, AirAsiaTurnAroundVMCallbacks,
    SignCallbacks, SubmitCallbacks, CrewCallbacks, EquipmentAdapter.EquipmentCallbacks,
    EquipmentCallbacks, ImagesCallBacks, ImagesDeleteCallBacks, DeleteDataCallBack,
    EquipmentDeleteCallBack {
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    private lateinit var text_etaLabel: TextView
    private lateinit var text_etaValue: TextView
    private lateinit var text_ataLabel: TextView
    private lateinit var text_ataValue: TextView
    private lateinit var text_etdLabel: TextView
    private lateinit var text_etdValue: TextView
    private lateinit var text_atdLabel: TextView
    private lateinit var text_atdValue: TextView
    private lateinit var text_tobtLabel: TextView
    private lateinit var text_tobtValue: TextView
    private lateinit var text_cobtLabel: TextView
    private lateinit var text_cobtValue: TextView
    private lateinit var text_firstbagLabel: TextView
    private lateinit var text_firstbagValue: TextView
    private lateinit var text_lastbagLabel: TextView
    private lateinit var text_lastbagValue: TextView
    private lateinit var text_statusValue: TextView
    private lateinit var imageView_statusIcon: ImageView
    var flightArrival: String? = null
    var flightDep: String? = null
    var departureTime: String? = null
    /**
     * Chooses which time labels setFlightNewData shows. The values it checks are "ongoing_type",
     * "nonOperational_type" and "incoming_type".
     */
    private var FLIGHT_TYPE: String? = null

    /** Fills the flight header, status, alert, pax and time labels from a single flight record. */
    @SuppressLint("SetTextI18n")
    private fun setFlightNewData(singleFightDataEntity: SingleFightDataEntity) {
        try {
            // These fields are stored before the binding check, so they are kept even when binding
            // is null.
            flightArrival = singleFightDataEntity.flightnoarr
            flightDep = singleFightDataEntity.flightnodep
            departureTime = singleFightDataEntity.departure_time
            binding?.let { binding ->
                val paxCL: View = binding.paxCL
                val alertBinding = binding.alertLayout
                binding.textFlightName.text = singleFightDataEntity.flightnoarr?.let {
                    // Flight numbers are expected as "<prefix> <number>", and only the number part
                    // is shown, so "XY 123" becomes "123". A value with no space throws here, and
                    // the outer catch then skips every later field.
                    if (it != "-") it.split(" ")[1] else "-"
                } ?: "-"
                binding.textFlightDeparture.text = singleFightDataEntity.flightnodep?.let {
                    if (it != "-") it.split(" ")[1] else "-"
                } ?: "-"
                // The first space-separated token of the arrival flight number goes here, for
                // example "XY" from "XY 123".
                binding.textFlightIcon.text =
                    singleFightDataEntity.flightnoarr?.split(" ")?.get(0) ?: "-"

                // The text is "regno(icao)" only when both values are present; if either is null
                // it is "-".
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
                // The drawable name is "status_" plus the lower-cased state; a null state gives
                // "status_null".
                imageView_statusIcon.setImageResource(
                    getDrawableResourceId(
                        "status_" + singleFightDataEntity.aircraft_state?.lowercase(
                            Locale.getDefault()
                        )
                    )
                )
                binding.textDestination.text = singleFightDataEntity.toairport_iatacode ?: "-"
                binding.textVia.text = singleFightDataEntity.toairport_iatacode ?: "-"

                // Shown as "actual/total", for example 12 formed out of 20 activities gives
                // "12/20".
                binding.taskLayout.textTaskCount.text =
                    singleFightDataEntity.actual_formed_count.toString() + "/" + singleFightDataEntity.totalActivitiesCount

                // A null alerts_count throws here, and the outer catch leaves all the fields below
                // unfilled.
                val alerts_count: Int = singleFightDataEntity.alerts_count!!
                val imageView_alertIcon = alertBinding.imageAlertIcon
                val textView_alertCount = alertBinding.cardAlertCount

                // Failures from here on are caught separately, so the header, status and alert
                // fields set above stay on screen.
                try {
                    // A positive count is shown on the card and the icon is hidden. Zero or a
                    // negative count shows the icon instead.
                    if (alerts_count > 0) {
                        textView_alertCount.setCardBackgroundColor(Color.parseColor("#ef3434"))
                        alertBinding.textAlertCount.text =
                            singleFightDataEntity.alerts_count.toString()
                        imageView_alertIcon.visibility = View.GONE
                    } else {
                        textView_alertCount.setCardBackgroundColor(Color.parseColor("#28de47"))
                        imageView_alertIcon.visibility = View.VISIBLE
                    }

                    val instance = TemporaryData.getInstance()
                    binding.textBelt.text = singleFightDataEntity.belt ?: "-"
                    binding.textBayValue.text = singleFightDataEntity.bay ?: "-"
                    // The first gate is preferred, then the second gate, then "-".
                    binding.textGate.text = singleFightDataEntity.gate_first
                        ?: (singleFightDataEntity.gate_second ?: "-")

                    // TemporaryData.getInstance() must be non-null here. The pax, bag and cargo
                    // block is shown only when the pax permission passes.
                    if (ScreenPermissions.getPaxPermission(instance!!)) {
                        paxCL.visibility = View.VISIBLE
                        binding.textPaxValue.text =
                            singleFightDataEntity.passenger_count_departure?.toString() ?: "-"
                        binding.textTxPaxValue.text =
                            singleFightDataEntity.dep_transit_pax?.toString() ?: "-"
                        val bagCount = singleFightDataEntity.dep_bag_count
                        val recBagCount = singleFightDataEntity.dep_recounciled_count
                        binding.textBaggValue.text =
                            if (bagCount == null && recBagCount == null) "-" else "$bagCount/$recBagCount"
                        binding.textCargoValue.text =
                            singleFightDataEntity.dep_cargo_load?.toString() ?: "-"
                    } else
                        paxCL.visibility = View.GONE
                    // These default slot assignments apply to any FLIGHT_TYPE not matched below;
                    // the two blocks after this overwrite them, so they must stay in this order.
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

                    // Both types reuse all eight slots, and the last one is left blank.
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
                    // Kotlin's equals on a nullable String accepts a null receiver, so a null
                    // FLIGHT_TYPE just skips this block.
                    if (FLIGHT_TYPE.equals("incoming_type")) {
                        text_etaLabel.text = "STA"
                        text_etaValue.text = dateToMinutes(singleFightDataEntity.sta) ?: "-"
                        text_ataLabel.text = "ETA"
                        text_ataValue.text = dateToMinutes(singleFightDataEntity.ata) ?: "-"
                        text_etdLabel.text = "STD"
                        text_etdValue.text = dateToTime(singleFightDataEntity.std) ?: "-"
                        text_atdLabel.text = "ETD"
                        // These views are only ever set to GONE in this method, so they stay
                        // hidden if the same screen later shows another flight type.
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
            // A failure in the outer block leaves the screen only partly filled; it is logged and
            // not rethrown.
            error.printStackTrace()
        }
    }

}
