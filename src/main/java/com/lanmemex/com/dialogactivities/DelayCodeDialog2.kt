/*
 * Shows a dialog where the user picks delay codes by category, sets minutes for each code, removes
 * rows and then submits them all in one POST. onCreateView inflates the layout, and
 * onActivityCreated loads the shared singletons, builds the category dropdown and preloads saved
 * codes from the "delayobject" argument. Picking a category builds the filtered code dropdown, and
 * picking a code appends a row through autoListener. userEnteredDelayCodeStringArray, reasons and
 * arrayList stay index-aligned, and clickListener turns them into the request body. A successful
 * POST hands matching DelayCodes to mDialogResult when the "fragment" argument is true, then
 * dismisses the dialog.
 */
package com.lanmemex.com.dialogactivities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Filter
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.util.MimeTypeMap

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.adapters.CustomFilterArrayAdapter
import com.lanmemex.com.adapters.DelayAdapter
import com.lanmemex.com.customObjects.DelayCodes
import com.lanmemex.com.customObjects.DelayObj
import com.lanmemex.com.modelLayer.DelayCodeData
import com.lanmemex.com.modelLayer.FlightData
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.services.NetworkManager
import com.google.android.material.button.MaterialButton

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.lanmemex.com.util.getTextForErrorInApi

/**
 * Implements I_NetworkResponse because networkManager is created with this as its listener, so
 * both response methods below are called back by it.
 */
class DelayCodeDialog2 : DialogFragment(), I_NetworkResponse {
    lateinit var rootView: View

    lateinit var recyclerView: RecyclerView
    lateinit var typeSpinner: AutoCompleteTextView
    lateinit var delayAdapter: DelayAdapter
    /**
     * Holds the codes of the category picked last; it is assigned only inside the category
     * listener.
     */
    lateinit var aisatsDelayCodeList: ArrayList<DelayCodes>
    lateinit var allDelayCodesList: List<DelayCodes>
    /**
     * Maps each code to its cause for every category picked so far, because entries are added and
     * never cleared; autoListener reads a row's reason from it.
     */
    lateinit var delayCodeMap: HashMap<String, String>
    /**
     * This list, reasons and arrayList are parallel: index i in each describes the same row, so
     * each add and remove must touch all three at the same index or clickListener pairs codes with
     * the wrong reasons and minutes.
     */
    lateinit var userEnteredDelayCodeStringArray: ArrayList<String>
    lateinit var reasons: ArrayList<String>

    lateinit var flightData: FlightData
    lateinit var tempData: TemporaryData
    lateinit var networkManager: NetworkManager
    /**
     * Parsed from the "delayobject" argument in onActivityCreated; if parsing fails it stays
     * uninitialized.
     */
    lateinit var rootObj: JSONObject
    /**
     * Must be assigned by the caller before a successful submit when "fragment" is true, since
     * reading an unset lateinit throws.
     */
    lateinit var mDialogResult: OnMyDialogResult
    val TAG: String = javaClass.simpleName

    /**
     * Result list that is filled only in getNetworkSuccessResponse.
     */
    val delayCodes: ArrayList<DelayCodes> = ArrayList()

    lateinit var arrayAdapter: CustomFilterArrayAdapter
    val arrayList: ArrayList<DelayObj> = ArrayList()
    val removedCode: ArrayList<String> = ArrayList()
    val minutesList: ArrayList<Int> = ArrayList()
    /**
     * Read from the "fragment" argument and decides whether the result is handed to mDialogResult.
     */
    var fragment = false

    /**
     * Toggles between the waiting state and the editable state; the buttons become INVISIBLE
     * rather than GONE, so their space in the layout is kept while the progress bar shows.
     */
    fun setProgress(isProgress: Boolean) {
        val progressBar = rootView.findViewById<ProgressBar>(R.id.progress)
        val buttonCancel = rootView.findViewById<MaterialButton>(R.id.button_cancel)
        val buttonConfirm = rootView.findViewById<MaterialButton>(R.id.button_confirm)

        progressBar.visibility = if (isProgress) View.VISIBLE else View.GONE
        buttonCancel.visibility = if (isProgress) View.INVISIBLE else View.VISIBLE
        buttonConfirm.visibility = if (isProgress) View.INVISIBLE else View.VISIBLE

    }

