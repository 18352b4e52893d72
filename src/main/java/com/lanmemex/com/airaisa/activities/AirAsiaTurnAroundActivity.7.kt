package com.lanmemex.com.airaisa.activities

import android.content.Context
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.PostEntity
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.fragments.AirAsiaDatePicker
import com.lanmemex.com.airaisa.fragments.AirAsiaSuccessDialog
import com.lanmemex.com.airaisa.fragments.TimePickerDialogFragmentListener
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.CrewCallbacks
import com.lanmemex.com.airaisa.viewmodal.DeleteDataCallBack
import com.lanmemex.com.airaisa.viewmodal.EquipmentCallbacks
import com.lanmemex.com.airaisa.viewmodal.EquipmentDeleteCallBack
import com.lanmemex.com.airaisa.viewmodal.ImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.google.gson.Gson

/*
 * Excerpt of AirAsiaTurnAroundActivity. This part covers the submit popup, the
 * time picker, the post-departure layout, linked flight lookups, crew and
 * equipment row removal, and saving a count entry. Members declared in other
 * parts that this part uses:
 *
 * private fun activityGone()
 * private fun arrivalGone()
 * private fun depGone()
 * private fun depVisible()
 * private fun getViewModel(): AirAsiaTurnAroundVM
 * fun saveSubmitAndComments(mergedLogId: Int, sign: String?, operationType: String?, s: String?, message: String?, is_incoming: Boolean?)
 * fun setCrewArrNamesVisibleIcon()
 * fun setCrewDepNamesVisibleIcon()
 * private fun setEquipmentViewsColor(color: Int)
 * private fun setViewVisibilityAndDepListeners(visibility: Int, clickListener: View.OnClickListener?, color: Int)
 * private fun signatureListData(signaturesList: List<SignatureResponseEntity>)
 */
