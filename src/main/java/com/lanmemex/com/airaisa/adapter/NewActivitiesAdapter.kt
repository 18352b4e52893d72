/*
 * Shows one flight's activity rows as RecyclerView cards and turns taps on them into logged start
 * and end times, dialogs, camera capture and server calls. onBindViewHolder draws each row through
 * setVisibilityGone, in an expanded or a collapsed layout. Every edit tap passes
 * checkForPermission first. A time tap then goes through uiLiveUpdate to saveDataAPiCall and
 * saveData, and a successful response reaches updateLiveItem, which rebuilds the equipment table
 * and refreshes the whole list. Dialogs and the camera report back through the listener methods
 * this class implements. The context must be a NewDubai activity for server calls and an
 * AppCompatActivity for dialogs; one loader and the last bound holder are shared across rows.
 */
package com.lanmemex.com.airaisa.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.util.MathUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.activities.CustomCameraActivity
import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.airaisa.activities.NewDubai
import com.lanmemex.com.airaisa.api.ActivityImageSave
import com.lanmemex.com.airaisa.api.CallbackCardItem
import com.lanmemex.com.airaisa.api.CallbackHandler
import com.lanmemex.com.airaisa.api.OnDeleteRefresh
import com.lanmemex.com.airaisa.api.OnDeleteRefreshCallback
import com.lanmemex.com.airaisa.api.UpdateCardItem
import com.lanmemex.com.airaisa.entity.ActiveDeviceDetails
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.ActivityPostEntity
import com.lanmemex.com.airaisa.entity.AdocPostEntity
import com.lanmemex.com.airaisa.entity.AdsEntity
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.airaisa.entity.RemarksEntity
import com.lanmemex.com.airaisa.fragments.ActivityTimeEditAndClear
import com.lanmemex.com.airaisa.fragments.EquipmentPopup
import com.lanmemex.com.airaisa.fragments.PhotosViewDialog
import com.lanmemex.com.airaisa.fragments.RemarksDialog
import com.lanmemex.com.airaisa.viewmodal.ActivitySaveViewModel
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.EntityViewModel
import com.lanmemex.com.databinding.ActivityListItemBinding
import com.lanmemex.com.dialogactivities.AdocTaskDialogFragment
import com.lanmemex.com.dialogactivities.BreakdownEquipmentDialog
import com.lanmemex.com.helperClasses.LoaderFragment
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.FileUploadClass
import com.lanmemex.com.roomdataBase.viewModel.TappViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Each row's cmp value ('start', 'end' or 'both') decides which of flogdate and tlogdate are
 * stamped, drawn and sent. The flight values passed in here (mergedLogId, the flight numbers,
 * flightType, displayName, actualCount, is_incoming, is_flight_ardt) are copied unchanged into
 * every post entity this adapter builds. So every row in list is saved against the same flight,
 * and one adapter instance serves one flight card.
 */
