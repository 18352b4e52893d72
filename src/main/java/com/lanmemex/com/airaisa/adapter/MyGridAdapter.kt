/*
 * Shows a grid of flight cards, one per ChatGroups item, each of which can be collapsed or
 * expanded. getView inflates a ViewpagerCardItemBinding, or takes it back from a recycled view's
 * tag, then fills it through setFlightNewData. It then shows either the expanded section or the
 * bay and ETD summary views, based on the item's isExpand. Tapping any card flips the adapter-wide
 * targetExpandState and copies it into every item. It then calls notifyDataSetChanged, so every
 * visible card is redrawn in the same state. Whether the pax and countdown sections show depends
 * on ScreenPermissions checks against TemporaryData.
 */
package com.lanmemex.com.airaisa.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lanmemex.com.util.MathUtils
import androidx.transition.TransitionManager
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.databinding.ViewpagerCardItemBinding
import com.lanmemex.com.modelLayer.TemporaryData

/**
 * The items list is used as given, and a card tap writes isExpand on each of its elements.
 */
class MyGridAdapter(private val context: Context, private val items: List<ChatGroups>) : BaseAdapter() {
    /**
     * Reassigned on every getView call, so it only ever refers to the row processed most recently.
     */
    private lateinit var binding: ViewpagerCardItemBinding
    /**
     * Starts false, so the first tap on any card expands all cards.
     */
    var targetExpandState:Boolean = false

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * The id is just the position, so ids are not stable across changes to the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view: View
        // A new row stores its binding as the view's tag, so a recycled convertView gets the
        // binding back without inflating again.
        if (convertView == null) {
            binding = ViewpagerCardItemBinding.inflate(LayoutInflater.from(context),parent)
            val rootView = binding.rootView
            rootView.tag = binding
            view = rootView
        } else {
            // The cast assumes each convertView was created by this adapter's getView, which
            // always sets the tag.
            binding = convertView.tag as ViewpagerCardItemBinding
            view = convertView
        }

        // Filling happens on every call, so a recycled row gets all of its values rewritten for
        // the new position.
        val data: ChatGroups=getItem(position) as ChatGroups

        setFlightNewData(data,binding)

        // isExpand must be non-null here or the !! throws. Expanded rows show expandLayout and
        // hide the bay and ETD summary views, and collapsed rows do the reverse.
        binding.expandLayout.visibility= if (data.isExpand!!) View.VISIBLE else View.GONE
        binding.textBayLabel.visibility=if (data.isExpand!!) View.GONE else View.VISIBLE
        binding.textBayValue1.visibility=if (data.isExpand!!) View.GONE else View.VISIBLE
        binding.textEtdLabel.visibility=if (data.isExpand!!) View.GONE else View.VISIBLE
        binding.textEtdValue.visibility=if(data.isExpand!!)View.GONE else View.VISIBLE
        binding.etdDayIndication1.visibility=if(data.isExpand!!) View.GONE else View.VISIBLE

        // The listener keeps the binding of this row, not whichever one is bound last
        val itemBinding = binding
        itemBinding.cardView.setOnClickListener { onCardItemClick(this, itemBinding, it) }

