/*
 * Shows a list of task rows (taskViewClass) as expandable cards, each of which can hold a nested
 * list of sub-tasks drawn by a SwipeAdapter. The AsyncListDiffer holds the current rows.
 * onBindViewHolder reads one row and picks between two layouts: a flight layout with scheduled,
 * estimated and off/on-block times, registration, route and gate, and an equipment layout with
 * start/end times, an action button and an on-time or late image. User actions leave the adapter
 * only through the nullable listener fields: the row's action button, a tap on the card, and taps
 * on sub-tasks, which are turned into JSON payloads. context is set in onCreateViewHolder, so no
 * code that reads it may run before a holder exists.
 */
package com.lanmemex.com.adapters

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import coil3.util.getStringFromDate
import com.lanmemex.com.dialogactivities.taskEquipDialog
import com.lanmemex.com.modelLayer.response_models.jsonConverter
import com.lanmemex.com.modelLayer.response_models.taskViewClass
import com.lanmemex.com.modelLayer.response_models.taskViewSubClass
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

/**
 * Every holder is the inner ViewHolder, and onBindViewHolder casts to it without checking the view
 * type.
 */
class TaskViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned from the parent on every onCreateViewHolder. Reading it earlier throws
     * UninitializedPropertyAccessException. It supplies the grey button tint and the nested
     * LinearLayoutManager.
     */
    lateinit var context: Context

    val toastMessage = MutableLiveData<Any>()

    /**
     * Receives the payload that submittedData builds when a sub-task is tapped.
     */
    var onSwitchClickFlightListener: ((JSONObject) -> Unit)? = null
    /**
     * Receives the row's JSON, the label "Start" or "End Reading", and the row's index in
     * differ.currentList.
     */
    var onCommonActionListener: ((JSONObject, String,Int) -> Unit)? = null
    /**
     * Receives the tapped row's JSON after its isExpanded flag has been flipped. The adapter does
     * not rebind the row, so the new state shows only when the row is bound again.
     */
    var onSwitchMenuDialogListener: ((JSONObject) -> Unit)? = null
    /** Called instead of a submission when a front/rear sub-task has no side picked yet. */
    var onUnknown: (() -> Unit)? = null
    /**
     * Show a sub-task's remark (the sub-task and its row's JSON); the show-remark listener wins
     * over the plain one. The task view sets neither.
     */
    var onshowremarkListener: RemarkListener? = null
    var onRemarkListener: RemarkListener? = null

    /**
     * A fun interface, so callers can assign a Kotlin lambda.
     */
    fun interface RemarkListener {
        fun show(sub: taskViewSubClass, data: JSONObject)
    }
    val equipDialog = taskEquipDialog()

    /**
     * Both checks use ==. A row therefore matches only an equal old row, and it then also counts
     * as unchanged in content. A row whose equals differs from its old version is diffed as a
     * removal plus an insertion, never as a content change.
     */
    private val differCallBack = object : DiffUtil.ItemCallback<taskViewClass>() {
        override fun areItemsTheSame(oldItem: taskViewClass, newItem: taskViewClass): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: taskViewClass, newItem: taskViewClass): Boolean =
            oldItem == newItem
    }
    /**
     * Lists come in through differ.submitList. getItemCount and every lookup by position or by
     * indexOf read differ.currentList.
     */
    val differ : AsyncListDiffer<taskViewClass> = AsyncListDiffer(this, differCallBack)

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as ViewHolder
        // The !! throws if the list holds a null entry.
        var tvc = differ.currentList.get(position)!!

        // text views
        val bayName = view.bayName
        val flightName = view.headerName
        // Only the exact value "flight" picks the flight layout; any other value, in any case,
        // gets the equipment layout.
        val reg_route_gate: Boolean = tvc.allocatedType == "flight"
        val regId = view.regId
        val route = view.route
        val routing = tvc.routing
        val gate = view.gate
        val bayGateName = tvc.bayName
        val bayGateTemp: String
        val gateName = tvc.gateName


        //button
        val actionButton: Button = view.buttonAction

        //header view
        flightName?.setText(tvc.flightName)
        flightName?.ellipsize = TextUtils.TruncateAt.END


        val regIdLocal = tvc.regId
        val aircraft = tvc.aircraft
        if (reg_route_gate) {
            // Example: bayName "B12" becomes "B12 /", and the gate view shows the gate name beside
            // it.
            bayGateTemp = StringBuilder().append(bayGateName).append(" /").toString()
            bayName?.setText(bayGateTemp)
            gate?.text = gateName

            // routing may hold the literal text "null", as read from JSON. That text and the empty
            // string both clear the route. Clearing matters because holders are reused.
            if (routing != "null" && routing != "") {
                route?.text = routing
            } else route?.text = ""

            // Example: regId "X1" with aircraft "T7" shows "X1(T7)"; with an empty aircraft it
            // shows "X1" alone.
            val sb_regId = if (regIdLocal.isEmpty()) "" else regIdLocal
            if (aircraft.length > 0) {
                regId?.text = "$sb_regId($aircraft)"

            } else {
                regId?.text = sb_regId
            }
        } else {
            bayName?.setText(tvc.equipmentname)
        }
        // In flight mode a bayName of "null" is shown as "null /", which is not equal to "null".
        // The second test, on the raw bayGateName, still blanks it.
        if (bayName?.text == "null" || bayGateName == "null") {
            bayName?.text = " "
        }

        if (gate?.text == "null") {
            gate?.text = " "
        }
        view.expandView?.visibility = View.VISIBLE
        // The button is hidden for flight rows and for equipment rows that have tasks. It is shown
        // for equipment rows with no tasks, though the equipment branch below may change that. The
        // no-data text shows only for flight rows with no tasks.
        val no_data_visibility = if (tvc.taskList.size > 0 || tvc.allocatedType =="flight") View.GONE else View.VISIBLE
        actionButton.visibility = no_data_visibility
        view.text_noData.visibility = if (tvc.taskList.size < 1 && tvc.allocatedType =="flight") View.VISIBLE else View.GONE

        val reg_route_gate_time: Boolean = tvc.allocatedType == "flight"

        //header time
        val ofbTimeStart = view.ofbTimeStart
        val onbTimeStart = view.onbTimeStart
        val etdTimeStart = view.etdTimeStart
        val etaTimeStart = view.etaTimeStart
        val indicator = view.otTaskIndicator
        val time_seperator_std = view.timeSeperatorSTD
        val time_seperator_sta = view.timeSeperatorSTA
        val std_start = view.stdTimeStart
        val sta_start = view.staTimeStart
        val ofbTime = view.ofbTime
        val onbTime = view.onbTime
        val etdTime = view.etdTime
        val etaTime = view.etaTime
        val commonsta_start = view.commonstaStart
        val commonsta_end = view.commonstaEnd
        val std = view.stdTime
        val sta = view.staTime
        val commonstd_start = view.commonstdStart
        val commonstd_end = view.commonstdEnd
        val image_delay = view.image_delay

        // Both branches set the visibility of every time view, because a recycled holder may last
        // have shown the other kind of row.
        if (reg_route_gate_time) {
            sta?.text = tvc.getDisplayStart()
            std?.text = tvc.getDisplayEnd()
            sta?.visibility = View.VISIBLE
            std?.visibility = View.VISIBLE
            sta_start?.visibility = View.VISIBLE
            std_start?.visibility = View.VISIBLE
            commonsta_start.visibility = View.GONE
            commonsta_end.visibility = View.GONE
            time_seperator_sta.visibility = View.GONE
            time_seperator_std.visibility = View.GONE
            commonstd_start.visibility = View.GONE
            commonstd_end.visibility = View.GONE
            image_delay.visibility = View.GONE
            indicator.visibility = View.GONE
            etaTime?.visibility = View.VISIBLE
            etdTime?.visibility = View.VISIBLE
            etaTime?.text = tvc.getEta()
            etdTime?.text = tvc.getEtd()
            etaTimeStart?.visibility = View.VISIBLE
            etdTimeStart?.visibility = View.VISIBLE
            onbTime?.visibility = View.VISIBLE
            ofbTime?.visibility = View.VISIBLE
            onbTime?.text = tvc.getOnb()
            ofbTime?.text = tvc.getOfb()
            onbTimeStart?.visibility = View.VISIBLE
            ofbTimeStart?.visibility = View.VISIBLE
            gate?.visibility = View.VISIBLE
            regId?.visibility = View.VISIBLE
            route?.visibility = View.VISIBLE
        } else {

            commonsta_start.text = tvc.getDisplayStart()
            commonsta_end.text = tvc.getDisplayEnd()
            sta?.visibility = View.GONE
            std?.visibility = View.GONE
            sta_start?.visibility = View.GONE
            std_start?.visibility = View.GONE
            commonsta_start.visibility = View.VISIBLE
            commonsta_end.visibility = View.VISIBLE
            time_seperator_sta.visibility = View.VISIBLE
            time_seperator_std.visibility = View.VISIBLE
            commonstd_start.visibility = View.VISIBLE
            commonstd_end.visibility = View.VISIBLE
            commonstd_start.text = tvc.getScheduledStart()
            commonstd_end.text = tvc.getScheduledEnd()
            etaTime?.visibility = View.GONE
            etdTime?.visibility = View.GONE
            etaTimeStart?.visibility = View.GONE
            etdTimeStart?.visibility = View.GONE
            onbTime?.visibility = View.GONE
            ofbTime?.visibility = View.GONE
            onbTimeStart?.visibility = View.GONE
            ofbTimeStart?.visibility = View.GONE
            gate?.visibility = View.GONE
            regId?.visibility = View.GONE
            route?.visibility = View.GONE
            // ot_task controls the separator indicator, and only in the equipment layout.
            if (tvc.ot_task) {
                indicator.visibility = View.VISIBLE
            } else {
                indicator.visibility = View.GONE
            }
            // Only a non-empty scheduled time gets a colour from getAtaColor or getAtdColor. An
            // empty one keeps the colour its view already had.
            if (tvc.getScheduledStart().length > 0) {
                commonstd_start.setTextColor(tvc.getAtaColor())
            }
            if (tvc.getScheduledEnd().length > 0) {
                commonstd_end.setTextColor(tvc.getAtdColor())
            }
            // Button visibility is settled in stages, each able to override the last. First it is
            // visible only when both remarks are empty, then it is visible if either one is empty.
            // Next it is visible with a label whenever action is not "result", and finally it is
            // hidden when action is "result". Example: action "start" with remarks "x" and "y"
            // ends up visible as "Start".
            val reading_start = if (tvc.remarkstart.toString() == "" && tvc.remarkend.toString() == "") View.VISIBLE else View.GONE
            actionButton.visibility = reading_start
            if (tvc.remarkstart.toString() == "" || tvc.remarkend.toString() == "") {
                actionButton.visibility = View.VISIBLE
            }
            if (!tvc.action.equals("result")) {
                actionButton.visibility = View.VISIBLE
                // "start" gives the label "Start"; any other action except "result" gives "End".
                if (tvc.action == "start") {
                    actionButton.text = "Start"
                } else {
                    actionButton.text = "End"
                }
                image_delay.visibility = View.GONE
            }
            run {
                val now = System.currentTimeMillis()
                try {
                    // end_time is parsed in the device's default time zone. A null or unparsable
                    // value throws, the exception is caught and printed, and the enabled state and
                    // tint are left as they were.
                    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val endDate = sdf.parse(tvc.end_time!!) as Date
                    val endMillis = endDate.time
                    // The enabled state and tint are reset first, because a recycled button may
                    // still be disabled and grey from another row.
                    actionButton.isEnabled = true
                    actionButton.backgroundTintList = view.defaultButtonTint
                    // now greater than end time
                    if (now > endMillis) {
                        // Past the end time, a "Start" button is disabled and greyed at once. An
                        // "End" button stays usable for 1200 ms longer. Example: end at
                        // 10:00:00.000 and now 10:00:01.000 leaves it enabled; now 10:00:01.300
                        // disables it.
                        if (actionButton.text.toString() == "Start") {
                            actionButton.isEnabled = false
                            try {
                                val loaded = ContextCompat.getColorStateList(
                                    context,
                                    R.color.lightGrey
                                )
                                actionButton.backgroundTintList = loaded
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // grace period in milliseconds after the end time
                            val maxDisableTime = 1200
                            if (now > endMillis + maxDisableTime) {
                                actionButton.isEnabled = false
                                val loaded = ContextCompat.getColorStateList(
                                    context,
                                    R.color.lightGrey
                                )
                                actionButton.backgroundTintList = loaded
                            } else {
                                actionButton.isEnabled = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            //reading status
            if (tvc.remarkstart.toString() == "null" || tvc.remarkend.toString() == "null") {
                image_delay.visibility = View.GONE
                actionButton.visibility = View.VISIBLE
            }
            // A "result" row hides the button and shows the late image when remarkend is "Late".
            // Any other remark shows the on-time image.
            if (tvc.action.equals("result")) {
                if (tvc.remarkend.toString() == "Late") {
                    image_delay.visibility = View.VISIBLE
                    actionButton.visibility = View.GONE
                    image_delay.setImageResource(R.drawable.delay)
                } else {
                    image_delay.visibility = View.VISIBLE
                    actionButton.visibility = View.GONE
                    image_delay.setImageResource(R.drawable.ontime)
                }
            }
        }
        //action button
        actionButton.setOnClickListener { v -> onActionButtonClick(this@TaskViewAdapter, tvc, v) }


        //EXPAND SCROLL VIEW CLICK
        val isExpanded = tvc.isExpanded
        val imageScrollDown = view.image_scrolldown
        val imageScrollUp = view.image_scrollup
        if (isExpanded) {
            imageScrollUp.visibility = View.VISIBLE
            imageScrollDown.visibility = View.GONE
            view.expandView?.visibility = View.VISIBLE
            view.setSubTaskViewHolder(tvc)
        } else {
            imageScrollUp.visibility = View.GONE
            imageScrollDown.visibility = View.VISIBLE
            view.expandView?.visibility = View.GONE
        }

        // The flag is flipped before the listener runs. The listener is skipped when the holder
        // has no adapter position, such as while an update is pending.
        view.itemView.setOnClickListener(View.OnClickListener {
            tvc.isExpanded = !tvc.isExpanded
            val clickedPosition = view.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                onSwitchMenuDialogListener?.invoke(differ.currentList.jsonConverter().getJSONObject(clickedPosition))
            }
        })


    }

    /**
     * All holders share one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        return ViewHolder(inflater,parent)
    }


    /**
     * The nullable fields tolerate views missing from the layout. The non-null ones throw while
     * the holder is built if their view is missing.
     */
    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_user_flight_common_action,
                parent,
                false
            )
        ) {

        //EXPAND LAYOUT
        val image_scrollup: ImageView = itemView.findViewById(R.id.image_scrollup)
        val image_scrolldown: ImageView = itemView.findViewById(R.id.image_scrolldown)

        val headerName: TextView? = itemView.findViewById(R.id.flightCommon)
        val bayName: TextView? = itemView.findViewById(R.id.bayGate)
        val staTime: TextView? = itemView.findViewById(R.id.staEnd)
        val stdTime: TextView? = itemView.findViewById(R.id.stdEnd)
        val commonstaStart: TextView = itemView.findViewById(R.id.commonstaStart)

        val commonstaEnd: TextView = itemView.findViewById(R.id.commonstaEnd)
        val timeSeperatorSTA: TextView = itemView.findViewById(R.id.timeSeperatorSTA)
        val timeSeperatorSTD: TextView = itemView.findViewById(R.id.timeSeperatorSTD)

        val commonstdStart: TextView = itemView.findViewById(R.id.commonstdStart)
        val commonstdEnd: TextView = itemView.findViewById(R.id.commonstdEnd)
        val image_delay: ImageView = itemView.findViewById(R.id.image_ptsImage)

        val buttonAction: Button = itemView.findViewById(R.id.button_activity_action)
        /**
         * The tint is captured before any bind changes it, so each bind can restore the button's
         * first look.
         */
        val defaultButtonTint = buttonAction.backgroundTintList

        val expandView: ConstraintLayout? = itemView.findViewById(R.id.expanded_view)
        val userFlightList: RecyclerView = itemView.findViewById(R.id.rv_sub_flight_common_actions)
        val text_noData: TextView = itemView.findViewById(R.id.text_noData)
        val empty: TextView = itemView.findViewById(R.id.text_recycle_noData)
        val staTimeStart: TextView? = itemView.findViewById(R.id.staStart)
        val stdTimeStart: TextView? = itemView.findViewById(R.id.stdStart)
        val otTaskIndicator: TextView = itemView.findViewById(R.id.tvLineSeperator1)


        val etaTimeStart: TextView? = itemView.findViewById(R.id.etaStart)
        val etdTimeStart: TextView? = itemView.findViewById(R.id.etdStart)
        val etaTime: TextView? = itemView.findViewById(R.id.etaEnd)
        val etdTime: TextView? = itemView.findViewById(R.id.etdEnd)
        val onbTimeStart: TextView? = itemView.findViewById(R.id.onbStart)

        val ofbTimeStart: TextView? = itemView.findViewById(R.id.ofbStart)
        val onbTime: TextView? = itemView.findViewById(R.id.onbEnd)
        val ofbTime: TextView? = itemView.findViewById(R.id.ofbEnd)
        val regId: TextView? = itemView.findViewById(R.id.regId)
        val route: TextView? = itemView.findViewById(R.id.route)
        val gate: TextView? = itemView.findViewById(R.id.gate)


        /**
         * Each call makes a new SwipeAdapter and layout manager. It runs on every expanded bind
         * and again after each submission.
         */
        fun setSubTaskViewHolder(tvc: taskViewClass) {
            val subtaskViewAdapter = SwipeAdapter()

            userFlightList.adapter = subtaskViewAdapter
            userFlightList.layoutManager =
                LinearLayoutManager(
                    this@TaskViewAdapter.context,
                    RecyclerView.VERTICAL,
                    false
                )

            subtaskViewAdapter.differer.submitList(tvc.taskList, null)

            // endclick works as a two-step toggle on the parent item. When it is set, a tap on a
            // sub-task with no start submits a start, and a tap on one with a start but no end
            // submits an end; both then clear the flag. When it is not set, a sub-task with both
            // start and end is submitted as a start and sets the flag, and one with only a start
            // submits an end.
            subtaskViewAdapter.onSubTaskClick = { tvsc: taskViewSubClass ->
                if (tvc.endclick == true){

                    // The side picked on the sub-task is copied onto the parent row before
                    // submitting.
                    tvc.selectedFrontRare = tvsc.selectedFrontRare

                    if(tvsc.activity_start == null && tvsc.activity_end == null ){   // Only for start enddate not initiated
                        Log.e("TAG", "setSubTaskViewHolder: start not initated", )

                        submittedData(tvsc,tvc,false)
                        tvc.endclick = false

                    }

                    else if(tvsc.activity_start != null && tvsc.activity_end == null){  // Start sctivity complete // End not intiated
                        Log.e("TAG", "setSubTaskViewHolder:end activity not null " )

                        submittedData(tvsc,tvc,true)
                        tvc.endclick = false
                    }


                }else if(tvsc.activity_start != null && tvsc.activity_end != null){   // Start and End activity complete
                    // isEndnotInitiated is false here, so the payload carries the sub-task's
                    // existing activity_start as flogDate and an empty tlogDate.
                    submittedData(tvsc,tvc,false)
                    Log.e("TAGTAGTAG", "setSubTaskViewHolder:end activity initated " )
                    tvc.endclick = true

                }  else if(tvsc.activity_start !=null && tvsc.activity_end ==null){ // initate the activitystart data
                    Log.e("TAGTAGTAG", "setSubTaskViewHolder: start not intiated" )
                    // activity_end is null here, so tlogDate gets the current device time.
                    submittedData(tvsc,tvc,true)
                }
            }


            // The menu icon of a sub-task asks for its remark.
            subtaskViewAdapter.onSubTaskMenuClick = { sub: taskViewSubClass ->

                if (onshowremarkListener != null) {
                    // The show-remark listener takes priority. The remark listener is used only
                    // when it is absent, and nothing is shown if neither is set.
                    onshowremarkListener!!.show(sub, differ.currentList.jsonConverter().getJSONObject(differ.currentList.indexOf(tvc)))
                } else onRemarkListener?.show(sub, differ.currentList.jsonConverter().getJSONObject(differ.currentList.indexOf(tvc)))

            }
        }

        /**
         * isEndnotInitiated picks the date that is sent. When true, only tlogDate (activity_end)
         * is filled; when false, only flogDate (activity_start) is filled. A step not yet stamped
         * gets the device's current time. The other one is sent as an empty string.
         */
        fun submittedData(tvsc: taskViewSubClass, tvc: taskViewClass, isEndnotInitiated: Boolean) {
            // A front/rear sub-task with no side picked (-1) goes to onUnknown and nothing is
            // sent. In the endclick branch the caller still clears endclick afterwards.
            if (tvsc.front_rare && tvsc.selectedFrontRare == -1) {
                onUnknown?.invoke()
                return
            }
            // Remarks and staffName are always sent empty, and dashboard is always
            // "taskdashboard".
            val json = JSONObject()
            json.put("flight_number", tvc.flightName)
            json.put("flightPk", tvc.flightPk)
            json.put("activityCode", tvsc.activityCode)
            json.put("belongs_to", tvsc.belongs_to)
            json.put("allocation_id", tvsc.allocation_id)
            json.put("dashboard", "taskdashboard")
            json.put("logId", tvsc.id)
            json.put("end_remarks", "")
            json.put("start_remarks", "")
            json.put("equipmentId", tvsc.equipmentid)
            json.put("existing_dev_id", tvsc.existing_dev_id)
            json.put("staffName", "")
            // The current time uses the same pattern that bind uses to parse end_time.
            val now = getStringFromDate("yyyy-MM-dd'T'HH:mm:ss", Date())
            json.put("flogDate", if (isEndnotInitiated) "" else tvsc.activity_start ?: now)
            json.put("tlogDate", if (isEndnotInitiated) tvsc.activity_end ?: now else "")
            json.put("arrival_id", tvc.flightArrivalId)
            json.put("departure_id", tvc.flightDepartureId)

            // equip_position is sent only for front/rear equipment. selectedFrontRare 0 means
            // "front"; every other picked value means "rear" (none picked was turned away above).
            if (tvsc.front_rare) {
                if (tvsc.selectedFrontRare == 0) {
                    json.put("equip_position", "front")
                } else {
                    json.put("equip_position", "rear")
                }
            } else {
                json.put("equip_position", "")
            }
            // The nested list is rebuilt from tvc.taskList before the listener is called, so the
            // rows are drawn afresh from the item data.
            setSubTaskViewHolder(tvc)
            // This runs after the nested list is rebuilt, so a listener that replaces the data
            // triggers one more bind on top of that rebuild.
            onSwitchClickFlightListener?.invoke(json)
        }
    }

    companion object {
        /** The row's start/end button: reports the row and its action, then hides the button. */
        @JvmStatic
        fun onActionButtonClick(adapter: TaskViewAdapter, tvc: taskViewClass, v: View) {
            val clickedButton = v as Button
            var action: String = clickedButton.text.toString()
            // Any label other than "Start", including "End", is reported as "End Reading".
            if (action == "Start") action = "Start" else action = "End Reading"

            // indexOf relies on equals. If the row is no longer in the list, it yields -1, and
            // getJSONObject(-1) would throw before the listener runs.
            val itemPosition = adapter.differ.currentList.indexOf(tvc)
            adapter.onCommonActionListener?.invoke(adapter.differ.currentList.jsonConverter().getJSONObject(itemPosition),action,itemPosition)

            // The button is hidden at once; the next bind of the row works out its visibility
            // again.
            clickedButton.visibility = View.GONE
        }
    }
}
