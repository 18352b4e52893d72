/*
 * Shows a dialog for entering a manual TOBT for one flight, with a list of the flight's earlier
 * TOBT transactions. onViewCreated reads the flight ids from the arguments, starts the list
 * request through NetworkManager and wires the adapter, the save and close buttons and the minutes
 * watcher. The watcher writes the computed TOBT and its trigger time, and the save button posts
 * them. Both requests come back through getNetworkSuccessResponse, which branches on the request
 * tag. A successful save refreshes the list, reports true to mDialogResult and dismisses the
 * dialog.
 */
package com.lanmemex.com.dialogactivities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmemex.com.util.PrefService

import com.android.volley.VolleyError
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.adapters.WifiAdapter
import com.lanmemex.com.databinding.DialogTobtEditBinding
import com.lanmemex.com.fragments.OngoingFragmentDialogResult
import com.lanmemex.com.modelLayer.TobtTimeEntity
import com.lanmemex.com.services.NetworkManager
import coil3.decode.BASE_URL
import com.lanmemex.com.util.`CalendarUtilsKt$$ExternalSyntheticApiModelOutline0`.createDateTimeFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.time.ZonedDateTime
import java.util.HashMap

import org.json.JSONObject

class TOBTDialog : DialogFragment(), I_NetworkResponse {
    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    lateinit var binding: DialogTobtEditBinding
    lateinit var networkManager: NetworkManager
    lateinit var adapter: WifiAdapter
    /**
     * Sent as flight_pk both in the list query and in the save body.
     */
    var mergedId: Int? = null
    var arrId: Int? = null
    var entityDetails: String? = null
    var mDialogResult: OngoingFragmentDialogResult? = null

    /**
     * Shared by the minutes watcher so the shown TOBT uses this format.
     */
    val formatter = createDateTimeFormatter()
    /**
     * Set by the minutes watcher to the moment of the last numeric entry, and sent as trigger_time
     * on save.
     */
    var currentDateTime: ZonedDateTime? =null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the dialog or pressing back closes it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }
    fun callApi() {
        binding.progress.visibility = View.VISIBLE
        // The list request is a GET for this flight only, keyed by mergedId.
        val url = BASE_URL + "AviLeap/transactions_tobt?flight_pk=$mergedId"
        val loginResponse = PrefService.getInstance(context)
        val header = HashMap<String, String>()
        // Authenticates with the AuthCode stored in preferences as the session header.
        header["session"] = loginResponse.getStringValue("AuthCode")
        // The last argument is the tag that getNetworkSuccessResponse later compares to pick its
        // branch.
        networkManager.Volley_JsonObjectRequest(
            url, header, null, "AviLeap/transactions_tobt", "AviLeap/transactions_tobt"
        )

    }
    /**
     * Any failed request, list or save, hides the spinner and shows one generic toast.
     */
    override fun getNetworkFailResponse(url: String?, error: VolleyError?, tag: String?) {
        binding.progress.visibility = View.GONE
        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }

    override fun getNetworkSuccessResponse(url: String?, response: String?, tag: String?) {
        if (tag == "AviLeap/transactions_tobt") {
            val myResponse = if (response != null) {
                JSONObject(response)
            } else null
            val transactions = myResponse?.getJSONArray("transactions")

            if (transactions == null || transactions.length() != 0) {
                binding.TobtCard.visibility = View.VISIBLE
                // A TypeToken keeps the generic element type, so Gson builds TobtTimeEntity items
                // and not plain maps.
                val listType = object : TypeToken<List<TobtTimeEntity>>() {}.type
                val tobtTimes: ArrayList<TobtTimeEntity> =
                    Gson().fromJson<ArrayList<TobtTimeEntity>>(transactions.toString(), listType)!!

                // Replaces the adapter's rows rather than appending, so repeated calls never
                // duplicate entries.
                adapter.dataList.clear()
                adapter.dataList.addAll(tobtTimes)
                adapter.notifyDataSetChanged()

            }
            binding.progress.visibility = View.GONE
        }
        else if(tag == "AviLeap/manual_tobtPOST")
        {
         Toast.makeText(context,"TOBT inserted successfully",Toast.LENGTH_SHORT).show()
            // Reloads the list, then passes true to the caller's result callback before closing.
            callApi()
            mDialogResult!!.finish(true)
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.dialog_tobt_edit, container, false)
        val binding = DialogTobtEditBinding.bind(view)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        networkManager = NetworkManager(context, this)

        // Bundle.getInt gives 0 for a missing key; the field is null only when there are no
        // arguments.
        mergedId = arguments?.getInt("mergedId")
        arrId = arguments?.getInt("arrivalId")



        // Reads the saved entity details string into entityDetails.
        val sharedPref = ApplicationCycle.instance!!.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE)
        val ed = sharedPref.getString("entityDetails", "")

        entityDetails = ed.toString()


        // Recalculates the TOBT whenever the entered minutes change
        fun editTextWatcherForEHT() {
            binding.minsEntered.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Empty or non-numeric text returns early, so the last computed TOBT and
                    // trigger time stay as they were.
                    val mins = s?.toString()?.toLongOrNull() ?: return
                    val now = ZonedDateTime.now()
                    currentDateTime = now
                    // For example, typing 15 at 10:00 shows 10:15 in the formatter's pattern.
                    binding.calculatedTobt.text = now.plusMinutes(mins).format(formatter)
                }
            })
        }
        callApi()
        // The adapter is created with the value 7 and backs the TOBT history list.
        adapter = WifiAdapter(7)
        val layoutManager = LinearLayoutManager(context)
        binding.tobtTimesRv.layoutManager = layoutManager
        binding.tobtTimesRv.adapter = adapter

        binding.saveTobt.setOnClickListener {

            // Only checks for empty text; the posted values come from the watcher's last valid
            // result.
            if (binding.minsEntered.text.isNullOrEmpty()) {
                Toast.makeText(context,"Please Enter before saving!",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val formatter = createDateTimeFormatter()
            // trigger_time is the time of the last valid minutes entry, not the time of the click.
            val formattedNow = currentDateTime?.format(formatter)
            val triggerTimeString = formattedNow
            // The TOBT is posted exactly as shown in the text view, already formatted.
            val tobtTimeString = binding.calculatedTobt.text.toString()


            val obj = JSONObject().apply {
                this.put("trigger_time",triggerTimeString)
                this.put("tobt",tobtTimeString)
                this.put("flight_pk",mergedId)
                this.put("flight_arrival_id",arrId)

            }
            val url = BASE_URL + "AviLeap/manual_tobt"
            val loginResponse = PrefService.getInstance(context)
            val header = HashMap<String, String>()
            header["session"] = loginResponse.getStringValue("AuthCode")
            // The POST tag differs from the URL path, so its response takes the success branch
            // that dismisses the dialog.
            networkManager.Volley_JsonObjectRequest(
                url,
                header, obj, "AviLeap/manual_tobt", "AviLeap/manual_tobtPOST"
            )
        }

        binding.closeButton.setOnClickListener{
            dialog?.dismiss()
        }

        editTextWatcherForEHT()


    }


    /**
     * Uses the borderless dialog style for the whole fragment.
     */
    public override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }


}
