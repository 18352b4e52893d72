/*
 * A dialog where the user picks a piece of equipment from a saved list, types remarks and reports
 * it as broken down to the server. The saved entries come from the fragment arguments. Their
 * names, with "OTHER"/"OTHERS" removed and duplicates dropped, fill an AutoCompleteTextView.
 * Picking a name sets equipmentName, arrivalCode and devId. Confirm checks the name and the
 * remarks, then callAPI posts a JSON service record through NetworkManager. Either network
 * callback shows a toast and closes the dialog.
 */
package com.lanmemex.com.airaisa.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.services.NetworkManager
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EquipmentBreakdown() : DialogFragment(), I_NetworkResponse {
    // Kept in the arguments, so a dialog that Android re-creates (rotation, restore) has them too.
    constructor(savedEquipList: List<EquipmentSavedEntity>, chatGroups: SingleFightDataEntity) : this() {
        // The list is copied into an ArrayList so it goes into the bundle as a Serializable; the
        // getters below read both keys back on each access.
        arguments = bundleOf("savedEquipList" to ArrayList(savedEquipList), "chatGroups" to chatGroups)
    }
    @Suppress("UNCHECKED_CAST")
    private val savedEquipList get() = requireArguments().getSerializable("savedEquipList") as List<EquipmentSavedEntity>
    private val chatGroups get() = requireArguments().getSerializable("chatGroups") as SingleFightDataEntity

   private lateinit var spinner: AutoCompleteTextView
   private lateinit var remarks: TextInputLayout
   private lateinit var confirmButton: Button
   private lateinit var cancelButton: Button
   /**
    * Stays null until the user taps a suggestion; the confirm handler refuses to send while it is
    * null.
    */
   private var equipmentName: String? = null
   private var equipmentNameList: ArrayList<String>? = null
   private var listener: DialogListener? = null
   /**
    * Together with devId, this is copied from the first saved entry whose equipment_name matches
    * the picked name; it stays null if no entry matches.
    */
   private var arrivalCode: String? = null
   private var devId: String? = null
   /**
    * Created in onCreateView with this fragment as the response callback, so callAPI can only run
    * after the view exists.
    */
   private var networkManager: NetworkManager? = null


    /**
     * Builds a payload shaped like {"type":"service","data":[{...}]} from the picked equipment,
     * the flight data and the remarks, and posts it; the answer arrives in
     * getNetworkSuccessResponse or getNetworkFailResponse.
     */
    private fun callAPI(remarks: String) {
        val regex = " "
        val flightNum = chatGroups.flightnoarr
        // With a space, the part after the first space is used, so "AK 123" gives "123"; without
        // one, the first two characters are cut, so "AK123" also gives "123".
        val airlineCode: String? = if (flightNum != null && flightNum.contains(regex)){
            val split=flightNum.split(regex).dropLastWhile { it.isEmpty() }.toTypedArray()
            split[1]
        }
        else{
            flightNum?.substring(2)
        }
        val data=JSONObject()
        val arr= JSONArray()
        val obj = JSONObject()
        try {
            obj.put("broadcast",true)
            // The record is always sent as not serviceable, with "Breakdown" as the reason.
            obj.put("serviceable",0)
            obj.put("unserviceable_for","Breakdown")
            obj.put("comments",remarks)

            val calendar: Date = Date()
            // The device's current local time in the pattern above; Locale.US keeps the digits
            // ASCII whatever the phone's language.
            val d= SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar)
            obj.put("date_of_completion",d)
            // org.json's put with a null value removes the key, so a null devId, airlineCode or
            // code leaves that field out of the payload.
            obj.put("devid",devId)
            obj.put("airline_code",airlineCode)
            obj.put("aircraft",chatGroups.aircraft_type)
            obj.put("equipment_type",equipmentName)
            obj.put("bay",chatGroups.bay)
            obj.put("activity_code",arrivalCode)
            obj.put("arrival_service_type",chatGroups.service_type_arrival)
            obj.put("departure_service_type",chatGroups.service_type_departure)
            data.put("type","service")
            arr.put(obj)
            data.put("data",arr)

        }catch (e: JSONException){
            e.printStackTrace()
        }
        // "breakdown" is the action tag handed back to the callbacks, which here do not look at
        // it.
        networkManager!!
            .Volley_JsonObjectRequest(
                BASE_URL + "AviLeap/equipments/profile",
                getHeader(),data,
                "breakdown",
                "AviLeap/equipments/profile"
            )
    }

    /**
     * The session token is read from stored preferences under "AuthCode" on each call, and a fixed
     * "version" of "1" is added.
     */
    private fun getHeader(): HashMap<String, String?> {
        val session = PrefService.getInstance(activity)
        val headers: HashMap<String, String?> = HashMap()
        headers["session"] = session.getStringValue("AuthCode")
        headers["version"] = "1"
        return headers
    }


    private fun selectTypeSpinner() {
        spinner.setOnItemClickListener(AdapterView.OnItemClickListener { parent, _, whichnation, _->

            val selectedItem = parent.getItemAtPosition(whichnation).toString()
            // Puts the cursor after the text that was just filled in.
            spinner.setSelection(spinner.text.length)
            equipmentName = selectedItem
            // Adapter positions don't match savedEquipList (filtered and de-duplicated), so look the entry up by name
            val selectedEquip = savedEquipList.firstOrNull { it.equipment_name == selectedItem }
            arrivalCode = selectedEquip?.code
            devId = selectedEquip?.dev_id
        })
    }

   /**
    * The listener is only told about cancel; a sent report closes the dialog without calling it.
    */
   fun setDialogListener(listener: DialogListener) {
        this.listener = listener
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    override fun getNetworkFailResponse(action: String?, failResponse: VolleyError?, url: String?) {
        // A response can arrive after the dialog has been detached; then there is no context, so
        // nothing is shown and dismiss is skipped.
        val ctx = context ?: return
        Toast.makeText(ctx,"Something Went wrong",Toast.LENGTH_SHORT).show()
        dismiss()
    }

    override fun getNetworkSuccessResponse(action: String?, successResponse: String?, url: String?) {
        val ctx = context ?: return
        Toast.makeText(ctx,"success...",Toast.LENGTH_SHORT).show()
        dismiss()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view= inflater.inflate(R.layout.dialog_fragment, container, false)

        // Passing this ties the network results to the two callbacks above.
        networkManager = NetworkManager(context, this)
        spinner=view.findViewById(R.id.typeSpinner)
        remarks=view.findViewById(R.id.edit_remarks)
        cancelButton=view.findViewById(R.id.buttonCancel)
        confirmButton=view.findViewById(R.id.buttonConfirm)
        try {
            // The match is case-insensitive and mapNotNullTo drops null names, so
            // ["GPU","gpu","Others","GPU"] becomes ["GPU","gpu","GPU"] here and ["GPU","gpu"]
            // after distinct, which is case-sensitive.
            equipmentNameList =
                savedEquipList.filter { !it.equipment_name.equals("OTHER", true) && !it.equipment_name.equals("OTHERS", true) }
                    .mapNotNullTo(ArrayList()) { it.equipment_name }
            val distinct = equipmentNameList!!.distinct()
            val sevenDayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this.requireContext(),
                R.layout.spinner_item, distinct
            )
            spinner.setAdapter(sevenDayAdapter)
            // With no names, no click listener is set, so equipmentName stays null and confirm
            // only ever shows "Please Select Equipment".
            if(distinct.isNotEmpty()){
                selectTypeSpinner()
            }
            else{
                Toast.makeText(requireContext(),"Equipments not found",Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cancelButton.setOnClickListener {
            listener?.onDialogCancel()
            dismiss()
        }

        // The equipment is checked before the remarks, and remarks of only spaces count as blank;
        // the dialog stays open until a network callback dismisses it.
        confirmButton.setOnClickListener {
            val editable = remarks.editText?.text
            var remakarks = editable.toString()
            if(equipmentName == null){
                Toast.makeText(requireContext(),"Please Select Equipment",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            else if(remakarks.isBlank()){
                Toast.makeText(requireContext(),"Please Enter Remarks",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            callAPI(remakarks)

        }
        return view
    }
}
