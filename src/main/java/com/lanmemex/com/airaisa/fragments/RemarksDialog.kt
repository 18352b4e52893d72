/*
 * A dialog shows one activity's remarks, lets the user add a remark, and posts the whole activity
 * record with the merged remark list through AirAsiaTurnaroundVM. onCreateView reads the user's
 * full name and role from TemporaryData, seeds remarksNewList from the passed remarks, and calls
 * setupUI, which wires the buttons and picks list or editor mode. Saving builds a new
 * RemarksEntity, merges and de-duplicates it, calls saveData and registers the dialog for
 * callbacks. onSaveSuccess replaces the list with the server's "remarks" array. Close and cancel
 * write remarksNewList onto the entity and hand it, with position, to the adapter.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.NewActivitiesAdapter
import com.lanmemex.com.airaisa.adapter.RemarksAdapter
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.ActivityPostEntity
import com.lanmemex.com.airaisa.entity.RemarksEntity
import com.lanmemex.com.airaisa.viewmodal.ActivitySaveCallBacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.databinding.RemarksPopupBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * position is only handed back to the adapter through remarksList, so the adapter can find its
 * row. is_incoming and flightType pass straight into the posted record.
 */
class RemarksDialog (private val entityActivitiesListEntity: ActivitiesListEntity,
                     private val mergedLogId:Int,
                     private val flightArrivalId: String?,
                     private val flightDepartureId: String?,
                     private val viewModel: AirAsiaTurnaroundVM,
                     private val position: Int,
                     private val remarks: List<RemarksEntity>?,
                     private val isSubmited: Boolean?,
                     private val flightType:String?,
                     private val newActivitiesAdapter: NewActivitiesAdapter, private var is_incoming: Boolean?): DialogFragment() ,ActivitySaveCallBacks{

    private  var binding: RemarksPopupBinding?=null
    private lateinit var callBack: remarksListCallBack

    private var tempRemarksNewList:List<RemarksEntity>?=remarks
    /**
     * Assigned in onCreateView before setupUI runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remarksNewList:MutableList<RemarksEntity>
    private var userName: String=""
    /**
     * Stays at its initial value unless roleDetails holds a string role_name.
     */
    private var role: String=""

    private fun saveRemarks() {

        // The spinner is hidden again only in onSaveSuccess.
        binding!!.progress.visibility = View.VISIBLE

        binding?.let {
            val enteredRemarks = binding!!.remarksEditText.text.toString()
            // A full name N and role R give the label "N(R)".
            val username = "$userName($role)"
            val calendar = Calendar.getInstance()
            val currentTime = calendar.time
            // Local device time with no zone offset or milliseconds.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val saptl_time = dateFormat.format(currentTime)
            val remarksEntity = RemarksEntity(username, enteredRemarks, saptl_time)

            // The new remark goes first, then the current list, then the entity's stored remarks.
            // The filter below keeps the first copy of each triple, so the new entry leads and
            // later repeats are dropped.
            val newRemarksList = mutableListOf(remarksEntity)
            newRemarksList.addAll(remarksNewList)
            entityActivitiesListEntity.remarks?.let { newRemarksList.addAll(it) }

// Remove duplicates based on username, remark text and captured time
            val seen = mutableSetOf<Triple<String?, String?, String?>>()
            val distinctList = newRemarksList.filter { remark ->
                seen.add(
                    Triple(
                        remark.username,
                        remark.remark,
                        remark.captured_time
                    )
                )
            }
            // Arguments are positional and must follow ActivityPostEntity's constructor order.
            // Fields holding the text "null" are sent as real nulls, and an equip_id of 0 is also
            // sent as null.
            val post = ActivityPostEntity(
                mergedLogId,
                flightDepartureId,
                flightArrivalId,
                if (entityActivitiesListEntity.equip_id==0) null else entityActivitiesListEntity.equip_id,
                if (entityActivitiesListEntity.function=="null") null else entityActivitiesListEntity.function,
                if (entityActivitiesListEntity.cmp=="null") null else entityActivitiesListEntity.cmp,
                if (entityActivitiesListEntity.code=="null") null else entityActivitiesListEntity.code,
                if (entityActivitiesListEntity.start_activity_code=="null") null else entityActivitiesListEntity.start_activity_code,
                if (entityActivitiesListEntity.end_activity_code=="null") null else entityActivitiesListEntity.end_activity_code,
                if (entityActivitiesListEntity.flogdate=="null") null else entityActivitiesListEntity.flogdate,
                if (entityActivitiesListEntity.tlogdate=="null") null else entityActivitiesListEntity.tlogdate,
                if (entityActivitiesListEntity.start_pts_time=="null") null else entityActivitiesListEntity.start_pts_time,
                if (entityActivitiesListEntity.end_pts_time=="null") null else entityActivitiesListEntity.end_pts_time,
                null,
                distinctList,
                null,
                null,
                null,
                null,
                null,
                false,
                entityActivitiesListEntity.actual_count,
                entityActivitiesListEntity.is_flight_ardt,
                flightType,
                is_incoming,
                "mobile",
                null,
                entityActivitiesListEntity.ealType,
                entityActivitiesListEntity.position,
                entityActivitiesListEntity.staff_name,
                entityActivitiesListEntity.additional_activity,
                entityActivitiesListEntity.send_smart_alert
            )

            // The callback is registered right after the save call. The dialog learns the result
            // only through onSaveSuccess or onSaveFailure.
            viewModel.saveData(post)
            viewModel.setPostCallbacks(this)
        }
    }


    /**
     * A non-empty list shows list mode. An empty list opens the editor. A null list leaves every
     * view as it was.
     */
    private fun setAdapterData(remarksNewList: List<RemarksEntity>?) {
        binding?.let {
            if (remarksNewList !=null) {
                if (remarksNewList.isNotEmpty()) {
                    binding?.recyclerView?.visibility = View.VISIBLE
                    binding?.addRemarks?.visibility = View.VISIBLE
                    binding?.remarksEditText?.visibility = View.GONE
                    binding?.save?.visibility = View.GONE
                    binding?.cancel?.visibility = View.GONE
                    // A new adapter is built on each call instead of updating the old one.
                    val adapter = RemarksAdapter(remarksNewList)
                    binding?.recyclerView?.adapter = adapter
                    binding?.recyclerView?.setHasFixedSize(true)
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                } else {
                    toggleRemarksVisibility(true)
                }
            }
        }
    }



    private fun setupUI(){
        binding?.apply {
            // Editing is blocked only when isSubmited is true; a null value counts as not
            // submitted.
            binding?.addRemarks?.isEnabled = isSubmited!=true
            binding?.save?.isEnabled = isSubmited!=true
            binding?.remarksEditText?.isEnabled = isSubmited!=true
            binding?.save?.setOnClickListener { onSaveRemarksClick(this, this@RemarksDialog, it) }
            // Add Remarks empties the text field and switches to editor mode.
            binding?.addRemarks?.setOnClickListener {
                binding!!.remarksEditText.text.clear()
                toggleRemarksVisibility(true)
            }
            // Close and cancel return remarksNewList, not the text being typed, so an unsaved
            // remark is lost.
            binding?.closeButton?.setOnClickListener {
                entityActivitiesListEntity.remarks=remarksNewList
                callBack.remarksList(entityActivitiesListEntity,position)
                dismiss()
            }
            binding?.cancel?.setOnClickListener {
                entityActivitiesListEntity.remarks=remarksNewList
                callBack.remarksList(entityActivitiesListEntity,position)
                dismiss()
            }
        }

        setAdapterData(remarksNewList)
    }

    /**
     * true shows the editor with save and cancel. false shows the list with the Add Remarks
     * button.
     */
    private fun toggleRemarksVisibility(isVisible:Boolean){
        binding?.remarksEditText?.visibility=if (isVisible) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility=if (isVisible) View.GONE else View.VISIBLE
        binding?.save?.visibility=if (isVisible) View.VISIBLE else View.GONE
        binding?.addRemarks?.visibility=if (isVisible) View.GONE else View.VISIBLE
        binding?.cancel?.visibility=if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()

        // The window exists by onStart, so the full-width, content-height size is applied here.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CardView {

        binding = RemarksPopupBinding.inflate(inflater, container, false)

        // The adapter must implement remarksListCallBack; it receives the remarks when the dialog
        // closes.
        callBack=newActivitiesAdapter

        val temporaryData = TemporaryData.getInstance()
        userName = temporaryData.getStringValue("FullName")
        val roleObject = temporaryData.getJsonObjectValue("roleDetails")
        // opt returns null for a missing key, so a missing or non-string role_name leaves role
        // unchanged.
        if (roleObject != null && roleObject.opt("role_name") is String) {
            role = roleObject.getString("role_name")
        }
        remarksNewList= mutableListOf()
        remarks?.let {

            // The cast keeps the caller's list object. The clear() in onSaveSuccess therefore also
            // empties the list the caller passed in.
            remarksNewList= remarks as MutableList<RemarksEntity>
        }
        setupUI()


        return binding!!.rootView
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps do not dismiss the dialog, so the remarks reach the adapter only through
        // close or cancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onSaveSuccess(data: ResponseBody) {
        remarksNewList.clear()
        binding!!.progress.visibility =View.GONE

        // The body must be a JSON object with a "remarks" array. getJSONArray throws JSONException
        // if the key is missing or is not an array.
        val jsonObject = JSONObject(data.string())
        val jsonArray = jsonObject.getJSONArray("remarks")
        // Deserialize the String back to a list
        val gson = Gson()
        val remarkType = object : TypeToken<List<RemarksEntity>>() {}.type
        // The TypeToken keeps the generic element type, so Gson builds RemarksEntity items and not
        // plain maps.
        val remarksList: MutableList<RemarksEntity> = gson.fromJson(jsonArray.toString(), remarkType)
        // The server's list replaces the local one, so the next close returns what the server
        // stored.
        remarksNewList= remarksList
        setAdapterData(remarksNewList)

    }

    override fun onSaveFailure(message: String) {
    }

    /**
     * remarksList gets the updated entity and the row index given to the dialog.
     */
    interface remarksListCallBack{
        fun remarksList(remarksNewList: ActivitiesListEntity,position:Int)
    }

    companion object {
        /** Save in the remarks editor: blank input is refused, anything else is saved. */
        @JvmStatic
        fun onSaveRemarksClick(binding: RemarksPopupBinding, dialog: RemarksDialog, view: View) {
            // Only an empty field is refused. Text made of spaces still goes on to saveRemarks.
            if (binding.remarksEditText.text.isNullOrEmpty()){
                Toast.makeText(dialog.requireContext(),"Please enter the remarks",Toast.LENGTH_SHORT).show()
            }
            else{
                dialog.saveRemarks()
            }
        }
    }
}
