/*
 * Binds a list of flight groups (ChatGroups) to expandable card views and turns taps on each
 * card's icons into dialogs, screens and chat channels. onBindViewHolder fills each card through
 * setFlightData, which picks what to show from the constructor's flightType, isIncoming,
 * entityDetails and streamAPiKey and from ScreenPermissions checks on TemporaryData, then attaches
 * click listeners that go through the companion helpers into the private show and open methods.
 * The adapter also registers itself on static holders (CallbackCardItem, EditCallback) and as the
 * chat ApiResponseCallback. This lets other screens push changes back in through updateCardList,
 * afterEditFlight and onAPiSuccess. Those methods change items in the shared flightsList in place
 * and call notifyItemChanged. One itemExpand flag is shared by every card, so expanding works on
 * the whole list at once.
 */
package com.lanmemex.com.airaisa.adapter

import android.animation.ObjectAnimator
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.util.MathUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.activities.RampActivity
import com.lanmemex.com.activities.ViewAllAlertsActivity
import com.lanmemex.com.airaisa.api.CallbackCardItem
import com.lanmemex.com.airaisa.api.EditCallback
import com.lanmemex.com.airaisa.api.EditFlightListener
import com.lanmemex.com.airaisa.api.UpdateCardItem
import com.lanmemex.com.airaisa.fragments.LogHistoryPopup
import com.lanmemex.com.airaisa.fragments.TaapPreviewDialog
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.chats.activities.ChannelActivity
import com.lanmemex.com.chats.clientUitls.ApiResponseCallback
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.DelayCodes
import com.lanmemex.com.databinding.ViewpagerCardItemBinding
import com.lanmemex.com.dialogactivities.AttachmentsDialog
import com.lanmemex.com.dialogactivities.DelayCodeDialog2
import com.lanmemex.com.dialogactivities.EditIncomingDialog
import com.lanmemex.com.dialogactivities.FlagDialog
import com.lanmemex.com.fragments.AllocationViewDialog
import com.lanmemex.com.helperClasses.ApplicationColors
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.util.ConstantsKt.AISATS_ENTITY
import com.lanmemex.com.viewmodel_layer.UpcomingVM

import io.getstream.chat.android.models.User

import kotlin.math.abs

import org.json.JSONObject

/**
 * flightType is compared with "incoming_type", "ongoing_type" and "departed_type" to choose
 * controls, a null isIncoming is the only case that shows the checklist count, and a streamAPiKey
 * of "N/A" hides the chat icon; context must be an AppCompatActivity for every dialog method
 * below, since each casts it to reach supportFragmentManager.
 */