    override fun getNetworkSuccessResponse(tag: String?, response: String?, endpoint: String?) {
        MimeTypeMap.printLargeLog(response)

        // Only the delay-codes POST sent by clickListener is handled, and other endpoints are
        // ignored.
        if ("AviLeap/delay-codesPOST" == endpoint) {
            // For entered codes ["A1","B2"], this adds every DelayCodes from the full list whose
            // delayCode is either one, in the order of allDelayCodesList rather than the order of
            // entry.
            delayCodes.addAll(allDelayCodesList.filter { it.delayCode in userEnteredDelayCodeStringArray })
            if (fragment) {
                mDialogResult.finish(delayCodes)
            }
            dismiss()

        }

    }

    /**
     * Any failed request shows the API error text and brings the buttons back, so the user can
     * submit again.
     */
    override fun getNetworkFailResponse(tag: String?, error: VolleyError?, endpoint: String?) {
        Toast.makeText(activity, getTextForErrorInApi(error), Toast.LENGTH_SHORT).show()
        setProgress(false)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Clears the window background so that only the inflated layout draws.
        if (dialog == null || dialog!!.window == null) {
            dismiss()
        }
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView = inflater.inflate(R.layout.dialog_delay_code, container, false)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        typeSpinner = rootView.findViewById(R.id.typeSpinner)
        // The adapter is attached later, in onActivityCreated, after the row list and listeners
        // exist.
        recyclerView.layoutManager = LinearLayoutManager(rootView.context)
        return rootView
    }

    /**
     * Builds the request body from the parallel lists. For codes ["A1","B2"], reasons
     * ["Late","Fuel"] and minutes [10,5], delay_json holds both arrays plus A1_duration 10,
     * A1_reason "Late", B2_duration 5 and B2_reason "Fuel".
     */
    val clickListener = View.OnClickListener { view: View ->
        setProgress(true)

        val reasonsString = reasons.toTypedArray()
        val codesString = userEnteredDelayCodeStringArray.toTypedArray()
        // Minutes come from the arrayList rows in row order, so they line up with codesString only
        // while the three lists stay aligned.
        val minutes = arrayList.map { it.mins }.toTypedArray()
        // Holds the positions the rows had when each was removed, not their codes.
        val remove_code_indexes = deleteItemList.toTypedArray()

        try {

            val params = HashMap<String, Any>()
            val delay_json = JSONObject()
            delay_json.put("delay_codes", JSONArray(codesString))
            delay_json.put("delay_reasons", JSONArray(reasonsString))
            for (i in codesString.indices) {
                val code = codesString[i]
                val reason = reasonsString[i]
                delay_json.put(code + "_duration", minutes[i])
                delay_json.put(code + "_reason", reason)
            }
            // remove_delays is sent only when the "delayobject" argument carried a non-null
            // "delay_codes" entry.
            if (!rootObj.isNull("delay_codes")) {
                delay_json.put("remove_delays", JSONArray(remove_code_indexes))
            }
            // The group is looked up again by the stored "mergerLogId" and supplies the ids sent
            // with the body.
            val chatGroup = flightData.getLandedGroupForId(tempData.getIntValue("mergerLogId"))
            params["group_id"] = chatGroup.mergedLogId
            params["delay_json"] = delay_json
            // The group id may hold the literal text "null", so it is sent only when it is neither
            // that text nor null or empty.
            if (!chatGroup.ais_group_id.equals("null", ignoreCase = true)) {
                if (!chatGroup.ais_group_id.isNullOrEmpty()) {
                    params["ais_group_id"] = chatGroup.ais_group_id + ""
                }
            }
            Log.e("TAG", "delaycodenew: $params")
            // The reply arrives later in getNetworkSuccessResponse or getNetworkFailResponse.
            networkManager.makeRequest("POST", "AviLeap/delay-codes", params)
        } catch (e: Exception) {
            e.printStackTrace()
            setProgress(false)
        }
    }
    /**
     * Declared after clickListener, but the lambda reads it only when it is clicked, which is
     * after construction has finished.
     */
    val deleteItemList: ArrayList<Int> = ArrayList()


