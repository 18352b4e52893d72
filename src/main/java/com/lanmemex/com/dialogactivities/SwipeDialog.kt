/*
 * Shows a dialog for recording or editing the start and end time of one coded action on a flight,
 * with optional equipment, staff name, remarks and a front or rear position. onCreateView inflates
 * the layout into rootView. onViewCreated then reads the mode from the fragment arguments ("task"
 * of "edit" or not, and "taskToPerform" of "start" or "end"). It prefills the fields from existing
 * timestamps, suggested times or the flight's arrival and departure, and, unless ending, requests
 * the equipment list. The confirm button goes through SwipeDialogClickListener to conditionCheck,
 * which runs checkIfAllTheDateIsValidated and then callRespectiveApis to POST a new action or
 * PATCH an existing one. NetworkManager reports back through getNetworkSuccessResponse and
 * getNetworkFailResponse, which fill the spinner, hand the saved action to the host activity and
 * resultDialog, refresh the shared SwipeVM and dismiss; the helper listener classes work directly
 * on this dialog's public fields.
 */
package com.lanmemex.com.dialogactivities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.util.PrefService
import coil3.decode.BASE_URL
import com.android.volley.ExecutorDelivery
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.activities.SwipeActivity_2
import com.lanmemex.com.activities.TurnaroundActivity
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.SuggestedObj
import com.lanmemex.com.customObjects.SwipeItem
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.NetworkManager
import com.lanmemex.com.viewmodel_layer.SwipeVM
import com.lanmemex.com.viewmodel_layer.TurnaroundVM
import com.google.android.material.button.MaterialButton
import com.lanmemex.com.util.getErrorStatusCode
import com.lanmemex.com.util.getTextForErrorInApi
import com.lanmemex.com.util.getActionJSON
import com.lanmemex.com.util.getActionJSONForEdit
import com.lanmemex.com.util.parseEquip
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Implementing I_NetworkResponse lets each NetworkManager built with this dialog call back into
 * getNetworkSuccessResponse and getNetworkFailResponse. The route name passed as a request's last
 * argument, ending in equipment-type-list, activityPOST or activityPATCH, is what those callbacks
 * compare to pick a branch.
 */
class SwipeDialog : DialogFragment(), I_NetworkResponse {
    /**
     * Every request this dialog queues carries this tag, so the confirm button's
     * stopNetworkCallsWithTag(TAG) reaches whatever is still pending, such as a slow equipment
     * list load.
     */
    val TAG: String = javaClass.simpleName
    /**
     * Must be set by the host before a start or end POST succeeds, because the success branch
     * calls finish on it through `!!`.
     */
    var resultDialog: Swipe_Dialog_Listner? = null
    // Run after a successful edit (PATCH), set by the host through setEditListener
    private var editListener: (() -> Unit)? = null
    /**
     * Created in onViewCreated before any request is made; every network call and the confirm
     * button's cancel step go through it.
     */
    lateinit var networkManager: NetworkManager
    /**
     * Body of the last action request, built by getActionJSON or getActionJSONForEdit; after a
     * successful POST the same object is passed to resultDialog.
     */
    var swipeObject: JSONObject? = null
    var equipPosition: String? = null
    /**
     * Starts from the "isFrontRear" argument and is overwritten by both listener classes from a
     * checked item's "frontRear" value; when true, the front/rear group is shown and a choice is
     * required before saving.
     */
    var isFrontRear = false
    /**
     * Staff names of the checked already-selected items, in check order;
     * SwipeDialogCheckedListener joins them with ", " into the staff field.
     */
    val mStrings: ArrayList<String?> = ArrayList()
    /**
     * JSON objects of the currently checked items; when it is non-empty, confirm submits once per
     * item instead of once for the form.
     */
    var checkedData: ArrayList<JSONObject> = ArrayList()
    /**
     * Parsed from the "ptsCodeArray" argument. Each element becomes one checkbox and must carry
     * "equipName", plus "staffName" and "frontRear" for the checked listener, while
     * "equipPosition" is optional.
     */
    var ptsCodeArray: JSONArray? = null
    /**
     * True while the spinner shows the "Other" entry; callRespectiveApis then sends the text typed
     * into otherEquip in place of an equipment code.
     */
    var isOtherEquip = false
    lateinit var button_confirm: MaterialButton
    lateinit var button_cancel: MaterialButton
    lateinit var text_end_date_lable: TextView
    lateinit var text_end_time_label: TextView
    lateinit var text_start_date_label: TextView
    lateinit var text_start_time_label: TextView
    lateinit var text_equip_label: TextView
    lateinit var text_title: TextView
    lateinit var end_time_edit: EditText
    lateinit var start_time_edit: EditText
    lateinit var end_date_edit: EditText
    lateinit var start_date_edit: EditText
    lateinit var edit_remarks_end: EditText
    lateinit var edit_remarks_start: EditText
    lateinit var edit_staff_name: EditText
    lateinit var rootView: View
    lateinit var progress: ProgressBar
    lateinit var spinner_equipSelector: Spinner
    lateinit var start_date_btn: ImageButton
    lateinit var end_date_btn: ImageButton
    lateinit var start_time_btn: ImageButton
    lateinit var end_time_btn: ImageButton
    lateinit var otherEquip: EditText
    lateinit var equipPositionRG: RadioGroup
    lateinit var swipeVM: SwipeVM
    lateinit var frontRB: RadioButton
    lateinit var rearRB: RadioButton
    /**
     * Read from the "ptsCode" argument and used in the equipment list query, the title fallback,
     * the request bodies and the value handed to the host's setOperationId.
     */
    var ptsCode: String? = null
    var ptsName: String? = null
    /**
     * Stays null unless the "departure_id" argument is present and non-empty, so an empty string
     * is never copied in.
     */
    var departure_id: String? = null
    lateinit var tempData: TemporaryData
    /**
     * Date parsed by setSuggestedData; the suggestion field's click handler copies it into the
     * start or end fields.
     */
    var tempSuggestedDate: Date? = null
    /**
     * Suggestions for this flight keyed by their code; when two share a code, the later one in the
     * list wins. It is filled only when not editing.
     */
    var stringSuggestedObjHashMap: HashMap<String?, SuggestedObj> = HashMap()
    lateinit var radioGroupAlreadySelected: RadioGroup

    /**
     * Passed unchanged into the request body builders; null if the argument is missing.
     */
    var flightArrivalName: String? = ""
    var flightDepartureName: String? = ""

    /**
     * Pairs of (code, label) from parseEquip, usually followed by an ("Other", "Other") pair.
     * setAdapter lists the labels in the same order, so spinner position i is equipList index i,
     * and a code is found by matching the selected label.
     */
    var equipList = ArrayList<Pair<String, String>>()

    init {
        SystemClock.elapsedRealtime()
    }

    /**
     * Receives a completed start or end action; for "end", the equipment and name arguments are
     * empty strings.
     */
    interface Swipe_Dialog_Listner {
        fun finish(
            swipeObject: JSONObject?,
            equipName: String?,
            name: String?,
            isFrontRear: Boolean?
        )
    }

