package com.lanmemex.com.airaisa.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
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

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks,AirAsiaTurnAroundVMCallbacks,
    SignCallbacks, SubmitCallbacks, CrewCallbacks, EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks,
    ImagesCallBacks, ImagesDeleteCallBacks, DeleteDataCallBack, EquipmentDeleteCallBack{

    private lateinit var temporaryData: TemporaryData
    private lateinit var text_flightarrival: TextView
    private lateinit var text_flightDeparture: TextView
    private lateinit var text_arrivalRegId: TextView
    private lateinit var text_departureRegId: TextView
    private lateinit var text_source: TextView
    private lateinit var text_destination: TextView
    private lateinit var imageview_flightIcon: ImageView

    private lateinit var text_gateValue: TextView
    private lateinit var text_beltValue: TextView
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
    private lateinit var text_bayValue: TextView
    /**
     * Every access goes through !!, so a null binding during the fill ends in the catch block.
     */
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    private lateinit var text_flagValue: TextView
    private lateinit var image_flagIcon: ImageView
    private lateinit var imageView_statusIcon: ImageView
    private lateinit var text_statusValue: TextView
    private lateinit var text_via: TextView
    lateinit var view: View
    /**
     * A null or unmatched flight type leaves the default time rows in place.
     */
    private var FLIGHT_TYPE: String? = null
    private var cargoWt: String = "-"
    private var cargoP: String = "-"

    /**
     * Fills the turnaround screen's flight, status, time and passenger, baggage and cargo
     * fields from the given group.
     */
    private fun setFlightData(currentGroup: ChatGroups) {
        // Any exception here, such as an uninitialised lateinit view, a null binding or a missing
        // resource, stops the rest of the fill. Fields already set keep their new values and later
        // ones keep their old values.
        try {
            val textView_flightName = findViewById<TextView>(R.id.text_flightIcon)
            val airlineIcon_key = temporaryData.getStringValue("airline_icon_key")
            // The name getters receive true unless the stored airline_icon_key is exactly
            // "airline_code".
            text_flightarrival.text = currentGroup.getFlightNameArrival(airlineIcon_key != "airline_code")
            text_flightDeparture.text = currentGroup.getFlightNameDeparture(airlineIcon_key != "airline_code")
            imageview_flightIcon.setImageResource(getDrawableResourceId(currentGroup.getFlightIcon() + "_flights"))
            textView_flightName.text = currentGroup.airlineIata
            // The logo and the IATA text are shown one at a time. INVISIBLE rather than GONE keeps
            // the layout space for whichever is hidden.
            imageview_flightIcon.visibility = if (airlineIcon_key == "airline_code") View.INVISIBLE else View.VISIBLE
            textView_flightName.visibility = if (airlineIcon_key == "airline_code") View.VISIBLE else View.INVISIBLE
            // Registration plus type in brackets: regid "ABC" and type "A320" give "ABC(A320)", an
            // empty type gives "ABC", and both empty give "".
            var flightRegid = ""
            flightRegid += if (currentGroup.regidValue.isNotEmpty()) currentGroup.regidValue else ""
            flightRegid += if (currentGroup.aircraftType.isNotEmpty()) "(" + currentGroup.aircraftType + ")" else ""
            // A leg whose flight name is "-" does not get the registration, so its view keeps
            // whatever text it had before.
            if (currentGroup.flightNameArrival != "-")
                text_arrivalRegId.text = flightRegid
            if (currentGroup.flightNameDeparture != "-")
                text_departureRegId.text = flightRegid
            text_gateValue.text = currentGroup.gate
            text_gateValue.setTextColor(currentGroup.getGateColor())
            text_beltValue.text=currentGroup.belt
            text_beltValue.setTextColor(currentGroup.getBeltColor())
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

            // The status icon and text follow the shared "flighttype" value, not the FLIGHT_TYPE
            // field used for the time rows below. The icon resource name is "status_" plus the
            // state icon.
            val instance = TemporaryData.getInstance()
            if (instance.getStringValue("flighttype") == "departed_type") {
                imageView_statusIcon.setImageResource(getDrawableResourceId("status_" + currentGroup.flightDepartStateIcon))
                text_statusValue.text = currentGroup.getFlightDepartState()
            } else {
                imageView_statusIcon.setImageResource(getDrawableResourceId("status_" + currentGroup.aircraftStateIcon))
                text_statusValue.text = currentGroup.getAircraftState()
            }
            text_via.text = currentGroup.via
           // Pax, transit, baggage and cargo are filled only with pax permission. Without it the
           // whole block is hidden.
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
               // The baggage value is "-" only when both legs are "-". Otherwise it is "arr/dep",
               // for example "12/30" or "-/30".
               if (bag_arr.equals("-") && bag_dep.equals("-"))
                   binding!!.textBaggValue.text = "-"
               else
                   binding!!.textBaggValue.text = bag_arr + "/" + bag_dep

               //Cargo
               cargoWt = currentGroup.cargoWt
               cargoP = currentGroup.cargoPieces

               // Pieces come first, so 5 pieces and 120 weight show "5/120". A single "-" side
               // still shows, for example "-/120".
               if (cargoWt.equals("-") && cargoP.equals("-"))
                   binding!!.textCargoValue.text = "-"
               else
                   binding!!.textCargoValue.text = cargoP + "/" + cargoWt
           }else{
               binding!!.paxCL.visibility = View.GONE
           }

            // These are the default time rows. The flight type blocks below overwrite them, so
            // these assignments must stay before those blocks.
            text_etaLabel.text = if (isPredEtaPresent(currentGroup)) "P.ETA" else "ETA"
            text_etaValue.text = if (isPredEtaPresent(currentGroup)) currentGroup.predLandingFormat else currentGroup.etaFormat
            text_ataLabel.text = "ETD"
            text_ataValue.text = currentGroup.etdValue
            text_etdLabel.text = "TOBT"
            text_etdValue.text = currentGroup.tobtFormat
            // The fourth row is blank in the default layout.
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

            // The day-count badge shows only for a non-null, non-empty count. The flight type
            // blocks repeat this check.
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
            // For ongoing and non-operational flights the rows become STA, ETA or P.ETA, STD, ETD,
            // LAND, ATA and TOBT, with the last row blank.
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

            // For incoming flights the later rows, the alert frame, the task frame and the
            // departed group are set to GONE. Nothing in this method sets them back to VISIBLE.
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
            // The failure is only printed, so the screen shows a partly updated state with no
            // other signal.
            e.printStackTrace()
        }
    }

}
