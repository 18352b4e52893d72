/*
 * Shows one of several kinds of row in a RecyclerView, chosen by classId, which is fixed when the
 * adapter is built: Wi-Fi scan results (0), AlertObj items (1), NOCOACHESTIME items (2), Comment
 * items mixed with String date stamps (3), DeviceActivityList items (4), FlightOperatorObj items
 * (5), RemarksEntity items (6) and TobtTimeEntity items for any other id. onCreateViewHolder
 * inflates the layout and holder for the classId, and for 3 also for the view type from
 * getItemViewType. onBindViewHolder then casts both the holder and the dataList element to the
 * matching types and fills the views. All of these methods and updateData share dataList, so its
 * elements must be of the type that classId expects, or the casts throw ClassCastException.
 */
package com.lanmemex.com.adapters

import android.app.AlertDialog
import android.content.Context
import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import com.lanmemex.com.util.MathUtils
import androidx.databinding.DataBindingUtil
import com.lanmemex.com.databinding.MetadataRepo
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.WorkTagDao_Impl

import androidx.viewbinding.ViewBindings
import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.lanmemex.com.helperClasses.ExecutorDelivery
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.RemarksEntity
import com.lanmemex.com.customObjects.AlertObj
import com.lanmemex.com.customObjects.Comment
import com.lanmemex.com.customObjects.FlightOperatorObj
import com.lanmemex.com.databinding.ItemFlightsPerOperatorBinding
import com.lanmemex.com.databinding.ItemLateByPtsBinding
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.modelLayer.DeviceActivityList
import com.lanmemex.com.modelLayer.TobtTimeEntity
import com.lanmemex.com.modelLayer.response_models.NOCOACHESTIME
import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

/**
 * Every callback switches on classId instead of using separate subclasses, so adding a row kind
 * means adding a branch to getItemCount, onCreateViewHolder, onBindViewHolder and, if rows differ
 * within the list, getItemViewType.
 */
class WifiAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chosen in the constructor and never changed. Any value not handled by a branch falls into
     * the else branches, which are the TobtTimeEntity rows.
     */
    val classId:Int
    /**
     * Shared by the adapter callbacks and updateData. Each element is cast according to classId in
     * onBindViewHolder.
     */
    lateinit var dataList: ArrayList<Any>

    /**
     * Leaves dataList unassigned. Because it is lateinit, it must be set before getItemCount or
     * updateData reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    constructor(classId:Int, what:Boolean){
        this.classId = classId
    }

    constructor(classId:Int){
        this.classId = classId
        if (classId == 6 || classId == 7) dataList = ArrayList() else dataList = ArrayList()
    }

    /**
     * Always gives classId 2 and keeps the caller's list itself rather than a copy, so updateData
     * later clears and refills that same list. The context is not stored.
     */
    constructor(context: Context, dataList: ArrayList<Any>){
        classId = 2
        this.dataList = dataList
    }

    /**
     * Every classId returns dataList.size. A list with 4 items gives 4 rows whatever the kind.
     */
    override fun getItemCount(): Int {

        return when(classId){

            0 -> dataList.size
            1 -> dataList.size
            2 -> dataList.size
            3 -> dataList.size
            4 -> dataList.size
            5 -> dataList.size
            6 -> dataList.size
            else -> dataList.size

        }
    }
    /**
     * Holder for classId 0. Its __db field is cast to MaterialCardView to give the item view, and
     * onBindViewHolder reads __insertionAdapterOfWorkTag as the name TextView.
     */
    class WifiViewHolder(val binding: WorkTagDao_Impl) : RecyclerView.ViewHolder(binding.__db as MaterialCardView)

    /**
     * Only classId 3 has more than one view type. All other ids return the RecyclerView default of
     * 0, which onCreateViewHolder ignores because it branches on classId.
     */
    override fun getItemViewType(position: Int): Int {

        when(classId){

            // 1: mine first, 2: mine, 3: others first, 4: others, 5: date stamp
            3 -> {
                // A Comment of type 1 to 4 returns its own type. Any other Comment type, and any
                // element that is neither Comment nor String, returns -1. Both 5 and -1 reach the
                // else branches in onCreateViewHolder and onBindViewHolder, which build and fill a
                // date-stamp row from a String.
                if (dataList[position] is Comment) {
                    return if ((dataList[position] as Comment).type == 2) {
                        2
                    } else if ((dataList[position] as Comment).type == 1) {
                        1
                    } else if ((dataList[position] as Comment).type == 3) {
                        3
                    } else if ((dataList[position] as Comment).type == 4) {
                        4
                    }else{
                        -1
                    }
                } else if (dataList[position] is String){
                    return  5
                }
                else {
                    return -1
                }

            }
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(classId){

            0 -> {
                // An SSID that is an empty string is shown as "NO NAME".
                val binder = holder as WifiViewHolder
                (binder.binding.__insertionAdapterOfWorkTag as TextView).text = (dataList[position] as ScanResult).SSID.let { ssid ->
                    if (ssid.isEmpty()) "NO NAME" else ssid
                }
            }
            1 -> {
                // text_title and text_content are assigned in onCreateViewHolder after the holder
                // is built, so the !! depends on those findViewById calls finding both views.
                val alertListViewHolder = holder as `AlertListAdapter$ViewHolder`
                val item: AlertObj = dataList[position] as AlertObj
                alertListViewHolder.text_content!!.setText(item.info)
                alertListViewHolder.text_title!!.setText(item.title)
            }
            2 -> {

                val mHolder = holder as `CoachTimeAdapter$MyViewHolder`
                val currentItem = mHolder.binding
                // The time field is disabled so the row only displays TIME. For example, COACHES 3
                // gives the label "Coaches - 3".
                currentItem.etChokedOn2.isEnabled = false
                currentItem.tvLblChokesOn2.text = "Coaches - "+(dataList[position] as NOCOACHESTIME).COACHES
                val time = (dataList[position] as NOCOACHESTIME).TIME
                currentItem.etChokedOn2.setText(time)
            }

            3 -> {
                 // itemViewType is the value getItemViewType returned for this position, so it
                 // matches the holder type made in onCreateViewHolder. Only the "others" rows (3
                 // and 4) show an author name.
                 when (holder.itemViewType) {
                    3 -> {
                         holder as `CommentAdapter$OthersFirstViewHolder`
                         val d = dataList[position] as Comment
                         holder.text_comment.text = d.commentText
                         holder.text_authorName.text = d.authorName
                    }
                    4 -> {
                        holder as `CommentAdapter$OthersViewHolder`
                        val d = dataList[position] as Comment
                        holder.text_comment.text = d.commentText
                        holder.text_authorName.text = d.authorName
                    }
                    2 -> {
                        holder as `CommentAdapter$MineViewHolder`
                        val d = dataList[position] as Comment
                        holder.text_comment.text = d.commentText
                    }
                    1 -> {
                        holder as `CommentAdapter$MineFirstViewHolder`
                        val d = dataList[position] as Comment
                        holder.text_comment.text = d.commentText
                    }
                    else -> {
                        holder as `CommentAdapter$TimeStampViewHolder`
                        val d = dataList[position] as String
                        holder.text_dateTimeStamp.text = d
                    }
                 }
            }
            4 -> {

                holder as DeviceStatusAdapter.MyViewHolder
                val item = dataList[position] as DeviceActivityList
                holder.activity.text = item.activity
                val state = item.state
                holder.state.text = state
                val lastUpdate = item.lastUpdate
                // When lastUpdate is present, it is parsed with the pattern "yyyy-M-dd HH:mm:ss"
                // and shown as "dd/MM/yyyy HH:mm". If parsing throws, the text is left empty. A
                // null lastUpdate shows " -- ".
                if (lastUpdate != null) {
                    val lastUpdateString = item.lastUpdate.toString()
                    var dateText = ""
                    try {
                        val dateTime = getDateTimeFromString(lastUpdateString, "yyyy-M-dd HH:mm:ss")
                        dateText = getStringFromDate("dd/MM/yyyy", dateTime) + " " + getStringFromDate("HH:mm", dateTime)
                    } catch (e: Exception) {
                        // an unparseable date leaves the text empty
                    }

                    holder.lastUpdate.text = dateText

                } else {
                    holder.lastUpdate.text = " -- "
                }
                val configuration = item.configuration
                // This check runs after state and lastUpdate are filled, so a configuration of 0
                // overwrites both with "N/A" and greys the row. A null configuration leaves them
                // as they are.
                if (configuration != null && configuration == 0) {

                    holder.layout.setBackgroundColor(Colors.LIGHT_GREY_2)
                    holder.state.text = "N/A"
                    holder.lastUpdate.text = "N/A"

                }
            }
            5 -> {
                val binder = holder as `FlightOperatorAdapter$ViewHolder`
                val mFlightData = dataList[position] as FlightOperatorObj
                // The whole object is handed to the data binding first. The text set below then
                // fills specific views by hand, depending on type.
                binder.binding.flightData = mFlightData


                // Only "common" and "flight" have their own handling. Any other non-null type
                // still gets the Department, bay, member and operation text below, and a null type
                // skips all of it.
                if (mFlightData.type != null) mFlightData.let {

                    when (it.type) {
                        "common" -> {
                            binder.binding.textValueTeam.text = "CO"

                            mFlightData.equipmentName?.let {
                                binder.binding.textValueOperation.text = it
                            } ?: run {
                                binder.binding.textValueOperation.text = "--"
                            }

                            // flightName is read with length() and optString(0). When it is null
                            // or empty, the flight number shows "--" and flightsInfo is hidden and
                            // not clickable.
                            if (mFlightData.flightName == null || mFlightData.flightName?.length() == 0) {
                                binder.binding.textFlightNoValue.text = "--"
                                binder.binding.flightsInfo.visibility = View.GONE
                                binder.binding.flightsInfo.isClickable = false

                            } else {
                                // The first entry is always shown. flightsInfo only becomes
                                // visible and clickable when there are 2 or more entries. With a
                                // single entry its listener is removed, so a recycled row does not
                                // keep the previous item's click.
                                binder.binding.textFlightNoValue.text = it.flightName?.optString(0)
                                mFlightData.flightName?.length()?.let { len ->
                                    if (len > 1) {
                                        binder.binding.flightsInfo.visibility = View.VISIBLE
                                        binder.binding.flightsInfo.setOnClickListener {
                                            // Tapping flightsInfo inflates
                                            // alert_dialog_list_options into a dialog with a
                                            // transparent window background. Its ListView is
                                            // filled by ComLegEventSpinnerAdapter with every entry
                                            // of flightName.
                                            val alertDialogBuilder = AlertDialog.Builder(binder.itemView.context)
                                            val inflater = LayoutInflater.from(binder.itemView.context)
                                            val listDialogView = inflater.inflate(R.layout.alert_dialog_list_options, null)
                                            alertDialogBuilder.setView(listDialogView).create()
                                            val dialog = alertDialogBuilder.show()
                                            dialog.show()
                                            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                                            val listView = dialog.findViewById<ListView>(R.id.listView)
                                            val listAdapter = ComLegEventSpinnerAdapter(binder.itemView.context, mFlightData.flightName!!)
                                            listView.adapter = listAdapter
                                            listAdapter.notifyDataSetChanged()

                                        }
                                    } else {
                                        binder.binding.flightsInfo.visibility = View.GONE
                                        binder.binding.flightsInfo.setOnClickListener(null)
                                    }
                                }

                            }

                        }
                        "flight" -> {
                            // For "flight" rows the number comes from flightNum, or "--" when it
                            // is null.
                            it.flightNum?.let { s ->
                                binder.binding.textFlightNoValue.text = s
                            } ?: run {
                                binder.binding.textFlightNoValue.text = "--"
                            }
                            binder.binding.textValueTeam.text = "Teams"
                        }
                    }

                    // This runs after the type branch, so a non-null Department replaces the
                    // equipmentName or "--" set for "common" rows.
                    it.Department?.let { s -> binder.binding.textValueOperation.text = s }
                    // Both bays are shown only when both are present and they differ. For example,
                    // bay 5 with bayDeparture 7 shows "5/7", bay 5 with bayDeparture 5 or null
                    // shows "5", and a null bay shows "-".
                    it.bay?.let { b ->
                        it.bayDeparture?.let { bd ->
                            if (bd != b) {
                                binder.binding.textValueBay.text = "${it.bay}/${it.bayDeparture}"
                            } else {
                                binder.binding.textValueBay.text = "${it.bay}"
                            }
                        } ?: run {
                            binder.binding.textValueBay.text = "${it.bay}"
                        }
                    } ?: run {
                        binder.binding.textValueBay.text = "-"
                    }
                    it.member_name?.let { s ->
                        binder.binding.textValueMemberName.text = s
                    }
                    it.operation_name?.let { s -> binder.binding.textEquipNoValue.text = s }

                }

            }
            6 -> {
                val viewHolder: `FlightRemarksAdapter$RemarksViewHolder` = holder as `FlightRemarksAdapter$RemarksViewHolder`
                val obj = dataList.get(position) as RemarksEntity
                val binding: MetadataRepo = viewHolder.binding

                (binding.mEmojiCharArray as TextView).setText(obj.remark)
                (binding.mTypeface as TextView).setText(obj.username)
                // captured_time is converted with MathUtils.dateToTime, and the resulting string,
                // which may be null, is set as the text.
                val s: String? = MathUtils.dateToTime(obj.captured_time)
                (binding.mRootNode as TextView).setText(s)

            }
            else -> {

                val viewHolder: `TobtTimeAdapter$MyViewHolder` = holder as `TobtTimeAdapter$MyViewHolder`
                val obj = dataList.get(position) as TobtTimeEntity


                // reversal_pobt goes to the tobt view and triggered_at to the trigger view, each
                // converted with MathUtils.dateToTime.
                var s: String? = MathUtils.dateToTime(obj.reversal_pobt)

                viewHolder.tobt.setText(s)

                s = MathUtils.dateToTime(obj.triggered_at)
                viewHolder.trigger.setText(s)

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when(classId){

            0 -> {
                // A missing tvName fails at once with the resource name in the message, instead of
                // failing later during binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wifi, parent, false)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvName))
                return WifiViewHolder(WorkTagDao_Impl(8, view as MaterialCardView, tvName, false))
            }
            1 -> {
                // Inflated with attachToParent false, because RecyclerView adds the item view
                // itself.
                val alertListViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.alerlist_item, parent, false)
                val viewHolder = `AlertListAdapter$ViewHolder`(alertListViewHolder)
                viewHolder.text_title = alertListViewHolder.findViewById(R.id.text_title)
                viewHolder.text_content = alertListViewHolder.findViewById(R.id.text_content)
                return viewHolder
            }
            2 -> {
                val ld = ItemLateByPtsBinding.inflate(LayoutInflater.from(parent.context),parent)
                return  `CoachTimeAdapter$MyViewHolder`(ld)
            }

            3 -> {

                val viewHolder : RecyclerView.ViewHolder
                val inflater = LayoutInflater.from(parent.context)
                // These branches match getItemViewType one to one: 1 and 2 are mine, 3 and 4 are
                // others, and every other value is a date stamp.
                when (viewType) {
                    3 -> {
                        val v = inflater.inflate(R.layout.comment_others_first, parent, false)
                        viewHolder = `CommentAdapter$OthersFirstViewHolder`(v)
                        v.findViewById<ImageView>(R.id.image_authorPic)
                        viewHolder.text_comment = v.findViewById(R.id.text_comment)
                        viewHolder.text_authorName = v.findViewById(R.id.text_authorName)
                    }
                    4 -> {
                        val v = inflater.inflate(R.layout.comment_others, parent, false)
                        viewHolder = `CommentAdapter$OthersViewHolder`(v)
                        viewHolder.text_comment = v.findViewById(R.id.text_comment)
                        viewHolder.text_authorName = v.findViewById(R.id.text_authorName)
                    }
                    2 -> {
                        val v = inflater.inflate(R.layout.comment_mine, parent, false)
                        viewHolder = `CommentAdapter$MineViewHolder`(v)
                        viewHolder.text_comment = v.findViewById(R.id.text_comment)
                    }
                    1 -> {
                        val v = inflater.inflate(R.layout.comment_mine_first, parent, false)
                        viewHolder = `CommentAdapter$MineFirstViewHolder`(v)
                        viewHolder.text_comment = v.findViewById(R.id.text_comment)
                    }
                    else-> {
                        val v = inflater.inflate(R.layout.comment_date, parent, false)
                        viewHolder = `CommentAdapter$TimeStampViewHolder`(v)
                        viewHolder.text_dateTimeStamp = v.findViewById(R.id.text_dateTimeStamp)
                    }
                }
                return viewHolder
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.heart_activity_list_item, parent, false)
                // every child view must be present, otherwise the missing id is reported
                var missingId = R.id.activity
                // Each check moves missingId to the next id before testing it, so the exception
                // names the first child that is absent. For example, if activity exists but
                // last_update does not, missingId is still R.id.last_update when the throw is
                // reached.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.activity) != null) {
                    missingId = R.id.last_update
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.last_update) != null) {
                        missingId = R.id.layoutList
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutList) != null) {
                            missingId = R.id.state
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.state) != null) {
                                // The holder gets this adapter and the root view cast to
                                // ConstraintLayout, so heart_activity_list_item must have a
                                // ConstraintLayout root.
                                return DeviceStatusAdapter.MyViewHolder(this, ExecutorDelivery(view as ConstraintLayout, 4))
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            5 -> {

                // DataBindingUtil is used here because onBindViewHolder assigns the flightData
                // variable on this binding.
                val binding: ItemFlightsPerOperatorBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_flights_per_operator,
                        parent,
                        false
                    )
                return `FlightOperatorAdapter$ViewHolder`(binding)

            }
            6 -> {

                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flight_remarks, parent, false)
                var missingId = R.id.remarksCL
                // remarksCL is only checked for presence and is not passed on. remarks, time and
                // userName are handed to MetadataRepo along with the root, which must be a
                // RelativeLayout.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.remarksCL) != null) {
                    missingId = R.id.remarksEditText
                    val remarks = ViewBindings.findChildViewById<TextView>(view, R.id.remarksEditText)
                    if (remarks != null) {
                        missingId = R.id.time
                        val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                        if (time != null) {
                            missingId = R.id.userName
                            val userName = ViewBindings.findChildViewById<TextView>(view, R.id.userName)
                            if (userName != null) {
                                return `FlightRemarksAdapter$RemarksViewHolder`(
                                    MetadataRepo(view as RelativeLayout, remarks, time, userName, 8)
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

            }
            else -> {

                val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_tobt_times, parent, false)
                var missingId = R.id.tobtTime
                // Both TextViews are found before the holder is built and then assigned to it, so
                // onBindViewHolder can use tobt and trigger directly. The root must be a
                // LinearLayout.
                val tobt = ViewBindings.findChildViewById<TextView>(view, R.id.tobtTime)
                if (tobt != null) {
                    missingId = R.id.triggerTime
                    val trigger = ViewBindings.findChildViewById<TextView>(view, R.id.triggerTime)
                    if (trigger != null) {
                        val viewHolder = `TobtTimeAdapter$MyViewHolder`(view as LinearLayout)
                        viewHolder.trigger = trigger
                        viewHolder.tobt = tobt
                        return viewHolder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

            }
        }
    }

    /** Replaces the rows with the given items (Wi-Fi scan results for 0) and redraws the list. */
    fun updateData(items: ArrayList<*>) {
        // The filtered copy is made before clear(), so passing the adapter's own dataList keeps
        // its items instead of emptying it. Nulls are dropped, so 3 items with one null give 2
        // rows.
        val newItems = items.filterNotNull()
        dataList.clear()
        dataList.addAll(newItems)
        // Redraws every row, because no item-level change is reported.
        notifyDataSetChanged()
    }
}
