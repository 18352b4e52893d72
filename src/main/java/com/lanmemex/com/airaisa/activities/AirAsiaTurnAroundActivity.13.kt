package com.lanmemex.com.airaisa.activities

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.NotificationEntity
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.fragments.GenerateNotificationPopup
import com.lanmemex.com.airaisa.fragments.LogHistoryPopup
import com.lanmemex.com.airaisa.fragments.NotificationDialog
import com.lanmemex.com.airaisa.fragments.TaapPreviewDialog
import com.lanmemex.com.airaisa.fragments.TimePickerDialogFragmentListener
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.CrewCallbacks
import com.lanmemex.com.airaisa.viewmodal.DeleteDataCallBack
import com.lanmemex.com.airaisa.viewmodal.EquipmentCallbacks
import com.lanmemex.com.airaisa.viewmodal.EquipmentDeleteCallBack
import com.lanmemex.com.airaisa.viewmodal.ImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.modelLayer.TemporaryData
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener,
    CrewAdapter.CrewAdapterCallbacks, AirAsiaTurnAroundVMCallbacks,SignCallbacks,SubmitCallbacks,CrewCallbacks,
    EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks, ImagesCallBacks,ImagesDeleteCallBacks,
    DeleteDataCallBack, EquipmentDeleteCallBack {

    private lateinit var operationType: String
    private var turnaroundStatus: Boolean = false
    /**
     * Stays null until assigned and is handed to LogHistoryPopup as it stands.
     */
    var is_incoming : Boolean? = null

    /* View Data Class */
    private lateinit var singleFlightData: SingleFightDataEntity
    private lateinit var signaturesList: List<SignatureResponseEntity>
    private lateinit var temporaryData: TemporaryData

    private lateinit var creName: String
    private lateinit var equipCode: String
    private lateinit var equipDevId: String
    private lateinit var epFunction: String
    private lateinit var epDevname: String

    private var submit: MenuItem? = null
    /**
     * Starts at 0 and is passed both to image refreshes and to the preview and log-history
     * dialogs.
     */
    var mergedLogId = 0

    private var binding: ActivityAirAisaTurnAroundBinding? = null

    private fun showPreview() {
        val taapPrevBottomDialog = TaapPreviewDialog()
        val bundle = Bundle()
        bundle.putString("std", singleFlightData.std)
        bundle.putString("sta", singleFlightData.sta)
        bundle.putString("regno", singleFlightData.aircraft?.regno)
        bundle.putString("arrivalNumber", singleFlightData.flightnoarr)
        bundle.putString("departNumber", singleFlightData.flightnodep)

        // The export permission is read from temporaryData each time the preview opens, so it
        // reflects the current permissions.
        bundle.putBoolean("permission", ScreenPermissions.getTaapExport(temporaryData))
        // The merged log id goes to the dialog as a string and is "0" while mergedLogId is still
        // at its initial value.
        bundle.putString("mergedId", mergedLogId.toString())
        taapPrevBottomDialog.arguments = bundle
        taapPrevBottomDialog.show(supportFragmentManager, "taapPreview")
    }

    private fun showNotificationPopup() {
        val notificationDialog =
            NotificationDialog(notificationEntity)
        notificationDialog.show(supportFragmentManager, "dialog")
    }

    private fun showSnackbarBottom(message: String, color: Int) {
        val snack = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        val color = resources.getColor(R.color.colorPrimaryAARed)
        val snackbarView = snack.view
        snackbarView.setBackgroundColor(color)
        val white = resources.getColor(R.color.white)
        // The message TextView is reached by casting the Snackbar's first child to
        // SnackbarContentLayout, so this depends on that layout structure.
        val tv = ((snackbarView as Snackbar.SnackbarLayout).getChildAt(0) as SnackbarContentLayout).messageView
        tv.setTextColor(white)
        snack.show()
    }

    private fun showToast() {
        Toast.makeText(this, "You don't have permission", Toast.LENGTH_SHORT).show()
    }


    private lateinit var notificationEntity: NotificationEntity

    /**
     * operationType and the chosen section's binding must be set before this runs; reading the
     * lateinit operationType unset throws UninitializedPropertyAccessException.
     */
    private fun signatureListData(signaturesList: List<SignatureResponseEntity>) {
        // Keeps only signatures whose category contains the current section name, ignoring case,
        // so a category of "turnaround_sign" matches "TURNAROUND". A null category never matches,
        // and any other operationType keeps nothing.
        val filteredList = signaturesList.filter { signature ->
            when (operationType) {
                "POST_DEPARTURE" -> signature.category?.contains("POST_DEPARTURE", ignoreCase = true) == true
                "TURNAROUND" -> signature.category?.contains("TURNAROUND", ignoreCase = true) == true
                "BEFORE_ARRIVAL" -> signature.category?.contains("BEFORE_ARRIVAL", ignoreCase = true) == true
                else -> false // Other operationType values keep no signatures
            }
        }
        // Only the section matching operationType gets its recycler view and button filled; the
        // other two sections are left as they were.
        when (operationType) {
            "BEFORE_ARRIVAL" -> {
                binding!!.beforeArrivalLayout.rvSigns.also {
                    setSignaturesRecyclerView(
                        filteredList,
                        it,
                        binding!!.beforeArrivalLayout.signatureButton
                    )
                }
            }
            "TURNAROUND" -> {
                binding!!.airaisaTrunaroundActivityLayout.turnAroundSings.also {
                    setSignaturesRecyclerView(
                        filteredList,
                        it,
                        binding!!.airaisaTrunaroundActivityLayout.turnSignatureButton
                    )
                }
            }
            "POST_DEPARTURE" -> {
                binding!!.airasiaDepature.postDepSings.also {
                    setSignaturesRecyclerView(
                        filteredList,
                        it,
                        binding!!.airasiaDepature.depSignatureButton
                    )
                }
            }
        }
    }

    private fun turnAroundLayoutClick() {
        // submit stays null until the menu item is assigned; the safe call then does nothing.
        submit?.isVisible = true
        operationType = "TURNAROUND"
        // A GONE activity layout means the section is collapsed, so this click expands it and
        // collapses arrival and departure. If it is already open, all three sections collapse.
        // operationType becomes "TURNAROUND" in both cases because it is set before this check.
        if (binding!!.activityLayout.visibility == View.GONE) {
            if (turnaroundStatus) {
                Toast.makeText(
                    this, "Submitted Already you can't modify or edit",
                    Toast.LENGTH_SHORT
                ).show()
                Toast.makeText(
                    this, "Submitted Already you can't modify or edit",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Images are reloaded for this section and merged log on every expand, not only the
            // first.
            refreshImagesAI(
                operationType, mergedLogId
            )
            // signaturesList is lateinit, so it must be assigned before the turnaround section is
            // first expanded.
            signatureListData(signaturesList)

            activityVisible()
            binding!!.activityDownArrow.visibility = View.VISIBLE
            binding!!.activitySideArrow.visibility = View.GONE
            binding!!.activityIconGray.visibility = View.VISIBLE
            depGone()
            arrivalGone()
        } else {
            activityGone()
            depGone()
            arrivalGone()
        }
    }


    /**
     * A null function keeps the previous epFunction, and leaves it uninitialized if none was ever
     * given.
     */
    override fun equipName(code: String, devId: String, devname: String, function: String?) {
        equipDevId = devId
        equipCode = code
        epDevname = devname
        if (function != null) {
            epFunction = function
        }
    }

    override fun creName(name: String) {
        creName = name
    }


    /**
     * The bar always restarts from 0 and moves linearly to progressTo over 500 ms, so progressTo =
     * 80 reaches 80 after half a second.
     */
    fun greenAnimation(pb: ProgressBar, progressTo: Int) {

        val animation: ObjectAnimator = ObjectAnimator.ofInt(pb, "progress", 0, progressTo)
        animation.setDuration(500)
        animation.setInterpolator(LinearInterpolator())
        animation.start()
    }

    var crewArrivalList: MutableList<CrewData> = mutableListOf()
    var crewDepartureList: MutableList<CrewData> = mutableListOf()
    val repository = AirAsiaRepository()
    lateinit var view: View


    var flightBeforeMap: MutableMap<String, FlightEntityData?>? = null
    val activityLinkedResult = mutableListOf<FlightEntityData>()
    var remarksMap = mutableMapOf<String,String?>()

    private val loaderFragment: LoaderUploadFragment = LoaderUploadFragment()
    private fun showLoader() {

        val bundle = Bundle()
        bundle.putString("BUNDLE_LOADER_TITLE", "Saving")
        bundle.putString("BUNDLE_LOADER_MSG", "Saving Data...\nPlease Wait!")

        loaderFragment.arguments = bundle
        loaderFragment.show(supportFragmentManager, "TAG")
    }
    private fun showGenerateNotificationPopup() {
        val dialog = GenerateNotificationPopup()
        dialog.show(supportFragmentManager, "dialog")
    }
    private fun showLogHistory() {
        val dialog = LogHistoryPopup(mergedLogId,is_incoming)
        dialog.show(supportFragmentManager, "dialog")
    }
    var timerHandler: Handler? = null
    val tempData: TemporaryData = TemporaryData()

    companion object {
        // The factory gets this activity's application and its own repository instance, so view
        // models built from it share that repository.
        private fun viewModelFactory(activity: AirAsiaTurnAroundActivity): ViewModelProvider.Factory {
            val application = activity.application
            val repository = activity.repository
            return BeforeArrivalFactory(application, repository)
        }
    }

}
