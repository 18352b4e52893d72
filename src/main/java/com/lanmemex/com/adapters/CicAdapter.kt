/*
 * A single RecyclerView adapter serves nine kinds of list, chosen by classId: CheckIn
 * CounterDetail rows (0), Bay_Report rows (1), Equipment rows (2), string rows (3 and any value
 * above 7 or below 0), HeartbeatData devices (4), mapViewClass rows (5), RhManual rows (6) and
 * Device rows (7). The two Any? fields differ and onItemClickListener carry different objects for
 * each kind, and every method casts them according to classId, so a field holding the wrong object
 * fails at the first unchecked cast. Kinds 0, 5 and 7 keep their rows in an AsyncListDiffer whose
 * DifferCallBack matches items by id; the other kinds read a plain list or array.
 * onCreateViewHolder builds the kind's holder, and getItemCount and onBindViewHolder read the same
 * source. Taps go to a function, a callback or the heartbeat activity.
 */
package com.lanmemex.com.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil3.memory.MemoryCacheService
import androidx.viewbinding.ViewBindings
import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.activities.HeartbeatActivity
import com.lanmemex.com.customObjects.Bay_Report
import com.lanmemex.com.customObjects.Equipment
import com.lanmemex.com.customObjects.RhManual
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.modelLayer.response_models.HeartbeatData
import com.lanmemex.com.modelLayer.response_models.checkinCounter.CounterDetail
import com.lanmemex.com.modelLayer.response_models.mapViewClass
import com.lanmemex.com.modelLayer.response_models.resourceAvailability.Device
import com.lanmemex.com.modelLayer.response_models.UserManualAction.AllAllocation
import com.lanmemex.com.modelLayer.response_models.taskViewClass
import com.lanmemex.com.modelLayer.response_models.taskViewSubClass
import com.lanmemex.com.modelLayer.response_models.terminalSubTimingViewClass
import com.lanmemex.com.modelLayer.response_models.terminalSubViewClass
import com.lanmemex.com.modelLayer.response_models.terminalViewClass

import java.util.ArrayList

/**
 * Holds no list of its own: all row data lives in differ or onItemClickListener, depending on
 * classId. Adding a kind means extending every when block in this class together.
 */
class CicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds an AsyncListDiffer for 0, 5 and 7, true for 1, a copied ArrayList<Equipment> for 2,
     * the HeartbeatActivity for 4, and an (Int) -> Unit tap callback read by kind 3 and by the
     * other values.
     */
    @JvmField
    var differ: Any? = null
    /**
     * Holds row data as well as listeners: the Bay_Report list for 1, the Fragment for 2, an
     * Array<String> for 3 and the other values, the HeartbeatData list for 4 and the RhManual list
     * for 6. Only 0, 5 and 7 read it as a row-tap function.
     */
    @JvmField
    var onItemClickListener: Any? = null
    /**
     * Fixed at construction; chooses the holder type, the item source and the binding in every
     * method.
     */
    @JvmField
    val classId: Int
    /**
     * Its classId names the item type, not the adapter kind: 0 is CounterDetail, 1 mapViewClass
     * and 7 Device, so the map adapter (kind 5) passes 1. Any value not listed casts to
     * AllAllocation, and a type that does not match throws a ClassCastException inside the differ.
     */
    class DifferCallBack(private val classId: Int) : DiffUtil.ItemCallback<Any>() {
        /**
         * Two items count as the same row when their keys match: LogId for counters, DevId for
         * devices and id for every other type. A match lets the differ report a move or change
         * instead of a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (classId) {
                0 -> {
                    val old = oldItem as CounterDetail
                    val new = newItem as CounterDetail
                    old.LogId == new.LogId
                }
                1 -> {
                    val old = oldItem as mapViewClass
                    val new = newItem as mapViewClass
                    old.id == new.id
                }
                2 -> {
                    val old = oldItem as taskViewClass
                    val new = newItem as taskViewClass
                    old.id == new.id
                }
                3 -> {
                    val old = oldItem as taskViewSubClass
                    val new = newItem as taskViewSubClass
                    old.id == new.id
                }
                4 -> {
                    val old = oldItem as terminalViewClass
                    val new = newItem as terminalViewClass
                    old.id == new.id
                }
                5 -> {
                    val old = oldItem as terminalSubViewClass
                    val new = newItem as terminalSubViewClass
                    old.id == new.id
                }
                6 -> {
                    val old = oldItem as terminalSubTimingViewClass
                    val new = newItem as terminalSubTimingViewClass
                    old.id == new.id
                }
                7 -> {
                    val old = oldItem as Device
                    val new = newItem as Device
                    old.DevId == new.DevId
                }
                else -> {
                    val old = oldItem as AllAllocation
                    val new = newItem as AllAllocation
                    old.id == new.id
                }
            }

        }

        /**
         * Only counters compare content. Every other type returns false, so a matched item is
         * always reported as changed and rebound on each submitted list.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (classId) {
                0 -> {
                    val old = oldItem as CounterDetail
                    val new = newItem as CounterDetail
                    // A counter with the same logId is redrawn when its devid, status or start/end state changes.
                    old.devid == new.devid && old.status == new.status &&
                        old.isStartOrEnd == new.isStartOrEnd
                }
                1 -> {
                    val old = oldItem as mapViewClass
                    val new = newItem as mapViewClass
                    false
                }
                2 -> {
                    val old = oldItem as taskViewClass
                    val new = newItem as taskViewClass
                    false
                }
                3 -> {
                    val old = oldItem as taskViewSubClass
                    val new = newItem as taskViewSubClass
                    false
                }
                4 -> {
                    val old = oldItem as terminalViewClass
                    val new = newItem as terminalViewClass
                    false
                }
                5 -> {
                    val old = oldItem as terminalSubViewClass
                    val new = newItem as terminalSubViewClass
                    false
                }
                6 -> {
                    val old = oldItem as terminalSubTimingViewClass
                    val new = newItem as terminalSubTimingViewClass
                    false
                }
                7 -> {
                    val old = oldItem as Device
                    val new = newItem as Device
                    // A matched Device is always rebound.
                    false
                }
                else -> {
                    val old = oldItem as AllAllocation
                    val new = newItem as AllAllocation
                    false

                }
            }

        }

    }

    /**
    * View holder for a check-in counter row; inflates the layout and holds its views.
    *
    * @param inflater used to inflate the row layout
    * @param parent   the parent the row is inflated into
    * @constructor Inflates and initializes the views we'll use.
    */
    class RvViewHolder(val adapter: CicAdapter, inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_cic, parent, false)) {

        /**
         * These views are nullable because findViewById gives null for an absent id. adapter is
         * kept so that the toggle's tap reads the listener current at tap time.
         */
        val counterName: TextView?
        val toggleButton: Button?
        val imageView: ImageView? = itemView.findViewById(R.id.image_status)

        init {
            counterName =
                itemView.findViewById(R.id.text_counterName)
            toggleButton = itemView.findViewById(R.id.button_switchToggle)

        }

    }

    // Set the interface instance to our current fragment instance
    constructor(
        listener: I_RecyclerItemClickListener,
        counters: ArrayList<Equipment>
    ) {
        // The listener must be a Fragment or this cast throws. The counters are copied, so later
        // changes to the caller's list do not reach this adapter.
        classId = 2
        onItemClickListener = listener as Fragment
        differ = ArrayList(counters)
    }

    // Leaves differ and onItemClickListener to be assigned by the caller
    constructor(classId: Int, unused: Boolean) {
        // Kinds 3, 6 and the values above 7 read their array, list and tap callback from the two
        // fields. Both stay null here, so getItemCount fails its cast until the caller assigns
        // them.
        this.classId = classId
    }

    // Bay change list for 1, list differs for the map view (5), tracking (7) and check-in counters (others)
    constructor(classId: Int) {
        this.classId = classId
        // Kind 1 keeps its rows in onItemClickListener, which starts empty; submitList fills it.
        when (classId) {
            1 -> {
                differ = true
                onItemClickListener = ArrayList<Bay_Report>()
            }
            5 -> differ = AsyncListDiffer(this, DifferCallBack(1))
            7 -> differ = AsyncListDiffer(this, DifferCallBack(7))
            else -> differ = AsyncListDiffer(this, DifferCallBack(0))
        }
    }

    // Heartbeat screen adapter
    constructor(
        context: Context,
        devices: ArrayList<HeartbeatData>,
        mContext: HeartbeatActivity
    ) {
        // devices is stored as given, not copied, so submitList later clears and refills the
        // caller's own list. The activity stored in differ receives row taps.
        classId = 4
        onItemClickListener = devices
        differ = mContext
    }

    /**
     * viewType is not consulted; every row of one adapter gets the same holder type, chosen by
     * classId.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (classId) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                RvViewHolder(this, inflater, parent)
            }
            // Each holder field is found by id and cast to TextView, which throws if bay_change
            // lacks that id.
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val v: View = inflater.inflate(R.layout.bay_change, parent, false)
                val viewHolder = `BayReportAdapter$ViewHolder`(v)
                viewHolder.text_flightName =
                    v.findViewById(R.id.text_flightName) as TextView
                viewHolder.text_bayNumber =
                    v.findViewById(R.id.text_bayNumber) as TextView
                viewHolder.text_bay_time = v.findViewById(R.id.text_bay_time) as TextView
                viewHolder.text_touch_time =
                    v.findViewById(R.id.text_touch_time) as TextView
                viewHolder.text_deviation =
                    v.findViewById(R.id.text_deviation) as TextView
                viewHolder
            }
            2 -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.equipment, parent, false)
                // The holder receives the adapter and the inflated view, and finds its own views.
                `EquipAdapter$ViewHolder`(this, v)

            }
            3 -> {
                val mContext = parent.context
                val inflater = LayoutInflater.from(mContext)
                val view: View = inflater.inflate(R.layout.equipement_list_item, parent, false)
                val viewHolder = `EquipmentSelectionAdapter$ViewHolder`(view)
                viewHolder.equipName = view.findViewById(R.id.equipName) as TextView
                viewHolder
            }
            4 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_device, parent, false)
                // Every view of the item layout has to be present before the row is wrapped
                val missingId: Int? = when {
                    ViewBindings.findChildViewById<ImageView>(view, R.id.ServiceableLbl) == null -> R.id.ServiceableLbl
                    ViewBindings.findChildViewById<TextView>(view, R.id.devName) == null -> R.id.devName
                    ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_01) == null -> R.id.guideline_01
                    ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_02) == null -> R.id.guideline_02
                    ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_03) == null -> R.id.guideline_03
                    ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_05) == null -> R.id.guideline_05
                    ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_hor) == null -> R.id.guideline_hor
                    ViewBindings.findChildViewById<ImageView>(view, R.id.healthStatus) == null -> R.id.healthStatus
                    ViewBindings.findChildViewById<TextView>(view, R.id.lastUpdatedDate) == null -> R.id.lastUpdatedDate
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.titleHeader) == null -> R.id.titleHeader
                    else -> null
                }
                // The message names the absent view by its full resource name, so a broken layout
                // fails here rather than later with an unexplained null.
                if (missingId != null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                // The root of item_device must be a CardView or this cast throws.
                HeartbeatViewHolder(this, MemoryCacheService(view as CardView, 10))
            }
            5 -> {
                val inflater = LayoutInflater.from(parent.context)
                MapViewHolder(this, inflater, parent)
            }
            6 -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.rh_manual, parent, false)
                `RhManAdapter$RhViewHolder`(this, v)
            }
            7 -> {
                val inflater = LayoutInflater.from(parent.context)
                TrackingResourcesAdapterRvViewHolder(this, inflater, parent)
            }
            else -> {
                val mContext = parent.context
                val inflater = LayoutInflater.from(mContext)
                val view: View = inflater.inflate(R.layout.task_view_alerts, parent, false)
                val viewHolder = `alertsAdapter$ViewHolder`(view)
                viewHolder.nameText = view.findViewById(R.id.checkAlerts) as TextView
                viewHolder
            }
        }
    }

    /**
     * Reads the same source per kind as onBindViewHolder, so the two must change together. For
     * differ kinds, currentList only reflects a submitted list after the background diff
     * completes.
     */
    override fun getItemCount(): Int {
        var listItemCount = 0
        when (classId) {
            0 -> listItemCount =
                (differ as AsyncListDiffer<CounterDetail>).getCurrentList().size
            1 -> listItemCount = (onItemClickListener as ArrayList<Bay_Report>).size
            2 -> listItemCount = (differ as ArrayList<Equipment?>).size
            // Kind 3 and the other values expect an Array<String>, not a List.
            3 -> listItemCount = (onItemClickListener as Array<String>).size
            4 -> listItemCount = (onItemClickListener as ArrayList<HeartbeatData>).size
            5 -> listItemCount =
                (differ as AsyncListDiffer<mapViewClass>).getCurrentList().size
            6 -> listItemCount = (onItemClickListener as ArrayList<RhManual>).size
            7 -> listItemCount =
                (differ as AsyncListDiffer<Device>).getCurrentList().size
            else -> listItemCount = (onItemClickListener as Array<String>).size
        }
        return listItemCount
    }

    /**
     * Each branch casts rawHolder to the holder built for the same kind in onCreateViewHolder and
     * reads the row at position from that kind's source.
     */
    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                // Status icon follows the counter status
                val holder = rawHolder as RvViewHolder
                val item: CounterDetail =
                    (differ as AsyncListDiffer<CounterDetail>).currentList[position]

                if (item.status == "amber") {
                    holder.imageView?.setImageResource(R.drawable.checkin_amber)

                } else if (item.status == "green") {
                    holder.imageView?.setImageResource(R.drawable.checkin_green)
                } else if (item.status == "grey") {
                    holder.imageView?.setImageResource(R.drawable.checkin_grey)
                } else {
                    // Any status other than amber or green, including null, shows the grey icon.
                    holder.imageView?.setImageResource(R.drawable.checkin_grey)
                }

                // Only the exact string "start" gives "Start" on green; any other value, null
                // included, gives "End" on red.
                val isStartOrEnd: Boolean = item.isStartOrEnd == "start"
                if (isStartOrEnd) {
                    // toggleButton is asserted here, so a layout without button_switchToggle
                    // throws on bind.
                    holder.toggleButton!!.text = "Start"
                    holder.toggleButton.setBackgroundColor(Colors.GREEN_COLOR)
                } else {
                    holder.toggleButton!!.text = "End"
                    holder.toggleButton.setBackgroundColor(Colors.RED_COLOR)
                }


                holder.counterName?.text = item.displayname

                if (item.allocation_start!=null && item.allocation_end!=null)
                {
                    holder.toggleButton?.visibility=View.VISIBLE
                }else{
                    holder.toggleButton?.visibility=View.GONE
                }

                // isallocated must be non-null or the assertion throws. Its value decides whether
                // the toggle is shown.
                val isAllocated: Boolean = item.isallocated!!
                if (isAllocated){
                    holder.toggleButton?.visibility=View.VISIBLE
                }else{
                    holder.toggleButton?.visibility=View.GONE
                }

                // The function set through setOnItemClickListener is read at tap time, so it also
                // reaches rows bound earlier. When no function is set, the safe cast gives null
                // and the tap does nothing. item is captured when the row is bound.
                holder.toggleButton?.setOnClickListener {
                    (holder.adapter.onItemClickListener as? ((CounterDetail) -> Unit))?.invoke(item)
                }
            }

            1 -> {
                val holder = rawHolder as `BayReportAdapter$ViewHolder`
                val data =
                    (onItemClickListener as ArrayList<Bay_Report>)[position]
                holder.text_bay_time.text = data.bayChangeTimeFormat
                // The old and new bays are joined with a slash: "12" and "14" give "12 / 14".
                holder.text_bayNumber.text = data.oldBay + " / " + data.newBay
                holder.text_deviation.text = data.deviationTimeFormat
                holder.text_deviation.setTextColor(data.deviationColor)
                holder.text_flightName.text = data.flightNumber
                holder.text_touch_time.text = data.touchDownTimeFormat
            }

            2 -> {
                val holder = rawHolder as `EquipAdapter$ViewHolder`
                // Rows come from the copy made in the listener-and-counters constructor.
                val data = (differ as ArrayList<Equipment>)[position]
                holder.text_ata.text = data.flightAta
                holder.text_equip.text = data.equipName
                holder.text_etd.text = data.flightEtd
                holder.text_flight.text = data.flightNo
                holder.text_location.text = data.equipLocation
                holder.text_status.text = data.equipStatus
                holder.text_status.setTextColor(data.statusColor)
                // statusVisibility and servingVisibility must hold View visibility constants; each
                // one is applied to several views at once.
                holder.text_status.visibility = data.statusVisibility
                holder.card_status.setCardBackgroundColor(data.statusColor)
                holder.card_status.visibility =
                    data.statusVisibility
                holder.text_statusTime.text = data.statusTime
                holder.text_ptsStartTime.text = data.ptsStartTime
                holder.text_ptsEndTime.text = data.ptsEndTime
                holder.progress_serving.progress =
                    data.servingProgress
                holder.text_ptsStartTime.visibility =
                    data.servingVisibility
                holder.text_ptsEndTime.visibility = data.servingVisibility
                holder.progress_serving.visibility =
                    data.servingVisibility
                holder.text_time.text = data.equipTime
            }

            3 -> {
                val holder = rawHolder as `EquipmentSelectionAdapter$ViewHolder`
                holder.equipName.text = (onItemClickListener as Array<String>)[position]
                // position is captured at bind time. The tap runs only if differ holds an (Int) ->
                // Unit; otherwise the safe cast leaves it doing nothing.
                val onClickListener = View.OnClickListener {
                    (differ as? ((Int) -> Unit))?.invoke(position)
                }
                holder.equipName.setOnClickListener(onClickListener)
            }

            4 -> {
                val mvc = rawHolder as HeartbeatViewHolder
                val data = (onItemClickListener as ArrayList<HeartbeatData>)[position]
                // The device id is shown as the row's name.
                mvc.devName.text = data.id

                val lastGps = data.lastGps
                val lastUpdatedDate = mvc.lastUpdatedDate
                // A null or empty lastGps shows "--".
                if (lastGps == null || lastGps.length == 0) {
                    lastUpdatedDate.text = "--"
                } else {
                    // Shown as date and time; an unparseable value leaves the text empty
                    var shortDate = ""
                    try {
                        // The input pattern accepts a one- or two-digit month. The output joins
                        // the "dd/MM/yyyy" and "HH:mm" forms with a single space.
                        val date = getDateTimeFromString(lastGps, "yyyy-M-dd HH:mm:ss")
                        shortDate = getStringFromDate("dd/MM/yyyy", date) + " " +
                                getStringFromDate("HH:mm", date)
                    } catch (e: Exception) {
                    }
                    lastUpdatedDate.text = shortDate
                }
                // The health strings must match exactly: Working, Down and Inconsistent give
                // green, red and amber dots, and any other value, null included, gives gray.
                if (data.imageHealth == "Working") {
                    mvc.healthStatus.setImageResource(R.drawable.green_dot)
                } else if (data.imageHealth == "Down") {
                    mvc.healthStatus.setImageResource(R.drawable.red_dot)
                } else if (data.imageHealth == "Inconsistent") {
                    mvc.healthStatus.setImageResource(R.drawable.ambordot)
                } else {
                    mvc.healthStatus.setImageResource(R.drawable.graydot)
                }

                //..........change the image according to serviceability........
                if (data.serviceability) mvc.serviceability.setImageResource(R.drawable.greentools)
                else mvc.serviceability.setImageResource(R.drawable.graytools)
                // The activity receives the bound position, not the item.
                mvc.itemView.setOnClickListener {
                    (differ as HeartbeatActivity).onDeviceItemClicked(position)
                }
            }

            5 -> {
                val holder = rawHolder as MapViewHolder
                val item: mapViewClass =
                    (differ as AsyncListDiffer<mapViewClass>).currentList[position]
                holder.equipName?.text = item.empName
                holder.equipBay?.text = item.bay
                holder.equipDuration?.text = item.duration
                val isDistance: Boolean = item.distance_flag
                if (isDistance){
                    holder.image_delay?.setImageResource(R.drawable.ontime)
                }else{
                    holder.image_delay?.setImageResource(R.drawable.delay)
                }

                // The tap hands the bound mapViewClass to the function set through
                // setOnItemClickListener, if one is set.
                holder.itemView.setOnClickListener {
                    (onItemClickListener as? ((mapViewClass) -> Unit))?.invoke(item)
                }
            }

            6 -> {
                val rhManual: RhManual =
                    (onItemClickListener as ArrayList<RhManual>)[position]
                val rhServiceabilityFr = rawHolder as `RhManAdapter$RhViewHolder`
                // The start, end and label texts come from the RhManual list held in
                // onItemClickListener.
                rhServiceabilityFr.edit_start.setText(rhManual.startTimeFormat)
                rhServiceabilityFr.edit_end.setText(rhManual.endTimeFormat)
                rhServiceabilityFr.text_label.setText(rhManual.activityName)
            }

            7 -> {
                val holder = rawHolder as TrackingResourcesAdapterRvViewHolder
                val item: Device = (differ as AsyncListDiffer<Device>).currentList[position]

                val distance: Boolean = item.distance_flag

                if (distance) {
                    holder.locationButton?.setImageResource(R.drawable.status_ontime)
                } else {
                    holder.locationButton?.setImageResource(R.drawable.ic_location)
                }

                // A non-beacon device always shows the location button. A beacon shows it only
                // when employee_id_card is true, so a beacon without a card hides it.
                if (item.employee_id_card || item.type != "beacon") {
                    holder.locationButton?.visibility = View.VISIBLE
                } else {
                    holder.locationButton?.visibility = View.GONE

                }

                // Beacons show the member name and employee id. Other devices show their DevId
                // with an empty id field.
                if (item.type.equals("beacon")) {
                    holder.empName?.text = item.member_name
                    holder.empId?.text = item.employee_id.toString()
                } else {
                    holder.empName?.text = item.DevId
                    holder.empId?.text = ""
                }
                holder.std?.text = item.position
                holder.sta?.text = item.position
                // lastDetected shows the device's bay.
                holder.lastDetected?.text = item.bay
                holder.sta?.text = item.STA
                holder.std?.text = item.STD
                holder.ata?.text = item.ATA
                holder.atd?.text = item.ATD
                holder.ata?.setTextColor(item.ATAColor)
                holder.atd?.setTextColor(item.ATDColor)

                holder.locationButton?.setOnClickListener {
                    (onItemClickListener as? ((Device) -> Unit))?.invoke(item)
                }
            }

            else -> {
                val holder = rawHolder as `alertsAdapter$ViewHolder`
                holder.nameText.text = (onItemClickListener as Array<String>)[position]
                val onClickListener = View.OnClickListener {
                    (differ as? ((Int) -> Unit))?.invoke(position)
                }

                holder.nameText.setOnClickListener(onClickListener)

            }
        }
    }

    /**
     * Serves kinds whose rows sit in onItemClickListener as an ArrayList (1, 4 and 6): it empties
     * that list, copies list in, then redraws every row without diffing. Any other kind throws at
     * the cast. For kind 4 the held list is the caller's own, so the caller sees the change.
     * Passing the held list itself leaves it empty, because it is cleared before it is copied
     * from.
     */
    fun submitList(list: List<*>) {
        val items = onItemClickListener as ArrayList<Any?>
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Sets the row click of the differ-based lists: T is CounterDetail for 0, mapViewClass for 5
     * and Device for 7. The function receives the item of the tapped row.
     */
    fun <T> setOnItemClickListener(listener: (T) -> Unit) {
        // Replaces whatever the field held. On kinds that keep rows there (1, 3, 4, 6 and the
        // other values), the next getItemCount cast would then throw.
        onItemClickListener = listener
    }
}