    /**
     * Sets up the singletons and the empty parallel lists first, because the listeners and the
     * preload step below use them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        flightData = FlightData.getInstance()
        tempData = TemporaryData.getInstance()
        networkManager = NetworkManager(context, this)
        delayCodeMap = HashMap()
        userEnteredDelayCodeStringArray = ArrayList()
        reasons= ArrayList()

        val delayCodeData = DelayCodeData.getInstance()

        if (delayCodeData.delayCodeList.isEmpty()) {
            Toast.makeText(context, "Unable to Fetch Delay Codes", Toast.LENGTH_SHORT).show()
            dismiss()
        }
        allDelayCodesList = delayCodeData.delayCodeList

        if (allDelayCodesList != null) {

            // Categories are deduplicated through a HashSet, so the order of the dropdown is not
            // defined.
            val typeSet = HashSet<String>()

            allDelayCodesList.forEach { typeSet.add(it.category) }

            val typesList = ArrayList(typeSet)


            val typeAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, typesList)

            typeSpinner.setAdapter(typeAdapter)

            // Selecting a category rebuilds the code dropdown with only that category's codes and
            // adds their causes to delayCodeMap.
            typeSpinner.setOnItemClickListener { parent, _, position, _
                ->
                val type = parent.getItemAtPosition(position).toString()
                val list = allDelayCodesList.filter {
                    it.category == type
                } as ArrayList<DelayCodes>
                aisatsDelayCodeList = list
                val delayCodeSpinner = rootView.findViewById<AutoCompleteTextView>(R.id.edit_delay_code)
                if (activity != null) {

                    val spinnerList = ArrayList<String>()
                    // Each entry reads "CODE (cause)", for example "A1 (Late crew)"; autoListener
                    // recovers "A1" by splitting on the first space.
                    list.forEach { spinnerList.add("${it.delayCode} (${it.delayCause})") }

                    arrayAdapter = CustomFilterArrayAdapter(
                        requireActivity(),
                        R.layout.delay_spinner_item,
                        R.id.spinner_item_multi,
                        spinnerList
                    )
                    val adapter = arrayAdapter
                    // Matches the typed text against the full list kept in tempList
                    val suggestionFilter = object : Filter() {
                        override fun performFiltering(constraint: CharSequence?): FilterResults {
                            val results = FilterResults()
                            // A null constraint returns results with no values, so publishResults
                            // returns early and the list is left unchanged.
                            if (constraint != null) {
                                val matches = ArrayList<String>()
                                for (item in adapter.tempList) {
                                    // A case-insensitive substring match: "cr" matches "A1 (Late
                                    // Crew)".
                                    if (item.lowercase().contains(constraint.toString().lowercase())) {
                                        matches.add(item)
                                    }
                                }
                                results.values = matches
                                results.count = matches.size
                            }
                            return results
                        }

                        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                            val filtered = results?.values as? List<*> ?: return
                            // The adapter's shown entries and its suggestions are both replaced
                            // with the matches.
                            adapter.suggestions.clear()
                            adapter.suggestions.addAll(filtered.map { it as String })
                            adapter.clear()
                            for (item in filtered) {
                                adapter.add(item as String)
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    arrayAdapter.myFilter = suggestionFilter
                    arrayAdapter.originalList = spinnerList
                    // A separate copy, so filtering keeps searching every entry even after
                    // publishResults clears and refills the adapter.
                    arrayAdapter.tempList = ArrayList(spinnerList)
                    arrayAdapter.suggestions = ArrayList()
                    delayCodeSpinner.setAdapter(arrayAdapter)
                    delayCodeSpinner.requestFocus()
                    delayCodeSpinner.setOnClickListener { delayCodeSpinner.showDropDown() }
                    // Suggestions appear after one typed character.
                    delayCodeSpinner.threshold = 1

                }
                aisatsDelayCodeList.forEach {
                    delayCodeMap[it.delayCode] = it.delayCause
                }
                setProgress(false)
            }

        }

        // Without a landed group for the stored id, the dialog closes and the rest of the setup is
        // skipped.
        val chatGroup = flightData.getLandedGroupForId(tempData.getIntValue("mergerLogId"))

        if (chatGroup == null) {
            dismiss()
            return
        }
        val textArrAndDep = rootView.findViewById<TextView>(R.id.text_title)
        textArrAndDep.text = "${chatGroup.flightNameArrival} - ${chatGroup.flightNameDeparture}"
        if (allDelayCodesList.size >= 0) {
            setProgress(false)
            // Picking a code from the code dropdown runs autoListener, which appends a row.
            rootView.findViewById<AutoCompleteTextView>(R.id.edit_delay_code).onItemClickListener = this.autoListener
        }
        val buttonConfirm = rootView.findViewById<Button>(R.id.button_confirm)
        val buttonCancel = rootView.findViewById<Button>(R.id.button_cancel)
        buttonCancel.setOnClickListener { dismiss() }
        buttonConfirm.setOnClickListener(clickListener)

        val progressBar = rootView.findViewById<ProgressBar>(R.id.loading_bar)
        progressBar.visibility = View.GONE

        fragment = requireArguments().getBoolean("fragment", false)

        val delayObjectJson: String? = requireArguments().getString("delayobject")
        try {
            // The non-null assertion throws when the argument is missing, and the catch below then
            // leaves rootObj unset.
            rootObj = JSONObject(delayObjectJson!!)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Edits write the minutes onto every DelayCodes with the same code; clickListener,
        // however, reads minutes from the arrayList rows.
        val listener = object : DelayAdapter.OnItemClickListener,DelayAdapter.EditTextChangedListener {
            override fun editTextChangedListener(delayObj: DelayObj) {
                val code = delayObj.code
                val mins = delayObj.mins
                allDelayCodesList.forEach {
                    if (code == it.delayCode) {
                        it.delayMinutes = mins
                    }
                }
            }

            override fun onItemClickListener(item: DelayObj, index: Int) {
                // Records the index before removal, then deletes that index from both parallel
                // lists and drops the row object.
                deleteItemList.add(index)
                this@DelayCodeDialog2.removedCode.add(item.code)
                userEnteredDelayCodeStringArray.removeAt(index)
                reasons.removeAt(index)
                arrayList.remove(item)
                delayAdapter.notifyItemRemoved(index)
                delayAdapter.notifyDataSetChanged()

            }

        }
        // Behaves the same as listener; the adapter receives both.
        val listener2 = object : DelayAdapter.OnItemClickListener,DelayAdapter.EditTextChangedListener {
            override fun editTextChangedListener(delayObj: DelayObj) {
                    val code = delayObj.code
                    val mins = delayObj.mins
                    allDelayCodesList.forEach {
                        if (code == it.delayCode) {
                            it.delayMinutes = mins
                        }
                    }
                }

            override fun onItemClickListener(delayObj: DelayObj, position: Int) {
                deleteItemList.add(position)
                this@DelayCodeDialog2.removedCode.add(delayObj.code)
                userEnteredDelayCodeStringArray.removeAt(position)
                reasons.removeAt(position)
                arrayList.remove(delayObj)
                delayAdapter.notifyItemRemoved(position)
                delayAdapter.notifyDataSetChanged()


            }

        }
        delayAdapter = DelayAdapter(
            rootView.context,
            arrayList,
            listener,
            listener2
        )
        recyclerView.adapter = delayAdapter
        val delay_code_assigned =
            flightData.getLandedGroupForId(tempData.getIntValue("mergerLogId")).delay_code_assigned


        // Preloads rows for delays already assigned to the group. For delay_code_id [12] and
        // delay_codes_duration {"12":"15"}, the code whose logId is 12 is added with 15 minutes.
        if (delay_code_assigned != null && delay_code_assigned.size > 0) {
            try {
                val delay_code_id = rootObj.getJSONArray("delay_code_id")
                val delay_codes_duration = rootObj.getJSONObject("delay_codes_duration")
                for (i in 0 until delay_code_id.length()) {
                    val id = delay_code_id[i] as Int?
                    for (i1 in allDelayCodesList.indices) {
                        if (id == allDelayCodesList[i1].logId) {
                            val idString = id.toString()
                            val code: String = allDelayCodesList[i1].delayCode
                            // Only the text before the first comma becomes the reason: "Crew late,
                            // sick" gives "Crew late".
                            val reason = allDelayCodesList[i1].delayCause.split(Regex("[,]"))[0]
                            val dur: String = delay_codes_duration.getString(idString)
                            userEnteredDelayCodeStringArray.add( code)
                            reasons.add(reason)
                            arrayList.add(
                                DelayObj(code, reason, Integer.parseInt(dur))
                            )
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            delayAdapter.notifyDataSetChanged()
        }


    }

    // Adds the picked delay code once; a code already in the list is rejected
    val autoListener = AdapterView.OnItemClickListener { parent: AdapterView<*>, _: View, position: Int, _: Long ->
        val code = parent.getItemAtPosition(
            position
        ).toString().split(" ")[0]
        // A code missing from delayCodeMap gives the text "null" here.
        val reason: String = delayCodeMap[code].toString()
        // error stays true only when no existing row has this code; only in that case is the row
        // added to all three lists with 0 minutes.
        var error = true
        for (defaultQuestions in arrayList) {
            // Compares the first word of each existing row code with the picked code.
            if (defaultQuestions.code.split(" ")[0] == code) {
                error = false
                break
            }
        }
        if (error) {
            userEnteredDelayCodeStringArray.add(code)
            reasons.add(reason)
            arrayList.add(
                DelayObj(
                    code,
                    reason, 0
                )
            )
            delayAdapter.notifyDataSetChanged()
        } else {
            Toast.makeText(context, "Already selected", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Callback through which the matching DelayCodes are delivered after a successful submit.
     */
    fun interface OnMyDialogResult {
        fun finish(result: ArrayList<DelayCodes>?)
    }
}
