/*
 * Drives one RecyclerView in one of two row modes, fixed by which constructor ran. The activity
 * constructor sets classId 0 and binds the mutable listItems, matching each row against newList.
 * The no-argument constructor sets classId 1 and binds whatever list was last submitted to
 * differer. onCreateViewHolder, getItemCount and onBindViewHolder all branch on classId, so it
 * must stay unchanged once holders exist. In task mode, each bind works out the action button's
 * enabled state, tint, text and visibility from the sub-task's status, the previous row, the
 * remarks and a parsed time, and later steps override earlier ones.
 */
package com.lanmemex.com.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.activities.SwipeActivity_2
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.customObjects.SwipeItem
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.response_models.taskViewSubClass
import com.google.android.material.button.MaterialButton

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Serves two lists, chosen by the constructor. With classId 0 it binds listItems (with newList) to
 * swipe_item_2 rows. With classId 1 it binds differer.currentList to TaskViewSubAdapterViewHolder
 * rows. Each mode reads only its own fields.
 */
class SwipeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned by the swipe-mode constructor. In task mode it is first assigned in
     * onCreateViewHolder, so reading it before any holder exists throws, because it is lateinit.
     */
    lateinit var context:Context
    /**
     * Starts empty and is read directly by getItemCount and bind, with no diffing. After changing
     * it, the caller has to notify the adapter itself.
     */
    lateinit var listItems: ArrayList<SwipeItem>
    /**
     * Receives the action-button taps forwarded by ViewHolder.onClick.
     */
    lateinit var listener: SwipeActivity_2
    /**
     * Searched by ptsCode on every swipe-mode bind. It is lateinit and never set here, so it must
     * be assigned before the first bind.
     */
    lateinit var newList:List<PtsActivityNew>

    // 0: swipe item list, otherwise task list backed by the differ
    var classId:Int =0;

    // Task-list mode (classId 1): the row's action button and its menu icon report the tapped
    // sub-task here (SwipeClickListener 0 and 1).
    var onSubTaskClick: ((taskViewSubClass) -> Unit)? = null
    var onSubTaskMenuClick: ((taskViewSubClass) -> Unit)? = null

    /**
     * Swipe mode: the same activity acts as context and as listener, and bind later casts context
     * back to SwipeActivity_2.
     */
    constructor(context: SwipeActivity_2, listener: SwipeActivity_2){
        this.listItems = arrayListOf()
        this.listener = listener
        this.context=context
        classId=0
    }

    /**
     * Task mode: context, listItems, listener and newList stay uninitialized, and rows come only
     * from lists submitted to differer.
     */
    constructor(){
        classId=1
    }

    /**
     * Declared above differer because property initializers run in order, and differer needs this
     * callback when it is built.
     */
    private val differCallBack =object: DiffUtil.ItemCallback<taskViewSubClass>(){
        override fun areItemsTheSame(
            oldItem: taskViewSubClass,
            newItem: taskViewSubClass
        ): Boolean {
            // Rows count as the same item when id matches. Their contents count as equal
            // only when equals() holds, which decides whether a matched row is rebound.
            return oldItem.id==newItem.id
        }

        override fun areContentsTheSame(
            oldItem: taskViewSubClass,
            newItem: taskViewSubClass
        ): Boolean {
            return oldItem== newItem
        }

    }
    /**
     * Built in both modes but read only when classId is not 0. It diffs each submitted list off
     * the main thread, then posts the row updates to this adapter. Bind also reads the previous
     * row from it.
     */
    val differer=AsyncListDiffer(this,differCallBack)

    /**
     * Row holder for swipe_item_2. Only the action button gets a click listener.
     */
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view), View.OnClickListener {
        val activity_name: TextView = view.findViewById(R.id.text_activityName)
        val icon: ImageView = view.findViewById(R.id.instant_icon)
        val duration: TextView = view.findViewById(R.id.text_duration)
        val startTimeStamp:TextView=view.findViewById(R.id.text_startTimeStamp)
        val endTimeStamp:TextView=view.findViewById(R.id.text_endTimeStamp)
        val timeSeparator:TextView=view.findViewById(R.id.timeSeperator)
        val button_activity_action:MaterialButton=view.findViewById(R.id.button_activity_action)
        init {
            button_activity_action.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while a row is being removed or before pending
            // changes are laid out. Returning early avoids an index of -1 into listItems.
            val position:Int=adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val adapterPos=listItems[position]
            // Hands the listener both adapter and absolute positions, which differ only when this
            // adapter is nested in a ConcatAdapter. possAction is passed through a string
            // template, so a null arrives as the text "null".
            listener.onListItemClickListener(adapterPosition,null, absoluteAdapterPosition,"${adapterPos.possAction}",view)
        }

    }

    /**
     * viewType is ignored, and the row kind follows classId alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (classId){
            0->{
                val inflater = LayoutInflater.from(parent.context)
                TemporaryData.getInstance()
                val view = inflater.inflate(R.layout.swipe_item_2, parent, false)
                ViewHolder(view)
            }
            else->{
                val inflater = LayoutInflater.from(parent.context)
                // The only place task mode assigns context.
                context = parent.context
                return TaskViewSubAdapterViewHolder(this, inflater, parent)
            }
        }

    }

    /**
     * Each mode counts its own list: listItems in swipe mode, otherwise the differ's current list.
     */
    override fun getItemCount(): Int {
        return when (classId){
            0->{
                listItems.size
            }
            else->{
                differer.currentList.size
            }
        }

    }

    override fun onBindViewHolder(holderP: RecyclerView.ViewHolder, position: Int) {
        when(classId)
        {
            0->{
                // This cast holds because the holder came from onCreateViewHolder under the same
                // classId.
                holderP as ViewHolder
                val item = listItems.get(position)
                val context= (context as SwipeActivity_2)
                val prefs= context.getSharedPreferences(
                    "com.andriod.aisats.avileap.entityDetails",
                    Context.MODE_PRIVATE
                )
                // Read from shared preferences on every bind, with an empty string as the default.
                val entityDetails= prefs.getString("entityDetails", "")
                holderP.duration.text = item.duration
                holderP.duration.setTextColor(item.durationColor)
                holderP.activity_name.text = item.ptsName
                val isAlreadyStartedBySensor = item.isAlreadyStartedBySensor
                // A sensor-started row gets a green button with black text. Otherwise the button
                // is blue when entityDetails is "GAL" and red for any other value, with white
                // text.
                if (isAlreadyStartedBySensor) {
                    holderP.button_activity_action.setBackgroundColor(Color.GREEN)
                    holderP.button_activity_action.setTextColor(Color.BLACK)
                } else {
                    holderP.button_activity_action.setBackgroundColor(if(entityDetails!!.equals("GAL")) Colors.APPLICATION_Blue else Colors.APPLICATION_RED )
                    holderP.button_activity_action.setTextColor(Color.WHITE)
                }
                // Recycled holders keep their old text, so both timestamps are cleared and reset
                // to black before newList is searched. Without this, an unmatched row would show
                // the previous row's times.
                holderP.startTimeStamp.text=""
                holderP.startTimeStamp.setTextColor(Color.BLACK)
                holderP.endTimeStamp.text=""
                holderP.endTimeStamp.setTextColor(Color.BLACK)
                holderP.timeSeparator.setTextColor(item.timeSeparatorColor)
                holderP.timeSeparator.visibility=View.VISIBLE
                // getIdentifier returns 0 when no drawable has that name. A matching newList entry
                // replaces this icon anyway.
                val resourceId: Int = context.resources.getIdentifier(item.icon, "drawable", context.packageName)
                holderP.icon.setImageResource(resourceId)
                holderP.button_activity_action.visibility = View.VISIBLE
                holderP.button_activity_action.setText(R.string.label_start)
                // Linear scan, and every entry whose ptsCode matches is applied. With duplicates,
                // the last match decides the icon and any timestamp it carries.
                for(pan in newList){
                    if(pan.ptsCode.equals(item.ptsCode)){
                        if(pan.actualEndTimeStamp !=null){
                            // getDisplayDate returns an empty string if parsing fails, so the
                            // field stays blank but still gets the end-time colour.
                            holderP.endTimeStamp.setText(getDisplayDate(pan.actualEndTimeStamp))
                            holderP.endTimeStamp.setTextColor(pan.endTimeColor)
                        }
                        if(pan.actualStartTimeStamp !=null){
                            holderP.startTimeStamp.setText(getDisplayDate(pan.actualStartTimeStamp))
                            holderP.startTimeStamp.setTextColor(pan.startTimeColor)
                        }
                        if(pan.isImageAvail){
                            holderP.icon.setImageResource(R.drawable.turnaround)
                        }else{
                            holderP.icon.setImageResource(R.drawable.chip)
                        }
                    }
                }
            }
            else ->{
                // Task mode: these holders come from the else branch of onCreateViewHolder.
                val holder=holderP as TaskViewSubAdapterViewHolder
                var tvsc: taskViewSubClass = differer.currentList[position] as taskViewSubClass
                // The header, bay and time views are nullable on the holder, and each is written
                // only when present.
                if(holder.headerName != null)holder.headerName!!.text= tvsc!!.flightName
                if(holder.bayName != null) holder.bayName!!.text= tvsc!!.bayName
                if(holder.scheduledEndTime != null )holder.scheduledEndTime!!.text= tvsc!!.getScheduledEnd()
                if (holder.scheduledStartTime != null)  holder.scheduledStartTime!!.text= tvsc!!.getScheduledStart()
                if (holder.staTime != null)  holder.staTime!!.text=tvsc!!.getDisplayStart()
                if (holder.stdTime != null)    holder.stdTime!!.text=tvsc!!.getDisplayEnd()
                if(holder.scheduledStartTime != null) holder.scheduledStartTime!!.setTextColor(Colors.LIGHT_GREY)
                if(holder.scheduledEndTime != null)  holder.scheduledEndTime!!.setTextColor(Colors.LIGHT_GREY)

                var front_rare: Boolean? = tvsc!!.front_rare

                var frSpinner = holder.frSpinner
                var adapter = holder.adapter
                if (front_rare == true) {
                    frSpinner.visibility = View.VISIBLE
                    // A fresh ArrayAdapter from R.array.frArray is built on every bind of a
                    // front/rear row.
                    var arrayAdapter = ArrayAdapter.createFromResource(adapter.context, R.array.frArray, R.layout.custom_spinner_item)
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    frSpinner.adapter = arrayAdapter
                    // A rebound row shows the entry already picked, so the Spinner's initial
                    // report after layout writes back the same choice.
                    frSpinner.setSelection(tvsc.selectedFrontRare.coerceAtLeast(0), false)
                    // The selection writes back into tvsc: "Front" sets selectedFrontRare to 0,
                    // and any other entry sets it to 1.
                    frSpinner.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            if (parent != null) {
                                if (parent.getItemAtPosition(position).toString().equals("Front")) {
                                    tvsc!!.selectedFrontRare = 0
                                } else {
                                    tvsc!!.selectedFrontRare = 1
                                }
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
                } else {
                    // Hidden when front_rare is false or null.
                    frSpinner.visibility = View.GONE
                }

                var flight_status: Boolean
                // An "INCOMING" flight gets a disabled grey button. Otherwise the button is
                // re-enabled and tinted red, which also undoes state left by a recycled holder.
                flight_status = tvsc!!.flight_status == "INCOMING"

                var buttonAction = holder.buttonAction
                if (flight_status == true) {
                    if (buttonAction != null) {
                        buttonAction.isEnabled = false
                    }
                    buttonAction.backgroundTintList =
                        ContextCompat.getColorStateList(adapter.context, R.color.lightGrey)
                } else {
                    if (buttonAction.isEnabled == false) { buttonAction.isEnabled = true }
                    buttonAction.backgroundTintList =
                        ContextCompat.getColorStateList(adapter.context, R.color.applicationRed)
                }
                // A serving activity depends on the row above it. If that row's activity_start is
                // null, empty or the text "null", the button is disabled and grey. Otherwise it is
                // enabled unless the flight is incoming. At position 0 the index -1 throws, and
                // the catch keeps the state set above.
                if (tvsc!!.servingActivity == true) {
                    try {
                        val tvsc1: taskViewSubClass = adapter.differer.currentList[position - 1] as taskViewSubClass
                        if (tvsc1.activity_start != "null") {
                            if (tvsc1.activity_start == null || tvsc1.activity_start!!.length == 0) {
                                buttonAction.isEnabled = false
                                buttonAction.backgroundTintList = ContextCompat.getColorStateList(
                                    adapter.context,
                                    R.color.lightGrey
                                )
                            } else {
                                buttonAction.isEnabled = !flight_status
                            }
                        } else {
                            buttonAction.isEnabled = false
                            buttonAction.backgroundTintList =
                                ContextCompat.getColorStateList(adapter.context, R.color.lightGrey)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                tvsc!!.comparsion()
                // A new listener is attached on every bind: code 0 for the action button here, and
                // code 1 for the menu icon at the end of bind.
                buttonAction.setOnClickListener(SwipeClickListener(adapter, tvsc, 0))
                // Flight allocations show the scheduled times and separator and leave the menu
                // enabled. Any other type hides them and disables the menu.
                var isFlight: Boolean? = tvsc!!.allocationType == "flight"
                val timeSeperatorSTA = holder.timeSeperatorSTA
                val image_menu = holder.image_menu
                image_menu.isEnabled = true
                val allocatedFlightName = holder.allocatedFlightName
                val allocated_equipment = holder.allocated_equipment
                val scheduledStartTime = holder.scheduledStartTime
                val scheduledEndTime = holder.scheduledEndTime
                if (isFlight == true) {
                    allocated_equipment.visibility = View.VISIBLE
                    allocatedFlightName.visibility = View.VISIBLE
                    val eqname: String = tvsc!!.equipmentname
                    // For flights, an empty or "null" equipment name shows "Select Equipment". A
                    // Manpower row instead blanks the equipment with a single space, shows
                    // flightno ("null" becomes empty) and disables the menu.
                    allocated_equipment.text = if (eqname.length == 0 || eqname == "null") "Select Equipment" else tvsc!!.equipmentname
                    if (tvsc!!.belongs_to == "Manpower") {
                        allocated_equipment.text = " "
                        val flightNo: String = tvsc!!.flightno
                        allocatedFlightName.text = if (flightNo == "null") "" else flightNo
                        image_menu.isEnabled = false
                    }
                    if (scheduledStartTime != null) scheduledStartTime.visibility = View.VISIBLE
                    timeSeperatorSTA.visibility = View.VISIBLE
                    if (scheduledEndTime != null) scheduledEndTime.visibility = View.VISIBLE
                } else {
                    allocated_equipment.visibility = View.VISIBLE
                    allocatedFlightName.visibility = View.VISIBLE
                    var fliNo: String = tvsc!!.flightno
                    allocatedFlightName.text = if (fliNo == "null") "" else fliNo
                    val eqname: String = tvsc!!.equipmentname
                    // For non-flight rows, an empty name shows nothing, and the text "null" is
                    // then replaced with "-".
                    allocated_equipment.text = if (eqname.length != 0 && eqname != "null") tvsc!!.equipmentname else ""
                    if (tvsc!!.equipmentname == "null") allocated_equipment.text = "-"
                    if (scheduledStartTime != null) scheduledStartTime.visibility = View.GONE
                    timeSeperatorSTA.visibility = View.GONE
                    if (scheduledEndTime != null) scheduledEndTime.visibility = View.GONE
                    image_menu.isEnabled = false
                    if (tvsc!!.belongs_to == "Manpower") {
                        allocated_equipment.text = " "
                        val flightNo: String = tvsc!!.flightno
                        allocatedFlightName.text = if (flightNo == "null") "" else flightNo
                    }
                }
                // The remarks go through string templates, so a null remark compares as "null".
                // The first rule hides the button for incoming flights or when any remark is set.
                // The next block makes it visible again whenever either remark is "null". So the
                // button stays hidden only when both remarks are set. Example: an incoming flight
                // with no start remark is hidden here, then shown.
                buttonAction.visibility = if (tvsc!!.flight_status == "INCOMING"
                        || "${tvsc!!.remarkstart}" != "null" || "${tvsc!!.remarkend}" != "null"
                ) View.GONE else View.VISIBLE
                if ("${tvsc!!.remarkstart}" == "null" || "${tvsc!!.remarkend}" == "null") {
                    holder.image_delay.visibility = View.GONE
                    buttonAction.visibility = View.VISIBLE
                } else {
                    // Reached only when both remarks are set. If either is "Late", the delay icon
                    // shows; any other pair shows the on-time icon.
                    if ("${tvsc!!.remarkstart}" == "Late" || "${tvsc!!.remarkend}" == "Late") {
                        holder.image_delay.visibility = View.VISIBLE
                        holder.image_delay.setImageResource(R.drawable.delay)
                    } else if ("${tvsc!!.remarkstart}" == "null" && "${tvsc!!.remarkend}" == "null") {
                    } else {
                        holder.image_delay.visibility = View.VISIBLE
                        holder.image_delay.setImageResource(R.drawable.ontime)
                    }
                }

                // The arrival and departure colours are applied only when their display text is
                // non-empty.
                if (tvsc!!.getDisplayStart().length > 0 && holder.staTime != null) {
                    holder.staTime!!.setTextColor(tvsc!!.getAtaColor())
                }
                if (tvsc!!.getDisplayEnd().length > 0 && holder.stdTime != null) {
                    holder.stdTime!!.setTextColor(tvsc!!.getAtdColor())
                }
                // Shows "Start" when the display end equals the display start, which includes both
                // being empty. Otherwise it shows "Stop".
                if (tvsc!!.getDisplayEnd() == tvsc!!.getDisplayStart()) {
                    buttonAction.text = "Start"
                } else {
                    buttonAction.text = "Stop"
                }
                try {
                    val cur = System.currentTimeMillis()

                    // Parses equipment_std in the default time zone. A null or differently
                    // formatted value throws, and the catch keeps the state set above.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val event_time = format.parse(tvsc!!.equipment_std)
                    val event_timeMillisec = event_time.time
                    // Once the parsed time has passed, a "Start" button is disabled and greyed. A
                    // "Stop" button is disabled only when now is more than 1200 ms past it;
                    // otherwise it is set enabled without any tint change.
                    if (cur > event_timeMillisec) {
                        if (buttonAction.text == "Start") {
                            buttonAction.isEnabled = false
                            buttonAction.backgroundTintList = ContextCompat.getColorStateList(
                                adapter.context, R.color.lightGrey
                            )
                        } else {
                            if (cur > event_timeMillisec + 1200) {
                                buttonAction.isEnabled = false
                                buttonAction.backgroundTintList = ContextCompat.getColorStateList(
                                    adapter.context, R.color.lightGrey
                                )
                            } else {
                                buttonAction.isEnabled = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                image_menu.setOnClickListener(SwipeClickListener(adapter, tvsc, 1))
            }
        }

    }

    companion object {
        /**
         * Converts text in the yyyy-MM-dd'T'HH:mm:ss form to hours and minutes in the default
         * locale, so a value at 14:05:30 gives "14:05". A null or malformed input makes parse
         * throw, and an empty string is returned.
         */
        @JvmStatic
        fun getDisplayDate(startTime: String?): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

            try {
                val date = dateFormat.parse(startTime)
                val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                return format.format(date)
            } catch (e: Exception) {
            }
            return ""
        }
    }
}