class FlightCardAdapter(
    private val context: Context,
    private var flightsList: List<ChatGroups>,
    private var isIncoming: Boolean?,
    private var flightType: String?,
    private val entityDetails: String?,
    private val delayJson: String?,
    private val streamAPiKey: String?
) :
    RecyclerView.Adapter<FlightCardAdapter.ViewHolder>(), UpdateCardItem, EditFlightListener,
    ApiResponseCallback {
    /**
     * Belongs to the adapter, not to a card, so toggling it in onCardClick expands or collapses
     * every card on the next rebind.
     */
    private var itemExpand = false
    /**
     * Stays null until the first onCreateViewHolder call, so showEditFlightPopup does nothing
     * before any card has been created.
     */
    private var mViewModel: UpcomingVM? = null
    /**
     * Called from afterEditFlight with the edited group's mergedLogId, letting the owner reload
     * data once the edit dialog finishes.
     */
    var onAfterEdit: ((logId: Int) -> Unit)? = null

    val tempData = TemporaryData.getInstance()
    /**
     * Read once when the adapter is built; setFlightData shows the chat icon only when this is not
     * the text "null".
     */
    val userId = tempData.getStringValue("resource_id")

    class ViewHolder(val binding: ViewpagerCardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each new holder re-registers this adapter and fetches the view model again.
     * ViewModelProvider returns the same instance for the same owner, so repeated calls do not
     * create new models.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewpagerCardItemBinding = ViewpagerCardItemBinding.inflate(
            LayoutInflater.from(context), parent
        )
        // Lets updateCardList be reached from outside; the most recently created adapter's holder
        // wins.
        CallbackCardItem.updateCardItem = this@FlightCardAdapter
        // Requires parent.context to be a ViewModelStoreOwner, otherwise the cast throws.
        mViewModel = ViewModelProvider(parent.context as ViewModelStoreOwner)[UpcomingVM::class]
        return ViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return flightsList.size
    }
    override fun unReadCount(count: Int?) {
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Listeners are reattached on every bind, so each lambda captures this card's data and
        // position rather than those of a recycled view.
        val flightCard = flightsList[position]
        // Set data to views of the card item
        setFlightData(flightCard, holder)
        // Clicking the card toggles its expanded details

        holder.itemView.setOnClickListener {
            onCardClick(this, holder, it)
        }
        holder.binding.imageAttach.setOnClickListener {

            showAttachmentDialog(
                flightCard.mergedLogId,
                flightCard.flightNameArrival,
                flightCard.flightNameDeparture,
                flightCard.rhState
            )
        }
        // The preview dialog takes priority; the ramp screen opens only when preview permission is
        // missing and RH view permission is granted, and with neither permission the tap does
        // nothing.
        holder.binding.taapForm.setOnClickListener {
            if (ScreenPermissions.getTaapPreview(tempData)) {
                showTAapPreviewDialog(flightCard)
            } else {
                if (ScreenPermissions.getRhViewPermission(tempData)) {
                    navigateToRampActivity(flightCard)
                }
            }
        }

        holder.binding.imageProfileIcon.setOnClickListener {
            showAllocationDialog(flightCard);
        }

        holder.binding.imageMenu.setOnClickListener {
            showImageMenu(this, flightCard, holder, it)
        }

        holder.binding.imageNotify.setOnClickListener {

            showAlerts(flightCard.mergedLogId, flightCard.flightNameArrival)
        }
        holder.binding.imageSave.setOnClickListener {

            openFlagDialogOnClick(this, flightCard, position, it)

        }

        holder.binding.ivTrcReport.setOnClickListener {
            openTrcForm(flightCard)
        }

        holder.binding.imageMail.setOnClickListener {
            openFlightChannel(flightCard)
        }


    }

    /**
     * Fills every view of one card. Most rules map null or "-" to a "-" label and hide optional
     * parts. The whole body sits in one try, so any exception stops binding at that step, and the
     * later views keep whatever a recycled holder last showed.
     */
    private fun setFlightData(flightCard: ChatGroups, holder: ViewHolder) {
        try {

            // With the shared flag set, the compact bay and ETD fields are replaced by the full
            // expandLayout; collapsed cards show them instead.
            if (itemExpand) {
                // If itemExpand is true, show the expandLayout
                holder.binding.expandLayout.visibility = View.VISIBLE
                holder.binding.textBayLabel.visibility = View.GONE
                holder.binding.textBayValue1.visibility = View.GONE
                holder.binding.textEtdLabel.visibility = View.GONE
                holder.binding.textEtdValue.visibility = View.GONE
                holder.binding.etdDayIndication1.visibility = View.GONE
            } else {
                // If itemExpand is false, hide the expandLayout
                holder.binding.expandLayout.visibility = View.GONE
                holder.binding.textBayLabel.visibility = View.VISIBLE
                holder.binding.textBayValue1.visibility = View.VISIBLE
                holder.binding.textEtdLabel.visibility = View.VISIBLE
                holder.binding.textEtdValue.visibility = View.VISIBLE
                holder.binding.etdDayIndication1.text = flightCard.stdDaysCount
                // The compact day indicator carries stdDaysCount but is shown only when an ETD
                // exists.
                if (!flightCard.etdFormat.equals("-")) {
                    holder.binding.etdDayIndication1.visibility = View.VISIBLE
                } else {
                    holder.binding.etdDayIndication1.visibility = View.GONE
                }
            }

            val textFlightIcon = holder.binding.textFlightIcon
            val saDayIndication = holder.binding. dayIndication
            val textBayValue = holder.binding.textBayValue
            val textBayValue1 = holder.binding.textBayValue1
            val etdDayIndication = holder.binding.etdDayIndication
            val timeCount = holder.binding.timeCount

            val airlineIcao: String? = flightCard.airlineIata
            textFlightIcon.text = if (airlineIcao != null) airlineIcao else "-"
            holder.binding.textFlightName.text =

                if (flightCard.flightNameArrival != null) {
                    if (!flightCard.flightNameArrival.equals("-")) {
                        // Takes the second space-separated token, so "AK 123" becomes "123"; a
                        // name without a space throws here and ends the bind through the catch
                        // below.
                        flightCard.flightNameArrival.split(" ")[1]
                    } else {
                        "-"
                    }
                } else {
                    "-"
                }

            holder.binding.textFlightDeparture.text =
                if (flightCard.flightNameDeparture != null) {
                    if (!flightCard.flightNameDeparture.equals("-")) flightCard.flightNameDeparture.split(" ")[1] else "-"
                } else {
                    "-"
                }

            // Joins registration and type, so "9M-ABC" and "A320" give "9M-ABC(A320)"; each side's
            // label is written only when that side's flight name is not "-".
            var regText = ""
            if (flightCard.regidValue.isNotEmpty()) {
                regText += flightCard.regidValue
            }
            if (flightCard.aircraftType.isNotEmpty()) {
                regText += "(${flightCard.aircraftType})"
            }

            if (flightCard.flightNameArrival != "-") holder.binding.textArrivalRegId.text = regText
            if (flightCard.flightNameDeparture != "-") holder.binding.textDepartureRegId.text =
                regText
            holder.binding.textSource.text =
                if (flightCard.flightSource != null) flightCard.flightSource else "-"
            holder.binding.textDestination.text =
                if (flightCard.flightDestination != null) flightCard.flightDestination else "-"
            holder.binding.textVia.text =
                if (flightCard.via != null) flightCard.via else "-"
            val tempData: TemporaryData = TemporaryData.getInstance()

            holder.binding.textBelt.text = if (flightCard.belt != null) flightCard.belt else "-"

            holder.binding.textBayValue1.text = if (flightCard.bay != null) flightCard.bay else "-"
            holder.binding.textBayValue.text = if (flightCard.bay != null) flightCard.bay else "-"
            // When the departure bay is set and differs, both bay labels show the pair, for
            // example bay "12" and bayDeparture "14" give "12/14".
            if (!(flightCard.bayDeparture
                    .equals(flightCard.bay)) && flightCard.bayDeparture.equals("-").not()
            ) {
                val bays = flightCard.bay + "/" + flightCard.bayDeparture
                holder.binding.textBayValue1.text = bays
                holder.binding.textBayValue.text = bays

            }

            holder.binding.textGate.text = if (flightCard.gate != null) flightCard.gate else "-"

            val ardt = flightCard.ardt
            val readyDepart = holder.binding.readyToDepart
            val countValue = holder.binding.countValue
            val countProgress = holder.binding.countProgress

            // A ready-to-depart flag replaces the counters; otherwise the unique/total counter
            // shows only when isIncoming is null, and for any non-null isIncoming both counter
            // views keep their previous visibility.
            if (ardt == true) {
                readyDepart.visibility = View.VISIBLE
                countProgress.visibility = View.GONE
                countValue.visibility = View.GONE
            }
            else {
                readyDepart.visibility = View.GONE
                if (isIncoming == null) {
                     countProgress.visibility = View.VISIBLE
                     countValue.visibility = View.VISIBLE
                    val uniqueValue = flightCard.uniqueValue
                    val totalValue = flightCard.totalValue
                    setProgress(countProgress, countValue, uniqueValue, totalValue)

                }
            }

        setFlightDataTextAndVisibility(saDayIndication, flightCard.staDaysCount)

            setFlightDataTextAndVisibility(saDayIndication, flightCard.staDaysCount)
            setFlightDataTextAndVisibility(etdDayIndication, flightCard.stdDaysCount)

            // Exactly one of the STD and ETD day indicators stays visible: STD when there is no
            // ETD ("-"), ETD otherwise.
            if (flightCard.etdFormat.equals("-")) {
                setFlightDataTextAndVisibility(holder.binding.stdDayIndication, flightCard.stdDaysCount)
                etdDayIndication.visibility = View.GONE
            } else {
                setFlightDataTextAndVisibility(etdDayIndication, flightCard.stdDaysCount)
                holder.binding.stdDayIndication.visibility = View.GONE
            }

        val paxPermission = ScreenPermissions.getPaxPermission(tempData)

        // Without pax permission the whole pax, baggage and cargo block is hidden, and its texts
        // are not refreshed.
        if (paxPermission) {
            holder.binding.paxCL.visibility = View.VISIBLE
            val textPaxValue =holder.binding.textPaxValue
            val paxDepValue = flightCard.paxDep

            if (paxDepValue .equals("-")) {
                textPaxValue.text ="-"
            } else {
                textPaxValue.text = paxDepValue
            }
            holder.binding.textTxPaxValue.text = flightCard.transitPax
                val bagArrValue = flightCard.bagLoadArr
                val bagLoadDepValue = flightCard.bagLoadDep

                // Shows "-" only when both sides are "-"; otherwise both are joined, so "12" and
                // "-" give "12/-". Cargo below follows the same rule as pieces/weight.
                if (bagArrValue .equals("-") && bagLoadDepValue.equals("-")) {
                    holder.binding.textBaggValue.text = "-"
                } else {
                    holder.binding.textBaggValue.text = "$bagArrValue/$bagLoadDepValue"
                }
                val cargoWt = flightCard.cargoWt
                val cargoPieces = flightCard.cargoPieces

                if (cargoWt.equals("-") && cargoPieces .equals("-")) {
                    holder.binding.textCargoValue.text = "-"
                } else {
                    holder.binding.textCargoValue.text = "$cargoPieces/$cargoWt"
                }
        } else {
            holder.binding.paxCL.visibility = View.GONE
        }

        // The time counter appears only for ongoing flights when counter permission is granted. It
        // shows the value from MathUtils.getTimeDifference between the constant string and the
        // card's departureTime.
        if (ScreenPermissions.getCounterPermission(tempData) && flightType=="ongoing_type"){

            val counterLayout = holder.binding.counterLayout

        var timeDiff = 0
        val ctdDateArrivalString = "FZ"
        val ftdDateDepartureString = flightCard.departureTime

        // A difference equal to this value is treated as a failed calculation and hides the
        // counter instead of showing it.
        val errorOnTime = -31
            timeDiff =
                MathUtils.getTimeDifference(ctdDateArrivalString, ftdDateDepartureString).toInt()

            if (timeDiff == errorOnTime) {

                counterLayout.visibility = View.GONE

            } else {
                counterLayout.visibility = View.VISIBLE
                timeCount.text = timeDiff.toString()
              val  positiveProgressBar = holder.binding.positiveProgressBar
              val  negativeProgressBar = holder.binding.negativeProgressBar


                // A zero or negative difference fills the green bar with 30 minus its size, so -10
                // gives 20. A positive one shows in red with a plus sign: 45 gives "+45" and
                // anything above 999 gives "999+". The red bar animates to the raw difference.
                if (timeDiff <= 0) {
                    val completedValue = 30 - abs(timeDiff)

                    negativeProgressBar.visibility = View.GONE // Hide negative progress bar
                    positiveProgressBar.visibility = View.VISIBLE // Show positive progress bar
                    timeCount.setTextColor(RetrofitInstance.context.getColor(R.color.greenColor))
                    greenAnimation(positiveProgressBar, completedValue)
                } else {
                    // Set the text to '999+' if timeDiff exceeds 999
                    if (timeDiff <= 999) {
                        timeCount.text = "+$timeDiff"
                    } else {
                        timeCount.text = "999+"
                    }


                    positiveProgressBar.visibility = View.GONE // Hide positive progress bar
                    negativeProgressBar.visibility =
                        View.VISIBLE // Show negative progress bar
                    timeCount.setTextColor(
                        RetrofitInstance.context.getColor(com.lanmemex.com.R.color.applicationAARed)
                    )
                    redAnimation(negativeProgressBar, timeDiff)
                }
            }

        }
            else{
                holder.binding.counterLayout.visibility = View.GONE
            }
        // The TAAP icon is hidden only for incoming lists and is tinted with the color that
        // updateCardList derives from the RH state.
        holder.binding.taapForm.visibility = if (flightType == "incoming_type") View.GONE else View.VISIBLE
        holder.binding.taapForm.imageTintList = ColorStateList.valueOf(flightCard.rhStateColor)

            holder.binding.imageSave.setImageResource(
                if (flightCard.flagIcon == "ic_flag_marked") R.drawable.flag_blue_64 else R.drawable.save_64
            )
            // Chat needs both a usable API key and a stored resource id; openFlightChannel is only
            // reachable through this icon.
            if (streamAPiKey != "N/A" && userId != "null") {
                holder.binding.imageMail.visibility = View.VISIBLE
            } else {
                holder.binding.imageMail.visibility = View.GONE
            }
            holder.binding.textSta.text = flightCard.staFormat
            holder.binding.textEta.text = flightCard.etaFormat
            holder.binding.textStd.text = flightCard.stdFormat
            holder.binding.textEtd.text = flightCard.etdFormat
            holder.binding.textEtdValue.text = flightCard.etdFormat
            holder.binding.textLand.text = flightCard.landingFormat
            holder.binding.textAta.text = flightCard.landingFormat
            holder.binding.textAtd.text = flightCard.offblockFormat
            holder.binding.textTobtValue.text = flightCard.tobtFormat
            holder.binding.textPoblValue.text = flightCard.pobtFormat
            holder.binding.textOnb.text = flightCard.onblockFormat


            // The badge is shown for counts above zero and hidden otherwise.
            if (flightCard.alertCount!! > 0) {
               holder.binding.alertCount.visibility = View.VISIBLE
                holder.binding.alertCount.text = flightCard.alertCount.toString()
            } else {
                holder.binding.alertCount.visibility = View.GONE
            }

            // For entities listed in AISATS_ENTITY, the TRC icon follows TRC permission on ongoing
            // and departed lists and the attachment icon is hidden; for other entities both keep
            // their layout or previous visibility.
            if (AISATS_ENTITY.contains(entityDetails)) {

                val trcReport = holder.binding.ivTrcReport
                if (flightType == "ongoing_type" || flightType == "departed_type") {
                    trcReport.visibility =
                        if (ScreenPermissions.getTRCPermission(tempData)) View.VISIBLE else View.GONE
                }

                holder.binding.imageAttach.visibility = View.GONE
            }

             // Any trc_status other than "draft" or "submitted", including null, shows the pending
             // icon.
             if (flightCard.trc_status == "draft") {
                holder.binding.ivTrcReport.setImageResource(R.drawable.ic_trc_draft)
            } else if (flightCard.trc_status == "submitted") {
                holder.binding.ivTrcReport.setImageResource(R.drawable.ic_trc_completed)
            }else
             {
                 holder.binding.ivTrcReport.setImageResource(R.drawable.ic_trc_pending)
             }
        } catch (e: Exception) {
            // Binding errors are only printed, so a malformed card renders partially instead of
            // crashing the list.
            e.printStackTrace()
        }
    }

    /**
     * Both strings must be whole numbers, since toInt throws on values such as "-", which ends the
     * calling bind through its catch. For "3" and "8" the bar gets max 8 and progress 3, and the
     * label reads "3/8".
     */
    private fun setProgress(
        countProgress: ProgressBar?,
        countValue: TextView?,
        taskcompletedValue: String,
        totalValue: String
    ) {
        countProgress?.let { pb ->
            pb.max = totalValue.toInt()
        }
        countProgress?.let { pb ->
            pb.progress = taskcompletedValue.toInt()
        } // Progress we've done so far.

        // With a single target value, ObjectAnimator starts from the property's current value,
        // which was just set above.
        val animator = ObjectAnimator.ofInt(countProgress, "progress", taskcompletedValue.toInt())
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.start()

        countValue?.text = "$taskcompletedValue/$totalValue"
    }

    /**
     * The bundle always sends "ongoing_type" as flightType, whatever list this adapter shows;
     * export permission is passed so the dialog can decide on its own.
     */
    private fun showTAapPreviewDialog(cardData: ChatGroups) {
        val taapBundle = Bundle()
        taapBundle.putBoolean("permission", ScreenPermissions.getTaapExport(tempData))
        taapBundle.putString("mergedId", cardData.mergedLogId.toString())
        taapBundle.putString("std", cardData.stdFull)
        taapBundle.putString("sta", cardData.staFull)
        taapBundle.putString("arrivalNumber", cardData.flightNameArrival)
        taapBundle.putString("departNumber", cardData.flightNameDeparture)
        taapBundle.putString("regno", cardData.regidValue)
        taapBundle.putString("flightType", "ongoing_type")
        val dialog2 = TaapPreviewDialog()
        dialog2.arguments = taapBundle
        dialog2.show((context as AppCompatActivity).supportFragmentManager, "tAapForm")

    }

    private fun showLogHistory(mergedLogId: Int) {
        val dialog = LogHistoryPopup(mergedLogId, false)
        dialog.show((context as AppCompatActivity).supportFragmentManager, "logHistory")
    }

    /**
     * The edit dialog opens only when the view model can build a bundle for this id. Registering
     * EditCallback afterwards routes the dialog's completion to afterEditFlight.
     */
    private fun showEditFlightPopup(mergedLogId: Int) {
        val editBundle = mViewModel?.getEditingBundle(mergedLogId)
        if (editBundle != null) {
            val dialog = EditIncomingDialog()

            dialog.arguments = editBundle

            dialog.show((context as AppCompatActivity).supportFragmentManager, "logHistory")

            EditCallback.editItem = this@FlightCardAdapter
        }
    }

    /**
     * The "fragment" flag is passed to the dialog, and its result is sent to onDelayCodeResult,
     * with a null list turned into an empty one.
     */
    private fun showDelayCode() {
        val dialog = DelayCodeDialog2()
        val bundle = Bundle()
        bundle.putBoolean("fragment", true)

        dialog.arguments = bundle
        dialog.show((context as AppCompatActivity).supportFragmentManager, "delayCode")
        dialog.mDialogResult = object : DelayCodeDialog2.OnMyDialogResult {
            override fun finish(result: ArrayList<DelayCodes>?) = onDelayCodeResult(result.orEmpty())
        }

    }

    private fun onDelayCodeResult(res: List<DelayCodes>) {

    }

    /**
     * Opens the alert list for this flight group, keyed by mergedLogId and labelled with the
     * arrival name.
     */
    private fun showAlerts(mergedLogId: Int, flightNameArrival: String) {
        val intent = Intent(context, ViewAllAlertsActivity::class.java).apply {
            putExtra("flightPk", mergedLogId)
            putExtra("flightName", flightNameArrival)
            putExtra("type", "flight")
        }
        context.startActivity(intent)
    }


    /**
     * A null departure_id is stored as a null string, while the arrival id always goes in as an
     * int.
     */
    private fun showAllocationDialog(cardData: ChatGroups) {
        val dialog = AllocationViewDialog()

        val bundle = Bundle()
        bundle.putString("mergedId", cardData.mergedLogId.toString())
        bundle.putString("flightArrName", cardData.flightNameArrival)
        bundle.putString("flightDepName", cardData.flightNameDeparture)
        bundle.putInt("flightArrId", cardData.arrivalId)
        bundle.putString("flightDepId", cardData.departure_id?.toString())
        bundle.putBoolean("isSplit", cardData.split_flight)

        dialog.arguments = bundle
        dialog.show((context as AppCompatActivity).supportFragmentManager, "viewAllocation")
    }

    /**
     * Menu items are addressed by position in equipment_breakdown_menu, so reordering that menu
     * changes which entries these lines show or hide.
     */
    private fun showDropdownPopup(cardData: ChatGroups, btn: ImageView) {

        val popupMenu = PopupMenu(context, btn, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.equipment_breakdown_menu, popupMenu.menu)
        popupMenu.menu.getItem(0)
            .setVisible(ScreenPermissions.getBreakdownPermission(tempData))
        popupMenu.menu.getItem(1).setVisible(false)
        popupMenu.menu.getItem(3).setVisible(ScreenPermissions.logHistoryPermission(tempData))
        popupMenu.menu.getItem(2).setVisible(false)
        popupMenu.menu.getItem(4).setVisible(false)

        if (AISATS_ENTITY.contains(entityDetails)) {
            popupMenu.menu.getItem(7).isVisible = true
        }

        // Incoming lists show only item 5 of the first six, overriding the permission-based
        // choices above; items 6 and 7 are left as set before.
        if (flightType == "incoming_type") {
            popupMenu.menu.getItem(1).setVisible(false)
            popupMenu.menu.getItem(2).setVisible(false)
            popupMenu.menu.getItem(3).setVisible(false)
            popupMenu.menu.getItem(4).setVisible(false)
            popupMenu.menu.getItem(5).setVisible(true)
            popupMenu.menu.getItem(0).setVisible(false)
        }


        // The click is handled in the companion's onDropdownItemClick, which needs this adapter
        // passed in to reach the private show methods.
        popupMenu.setOnMenuItemClickListener { onDropdownItemClick(this, cardData, it) }
        popupMenu.show()

    }

    /**
     * trcStatus is sent as true only for a submitted report; the delay JSON from the constructor
     * is passed through unchanged.
     */
    private fun openTrcForm(flightCard: ChatGroups) {

        val intent =
            Intent(context, com.lanmemex.com.activities.TRCReportActivity::class.java).apply {
                putExtra("mergedId", flightCard.mergedLogId)
                putExtra("delayobject", delayJson)
                putExtra("isTrcSplit", flightCard.isTrcSplit)
                putExtra("trcStatus", flightCard.trc_status == "submitted")
            }
        context.startActivity(intent)

    }

    /**
     * The lookup is keyed by arrivalId. Its result comes back asynchronously through onAPiSuccess
     * or onApiError on this adapter.
     */
    private fun openFlightChannel(flightCard: ChatGroups) {
        ChatClientInitializer.flightChat(flightCard.arrivalId, context as ViewModelStoreOwner, this)
    }

    /**
     * A response without "is_channel_created" makes getBoolean throw; that is caught and printed,
     * and no toast is shown.
     */
    override fun onAPiSuccess(data: JSONObject) {

        try{


        // Existing channels open in ChannelActivity with the id "messaging:<channel_id>"; a
        // missing creator id falls back to optInt's 0.
        if (data.getBoolean("is_channel_created")) {
            val channelId: Int = data.getInt("channel_id")
            val id: String = data.optInt("created_by_user_id").toString()
            val channelName: String = data.optString("channel_name")
            val createdBy: String = data.optString("created_by_user")

            val intent = ChannelActivity.newIntent(
                context as Context, "messaging:$channelId", "", User(), channelName,
                createdBy, id,
                true, false, ""
            )
            // CLEAR_TOP reuses an existing ChannelActivity in the task instead of stacking another
            // copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            context.startActivity(intent)

        } else {
            Toast.makeText(context, "Flight Chat not yet created", Toast.LENGTH_SHORT).show()
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    }

    /**
     * Every API failure shows the same message as a channel that does not exist yet.
     */
    override fun onApiError(exception: Exception) {
        Toast.makeText(context, "Flight Chat not yet created", Toast.LENGTH_SHORT).show()
    }

    /**
     * isitflag asks the dialog to flag when the card is unmarked and to unflag when it is marked;
     * the title joins both names, as in "AK 123 - AK 124".
     */
    private fun openFlagDialog(flightCard: ChatGroups, position: Int) {
        val bundle = Bundle()
        bundle.putBoolean("isitflag", !flightCard.isFlightMarked)
        bundle.putString("entity", entityDetails)
        bundle.putString("flight_type", flightType)
        bundle.putString("flightName", flightCard.flightNameArrival + " - " + flightCard.flightNameDeparture)
        bundle.putString("flightNamearr", flightCard.flightNameArrival)
        bundle.putInt("flightArrId", flightCard.arrivalId)
        bundle.putInt("groupid", flightCard.mergedLogId)
        bundle.putString("reason", flightCard.flagValue)
        val markedRemarks = flightCard.markedRemarks
        // Remarks stored as the text "null" are left out of the bundle.
        if (markedRemarks != "null") {
            bundle.putString("remarks", markedRemarks)
        }

        // Only the other list types attach a result callback, so for departed and ongoing lists
        // this card's icon is not changed by the dialog's outcome.
        if (flightType == "departed_type" || flightType == "ongoing_type") {
            bundle.putString("flight_type",flightType)
            val dialog = FlagDialog().apply { arguments = bundle }
            dialog.show((context as AppCompatActivity).supportFragmentManager, "flagDialog")
        } else {
            val dialog = FlagDialog().apply { arguments = bundle }
            dialog.show((context as AppCompatActivity).supportFragmentManager, "flagDialog")
            dialog.mDialogResult = { res -> onFlagDialogResult(position, flightCard,res) }

        }
    }

    /**
     * Anything but an explicit true, including null, leaves the card unflagged; the item is edited
     * in place and redrawn.
     */
    private fun onFlagDialogResult(position: Int, flightCard: ChatGroups, res: Boolean?) {
        if (res != null && res) {
            flightCard.flagIcon = "ic_flag_marked"
            flightCard.isFlightMarked = true
        } else {
            flightCard.flagIcon = "ic_flag_empty"
            flightCard.isFlightMarked = false
        }
        notifyItemChanged(position)
    }

    private fun showAttachmentDialog(
        mergedLogId: Int,
        flightArrival: String?,
        flightDep: String?,
        rhState: String?
    ) {
        val arguments = Bundle()
        arguments.putInt("flightPk", mergedLogId)
        arguments.putString("flight_arr", flightArrival)
        arguments.putString("flight_dep", flightDep)
        arguments.putString("submit", rhState)
        arguments.putString("flightType", flightType)

        val fragment = AttachmentsDialog()
        fragment.arguments = arguments
        fragment.show((context as AppCompatActivity).supportFragmentManager, "attachments")
    }

    private fun navigateToRampActivity(flightCard: ChatGroups) {

        val intent = Intent(context, RampActivity::class.java).apply {
            putExtra("flightpk", flightCard.mergedLogId)
            putExtra("arrivalId", flightCard.arrivalId)

        }
        context.startActivity(intent)

    }

    /**
     * Finds the card by mergedLogId. An unknown id is ignored. For a match it updates the ready
     * flag, the RH color and the completed count, then redraws only that card.
     */
    override fun updateCardList(
        isArdt: Boolean?,
        isSubmited: Boolean?,
        isSign: Boolean?,
        logId: Int,
        actualCount: Int?
    ) {
        val position = flightsList.indexOfFirst { it.mergedLogId == logId }
        if (position != -1) {
            flightsList[position].ardt = isArdt
            if (isSubmited == true && isSign == true) {
                flightsList[position].rhStateColor = context.getColor(R.color.green_card)
            } else if (isSign == true && isSubmited == false) {
                flightsList[position].rhStateColor = ApplicationColors.ORANGE.toInt()
            } else {
                flightsList[position].rhStateColor = Color.GRAY
            }
            // Overrides the gray set above: submitted and signed give green, signed only gives
            // orange, submitted only gives green, and every other mix gives gray.
            if (isSubmited == true && isSign == false) {
                flightsList[position].rhStateColor = context.getColor(R.color.green_card)
            }
            // A null count becomes a null uniqueValue, which setProgress would fail to parse on
            // the next bind.
            flightsList[position].uniqueValue = actualCount?.toString()
            notifyItemChanged(position)
        }
    }
    /**
     * Closes the dialog's progress indicator before notifying the owner, so the owner's reload
     * runs after the dialog is dismissed.
     */
    override fun afterEditFlight(logId: Int, progressDialog: ProgressDialog) {
        progressDialog.dismiss()
        onAfterEdit?.invoke(logId)
    }
    /**
     * Always starts from 0, so the green bar refills on every bind.
     */
    private fun greenAnimation(pg: ProgressBar, completedvalue: Int) {
        val animator = ObjectAnimator.ofInt(pg, "progress", 0, completedvalue)
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Starts from the bar's current progress, so on a recycled view the red bar moves from its
     * last value.
     */
    private fun redAnimation(pg: ProgressBar, completedvalue: Int) {
        val animator = ObjectAnimator.ofInt(pg, "progress", pg.progress, completedvalue)
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * The companion helpers take the adapter as a parameter and call its private members.
     */
    companion object {
        /** A tap on a card expands or collapses the card details. */
        @JvmStatic
        fun onCardClick(
            adapter: FlightCardAdapter,
            holder: ViewHolder,
            view: View
        ) {
            // After the shared flag flips, the animation and visibility below apply only to the
            // tapped card. notifyDataSetChanged then rebinds every card, and setFlightData applies
            // the flag to each of them.
            adapter.itemExpand = !adapter.itemExpand
            val animation = if (adapter.itemExpand) {
                AnimationUtils.loadAnimation(adapter.context, R.anim.collapse)
            } else {
                AnimationUtils.loadAnimation(adapter.context, R.anim.expand)
            }
            holder.binding.expandLayout.startAnimation(animation)
            holder.binding.expandLayout.visibility = if (adapter.itemExpand) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }

        private fun showImageMenu(
            adapter: FlightCardAdapter,
            flightCard: ChatGroups,
            holder: ViewHolder,
            it: View
        ) {
            adapter.showDropdownPopup(flightCard, holder.binding.imageMenu)
        }

        private fun openFlagDialogOnClick(
            adapter: FlightCardAdapter,
            flightCard: ChatGroups,
            position: Int,
            it: View?
        ) {
            adapter.openFlagDialog(flightCard, position)
        }

        /**
         * Menu ids not listed here do nothing. Returning false reports the click as not consumed.
         */
        private fun onDropdownItemClick(
            adapter: FlightCardAdapter,
            cardData: ChatGroups,
            item: MenuItem
        ): Boolean {

            when (item.itemId) {
                R.id.editFlight -> adapter.showEditFlightPopup(cardData.mergedLogId)
                R.id.logHistory -> adapter.showLogHistory(cardData.mergedLogId)
                R.id.delayCode -> adapter.showDelayCode()
                R.id.text_flightAttachments -> adapter.showAttachmentDialog(
                    cardData.mergedLogId,
                    cardData.flightNameArrival,
                    cardData.flightNameDeparture,
                    cardData.rhState
                )
            }

            return false
        }

        /**
         * Null or empty data hides the view without clearing its text; non-empty data is shown and
         * makes the view visible.
         */
        private fun setFlightDataTextAndVisibility(view: TextView, data: String?) {
            if (data != null && data.isNotEmpty()) {
                view.text = data
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

}
