/*
 * Shows one flight's turnaround report as six tabs (arrival, departure, checklist, TAT, SLA and
 * signature), each a fragment swapped into R.id.flOptions. Leaving a tab runs saveDataForSubmit,
 * which reads the outgoing fragment's views into a model object kept in one of the temp* fields.
 * changeFragment then gives the incoming fragment a Bundle built from the server response in
 * responseMain, plus the saved temp copies for the signature and TAT tabs. The report is fetched
 * through TRCReportViewModel in onCreate and again whenever a REFRESH_ARRIVAL local broadcast
 * arrives. onCreate sets binding, mergedId, delayobject and authCode before the first tab or
 * fetch, because changeFragment and the receiver read them.
 */
package com.lanmemex.com.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lanmemex.com.util.PrefService

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.databinding.ActivityTrcreportBinding
import com.lanmemex.com.fragments.ArrivalTRCFragment
import com.lanmemex.com.fragments.DepartureTRCFragment
import com.lanmemex.com.fragments.SLATRCFragment
import com.lanmemex.com.fragments.TAT_TRC_ReportFragment
import com.lanmemex.com.fragments.TRCChecklistFragment
import com.lanmemex.com.fragments.TRCSignatureFragment
import com.lanmemex.com.fragments.TRCSignatureFragment.TRCSignatureFragmentCallbacks
import com.lanmemex.com.helperClasses.CommonUtilities
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.changeTheme
import com.lanmemex.com.repository.TransactionElement
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItem
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItemForSla
import com.lanmemex.com.modelLayer.response_models.ARRIVALS
import com.lanmemex.com.modelLayer.response_models.BOARDED
import com.lanmemex.com.modelLayer.response_models.CHECKEDIN
import com.lanmemex.com.modelLayer.response_models.CHECKLISTS
import com.lanmemex.com.modelLayer.response_models.ChatItem
import com.lanmemex.com.modelLayer.response_models.DEPARTURES
import com.lanmemex.com.modelLayer.response_models.LATEBYPTSItem
import com.lanmemex.com.modelLayer.response_models.NOCOACHESTIME
import com.lanmemex.com.modelLayer.response_models.PAXBOOKED
import com.lanmemex.com.modelLayer.response_models.SLA
import com.lanmemex.com.modelLayer.response_models.TAT
import com.lanmemex.com.modelLayer.response_models.TRCAllResponse
import com.lanmemex.com.modelLayer.response_models.TurnaroundGroupResponse
import com.lanmemex.com.modelLayer.response_models.WCHSTCH
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel
import com.lanmemex.com.viewmodel_layer.TurnaroundVM

import java.util.ArrayList

/**
 * onCreate registers this activity as the click listener of all six tab labels, so every tab tap
 * is routed through onClick.
 */