class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks,
    AirAsiaTurnAroundVMCallbacks, SignCallbacks, SubmitCallbacks, CrewCallbacks,
    EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks, ImagesCallBacks, ImagesDeleteCallBacks,
    DeleteDataCallBack, EquipmentDeleteCallBack {

    var view: View? = null
    private lateinit var binding: ActivityAirAisaTurnAroundBinding
    private lateinit var signaturesList: List<SignatureResponseEntity>
    private lateinit var savedEquipList: MutableList<EquipmentSavedEntity>
    private lateinit var writePermissions: ArrayList<String>
    private lateinit var recyclerView: RecyclerView
    private lateinit var singleFlightData: SingleFightDataEntity
    private var selectedEquipemnt: EquipmentSavedEntity? = null
    private var deletePermission: Boolean = false
    private var flightDep: String? = null
    private var flightArrival: String? = null
    private var adapter: CrewAdapter? = null
    private var submit: MenuItem? = null
    private var equipAdapter: EquipmentAdapter? = null
    private var postdepStatus: Boolean = false
    var mergedLogId: Int = 0
    var is_incoming: Boolean? = null
    lateinit var operationType:String

    private var crewArrivalList: MutableList<CrewData> = mutableListOf()
    private var crewDepartureList: MutableList<CrewData> = mutableListOf()
    private lateinit var flightBeforeMap: Map<String, FlightEntityData>
    /**
     * Shared buffer that postObjectKey rebuilds and saveCountCall sends, so a save carries the
     * links of the most recent lookup.
     */
    private val activityLinkedResult = mutableListOf<FlightEntityData>()

    /**
     * Returns true only when the confirmation dialog was shown. The submit itself happens later,
     * and only if the user taps "Yes".
     */
    private fun openSubmitPopup(status: Boolean, operationType:String):Boolean {
        var canSubmit = true
        val userPermission = TemporaryData.getInstance()
        // Unsaved post-departure fields still show their send icon
        val checkEditFields =
            operationType == "POST_DEPARTURE" && (binding.airasiaDepature.remarksSend.isVisible || binding.airasiaDepature.gateNosend.isVisible || binding.airasiaDepature.deadLoadSend.isVisible || binding.airasiaDepature.cargoPieceSend.isVisible || binding.airasiaDepature.cargoWtSend.isVisible)

        // Checked before the submitted state and permission, so unsaved edits block every other
        // path.
        if (checkEditFields) {
            Toast.makeText(this, "Please save the data before you Submit", Toast.LENGTH_SHORT).show()
            return false
        }

        // A true status means this operation was already submitted, so no dialog is offered.
        if (!status) {
            val addSign = ScreenPermissions.submitPermission(userPermission)
            if (addSign) {
                var builder = AlertDialog.Builder(this).setTitle("Confirmation")
                val message =
                    "Are you sure you want to submit?\nOnce you click on 'Yes', you can't modify or edit the data."
                builder.setMessage(message)
                builder.setPositiveButton("Yes",DialogInterface.OnClickListener { dialog, which->
                    saveSubmitAndComments(mergedLogId,null,operationType,"submit",null,is_incoming)
                })
                builder.setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                val alertDialog = builder.create()
                alertDialog.show()
            } else {
                // Without submit permission, no dialog is shown and false is returned.
                Toast.makeText(this, "You don't have permission to Submit", Toast.LENGTH_SHORT)
                    .show()
                canSubmit = false
            }
        } else {
            Toast.makeText(this, "Already Submitted ", Toast.LENGTH_SHORT).show()
            canSubmit = false
        }
        return canSubmit
    }

    private fun openSuccessPopUp() {
        val addActivity = AirAsiaSuccessDialog()
        addActivity.show(supportFragmentManager, addActivity.tag)
    }

    private fun openTimePicker(Operation_type: String) {
        // Looked up before the picker opens. This also refills activityLinkedResult for the save
        // that follows.
        val activityData = postObjectKey(Operation_type)
        val addActivity = AirAsiaDatePicker(
            Operation_type, activityData, selectedEquipemnt, deletePermission
        )
        addActivity.setListener(this)
        addActivity.show(supportFragmentManager, addActivity.tag)
    }

    private fun postDepLayoutClick() {
        // operationType is set before the layout check, so later submit and save calls target
        // POST_DEPARTURE even when this click collapses the section.
        submit?.isVisible = true
        operationType = "POST_DEPARTURE"
        // Acts as a toggle. A hidden layout is expanded, and a visible one collapses every
        // section.
        if (binding.afterDepLayout.visibility == View.GONE) {
            // Already-submitted data is still displayed, but the add-crew control is hidden.
            if (postdepStatus) {
                Toast.makeText(
                    this, "Already Submitted you can't modify the data", Toast.LENGTH_SHORT
                ).show()
                binding.airasiaDepature.addDepCrew.visibility = View.GONE
            }
            // Images and signatures are reloaded each time the section opens, so the latest server
            // state is shown.
            refreshImagesAI(operationType, mergedLogId)
            signatureListData(signaturesList)
            if (crewDepartureList.isNotEmpty()) {
                // The adapter is replaced only when departure crew exists. Otherwise the previous
                // adapter stays in place.
                adapter = CrewAdapter(
                    crewDepartureList,
                    this,
                    "CREN_end",
                    writePermissions,
                    this,postdepStatus
                )
                binding.airasiaDepature.departurervCrew.adapter = adapter
                binding.airasiaDepature.departurervCrew.hasFixedSize()
                binding.airasiaDepature.departurervCrew.layoutManager = LinearLayoutManager()
            }

            val cremen: CrewData? = crewDepartureList.lastOrNull()
            // A blank last crew row disables adding (grey colour, no listener). The remove icon
            // shows only when there is more than one row, so the single required row can't be
            // removed. For example, a size of 1 gives GONE.
            if (cremen?.crewName.isNullOrEmpty()) {
                val visibilityStatus = if (crewDepartureList.size == 1) View.GONE else View.VISIBLE
                setViewVisibilityAndDepListeners(visibilityStatus, null, R.color.lightGrey)
            } else {
                setViewVisibilityAndDepListeners(View.GONE, this, R.color.blue)
            }
            depVisible()
            binding.departDownArrow.visibility = View.VISIBLE
            binding.departSideArrow.visibility = View.GONE
            binding.departureTakeoff.visibility = View.VISIBLE
            arrivalGone()
            activityGone()
        } else {
            depGone()
            arrivalGone()
            activityGone()
        }
    }

    // Looks up the activity for the key and collects its linked activities
    fun postObjectKey(keyName: String?): FlightEntityData? {
        val postData = flightBeforeMap[keyName]
        // Cleared on every call, even when the key is missing, so linked activities from an
        // earlier key never reach the next save.
        if (activityLinkedResult.isNotEmpty()) activityLinkedResult.clear()
        if (postData != null && postData.linking_activities != null && postData.linking_activities!!.isNotEmpty()) {
            postData.linking_activities?.takeIf { it.isNotEmpty() }?.let {
                // Linked keys with no entry in flightBeforeMap are skipped. For example, links
                // ["A","B"] with only "A" in the map give one result.
                for (linkKey in it) {
                    flightBeforeMap[linkKey]?.let { linkedFlight ->
                        activityLinkedResult.add(linkedFlight)
                    }
                }
            }
        }
        return postData
    }


    private fun refreshImagesAI(operation: String, mergedLogId: Int) {
        getViewModel().getActivityImages(operation, mergedLogId, is_incoming);
        getViewModel().imagesCallbacks(this)
    }

    private fun removeCrewNames() {
        // Arrival crew may be emptied down to zero rows.
        if (crewArrivalList.size > 0) {
            val indexToRemove = crewArrivalList.size - 1
            // The holder is null when the last row is off screen. The keyboard is then left alone,
            // but the row is still removed.
            val viewHolder =
                (recyclerView.findViewHolderForAdapterPosition(indexToRemove) as? CrewAdapter.MyViewHolder)
            viewHolder?.let {
                // Focus is cleared and the keyboard hidden before the row is removed, so input
                // does not stay attached to a view that is going away.
                it.crewName.clearFocus()
                it.crewSignIn.clearFocus()
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.crewName.windowToken, 0)
                imm.hideSoftInputFromWindow(it.crewSignIn.windowToken, 0)
            }
            crewArrivalList.removeAt(indexToRemove)
            setCrewArrNamesVisibleIcon()
            adapter?.notifyItemRemoved(indexToRemove)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun removeDepCrewNames() {
        // Unlike arrival crew, departure crew always keeps at least one row. With a size of 1,
        // nothing is removed.
        if (crewDepartureList!!.size > 1) {
            val index = crewDepartureList!!.size - 1
            val holder =
                recyclerView.findViewHolderForAdapterPosition(index) as? CrewAdapter.MyViewHolder
            holder?.let {
                it.crewName.clearFocus()
                it.crewSignIn.clearFocus()
                val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.crewName.windowToken, 0)
                imm.hideSoftInputFromWindow(it.crewSignIn.windowToken, 0)
            }

            crewDepartureList!!.removeAt(index)
            setCrewDepNamesVisibleIcon()
            adapter?.notifyItemRemoved(index)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun removeEquipments() {
        if (savedEquipList.size > 0) {
            val indexToRemove = savedEquipList.size - 1
            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(indexToRemove) as? EquipmentAdapter.EquipmentViewHolder
            viewHolder?.let {
                it.arrival.clearFocus()
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.arrival.windowToken, 0)
            }
            savedEquipList.removeAt(indexToRemove)
            equipAdapter?.notifyItemRemoved(indexToRemove)
            // After removal, adding is allowed again only when no rows are left or the new last
            // row has a name. A blank last row keeps add disabled and the remove icon shown.
            if (savedEquipList.isEmpty() || !savedEquipList.lastOrNull()?.equipment_name.isNullOrBlank()) {
                binding.beforeArrivalLayout.ivRemoveEquip.visibility = View.GONE
                binding.beforeArrivalLayout.llAddEquip.setOnClickListener(this)
                val color = resources.getColor(R.color.blue)
                setEquipmentViewsColor(color)
            } else {
                binding.beforeArrivalLayout.ivRemoveEquip.visibility = View.VISIBLE
                binding.beforeArrivalLayout.llAddEquip.setOnClickListener(null)
                val color = resources.getColor(R.color.lightGrey)
                setEquipmentViewsColor(color)
            }
        }
    }

    /**
     * The count is parsed with toIntOrNull, so an empty or non-numeric entry is sent as null. For
     * example, "12" gives 12 and "12a" gives null.
     */
    fun saveCountCall(text: String,activityData: FlightEntityData?,activityNames:String?){
        val postEntity = PostEntity(
            mergedLogId,
            is_incoming,
            null,
            null,
            activityData?.code,
            activityData?.cmp,
            null,
            null,
            activityData?.equip_id,
            activityData?.function,
            null,
            null,
            activityLinkedResult,
            activityNames,
            flightArrival,
            flightDep,
            text.toIntOrNull(),
            singleFlightData!!.flight_departure_id
        )

        Gson().toJson(postEntity)
        getViewModel().saveActivityTime(postEntity!!)
        getViewModel().setCallbacks(this)
    }
}