        return view
    }

    /**
     * Null fields become "-". The whole body runs inside one try, so an exception partway through
     * stops filling the rest of the views. Those views keep whatever they showed before, and the
     * stack trace is printed.
     */
    fun setFlightNewData(flightsModal: ChatGroups, binding: ViewpagerCardItemBinding) {

        val etdDaysIndication: TextView = binding.etdDayIndication
        val staDaysIndication: TextView = binding.dayIndication
        val timeCount: TextView = binding.timeCount

        try {
            binding.textFlightIcon.setText(
                if (flightsModal.airlineIata != null) flightsModal.airlineIata else "-"
            )
            binding.textFlightName.setText(
                if (flightsModal.flightNameArrival != null) {
                    // Shows the second space-separated word, so "XX 123" gives "123". A name with
                    // no space throws IndexOutOfBoundsException, which the catch at the end
                    // handles.
                    if (flightsModal.flightNameArrival!="-")  flightsModal.flightNameArrival.split(" ")[1] else "-"
                } else {
                    "-"
                }
            )
            binding.textFlightDeparture.setText(
                if (flightsModal.flightNameDeparture != null) {
                    if(flightsModal.flightNameDeparture!="-") flightsModal.flightNameDeparture!!.split(" ")[1] else "-"
                } else {
                    "-"
                }
            )

            // Builds the registration text from whichever parts are non-empty. For example, "REG"
            // and "TYPE" give "REG(TYPE)", and an empty regidValue gives just "(TYPE)".
            var regIdText = ""
            if (flightsModal.regidValue.isNotEmpty()) {
                regIdText += flightsModal.regidValue
            }
            if (flightsModal.aircraftType.isNotEmpty()) {
                regIdText += "(${flightsModal.aircraftType})"
            }

            // Reg text is written only for a side whose flight name is not "-"; otherwise that
            // view is cleared.
            if(flightsModal.flightNameArrival!= "-") {
                binding.textArrivalRegId.setText(regIdText)
            } else {
                binding.textArrivalRegId.setText("")
            }
            if(flightsModal.flightNameDeparture!= "-") {
                binding.textDepartureRegId.setText(regIdText)
            } else {
                binding.textDepartureRegId.setText("")
            }

            binding.textSource.setText(
                if (flightsModal.flightSource != null) flightsModal.flightSource else "-"
            )
            binding.textDestination.setText(
                if (flightsModal.flightDestination != null) flightsModal.flightDestination else "-"
            )
            binding.textVia.setText(
                if (flightsModal.via != null) flightsModal.via else "-"
            )
            // One instance is used for both permission checks below.
            val temporaryData = TemporaryData.getInstance()
            binding.textBelt.setText(
                if (flightsModal.belt != null) flightsModal.belt else "-"
            )

            // The same bay value feeds both the collapsed summary view and the expanded view.
            binding.textBayValue1.setText(
                if (flightsModal.bay != null) flightsModal.bay else "-"
            )

            binding.textBayValue.setText(
                if (flightsModal.bay != null) flightsModal.bay else "-"
            )

            binding.textGate.setText(
                if (flightsModal.gate != null) flightsModal.gate else "-"
            )
            val arDt = flightsModal.ardt
            // Compared with true, so a null ardt hides the label the same way false does.
            if (arDt == true) {
                binding.readyToDepart.visibility = View.VISIBLE
            } else {
                binding.readyToDepart.visibility = View.GONE
            }
            // A null or empty day count hides its indicator instead of showing empty text.
            setTextAndVisibility(staDaysIndication, flightsModal.staDaysCount)
            setTextAndVisibility(etdDaysIndication, flightsModal.stdDaysCount)
            setTextAndVisibility(staDaysIndication, flightsModal.staDaysCount)
            setTextAndVisibility(etdDaysIndication, flightsModal.stdDaysCount)
            // getView applies the expand state after this call, so expanded rows hide
            // etdDayIndication1 whatever the count is.
            setTextAndVisibility(binding.etdDayIndication1, flightsModal.stdDaysCount)

            // Without pax permission the whole section is hidden and its views are left as they
            // were.
            val paxPermission = ScreenPermissions.getPaxPermission(temporaryData)

            if (!paxPermission) {
                binding.paxCL.visibility = View.GONE
            } else {
                binding.paxCL.visibility = View.VISIBLE
                if (flightsModal.paxDep.equals("-")) {
                    binding.textPaxValue.setText("-")
                } else {
                    binding.textPaxValue.setText(flightsModal.paxDep)
                }
                binding.textTxPaxValue.setText(flightsModal.transitPax)
                val bagLoadArr = flightsModal.bagLoadArr
                val bagLoadDep = flightsModal.bagLoadDep
                // "-" appears only when both sides are "-". Otherwise both are shown as
                // "arrival/departure", so "12" and "-" give "12/-".
                if (bagLoadArr.equals("-") && bagLoadDep.equals("-")) {
                    binding.textBaggValue.setText("-")
                } else {
                    binding.textBaggValue.setText("$bagLoadArr/$bagLoadDep")
                }
                val cargoWt = flightsModal.cargoWt
                val cargoPieces = flightsModal.cargoPieces
                if (cargoWt.equals("-") && cargoPieces.equals("-")) {
                    binding.textCargoValue.setText("-")
                } else {
                    // Pieces come before weight, so 5 pieces and 120 give "5/120".
                    binding.textCargoValue.setText("$cargoPieces/$cargoWt")
                }
            }

            val counterPermission = ScreenPermissions.getCounterPermission(temporaryData)
            // The countdown shows only for flights of type "ongoing_type" when the user has
            // counter permission.
            if (!counterPermission || flightsModal.flightType != "ongoing_type") {
                binding.counterLayout.visibility = View.GONE
            } else {
                // MathUtils works out the difference from departureTime, and toInt drops any
                // fractional part.
                val diff = MathUtils.getTimeDifference("FZ", flightsModal.departureTime).toInt()
                // A result of exactly -31 hides the counter instead of showing a number.
                if (diff == -31) {
                    binding.counterLayout.visibility = View.GONE
                } else {

                    binding.counterLayout.visibility = View.VISIBLE
                    timeCount.setText("$diff")

                    // Zero or negative values stay green and unsigned, so -5 shows as "-5" with
                    // the positive progress bar.
                    if(diff <= 0) {
                        timeCount.setTextColor(RetrofitInstance.context.getColor(R.color.greenColor))
                        binding.negativeProgressBar.visibility = View.GONE
                        binding.positiveProgressBar.visibility = View.VISIBLE
                    }
                    else {
                        timeCount.setTextColor(RetrofitInstance.context.getColor(R.color.applicationAARed)) // Red for a positive difference
                        // Positive values get a plus sign up to 999, so 45 shows "+45". Anything
                        // larger is capped, so 1200 shows "999+".
                        if (diff <= 999) {
                            timeCount.setText("+$diff")
                        } else {
                            timeCount.setText("999+")
                        }
                        binding.positiveProgressBar.visibility = View.GONE
                        binding.negativeProgressBar.visibility = View.VISIBLE

                    }
                }
            }

            // Only the exact string "ic_flag_marked" picks the flagged icon. Any other value,
            // including null, picks the save icon.
            val areEqual = flightsModal.flagIcon == "ic_flag_marked"

            if (areEqual) {
                binding.imageSave.setImageResource(R.drawable.flag_blue_64)
            } else {
                binding.imageSave.setImageResource(R.drawable.save_64)
            }

            // These write the preformatted time strings as given. textAta also shows etaFormat,
            // and textEtdValue repeats etdFormat for the collapsed summary.
            binding.textSta.setText(flightsModal.staFormat)
            binding.textEta.setText(flightsModal.etaFormat)
            binding.textStd.setText(flightsModal.stdFormat)
            binding.textEtd.setText(flightsModal.etdFormat)
            binding.textEtdValue.setText(flightsModal.etdFormat)
            binding.textLand.setText(flightsModal.landingFormat)
            binding.textAta.setText(flightsModal.etaFormat)
            binding.textAtd.setText(flightsModal.offblockFormat)
            binding.textTobtValue.setText(flightsModal.tobtFormat)
            binding.textPoblValue.setText(flightsModal.pobtFormat)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hiding the view leaves its previous text in place, but it is not visible.
     */
    private fun setTextAndVisibility(view: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.setText(text)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    companion object {
        /** A tap on a card expands or collapses every card. */
        @JvmStatic
        fun onCardItemClick(adapter: MyGridAdapter, itemBinding: ViewpagerCardItemBinding, view: View) {
            // Flips the shared state and immediately shows or hides the tapped card's expanded
            // section before the full redraw.
            adapter.targetExpandState = if (!adapter.targetExpandState) {
                itemBinding.expandLayout.visibility=View.VISIBLE
                true
            } else {
                itemBinding.expandLayout.visibility=View.GONE
                false
            }

            // Every item gets the same state, so one tap expands or collapses all cards rather
            // than only the tapped one.
            for(dt in adapter.items ){
                dt.isExpand = adapter.targetExpandState
            }

            // This makes getView run again for the visible rows, which reapplies the visibility
            // rules from each item's new isExpand.
            adapter.notifyDataSetChanged()

            // With a null transition, TransitionManager uses its default transition for layout
            // changes under this card's root view.
            TransitionManager.beginDelayedTransition(itemBinding.rootView, null)
        }
    }
}