    /**
     * Wires views, listeners and initial values in an order the later steps rely on: the
     * suggestion map and the front/rear flags are read before the prefill and visibility calls use
     * them, and networkManager exists before the equipment request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null && activity is SwipeActivity_2) {
            (activity as SwipeActivity_2).showAToast("Unexpected Error. Please Try Again")
            dismiss()
        }
        // Every view comes from rootView as inflated in onCreateView. The staff name field has the
        // id edit_time, and the equipment label has the id text_date_label.
        text_title = rootView.findViewById(R.id.text_title)
        start_date_btn = rootView.findViewById(R.id.image_btn_start_date)
        end_date_btn = rootView.findViewById(R.id.image_btn_end_date)
        start_time_btn = rootView.findViewById(R.id.image_btn_start_time)
        end_time_btn = rootView.findViewById(R.id.image_btn_end_time)
        start_date_edit = rootView.findViewById(R.id.edit_start_date)
        start_time_edit = rootView.findViewById(R.id.edit_start_time)
        end_time_edit = rootView.findViewById(R.id.edit_end_time)
        end_date_edit = rootView.findViewById(R.id.edit_end_date)
        edit_remarks_end = rootView.findViewById(R.id.edit_remark_end)
        text_end_date_lable = rootView.findViewById(R.id.text_label_end_date)
        text_end_time_label = rootView.findViewById(R.id.text_label_end_time)
        text_start_time_label = rootView.findViewById(R.id.text_label_start_time)
        text_start_date_label = rootView.findViewById(R.id.text_label_start_date)
        spinner_equipSelector = rootView.findViewById(R.id.spinner_equipSelector)
        edit_staff_name = rootView.findViewById(R.id.edit_time)
        button_confirm = rootView.findViewById(R.id.button_confirm)
        button_cancel = rootView.findViewById(R.id.button_cancel)
        text_equip_label = rootView.findViewById(R.id.text_date_label)
        progress = rootView.findViewById(R.id.progress)
        edit_remarks_start = rootView.findViewById(R.id.edit_remark)
        val edit_suggestedStartDate: EditText = rootView.findViewById(R.id.edit_suggestedStartDate)
        // The ViewModel is scoped to the host activity, so this dialog and the activity share one
        // SwipeVM that outlives the dialog. Its flightData supplies arrival and departure times,
        // and refresh() is called after each save.
        swipeVM = ViewModelProvider(requireActivity())[SwipeVM::class]
        equipPositionRG = rootView.findViewById(R.id.radioGroup_equipPosition)
        radioGroupAlreadySelected = rootView.findViewById(R.id.radioGroupAlreadySelected)
        frontRB = rootView.findViewById(R.id.radioButton_front)
        rearRB = rootView.findViewById(R.id.radioButton_rear)
        otherEquip = rootView.findViewById(R.id.text_other)
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        checkedData = ArrayList()
        equipList = ArrayList()
        tempData = TemporaryData.getInstance()
        stringSuggestedObjHashMap = HashMap()
        tempSuggestedDate = Date()
        // The flight key is the "mergerLogId" stored in TemporaryData, and "isDeparted" chooses
        // which stored map to read. A missing map or key leaves the suggestion map empty, so
        // setSuggestedData later receives null.
        if (requireArguments().getString("task") != "edit") {
            val flightKey = tempData.getIntValue("mergerLogId")
            val hashMap: HashMap<Int, List<SuggestedObj>>? =
                if (requireArguments().getBoolean("isDeparted")) tempData.getSuggestedData("SuggestedDeparted") as HashMap<Int, List<SuggestedObj>>?
                else tempData.getSuggestedData("SuggestedOngoing") as HashMap<Int, List<SuggestedObj>>?
            val suggestedObjList = hashMap?.get(flightKey)
            if (suggestedObjList != null) {
                for (suggestedObj in suggestedObjList) {
                    stringSuggestedObjHashMap[suggestedObj.code] = suggestedObj
                }
            }
        }
        if (arguments == null) {
            dismiss()
        }
        // A malformed array is only logged, leaving ptsCodeArray null.
        if (requireArguments().getString("ptsCodeArray") != null) {
            try {
                ptsCodeArray = JSONArray(requireArguments().getString("ptsCodeArray"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (requireArguments().getString("departure_id") != null && requireArguments()
                .getString("departure_id")!!.isNotEmpty()
        ) {
            departure_id = requireArguments().getString("departure_id")
        }
        radioGroupAlreadySelected.visibility =
            if (requireArguments().getBoolean("radioGroupAlreadySelected")) View.VISIBLE else View.GONE
        // Builds one checkbox per element for items already chosen for this code. Each is labelled
        // with the equipment name and, when present and non-empty, its position after a space.
        if (requireArguments().getBoolean("radioGroupAlreadySelected")) {
            try {
                var weight = 0f
                for (i in 0 until ptsCodeArray!!.length()) {
                    val jo = JSONObject(
                        ptsCodeArray!![i].toString()
                    )
                    val checkBox = CheckBox(context)
                    checkBox.id = View.generateViewId()
                    // The weight grows on even indices only: indices 0 to 4 get weights 1, 1, 2, 2
                    // and 3.
                    weight = if (i % 2 == 0 || i == 0) weight + 1f else weight
                    checkBox.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            weight
                        )
                    val equipName = jo.getString("equipName")
                    if (jo.has("equipPosition")) {
                        val position = jo.getString("equipPosition")
                        checkBox.text =
                            equipName + if (position.isEmpty()) "" else " $position"
                    } else {
                        checkBox.text = equipName
                    }
                    // Each checkbox gets its own listener holding that element's JSON object,
                    // which is what ends up in checkedData.
                    checkBox.setOnCheckedChangeListener(SwipeDialogCheckedListener(this, jo))
                    radioGroupAlreadySelected.addView(checkBox)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        isFrontRear = requireArguments().getBoolean("isFrontRear")
        equipPosition = requireArguments().getString("equip_position")
        ptsCode = requireArguments().getString("ptsCode")
        ptsName = requireArguments().getString("name")
        // The number picks the action in SwipeDialogClickListener: 0 start date, 1 start time, 2
        // end time, 3 end date, 4 cancel, and 5 confirm.
        start_date_btn.setOnClickListener(SwipeDialogClickListener(this, 0))
        start_time_btn.setOnClickListener(SwipeDialogClickListener(this, 1))
        end_time_btn.setOnClickListener(SwipeDialogClickListener(this, 2))
        end_date_btn.setOnClickListener(SwipeDialogClickListener(this, 3))
        // The title shows the "name" argument and falls back to ptsCode.
        text_title.text =
            if (requireArguments().getString("name") != null) requireArguments().getString("name") else ptsCode
        button_cancel.setOnClickListener(SwipeDialogClickListener(this, 4))
        button_confirm.setOnClickListener(SwipeDialogClickListener(this, 5))

        flightArrivalName =
            if (arguments != null) (requireArguments().getString("flightArrivalName")) else ""
        flightDepartureName = if (arguments != null) (requireArguments().getString("flightDepartureName")) else ""
        // Ending hides the spinner and shows only the end fields. Otherwise setProgress("", true)
        // shows the progress bar and hides staff name and start remark until the equipment list
        // response calls setProgress("", false).
        if (requireArguments().getString("taskToPerform") == "end") {
            spinner_equipSelector.visibility = View.GONE
            setProgress("end", true)
            setFrontRearVisibility()
        } else {
            networkManager = NetworkManager(context, this)
            setProgress("", true)
            setFrontRearVisibility()
        }

        val currentStartTimeFormat = Calendar.getInstance()
        val currentEndTimeFormat = Calendar.getInstance()
        val sdfFull = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val tf = SimpleDateFormat("HH:mm:ss", Locale.US)
        val df = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val tf2 = SimpleDateFormat("HH:mm:ss", Locale.US)
        // In edit mode, an existing timestamp of "-" means that side was never recorded, and which
        // one is missing decides which half of the form is shown.
        if (requireArguments().getString("task") == "edit") {
            val actualStartTimeStamp = requireArguments().getString("actualStartTimeStamp")
            val actualEndTimeStamp = requireArguments().getString("actualEndTimeStamp")
            val staffName = requireArguments().getString("staffName")
            val remarkStart = requireArguments().getString("remarkStart")
            val remarkEnd = requireArguments().getString("remarkEnd")
            // When both sides are recorded, both halves are filled and shown.
            if (actualStartTimeStamp != "-" && actualEndTimeStamp != "-") {
                try {
                    val startTimeStampDate = sdfFull.parse(actualStartTimeStamp)
                    val endTimeStampDate = sdfFull.parse(actualEndTimeStamp)
                    currentStartTimeFormat.time = startTimeStampDate
                    currentEndTimeFormat.time = endTimeStampDate
                    // The Calendar fields are joined unpadded, then re-parsed and formatted, which
                    // pads them. Day 5 of March gives "5/3/" plus the year, shown as "05/03/" plus
                    // the year, and 9:07 gives "9:7:00", shown as "09:07:00"; seconds become 00.
                    val date_date = df.parse(
                        (currentStartTimeFormat[Calendar.DAY_OF_MONTH]
                            .toString() + "/" + (currentStartTimeFormat[Calendar.MONTH] + 1)
                                + "/" + currentStartTimeFormat[Calendar.YEAR])
                    )
                    val time_time = tf2.parse(
                        (currentStartTimeFormat[Calendar.HOUR_OF_DAY]
                            .toString() + ":" + currentStartTimeFormat[Calendar.MINUTE]) + ":00+"
                    )
                    val end_date_date = df.parse(
                        (currentEndTimeFormat[Calendar.DAY_OF_MONTH]
                            .toString() + "/" + (currentEndTimeFormat[Calendar.MONTH] + 1)
                                + "/" + currentEndTimeFormat[Calendar.YEAR])
                    )
                    val end_time_time = tf2.parse(
                        (currentEndTimeFormat[Calendar.HOUR_OF_DAY]
                            .toString() + ":" + currentEndTimeFormat[Calendar.MINUTE]) + ":00"
                    )
                    start_date_edit.setText(df.format(date_date))
                    start_time_edit.setText(tf.format(time_time))
                    end_date_edit.setText(df.format(end_date_date))
                    end_time_edit.setText(tf.format(end_time_time))
                    edit_staff_name.setText(staffName)
                    edit_remarks_start.setText(remarkStart)
                    edit_remarks_end.setText(remarkEnd)
                    setEndElementsVisibility(View.VISIBLE)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else if (actualEndTimeStamp == "-") {
                // When only the start is recorded, the end half is hidden. If both timestamps are
                // "-", this branch also runs: parsing "-" throws ParseException and the fields
                // stay empty.
                try {
                    val startTimeStampDate = sdfFull.parse(actualStartTimeStamp)
                    currentStartTimeFormat.time = startTimeStampDate
                    val date_date = df.parse(
                        (currentStartTimeFormat[Calendar.DAY_OF_MONTH]
                            .toString() + "/" + (currentStartTimeFormat[Calendar.MONTH] + 1)
                                + "/" + currentStartTimeFormat[Calendar.YEAR])
                    )
                    val time_time = tf2.parse(
                        (currentStartTimeFormat[Calendar.HOUR_OF_DAY]
                            .toString() + ":" + currentStartTimeFormat[Calendar.MINUTE]) + ":00"
                    )
                    start_date_edit.setText(df.format(date_date))
                    start_time_edit.setText(tf.format(time_time))
                    edit_staff_name.setText(staffName)
                    edit_remarks_start.setText(remarkStart)
                    setEndElementsVisibility(View.GONE)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else if (actualStartTimeStamp == "-") {
                // When only the end is recorded, the start half, including its remark, is hidden
                // and the end half is shown.
                try {
                    val endTimeStampDate = sdfFull.parse(actualEndTimeStamp)
                    currentEndTimeFormat.time = endTimeStampDate
                    val end_date_date = df.parse(
                        (currentEndTimeFormat[Calendar.DAY_OF_MONTH]
                            .toString() + "/" + (currentEndTimeFormat[Calendar.MONTH] + 1)
                                + "/" + currentEndTimeFormat[Calendar.YEAR])
                    )
                    val end_time_time = tf2.parse(
                        (currentEndTimeFormat[Calendar.HOUR_OF_DAY]
                            .toString() + ":" + currentEndTimeFormat[Calendar.MINUTE]) + ":00"
                    )
                    end_date_edit.setText(df.format(end_date_date))
                    end_time_edit.setText(tf.format(end_time_time))
                    edit_staff_name.setText(staffName)
                    edit_remarks_end.setText(remarkEnd)
                    start_time_edit.visibility = View.GONE
                    start_date_edit.visibility = View.GONE
                    start_time_btn.visibility = View.GONE
                    start_date_btn.visibility = View.GONE
                    text_start_time_label.visibility = View.GONE
                    text_start_date_label.visibility = View.GONE
                    edit_remarks_start.visibility = View.GONE
                    setEndElementsVisibility(View.VISIBLE)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // The progress bar stays visible until the equipment list response hides it.
            progress.visibility = View.VISIBLE
        } else {
            // The "GPUS" code reads the suggestion stored under "GPU"; any other code reads its
            // own entry, which may be null.
            val requiredPtsCode = requireArguments().getString("ptsCode")
            val suggestedObj: SuggestedObj?
            suggestedObj = if (requiredPtsCode == "GPUS") {
                stringSuggestedObjHashMap["GPU"]
            } else {
                stringSuggestedObjHashMap[requiredPtsCode]
            }
            // After showing any suggestion, starting prefills the start fields from
            // flightArrivalDateTime with seconds set to 00; without an arrival time the fields
            // stay empty.
            if (requireArguments().getString("taskToPerform") == "start") {
                // set the start time as the arrival time
                setSuggestedData("start", suggestedObj)
                val currentArrivalCalendar = Calendar.getInstance()
                val arrivalDateTime = flightArrivalDateTime()
                if (arrivalDateTime != null) {
                    currentArrivalCalendar.time = arrivalDateTime
                    try {
                        val time_time = tf2.parse(
                            (currentArrivalCalendar[Calendar.HOUR_OF_DAY]
                                .toString() + ":" + currentArrivalCalendar[Calendar.MINUTE]) + ":00"
                        )
                        val date_date = df.parse(
                            (currentArrivalCalendar[Calendar.DAY_OF_MONTH]
                                .toString() + "/" + (currentArrivalCalendar[Calendar.MONTH] + 1)
                                    + "/" + currentArrivalCalendar[Calendar.YEAR])
                        )
                        start_time_edit.setText(tf.format(time_time))
                        start_date_edit.setText(df.format(date_date))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // set the end time as the departure time
                setSuggestedData("end", suggestedObj)
                // Ending prefills the end fields from the departure time and keeps its seconds:
                // "14:3:9" becomes "14:03:09".
                val departureTime = getFlightDepartureDateTime()
                if (departureTime != null) {
                    val currentDepartureCalendar = Calendar.getInstance()
                    currentDepartureCalendar.time = departureTime
                    try {
                        val date_date = df.parse(
                            (currentDepartureCalendar[Calendar.DAY_OF_MONTH]
                                .toString() + "/" + (currentDepartureCalendar[Calendar.MONTH] + 1)
                                    + "/" + currentDepartureCalendar[Calendar.YEAR])
                        )
                        end_date_edit.setText(df.format(date_date))
                        val time_time = tf2.parse(
                            (currentDepartureCalendar[Calendar.HOUR_OF_DAY]
                                .toString() + ":" + currentDepartureCalendar[Calendar.MINUTE]
                                    + ":" + currentDepartureCalendar[Calendar.SECOND])
                        )
                        end_time_edit.setText(tf2.format(time_time))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                } else {
                    makeToast("No departure time is present")
                }
            }
        }
        // Created again here in every mode, so the "end" path, which skipped the earlier
        // construction, also has a manager before confirm uses it.
        networkManager = NetworkManager(context, this)
        // Editing keeps the equipment already recorded: the spinner is filled and preselected but
        // cannot be changed.
        if (requireArguments().getString("task") == "edit") {
            spinner_equipSelector.isEnabled = false
        }
        // The equipment list is requested for this code and flight with an added "version" header
        // of "3". getHeader returns a new map on each call, so that header goes only on this
        // request.
        if (requireArguments().getString("taskToPerform") != "end") networkManager
            .Volley_JsonObjectRequest(
                BASE_URL + "AviLeap/equipment-type-list?code=$ptsCode&flight_pk=${
                    tempData.getIntValue("mergerLogId")
                }",
                getHeader().apply { put("version", "3") },
                null, TAG,
                "AviLeap/equipment-type-list"
            )

        spinner_equipSelector.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only the label "Other", which the response handling appends, reveals the
                    // free-text field; any other label hides it again.
                    if (equipList.size > 0) {
                        val otherString = "Other"
                        isOtherEquip =
                            (parent!!.getItemAtPosition(position)
                                .toString() == otherString)
                        otherEquip.visibility = if (isOtherEquip) View.VISIBLE else View.GONE
                    } else {
                        isOtherEquip = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    fun conditionCheck() {
        // Ending needs no equipment, so an empty code is passed on.
        if (requireArguments().getString("taskToPerform") == "end") {
            try {
                if (checkIfAllTheDateIsValidated()) {
                    callRespectiveApis("")
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            if (requireArguments().getString("task") == "edit") {
                // A null selection happens when the equipment response set no adapter, for example
                // when the recorded equipment isn't among the returned labels. Otherwise the code
                // comes from the pair whose label matches, and the last match wins.
                if (spinner_equipSelector.selectedItem != null) {
                    var equipCode: String? = null
                    for (equipment in equipList) {
                        if (equipment.second
                                .toString() == spinner_equipSelector.selectedItem.toString()
                        ) {
                            equipCode = equipment.first.toString()
                        }
                    }
                    try {
                        if (checkIfAllTheDateIsValidated()) {
                            callRespectiveApis(equipCode)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        "You Cannot perform edit on Unserviceable Equipment's",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // When equipment is required, an unselected spinner (null is not a String) stops
                // here with a message.
                if (spinner_equipSelector.selectedItem !is String
                    && requireArguments().getBoolean("isEquipNeeded")
                ) {
                    Toast.makeText(activity, "Please select an equipment", Toast.LENGTH_SHORT).show()
                } else {
                    var equipCode: String? = null
                    for (equipment in equipList) {
                        if (equipment.second
                                .toString() == spinner_equipSelector.selectedItem.toString()
                        ) {
                            equipCode = equipment.first.toString()
                        }
                    }
                    // A required equipment whose label has no pair stops silently; without the
                    // requirement, a null code is passed on.
                    if (equipCode == null && requireArguments().getBoolean("isEquipNeeded")) return
                    try {
                        if (checkIfAllTheDateIsValidated()) {
                            callRespectiveApis(equipCode)
                        }
                    } catch (e: ParseException) {
                        makeToast("Something went wrong")
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Returns whether the entered times are acceptable and shows a toast for each rejection.
     * Fields are read through rootView and parsed as "dd/MM/yyyy HH:mm:ss", so an empty or
     * malformed field throws ParseException to the caller. The allowed window runs from one hour
     * before the flight's arrival to one hour after its departure, compared in whole minutes, and
     * no time may be later than now; with no departure time, the upper bound is skipped. The
     * method relies on a non-null arrival time, dereferenced with `!!`.
     */
    @Throws(ParseException::class)
    fun checkIfAllTheDateIsValidated(): Boolean {
        val start_date_edit: EditText = rootView.findViewById(R.id.edit_start_date)
        val start_time_edit: EditText = rootView.findViewById(R.id.edit_start_time)
        val end_date_edit: EditText = rootView.findViewById(R.id.edit_end_date)
        val end_time_edit: EditText = rootView.findViewById(R.id.edit_end_time)
        val sdfFull =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        val arrivalDateTime = flightArrivalDateTime()
        val departureDateTime = getFlightDepartureDateTime()
        val currentTimeFormat = Calendar.getInstance()
        // Editing checks whichever halves are visible, since onViewCreated shows only the recorded
        // halves.
        if (requireArguments().getString("task") == "edit") {
            val nowStartTime = Calendar.getInstance()
            val nowEndTime = Calendar.getInstance()
            val arrivalCalendar = Calendar.getInstance()
            val departureCalendar = Calendar.getInstance()
            val startTime = start_date_edit.text.toString() + " " + start_time_edit.text.toString()
            val endTime = end_date_edit.text.toString() + " " + end_time_edit.text.toString()
            // With both halves visible, each time must be no later than now, the start must not be
            // after the end, both must be at or after arrival minus 60 minutes, and, when a
            // departure exists, neither may be more than 60 minutes past it. With arrival at
            // 10:00, a start at 09:15 is 45 minutes early and passes, while 08:55 is 65 minutes
            // early and fails.
            if (start_time_edit.isShown && end_time_edit.isShown) {
                val latestArrival = flightArrivalDateTime()
                Objects.requireNonNull(latestArrival)
                arrivalCalendar.time = latestArrival
                val start_time = sdfFull.parse(startTime)
                val end_time = sdfFull.parse(endTime)

                // convert all to minutes
                val startTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(start_time.time)
                val endTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(end_time.time)
                val arrivalTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(arrivalDateTime!!.time)
                nowStartTime.time = start_time
                nowEndTime.time = end_time
                if (start_time.after(currentTimeFormat.time)
                    || end_time.after(currentTimeFormat.time)
                ) {
                    Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT)
                        .show()
                    return false
                } else if (start_time.after(end_time)) {
                    Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT)
                        .show()
                    return false
                } else if (startTimeInMinutes >= arrivalTimeInMinutes - 60 && endTimeInMinutes >= arrivalTimeInMinutes - 60) {
                    if (departureDateTime == null) {
                        arrivalCalendar.time =
                            (flightArrivalDateTime())
                        return true
                    } else {
                        departureCalendar.time = departureDateTime
                        val future =
                            TimeUnit.MILLISECONDS.toMinutes(departureDateTime.time)
                        if (startTimeInMinutes > future + 60 || endTimeInMinutes > future + 60) {
                            Toast.makeText(
                                activity,
                                "Please enter valid Date or Time",
                                Toast.LENGTH_SHORT
                            ).show()
                            return false
                        } else {
                            return true
                        }
                    }
                } else {
                    Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT)
                        .show()
                    return false
                }
            } else if (start_time_edit.isShown && !end_time_edit.isShown) {
                // With only the start visible, it must be no later than now, not earlier than
                // arrival minus 60 minutes, and not more than 60 minutes past departure when there
                // is one.
                arrivalCalendar.time =
                    (flightArrivalDateTime())
                val startTimeDate = sdfFull.parse(startTime)
                nowStartTime.time = startTimeDate
                val startTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(startTimeDate.time)
                val arrivalTimeInMinutes =
                    TimeUnit.MILLISECONDS.toMinutes(arrivalDateTime!!.time)

                if (startTimeDate.after(currentTimeFormat.time)) {
                    Toast.makeText(
                        activity,
                        "Please enter valid Date or Time",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                } else if (startTimeInMinutes < arrivalTimeInMinutes - 60) {
                    Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT)
                        .show()
                    return false
                } else if (departureDateTime == null) {
                    return true
                } else {
                    departureCalendar.time = departureDateTime
                    val future =
                        TimeUnit.MILLISECONDS.toMinutes(departureDateTime.time)
                    if (startTimeInMinutes > future + 60) {
                        Toast.makeText(
                            activity,
                            "Please enter valid Date or Time",
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    } else {
                        return true
                    }
                }
            } else if (!start_time_edit.isShown && end_time_edit.isShown) {
                // With only the end visible, it must be no later than now, not earlier than
                // arrival minus 60 minutes, on a calendar day from arrival's day to departure's
                // day, and not more than 60 minutes past departure.
                arrivalCalendar.time = (flightArrivalDateTime())
                getFlightDepartureDateTime()?.let { departureCalendar.time = it }
                val endTimeDate = sdfFull.parse(endTime)
                val endTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(endTimeDate.time)
                val arrivalTimeInMinutes =
                    TimeUnit.MILLISECONDS.toMinutes(arrivalDateTime!!.time)
                nowEndTime.time = endTimeDate
                if (endTimeDate.after(currentTimeFormat.time)) {
                    Toast.makeText(
                        activity,
                        "You can't select a time greater than current time",
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                } else if (endTimeInMinutes < arrivalTimeInMinutes - 60) {
                    Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT)
                        .show()
                    return false
                } else if (departureDateTime == null) {
                    arrivalCalendar.time =
                        (flightArrivalDateTime())
                    return true
                } else {
                    // dayIndex is year times 1000 plus day of year, so the last day of one year
                    // ranks below the first day of the next: Y*1000 + 365 < (Y+1)*1000 + 1.
                    departureCalendar.time = departureDateTime
                    // the day has to lie between arrival and departure
                    if (dayIndex(nowEndTime) < dayIndex(arrivalCalendar)
                        || dayIndex(nowEndTime) > dayIndex(departureCalendar)
                    ) {
                        Toast.makeText(
                            activity,
                            "Please enter a valid date",
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                    val future =
                        TimeUnit.MILLISECONDS.toMinutes(departureDateTime.time)
                    return if (endTimeInMinutes > future + 60) {
                        Toast.makeText(
                            activity,
                            "Please enter valid Date or Time",
                            Toast.LENGTH_SHORT
                        ).show()
                        false
                    } else {
                        true
                    }
                }
            }
            // With neither half visible, the edit is rejected without a message.
            return false
        }
        // Creating or ending checks a single time: the start fields when starting, and the end
        // fields otherwise.
        val nowTime = Calendar.getInstance()
        val earliestTime = Calendar.getInstance()
        val latestTime = Calendar.getInstance()
        // an action may start at most an hour before arrival
        earliestTime.time = arrivalDateTime
        // Calendar is lenient, so subtracting 60 from the minute field rolls back the hour: 10:20
        // gives minute -40, which normalizes to 09:20.
        earliestTime.set(Calendar.MINUTE, earliestTime.get(Calendar.MINUTE) - 60)
        val actionTime = sdfFull.parse(
            if (requireArguments().getString("taskToPerform") == "start")
                start_date_edit.text.toString() + " " + start_time_edit.text.toString()
            else end_date_edit.text.toString() + " " + end_time_edit.text.toString()
        )
        if (actionTime.after(currentTimeFormat.time)) {
            Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT).show()
            return false
        }
        val actionTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(actionTime.time)
        val arrivalTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(arrivalDateTime!!.time)
        // An end must not precede the "startTime" argument, parsed as yyyy-MM-dd'T'HH:mm:ss. A
        // missing argument skips this check, and a malformed one throws ParseException.
        if (requireArguments().getString("taskToPerform") == "end") {
            val startTimeDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val startTimeArgument = requireArguments().getString("startTime")
            // the end cannot be before the start
            if (startTimeArgument != null && actionTime.before(startTimeDateFormat.parse(startTimeArgument))) {
                Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        nowTime.time = actionTime
        // The same lower bound in whole minutes: with arrival at 10:20, 09:20 passes and 09:19
        // fails.
        if (actionTimeInMinutes < arrivalTimeInMinutes - 60) {
            Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT).show()
            return false
        }
        // Without a departure time there is no upper bound.
        if (departureDateTime == null) {
            return true
        }
        // an action may end at most an hour after departure
        latestTime.time = departureDateTime
        // Adding 60 rolls the hour forward: departure at 10:50 gives minute 110, which normalizes
        // to 11:50.
        latestTime.set(Calendar.MINUTE, latestTime.get(Calendar.MINUTE) + 60)
        // Accepts only times inside earliestTime to latestTime, with both ends included.
        if (!nowTime.before(earliestTime) && !nowTime.after(latestTime)) {
            if (actionTimeInMinutes > TimeUnit.MILLISECONDS.toMinutes(latestTime.time.time)) {
                Toast.makeText(activity, "Please enter valid Date or Time", Toast.LENGTH_SHORT).show()
                return false
            }
            return true
        }
        // Outside the window, the message asks for a valid date.
        Toast.makeText(activity, "Please enter a valid date", Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * When a suggestion exists, the suggestion field is shown with its time as HH:mm:ss, and
     * tapping it copies the full date and time into the start or end fields for this mode. A null
     * suggestedObj changes nothing.
     */
    fun setSuggestedData(mode: String, suggestedObj: SuggestedObj?) {
        val edit_suggestedStartDate: EditText = rootView.findViewById(R.id.edit_suggestedStartDate)
        val text_label_suggestedStartDate: TextView =
            rootView.findViewById(R.id.text_label_suggestedStartDate)
        if (suggestedObj != null) {
            edit_suggestedStartDate.visibility = View.VISIBLE
            text_label_suggestedStartDate.visibility = View.VISIBLE
            // copies the suggested time into the start or end fields
            edit_suggestedStartDate.setOnClickListener {
                val date = getFormatedDateString("dd/MM/yyyy", tempSuggestedDate)
                val time = getFormatedDateString("HH:mm:ss", tempSuggestedDate)
                if (mode == "start") {
                    start_date_edit.setText(date)
                    start_time_edit.setText(time)
                } else {
                    end_date_edit.setText(date)
                    end_time_edit.setText(time)
                }
            }
            // The value defaults to now when the suggestion carries no start or end string, and
            // becomes null when that string cannot be parsed as yyyy-MM-dd'T'HH:mm:ss.
            var suggestedValue: Date? = Date()
            if (mode == "start") {
                if (suggestedObj.suggestedStart != null) {
                    val sdfFull =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.US
                        )
                    suggestedValue = try {
                        sdfFull.parse(suggestedObj.suggestedStart)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                }
            } else {
                if (suggestedObj.suggestedEnd != null) {
                    val sdfFull =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.US
                        )
                    suggestedValue = try {
                        sdfFull.parse(suggestedObj.suggestedEnd)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            // The click handler reads tempSuggestedDate, so the copied value matches the displayed
            // one. A null value shows empty text, because getFormatedDateString returns null for
            // it.
            tempSuggestedDate = suggestedValue
            getFormatedDateString(
                "dd/MM/yyyy",
                suggestedValue
            )
            edit_suggestedStartDate.setText(
                getFormatedDateString(
                    "HH:mm:ss",
                    suggestedValue
                )
            )
        }
    }

    // latest of the scheduled, estimated and on-block arrival times
    fun flightArrivalDateTime(): Date? {
        // Reads the landed group for the flight id held in SwipeVM's TemporaryData, and parses
        // staFull, etaFull and onblockFull, in that order, as yyyy-MM-dd'T'HH:mm:ss.
        val gmc: ChatGroups? =
            swipeVM.flightData.getLandedGroupForId(swipeVM.tempData.getIntValue("mergerLogId"))
        val sdfFull =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val arrivalTimeStamps: MutableList<Date> = ArrayList()
        try {
            val rod = if (gmc!!.staFull != null) sdfFull.parse(gmc.staFull) else null
            val stt = if (gmc.etaFull != null) sdfFull.parse(gmc.etaFull) else null
            val atd = if (gmc.onblockFull != null) sdfFull.parse(gmc.onblockFull) else null
            if (rod != null) arrivalTimeStamps.add(rod)
            if (stt != null) arrivalTimeStamps.add(stt)
            if (atd != null) arrivalTimeStamps.add(atd)
            // After reversing, index 0 is the last one added: onblockFull when present, else
            // etaFull, else staFull. No group, no values or an unparsable value throws inside the
            // try, and the method returns null.
            Collections.reverse(arrivalTimeStamps)
            return arrivalTimeStamps[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // latest of the scheduled, estimated and off-block departure times
    fun getFlightDepartureDateTime(): Date? {
        // Same group lookup as flightArrivalDateTime, here for stdFull, etdFull and offblockFull.
        val gmc: ChatGroups? =
            swipeVM.flightData.getLandedGroupForId(
                swipeVM.tempData.getIntValue("mergerLogId")
            )
        var departure: Date? = Date()
        var departure2: Date? = Date()
        var departure3: Date? = Date()
        val sdfFull =
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.US
            )
        try {
            departure = if (gmc!!.stdFull != null) sdfFull.parse(gmc.stdFull) else null
            departure2 = if (gmc.etdFull != null) sdfFull.parse(gmc.etdFull) else null
            departure3 = if (gmc.offblockFull != null) sdfFull.parse(gmc.offblockFull) else null
            val departures: MutableList<Date> = ArrayList()
            if (departure != null) {
                departures.add(departure)
            }
            if (departure2 != null) {
                departures.add(departure2)
            }
            if (departure3 != null) {
                departures.add(departure3)
            }
            // reverseOrder puts the newest first. An empty list, a missing group or an unparsable
            // value ends in null.
            departures.sortWith(Collections.reverseOrder())
            if (departures.size > 0) return departures[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Opens a date picker seeded with the arrival date when starting and the departure date when
     * ending. Otherwise it uses arrival or departure depending on which half of an edit form is
     * visible, falling back to today. The chosen date is written as a two-digit day and month with
     * the full year: picker month 2 on day 5 gives "05/03/" plus the year.
     */
    fun showDatePickerDialog(et: EditText) {
        val currentDateTimeReally =
            Calendar.getInstance()
        if (requireArguments().getString("taskToPerform") == "start") {
            val startTime = flightArrivalDateTime()
            if (startTime != null) currentDateTimeReally.time =
                startTime
        } else if (requireArguments().getString("taskToPerform") == "end") {
            val endTime = getFlightDepartureDateTime()
            if (endTime != null) currentDateTimeReally.time =
                endTime
        } else {
            val arrivalTime = flightArrivalDateTime()
            val departureTime = getFlightDepartureDateTime()
            if (start_time_edit.isShown && !end_time_edit.isShown) {
                if (arrivalTime != null) currentDateTimeReally.time = arrivalTime
            } else if (!start_time_edit.isShown && end_time_edit.isShown && departureTime != null) {
                currentDateTimeReally.time = departureTime
            }
        }
        DatePickerDialog(
            requireActivity(), { view, year, monthOfYear, dayOfMonth ->
                et.setText(
                    String.format(
                        "%02d/%02d/%d", dayOfMonth, (monthOfYear + 1), year
                    )
                )
            },
            currentDateTimeReally[Calendar.YEAR],
            currentDateTimeReally[Calendar.MONTH],
            currentDateTimeReally[Calendar.DATE]
        ).show()
    }

    /**
     * Opens a 24-hour time picker seeded with arrival or departure by the same kind of choice as
     * the date picker, using the current time when neither applies; SwipeDialogTimeListener writes
     * the result into et.
     */
    fun showTimePickerDialog(et: EditText) {
        val currentTimeReally = Calendar.getInstance()
        val departureTime = getFlightDepartureDateTime()
        val arrivalTime = flightArrivalDateTime()
        val sdfFull =
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        if (requireArguments().getString("taskToPerform") == "start") {
            if (arrivalTime != null) currentTimeReally.time = arrivalTime
        } else if (requireArguments().getString("taskToPerform") == "end") {
            if (departureTime != null) currentTimeReally.time = departureTime
        } else if (et.isShown && !end_time_edit.isShown) {
            if (arrivalTime != null) currentTimeReally.time = arrivalTime
        } else if (!start_date_edit.isShown && end_time_edit.isShown && departureTime != null) {
            currentTimeReally.time = departureTime
        }
        TimePickerDialog(
            requireActivity(),
            SwipeDialogTimeListener(et, 0),
            currentTimeReally[Calendar.HOUR_OF_DAY],
            currentTimeReally[Calendar.MINUTE],
            true
        ).show()
    }

    /**
     * Builds and sends the request for the current mode. The progress bar is shown first and is
     * hidden or reset by the response handlers.
     */
    fun callRespectiveApis(equipCode: String?) {
        progress.visibility = View.VISIBLE
        // With "Other" selected, the typed text replaces the code.
        val finalEquipCode =
            if (isOtherEquip) otherEquip.text.toString() else equipCode
        val position = requireArguments().getInt("position")
        val text_start_date = rootView.findViewById<TextView>(R.id.edit_start_date)
        val text_start_time = rootView.findViewById<TextView>(R.id.edit_start_time)
        val text_end_date = rootView.findViewById<TextView>(R.id.edit_end_date)
        val text_end_time = rootView.findViewById<TextView>(R.id.edit_end_time)
        val text_start_remark = rootView.findViewById<TextView>(R.id.edit_remark)
        val text_end_remark = rootView.findViewById<TextView>(R.id.edit_remark_end)
        val text_staff_name = rootView.findViewById<EditText>(R.id.edit_time)
        // Dates are entered as dd/MM/yyyy and sent as yyyy-MM-dd, followed by a space and the time
        // field's text, so day 05, month 03 and time 09:07:00 are sent as the year followed by
        // "-03-05 09:07:00".
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        // Editing uses the "mergedId" argument as the action id and sends a PATCH.
        if (requireArguments().getString("task") == "edit") {
            val actionId = requireArguments().getInt("mergedId")
            try {
                var frontRear: String? = null
                // When front/rear applies, the checked radio button's text is sent in lower case;
                // with neither checked, the method returns after a toast.
                if (isFrontRear) {
                    val selectedId = equipPositionRG.checkedRadioButtonId
                    if (selectedId == frontRB.id) frontRear =
                        frontRB.text.toString().lowercase() else if (selectedId == rearRB.id) frontRear =
                        rearRB.text.toString().lowercase() else {
                        makeToast("Please select front or rear")
                        return
                    }
                }
                // Which halves are visible decides the body: both halves, the end only with an
                // empty start time and remark, or the start only with an empty end time and
                // remark.
                if (end_time_edit.isShown && start_time_edit.isShown) {
                    // start and end are both edited
                    val startDate =
                        sdf2.parse(text_start_date.text.toString())
                    val endDate =
                        sdf2.parse(end_date_edit.text.toString())
                    val startDateTime = sdf.format(startDate) + " " + text_start_time.text.toString()
                    val endDateTime = sdf.format(endDate) + " " + end_time_edit.text.toString()
                    swipeObject = getActionJSONForEdit(
                        ptsCode,
                        tempData.getIntValue("mergerLogId"),
                        finalEquipCode,
                        text_staff_name.text.toString(),
                        startDateTime,
                        endDateTime,
                        text_start_remark.text.toString(),
                        edit_remarks_end.text.toString(),
                        frontRear,
                        actionId,
                        departure_id,
                        ptsName,
                        flightArrivalName,
                        flightDepartureName
                    )
                } else if (end_date_edit.isShown && !start_time_edit.isShown) {
                    // only the end is edited
                    val endDate =
                        sdf2.parse(end_date_edit.text.toString())
                    val endDateTimeFormatted =
                        sdf.format(endDate) + " " + end_time_edit.text.toString()
                    swipeObject = getActionJSONForEdit(
                        ptsCode,
                        tempData.getIntValue("mergerLogId"),
                        finalEquipCode,
                        text_staff_name.text.toString(),
                        "",
                        endDateTimeFormatted,
                        "",
                        edit_remarks_end.text.toString(),
                        frontRear,
                        actionId,
                        departure_id,
                        ptsName,
                        flightArrivalName,
                        flightDepartureName
                    )
                } else {
                    // only the start is edited
                    val startDate =
                        sdf2.parse(text_start_date.text.toString())
                    val startDateTimeFormatted =
                        sdf.format(startDate) + " " + text_start_time.text.toString()
                    swipeObject = getActionJSONForEdit(
                        ptsCode,
                        tempData.getIntValue("mergerLogId"),
                        finalEquipCode,
                        text_staff_name.text.toString(),
                        startDateTimeFormatted,
                        "",
                        text_start_remark.text.toString(),
                        "",
                        frontRear,
                        actionId,
                        departure_id,
                        ptsName,
                        flightArrivalName,
                        flightDepartureName
                    )
                }
                if (swipeObject == null && activity != null) {
                    (activity as TurnaroundActivity).showAToast("Unexpected Error. Please Try Again")
                } else {
                    requireActivity().getSharedPreferences(
                        "com.andriod.aisats.avileap.entityDetails",
                        Context.MODE_PRIVATE
                    ).getString("entityDetails", "")
                    // The headers are the session header passed through NetworkManager.getHeaders
                    // with its VcsRequest value. The PATCH request is built directly on the queue
                    // rather than through Volley_JsonObjectRequest, with the same retry policy
                    // helper and TAG, and it reports back under the name activityPATCH.
                    val headers = NetworkManager.getHeaders(getHeader(), networkManager.VcsRequest)
                    val request: Request<JSONObject> = object : JsonObjectRequest(
                        Request.Method.PATCH,
                        BASE_URL + "AviLeap/activity",
                        swipeObject,
                        Response.Listener { response ->
                            getNetworkSuccessResponse(TAG, response.toString(), "AviLeap/activityPATCH")
                        },
                        Response.ErrorListener { error ->
                            getNetworkFailResponse(TAG, error, "AviLeap/activityPATCH")
                        }
                    ) {
                        override fun getHeaders(): MutableMap<String, String> = headers as MutableMap<String, String>
                    }
                    request.setRetryPolicy(NetworkManager.newRetryPolicy())
                    request.setTag(TAG)
                    networkManager.requestQueue.add(request)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            try {
                // Ending reuses the "mergedId", "ptsCode" and "devId" arguments and sends only the
                // end time and end remark. A taskToPerform other than "start" or "end" sends
                // nothing.
                if (requireArguments().getString("taskToPerform") == "end") {
                    val actionId = requireArguments().getInt("mergedId")
                    val ptsCode = requireArguments().getString("ptsCode")
                    val devId = requireArguments().getString("devId")
                    val actType = requireArguments().getString("action")
                    performAction(
                        ptsCode, devId, actionId, "",
                        sdf.format(sdf2.parse(text_end_date.text.toString())) + " " + text_end_time.text.toString(),
                        text_end_remark.text.toString()
                    )
                } else if (requireArguments().getString("taskToPerform") == "start") {
                    // Starting with equipment sends the selected code, staff name, start time and
                    // remark, with -1 as the action id, as a POST reported back under
                    // activityPOST.
                    if (requireArguments().getBoolean("isEquipNeeded")) {
                        val actStart =
                            sdf.format(sdf2.parse(text_start_date.text.toString())) + " " + text_start_time.text.toString()
                        var frontRear: String? = null
                        if (isFrontRear) {
                            val selectedId = equipPositionRG.checkedRadioButtonId
                            if (selectedId == frontRB.id) frontRear =
                                frontRB.text.toString().lowercase() else if (selectedId == rearRB.id) frontRear =
                                rearRB.text.toString().lowercase() else {
                                makeToast("Please select front or rear")
                                return
                            }
                        }
                        swipeObject = getActionJSON(
                            ptsCode,
                            tempData.getIntValue("mergerLogId"),
                            finalEquipCode,
                            text_staff_name.text.toString(),
                            actStart,
                            text_start_remark.text.toString(),
                            requireArguments().getString("taskToPerform"),
                            frontRear, -1,
                            flightArrivalName,
                            departure_id,
                            ptsName,
                            flightDepartureName
                        )
                        if (swipeObject == null && activity != null) {
                            (activity as TurnaroundActivity).showAToast("Unexpected Error. Please Try Again")
                            return
                        }
                        requireActivity().getSharedPreferences(
                            "com.andriod.aisats.avileap.entityDetails",
                            Context.MODE_PRIVATE
                        ).getString("entityDetails", "")
                        this.networkManager.Volley_JsonObjectRequest(
                            BASE_URL + "AviLeap/activity", getHeader(),
                            swipeObject, TAG,
                            "AviLeap/activityPOST"
                        )
                    } else {
                        // Starting without equipment takes the code, device id and staff name from
                        // the SwipeItem at the "position" argument in SwipeVM's list, and the
                        // remark from whichever remark field is visible.
                        val actStart =
                            sdf.format(sdf2.parse(text_start_date.text.toString())) + " " + text_start_time.text.toString()
                        val actRemark =
                            if (edit_remarks_start.isShown) edit_remarks_start.text.toString() else edit_remarks_end.text.toString()
                        val ptsCode = swipeVM.getPtsCode(position)
                        val devId = (swipeVM.swipeItemList[position] as SwipeItem).devId
                        val name = (swipeVM.swipeItemList[position] as SwipeItem).staffName
                        val actType = requireArguments().getString("action")
                        performAction(ptsCode, devId, -1, name, actStart, actRemark)
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a fresh map holding only the "session" header, read from the stored "AuthCode" value;
     * callers can add entries without affecting later requests.
     */
    fun getHeader(): HashMap<String, String> {
        val sharedPreferences = PrefService.getInstance(
            activity
        )
        val headers =
            HashMap<String, String>()
        headers["session"] = sharedPreferences.getStringValue(
            "AuthCode"
        )
        return headers
    }

    /**
     * Does nothing once the dialog has no activity.
     */
    fun makeToast(message: String) {
        if (activity != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Inflates the layout into rootView, from which the other methods read their views. The window
     * background is made transparent, so only the layout's own drawing shows.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog == null || dialog!!.window == null) {
            dismiss()
        }
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView = inflater.inflate(
            R.layout.dialog_manual_action, container, false
        )
        return rootView
    }

    /**
     * Builds a start or end body with no front/rear value and POSTs it under activityPOST.
     * deviceId goes in the argument position that callRespectiveApis fills with the equipment
     * code.
     */
    fun performAction(
        ptsCode: String?,
        deviceId: String?,
        actionId: Int,
        name: String?,
        actionTime: String,
        actionRemarks: String?
    ) {
        if (arguments != null) {
            swipeObject = getActionJSON(
                ptsCode, tempData.getIntValue("mergerLogId"), deviceId, name,
                actionTime, actionRemarks, requireArguments().getString("taskToPerform"), null, actionId,
                flightArrivalName,
                departure_id,
                ptsName,
                flightDepartureName
            )
        }
        requireActivity().getSharedPreferences(
            "com.andriod.aisats.avileap.entityDetails",
            Context.MODE_PRIVATE
        ).getString("entityDetails", "")
        this.networkManager.Volley_JsonObjectRequest(
            BASE_URL + "AviLeap/activity", getHeader(), swipeObject, TAG,
            "AviLeap/activityPOST"
        )
    }

    /**
     * Dispatches on from, the name given when the request was queued.
     */
    override fun getNetworkSuccessResponse(
        s: String,
        result: String,
        from: String
    ) {
        if ("AviLeap/equipment-type-list" == from) {
            progress.visibility = View.GONE
            // The list is rebuilt from scratch, so a repeated response does not duplicate entries.
            equipList.clear()
            val eqList = parseEquip(result)
            eqList.toString()
            equipList.addAll(eqList)
            // When editing, an empty list hides the spinner and its label. Otherwise the recorded
            // "equipName" argument is selected, with "OTHER" read as "Other"; no "Other" entry is
            // appended here, and if no label matches, the method returns without setting an
            // adapter.
            if (requireArguments().getString("task") == "edit") {
                if (parseEquip(result).isEmpty()) {
                    spinner_equipSelector.visibility = View.GONE
                    rootView.findViewById<TextView>(R.id.text_date_label).visibility = View.GONE
                } else {
                    var equipCode =
                        requireArguments().getString("equipName")
                    val otherString = "OTHER"
                    equipCode = if (equipCode == otherString) "Other" else equipCode
                    if (eqList.isNotEmpty()) {
                        for (i in equipList.indices) {
                            if (equipList[i].second == equipCode) {
                                setAdapter(equipList)
                                setProgress("", false)
                                spinner_equipSelector.setSelection(i)
                                break
                            }
                        }
                        return
                    }
                }
            } else if (requireArguments().getString("equipName")!!.isNotEmpty()) {
                // When creating with a preset equipment, "Other" is appended and the matching
                // label is selected; again, no match leaves the spinner without an adapter.
                var equipCode = requireArguments().getString("equipName")
                val otherString = "OTHER"
                equipCode = if (equipCode == otherString) "Other" else equipCode
                if (eqList.isNotEmpty()) {
                    equipList.add(Pair.create("Other", "Other"))
                    for (i in equipList.indices) {
                        if (equipList[i].second == equipCode) {
                            setAdapter(equipList)
                            setProgress("", false)
                            spinner_equipSelector.setSelection(i)
                            break
                        }
                    }
                    return
                }
            }
            // Every case that did not return above ends here. "Other" is appended and the spinner
            // starts at its first entry: two returned items give three entries, with "Other" at
            // index 2. setProgress then reveals the staff and start remark fields.
            equipList.add(Pair.create("Other", "Other"))
            setAdapter(equipList)
            setProgress("", false)
        } else if ("AviLeap/activityPOST" == from) {
            var actionId: Int? = null
            var devID: String? = null
            var refId: String? = null
            var childCodeStart: String? = null
            var childCodeEnd: String? = null
            try {
                // Reads the saved action's id, device id and optional child codes, where a child
                // code that is not a string becomes null. A missing equip_activity_id or dev_id
                // throws JSONException, which is logged, and the steps after the try still run.
                val jsonObject = JSONObject(result)
                jsonObject.getInt("equip_activity_id")
                actionId = jsonObject.getInt("equip_activity_id")
                jsonObject.getString("dev_id")
                devID = jsonObject.getString("dev_id")
                childCodeStart =
                    if (jsonObject.optJSONObject("child_code")!!
                            .opt("start") is String
                    ) jsonObject.optJSONObject("child_code")!!.getString("start") else null
                childCodeEnd = if (jsonObject.optJSONObject("child_code")!!
                        .opt("end") is String
                ) jsonObject.optJSONObject("child_code")!!.getString("end") else null
                // The same front/rear choice as in the request becomes the reference id; without a
                // choice, the method returns before notifying anyone.
                if (isFrontRear) {
                    val selectedId = equipPositionRG.checkedRadioButtonId
                    if (selectedId == frontRB.id) refId =
                        frontRB.text.toString().lowercase() else if (selectedId == rearRB.id) refId =
                        rearRB.text.toString().lowercase() else {
                        makeToast("Please select front or rear")
                        return
                    }
                }
                // The host is tried as SwipeActivity_2 first. A failure there falls back to
                // TurnaroundActivity, and if that also fails, the first error is logged.
                try {
                    (requireActivity() as SwipeActivity_2).setEquipmentId(actionId)
                    (requireActivity() as SwipeActivity_2).setDevId(devID)
                    (requireActivity() as SwipeActivity_2).setOperationId(ptsCode)
                    (requireActivity() as SwipeActivity_2).setRefId(refId)
                    (requireActivity() as SwipeActivity_2).setChildCodeStart(childCodeStart)
                    (requireActivity() as SwipeActivity_2).setChildCodeEnd(childCodeEnd)
                } catch (e: Exception) {
                    try {
                        (requireActivity() as TurnaroundActivity).setEquipmentId(actionId)
                        (requireActivity() as TurnaroundActivity).setDevId(devID)
                        (requireActivity() as TurnaroundActivity).setRefId(refId)
                        (requireActivity() as TurnaroundActivity).setOperationId(ptsCode)
                        (requireActivity() as TurnaroundActivity).setChildCodeStart(childCodeStart)
                        (requireActivity() as TurnaroundActivity).setChildCodeEnd(childCodeEnd)
                    } catch (e1: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (activity == null) dismiss()
            makeToast("Success")
            // resultDialog receives the body and, except when ending, the selected label and the
            // name argument; then the shared SwipeVM refreshes and the dialog closes.
            resultDialog!!.finish(
                swipeObject,
                if (requireArguments().getString("taskToPerform") == "end") "" else spinner_equipSelector.selectedItem
                    .toString(),
                if (requireArguments().getString(
                        "taskToPerform"
                    ) != "end"
                ) requireArguments().getString("name") else "",
                isFrontRear
            )
            progress.visibility = View.GONE
            swipeVM.refresh()
            dismiss()
        } else if ("AviLeap/activityPATCH" == from) {
            try {
                // The PATCH response is expected to carry a "result" string, shown as a toast. The
                // refresh, the host's edit listener and dismiss run whether or not it parses.
                val `object` = JSONObject(result)
                Toast.makeText(activity, `object`.getString("result"), Toast.LENGTH_SHORT).show()
                swipeVM.refresh()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            swipeVM.refresh()
            editListener?.invoke()
            dismiss()
        }
    }

    /**
     * Shows only the labels, in equipList order, so spinner positions line up with equipList
     * indices.
     */
    fun setAdapter(equipList: ArrayList<Pair<String, String>>) {
        val spinnerArray: MutableList<String> = ArrayList()
        for (equipment in equipList) {
            spinnerArray.add(equipment.second)
        }
        val spin_equipments = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_item,
            spinnerArray
        )
        spinner_equipSelector.adapter = spin_equipments
    }

    /**
     * Shows or hides the whole end section, remark included, as one unit.
     */
    fun setEndElementsVisibility(visibility: Int) {
        end_time_edit.visibility = visibility
        end_date_edit.visibility = visibility
        end_time_btn.visibility = visibility
        end_date_btn.visibility = visibility
        text_end_time_label.visibility = visibility
        text_end_date_lable.visibility = visibility
        edit_remarks_end.visibility = visibility
    }

    /**
     * Shows the front/rear group when isFrontRear is true and preselects a button from
     * equipPosition. Null, empty or values other than "front" and "rear" leave the current check
     * as it is.
     */
    fun setFrontRearVisibility() {
        if (isFrontRear) {
            equipPositionRG.visibility = View.VISIBLE
            if (equipPosition == null) return
            if (equipPosition == "front") {
                frontRB.isChecked = true
            } else if (equipPosition == "rear") {
                rearRB.isChecked = true
            }
        } else {
            equipPositionRG.visibility = View.GONE
        }
    }

    /**
     * Switches the form between loading and ready. In create mode, the spinner and its label
     * follow "isEquipNeeded". Mode "end" shows only the end inputs and the buttons; otherwise
     * isUpdate true shows the progress bar and hides staff name and start remark, and false does
     * the reverse.
     */
    fun setProgress(mode: String, isUpdate: Boolean) {
        val edit_staff_name = rootView.findViewById<EditText>(R.id.edit_time)
        val edit_remark_start = rootView.findViewById<EditText>(R.id.edit_remark)
        if (requireArguments().getString("task") != "edit") {
            if (requireArguments().getBoolean("isEquipNeeded")) {
                spinner_equipSelector.visibility = View.VISIBLE
                text_equip_label.visibility = View.VISIBLE
            } else {
                spinner_equipSelector.visibility = View.GONE
                text_equip_label.visibility = View.GONE
            }
        }
        if (mode == "end") {
            progress.visibility = View.GONE
            button_confirm.visibility = View.VISIBLE
            button_cancel.visibility = View.VISIBLE
            edit_staff_name.visibility = View.GONE
            start_time_edit.visibility = View.GONE
            start_date_edit.visibility = View.GONE
            start_time_btn.visibility = View.GONE
            start_date_btn.visibility = View.GONE
            text_start_time_label.visibility = View.GONE
            text_start_date_label.visibility = View.GONE
            edit_remark_start.visibility = View.GONE
            end_date_edit.visibility = View.VISIBLE
            end_time_edit.visibility = View.VISIBLE
            text_end_time_label.visibility = View.VISIBLE
            text_end_date_lable.visibility = View.VISIBLE
            end_time_btn.visibility = View.VISIBLE
            end_date_btn.visibility = View.VISIBLE
            edit_remarks_end.visibility = View.VISIBLE
        } else {
            if (!isUpdate) {
                progress.visibility = View.GONE
                edit_staff_name.visibility = View.VISIBLE
                edit_remark_start.visibility = View.VISIBLE
            } else {
                progress.visibility = View.VISIBLE
                edit_staff_name.visibility = View.GONE
                edit_remark_start.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Formats with a new US-locale formatter on each call and returns null instead of
         * throwing, for example for a null date or an invalid pattern.
         */
        @JvmStatic
        fun getFormatedDateString(format: String?, date: Date?): String? {
            return try {
                SimpleDateFormat(format, Locale.US).format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun getNetworkFailResponse(from: String?, error: VolleyError, origin: String?) {
        // Prefers the server's response body, decoded as UTF-8, and falls back to
        // getTextForErrorInApi when there is no response.
        val errorMessage =
            error.networkResponse?.data?.let { String(it, StandardCharsets.UTF_8) } ?: getTextForErrorInApi(error)
        // A message mentioning "Token expired" asks the application for a new token and returns,
        // leaving the dialog open.
        if (context != null) {
            if (errorMessage.contains(
                    "Token expired"
                ) && activity != null
            ) {
                (
                        activity!!.applicationContext as ApplicationCycle?)!!
                    .getNewToken()
                return
            }
        }
        // A failed equipment list shows a generic message and closes the dialog.
        if (("AviLeap/equipment-type-list" == origin)) {
            progress.visibility = View.GONE
            if (activity == null) dismiss()
            Toast.makeText(activity, "Unexpected Error. Please Try Again", Toast.LENGTH_SHORT).show()
            dismiss()
        } else {
            // A 400 whose body contains "Already" means the action was recorded earlier, so the
            // list is refreshed and the dialog closed. After that check, every failed POST also
            // shows the error text, closes the dialog and resets the progress state.
            if (("AviLeap/activityPOST" == origin)) {
                if (getErrorStatusCode(error) == 400 && String(
                        error.networkResponse.data, StandardCharsets.UTF_8
                    ).contains("Already")
                ) {
                    Toast.makeText(
                        activity,
                        "Action Already Performed",
                        Toast.LENGTH_SHORT
                    ).show()
                    if (activity == null) dismiss()
                    swipeVM.refresh()
                    dismiss()
                }
                if (activity == null) swipeVM.refresh()
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                dismiss()
                setProgress("", false)
            } else if (("AviLeap/activityPATCH" == origin)) {
                // A failed edit shows the error text and closes the dialog.
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
    }

    // Orders calendar days across month and year boundaries.
    private fun dayIndex(c: Calendar): Int = c[Calendar.YEAR] * 1000 + c[Calendar.DAY_OF_YEAR]

    /** The host's refresh after an activity was edited here. */
    fun setEditListener(listener: () -> Unit) {
        editListener = listener
    }
}