class NewActivitiesAdapter(
    val context: Context,
    var list: MutableList<ActivitiesListEntity>,
    private val viewModel: AirAsiaTurnaroundVM,
    internal val mergedLogId: Int,
    private val flightType: String?,
    private val flightArrivalNo: String?,
    private val flightDepartureNo: String?,
    private val displayName: String?,
    is_Submited: Boolean?,
    internal val isSigned: Boolean?,
    private val cardPosition: Int,
    private val actualCount: Int,
    private var is_incoming: Boolean?,
    internal var is_flight_ardt: Boolean?,
    private val bay: String?,
    private val serviceTypeArrival: String?,
    private val serviceTypeDeparture: String?,
    private val aircraftType: String?
) : RecyclerView.Adapter<NewActivitiesAdapter.ViewHolder>(),

    EquipmentPopup.ActivityEquipment,
    ActivityTimeEditAndClear.StartEndTimePickerListener,
    RemarksDialog.remarksListCallBack, PhotosViewDialog.PhotosListCallBack, ActivityImageSave {
    /**
     * Re-read from CallbackCardItem.updateCardItem each time onCreateViewHolder runs, so it holds
     * whatever that static slot held when the last holder was created. It stays null before then.
     */
    var callbackCardItem: UpdateCardItem? = null
    /**
     * Re-read from OnDeleteRefreshCallback.refresh in onCreateViewHolder. Delete, duplicate and
     * ads results refresh the screen through it. The calls use ?., so while it is null a
     * successful call hides the loader and nothing reloads.
     */
    private var itemListener: OnDeleteRefresh? = null
    /**
     * The holder from the latest onBindViewHolder call. onBindViewHolder sets it before calling
     * addsourceImages, so that call writes into the row being bound. Reading it before the first
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var holder: ViewHolder
    /**
     * Tracks at most one loader dialog. showLoader always calls hideLoader before making a new
     * one, and hideLoader sets this back to null.
     */
    private var loaderFragment: LoaderFragment? = null
    var onAfterOnBlock: ((Any?) -> Unit)? = null
    private var tappViewModel: TappViewModel? = null
    /**
     * When true, checkForPermission refuses every edit control. It is also handed to RemarksDialog
     * and PhotosViewDialog. A null value counts as not submitted, because the check compares with
     * == true.
     */
    internal val isSubmited: Boolean? = is_Submited
    /**
     * Resolved from the theme on first use, so the context's theme must be set by then. With
     * resolveRefs true, a colour resource gives the colour; otherwise data holds it.
     */
    private val color: Int by lazy {
        TypedValue().apply {
            context.theme.resolveAttribute(android.R.attr.colorControlNormal, this, true)
        }.let { if (it.resourceId != 0) context.getColor(it.resourceId) else it.data }
    }
    private val colorCache = mutableMapOf<String, Int>()
    /**
     * Picks a source icon from ealType and loads it into the current holder's activitySourceImage.
     * onBindViewHolder calls it only when both flogdate and tlogdate are non-empty, so only
     * finished rows show a source.
     */
    private fun addsourceImages(ealType: String?, activitySourceImage: ImageView) {

        // The when compares exact strings. "Adhoc" matches its branch, but "ADHOC" or "adhoc"
        // falls to else.
        val sourceImageMap = when (ealType) {
            "MOBILE" -> R.drawable.mobile_icon // "MOBILE" -> show R.drawable.mobile_icon
            "AI" -> R.drawable.mobile_capture
            "IOT" -> R.drawable.source  //"IOT" -> show R.drawable.source
            "AODB" -> R.drawable.ai_capture
            "Adhoc" -> R.drawable.mobile_icon // "Adhoc" -> show mobile_icon
            else -> Unit
        }
        // Glide.with(context) ties the request to the context's lifecycle, so the load stops when
        // that activity is destroyed.
        Glide.with(context).load(sourceImageMap).into(holder.binding.activitySourceImage)
        // Here "MOBILE" is matched case-sensitively and "ADHOC" in any case. A row with ealType
        // "adhoc" therefore gets this padding.
        if (ealType.equals("MOBILE", ignoreCase = false) || ealType.equals("ADHOC", ignoreCase = true)) {
            // setPadding takes left, top, right, bottom. So normal_elevation becomes the top
            // padding and button_radius the bottom, both read as pixel sizes from dimension
            // resources.
            val width = context.resources.getDimensionPixelSize(R.dimen.button_radius)
            val height = context.resources.getDimensionPixelSize(R.dimen.normal_elevation)
            holder.binding.activitySourceImage.setPadding(0, height, 0, width)
        }
    }

    /**
     * The single gate for every edit control. It returns true only when the flight is not
     * submitted and the row has write access. The submitted check runs first, so a submitted
     * flight shows userMessage even on a row without write permission.
     */
    private fun checkForPermission(entity: ActivitiesListEntity): Boolean {
        return when {
            // isSubmited is fixed when the adapter is built. A flight submitted later still passes
            // this check until a new adapter is created.
            isSubmited == true -> {
                showToast(context.getString(R.string.userMessage))
                false
            }
            !entity.write -> {
                showToast(context.getString(R.string.write_permission))
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Rebuilds the row's save payload with task "delete" and sends it through
     * ActivitySaveViewModel.deleteAdhoc. Only the times that cmp allows are sent. No loader is
     * shown before the call, but every status reply hides one. On success the page is reloaded
     * through itemListener.refreshPage(0) rather than by editing list here.
     */
    private fun deleteTask(obj: ActivitiesListEntity, position: Int) {
        // The cast makes a NewDubai context a precondition: any other context throws
        // ClassCastException. ViewModelProvider.create with the activity as owner reads that
        // activity's ViewModelStore, so each call here returns the same activity-scoped
        // ActivitySaveViewModel.
        val factory = (context as NewDubai).defaultViewModelProviderFactory
        // context is a val, so after the cast on the line above Kotlin smart-casts it to NewDubai,
        // and this member resolves without another cast.
        val cre = context.defaultViewModelCreationExtras
        val create = ViewModelProvider.create(context, factory, cre)
        val viewModel = create[ActivitySaveViewModel::class]

        val code = obj.code
        val startActivityCode = obj.start_activity_code
        val endActivityCode = obj.end_activity_code
        val startPtsTime = obj.start_pts_time
        val endPtsTime = obj.end_pts_time
        val devId = obj.dev_id
        val equipmentName = obj.equipment_name
        // A delete is never sent as a manual edit, so isEdited is always false here.
        val operationChecking = false
        val positionActualCount = actualCount
        // task is the field that tells this request apart from a normal save, where
        // saveDataAPiCall sends null, or "clear" for a clear.
        val crudOperation = "delete"
        val ealType = obj.ealType
        val takeOver = obj.position
        val signerName = obj.staff_name
        val newTask = obj.additional_activity
        val sendSmart = obj.send_smart_alert

        // cmp is lowercased with Locale.ROOT, so "Start" and "START" both count as "start".
        // Example: cmp "end" with both times logged sends flogdate null and only tlogdate. Any
        // value other than start, end or both throws IllegalArgumentException, and nothing in this
        // method catches it.
        val startTime: String?
        val endTime: String?

        when (obj.cmp.lowercase(Locale.ROOT)) {
            "start" -> {
                startTime = obj.flogdate
                endTime = null
            }
            "end" -> {
                startTime = null
                endTime = obj.tlogdate
            }
            "both" -> {
                startTime = obj.flogdate
                endTime = obj.tlogdate
            }
            else -> throw IllegalArgumentException("Unexpected value for cmp: ${obj.cmp}")
        }

        // Built like the payload in saveDataAPiCall, with three differences: linking_activities
        // and request_from are null here, and task is "delete".
        val postEntity = ActivityPostEntity(
            flight_pk = mergedLogId,
            departure_id = flightDepartureNo,
            flight_no_arr = flightArrivalNo,
            equip_id = obj.equip_id,
            function = obj.function,
            cmp = obj.cmp,
            code = code,
            start_activity_code = startActivityCode,
            end_activity_code = endActivityCode,
            flogdate = startTime,
            tlogdate = endTime,
            start_pts_time = startPtsTime,
            end_pts_time = endPtsTime,
            linking_activities = null,
            request_from=null,
            dev_id = devId,
            dev_name = equipmentName,
            category_split_type = displayName,
            equip_ids = obj.equip_ids,
            isEdited = operationChecking,
            actual_count = positionActualCount,
            is_flight_ardt = is_flight_ardt,
            flight_type = flightType,
            incoming_flights = is_incoming,
            request_source = "mobile",
            task = crudOperation,
            ealType=ealType
            , equip_position=takeOver, staff_name=signerName, additional_activity = newTask, send_smart_alert = sendSmart
        )

        // The reply is observed with the activity as lifecycle owner. Each call adds a new
        // observer for the object that call returns, and that observer is removed when the
        // activity is destroyed.
        viewModel.deleteAdhoc(postEntity).observe(context as LifecycleOwner) { apiResponse ->
            when (apiResponse.status) {
                // Only a SUCCESS that carries data hides the loader and refreshes. A SUCCESS with
                // null data changes nothing.
                Status.SUCCESS -> {
                    apiResponse.data?.let { response ->

                        hideLoader()
                        // The try covers only the listener call. An exception thrown by
                        // refreshPage becomes a short toast and a closed loader instead of a
                        // crash.
                        try {
                            itemListener?.refreshPage(0)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                            hideLoader()
                        }
                    }
                }
                // ERROR, FETCHING and LOADING only hide the loader and show no message.
                Status.ERROR -> {
                    hideLoader()

                }
                Status.FETCHING -> {
                    hideLoader()

                }

                Status.LOADING->{
                    hideLoader()

                }
                else -> {}
            }
        }
    }


    /**
     * Creates a copy of the task through an AdocPostEntity. The device, hash and section fields are
     * null, and displayName goes in as the task category. On success the list is refreshed.
     */
    private fun duplicateTask(entity: ActivitiesListEntity) {
        val factory = (context as NewDubai).defaultViewModelProviderFactory
        val cre = context.defaultViewModelCreationExtras
        val viewModel = ViewModelProvider.create(context, factory, cre)[ActivitySaveViewModel::class]
        // Only code, function and equip_id come from the row. Flight numbers, the incoming flag
        // and the log id come from the adapter's constructor values.
        val data = AdocPostEntity(
            hash = null,
            code = entity.code,
            function = entity.function,
            task_category = displayName,
            flight_pk = mergedLogId,
            section = null,
            dev_id = null,
            incoming_flights = is_incoming,
            flight_arr_no = flightArrivalNo,
            flight_dep_no = flightDepartureNo,
            equip_id = entity.equip_id
        )
        // On success the list is reloaded through itemListener.refresh(). deleteTask calls
        // refreshPage(0) instead.
        viewModel.duplicateTask(data).observe(context as LifecycleOwner) { apiResponse ->
            when (apiResponse.status) {
                Status.SUCCESS -> {
                    apiResponse.data?.let { response ->

                        hideLoader()
                        try {
                            itemListener?.refresh()

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                            hideLoader()
                        }
                    }
                }
                // LOADING is grouped with ERROR here, so no loader is left on screen while the
                // call is in progress.
                Status.ERROR,Status.FETCHING, Status.LOADING -> {
                    hideLoader()
                }
                else -> {}
            }
        }
    }


    /**
     * Button text takes priority and is matched in any case; the second argument is only a
     * fallback. Example: ("Close", "start") gives icon_close, (null, "stop") gives
     * baseline_stop_24, and (null, "start") or any other pair gives start_24. A null button text
     * simply fails every comparison. Every caller here passes either "start" or "stop" as the
     * fallback.
     */
    private fun getIconImage(startButton: String?, flogdate: String?): Int {
        return when {
            startButton.equals("open", ignoreCase = true) -> R.drawable.icon_open
            startButton.equals("close", ignoreCase = true) -> R.drawable.icon_close
            startButton.equals("connect", ignoreCase = true) -> R.drawable.icon_connect
            startButton.equals("disconnect", ignoreCase = true) -> R.drawable.icon_disconnect
            flogdate.equals("start", ignoreCase = true) -> R.drawable.start_24
            flogdate.equals("stop", ignoreCase = true) -> R.drawable.baseline_stop_24
            else -> R.drawable.start_24
        }
    }

    /**
     * Internal so other classes in the module can close the loader. onBindViewHolder calls it on
     * every bind, so any notifyItemChanged or notifyDataSetChanged after a save also closes the
     * loader.
     */
    internal fun hideLoader() {
        // dismissAllowingStateLoss is used while the fragment is added. It does not throw if the
        // activity has already saved its state, which a plain dismiss would.
        loaderFragment?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        loaderFragment?.dismiss()
        loaderFragment = null
    }

    /**
     * Shows up to four image URLs. The view lists run in reverse order, so the first URL goes to
     * card4/image4. Example: two URLs fill image4 and image3, while card2 and card1 stay hidden.
     */
    private fun loadImages(images: List<String>?, holder: ViewHolder) {
        val imageViews = listOf(
            holder.binding.image4, holder.binding.image3, holder.binding.image2, holder.binding.image1
        )
        val cards = listOf(
            holder.binding.card4, holder.binding.card3, holder.binding.card2, holder.binding.card1

        )
        // Every slot is hidden and cleared first, so a recycled holder shows no image left over
        // from another row.
        cards.forEachIndexed { index, cardView ->
                cardView.visibility = View.GONE
                imageViews[index].visibility = View.GONE
                imageViews[index].setImageDrawable(null)
        }
        // images must be non-null; setVisibilityGone checks this before calling. take(4) drops the
        // rest: six URLs show only the first four, and an empty list leaves all four slots hidden.
        images!!.take(4).forEachIndexed { index, imageUrl ->
            cards[index].visibility = View.GONE
            imageViews[index].visibility = View.GONE
            cards[index].visibility = View.VISIBLE
            imageViews[index].visibility = View.VISIBLE

            // SIZE_ORIGINAL makes Glide decode the image at its full pixel size instead of scaling
            // it down to the view first.
            Glide.with(context)
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .into(imageViews[index])
        }
    }

    /**
     * Binds the row's remark texts as a plain string list, with one simple_remarks_list row per
     * remark.
     */
    private fun loadRemarks(remarks: List<RemarksEntity>?, holder: ViewHolder) {
        // Remarks whose text is null are dropped. A null list becomes an empty one, and then no
        // adapter is set.
        val remarkMessages = remarks?.mapNotNull { it.remark } ?: emptyList()
        if (remarkMessages.isNotEmpty()) {
            val adapter = ArrayAdapter(
                context,
                R.layout.simple_remarks_list,
                remarkMessages
            )
            holder.binding.remaksList.adapter = adapter
        }
    }

    /**
     * Sends only the row's equip_id and the ads flag: true from mark_ads_btn, false from
     * unmark_ads_btn. On success the whole list is reloaded through itemListener.refresh().
     */
    private fun markAds(
        position: Int, ads: Boolean, equipId: Int) {
        val factory = (context as NewDubai).defaultViewModelProviderFactory
        val cre = context.defaultViewModelCreationExtras
        val viewModel = ViewModelProvider.create(context, factory, cre)[ActivitySaveViewModel::class]
        // AdsEntity takes its arguments in this order: equipment id first, then the flag.
        val data = AdsEntity(equipId, ads)
        viewModel.markAds(data).observe(context as LifecycleOwner) { apiResponse ->
            when (apiResponse.status) {
                Status.SUCCESS -> {
                    apiResponse.data?.let { response ->
                        hideLoader()
                        try {

                            itemListener?.refresh()

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                            hideLoader()
                        }
                    }
                }
                Status.ERROR,Status.FETCHING, Status.LOADING -> {
                    hideLoader()
                }
                else -> {}
            }
        }
    }

    /**
     * Hands the save to CustomCameraActivity instead of calling the server here. It builds the
     * same kind of payload as saveDataAPiCall and passes it in the intent. The result comes back
     * through onActivityImageSave, with the adapter position given here.
     */
    private fun openCameraCapture(obj: ActivitiesListEntity, position: Int) {
        val code = obj.code
        val startActivityCode = obj.start_activity_code
        val endActivityCode = obj.end_activity_code
        val startPtsTime = obj.start_pts_time
        val endPtsTime = obj.end_pts_time
        val linkingActivities = obj.linking_activities
        val devId = obj.dev_id
        val equipmentName = obj.equipment_name
        val displayName = displayName
        val equipmentId = obj.equip_ids
        // A capture is never marked as a manual edit.
        val isEdit = false
        val operatorUserId = actualCount
        val isFlightArdt = is_flight_ardt
        val isFlightType = flightType
        val isIncoming = is_incoming
        val entrySource = "mobile"
        val ealType = obj.ealType
        val takeOver = obj.position
        val signerName = obj.staff_name
        val newTask = obj.additional_activity
        val sendSmart = obj.send_smart_alert

        // Unlike saveDataAPiCall, "both" sends only a start time here and tlogdate stays null.
        // Example: an unstarted "both" row sends flogdate = now and tlogdate = null, while an
        // "end" row sends flogdate = null and tlogdate = now.
        val startTime: String?
        val endTime: String?

        // Keeps the logged start time only when both times exist, otherwise uses the current time
        val captureTime: String? = if (obj.flogdate != null && obj.tlogdate != null) {
            obj.flogdate
        }
        else {
            // Uses the device's default locale and time zone. The text matches the pattern
            // yyyy-MM-dd'T'HH:mm:ss, with no zone offset.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(
                Calendar.getInstance().time
            )
        }

        val log_id=mergedLogId
        val flightDepartureNo=flightDepartureNo
        val flightArrivalNo= flightArrivalNo
        val equip_activity_id= obj.equip_id
        val remarks = obj.function
        val cmp = obj.cmp

        // task is null, the same value saveDataAPiCall sends for a normal save.
        val crudOperation = null

        // cmp is lowercased as in the save paths. An unknown value throws before the camera opens.
        when (cmp.lowercase(Locale.ROOT)) {
            "start" -> {
                startTime = captureTime
                endTime = null
            }
            "end" -> {
                startTime = null
                endTime = captureTime
            }
            "both" -> {
                startTime = captureTime
                endTime = null
            }
            else -> throw IllegalArgumentException("Unexpected value for cmp: $cmp")
        }

        val postEntity = ActivityPostEntity(
            flight_pk= log_id,
            departure_id = flightDepartureNo,
            flight_no_arr= flightArrivalNo,
        equip_id= equip_activity_id,
            function=remarks,
            cmp=cmp,
            code=code,
            start_activity_code=startActivityCode,
            end_activity_code= endActivityCode,
            flogdate=startTime,
            tlogdate= endTime,
            start_pts_time= startPtsTime,
            end_pts_time= endPtsTime,
            linking_activities= linkingActivities,
            request_from="taap",
            dev_id=devId,
            dev_name=equipmentName,
            category_split_type= displayName,
            equip_ids= equipmentId,
           isEdited= isEdit,
            actual_count= operatorUserId,
            is_flight_ardt=isFlightArdt,
            flight_type= isFlightType,
            incoming_flights= isIncoming,
            request_source= entrySource,
            task= crudOperation,
            ealType=ealType
            , equip_position=takeOver, staff_name=signerName, additional_activity = newTask, send_smart_alert = sendSmart
        )

        // The bundle says "preCapture", while the entity inside it carries request_from "taap".
        // position is the row that onActivityImageSave will update.
        val bundle = Bundle().apply {
            putString("request_from", "preCapture")
            putInt("position", position)
            // putSerializable only works because ActivityPostEntity is Serializable.
            putSerializable("activityEntity", postEntity)
        }
        // CallbackHandler.activityImageSave holds a single adapter, so setting it here replaces
        // any adapter registered earlier. The result then reaches this one.
        CallbackHandler.activityImageSave = this

        // startActivity is called on the adapter's context. That context is an activity, so no
        // new-task flag is needed.
        val intent = Intent(context, CustomCameraActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)

    }

    /**
     * This adapter is passed as the popup's ActivityEquipment listener, whose method here is
     * equipName. is_incoming and mergedLogId are passed so the popup knows which flight it is
     * working on.
     */
    private fun openEquipmentPopup(entity: ActivitiesListEntity, position: Int) {
        EquipmentPopup(entity, position, this, mergedLogId, is_incoming).apply {
            show((this@NewActivitiesAdapter.context as AppCompatActivity).supportFragmentManager, "equipment")

        }
    }

    /**
     * This adapter is passed as the remarks callback, so remarksList rebinds the row afterwards.
     * The shared turnaround view model and isSubmited go in as well.
     */
    private fun openRemarkPopup(entity: ActivitiesListEntity, position: Int) {
        val fragment = RemarksDialog(entity, mergedLogId, flightArrivalNo, flightDepartureNo, viewModel, position,entity.remarks,isSubmited,flightType,this, is_incoming)
        fragment.show((context as AppCompatActivity).supportFragmentManager, "remarks")
    }

    /**
     * This adapter is the listener. An edit or clear returns through onSelectDateAndTime and is
     * saved with the flags the picker reports.
     */
    private fun openTimePicker(entity: ActivitiesListEntity, position: Int) {
        ActivityTimeEditAndClear(entity, position,context).apply {
            setListener(this@NewActivitiesAdapter)
            show((this@NewActivitiesAdapter.context as AppCompatActivity).supportFragmentManager, "edit")
        }
    }

    /**
     * Sends the payload and, on success, applies the reply through updateLiveItem. isClear and
     * isEdit are passed to the view model as well as being inside postEntity.
     */
    private fun saveData(
        postEntity: ActivityPostEntity, position: Int,
        isClear: Boolean, isEdit: Boolean ) {
        val factory = (context as NewDubai).defaultViewModelProviderFactory
        val cre = context.defaultViewModelCreationExtras
        val viewModel = ViewModelProvider.create(context, factory, cre)[ActivitySaveViewModel::class]
        // A new observer is added for each save. Each one reacts only to the object returned by
        // its own call.
        viewModel.saveData(postEntity, isClear, isEdit).observe(context as LifecycleOwner) { apiResponse ->
            when (apiResponse.status) {
                Status.SUCCESS -> {
                    apiResponse.data?.let { response ->
                        hideLoader()
                        try {
                            // The body text is parsed as one JSON object. A body that is not JSON
                            // throws, and the catch turns that into a toast.
                            val jsonObject = JSONObject(response.string())
                            updateLiveItem(jsonObject, position)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                            hideLoader()
                        }
                    }
                }
                // FETCHING leaves the loader from saveDataAPiCall on screen.
                Status.FETCHING -> {

                }

                else -> {
                    // Every status not handled above hides the loader and shows the
                    // something_went_wrong toast.
                    hideLoader()
                    // Show error toast
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds the save payload from the row as it is now and passes it to saveData. With a null obj
     * it does nothing, not even showing the loader. Example: the clearTime menu item nulls
     * flogdate and tlogdate first and passes isClear true, so a "both" row sends two null times
     * with task "clear".
     */
    private fun saveDataAPiCall(
        obj: ActivitiesListEntity?, position: Int,
        isClear: Boolean, isEdit: Boolean ) {
        // The loader is shown before the payload is built, so it is already on screen while the
        // request is being prepared.
        obj?.let {
            // Show loader before making the API call
            showLoader()
            // "clear" is the only task value this path sends; a normal save and an edit both send
            // null.
            val crudOperation = if (isClear) "clear" else null
            val logId = mergedLogId
            val departure = flightDepartureNo
            val arrival = flightArrivalNo
            val equipActivityId = obj.equip_id
            val remarks = obj.function
            val cmp = obj.cmp
            val code = obj.code
            val startCode = obj.start_activity_code
            val endCode = obj.end_activity_code
            // Same rule as deleteTask. "start" sends only flogdate, "end" only tlogdate, and
            // "both" sends both. Lowercasing lets "BOTH" match, and any other value throws
            // IllegalArgumentException.
            val startTime: String?
            val endTime: String?
            when (cmp.lowercase(Locale.ROOT)) {
                "start" -> {
                    startTime = obj.flogdate
                    endTime = null
                }

                "end" -> {
                    startTime = null
                    endTime = obj.tlogdate
                }

                "both" -> {
                    startTime = obj.flogdate
                    endTime = obj.tlogdate
                }

                else -> throw IllegalArgumentException("Unexpected value for cmp: $cmp")
            }
            val startPtsTime = obj.start_pts_time
            val endPtsTime = obj.end_pts_time
            val linkingActivities = obj.linking_activities
            val devId = obj.dev_id
            val equipmentName = obj.equipment_name
            val displayName = displayName
            val equipIds = obj.equip_ids
            val manualEdit = isEdit
            val operatorUserId = actualCount
            val isFlightArdt = is_flight_ardt
            val isFlightType = flightType
            val isIncoming = is_incoming
            val entrySource = "mobile"
            val ealType = obj.ealType
            val takeOver = obj.position
            val signerName = obj.staff_name
            val newTask = obj.additional_activity
            val sendSmart = obj.send_smart_alert


            val postEntity = ActivityPostEntity(
                flight_pk = logId, departure_id = departure, flight_no_arr = arrival, equip_id = equipActivityId, function = remarks, cmp = cmp,
                code = code, start_activity_code = startCode, end_activity_code = endCode, flogdate = startTime, tlogdate = endTime,
                start_pts_time = startPtsTime, end_pts_time = endPtsTime, linking_activities = linkingActivities, request_from = null, dev_id = devId, dev_name = equipmentName, category_split_type = displayName, equip_ids = equipIds,
                isEdited = manualEdit, actual_count = operatorUserId, is_flight_ardt = isFlightArdt, flight_type = isFlightType,
                incoming_flights = isIncoming, request_source = entrySource, task = crudOperation

                , ealType=ealType, equip_position=takeOver, staff_name=signerName, additional_activity = newTask, send_smart_alert = sendSmart
            )
            // isEdit reaches the server as isEdited inside the entity and is also passed on
            // directly. Example: a time edit from the picker gives isEdited true and task null.
            saveData(postEntity, position, isClear, isEdit)
        }
    }





    /**
     * Draws one of two layouts for a row. isVisibile true shows startExpandView with its
     * disconnect button; false shows collapseLayout with its connect button. Inside each, cmp and
     * the set times choose between three states: not started, running (only "both" with flogdate
     * set and tlogdate empty) and done. Each branch sets the visibility of its own views, because
     * a recycled holder may still hold another state.
     */
    private fun setVisibilityGone(entity: ActivitiesListEntity, holder: ViewHolder, isVisibile: Boolean) {
        if (isVisibile) {
            holder.binding.startExpandView.visibility = View.VISIBLE
            holder.binding.collapseLayout.visibility = View.GONE
            holder.binding.connect.visibility = View.GONE
            // The position is added in parentheses when present. Example: equipment_name "E1" and
            // position 2 give "E1(2)", and a null position gives "E1".
            if (entity.equipment_name!= null && entity.equipment_name?.isNotEmpty()==true) {
                holder.binding.equipmentNameCollapse.visibility = View.VISIBLE
                holder.binding.equipmentNameCollapse.text = entity.equipment_name + if (entity.position == null) "" else "(${entity.position})"
            } else {
                holder.binding.equipmentNameCollapse.visibility = View.GONE
            }
            // Any non-null list shows imagesLayout, an empty one included. In that case all four
            // image slots stay hidden.
            if (entity.images != null) {
                holder.binding.imagesLayout.visibility = View.VISIBLE
                loadImages(entity.images, holder)
                holder.bindingAdapterPosition.toString()
            } else {
                holder.binding.imagesLayout.visibility = View.GONE
            }
            // Only a non-empty remarks list shows the remarks section and rebinds its adapter.
            if (entity.remarks!= null && entity.remarks!!.isNotEmpty()==true) {
                holder.binding.remaksLayout.visibility = View.VISIBLE
                    loadRemarks(entity.remarks, holder)
            } else {
                holder.binding.remaksLayout.visibility = View.GONE

            }
            // Matched case-sensitively here. The save paths lowercase cmp, but this one does not.
            when (entity.cmp) {


                "both" -> {
                    // Both planned times are shown as "start - end", each passed through
                    // MathUtils.dateToMinutes.
                    holder.binding.plannedTime.text =
                        "${MathUtils.dateToMinutes(entity.start_pts_time)} - ${
                            MathUtils.dateToMinutes(
                                entity.end_pts_time
                            )
                        }"

                    // A delay text containing "on-time" gets the green badge, and any other
                    // non-empty text gets the red one. Example: "on-time" shows green and "5 min"
                    // shows red. A null or empty delay hides the badge.
                    if (entity.delay != null && entity.delay?.isNotEmpty() == true) {
                        if (entity.delay != null && entity.delay?.contains("on-time") == true) {
                            holder.binding.delayMinutes1.setBackgroundResource(R.drawable.ontime_bg)
                            holder.binding.delayMinutes1.setTextColor(context.getColor(R.color.green_card))
                        } else {
                            holder.binding.delayMinutes1.setBackgroundResource(R.drawable.delay_minutes_bg)
                            holder.binding.delayMinutes1.setTextColor(context.getColor(R.color.delay_red))
                        }
                        holder.binding.delayMinutes1.visibility = View.VISIBLE
                        holder.binding.delayMinutes1.text = entity.delay
                    } else {
                        holder.binding.delayMinutes1.visibility = View.GONE
                    }

                    // Running: started but not ended. The button now offers end_button with the
                    // stop icon as fallback, and redGif appears only in this state.
                    if (entity.flogdate != null && entity.tlogdate.isNullOrEmpty()) {


                        val iconResId = getIconImage(
                            entity.end_button,
                            "stop"
                        )
                        holder.binding.disconnect.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                        holder.binding.actualTimeStart.text = MathUtils.dateToMinutes(entity.flogdate)

                        holder.binding.actualTimeEnd.visibility = View.GONE
                        holder.binding.collapseLayout.visibility = View.GONE
                        holder.binding.actualTimeStart.visibility = View.VISIBLE
                        // remarkstart must be a colour string that Color.parseColor accepts, such
                        // as #RRGGBB. Any other non-null text throws IllegalArgumentException
                        // during bind.
                        if (entity.remarkstart != null) {
                            holder.binding.actualTimeStart.setTextColor(
                                Color.parseColor(
                                    entity.remarkstart
                                )
                            )
                        }
                        holder.binding.disconnect.text = entity.end_button
                        holder.binding.disconnect.visibility = View.VISIBLE
                        holder.binding.redGif.visibility = View.VISIBLE
                    } else if (entity.flogdate != null && entity.tlogdate != null) {
                        holder.binding.actualTimeStart.text = MathUtils.dateToMinutes(entity.flogdate)
                        holder.binding.actualTimeEnd.text = " - ${MathUtils.dateToMinutes(entity.tlogdate)}"
                        // If only one of remarkstart and remarkend is set, neither colour is
                        // applied, and the text keeps whatever colour the recycled view had.
                        if (entity.remarkend != null && entity.remarkstart != null) {
                            holder.binding.actualTimeEnd.setTextColor(
                                Color.parseColor(
                                    entity.remarkend
                                )
                            )
                            holder.binding.actualTimeStart.setTextColor(
                                Color.parseColor(
                                    entity.remarkstart
                                )
                            )
                        }
                        holder.binding.actualTimeEnd.visibility = View.VISIBLE
                        holder.binding.actualTimeStart.visibility = View.VISIBLE
                        holder.binding.disconnect.visibility = View.GONE
                        holder.binding.redGif.visibility = View.GONE

                    } else {
                        // Not started: the button offers start_button, and neither actual time nor
                        // the delay is shown.
                        holder.binding.disconnect.text = entity.start_button
                        holder.binding.actualTimeEnd.visibility = View.GONE
                        holder.binding.actualTimeStart.visibility = View.GONE
                        holder.binding.disconnect.visibility = View.VISIBLE
                        holder.binding.delayMinutes1.visibility = View.GONE
                        holder.binding.redGif.visibility = View.GONE
                        // Get the icon image based on the button text and set it as the compound drawable
                        val iconResId = getIconImage(
                            entity.start_button,
                            "start"
                        )
                        holder.binding.disconnect.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                    }
                }

                "start" -> {
                    // Single-ended start rows show one planned time and hide the button once
                    // flogdate exists.
                    holder.binding.plannedTime.text = MathUtils.dateToMinutes(entity.start_pts_time)
                    holder.binding.disconnect.text = entity.start_button
                    holder.binding.disconnect.visibility = View.VISIBLE

                    val iconResId = getIconImage(
                        entity.start_button,
                        "start"
                    )
                    holder.binding.disconnect.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                    // Once flogdate is set, the actual start time and the delay badge replace the
                    // button.
                    if (entity.flogdate != null) {
                        if (entity.remarkstart != null) {
                            holder.binding.actualTimeStart.setTextColor(
                                Color.parseColor(
                                    entity.remarkstart
                                )
                            )
                        }

                        if (entity.delay != null && entity.delay?.isNotEmpty() == true) {
                            if (entity.delay != null && entity.delay?.contains("on-time") == true) {
                                holder.binding.delayMinutes1.setBackgroundResource(R.drawable.ontime_bg)
                                holder.binding.delayMinutes1.setTextColor(context.getColor(R.color.green_card))
                            } else {
                                holder.binding.delayMinutes1.setBackgroundResource(R.drawable.delay_minutes_bg)
                                holder.binding.delayMinutes1.setTextColor(context.getColor(R.color.delay_red))
                            }
                            holder.binding.delayMinutes1.visibility = View.VISIBLE
                            holder.binding.delayMinutes1.text = entity.delay
                        } else {
                            holder.binding.delayMinutes1.visibility = View.GONE
                        }
                        holder.binding.disconnect.visibility = View.GONE
                        holder.binding.redGif.visibility = View.GONE
                        holder.binding.actualTimeEnd.visibility = View.GONE
                        holder.binding.actualTimeStart.visibility = View.VISIBLE
                        holder.binding.actualTimeStart.text = MathUtils.dateToMinutes(entity.flogdate)
                    } else {
                        holder.binding.disconnect.visibility = View.VISIBLE
                        holder.binding.actualTimeStart.visibility = View.GONE
                        holder.binding.actualTimeEnd.visibility = View.GONE
                        holder.binding.delayMinutes1.visibility = View.GONE
                    }
                }

                "end" -> {
                    // Single-ended end rows work the same way as start rows, using end_pts_time,
                    // end_button and tlogdate.
                    holder.binding.plannedTime.text = MathUtils.dateToMinutes(entity.end_pts_time)
                    holder.binding.disconnect.text = entity.end_button
                    holder.binding.disconnect.visibility = View.VISIBLE
                    val iconResId = getIconImage(
                        entity.end_button,
                        "stop"
                    )
                    holder.binding.disconnect.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                    // Once tlogdate is set, the actual end time and the delay badge replace the
                    // button.
                    if (entity.tlogdate != null) {
                        if (entity.remarkend != null) {
                            holder.binding.actualTimeEnd.setTextColor(Color.parseColor(entity.remarkend))
                        }
                        if (entity.delay != null && entity.delay?.isNotEmpty() == true) {
                            if (entity.delay != null && entity.delay?.contains("on-time") == true) {
                                holder.binding.delayMinutes1.setBackgroundResource(R.drawable.ontime_bg)
                                holder.binding.delayMinutes1.setTextColor(context.getColor(R.color.green_card))
                            } else {
                                holder.binding.delayMinutes1.setBackgroundResource(R.drawable.delay_minutes_bg)
                                holder.binding.delayMinutes1.setTextColor(context.getColor(R.color.delay_red))
                            }
                            holder.binding.delayMinutes1.visibility = View.VISIBLE
                            holder.binding.delayMinutes1.text = entity.delay
                        } else {
                            holder.binding.delayMinutes1.visibility = View.GONE
                        }
                        holder.binding.actualTimeStart.visibility = View.GONE
                        holder.binding.disconnect.visibility = View.GONE
                        holder.binding.actualTimeEnd.visibility = View.VISIBLE
                        holder.binding.equipmentNameCollapse.text = entity.equipment_name + if (entity.position == null) "" else "(${entity.position})"
                        holder.binding.actualTimeEnd.text = MathUtils.dateToMinutes(entity.tlogdate)
                    } else {
                        holder.binding.disconnect.visibility = View.VISIBLE
                        holder.binding.actualTimeEnd.visibility = View.GONE
                        holder.binding.actualTimeStart.visibility = View.GONE
                        holder.binding.equipmentNameCollapse.visibility = View.GONE
                        holder.binding.delayMinutes1.visibility = View.GONE
                    }
                }

            }
        } else {
            // Collapsed layout: redGif1, indcation and the collapsed equipment name are reset
            // here, and each branch below shows the ones it needs.
            holder.binding.startExpandView.visibility = View.GONE
            holder.binding.collapseLayout.visibility = View.VISIBLE
            holder.binding.redGif1.visibility = View.GONE
            holder.binding.indcation.visibility = View.GONE
            holder.binding.equipmentNameCollapse.visibility = View.GONE

            // The collapsed layout draws the same three states with startTime and endTime in place
            // of actualTimeStart and actualTimeEnd.
            when (entity.cmp) {
                "both" -> {
                    if (entity.delay != null && entity.delay?.isNotEmpty() == true) {
                        if (entity.delay != null && entity.delay?.contains("on-time") == true) {
                            holder.binding.delayMinutes.setBackgroundResource(R.drawable.ontime_bg)
                            holder.binding.delayMinutes.setTextColor(context.getColor(R.color.green_card))
                        } else {
                            holder.binding.delayMinutes.setBackgroundResource(R.drawable.delay_minutes_bg)
                            holder.binding.delayMinutes.setTextColor(context.getColor(R.color.delay_red))
                        }
                        holder.binding.delayMinutes.visibility = View.VISIBLE
                        holder.binding.delayMinutes.text = entity.delay
                    } else {
                        holder.binding.delayMinutes.visibility = View.GONE
                    }

                    // Running: only the start time shows, next to redGif1, and the connect button
                    // offers end_button.
                    if (entity.flogdate != null && entity.tlogdate.isNullOrEmpty()) {
                        if (entity.remarkstart != null) {
                            holder.binding.startTime.setTextColor(Color.parseColor(entity.remarkstart))
                        }
                        holder.binding.connect.visibility = View.VISIBLE
                        val iconResId = getIconImage(
                            entity.end_button,
                            "stop"
                        )
                        holder.binding.connect.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                        holder.binding.startTime.text = MathUtils.dateToMinutes(entity.flogdate)
                        holder.binding.connect.text = entity.end_button
                        holder.binding.connect.visibility = View.VISIBLE
                        holder.binding.startTime.visibility = View.VISIBLE
                        holder.binding.endTime.visibility = View.GONE
                        holder.binding.redGif1.visibility = View.VISIBLE
                        holder.binding.indcation.visibility = View.GONE
                    } else if (entity.flogdate != null && entity.tlogdate != null) {
                        holder.binding.startTime.text = MathUtils.dateToMinutes(entity.flogdate)
                        holder.binding.endTime.text = MathUtils.dateToMinutes(entity.tlogdate)
                        holder.binding.startTime.visibility = View.VISIBLE
                        holder.binding.endTime.visibility = View.VISIBLE
                        holder.binding.indcation.visibility = View.VISIBLE
                        holder.binding.redGif1.visibility = View.GONE
                        holder.binding.connect.visibility = View.GONE
                        if (entity.remarkend != null && entity.remarkstart != null) {
                            holder.binding.startTime.setTextColor(Color.parseColor(entity.remarkstart))
                            holder.binding.endTime.setTextColor(Color.parseColor(entity.remarkend))
                        }
                    } else {
                        // Not started: the planned times are shown in amber where the actual times
                        // would go, and the button offers start_button.
                        holder.binding.startTime.text = MathUtils.dateToMinutes(entity.start_pts_time)
                        holder.binding.endTime.text = MathUtils.dateToMinutes(entity.end_pts_time)
                        holder.binding.indcation.visibility = View.VISIBLE
                        holder.binding.startTime.visibility = View.VISIBLE
                        holder.binding.endTime.visibility = View.VISIBLE
                        holder.binding.delayMinutes.visibility = View.GONE
                        holder.binding.startTime.setTextColor(context.getColor(R.color.amber_color))
                        holder.binding.endTime.setTextColor(context.getColor(R.color.amber_color))

                        holder.binding.connect.text = entity.start_button
                        holder.binding.connect.visibility = View.VISIBLE
                        holder.binding.equipmentName.visibility = View.GONE
                        holder.binding.redGif1.visibility = View.GONE
                        holder.binding.equipmentNameCollapse.visibility = View.GONE

                        holder.binding.connect.visibility = View.VISIBLE

                        // Get the icon image based on the button text and set it as the compound drawable
                        val iconResId = getIconImage(
                            entity.start_button,
                            "start"
                        )
                        holder.binding.connect.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                    }
                }
                "start" -> {
                    // Collapsed start rows: before the start, startTime shows start_pts_time in
                    // amber; after it, the logged flogdate with the delay badge.
                    holder.binding.connect.text = entity.start_button
                    holder.binding.connect.visibility = View.VISIBLE
                    val iconResId = getIconImage(
                        entity.start_button,
                        "start"
                    )
                    holder.binding.connect.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                    // Once flogdate is set, the logged start time and the delay badge replace the
                    // button.
                    if (entity.flogdate != null) {
                        if (entity.remarkstart != null) {
                            holder.binding.startTime.setTextColor(
                                Color.parseColor(
                                    entity.remarkstart
                                )
                            )
                        }
                        if (entity.delay != null && entity.delay?.isNotEmpty() == true) {
                            if (entity.delay != null && entity.delay?.contains("on-time") == true) {
                                holder.binding.delayMinutes.setBackgroundResource(R.drawable.ontime_bg)
                                holder.binding.delayMinutes.setTextColor(context.getColor(R.color.green_card))
                            } else {
                                holder.binding.delayMinutes.setBackgroundResource(R.drawable.delay_minutes_bg)
                                holder.binding.delayMinutes.setTextColor(context.getColor(R.color.delay_red))
                            }
                            holder.binding.delayMinutes.visibility = View.VISIBLE
                            holder.binding.delayMinutes.text = entity.delay
                        } else {
                            holder.binding.delayMinutes.visibility = View.GONE
                        }
                        holder.binding.startTime.visibility = View.VISIBLE
                        holder.binding.endTime.visibility = View.GONE
                        holder.binding.connect.visibility = View.GONE
                        holder.binding.startTime.text = MathUtils.dateToMinutes(entity.flogdate)
                    } else {
                        holder.binding.connect.text = entity.start_button
                        holder.binding.connect.visibility = View.VISIBLE
                        holder.binding.startTime.text = MathUtils.dateToMinutes(entity.start_pts_time)
                        holder.binding.startTime.setTextColor(context.getColor(R.color.amber_color))
                        holder.binding.startTime.visibility = View.VISIBLE
                        holder.binding.endTime.visibility = View.GONE
                        holder.binding.delayMinutes.visibility = View.GONE
                        holder.binding.equipmentName.visibility = View.GONE
                        holder.binding.equipmentNameCollapse.visibility = View.GONE
                        holder.binding.startTime.setTextColor(context.getColor(R.color.amber_color))
                    }
                }
                "end" -> {
                    // Collapsed end rows show their single time in startTime, not endTime:
                    // tlogdate once logged, otherwise end_pts_time in amber. The remarkend colour
                    // is applied to startTime for the same reason.
                    holder.binding.endTime.text = MathUtils.dateToMinutes(entity.end_pts_time)
                    holder.binding.connect.text = entity.end_button
                    holder.binding.connect.visibility = View.VISIBLE
                    holder.binding.indcation.visibility = View.GONE
                    val iconResId = getIconImage(
                        entity.end_button,
                        "stop"
                    )
                    holder.binding.connect.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                    // Once tlogdate is set, the logged end time and the delay badge replace the
                    // button.
                    if (entity.tlogdate != null) {
                        if (entity.remarkend != null) {
                            holder.binding.startTime.setTextColor(Color.parseColor(entity.remarkend))
                        }
                        if (entity.delay != null && entity.delay!!.isNotEmpty()) {

                            if (entity.delay != null && entity.delay?.contains("on-time") == true) {
                                holder.binding.delayMinutes.setBackgroundResource(R.drawable.ontime_bg)
                                holder.binding.delayMinutes.setTextColor(context.getColor(R.color.green_card))
                            } else {
                                holder.binding.delayMinutes.setBackgroundResource(R.drawable.delay_minutes_bg)
                                holder.binding.delayMinutes.setTextColor(context.getColor(R.color.delay_red))
                            }
                            holder.binding.delayMinutes.visibility = View.VISIBLE
                            holder.binding.delayMinutes.text = entity.delay
                        } else {
                            holder.binding.delayMinutes.visibility = View.GONE
                        }
                        holder.binding.endTime.visibility = View.GONE
                        holder.binding.startTime.visibility = View.VISIBLE
                        holder.binding.connect.visibility = View.GONE
                        holder.binding.startTime.text = MathUtils.dateToMinutes(entity.tlogdate)
                    } else {
                        holder.binding.startTime.text = MathUtils.dateToMinutes(entity.end_pts_time)
                        holder.binding.endTime.visibility = View.GONE
                        holder.binding.startTime.visibility = View.VISIBLE
                        holder.binding.connect.visibility = View.VISIBLE
                        holder.binding.delayMinutes.visibility = View.GONE
                        holder.binding.equipmentName.visibility = View.GONE
                        holder.binding.equipmentNameCollapse.visibility = View.GONE
                        holder.binding.startTime.setTextColor(context.getColor(R.color.amber_color))
                        holder.binding.startTime.setTextColor(context.getColor(R.color.amber_color))
                    }
                }
            }
        }
    }

    /**
     * Shows AdocTaskDialogFragment with no arguments, under the tag "message".
     */
    private fun showAttachmentDialog() {
        val fragment = AdocTaskDialogFragment()
        fragment.show((context as AppCompatActivity).supportFragmentManager, "message")
    }

    /**
     * Sends the row's equipment and task values together with the flight's bay, aircraft type and
     * service types. This is the only place in the class that reads aircraftType, bay,
     * serviceTypeArrival or serviceTypeDeparture.
     */
    private fun showEquipBreakdown(entity: ActivitiesListEntity) {
        val fragment = BreakdownEquipmentDialog()
        val bundle = Bundle()
        bundle.putString("equipName", entity.equipment_name)
        bundle.putString("devid", entity.dev_id)
        bundle.putString("ptsCode", entity.code)
        bundle.putString("ptsName", entity.function)
        bundle.putString("arrivalName", flightArrivalNo)
        bundle.putString("aircraft_type", aircraftType)
        bundle.putString("bay", bay)
        bundle.putString("arrival_service_type", serviceTypeArrival)
        bundle.putString("departure_service_type", serviceTypeDeparture)

        fragment.arguments = bundle
        fragment.show((context as AppCompatActivity).supportFragmentManager, "breakdown")

    }

    /**
     * Shows a "Saving" loader for saveDataAPiCall.
     */
    private fun showLoader() {
        // Closing any earlier loader first means a second save replaces the loader instead of
        // stacking a second one. If context is not an AppCompatActivity, the new fragment is
        // created but never shown.
        hideLoader()
        loaderFragment = LoaderFragment().apply {
                arguments = Bundle().apply {
                    putString("BUNDLE_LOADER_TITLE", "Saving")
                    putString("BUNDLE_LOADER_MSG", "Saving data...\nPlease Wait!")
                }
            }
            (context as? AppCompatActivity)?.supportFragmentManager?.let { manager ->
                if (loaderFragment?.isAdded == false) {
                    loaderFragment?.show(manager, "LoaderFragment")
                }
            }
         }


    private fun showToast(message: String) {
        Toast.makeText (context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Handles a tap on a row's time button. It logs a "taap" analytics event, then, depending on
     * cmp, opens the equipment popup or the camera, or stamps the current time into flogdate or
     * tlogdate and saves. The entity in list is changed in place before any save, so the row holds
     * the new time from this point on.
     */
    private fun uiLiveUpdate(entity: ActivitiesListEntity, position: Int, holder: ViewHolder) {
        holder.binding.actualTimeStart.visibility = View.GONE

        // The event records the activity's function as userAction, under the fixed event name
        // "taap".
        val analyticsBundle = Bundle()
        analyticsBundle.putString("taapScreen", "UserEnter TAap Screen")
        analyticsBundle.putString("userAction", entity.function)
        FirebaseAnalytics.getInstance(context).logEvent("taap", analyticsBundle)

        holder.binding.delayMinutes.visibility = View.GONE
        holder.binding.delayMinutes1.visibility = View.GONE


        // No time zone is set on the formatter, so the time is written in the device's default
        // zone, just as in openCameraCapture.
        val utcSimpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val currentTime = utcSimpleDate.format(Calendar.getInstance().time)

        // For "start", equipment_popup takes priority over capture_image. Only when neither is set
        // is the time stamped here and saved right away.
        when (entity.cmp) {
            "start" -> {
                when {
                    entity.equipment_popup -> {
                        openEquipmentPopup(entity,  position)
                    }
                    entity.capture_image -> {
                        openCameraCapture(entity, holder.bindingAdapterPosition)
                    }
                    else -> {
                        // The row is marked as started locally before the server replies. The
                        // buttons are hidden here, and the next bind redraws them.
                        entity.flogdate = currentTime
                        holder.binding.connect.visibility = View.GONE
                        holder.binding.disconnect.visibility = View.GONE
                        holder.binding.redGif.visibility = View.GONE
                        saveDataAPiCall(entity, holder.bindingAdapterPosition, false, false)
                    }
                }
            }
            //For Start and End Case
            "both" -> {
                // Example with equipment_popup on and equipment already chosen: the first tap sets
                // flogdate, shows end_button and redGif, and saves. The second tap sets tlogdate,
                // hides the buttons and saves again. Without an equipment_name, the popup opens
                // instead and equipName continues the save.
                when {
                    entity.equipment_popup -> {
                        if (entity.equipment_name == null) {

                            openEquipmentPopup(entity, position)
                        } else {
                            // A null flogdate marks the first tap; any later tap goes to the else
                            // branch.
                            if (entity.flogdate == null) {
                                entity.flogdate = currentTime
                                holder.binding.connect.text = entity.end_button
                                holder.binding.disconnect.text = entity.end_button
                                holder.binding.redGif.visibility = View.VISIBLE
                                saveDataAPiCall(entity, holder.bindingAdapterPosition, false, false)
                            } else {
                                // When both times are already set, a further tap leaves them
                                // unchanged but still sends a save.
                                if (!entity.flogdate.isNullOrEmpty() && entity.tlogdate.isNullOrEmpty()) {
                                    entity.tlogdate = currentTime
                                }
                                holder.binding.connect.visibility = View.GONE
                                holder.binding.disconnect.visibility = View.GONE
                                holder.binding.redGif.visibility = View.GONE
                                saveDataAPiCall(entity, holder.bindingAdapterPosition, false, false)
                            }
                        }
                    }

                    // The camera is used only for the start of a "both" row. Once flogdate is set,
                    // the end is stamped here like on any other row.
                    entity.capture_image && entity.flogdate == null -> {
                        openCameraCapture(entity, holder.bindingAdapterPosition)
                    }

                    else -> {
                        // Same two-tap sequence as the popup branch: the first tap stamps
                        // flogdate, and a later tap stamps tlogdate only if it is still empty.
                        if (entity.flogdate == null) {
                            entity.flogdate = currentTime
                            holder.binding.connect.text = entity.end_button
                            holder.binding.disconnect.text = entity.end_button
                            holder.binding.redGif.visibility = View.VISIBLE
                        } else {
                            if (!entity.flogdate.isNullOrEmpty() && entity.tlogdate.isNullOrEmpty()) {
                                entity.tlogdate = currentTime
                                holder.binding.connect.visibility = View.GONE
                                holder.binding.disconnect.visibility = View.GONE
                                holder.binding.redGif.visibility = View.GONE
                            }
                        }
                        // The save runs after either branch, even when neither time changed.
                        saveDataAPiCall(entity, holder.bindingAdapterPosition, false, false)
                    }
                }
            }

            //For End Case
            "end" -> {
                // Same priority as "start": popup, then camera, then a direct stamp. The position
                // here is the holder's current adapter position, which is also what the click
                // handlers pass in as position.
                when {
                    entity.equipment_popup -> {
                        openEquipmentPopup(entity, holder.bindingAdapterPosition)
                    }
                    entity.capture_image -> {
                        openCameraCapture(entity, holder.bindingAdapterPosition)
                    }
                    else -> {
                        // tlogdate is overwritten on every tap, not just when it is empty.
                        entity.tlogdate = currentTime
                        holder.binding.connect.visibility = View.GONE
                        holder.binding.disconnect.visibility = View.GONE
                        holder.binding.redGif.visibility = View.GONE
                        saveDataAPiCall(entity, holder.bindingAdapterPosition, false, false)
                    }
                }
            }


        }
    }

    /**
     * Applies the save response to the row (the extension in NewActivitiesAdapterUpdateLiveItem.kt:
     * the row's fields, or the validation dialog), then rebuilds the local equipment table from it
     * and merges its light states into the rows. The table is dropped first, so any equipment missing from this response loses its
     * stored state. Any parse or database exception is printed and swallowed, and the list is then
     * left as it was.
     */
    private fun updateLiveItem(json: JSONObject, position: Int) {
        // Needs the same NewDubai context as the save calls. The cast throws before the coroutine
        // starts if the context is anything else.
        val factory = (context as NewDubai).defaultViewModelProviderFactory
        val cre = context.defaultViewModelCreationExtras
        // EntityViewModel is the store for the equipment table this method clears and refills.
        val viewModel = ViewModelProvider.create(context, factory, cre)[EntityViewModel::class]

        // Starts on the main thread, so the row update and notifyDataSetChanged run there. Each
        // database call switches to IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The row's own fields, or the server's validation messages, come first.
                updateLiveItem(json, position, viewModel)
                // The drop finishes on IO before the loop below inserts anything.
                withContext(Dispatchers.IO) {
                    viewModel.dropTable()
                }
                // The reply is expected to look like {send_json: {equipment_details:
                // [{api_call_check, code, equipment_lights: [...]}]}}. getJSONObject and
                // getJSONArray throw JSONException when a key is missing.
                val send_json = json.getJSONObject("send_json")

                val equipmentDetails = send_json.getJSONArray("equipment_details")

                for (i in 0 until equipmentDetails.length()) {
                    val equipmentObject = equipmentDetails.getJSONObject(i)

                    // Entries flagged api_call_check true are skipped and never stored.
                    val apiCallCheck = equipmentObject.getBoolean("api_call_check")
                    if (apiCallCheck) {
                        continue
                    }

                    // getString throws if "code" is missing, so every stored entry has a code.
                    val equipmentCode = equipmentObject.getString("code")
                    val equipmentLights = equipmentObject.getJSONArray("equipment_lights")

                    // Lights are read by index from equipment_lights, and index 4 is never read.
                    // optString gives "" for an index past the end. Example: a three-element array
                    // fills stop, park and beaconLight and leaves the other light fields empty.
                    val equipmentEntity = ActiveDeviceDetails(
                        equipment_code = equipmentCode,
                        stop = equipmentLights.optString(0, ""),
                        park = equipmentLights.optString(1, ""),
                        beaconLight = equipmentLights.optString(2, ""),
                        headLight = equipmentLights.optString(3, ""),
                        engineRpm = equipmentLights.optString(5, ""),
                        breakdown = equipmentLights.optString(6, ""),
                        updated_time = equipmentLights.optString(7, "")
                    )

                    // An empty code is not inserted, because rows are matched to equipment by code
                    // below.
                    if (!equipmentCode.isNullOrEmpty()) {
                        withContext(Dispatchers.IO) {
                            viewModel.insertDevices(equipmentEntity)
                        }
                    }
                }

                // Reads back all stored records after the inserts, on IO.
                val equipmentList = withContext(Dispatchers.IO) {
                    viewModel.getAllStopParkRecords()
                }

                withContext(Dispatchers.IO) {
                    // Each row is matched by its own code against equipment_code; the first match
                    // wins, and rows with no match stay as they are. copy() creates new entity
                    // objects, and the rebind below hands these to the holders and their click
                    // listeners.
                    val updatedList = list.map { activityList ->
                        equipmentList.find { it.equipment_code == activityList.code }?.let { equipment ->
                            activityList.copy(
                                stop = equipment.stop,
                                park = equipment.park,
                                beaconLight = equipment.beaconLight,
                                headLight = equipment.headLight,
                                engineRpm = equipment.engineRpm,
                                breakdown = equipment.breakdown,
                                update_time = equipment.updated_time
                            )
                        } ?: activityList
                    }

                    // The list is replaced on the main thread, as RecyclerView requires. clear and
                    // addAll keep the same MutableList object the caller passed in, so the
                    // caller's reference sees the new rows.
                    withContext(Dispatchers.Main) {
                        list.clear()
                        list.addAll(updatedList)

                        // notifyDataSetChanged rebinds every row, and each bind calls hideLoader.
                        notifyDataSetChanged()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Called back by EquipmentPopup. With an entity, it continues the tap: it opens the camera if
     * capture_image is set, otherwise it saves directly. With null, the row is rebound from its
     * unchanged entity and the loader is hidden.
     */
    override fun equipName(activitiesListEntity: ActivitiesListEntity?, position: Int) {
        activitiesListEntity?.let { activity ->
            if (activity.capture_image) {
                openCameraCapture(activity, position)
            } else {
                saveDataAPiCall(activity, position, isClear = false, isEdit = false)
            }
        } ?: run {
            // The rebind redraws the buttons that uiLiveUpdate may already have hidden.
            notifyItemChanged(position)
            hideLoader()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Handles both camera results. When taap and entity are both non-null, only the row's image
     * list is replaced. Otherwise a non-null entity is treated as a save reply and goes through
     * updateLiveItem; a null entity can reset the row.
     */
    override fun onActivityImageSave(entity: JSONObject?, camActivity: Activity, position: Int, taap: String?) {
        if (taap != null && entity != null) {
            camActivity.finish()
            // The images array holds objects. Gson maps them to ImageItem, and only their url
            // values are kept. Example: [{url:"a"},{url:"b"}] gives images ["a","b"].
            val imagesArray = entity.getJSONArray("images")
            val imageList: MutableList<ImageItem> = Gson().fromJson(imagesArray.toString(), object : TypeToken<MutableList<ImageItem>>() {}.type)
            list[position].images = ArrayList(imageList.map { it.url })
            holder.bindingAdapterPosition.toString()
            // Rebinding the row lets setVisibilityGone load the new images when the row is
            // expanded.
            notifyItemChanged(position)
        } else {
            try {
                // The camera is closed first, so it finishes in every branch, including the catch.
                camActivity.finish()
                if (entity != null) {
                    hideLoader()
                    updateLiveItem(entity, position)
                } else {
                    hideLoader()
                    val currentEntity = list[position]
                    // The same equip_id of 0 that blocks photos and remarks below leads here to a
                    // full reset. Times and equipment name are cleared, so the row draws as not
                    // started again.
                    if (currentEntity.equip_id == 0) {
                        currentEntity.flogdate = null
                        currentEntity.tlogdate = null
                        currentEntity.equipment_name = null
                        notifyItemChanged(position)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoader()
                camActivity.finish()
            }
        }
    }
    override fun onAlertImageCapture(photolist: ArrayList<ImageViewClass>, outputDirectory: File) {
        TODO("Not yet implemented")
    }
    override fun onCommentSave(entity: JSONObject?, activity: Activity) {
    }



    /**
     * Both static callbacks are read again each time a holder is created, so the listeners
     * registered at that moment are the ones used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val binding = ActivityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This runs only when RecyclerView needs a new holder, not on every bind.
        callbackCardItem = CallbackCardItem.updateCardItem
        itemListener = OnDeleteRefreshCallback.refresh
        return ViewHolder(binding)
    }

    /**
     * The picker reports isEdit before isClear, while saveDataAPiCall takes isClear before isEdit.
     * The call below passes them in that order.
     */
    override fun onSelectDateAndTime(activitiesListEntity: ActivitiesListEntity, absoluteAdapterPosition: Int, isEdit: Boolean, isClear: Boolean) {


        saveDataAPiCall(activitiesListEntity,absoluteAdapterPosition,isClear,isEdit)
    }

    /**
     * The row is rebound only when it is expanded, because images appear only in the expanded
     * layout.
     */
    override fun photosList(entity: ActivitiesListEntity?, position: Int) {
        if (entity != null) {
            if (entity.isExpandable == true) {
                notifyItemChanged(position)
            }
        }
    }

    override fun preViewImages(receivedFilesURI: ArrayList<FileUploadClass>, receivedImagesURI: ArrayList<ImageViewClass>) {
        TODO("Not yet implemented")
    }

    /**
     * The row is rebound from its entity in list; the entity passed in is not used.
     */
    override fun remarksList(remarksNewList: ActivitiesListEntity, position: Int) {
        notifyItemChanged(position)
    }



    /**
     * Holds the generated binding for one row; binding.rootView is used as the item view.
     */
    inner class ViewHolder(val binding: ActivityListItemBinding) : RecyclerView.ViewHolder(binding.rootView)
    /**
     * Draws the row, then sets every click listener for this entity. The listeners capture this
     * bind's entity and position, so after list changes a row must be rebound before its taps act
     * on the new objects.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = list[position]
        /**
         * Every bind closes the loader, which is how a save's notifyItemChanged ends the "Saving"
         * dialog.
         */
        hideLoader()
        if (entity.isExpandable == true) {
            setVisibilityGone(entity, holder, true)
        } else {
            setVisibilityGone(entity, holder, false)
        }

        /**
         * Set before addsourceImages below, which writes into this field's holder.
         */
        this.holder = holder
        /**
         * The theme colour from the lazy color property, read the first time any row is bound.
         */
        holder.binding.equipmentName.setTextColor(color)
        holder.binding.equipmentNameCollapse.setTextColor(color)
        holder.binding.activityName.text = entity.function
        if (entity.equipment_name != null) {
            holder.binding.equipmentName.visibility = View.VISIBLE
            holder.binding.equipmentName.text = entity.equipment_name + if (entity.position == null) "" else "(${entity.position})"
        } else {
            holder.binding.equipmentName.visibility = View.GONE
        }
        holder.binding.activityName.text = "${entity.function}  "
        /**
         * tag_color must be a colour string that Color.parseColor accepts, such as #RRGGBB. A null
         * or unparsable value throws during bind.
         */
        val tagColor = entity.tag_color

        /**
         * This local shadows the color property, which was already applied to the equipment names
         * above.
         */
        val color = Color.parseColor(tagColor)
        holder.binding.viewLine.setBackgroundColor(color)
        /**
         * Critical activities get a tag drawable at the end of the name; other rows have it
         * cleared, since the holder may be recycled.
         */
        if (entity.critical_activity) {
            holder.binding.activityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.critical_tag, 0)
        } else {
            holder.binding.activityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        /**
         * The source icon shows only for finished rows, where both times are non-empty.
         */
        if (!entity.flogdate.isNullOrEmpty() && entity.tlogdate != null && entity.tlogdate!!.isNotEmpty()) {
            val ealType = entity.ealType
            holder.binding.activitySourceImage.visibility = View.VISIBLE
            addsourceImages(ealType, holder.binding.activitySourceImage)
        } else {
            holder.binding.activitySourceImage.visibility = View.GONE
        }



        /**
         * The expanded state is kept on the entity, so it survives recycling. isExpandable must be
         * non-null here, because the !! throws otherwise.
         */
        holder.binding.cardView.setOnClickListener {
            entity.isExpandable = !entity.isExpandable!!
            setVisibilityGone(entity, holder, entity.isExpandable!!)
        }



        /**
         * Every control is enabled again on each bind, undoing any disabling left by a denied tap
         * on this holder.
         */
        holder.binding.disconnect.isEnabled = true
        holder.binding.connect.isEnabled = true
        holder.binding.menu.isEnabled = true
        holder.binding.photosTab.isEnabled = true
        holder.binding.remarksTap.isEnabled = true
        /**
         * The expanded layout's button.
         */
        holder.binding.disconnect.setOnClickListener {
            if (checkForPermission(entity)) {
                holder.binding.startExpandView.visibility = View.VISIBLE
                uiLiveUpdate(entity, holder.bindingAdapterPosition, holder)
            } else {
                // After a denied tap the view is disabled, so it takes no further clicks and the
                // permission toast appears only once until the row is bound again.
                holder.binding.disconnect.isEnabled = false
            }
        }
        /**
         * The collapsed layout's button. It also flips the row's layout, so tapping it in the
         * collapsed view expands the row.
         */
        holder.binding.connect.setOnClickListener {
            if (checkForPermission(entity)) {
                entity.isExpandable = !entity.isExpandable!!
                // uiLiveUpdate runs before the redraw, so setVisibilityGone already sees the newly
                // stamped time.
                uiLiveUpdate(entity, holder.bindingAdapterPosition, holder)
                setVisibilityGone(entity, holder, entity.isExpandable!!)
            } else {
                holder.binding.connect.isEnabled = false
            }
        }

        /**
         * The menu opens only for a started row (either time set) or an Adhoc row. Any other row
         * shows the activity_start toast.
         */
        holder.binding.menu.setOnClickListener {
            if (checkForPermission(entity)) {
                // Menu items are addressed by index in the order of activity_edit_delated_menu.
                // Reordering that resource changes which item each index below shows or hides.
                if ((entity.flogdate != null || entity.tlogdate != null) || entity.ealType.equals("Adhoc", ignoreCase = true)) {
                    val popupMenu = PopupMenu(context, holder.binding.menu, Gravity.END)
                    popupMenu.menuInflater.inflate(R.menu.activity_edit_delated_menu, popupMenu.menu)
                    // Adhoc rows always show item 2. Items 0 and 1 are hidden until flogdate is
                    // set.
                    if (entity.ealType != null && entity.ealType.equals("Adhoc", ignoreCase = true)) {
                        popupMenu.menu.getItem(2).isVisible = true
                        if(entity.flogdate==null){
                            popupMenu.menu.getItem(0).isVisible = false
                            popupMenu.menu.getItem(1).isVisible = false
                        }else{
                            popupMenu.menu.getItem(0).isVisible = true
                            popupMenu.menu.getItem(1).isVisible = true
                        }
                    }

                    // Item 3 follows equipment_popup on every row.
                    if (entity.equipment_popup) {
                        popupMenu.menu.getItem(3).isVisible = true
                    } else {
                        popupMenu.menu.getItem(3).isVisible = false
                    }
                    // additional_activity true hides item 4 and shows item 5, and null hides both.
                    // false leaves both as the menu resource defines them.
                    if (entity.additional_activity != null) {
                        if (entity.additional_activity == true) {
                            popupMenu.menu.getItem(4).isVisible = false
                            popupMenu.menu.getItem(5).isVisible = true

                        }
                    } else {
                        popupMenu.menu.getItem(4).isVisible = false
                        popupMenu.menu.getItem(5).isVisible = false
                    }



                    // The handlers use the position captured at bind time, not the holder's
                    // current position.
                    popupMenu.setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.editTime -> {
                                // The picker gets this bind's position, and onSelectDateAndTime
                                // later saves against it.
                                openTimePicker(entity, position)
                                true
                            }
                            // Times and remarks are cleared on the entity before the call, so the
                            // request carries null times and task "clear".
                            R.id.clearTime -> {
                                entity.flogdate = null
                                entity.tlogdate = null
                                entity.remarks = null
                                saveDataAPiCall(entity, position, isClear = true, isEdit = false)
                                true
                            }

                            R.id.breakdown -> {
                                showEquipBreakdown(entity)
                                true
                            }

                            R.id.duplicateTask -> {
                                duplicateTask(entity)
                                true
                            }

                            // On success the delete reloads the page rather than removing the row
                            // from list here.
                            R.id.deleteTask -> {
                                deleteTask(entity, position)
                                true
                            }
                            // The ads flag is sent for the row's equip_id, and the list is
                            // reloaded on success.
                            R.id.mark_ads_btn -> {
                                markAds(position, ads = true,entity.equip_id)
                                true
                            }
                            R.id.unmark_ads_btn -> {
                                markAds(position, ads = false,entity.equip_id)
                                true
                            }
                            else -> false
                        }
                    }
                    popupMenu.show()
                } else {
                    showToast(context.getString(R.string.activity_start))
                }
            } else {
                holder.binding.menu.isEnabled = false
            }
        }

        /**
         * Opens the camera to add photos to a started row. The result returns through
         * onActivityImageSave.
         */
        holder.binding.photosTab.setOnClickListener {
            if (checkForPermission(entity)) {
                // A row with neither time set cannot take photos yet.
                if (entity.flogdate == null && entity.tlogdate == null) {
                    Toast.makeText(context, "Please start an activity", Toast.LENGTH_SHORT).show()
                } else {
                    CallbackHandler.activityImageSave = this
                    // equip_ids must be non-null. Example: ids 4 and 7 become "[4,7]".
                    val equipment = entity.equip_ids!!.joinToString(",", "[", "]")
                    val requestFrom = "taap"
                    val intent = Intent(context, CustomCameraActivity::class.java).apply {
                        putExtra("mergedId", mergedLogId)
                        putExtra("code", entity.code)
                        putExtra("operationType", flightType)
                        putExtra("equip_activity_id", entity.equip_id)
                        putExtra("equipIds", equipment)
                        putExtra("activityTime", entity.flogdate)
                        putExtra("request_from", requestFrom)
                        putExtra("position", holder.bindingAdapterPosition)
                        putExtra("incoming_flights", false)
                    }
                    context.startActivity(intent)
                }
            } else {
                holder.binding.photosTab.isEnabled = false
            }
        }

        /**
         * Viewing photos does not pass through checkForPermission; isSubmited is passed to the
         * dialog instead. A row with equip_id 0 gets the activity_start toast.
         */
        holder.binding.imagesLayout.setOnClickListener {
            if (entity.equip_id != 0) {
                // This adapter is the dialog's PhotosListCallBack, so photosList rebinds the row
                // when the dialog reports back.
                val fragment = PhotosViewDialog(entity, holder.bindingAdapterPosition, isSubmited, this)
                val bundle = Bundle().apply {
                    putInt("mergedId", mergedLogId)
                    putString("code", entity.code)
                    putString("operationType", flightType)
                    putInt("equip_activity_id", entity.equip_id)
                    putString("activityTime", entity.flogdate)
                    putString("request_from", "taap")
                    putString("incoming_flights", null)
                }
                fragment.arguments = bundle
                fragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
            "photos"
        )
            } else {
            showToast(context.getString(R.string.activity_start))
        }
      }
        /**
         * Remarks need both permission and a non-zero equip_id. The same zero check applies to
         * photos.
         */
        holder.binding.remarksTap.setOnClickListener {
            if (checkForPermission(entity)) {
                if (entity.equip_id != 0) {
                    openRemarkPopup(entity, holder.bindingAdapterPosition)
                } else {
                    showToast(context.getString(R.string.activity_start))
                }
            } else {
                holder.binding.remarksTap.isEnabled = false
            }
        }
        /**
         * Tapping the remarks list opens the same dialog as the remarks tab.
         */
        holder.binding.remaksLayout.setOnClickListener {
            if (checkForPermission(entity)) {
                if (entity.equip_id != 0) {
                    openRemarkPopup(entity, holder.bindingAdapterPosition)
                } else {
                    showToast(context.getString(R.string.activity_start))
                }
            } else {
                holder.binding.remarksTap.isEnabled = false
            }
        }
    }
}
