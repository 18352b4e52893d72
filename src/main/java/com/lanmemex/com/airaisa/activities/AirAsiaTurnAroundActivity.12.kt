package com.lanmemex.com.airaisa.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.DigitalSignAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.adapter.ImagesViewAdapter
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.fragments.EquipmentBreakdown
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
import com.lanmemex.com.dialogactivities.DelayCodeDialog2
import com.lanmemex.com.modelLayer.TemporaryData

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks, AirAsiaTurnAroundVMCallbacks, SignCallbacks,
    SubmitCallbacks, CrewCallbacks, EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks, ImagesCallBacks,
    ImagesDeleteCallBacks, DeleteDataCallBack, EquipmentDeleteCallBack {

    private var binding: ActivityAirAisaTurnAroundBinding? = null
    private lateinit var temporaryData: TemporaryData
    private var signsAdapter: DigitalSignAdapter? = null
    private lateinit var imageAdapter: ImagesViewAdapter
    private lateinit var signaturesList: List<SignatureResponseEntity>
    private var signLogId: Int? = null
    private var delayJson: String? = null
    private lateinit var singleFlightData: SingleFightDataEntity

    private lateinit var savedEquipList:List<EquipmentSavedEntity>

    /**
     * These flags mark each section as submitted and drive setSubmitStatus.
     */
    private var beforeArrivalStatus: Boolean = false
    private var turnaroundStatus: Boolean = false
    private var postdepStatus: Boolean = false


    var operationType:String?=null

    var mergedLogId:Int=0
    var is_incoming:Boolean?=null

    private fun setImageView(base64: String?) {
        if (base64 != null) {
            binding!!.beforeArrivalLayout.signatureCloseButton.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.signatureView.visibility = View.VISIBLE
            val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not an image, and the !! below then
            // throws. The string must hold a valid encoded image.
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            binding!!.beforeArrivalLayout.signatureView.setImageBitmap(bitmap!!)
        } else {
            // A null base64 means the signature was removed. The stored signLogId is used first.
            // Without it, the first signature's log_id is used, so signaturesList must be
            // initialized and non-empty here. If that log_id is null, no delete call is made, but
            // the view is still cleared.
            signLogId?.let {
                getViewModel().signatureDeleteApiCall(it)
            } ?: run {
                val logId = signaturesList[0].log_id
                logId?.let {
                    val signLogId = it.toInt()
                    getViewModel().signatureDeleteApiCall(signLogId)
                }
            }
            binding!!.beforeArrivalLayout.signatureView.visibility = View.GONE
            binding!!.beforeArrivalLayout.signatureCloseButton.visibility =
                View.GONE
            binding!!.beforeArrivalLayout.signatureButton.visibility = View.VISIBLE
        }
    }

    private fun setSignatureVisibility() {
        // Each section's signature controls appear only if the user has sign permission for that
        // section's key.
        if (ScreenPermissions.getSignPermission(temporaryData, "BEFORE_ARRIVAL")) {
            binding!!.beforeArrivalLayout.signatureButton.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.signatureHint.visibility = View.VISIBLE
        }
        if (ScreenPermissions.getSignPermission(temporaryData, "TURNAROUND")) {
            binding!!.airaisaTrunaroundActivityLayout.turnSignatureButton.visibility = View.VISIBLE
            binding!!.airaisaTrunaroundActivityLayout.signatureHint.visibility = View.VISIBLE
        }
        if (ScreenPermissions.getSignPermission(temporaryData, "POST_DEPARTURE")) {
            binding!!.airasiaDepature.depSignatureButton.visibility = View.VISIBLE
            binding!!.airasiaDepature.signatureHint.visibility = View.VISIBLE
        }
    }

    private fun setSignaturesRecyclerView(
        signaturesList: MutableList<SignatureResponseEntity>,
        recyclerView: RecyclerView,
        signatureButton: TextView
    ) {
        if (signaturesList.isNotEmpty()) {
            // The button reads "re-sign" if at least one signature has signed_view set. Otherwise
            // it reads "sign in". An empty list hides the recycler.
            val hasSignedView = signaturesList.any { it.signed_view == true }
            if (hasSignedView) {
                signatureButton.text = resources.getString(R.string.re_sign)
            } else {
                signatureButton.text = resources.getString(R.string.sign_in)
            }
            recyclerView.visibility = View.VISIBLE
            // Every call creates a new adapter and layout manager, replacing any earlier adapter.
            signsAdapter = DigitalSignAdapter(this)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = signsAdapter
            signsAdapter!!.submitList(signaturesList)
            signsAdapter?.notifyDataSetChanged()
        } else {
            recyclerView.visibility = View.GONE
            signatureButton.text = resources.getString(R.string.sign_in)
        }

    }

    /**
     * A submitted section hides its signature controls and shows its status icon. Click listeners
     * are rebound last so they match the statuses just applied.
     */
    private fun setSubmitStatus() {

        if (beforeArrivalStatus) {
            binding!!.beforeArrivalStatusIcon.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.signatureView.visibility=View.GONE
            binding!!.beforeArrivalLayout.signatureButton.visibility = View.GONE
            binding!!.beforeArrivalLayout.signatureHint.visibility = View.GONE
            // Only the before-arrival section refreshes the equipment list when submitted.
            setEquipmentRV()
        } else {
            binding!!.beforeArrivalStatusIcon.visibility = View.GONE
        }
        if (turnaroundStatus) {
            binding!!.turnAroundStatusIcon.visibility = View.VISIBLE
            binding!!.airaisaTrunaroundActivityLayout.turnSignatureButton.visibility = View.GONE
            binding!!.airaisaTrunaroundActivityLayout.signatureHint.visibility = View.GONE
        } else {
            binding!!.turnAroundStatusIcon.visibility = View.GONE
        }
        if (postdepStatus) {
            binding!!.postDepStatusIcon.visibility = View.VISIBLE
            binding!!.airasiaDepature.depSignatureButton.visibility = View.GONE
            binding!!.airasiaDepature.signatureHint.visibility = View.GONE
        } else {
            binding!!.postDepStatusIcon.visibility = View.GONE
        }
        setClickListeners()
    }

    /**
     * color is a color resource id, resolved through resources.getColor, not a packed color value.
     */
    private fun setViewVisibilityAndDepListeners(visibility: Int, clickListener: View.OnClickListener, color: Int) {
        binding!!.airasiaDepature.apply {
            ivRemoveDepCrew.visibility = visibility
            addDepCrew.setOnClickListener(clickListener)
            tvLblAddRemark.setTextColor(resources.getColor(color))
            depCrew.setColorFilter(resources.getColor(color))

        }
    }

    /**
     * Same pattern as the departure helper, applied to the before-arrival crew controls.
     */
    private fun setViewVisibilityAndListeners(visibility: Int, clickListener: View.OnClickListener, color: Int) {
        binding!!.beforeArrivalLayout.apply {
            ivRemoveCrew.visibility = visibility
            llAddCrew.setOnClickListener(clickListener)
            tvLblAddRemark.setTextColor(resources.getColor(color))
            ivAddCrew.setColorFilter(resources.getColor(color))
        }
    }

    /**
     * status is passed through to ImagesViewAdapter. The delete listener works on this same
     * imagesList instance, so removals change the adapter's data.
     */
    private fun setupImagesRecyclerView(
        imagesList: ArrayList<ImageItem>,
        recyclerView: RecyclerView,
        status: Boolean
    ) {

        if (imagesList.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE

            imageAdapter = ImagesViewAdapter(imagesList, status)

            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = imageAdapter

            imageAdapter.setOnDeleteistener { image ->
                confirmImageDelete(this, imagesList, image)
            }

        } else {
            recyclerView.visibility = View.GONE
        }
    }

    private fun confirmImageDelete(activity: AirAsiaTurnAroundActivity, list: ArrayList<ImageItem>, image: ImageItem) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Confirm Delete")
            .setMessage("Are you sure you want to delete this item?")
            .setPositiveButton("Delete") { dialog, which ->
                performImageDelete(list, image,activity,dialog,which)
            }
            .setNegativeButton("Cancel") { dialog, which ->
               dismissDialog(dialog,which)
            }
            .setCancelable(false)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * The item is removed from the list the adapter was built with before the server delete is
     * requested. The callback is registered after the request is made.
     */
    private fun performImageDelete(list: ArrayList<ImageItem>, item: ImageItem,activity: AirAsiaTurnAroundActivity, di: DialogInterface, i: Int) {
        list.remove(item)
        activity.getViewModel().getActivityImagesDelete(activity.operationType,activity.mergedLogId,item.log_id,activity.is_incoming)

        activity.getViewModel().imagesDeleteCallback(activity)
        Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show()

    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * s is the value the field started with. If s is null the icon is always shown, because
     * editable.toString() never returns null and yields "null" for a null Editable.
     */
    private fun setupTextWatcher(editText: EditText, sendIcon: ImageView, s: String?) {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The send icon is shown only while the text differs from the given value
                sendIcon.visibility = if (editable.toString() != s) View.VISIBLE else View.GONE
            }
        }
        editText.addTextChangedListener(textWatcher)
    }

    private fun showDelayCode() {
        val modalBottomSheet = DelayCodeDialog2()
        val extras = Bundle()
        // delayJson may be null. The dialog receives it under the "delayobject" key.
        extras.putString("delayobject", delayJson)
        extras.putBoolean("fragment", true)
        modalBottomSheet.arguments = extras
        modalBottomSheet.show(supportFragmentManager, "delayCode")

        // The result callback does nothing, so a delay code chosen here does not update this
        // screen.
        modalBottomSheet.mDialogResult = DelayCodeDialog2.OnMyDialogResult { }
    }

    private fun showDropdownPopup(v: View) {
        val mPopupMenu = PopupMenu(application, v)
        mPopupMenu.menuInflater.inflate(R.menu.equipment_breakdown_menu, mPopupMenu.menu)

        val breakdownMenuItem = mPopupMenu.menu.getItem(0)
        breakdownMenuItem?.isVisible = ScreenPermissions.getBreakdownPermission(temporaryData)

        // Menu items are looked up by position, so this code depends on the item order in
        // R.menu.equipment_breakdown_menu: index 0 is governed by the breakdown permission, 2 by
        // the preview permission and 3 by the log-history permission. A menu with fewer than four
        // items makes getItem throw.
        val logHistoryMenuItem = mPopupMenu.menu.getItem(3)
        logHistoryMenuItem?.isVisible = ScreenPermissions.logHistoryPermission(temporaryData)

        val formMenuItem = mPopupMenu.menu.getItem(2)
        formMenuItem?.isVisible = ScreenPermissions.getTaapPreview(temporaryData)

        // This runs after the permission checks, so for incoming flights items 1 and 2 stay hidden
        // even when a permission allows them. A null is_incoming counts as not incoming.
        if (is_incoming==true){
            val itemToToggle = mPopupMenu.menu.getItem(1)
            itemToToggle.isVisible = false
            mPopupMenu.menu.getItem(2).isVisible = false

        }

        mPopupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.breakdown -> showEquipmentBreakDown()

                R.id.delayCode -> showDelayCode()

                R.id.taapForm -> showPreview()

                R.id.generateNotification -> showGenerateNotificationPopup()

                R.id.logHistory -> showLogHistory()

            }
            // Returning false reports the click as not consumed; the chosen action has already run
            // by this point.
            false
        }
        mPopupMenu.show()
    }
    private fun showEquipmentBreakDown() {
        // savedEquipList must be assigned before the menu is used. An empty list shows a toast
        // instead of the breakdown sheet.
        if(savedEquipList.isNotEmpty()){
            val bottomSheetDialogFragment = EquipmentBreakdown(savedEquipList,singleFlightData)
            bottomSheetDialogFragment.show(supportFragmentManager, "breakdown")
        }
        else{
            Toast.makeText(this,"Equipments not found",Toast.LENGTH_SHORT).show()
        }

    }
}
