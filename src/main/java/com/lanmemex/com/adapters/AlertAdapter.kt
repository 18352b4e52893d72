/*
 * Drives eight kinds of RecyclerView list from one adapter class: classId, fixed by the
 * constructor used, picks how rows are counted, created and bound. The three untyped fields
 * PAGINATION_VIEW, ALERT_VIEW and listToShow change meaning per classId, holding a list, a
 * callback, a Context, a host screen, a layout manager, an AsyncListDiffer or a selection set, and
 * every method casts them back to the type its branch expects. Classes 6 and 7 nest: an expanded
 * class 6 row builds its own class 7 adapter and forwards that adapter's row taps to its own
 * callback. Some fields must be assigned after construction, before the first bind, for those
 * casts to succeed.
 */
package com.lanmemex.com.adapters

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.lanmemex.com.util.MathUtils
import androidx.core.view.isVisible
import com.lanmemex.com.databinding.NavDeepLinkBuilder
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.memory.RealStrongMemoryCache
import androidx.viewbinding.ViewBindings
import coil3.util.UtilsKt
import com.akexorcist.snaptimepicker.TimePickerAdapter
import com.lanmemex.com.R
import com.lanmemex.com.activities.ShiftRosterActivity
import com.lanmemex.com.customObjects.Alert
import com.lanmemex.com.customObjects.RhAutomated
import com.lanmemex.com.customObjects.RhCargo
import com.lanmemex.com.databinding.CicDialogBinding
import com.lanmemex.com.fragments.RampAutomated
import com.lanmemex.com.fragments.RampManual
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.modelLayer.POBTEntity
import com.lanmemex.com.modelLayer.PreviewEntity
import com.lanmemex.com.modelLayer.ReasonsEntity
import com.lanmemex.com.modelLayer.ShiftRoasterEntity
import com.lanmemex.com.modelLayer.TobtTimeEntity
import com.lanmemex.com.modelLayer.response_models.terminalSubTimingViewClass
import com.lanmemex.com.modelLayer.response_models.terminalSubViewClass
import com.lanmemex.com.modelLayer.response_models.terminalViewClass
import com.bumptech.glide.Glide
import java.util.LinkedHashSet
import kotlin.text.equals

/**
 * There is no primary constructor, so each secondary constructor assigns all three untyped fields
 * and classId itself, as Kotlin requires for properties declared without initialisers.
 */
class AlertAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * classId 1, flag-reason checklist: listToShow is the callback run with each toggled
     * ReasonsEntity, PAGINATION_VIEW the reasons list, starting empty, and ALERT_VIEW the set of
     * checked flag ids, which LinkedHashSet keeps in the order they were checked.
     */
    constructor(listToShow: Any) {
        this.listToShow = listToShow
        this.PAGINATION_VIEW = emptyList<Any>()
        this.ALERT_VIEW = LinkedHashSet<Any?>()
        classId = 1
    }

    /**
     * classId 2, preview strip: PAGINATION_VIEW holds loadMore, run on any row tap, and listToShow
     * the PreviewEntity rows. ALERT_VIEW starts null, but binding a non-file row casts it to
     * String, so the caller sets the mode there before such rows are shown.
     */
    constructor(loadMore: () -> Unit) {
        this.PAGINATION_VIEW = loadMore
        this.listToShow = arrayListOf<Any>()
        this.ALERT_VIEW = null
        classId = 2
    }

    /**
     * classId 3, RhAutomated activity rows: PAGINATION_VIEW keeps the Context used to look up icon
     * drawables by name, and ALERT_VIEW keeps the RampAutomated fragment.
     */
    constructor(context: Context, rampAutomated: RampAutomated) {
        listToShow = arrayListOf<Any>()
        PAGINATION_VIEW = context
        ALERT_VIEW = rampAutomated
        classId = 3
    }

    /**
     * classId 4, cargo input rows: ALERT_VIEW holds the LinearLayoutManager whose scroll state
     * submitList saves and restores around each update.
     */
    constructor(rampManual: RampManual, linearLayoutManager: LinearLayoutManager){
        listToShow = arrayListOf<Any>()
        PAGINATION_VIEW = rampManual
        ALERT_VIEW = linearLayoutManager
        classId = 4
    }
    /**
     * classId 5, shift roster rows: PAGINATION_VIEW is the activity that receives row clicks.
     * ALERT_VIEW starts null, but every bind casts it to Context for colours, so it must hold a
     * Context before the list is shown.
     */
    constructor(shiftRosterActivity: ShiftRosterActivity) {
        listToShow = arrayListOf<Any>()
        PAGINATION_VIEW = shiftRosterActivity
        ALERT_VIEW = null
        classId = 5
    }

    @JvmField
    var PAGINATION_VIEW: Any?
    @JvmField
    var ALERT_VIEW: Any?
    @JvmField
    var listToShow: Any?
    val classId: Int

    /**
     * Builds the kinds chosen by number: 6 and 7 keep an AsyncListDiffer in PAGINATION_VIEW, 8
     * shares one empty list between PAGINATION_VIEW and listToShow, and any other value, 0
     * included, stores the view-type codes 1 and 2 used by the alert list with a pagination
     * footer.
     */
    constructor(i : Int) {
        classId = i
        when(i) {
            6 -> {
                // compares the role rows of the terminal view
                PAGINATION_VIEW = AsyncListDiffer(this, object : DiffUtil.ItemCallback<terminalViewClass>() {
                    // Both checks use plain equality, so a row counts as the same item only when
                    // it is equal; a row whose content changed is dispatched as a removal plus an
                    // insertion, not as an in-place change.
                    override fun areItemsTheSame(oldItem: terminalViewClass, newItem: terminalViewClass): Boolean =
                        oldItem == newItem

                    override fun areContentsTheSame(oldItem: terminalViewClass, newItem: terminalViewClass): Boolean =
                        oldItem == newItem
                })
                // listToShow stays null until onCreateViewHolder stores the parent's Context there
                // for building nested layout managers.
                listToShow = null
                ALERT_VIEW = null
            }
            7-> {
                // compares the manpower rows of one role
                PAGINATION_VIEW = AsyncListDiffer(this, object : DiffUtil.ItemCallback<terminalSubViewClass>() {
                    override fun areItemsTheSame(oldItem: terminalSubViewClass, newItem: terminalSubViewClass): Boolean =
                        oldItem == newItem

                    override fun areContentsTheSame(oldItem: terminalSubViewClass, newItem: terminalSubViewClass): Boolean =
                        oldItem == newItem
                })
                listToShow = null
                ALERT_VIEW = null
            }
            8-> {
                // Class 8 row counts come from listToShow while TOBT bindings read
                // PAGINATION_VIEW, so bindings stay in range only while both fields hold the same
                // list, as they do here.
                PAGINATION_VIEW = emptyList<Any>()
                listToShow = PAGINATION_VIEW
                ALERT_VIEW = null
            }
            else -> {
                // With these codes, getItemViewType gives an Int item type 1, the footer, and any
                // other item type 2: AlertAdapter(0) holding [alert, alert, 0] shows two alert
                // cards followed by a loading footer.
                this.PAGINATION_VIEW = 1
                this.ALERT_VIEW = 2
                this.listToShow = arrayListOf<Any>()
            }
        }
    }

    /**
     * Counts rows in whichever collection the current classId keeps them in: the differs'
     * currentList for 6 and 7, PAGINATION_VIEW for the class 1 reasons, and listToShow for every
     * other kind.
     */
    override fun getItemCount(): Int {
        return when(classId) {
            0 -> {
                ( listToShow as ArrayList<*>).size
            }
            2 -> {
                ( listToShow as ArrayList<PreviewEntity>).size
            }
            3 -> {
                ( listToShow as ArrayList<RhAutomated>).size

            }
            4 -> {
                ( listToShow as ArrayList<RhCargo>).size
            }
            5-> {
                ( listToShow as ArrayList<ShiftRoasterEntity>).size
            }
            6-> {
                (PAGINATION_VIEW as AsyncListDiffer<*>).currentList.size
            }
            7-> {
                (PAGINATION_VIEW as AsyncListDiffer<*>).currentList.size
            }
            1 -> {
                ( PAGINATION_VIEW as List<ReasonsEntity>).size
            }
            else -> {
                (listToShow as List<Any>).size
            }
        }
    }
    /**
     * Only class 0 mixes two row kinds; every other classId returns the default type, so
     * onCreateViewHolder picks its layout from classId alone.
     */
    override fun getItemViewType(position: Int): Int {
        return when(classId) {
            0 -> {
                (if (( listToShow as ArrayList<*>)[position] is Int) PAGINATION_VIEW else ALERT_VIEW) as Int
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }
    /**
     * Binds one row by classId, reading the item from the same collection getItemCount measured,
     * and wires click and edit listeners that act on the item captured for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(classId) {
            0 -> {
                // Here ALERT_VIEW holds the alert view-type code; rows with the other code are the
                // pagination footer, whose progress bar is made visible on every bind.
                if (holder.itemViewType == ALERT_VIEW as Int) {
                    val current = ( listToShow as ArrayList<*>)[position] as Alert
                    val v = holder as AlertViewHolder

                    v.text_message.setText(current.message)
                    v.text_severity.setText(current.severity.toString())
                    v.text_alert_type.setText(current.alertType)
                } else {
                    val footPrintHolder = holder as PaginationViewHolder
                    footPrintHolder.endlessBar.visibility = View.VISIBLE
                }

            }
            1 -> {
                val v = holder as `FlagSelectionAdapter$FlagsSelectionVH`
                val current = (PAGINATION_VIEW as List<ReasonsEntity>)[position]
                val description = current.description
                v.flagChecked.text = description
                // The checked state comes from the shared selection set rather than the row
                // object, so a reused holder shows the right state for its new reason.
                v.flagChecked.isChecked = (ALERT_VIEW as MutableSet<Any?>).contains(current.flag_id)
                // Toggling adds or removes this row's flag id and then passes the ReasonsEntity to
                // the callback in listToShow; adding an id that is already present leaves the set
                // as it was.
                v.flagChecked.setOnCheckedChangeListener { button, isChecked ->
                    val id = current.flag_id
                    if (isChecked) {
                        (ALERT_VIEW as MutableSet<Any?>).add(id)
                    } else {
                        (ALERT_VIEW as MutableSet<Any?>).remove(id)
                    }
                    (listToShow as (Any) -> Unit)(current)
                }
            }
            2 -> {
                val vh = holder as HorizontalViewHolder
                val current = (listToShow as ArrayList<PreviewEntity>)[position]
                val isDoc = current.isFile
                // File rows always show the generic file icon; only non-file rows read ALERT_VIEW
                // to choose where the image comes from.
                if (!isDoc) {
                    when (ALERT_VIEW as String) {
                        "PreviewFiles" -> {
                            // PreviewFiles mode shows the entity's local uri directly.
                            vh.imageview.setImageURI((listToShow as ArrayList<PreviewEntity>)[position].uri)
                        }
                        "historyFiles" -> {
                            // historyFiles mode loads the entity's url through Glide, tied to the
                            // row's context.
                            Glide.with(vh.itemView.context)
                                .load((listToShow as ArrayList<PreviewEntity>)[position].url)
                                .placeholder(0)
                                .into(vh.imageview)
                        }
                    }
                } else {
                    vh.imageview.setImageResource(R.drawable.stream_ui_ic_file)
                }

                // Every row tap runs the same no-argument callback, so the callback receives
                // nothing about which row was tapped.
                vh.itemView.setOnClickListener { (PAGINATION_VIEW as () -> Unit).invoke() }
            }
            3 -> {
                val vh = holder as `RhAutoAdapter$RhAutomatedVH`
                val item = (listToShow as ArrayList<RhAutomated>)[position]

                vh.text_activityName.text = item.activityName
                vh.text_start.text = item.startTimeFormat
                vh.text_end.text = item.endTimeFormat
                vh.text_equip.text = item.equipNo
                vh.text_staff.text = item.staff
                val specsList = item.specsList
                // Only the first spec is shown in the type field; an empty spec list shows "-".
                val specText = if (specsList.isEmpty()) "-" else RhAutomated.formatSpecToString(specsList[0])
                vh.text_type.text = specText

                // The icon is a drawable name resolved at bind time through the Context in
                // PAGINATION_VIEW; a null icon clears the image so a reused row does not keep the
                // icon of the item it showed before.
                item.icon?.let {
                    val ctx = PAGINATION_VIEW as Context
                    val resId = ctx.resources.getIdentifier(
                        it,
                        "drawable",
                        ctx.packageName
                    )
                    vh.image_icon.setImageResource(resId)
                } ?: vh.image_icon.setImageDrawable(null)

                // isExpanded is flipped by the payload bind further down; both branches here set
                // every detail view explicitly, so a reused holder never keeps the visibility of
                // its previous row.
                val m = item.isExpanded
                val textToShow = vh.text_show
                val typeLabel = vh.text_type_label
                val staffLabel = vh.text_staff_label
                val equipLabel = vh.text_equip_label
                val divider = vh.divider
                val image_specs = vh.image_specs

                if (!m) {
                    divider.visibility = View.GONE

                    equipLabel.visibility = View.GONE
                    staffLabel.visibility = View.GONE
                    typeLabel.visibility = View.GONE

                    vh.text_equip.visibility = View.GONE
                    vh.text_staff.visibility = View.GONE
                    vh.text_type.visibility = View.GONE
                    image_specs.visibility = View.GONE

                    textToShow.setText("Show More")
                } else {
                    divider.visibility = View.VISIBLE

                    equipLabel.visibility = View.VISIBLE
                    staffLabel.visibility = View.VISIBLE
                    typeLabel.visibility = View.VISIBLE

                    vh.text_equip.visibility = View.VISIBLE
                    vh.text_staff.visibility = View.VISIBLE
                    vh.text_type.visibility = View.VISIBLE
                    // The specs image shows only when there is at least one spec, even on an
                    // expanded row.
                    image_specs.visibility = if (specsList.size > 0) View.VISIBLE else View.GONE
                    textToShow.setText("Show Less")
                }



            }
            4 -> {
                val v = holder as `RhCargoAdapter$CargoViewHolder`
                val item = (listToShow as ArrayList<RhCargo>)[position]
                // Only the exact code INBOUND_CARGO gets the inbound title; every other code is
                // shown as outbound cargo.
                val isInBound = item.code == "INBOUND_CARGO"
                v.textView.text = if(isInBound) "Inbound Cargo" else "Outbound Cargo"
                (v.etBt.tag as? TextWatcher)?.let { v.etBt.removeTextChangedListener(it) }
                (v.etKgs.tag as? TextWatcher)?.let { v.etKgs.removeTextChangedListener(it) }
                // The previous bind's watchers, kept in the field tags, are taken off just above
                // before the text is set, otherwise these setText calls would write this row's
                // values into the earlier item those watchers captured.
                v.etBt.setText(item.BT?.toString() ?: "")
                v.etKgs.setText(item.KG?.toString() ?: "")
                // Edits write straight into the item: "12.5" sets KG to 12.5, while empty or
                // non-numeric text sets it to null. Each new watcher is kept in its view's tag so
                // the next bind can find and remove it.
                v.etKgs.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        item.KG = s?.toString()?.toDoubleOrNull()
                    }
                }.also { v.etKgs.tag = it })
                // BT parses as an Int, so "3" gives 3 while "3.5" or empty text gives null.
                v.etBt.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        item.BT = s?.toString()?.toIntOrNull()
                    }
                }.also { v.etBt.tag = it })

            }
            5->{
                val vh = holder as ShiftViewHolder
                val shift = (listToShow as ArrayList<ShiftRoasterEntity>)[position]
                // A null employee name shows as blank text; the id is shown through toString.
                vh.empName.text = shift.Employee_name ?: ""
                vh.empId.text = shift.Employee_id.toString()
                vh.empRole.text = shift.role
                vh.shiftText.text = shift.Shift

                val isReported = shift.reported
                val empStatus = vh.empStatus
                val reason = vh.reason
                val statusCard = vh.statusCard
                // Only a reported value of exactly true counts as Active; false or null both show
                // Inactive in grey along with the reason button.
                if(isReported == true){
                    empStatus.text = "Active"
                    statusCard.backgroundTintList = ContextCompat.getColorStateList(ALERT_VIEW as Context, R.color.green_text)
                    reason.visibility = View.GONE
                } else {
                    empStatus.text = "Inactive"
                    statusCard.backgroundTintList = ContextCompat.getColorStateList(ALERT_VIEW as Context, R.color.lightGrey)
                    reason.visibility = View.VISIBLE

                    // The reason button opens the activity's dialog for this shift.
                    reason.setOnClickListener {
                        (PAGINATION_VIEW as ShiftRosterActivity).apply {
                            openDialog(shift)
                        }
                    }
                }
                // Scheduled start and end pass through UtilsKt.parseOnlyTime before display.
                vh.sgsStart.text = UtilsKt.parseOnlyTime(shift.shift_start_time)?.toString()
                vh.sgsEnd.text = UtilsKt.parseOnlyTime(shift.shift_end_time)?.toString()


                val checkInTime = shift.check_in
                // isMarkedAsPresent is true when there is no check-in, which shows "NA" on red; a
                // check-in time shows in green.
                val isMarkedAsPresent = checkInTime == null
                val markAsPresentStart = vh.shiftStart
                if(isMarkedAsPresent){
                    markAsPresentStart.text = "NA"
                    markAsPresentStart.backgroundTintList = ContextCompat.getColorStateList(ALERT_VIEW as Context, R.color.red_bg)
                    markAsPresentStart.setTextColor((ALERT_VIEW as Context).getColor(R.color.red_text))
                } else {
                    markAsPresentStart.text = UtilsKt.parseOnlyTime(shift.check_in)?.toString()
                    markAsPresentStart.backgroundTintList = ContextCompat.getColorStateList(ALERT_VIEW as Context, R.color.green_bg)
                    markAsPresentStart.setTextColor((ALERT_VIEW as Context).getColor(R.color.green_text))

                }
                val checkOutTime = shift.check_out
                // Check-out follows the same rule: null shows "NA" on red, a time shows in green.
                val isMarkedAsPresentEnd = checkOutTime == null
                val markAsPresentEnd = vh.shiftEnd
                if(isMarkedAsPresentEnd){
                    markAsPresentEnd.text = "NA"
                    markAsPresentEnd.backgroundTintList = ContextCompat.getColorStateList(ALERT_VIEW as Context, R.color.red_bg)
                    markAsPresentEnd.setTextColor((ALERT_VIEW as Context).getColor(R.color.red_text))
                } else {
                    markAsPresentEnd.text = UtilsKt.parseOnlyTime(shift.check_out)?.toString()
                    markAsPresentEnd.backgroundTintList = ContextCompat.getColorStateList(ALERT_VIEW as Context, R.color.green_bg)
                    markAsPresentEnd.setTextColor((ALERT_VIEW as Context).getColor(R.color.green_text))
                }

                // The status card and the shift card both toggle the activity's detail panel for
                // this shift, passing true and false respectively; whether the panel is shown or
                // hidden depends only on whether detailRl is visible at the time of the tap.
                statusCard.setOnClickListener {
                    (PAGINATION_VIEW as ShiftRosterActivity).apply {
                        if (!(binding.detailRl.isVisible)){
                            showMarkAsPresent(true,shift)
                        } else {
                            hideMarkAsPresent(true)
                        }
                    }

                }

                // The edit icon opens the activity's shift update dialog for this shift.
                vh.editShiftRoaster.setOnClickListener {
                    (PAGINATION_VIEW as ShiftRosterActivity).apply {
                        showShiftUpdateDialog(shift)
                    }
                }

                vh.shiftCard.setOnClickListener {
                    (PAGINATION_VIEW as ShiftRosterActivity).apply {
                        if (!(binding.detailRl.isVisible)){
                            showMarkAsPresent(false,shift)
                        } else {
                            hideMarkAsPresent(false)
                        }
                    }

                }
            }
            6-> {
                val vh = holder as TerminalViewAdapterViewHolder
                val current = (PAGINATION_VIEW as AsyncListDiffer<terminalViewClass>).currentList[position]
                vh.roleName?.text = current.roleName
                // The counter shows assigned over required: 3 manpower rows with required_count 5
                // give "3/5".
                vh.count?.text  = current.manpowerList.size.toString()+"/"+current.required_count

                // The no-data label shows only when the manpower list is empty.
                if(current.manpowerList.size < 1){
                    vh.noData?.visibility = View.VISIBLE
                } else {
                    vh.noData?.visibility = View.GONE
                }
                val m = current.isExpanded
                if (m) {
                    vh.imageScrollUp.visibility = View.VISIBLE
                    vh.imageScrollDown.visibility = View.GONE
                    vh.expandView?.visibility = View.VISIBLE
                    // An expanded row builds a fresh class 7 adapter and layout manager on each
                    // bind and fills it with this role's manpower rows. The layout manager's
                    // Context comes from listToShow, which onCreateViewHolder set before any bind.
                    // The forwarding lambda reads this adapter's ALERT_VIEW when it is called, so
                    // a callback assigned after binding still receives taps.
                    val hAdapter = AlertAdapter(7)
                    vh.manpowerList.adapter = hAdapter
                    val linearLayoutManager = LinearLayoutManager(
                        listToShow as Context,
                        RecyclerView.VERTICAL,
                        false
                    )
                    vh.manpowerList.layoutManager = linearLayoutManager
                    (hAdapter.PAGINATION_VIEW as AsyncListDiffer<terminalSubViewClass>).submitList(current.manpowerList, null)
                    // a tapped manpower row is handed on to this adapter's callback
                    hAdapter.ALERT_VIEW = { sub: terminalSubViewClass ->
                        (ALERT_VIEW as? (terminalSubViewClass) -> Unit)?.invoke(sub)
                    }
                } else {
                    // Collapsing only hides the expand view; the nested list keeps whatever
                    // adapter an earlier expansion set.
                    vh.imageScrollUp.visibility = View.GONE
                    vh.imageScrollDown.visibility = View.VISIBLE
                    vh.expandView?.visibility = View.GONE

                }
                // Tapping flips the flag on the item object itself and rebinds just this row;
                // adapterPosition is NO_POSITION while the holder is being removed, and then
                // nothing is refreshed.
                vh.itemView.setOnClickListener {
                    current.isExpanded = !current.isExpanded
                    val pos = vh.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos)
                }
            }
            7-> {
                val vh = holder as TerminalViewSubAdapterViewHolder
                val current = (PAGINATION_VIEW as AsyncListDiffer<terminalSubViewClass>).currentList[position]
                vh.roleName?.text = current.roleName
                // Duration and time texts come from the item's own formatting methods; scheduled
                // times are always drawn in Colors.LIGHT_GREY.
                vh.text_scheduled_duration?.text = current.getSuggestedDurationTime()
                vh.text_actual_duration?.text = current.getActualDurationTime()
                vh.scheduledStartTime?.text = current.getScheduledStart()
                vh.scheduledEndTime?.text = current.getScheduledEnd()
                vh.actualStartTime?.text = current.getDisplayStart()
                vh.actualEndTime?.text = current.getDisplayEnd()
                vh.scheduledStartTime?.setTextColor(Colors.LIGHT_GREY)
                vh.scheduledEndTime?.setTextColor(Colors.LIGHT_GREY)
                // Each bind builds a new TimePickerAdapter(2) for the timing list and submits this
                // item's timingArray through the differ held in its itemList.
                val hAdapter = TimePickerAdapter(2)
                vh.timingList.adapter = hAdapter
                val linearLayoutManager = LinearLayoutManager(
                    listToShow as Context,
                    RecyclerView.VERTICAL,
                    false
                )
                vh.timingList.layoutManager = linearLayoutManager
                (hAdapter.itemList as AsyncListDiffer<terminalSubTimingViewClass>).submitList(current.timingArray, null)

                // Remark matching ignores case, so "delayed" or "DELAYED" shows the delay icon and
                // "ontime" the on-time icon; any other remark hides the icon.
                if(current.activityRemark.equals("Delayed", true)) {
                    vh.image_delay.visibility = View.VISIBLE
                    vh.image_delay.setImageResource(R.drawable.delay)
                } else if(current.activityRemark.equals("OnTime", true)) {
                    vh.image_delay.visibility = View.VISIBLE
                    vh.image_delay.setImageResource(R.drawable.ontime)
                } else {
                    vh.image_delay.visibility = View.GONE
                }

                // Row taps go to the function in ALERT_VIEW, which for nested rows is the
                // forwarding lambda set by class 6; when ALERT_VIEW holds no such function, the
                // safe cast gives null and the tap does nothing.
                vh.itemView.setOnClickListener {
                    (ALERT_VIEW as? (terminalSubViewClass) -> Unit)?.invoke(current)
                }
            }
            else -> {
                val vh = holder as `TimeRevisionsAdapter$RevisionsVH`
                // POBT mode reads POBTEntity rows from listToShow; any other ALERT_VIEW, null
                // included, reads TobtTimeEntity rows from PAGINATION_VIEW. Both pass the same
                // four fields to setData.
                if(ALERT_VIEW as String? == "POBT"){
                    val item = (listToShow as List<POBTEntity>)[position]
                    setData(item.triggered_at,item.reason,item.change,item.reversal_pobt,vh)
                } else {
                    val item = (PAGINATION_VIEW as List<TobtTimeEntity>)[position]
                    setData(item.triggered_at,item.reason,item.change,item.reversal_pobt,vh)
                }
            }
        }

    }

    /**
     * Creates the holder for the current classId; only class 0 also looks at viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder
        when(classId){
            0 -> {
                // The alert layout is inflated for every class 0 row first; for the footer type
                // that holder is dropped and replaced by one built on the pagination footer
                // layout.
                val inflater = LayoutInflater.from(parent.context)
                var view: View = inflater.inflate(R.layout.alert_item,parent,false)
                val alertHolder = AlertViewHolder(view)
                vh = alertHolder
                alertHolder.text_alert_type = view.findViewById(R.id.text_alert_type)
                alertHolder.text_severity = view.findViewById(R.id.text_severity)
                alertHolder.text_message = view.findViewById(R.id.text_message)
                if (viewType == PAGINATION_VIEW as Int) {
                    view = inflater.inflate(R.layout.pagination_footer, parent, false)
                    val paginationHolder = PaginationViewHolder(view)
                    vh = paginationHolder
                    paginationHolder.endlessBar = view.findViewById(R.id.endlessbar)
                }
                return vh
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flag_reason, parent, false)
                // findChildViewById gives null when the layout lacks the checkbox, and the row
                // then fails at creation, naming the missing view's resource, rather than later
                // during a bind.
                val flagChecked = ViewBindings.findChildViewById(view, R.id.flagReasonChcek) as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.flagReasonChcek))
                vh = `FlagSelectionAdapter$FlagsSelectionVH`(FlagReasonRowViews(view as ConstraintLayout, flagChecked))
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_imageview, parent, false)
                val imageview = ViewBindings.findChildViewById(view, R.id.mediaImageView) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mediaImageView))
                vh = HorizontalViewHolder(RealStrongMemoryCache(8, view as FrameLayout, imageview, false))

            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rh_automated_2, parent, false)
                vh = `RhAutoAdapter$RhAutomatedVH`(this,view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cargo_activity_list, parent, false)
                vh = `RhCargoAdapter$CargoViewHolder`(this,view)
            }
            5->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shift_roaster, parent, false)
                // the layout must contain every view below, the first one missing is reported
                fun missing(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val editShiftRoaster = ViewBindings.findChildViewById(view, R.id.editShiftRoaster) as ImageView? ?: missing(R.id.editShiftRoaster)
                val empId = ViewBindings.findChildViewById(view, R.id.empId) as TextView? ?: missing(R.id.empId)
                val empName = ViewBindings.findChildViewById(view, R.id.empName) as TextView? ?: missing(R.id.empName)
                val empRole = ViewBindings.findChildViewById(view, R.id.empRole) as TextView? ?: missing(R.id.empRole)
                val empStatus = ViewBindings.findChildViewById(view, R.id.empStatus) as TextView? ?: missing(R.id.empStatus)
                val infoReason = ViewBindings.findChildViewById(view, R.id.info_reason) as ImageView? ?: missing(R.id.info_reason)
                ViewBindings.findChildViewById(view, R.id.roasterTimings) as ConstraintLayout? ?: missing(R.id.roasterTimings)
                ViewBindings.findChildViewById(view, R.id.sep) as TextView? ?: missing(R.id.sep)
                ViewBindings.findChildViewById(view, R.id.sgs_sep) as TextView? ?: missing(R.id.sgs_sep)
                val sgsShiftEnd = ViewBindings.findChildViewById(view, R.id.sgs_shiftEnd) as TextView? ?: missing(R.id.sgs_shiftEnd)
                val sgsShiftStart = ViewBindings.findChildViewById(view, R.id.sgs_shiftStart) as TextView? ?: missing(R.id.sgs_shiftStart)
                val shiftEnd = ViewBindings.findChildViewById(view, R.id.shiftEnd) as TextView? ?: missing(R.id.shiftEnd)
                val shiftNameCard = ViewBindings.findChildViewById(view, R.id.shiftNameCard) as CardView? ?: missing(R.id.shiftNameCard)
                val shiftStart = ViewBindings.findChildViewById(view, R.id.shiftStart) as TextView? ?: missing(R.id.shiftStart)
                val shiftText = ViewBindings.findChildViewById(view, R.id.shiftText) as TextView? ?: missing(R.id.shiftText)
                ViewBindings.findChildViewById(view, R.id.start_g) as Guideline? ?: missing(R.id.start_g)
                ViewBindings.findChildViewById(view, R.id.start_g2) as Guideline? ?: missing(R.id.start_g2)
                ViewBindings.findChildViewById(view, R.id.start_g3) as Guideline? ?: missing(R.id.start_g3)
                ViewBindings.findChildViewById(view, R.id.start_g4) as Guideline? ?: missing(R.id.start_g4)
                val statusCard = ViewBindings.findChildViewById(view, R.id.statusCard) as CardView? ?: missing(R.id.statusCard)
                val viewEmpDetail = ViewBindings.findChildViewById(view, R.id.viewEmpDetail) as View? ?: missing(R.id.viewEmpDetail)
                // The views found above go to CicDialogBinding in this order, with the root cast
                // to CardView, and ShiftViewHolder reads them from there.
                vh = ShiftViewHolder(
                    CicDialogBinding(
                        view as CardView,
                        editShiftRoaster,
                        empId,
                        empName,
                        empRole,
                        empStatus,
                        infoReason,
                        sgsShiftEnd,
                        sgsShiftStart,
                        shiftEnd,
                        shiftNameCard,
                        shiftStart,
                        shiftText,
                        statusCard,
                        viewEmpDetail
                    )
                )
            }
            6-> {
                val inflater = LayoutInflater.from(parent.context)
                // The parent's Context is stored in listToShow, replacing the constructor's null,
                // because the bind needs it to build the nested layout manager and has no parent
                // of its own to take it from.
                listToShow = parent.context
                vh = TerminalViewAdapterViewHolder(this, inflater, parent)
            }
            7-> {
                val inflater = LayoutInflater.from(parent.context)
                // As in class 6, the nested timing list's layout manager is built from this stored
                // Context at bind time.
                listToShow = parent.context
                vh = TerminalViewSubAdapterViewHolder(this, inflater, parent)
            }
            else -> {
                // Time revision rows need the three text views and a ConstraintLayout root; a
                // missing view fails here with its resource name.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pobt_history , parent, false)
                fun missing(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val pobtTime = ViewBindings.findChildViewById(view, R.id.pobtTime) as TextView? ?: missing(R.id.pobtTime)
                val reason = ViewBindings.findChildViewById(view, R.id.reason) as TextView? ?: missing(R.id.reason)
                val triggerTime = ViewBindings.findChildViewById(view, R.id.triggerTime) as TextView? ?: missing(R.id.triggerTime)
                val layout = view as ConstraintLayout
                vh = `TimeRevisionsAdapter$RevisionsVH`(
                    NavDeepLinkBuilder(
                        layout,
                        pobtTime,
                        reason,
                        triggerTime,
                        8
                    )
                )
            }
        }
        return vh
    }
    /**
     * For class 1 the checked listener is cleared before a holder is reused, so the next bind's
     * isChecked call cannot fire a listener tied to the previous reason and change the wrong flag
     * id.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when(classId){
            1 -> {
                val vh = holder as `FlagSelectionAdapter$FlagsSelectionVH`
                vh.flagChecked.setOnCheckedChangeListener(null)
                super.onViewRecycled(vh)
            }
            else -> {super.onViewRecycled(holder)}
        }

    }



    /**
     * The three text views are lateinit and assigned in onCreateViewHolder right after
     * construction, so they cannot be read before that.
     */
    class AlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var text_alert_type: TextView
        lateinit var text_message: TextView
        lateinit var text_severity: TextView
    }




    /**
     * The footer's progress bar is also assigned after construction, in onCreateViewHolder.
     */
    class PaginationViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var endlessBar: ProgressBar
    }

    /**
     * Updates the class 4 cargo list in place: the scroll state of the layout manager in
     * ALERT_VIEW is saved, DiffUtil compares old and new as RhCargo lists and dispatches the
     * changes, then the old list's contents are replaced and the scroll state is put back.
     */
    fun submitList(list: ArrayList<Any>) {
        val linearLayoutManager = (ALERT_VIEW as LinearLayoutManager)
        val parcelable = linearLayoutManager.onSaveInstanceState()
        val oldList = listToShow as ArrayList<Any>
        val newList = list 

        // calculateDiff runs synchronously on the calling thread, so the comparison time grows
        // with the list sizes and is spent before anything is dispatched.
        val diffResult = DiffUtil.calculateDiff(`RhCargoAdapter$RhCargoDiffCallback`(oldList as ArrayList<RhCargo>, newList as ArrayList<RhCargo>))
        diffResult.dispatchUpdatesTo(this)


        // The contents are copied into the existing list object, because listToShow is what
        // getItemCount and the bindings read; the list passed in must be a different object, since
        // clearing listToShow first would empty it too.
        oldList.clear()
        oldList.addAll(newList)


        // Restoring the saved state after the dispatch keeps the list at the scroll position it
        // had before the update.
        linearLayoutManager.onRestoreInstanceState(parcelable)
    }

    /**
     * For class 3 a first payload of "expand" or "collapse" flips the item's isExpanded before the
     * row is redrawn; both strings flip it, so the flag follows how many payloads arrive, not
     * their name. Example: isExpanded false with payload "expand" becomes true, and the full bind
     * then shows the details and "Show Less".
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when(classId){
            3-> {
                if (payloads.isNotEmpty()) {
                    val item = (listToShow as ArrayList<RhAutomated>)[position]

                    val dataList = payloads[0]
                    if(dataList == "expand"){
                        item.isExpanded = !item.isExpanded
                    }
                    if(dataList == "collapse"){
                        item.isExpanded = !item.isExpanded
                    }
                } 
                // RecyclerView's default payload bind forwards to the two-argument
                // onBindViewHolder, which redraws the row from the updated flag.
                super.onBindViewHolder(holder, position, payloads)
            }
            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    companion object {
        /**
         * Fills a time revision row: the trigger time and the new time both go through
         * MathUtils.dateToMinutes, and the reason is shown as given. A null change counts as 0 and
         * shows the time alone; otherwise the signed minutes follow it, so change 15 gives the
         * time then "+15mins" in red and change -5 gives "-5mins" in green.
         */
        @JvmStatic
        fun setData(triggered_at: String?, reason: String?, change: Int?, reversal_pobt: String?,vh: `TimeRevisionsAdapter$RevisionsVH`) {
            vh.trigg.text = MathUtils.dateToMinutes(triggered_at)
            vh.reason.text = reason
            val change = change ?: 0
            val time = vh.time
            if (change != 0) {


                // Convert change to a string and prepend "+" if it's a positive number
                val changeText = if (change > 0) "+$change" else "$change"
                val sb = "${changeText}mins"

                val saveTime = SpannableString(sb)

                // Set text color based on whether change is positive or negative
                val textColor = if (change > 0) Color.RED else Color.GREEN
                // The span covers the whole minutes text, and TextUtils.concat keeps spans when
                // joining, so only the minutes are coloured and the time before them is not.
                saveTime.setSpan(
                    ForegroundColorSpan(textColor),
                    0,
                    saveTime.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                time.text = TextUtils.concat(MathUtils.dateToMinutes(reversal_pobt), " ", saveTime)
            } else {
                time.text = MathUtils.dateToMinutes(reversal_pobt)
            }
        }
    }




}
