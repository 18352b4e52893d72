/*
 * Routes network results for the smart alert screen into SmartAlertActivity fields and views. Each
 * instance is built with a classId that picks one branch. Branch 0 applies alert details, flight
 * fields, task history and roles metadata. Branch 1 stores a history id and marks the alert
 * acknowledged, 2 disables actions, and 3 clears remarks and picked files after a submit. Any
 * other id stores a history id and alert type. Every branch unwraps an Event holding a Resource,
 * switches on the status ordinal, and all but branch 0 call activity.callApi() once their response
 * is accepted.
 */
package com.lanmemex.com.activities

import android.view.View
import android.widget.Toast
import coil3.decode.log
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.modelLayer.MetadataEntity
import com.lanmemex.com.modelLayer.TaskHistoryResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.ResponseBody
import org.json.JSONObject

// Status ordinals: 1 and 3 hide the loader and show the message, 2 shows the loader,
// any other status parses the response body.
class SmartAlertActivityEventHandler(
    val activity: SmartAlertActivity,
    val classId: Int
) : (Any?) -> Unit {
    /**
     * Because the class implements the function type (Any?) -> Unit, an instance can be passed
     * wherever such a callback is expected. All work happens here on each delivery.
     */
    override fun invoke(event: Any? ) {
        // Each branch repeats the same loading and message handling. They differ only in how a
        // successful body is read, so a change to the shared status handling must be made in all
        // five.
        when (classId){
            // event must be null or an Event, and the Event's content must be null or a Resource.
            // Any other type throws ClassCastException from the cast, which sits outside the try.
            // Null content skips the whole block.
            0->{
                ((event as Event<*>?)?.getContentIfNotHandled() as Resource<*>?)?.let { resource ->
                    val responseBody = resource.data
                    val status = resource.status
                    val message = resource.message
                    // This matches on enum ordinals, not constants, so the behaviour depends on
                    // the declaration order of the status enum. Inserting or reordering constants
                    // there silently changes which case runs.
                    when (status.ordinal) {
                        1 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        3 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        2 -> {
                            activity.run {
                                // Handle loading state
                                binding!!.loadingBar.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            try {
                                if (responseBody != null) {
                                    // ResponseBody.string() reads the whole body and closes it, so
                                    // this is the only read possible. Malformed JSON throws here
                                    // and lands in the catch below.
                                    val r: JSONObject =
                                        JSONObject((responseBody as ResponseBody).string())
                                    r.toString().log()


                                    // getJSONObject throws if "data" is missing or not an object.
                                    // Nothing below is then applied, and the catch only hides the
                                    // loader.
                                    val data = r.getJSONObject("data")
                                    // The is-String guard only overwrites flightname when the key
                                    // holds text. A missing key gives null from opt and JSON null
                                    // gives JSONObject.NULL, so both keep the previous value.
                                    if (data.opt("flight_name") is String) {
                                        activity.flightname = data.optString("flight_name")
                                    }
                                    // org.json returns Integer only for whole numbers that fit in
                                    // an int. A quoted "42", 42.0 or a value needing a Long fails
                                    // this check, and flightArrId keeps its old value.
                                    if (data.opt("FlightArrivalId") is Int) {
                                        activity.run {
                                            flightArrId = data.optInt("FlightArrivalId")
                                        }
                                    }
                                    if (data.opt("destination") is String) {
                                        activity.run {
                                            destination = data.optString("destination")
                                        }
                                    }
                                    if (data.opt("departure_time") is String) {
                                        activity.run {
                                            departureTime = data.optString("departure_time")
                                        }
                                    }

                                    // The lines above read from the nested data object. From here
                                    // on most keys are read from the top-level response r, except
                                    // taskId.
                                    activity.run {
                                        // Unlike the guarded fields, taskId is assigned
                                        // unconditionally, so a missing key replaces any earlier
                                        // value with optString's default.
                                        taskId = data.optString("taskId")
                                        // optBoolean yields false when the key is missing or not
                                        // boolean-like, and it also accepts the string "true".
                                        isAcknowledged = r.optBoolean("is_acknowledged")

                                        is_closed = r.optBoolean("is_closed")
                                        // The guard keeps the current state label when the key is
                                        // absent or JSON null.
                                        if (r.opt("current_alert_state") is String) {
                                            run {
                                                currentStatus =
                                                    r.optString("current_alert_state")
                                            }
                                        }
                                        // The colour string is stored only when present, so a
                                        // response without it leaves the previous colour in place.
                                        if (r.opt("alert_state_color") is String) {
                                            run {
                                                currentStatusColor =
                                                    r.optString("alert_state_color")
                                            }
                                        }
                                        // A string value shows the assigned-to row with that text.
                                        // Absent, null or non-string values hide the row, so an
                                        // earlier assignee does not linger visibly.
                                        if (r.opt("assigned_to") is String) {
                                            run {
                                                binding!!.assignedToLayout.visibility =
                                                    View.VISIBLE
                                                binding!!.AssignedTo.setText(r.optString("assigned_to"))
                                            }

                                        } else {
                                            run {
                                                binding!!.assignedToLayout.visibility =
                                                    View.GONE
                                            }
                                        }
                                        // The value is discarded, but getString throws when
                                        // "severity" is missing. That skips every step below,
                                        // including the history and metadata update.
                                        r.getString("severity")
                                        alertType = r.getString("alert_type")
                                        // The comparison is case-sensitive here: "Info" gives
                                        // false. The default branch instead compares with
                                        // ignoreCase.
                                        isInfo = alertType.equals("info")

                                        // checkstatus() runs before the info-alert hiding below.
                                        // For info alerts, the GONE set on the two buttons is
                                        // applied after whatever that call sets.
                                        this.checkstatus()
                                        if (isInfo) {
                                            binding!!.acknowledgeBtn.visibility = View.GONE
                                            binding!!.submitBtn.visibility = View.GONE
                                        }
                                        checkIfAcknowledged()

                                        //TASK HISTORY PART
                                        val tasksJson = r.optJSONArray("task_history");

                                        // Create a Type token to specify the object type to which JSON will be deserialized
                                        val type =
                                            object : TypeToken<List<TaskHistoryResponse>>() {}.type

                                        // It starts as an empty list, so a missing or empty
                                        // task_history replaces the adapter's list with nothing
                                        // instead of keeping stale rows.
                                        var tasksList = listOf<TaskHistoryResponse>();
                                        // Convert JSONArray to String
                                        if (tasksJson != null && tasksJson.length() > 0) {

                                            val jsonString: String = tasksJson.toString();
                                            // The JSONArray is serialised back to text so Gson can
                                            // map it. The TypeToken carries the generic List
                                            // element type that a plain class literal would lose.
                                            tasksList = Gson().fromJson(jsonString, type);
                                        }
                                        // The adapter takes the new list plus the closed flag and
                                        // alert name before notifyDataSetChanged(), so every
                                        // rebound row sees all three updated together.
                                        historyAdapter.list = tasksList
                                        historyAdapter.is_closed = is_closed
                                        historyAdapter.alertName = alert?.alert_name
                                        historyAdapter.notifyDataSetChanged()
                                        // The loader is hidden before the metadata step. If
                                        // metadata parsing throws, the catch hides it again with
                                        // no visible change.
                                        binding!!.loadingBar.visibility = View.GONE


                                        // Metadata (roles) part
                                        val tasksJsonaccess =
                                            r.optJSONArray("metadata");// Create a Type token to specify the object type to which JSON will be deserialized
                                        val typeaccess =
                                            object : TypeToken<List<MetadataEntity>>() {}.type

                                        // Unlike task history, rolesList is replaced only when
                                        // metadata is present and non-empty; otherwise the
                                        // previous roles stay in effect.
                                        if (tasksJsonaccess != null && tasksJsonaccess.length() > 0) {
                                            val jsonStringAccess: String =
                                                tasksJsonaccess.toString();
                                            rolesList = Gson().fromJson(jsonStringAccess, typeaccess);
                                        }
                                        // setFlightInfo() is called last, after flight name,
                                        // arrival id, destination and departure time have been
                                        // assigned above.
                                        setFlightInfo();
                                    }
                                }

                            }
                            catch(e: Exception)
                            {
                                // Any failure above leaves the activity partly updated, holding
                                // whichever fields were assigned before the throw.
                                activity.binding!!.loadingBar.visibility = View.GONE
                                e.printStackTrace()
                            }

                        }
                    }
                }
            }
            // This branch handles a response that carries a state and a history id.
            1->{
                ((event as Event<*>?)?.getContentIfNotHandled() as Resource<*>?)?.let { resource ->
                    val responseBody = resource.data
                    val status = resource.status
                    val message = resource.message
                    when (status.ordinal) {
                        1 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        3 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        2 -> {
                            activity.run {
                                // Handle loading state
                                binding!!.loadingBar.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            try {
                                if (responseBody != null) {
                                    val r: JSONObject =
                                        JSONObject((responseBody as ResponseBody).string())
                                    // The value is unused, but getString throws when "state" is
                                    // absent. None of the acknowledgement steps then run.
                                    r.getString("state")
                                    activity.run {
                                        historyId = r.getInt("history_id")
                                        // isAcknowledged is set to true here regardless of the
                                        // body's contents, once state and history_id have been
                                        // read.
                                        isAcknowledged = true
                                        acknowledged()

                                        binding.enterRemarks.setText("")
                                    }
                                    // The shared image list is cleared before it is handed to
                                    // picsadapter, so the adapter receives the now-empty list
                                    // tagged with the alert name and "smartalert".
                                    activity.imagesList.clear()
                                    activity.picsadapter.submitList(
                                        activity.imagesList,
                                        activity.alert?.alert_name,
                                        "smartalert"
                                    )
                                    // callApi() is the same call the swipe-refresh handler uses,
                                    // so the screen reloads after the acknowledgement.
                                    activity.callApi()
                                    activity.binding!!.loadingBar.visibility = View.GONE
                                }

                            }
                            catch(e: Exception)
                            {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            // This branch only needs a parseable body; its fields are not read.
            2->{
                ((event as Event<*>?)?.getContentIfNotHandled() as Resource<*>?)?.let { resource ->
                    val responseBody = resource.data
                    val status = resource.status
                    val message = resource.message
                    when (status.ordinal) {
                        1 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        3 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        2 -> {
                            activity.run {
                                // Handle loading state
                                binding!!.loadingBar.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            try {
                                if (responseBody != null) {
                                    // The parsed object is discarded. Constructing it still throws
                                    // on a non-JSON body, which skips callApi() and
                                    // disableActions().
                                    JSONObject((responseBody as ResponseBody).string())
                                    activity.run {
                                        callApi()
                                        disableActions()
                                        binding!!.loadingBar.visibility = View.GONE
                                    }

                                }

                            }
                            catch(e: Exception)
                            {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            // This branch applies only when the response's status flag is true; the details text
            // is toasted either way.
            3->{
                ((event as Event<*>?)?.getContentIfNotHandled() as Resource<*>?)?.let { resource ->
                    val responseBody = resource.data
                    val status = resource.status
                    val message = resource.message
                    when (status.ordinal) {
                        1 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        3 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        2 -> {
                            activity.run {
                                // Handle loading state
                                binding!!.loadingBar.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            try {
                                if (responseBody != null) {
                                    val r: JSONObject =
                                        JSONObject((responseBody as ResponseBody).string())
                                    // optBoolean returns false for a missing or non-boolean
                                    // status. In that case the remarks, picked files and previews
                                    // are kept for another attempt.
                                    if (r.optBoolean("status")) {
                                        activity.run {
                                            callApi()
                                            binding!!.loadingBar.visibility = View.GONE

                                            binding!!.enterRemarks.text.clear()
                                            binding!!.enterRemarks.clearFocus()
                                            receivedImages?.clear()
                                            selectedFiles.clear()
                                            previewList.clear()
                                            // previewList was just cleared, and
                                            // ArrayList(previewList) hands the adapter a separate
                                            // empty copy rather than the activity's own list.
                                            previewAdapter!!.listToShow = ArrayList(previewList)
                                            previewAdapter!!.ALERT_VIEW = "PreviewFiles"
                                            previewAdapter!!.notifyDataSetChanged()
                                        }

                                        // deleteRecursively removes this entry under outputdir and
                                        // everything beneath it right away. deleteOnExit registers
                                        // the same path for removal when the JVM exits.
                                        val file = File(activity.outputdir, "-1")
                                        file.deleteOnExit()
                                        file.deleteRecursively()
                                    }
                                    // getString throws when "details" is missing. The exception is
                                    // caught and only printed, with the status-true cleanup above
                                    // already done.
                                    Toast.makeText(
                                        activity,
                                        r.getString("details"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            catch (e: Exception)
                            {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            else->{
                ((event as Event<*>?)?.getContentIfNotHandled() as Resource<*>?)?.let { resource ->
                    val responseBody = resource.data
                    val status = resource.status
                    val message = resource.message
                    when (status.ordinal) {
                        1 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        3 -> {
                            activity.run {
                                binding!!.loadingBar.visibility = View.GONE
                                message?.let {
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        2 -> {
                            activity.run {
                                // Handle loading state
                                binding!!.loadingBar.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            try {
                                if (responseBody != null) {
                                    val r: JSONObject =
                                        JSONObject((responseBody as ResponseBody).string())
                                    // The server message is toasted before status is checked, so
                                    // it shows for both outcomes. A missing "message" throws and
                                    // goes straight to the catch.
                                    Toast.makeText(
                                        activity,
                                        r.getString("message"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    if (r.optBoolean("status")) {
                                        activity.run {
                                            historyId = r.getInt("history_id")
                                            alertType = r.getString("alert_type")
                                            // isInfo is only ever set to true here, never reset to
                                            // false. A non-info response keeps whatever isInfo
                                            // already held. For example, "INFO" and "info" both
                                            // match.
                                            if (alertType != null &&
                                                alertType.equals(
                                                    "info",
                                                    ignoreCase = true
                                                )
                                            ) {
                                                isInfo = true
                                            }
                                        }
                                        // callApi() runs with the loader still visible. Only the
                                        // status-false path hides it in this branch.
                                        activity.callApi()
                                    } else {
                                        activity.run {

                                            binding!!.loadingBar.visibility = View.GONE
                                        }
                                    }
                                }

                            }
                            catch (e:Exception)
                            {
                                activity.binding!!.loadingBar.visibility = View.GONE
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

    }
}