class TRCReportActivity : AppCompatActivity(), View.OnClickListener,
    TRCSignatureFragmentCallbacks {
    /**
     * Set in onCreate before any view access. onClick, onClickArrival and the tab styling all read
     * it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTrcreportBinding
    val TAG: String = "TRCReportActivity"
    /**
     * Read from the "mergedId" intent extra, falling back to 0 when the extra is absent. It is
     * sent to the fetch as a string and goes into every tab's Bundle twice, under "flightPk" and
     * under "mergedId".
     */
    var mergedId: Int = 0
    val repository = TransactionElement.Key(15)

    // ViewModel Initialization
    private val viewModel: TRCReportViewModel by viewModels<TRCReportViewModel> {
        ActivityAction(this, 0)() as ViewModelProvider.Factory
    }
    /**
     * Assigned in onCreate from the default ViewModelProvider, after the TRC fetch has been
     * started.
     */
    lateinit var postViewModel: TurnaroundVM

    /**
     * Read from PrefService under "AuthCode" in onCreate. Both the first fetch and every
     * broadcast-driven refetch send it.
     */
    lateinit var authCode: String
    /**
     * Null until the first response is stored. Until then changeFragment puts null into every
     * section key of the Bundle, including the one for the Arrival tab that onCreate opens.
     */
    var responseMain: TRCAllResponse?=null
    /**
     * Taken from the "delayobject" intent extra and passed unchanged to every tab under the same
     * key.
     */
    lateinit var delayobject: String
    /**
     * Filled from the "trcStatus" intent extra, not from a key named isCompleted, and defaults to
     * false.
     */
    var isCompleted: Boolean = false
    /**
     * These five fields hold the last snapshot saveDataForSubmit took of each tab's form. They
     * stay null until that tab has been left once. changeFragment prefers them over responseMain
     * when building the signature and TAT Bundles, so edits carry over without a new fetch.
     */
    var tempArrival: ARRIVALS? = null
    var tempDeparture: DEPARTURES? = null
    var tempChecklist: CHECKLISTS? = null
    var tempSLA: SLA? = null
    var tempTAT: TAT? = null
    val loaderFragment = LoaderUploadFragment()
    var isLoaderRequired: Boolean = true
    /**
     * Read from the "isTrcSplit" intent extra, false by default, and forwarded to every tab.
     */
    var isTrcSplit : Boolean = false

    /**
     * Flight header views. They are nullable, so any reader must assign or check them first;
     * groupObserver dereferences two of them with !!.
     */
    var alerts_region: CardView? = null
    var imageView_statusIcon: ImageView? = null
    var image_flagIcon: ImageView? = null
    var image_noalerticon: ImageView? = null
    var imageview_flightIcon: ImageView? = null
    var text_alertValue: TextView? = null
    var text_arrivalRegId: TextView? = null
    var text_ataLabel: TextView? = null
    var text_ataValue: TextView? = null
    var text_atdLabel: TextView? = null
    var text_atdValue: TextView? = null
    var text_bayValue: TextView? = null
    var text_beltValue: TextView? = null
    var text_cobtLabel: TextView? = null
    var text_cobtValue: TextView? = null
    var text_departureRegId: TextView? = null
    var text_destination: TextView? = null
    var text_etaLabel: TextView? = null
    var text_etaValue: TextView? = null
    var text_etdLabel: TextView? = null
    var text_etdValue: TextView? = null
    var text_firstbagLabel: TextView? = null
    var text_firstbagValue: TextView? = null
    var text_flagValue: TextView? = null
    var text_flightDeparture: TextView? = null
    var text_flightarrival: TextView? = null
    var text_gateValue: TextView? = null
    var text_lastbagLabel: TextView? = null
    var text_lastbagValue: TextView? = null
    var text_source: TextView? = null
    var text_statusValue: TextView? = null
    var text_taskcompletedValue: TextView? = null
    var text_tobtLabel: TextView? = null
    var text_tobtValue: TextView? = null
    var text_via: TextView? = null

    // Reloads the TRC data when a refresh is broadcast
    val receiver = object : BroadcastReceiver() {
        // Refetches with the same mergedId and authCode as the first load. The result comes back
        // through the resultAllTRCResponse observer registered in onCreate, not here.
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.getAllTRCResponse(mergedId.toString(), authCode)
        }
    }

    /**
     * Turns a turnaround group update into chat items on CommonUtilities.addChatItemLiveData and
     * one info message. Inside the lambda, this is the activity, which is why PrefService and
     * showInfoMessage can take it as a Context.
     */
    val groupObserver = Observer<TurnaroundGroupResponse> {

        var gMergedId: String? = null
        var message: String? = null
        // A null update only logs the current mergedId and posts nothing.
        if (it == null) {
            Log.d(TAG, "groupObserver_1$mergedId")
            return@Observer
        }
        gMergedId = it.mergedId
        // Work happens only when both tempGroup and groupName are non-empty. If either is empty,
        // the update is dropped without any chat item or message.
        if (it.tempGroup.isNotEmpty() && it.groupName.isNotEmpty()) {
            it.tempGroup.forEach {
                // Posts one temporary-group chat item per tempGroup entry, with groupId
                // "temp_group_flightId=" followed by the update's mergedId. A commentType of
                // exactly "1" produces a joined line built from the stored AuthCode and the
                // entry's mobile; any other value produces a left line.
                CommonUtilities.addChatItemLiveData.value = ChatItem(
                    groupId = "temp_group_flightId=" + gMergedId,
                    groupName = gMergedId,
                    tempGroup = true,
                    message = if (it.commentType.contentEquals("1")) PrefService.getInstance(
                        this
                    ).getStringValue("AuthCode") + " joined from ${it.mobile}" else "someone left from  ${it.mobile}",
                    commentType = it.commentType,
                    imageUrl = it.imgUrl,
                    responseTime = ""
                )
            }
            // Example: 3 groupData entries against 5 participants gives "remaining 3/5
            // participated". When the two sizes are equal, such as 5 and 5, the main-group text
            // replaces it.
            message = "remaining ${it.groupData.size}/${it.participants.size} participated"
            if (it.groupData.size == it.participants.size) {
                message = "You are now available in Main Flight group"
            }

            // For every groupData entry, when the header ETA text contains "No", a chat item is
            // posted and the message is overwritten. The last overwrite wins over the count text
            // above. text_etaValue and text_departureRegId are read with !!, so both must be
            // assigned before a non-empty groupData arrives.
            it.groupData.forEach {
                if (text_etaValue!!.text.toString().contains("No")) {
                    CommonUtilities.addChatItemLiveData.value = ChatItem(
                        groupId = gMergedId,
                        groupName = gMergedId,
                        message = "1",
                        commentType = it.commentType,
                        imageUrl = "",
                        responseTime = text_departureRegId!!.text.toString()
                    )
                    message = "You are now moving Arrival Group"
                }
            }

            // Runs once per accepted update, after all chat items are posted. It shows whichever
            // message was set last.
            CommonUtilities.showInfoMessage(this, message)
        }

    }

    /**
     * Swaps the given new fragment into flOptions with fresh arguments. The only difference
     * between the branches is the animation: forward slides when moving later in the tab order,
     * framework slides otherwise.
     */
    private fun changeFragment(mFragment: Fragment) {
        // False only before any tab has been added, which happens on the onClickArrival call in
        // onCreate. In that case allowed is false and the first tab uses the framework slide.
        val visible = (null != supportFragmentManager.findFragmentById(R.id.flOptions))
        // Tab order is Arrival, Departure, Checklist, TAT, SLA, Signature. Leaving Arrival counts
        // as forward for any target, even Arrival itself. Every other tab is forward only toward a
        // later tab. Example: from TAT, tapping SLA is allowed, but tapping Checklist or Departure
        // is not.
        val allowed =
            (visible && supportFragmentManager.findFragmentById(R.id.flOptions) is ArrivalTRCFragment) || (visible && supportFragmentManager.findFragmentById(
                R.id.flOptions
            ) is DepartureTRCFragment && (mFragment is TRCChecklistFragment || mFragment is TAT_TRC_ReportFragment || mFragment is SLATRCFragment || mFragment is TRCSignatureFragment)) || (visible && supportFragmentManager.findFragmentById(
                R.id.flOptions
            ) is TRCChecklistFragment && (mFragment is TAT_TRC_ReportFragment || mFragment is SLATRCFragment || mFragment is TRCSignatureFragment)) || (visible && supportFragmentManager.findFragmentById(
                R.id.flOptions
            ) is TAT_TRC_ReportFragment && (mFragment is SLATRCFragment || mFragment is TRCSignatureFragment)) || (visible && supportFragmentManager.findFragmentById(
                R.id.flOptions
            ) is SLATRCFragment && mFragment is TRCSignatureFragment)

        // Every tab receives the full server response sections plus the intent-derived flags. The
        // values come from responseMain as it is at the moment of the tap, so a fragment opened
        // before the fetch returns gets nulls.
        val mBundle = Bundle()
        mBundle.putInt("flightPk", mergedId)
        mBundle.putParcelable("arrival", responseMain?.ARRIVALS)
        mBundle.putParcelable("departure", responseMain?.DEPARTURES)
        mBundle.putParcelable("tat", responseMain?.TAT)
        mBundle.putParcelable("sla", responseMain?.SLA)
        mBundle.putParcelable("checklists", responseMain?.CHECKLISTS)
        mBundle.putParcelable("signature", responseMain?.SIGNATURE)
        mBundle.putInt("mergedId", mergedId)
        mBundle.putString("delayobject", delayobject)
        mBundle.putBoolean("isCompleted", isCompleted)
        mBundle.putBoolean("isTrcSplit", isTrcSplit)

        // The signature tab receives all five sections. For each one, the snapshot saved from its
        // tab is used, or the server copy if that tab was never left, so unsaved tabs fall back to
        // fetched data.
        if (mFragment is TRCSignatureFragment) {
            mBundle.putParcelable("tempArrival", tempArrival ?: responseMain?.ARRIVALS)
            mBundle.putParcelable("tempDeparture", tempDeparture ?: responseMain?.DEPARTURES)
            mBundle.putParcelable("tempChecklist", tempChecklist ?: responseMain?.CHECKLISTS)
            mBundle.putParcelable("tempSLA", tempSLA ?: responseMain?.SLA)
            mBundle.putParcelable("tempTAT", tempTAT ?: responseMain?.TAT)
        }

        // The TAT tab also gets the departure snapshot, taken when the user left the Departure
        // tab.
        if (mFragment  is TAT_TRC_ReportFragment) {
            mBundle.putParcelable("tempDeparture", tempDeparture ?: responseMain?.DEPARTURES)
        }

        // Arguments are attached while the new instance is still unattached, before the
        // transaction below adds it.
        mFragment.arguments = mBundle

        // Forward moves use the app's right-to-left slide for both enter/exit and pop animations.
        if (allowed) {
            val mFragTransaction = supportFragmentManager.beginTransaction()

            mFragTransaction.setCustomAnimations(
                R.anim.slide_in_right_trc,
                R.anim.slide_out_left_trc,
                R.anim.slide_in_right_trc,
                R.anim.slide_out_left_trc
            )
            // The tag is the fragment's simple class name. commit() is asynchronous, so
            // findFragmentById still returns the old tab until the transaction runs.
            mFragTransaction.replace(R.id.flOptions, mFragment, mFragment.javaClass.simpleName)
                .commit()
        } else {
            // Backward moves, and the very first tab, use the framework's left-to-right slide.
            val mFragTransaction = supportFragmentManager.beginTransaction()
            mFragTransaction.setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            mFragTransaction.replace(R.id.flOptions, mFragment, mFragment.javaClass.simpleName)
                .commit()
        }
    }

    /**
     * Every tab branch first snapshots the outgoing tab, then restyles all six labels and their
     * dividers, then swaps in the new fragment. A tap on an unrecognised view does nothing.
     */
    override fun onClick(v: View?) {
        if (v === binding.tvArrival) {
            // This must run before the swap, because saveDataForSubmit reads whatever fragment is
            // currently in flOptions.
            saveDataForSubmit()
            onClickArrival()
        } else if (v === binding.tvDeparture) {
            saveDataForSubmit()

            // Each label is restyled using tvArrival's typeface as the base family. Only the
            // chosen tab is bold; the other five are normal.
            binding.tvDeparture.setTypeface(binding.tvArrival.typeface, Typeface.BOLD)
            binding.tvSla.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvTat.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvArrival.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvChecklist.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvSignature.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)

            // Background resource 0 clears the highlight from the other five labels, so only one
            // label carries option_tcre.
            binding.tvDeparture.setBackgroundResource(R.drawable.option_tcre)
            binding.tvSla.setBackgroundResource(0)
            binding.tvTat.setBackgroundResource(0)
            binding.tvChecklist.setBackgroundResource(0)
            binding.tvArrival.setBackgroundResource(0)
            binding.tvSignature.setBackgroundResource(0)

            // The chosen tab's divider turns transparent and the other five are painted
            // colorPrimary, so the selected tab appears joined to the content below.
            binding.mViewDeprture.setBackgroundColor(getColor(android.R.color.transparent))
            binding.mViewArrival.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewChecklist.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewTAT.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewSLA.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewSignature.setBackgroundColor(getColor(R.color.colorPrimary))

            // Because this branch did not start on Departure, the animation depends on the
            // outgoing tab. From Arrival it slides forward; from any later tab it slides back.
            changeFragment(DepartureTRCFragment())

        } else if (v === binding.tvChecklist) {
            saveDataForSubmit()

            binding.tvChecklist.setTypeface(binding.tvArrival.typeface, Typeface.BOLD)
            binding.tvSla.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvTat.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvDeparture.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvArrival.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvSignature.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)

            binding.tvChecklist.setBackgroundResource(R.drawable.option_tcre)
            binding.tvSla.setBackgroundResource(0)
            binding.tvTat.setBackgroundResource(0)
            binding.tvArrival.setBackgroundResource(0)
            binding.tvDeparture.setBackgroundResource(0)
            binding.tvSignature.setBackgroundResource(0)

            binding.mViewChecklist.setBackgroundColor(getColor(android.R.color.transparent))
            binding.mViewDeprture.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewArrival.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewTAT.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewSLA.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewSignature.setBackgroundColor(getColor(R.color.colorPrimary))

            changeFragment(TRCChecklistFragment())

        } else if (v === binding.tvTat) {
            saveDataForSubmit()

            binding.tvTat.setTypeface(binding.tvArrival.typeface, Typeface.BOLD)
            binding.tvSla.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvArrival.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvDeparture.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvChecklist.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvSignature.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)

            binding.tvTat.setBackgroundResource(R.drawable.option_tcre)
            binding.tvSla.setBackgroundResource(0)
            binding.tvArrival.setBackgroundResource(0)
            binding.tvChecklist.setBackgroundResource(0)
            binding.tvDeparture.setBackgroundResource(0)
            binding.tvSignature.setBackgroundResource(0)

            binding.mViewTAT.setBackgroundColor(getColor(android.R.color.transparent))
            binding.mViewDeprture.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewChecklist.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewArrival.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewSLA.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewSignature.setBackgroundColor(getColor(R.color.colorPrimary))

            changeFragment(TAT_TRC_ReportFragment())

        } else if (v === binding.tvSla) {
            saveDataForSubmit()

            binding.tvSla.setTypeface(binding.tvArrival.typeface, Typeface.BOLD)
            binding.tvArrival.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvTat.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvDeparture.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvChecklist.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvSignature.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)

            binding.tvSla.setBackgroundResource(R.drawable.option_tcre)
            binding.tvArrival.setBackgroundResource(0)
            binding.tvTat.setBackgroundResource(0)
            binding.tvChecklist.setBackgroundResource(0)
            binding.tvDeparture.setBackgroundResource(0)
            binding.tvSignature.setBackgroundResource(0)

            binding.mViewSLA.setBackgroundColor(getColor(android.R.color.transparent))
            binding.mViewDeprture.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewChecklist.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewTAT.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewArrival.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewSignature.setBackgroundColor(getColor(R.color.colorPrimary))

            changeFragment(SLATRCFragment())
        } else if (v === binding.tvSignature) {
            saveDataForSubmit()

            binding.tvSignature.setTypeface(binding.tvArrival.typeface, Typeface.BOLD)
            binding.tvDeparture.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvSla.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvTat.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvArrival.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
            binding.tvChecklist.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)

            binding.tvSignature.setBackgroundResource(R.drawable.option_tcre)
            binding.tvSla.setBackgroundResource(0)
            binding.tvTat.setBackgroundResource(0)
            binding.tvChecklist.setBackgroundResource(0)
            binding.tvArrival.setBackgroundResource(0)
            binding.tvDeparture.setBackgroundResource(0)

            binding.mViewSignature.setBackgroundColor(getColor(android.R.color.transparent))
            binding.mViewDeprture.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewChecklist.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewTAT.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewSLA.setBackgroundColor(getColor(R.color.colorPrimary))
            binding.mViewArrival.setBackgroundColor(getColor(R.color.colorPrimary))

            changeFragment(TRCSignatureFragment())
        }
    }

    /**
     * Kept apart from onClick so onCreate can select Arrival without a save. There is no fragment
     * in flOptions yet, so saveDataForSubmit would find nothing. The styling follows the same
     * bold, option_tcre and transparent-divider scheme as the other tabs.
     */
    fun onClickArrival() {
        binding.tvArrival.setTypeface(binding.tvArrival.typeface, Typeface.BOLD)
        binding.tvSla.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
        binding.tvTat.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
        binding.tvDeparture.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
        binding.tvChecklist.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)
        binding.tvSignature.setTypeface(binding.tvArrival.typeface, Typeface.NORMAL)

        binding.tvArrival.setBackgroundResource(R.drawable.option_tcre)
        binding.tvSla.setBackgroundResource(0)
        binding.tvTat.setBackgroundResource(0)
        binding.tvChecklist.setBackgroundResource(0)
        binding.tvDeparture.setBackgroundResource(0)
        binding.tvSignature.setBackgroundResource(0)

        binding.mViewArrival.setBackgroundColor(getColor(android.R.color.transparent))
        binding.mViewDeprture.setBackgroundColor(getColor(R.color.colorPrimary))
        binding.mViewChecklist.setBackgroundColor(getColor(R.color.colorPrimary))
        binding.mViewTAT.setBackgroundColor(getColor(R.color.colorPrimary))
        binding.mViewSLA.setBackgroundColor(getColor(R.color.colorPrimary))
        binding.mViewSignature.setBackgroundColor(getColor(R.color.colorPrimary))

        // Arrival is never a forward target except from Arrival itself, so returning to it from
        // any other tab uses the backward slide.
        changeFragment(ArrivalTRCFragment())
    }

    /**
     * Reads the intent extras and preference before the first tab and fetch need them. It then
     * opens Arrival and starts the fetch. Responses are handled by the observer registered at the
     * end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate and the inflate below, or the views are
        // built with the previous theme.
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        binding = ActivityTrcreportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.title = "TRC REPORT"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Registered in onCreate and unregistered in onDestroy, so refresh broadcasts reach this
        // screen only while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("REFRESH_ARRIVAL"))
        mergedId = intent.getIntExtra("mergedId", 0)
        // The !! makes the "delayobject" extra a precondition. An intent without it throws
        // NullPointerException here, before any view is wired.
        delayobject = intent.getStringExtra("delayobject")!!
        isCompleted = intent.getBooleanExtra("trcStatus", false)
        isTrcSplit = intent.getBooleanExtra("isTrcSplit", false)

        // Must be set before the fetch on the next lines and before any refresh broadcast triggers
        // a refetch.
        authCode = PrefService.getInstance(this).getStringValue("AuthCode")

        binding.tvArrival.setOnClickListener(this)
        binding.tvDeparture.setOnClickListener(this)
        binding.tvChecklist.setOnClickListener(this)
        binding.tvTat.setOnClickListener(this)
        binding.tvSla.setOnClickListener(this)
        binding.tvSignature.setOnClickListener(this)

        // The first tab opens before the response exists, so its Bundle carries null sections.
        // Later tabs see responseMain once the observer has stored it.
        onClickArrival()

        // mergedId is sent as a string; the default 0 becomes "0".
        viewModel.getAllTRCResponse(mergedId.toString(), authCode)

        // Uses the default provider with no custom factory, unlike the TRC view model above.
        postViewModel = ViewModelProvider(this).get<TurnaroundVM>(TurnaroundVM::class.java)

        // The flight header above the tabs follows the flight's chat group.
        postViewModel.finalChatGroup.observe(this, ChatActivityObserver(this, 2))

        // ActivityCallback 5 shows the loader while loading, toasts an error, and on success
        // stores the response and refills the tab on screen. The log line prints the value held
        // before this update.
        viewModel.resultAllTRCResponse.observe(this, Observer {
            Log.e(TAG, "trcResultAllTRCResponse: $responseMain")
            // Null emissions are skipped and leave responseMain and the visible tab as they were.
            if (it!= null)
            {
                ActivityCallback(this, 5)(it)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow behaves like Back and consumes the event. saveDataForSubmit does
        // not run on this path.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Snapshots the fragment currently in flOptions into its matching temp* field. It does nothing
     * when the container is empty or holds another type. Blank pax counts become 0, blank optional
     * values become null, and picked times are looked up in the fragment's mapOfDates by the view
     * that shows them. Numeric fields use toInt(), which throws NumberFormatException on text that
     * is not a plain integer.
     */
    fun saveDataForSubmit() {
        // It must be called before changeFragment's transaction runs; afterwards this lookup
        // returns the incoming tab.
        val fragment = supportFragmentManager.findFragmentById(R.id.flOptions)

        if (fragment != null) {
            // The arrival snapshot is rebuilt from scratch on every call. Fields not read here
            // start at the model's defaults rather than keeping earlier values.
            if (fragment is ArrivalTRCFragment) {
                val arrivalTRCFragment = fragment
                val arrival = ARRIVALS()
                val mapOfDates = arrivalTRCFragment.mapOfDates
                // mapOfDates is keyed by view. A view with no entry yields null, so an untouched
                // time picker clears the field.
                arrival.HOLDOPEN = mapOfDates[arrivalTRCFragment.binding!!.tvHoldOpen] as String?
                val crewDisembark =
                    arrivalTRCFragment.binding!!.tvCrewDisembark.text.toString()
                // An empty crew-disembark text is stored as null rather than as an empty string.
                arrival.CREWDISEMBARK = if (crewDisembark.isEmpty()) null else crewDisembark

                // Each blank count is stored as 0, not null. Example: an empty etJClass next to
                // "12" in etYClass gives JCLASS 0 and YCLASS 12. TOTAL is read from its own field,
                // not summed.
                val paxbooked = PAXBOOKED()
                if (arrivalTRCFragment.binding!!.etFClass.text.isNotEmpty()) {
                    paxbooked.FCLASS = arrivalTRCFragment.binding!!.etFClass.text.toString().toInt()
                } else paxbooked.FCLASS = 0
                if (arrivalTRCFragment.binding!!.etJClass.text.isNotEmpty()) {
                    paxbooked.JCLASS = arrivalTRCFragment.binding!!.etJClass.text.toString().toInt()
                } else paxbooked.JCLASS = 0
                if (arrivalTRCFragment.binding!!.etYClass.text.isNotEmpty()) {
                    paxbooked.YCLASS = arrivalTRCFragment.binding!!.etYClass.text.toString().toInt()
                } else paxbooked.YCLASS = 0
                if (arrivalTRCFragment.binding!!.etTotalClass.text.isNotEmpty()) {
                    paxbooked.TOTAL = arrivalTRCFragment.binding!!.etTotalClass.text.toString().toInt()
                } else paxbooked.TOTAL = 0
                if (arrivalTRCFragment.binding!!.etJump.text.isNotEmpty()) {
                    paxbooked.JUMP = arrivalTRCFragment.binding!!.etJump.text.toString().toInt()
                } else paxbooked.JUMP = 0
                if (arrivalTRCFragment.binding!!.etInfants.text.isNotEmpty()) {
                    paxbooked.INFANTS = arrivalTRCFragment.binding!!.etInfants.text.toString().toInt()
                } else paxbooked.INFANTS = 0
                arrival.PAXBOOKED = paxbooked

                val wchstch = WCHSTCH()
                if (arrivalTRCFragment.binding!!.etWCH.text.isNotEmpty()) {
                    wchstch.WCH_STCH = arrivalTRCFragment.binding!!.etWCH.text.toString().toInt()
                } else wchstch.WCH_STCH = 0
                if (arrivalTRCFragment.binding!!.etVip.text.isNotEmpty()) {
                    wchstch.VIP = arrivalTRCFragment.binding!!.etVip.text.toString().toInt()
                } else wchstch.VIP = 0
                if (arrivalTRCFragment.binding!!.etunminor.text.isNotEmpty()) {
                    wchstch.UNMINOR =
                        arrivalTRCFragment.binding!!.etunminor.text.toString().toInt()
                } else wchstch.UNMINOR = 0
                arrival.WCHSTCH = wchstch

                val arrAct: ArrayList<ACTIVITIESItem> = ArrayList()
                // One ACTIVITIESItem is built per adapter row, in adapter order, with value left
                // empty. Both times are looked up by the row's own views; a null or empty adapter
                // list yields an empty ACTIVITIES list.
                if (arrivalTRCFragment.activitiesAdapter?.dataList != null && !arrivalTRCFragment.activitiesAdapter!!.dataList.isEmpty()) {
                    arrivalTRCFragment.activitiesAdapter!!.dataList.forEach { tempAcListItem ->
                        arrAct.add(
                            ACTIVITIESItem(
                                functionName = tempAcListItem.functionName,
                                code = tempAcListItem.code,
                                value = "",
                                flogdate = mapOfDates[tempAcListItem.binding!!.etPaxFirst] as String?,
                                tlogdate = mapOfDates[tempAcListItem.binding!!.etPaxFirst2] as String?
                            )
                        )
                    }
                }
                arrival.ACTIVITIES = arrAct

                // The four door and aerobridge times are read only from mapOfDates, so they are
                // null until picked.
                arrival.Aerobridge_FWD =
                    mapOfDates[arrivalTRCFragment.binding!!.tvL1Card] as String?
                arrival.CARGODOOROPENL1 =
                    mapOfDates[arrivalTRCFragment.binding!!.tvL1Card2] as String?
                arrival.Aerobridge_BCKWD =
                    mapOfDates[arrivalTRCFragment.binding!!.tvL2Card] as String?
                arrival.CARGODOOROPENL2 =
                    mapOfDates[arrivalTRCFragment.binding!!.tvL2Card2] as String?

                this.tempArrival = arrival
            } else if (fragment is DepartureTRCFragment) {
                // Optional departure numbers and remarks become null when blank. Cabin-class
                // counts become 0 when blank, just as on the arrival tab.
                val departureTRCFragment = fragment

                val departure = DEPARTURES()
                departure.JOININGPAX =
                    if (departureTRCFragment.binding!!.etJoiningPax.text.length == 0) null
                    else departureTRCFragment.binding!!.etJoiningPax.text.toString().toInt()
                departure.OTHERTRANSITPAX =
                    if (departureTRCFragment.binding!!.etOtherTransistPax.text.length == 0) null
                    else departureTRCFragment.binding!!.etOtherTransistPax.text.toString().toInt()
                departure.TRANSITPAXWITHSAMEFLIGHT =
                    if (departureTRCFragment.binding!!.etTransistPax.text.length == 0) null
                    else departureTRCFragment.binding!!.etTransistPax.text.toString().toInt()
                departure.CRITICALCONNECTION =
                    if (departureTRCFragment.binding!!.etOpticalConnection.text.length == 0) null
                    else departureTRCFragment.binding!!.etOpticalConnection.text.toString()
                departure.CABINCREWONB =
                    if (departureTRCFragment.binding!!.tvCabinCrew.text.length == 0) null
                    else departureTRCFragment.binding!!.tvCabinCrew.text.toString()

                // Time fields map by view exactly as on the arrival tab, and are null when never
                // picked.
                val mapOfDates = departureTRCFragment.mapOfDates
                departure.COCKPITCREWONBP1 =
                    mapOfDates[departureTRCFragment.binding!!.tvP1Con] as String?
                departure.COCKPITCREWONBP2 =
                    mapOfDates[departureTRCFragment.binding!!.tvP2Con] as String?
                departure.BOARDINGCLEARANCECREW =
                    mapOfDates[departureTRCFragment.binding!!.tvCrewEng] as String?
                departure.CABINCREWREMARKS =
                    if (departureTRCFragment.binding!!.tvCabinCrewRemarks.text.length == 0) null
                    else departureTRCFragment.binding!!.tvCabinCrewRemarks.text.toString()
                departure.COCKPITCREWREMARKS =
                    if (departureTRCFragment.binding!!.tvCockpitCrewRemarks.text.toString().length == 0) null
                    else departureTRCFragment.binding!!.tvCockpitCrewRemarks.text.toString()
                departure.ENGINEERINGREMARKS =
                    if (departureTRCFragment.binding!!.tvEngineeringRemarks.text.length == 0) null
                    else departureTRCFragment.binding!!.tvEngineeringRemarks.text.toString()
                // A two-state flag: 1 only when rbYes is checked, otherwise 0, including when no
                // button is checked.
                departure.ENGINEERINGCLEARANCE =
                    if (departureTRCFragment.binding!!.rbYes.isChecked) 1 else 0
                departure.OFFLOADINGREMARKS =
                    if (departureTRCFragment.binding!!.tvOffloadingRemarks.text.length == 0) null
                    else departureTRCFragment.binding!!.tvOffloadingRemarks.text.toString()
                departure.OFFLOADINGADVISED =
                    mapOfDates[departureTRCFragment.binding!!.tvAdvised] as String?
                departure.OFFLOADINGCOMPLETED =
                    mapOfDates[departureTRCFragment.binding!!.tvCompletedCon] as String?
                departure.HOLDCLOSED =
                    mapOfDates[departureTRCFragment.binding!!.tvHoldClosed] as String?
                departure.L1DOOROPENED =
                    mapOfDates[departureTRCFragment.binding!!.tvL1DoorOpenedCon] as String?
                departure.L1REMARKS =
                    if (departureTRCFragment.binding!!.tvL1Remarks.text.length == 0) null
                    else departureTRCFragment.binding!!.tvL1Remarks.text.toString()
                departure.BRS =
                    if (departureTRCFragment.binding!!.etBrs.text.length == 0) null
                    else departureTRCFragment.binding!!.etBrs.text.toString()
                departure.BAGSOFFLOADED =
                    if (departureTRCFragment.binding!!.etBagsOffloaded.text.length == 0) null
                    else departureTRCFragment.binding!!.etBagsOffloaded.text.toString().toInt()
                departure.CATERINGFIGURE =
                    if (departureTRCFragment.binding!!.etCateringFigure.text.length == 0) null
                    else departureTRCFragment.binding!!.etCateringFigure.text.toString()

                // Blank booked counts become 0. TOTAL is taken from etPaxTotal as typed.
                val cpaxbooked = PAXBOOKED()
                cpaxbooked.FCLASS =
                    if (departureTRCFragment.binding!!.etPaxFClass.text.length == 0) 0 else departureTRCFragment.binding!!.etPaxFClass.text.toString()
                        .toInt()
                cpaxbooked.JCLASS =
                    if (departureTRCFragment.binding!!.etPaxJClass.text.length == 0) 0 else departureTRCFragment.binding!!.etPaxJClass.text.toString()
                        .toInt()
                cpaxbooked.YCLASS =
                    if (departureTRCFragment.binding!!.etPaxYClass.text.length == 0) 0 else departureTRCFragment.binding!!.etPaxYClass.text.toString()
                        .toInt()
                cpaxbooked.TOTAL =
                    if (departureTRCFragment.binding!!.etPaxTotal.text.length == 0) 0 else departureTRCFragment.binding!!.etPaxTotal.text.toString()
                        .toInt()
                // cpaxbooked is attached here but still filled further down. Assigning it shares
                // the same object, so later writes reach departure.PAXBOOKED.
                departure.PAXBOOKED = cpaxbooked

                val checkedIn = CHECKEDIN()
                checkedIn.FCLASS =
                    if (departureTRCFragment.binding!!.etCheckedInF.text.length == 0) 0
                    else departureTRCFragment.binding!!.etCheckedInF.text.toString()
                        .toInt()
                checkedIn.JCLASS =
                    if (departureTRCFragment.binding!!.etCheckedInJ.text.length == 0) 0
                    else departureTRCFragment.binding!!.etCheckedInJ.text.toString()
                        .toInt()
                checkedIn.YCLASS =
                    if (departureTRCFragment.binding!!.etCheckedInY.text.length == 0) 0
                    else departureTRCFragment.binding!!.etCheckedInY.text.toString()
                        .toInt()
                checkedIn.TOTAL =
                    if (departureTRCFragment.binding!!.etCheckedInTotal.text.length == 0) 0
                    else departureTRCFragment.binding!!.etCheckedInTotal.text.toString()
                        .toInt()
                departure.CHECKEDIN = checkedIn

                val boarded = BOARDED()
                boarded.FCLASS =
                    if (departureTRCFragment.binding!!.etBoardedF.text.length == 0) 0
                    else departureTRCFragment.binding!!.etBoardedF.text.toString()
                        .toInt()
                boarded.JCLASS =
                    if (departureTRCFragment.binding!!.etBoardedJ.text.length == 0) 0
                    else departureTRCFragment.binding!!.etBoardedJ.text.toString()
                        .toInt()
                boarded.YCLASS =
                    if (departureTRCFragment.binding!!.etBoardedY.text.length == 0) 0
                    else departureTRCFragment.binding!!.etBoardedY.text.toString()
                        .toInt()
                boarded.TOTAL =
                    if (departureTRCFragment.binding!!.etBoardedTotal.text.length == 0) 0
                    else departureTRCFragment.binding!!.etBoardedTotal.text.toString()
                        .toInt()
                departure.BOARDED = boarded

                val wchstch = WCHSTCH()
                wchstch.WCH_STCH =
                    if (departureTRCFragment.binding!!.etWCH.text.length == 0) 0 else departureTRCFragment.binding!!.etWCH.text.toString()
                        .toInt()
                wchstch.VIP =
                    if (departureTRCFragment.binding!!.etVip.text.length == 0) 0 else departureTRCFragment.binding!!.etVip.text.toString()
                        .toInt()
                // JUMP and INFANTS go on the booked-pax object already stored in
                // departure.PAXBOOKED, not on wchstch, between the wheelchair fields.
                cpaxbooked.JUMP =
                    if (departureTRCFragment.binding!!.etJump.text.length == 0) 0 else departureTRCFragment.binding!!.etJump.text.toString()
                        .toInt()
                wchstch.UNMINOR =
                    if (departureTRCFragment.binding!!.etunminor.text.length == 0) 0 else departureTRCFragment.binding!!.etunminor.text.toString()
                        .toInt()
                cpaxbooked.INFANTS =
                    if (departureTRCFragment.binding!!.etinfants.text.length == 0) 0 else departureTRCFragment.binding!!.etinfants.text.toString()
                        .toInt()
                departure.WCHSTCH = wchstch
                // D10, LASTBIN and D20 are parsed as integers and are null when blank. Note that
                // D20 is read from a TextView-named field.
                departure.D10 =
                    if (departureTRCFragment.binding!!.etD10.text.length == 0) null else departureTRCFragment.binding!!.etD10.text.toString()
                        .toInt()
                departure.LASTBIN =
                    if (departureTRCFragment.binding!!.etlastBin.text.length == 0) null else departureTRCFragment.binding!!.etlastBin.text.toString()
                        .toInt()
                departure.GDONB = mapOfDates[departureTRCFragment.binding!!.tvObn] as String?
                departure.D20 =
                    if (departureTRCFragment.binding!!.tvD20.text.length == 0) null else departureTRCFragment.binding!!.tvD20.text.toString()
                        .toInt()
                departure.L1_DOOR_CLOSED =
                    mapOfDates[departureTRCFragment.binding!!.tvL1Card] as String?
                departure.L2_DOOR_CLOSED =
                    mapOfDates[departureTRCFragment.binding!!.tvL2Card] as String?
                departure.L1_AERO_BRIDGE_DIS =
                    mapOfDates[departureTRCFragment.binding!!.tvL1Card2] as String?
                departure.L2_AERO_BRIDGE_DIS =
                    mapOfDates[departureTRCFragment.binding!!.tvL2Card2] as String?
                departure.LOAD_SHEET =
                    mapOfDates[departureTRCFragment.binding!!.tvLoadsheet] as String?
                departure.LOAD_SHEET_ACCEPTANCE =
                    mapOfDates[departureTRCFragment.binding!!.tvAcceptance] as String?
                departure.LOAD_SHEET_REMARKS =
                    if (departureTRCFragment.binding!!.tvLoadsheetRemarks.text.length == 0) null
                    else departureTRCFragment.binding!!.tvLoadsheetRemarks.text.toString()
                departure.PDR_SIGN =
                    mapOfDates[departureTRCFragment.binding!!.tvPDRSign] as String?
                departure.ARC_SIGN =
                    mapOfDates[departureTRCFragment.binding!!.tvARCSign] as String?

                val arrDepAct: ArrayList<ACTIVITIESItem> = ArrayList()
                // Unlike the arrival rows, a row whose time text is empty gets null even if
                // mapOfDates still has an entry for that view. A row without a binding also gives
                // null, through the safe calls.
                if (departureTRCFragment.activitiesAdapter?.dataList != null && !departureTRCFragment.activitiesAdapter!!.dataList.isEmpty()) {
                    departureTRCFragment.activitiesAdapter!!.dataList.forEach { tempAcListItem ->
                        arrDepAct.add(
                            ACTIVITIESItem(
                                functionName = tempAcListItem.functionName,
                                code = tempAcListItem.code,
                                value = "",
                                flogdate = if (TextUtils.isEmpty(tempAcListItem.binding?.etPaxFirst?.text?.toString())) {
                                    null
                                } else {
                                    mapOfDates[tempAcListItem.binding!!.etPaxFirst] as String?
                                },
                                tlogdate = if (TextUtils.isEmpty(tempAcListItem.binding?.etPaxFirst2?.text?.toString())) {
                                    null
                                } else {
                                    mapOfDates[tempAcListItem.binding!!.etPaxFirst2] as String?
                                }
                            )
                        )
                    }
                }
                departure.ACTIVITIES = arrDepAct
                // This is the snapshot that changeFragment sends to the signature and TAT tabs as
                // "tempDeparture".
                this.tempDeparture = departure

            } else if (fragment is TRCChecklistFragment) {
                // Checkbox states become 1 or 0. Free-text fields are stored as typed, so blank
                // text stays an empty string, unlike the departure tab's null.
                val trcChecklistFragment = fragment

                val checklist = CHECKLISTS()
                checklist.FLOORWALKERS = if (trcChecklistFragment.isFloorWalkerChecked) 1 else 0
                checklist.ROWWISEBOARDING = if (trcChecklistFragment.isRowWiseSelected) 1 else 0
                checklist.WINGWALKERS = if (trcChecklistFragment.isRectangle2Checked) 1 else 0
                checklist.FODCHECKS = if (trcChecklistFragment.isRectangle4Checked) 1 else 0

                checklist.FODCHECKSNAME =
                    trcChecklistFragment.binding!!.etFodChecks.text.toString()
                checklist.SLPC = trcChecklistFragment.binding!!.etSLPC.text.toString()

                val mapOfDates = trcChecklistFragment.mapOfDates
                checklist.STEPLADDERFRONT =
                    mapOfDates[trcChecklistFragment.binding!!.tvW1] as String?
                checklist.STEPLADDERRARE =
                    mapOfDates[trcChecklistFragment.binding!!.tvW2] as String?

                checklist.SECURITYSTAFFL1 =
                    if (trcChecklistFragment.isSecurityStaffL1Checked) 1 else 0
                checklist.SECURITYSTAFFL2 =
                    if (trcChecklistFragment.isSecurityStaffL2Checked) 1 else 0

                checklist.SPECIALCARGODETAILS =
                    trcChecklistFragment.binding!!.etSpecialCargo.text.toString()

                checklist.GATENODETAILS = trcChecklistFragment.binding!!.etGateNo.text.toString()
                checklist.CLEANERSENTRYTHROUGHRARESTEP =
                    if (trcChecklistFragment.binding!!.rbYes.isChecked) 1 else 0

                checklist.NOCOACHESTIME = null

                checklist.ACMOVEMENT = trcChecklistFragment.binding!!.etAc.text.toString()

                // Keeps only NOCOACHESTIME elements from the coach adapter, copied into a new
                // ArrayList. The result is null when the adapter or its list is null or empty,
                // rather than an empty list.
                checklist.NOCOACHESTIME =
                    if (trcChecklistFragment.coachAdapter?.dataList != null && !trcChecklistFragment.coachAdapter?.dataList.isNullOrEmpty()) ArrayList(trcChecklistFragment.coachAdapter!!.dataList.filterIsInstance<NOCOACHESTIME>()) else null

                this.tempChecklist = checklist
            } else if (fragment is SLATRCFragment) {
                // One SLA entry per adapter row. A row's yes/no radio maps to 1 or 0, and any
                // other checked id, including none checked (-1), becomes null.
                val slatrcFragment = fragment
                val sla = SLA()

                val arrSlaAct: ArrayList<ACTIVITIESItemForSla> = ArrayList()
                if (slatrcFragment.slaActivityAdapter?.dataList != null && !slatrcFragment.slaActivityAdapter!!.dataList.isEmpty()) {
                    slatrcFragment.slaActivityAdapter!!.dataList.forEach { tempAcListForSlaItem ->
                        arrSlaAct.add(
                            ACTIVITIESItemForSla(
                                functionName = tempAcListForSlaItem.functionName,
                                code = tempAcListForSlaItem.code,
                                value = when (tempAcListForSlaItem.slaBinding!!.rbGroup.checkedRadioButtonId) {
                                    R.id.rbYes -> 1
                                    R.id.rbNo -> 0
                                    else -> null
                                }
                            )
                        )
                    }
                }
                sla.ACTIVITIES = arrSlaAct

                // Remarks are kept as typed, so blank text is an empty string.
                sla.REMARKS = slatrcFragment.binding!!.etRemarks.text.toString()
                this.tempSLA = sla

            } else if (fragment is TAT_TRC_ReportFragment) {
                // Each TAT row's value is the time stored in mapOfDates under that row's
                // etChokedOn2 view, null if none was picked. Both log dates are set to empty
                // strings.
                val tat_trc_reportFragment = fragment
                val tat = TAT()
                val arrTatAct: ArrayList<ACTIVITIESItem> = ArrayList()
                if (tat_trc_reportFragment.adapter?.dataList != null && !tat_trc_reportFragment.adapter!!.dataList.isEmpty()) {
                    tat_trc_reportFragment.adapter!!.dataList.forEach { tempAcListForTatItem ->
                        arrTatAct.add(
                            ACTIVITIESItem(
                                functionName = tempAcListForTatItem.functionName,
                                code = tempAcListForTatItem.code,
                                value = tat_trc_reportFragment.mapOfDates[tempAcListForTatItem.tatBinding!!.etChokedOn2] as String?,
                                flogdate = "",
                                tlogdate =  ""
                            )
                        )
                    }
                }
                tat.ACTIVITIES = arrTatAct

                // Late-by rows take the typed text of etChokedOn2 directly, not a mapOfDates
                // lookup. A row without a binding yields an empty string.
                val arrLateByPtsAct: ArrayList<LATEBYPTSItem> = ArrayList()
                if (tat_trc_reportFragment.slaLateByPtsAdapter?.dataList != null && !tat_trc_reportFragment.slaLateByPtsAdapter!!.dataList.isEmpty()) {
                    tat_trc_reportFragment.slaLateByPtsAdapter!!.dataList.forEach { tempAcListForTatItem ->
                        arrLateByPtsAct.add(
                            LATEBYPTSItem(
                                functionName = tempAcListForTatItem.functionName,
                                code = tempAcListForTatItem.code,
                                value = tempAcListForTatItem.binding?.etChokedOn2?.text?.toString() ?: ""
                            )
                        )
                    }
                }
                tat.LATEBYPTS = arrLateByPtsAct

                // This is the snapshot the signature tab receives as "tempTAT". Until it is set,
                // the signature Bundle uses responseMain's TAT.
                this.tempTAT = tat

            }
        }
    }
}
