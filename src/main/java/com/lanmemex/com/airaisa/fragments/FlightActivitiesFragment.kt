/*
 * Shows one flight card's operation list together with its sign and submit controls and the list
 * of signatures and submissions already made. On view creation the operation adapter is built,
 * button visibility and tint are set from the user's permissions and the is_signed and
 * is_submitted flags, and the signature list starts collapsed or full. Signing runs through
 * SignFormPopup into sendSignature, and submitting runs through a confirmation dialog into
 * saveSubmit; both post a SignEntity through the view model and get their results back in the sign
 * and submit callbacks. On success the callbacks parse the JSON body, change signaturesList or
 * submitList in place, flip the flags, rebuild the operation list and report the new state to
 * EntityViewModel and the card list.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.AlertDialog
import android.app.Application
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.ActivityTabListAdapter
import com.lanmemex.com.airaisa.adapter.SignAndSubmitAdapter
import com.lanmemex.com.airaisa.api.ActivityListItem
import com.lanmemex.com.airaisa.api.CallbackCardItem
import com.lanmemex.com.airaisa.api.OnActivityCall
import com.lanmemex.com.airaisa.api.UpdateCardItem
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.Operation
import com.lanmemex.com.airaisa.entity.SignEntity
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.permissions.ScreenPermissions
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.ActivitySaveCallBacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.EntityViewModel
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.databinding.FragmentFlightActivitiesBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * The constructor supplies all data; tabPosition and opPosition pick the row first scrolled to and
 * are passed to the adapter, and is_signed and is_submitted are later changed by the sign and
 * submit callbacks.
 */
class FlightActivitiesFragment(
        private val singleFlightData: SingleFightDataEntity,
        private val operation: List<Operation>,
        val viewModel: AirAsiaTurnaroundVM,
        private val mergedLogId: Int,
        var signaturesList: ArrayList<SignatureResponseEntity>,
        var submitList: ArrayList<SignatureResponseEntity>,
        val flightType: String?,
        var is_signed: Boolean,
        var is_submitted: Boolean,
        private val coroutineScope: FlightCardViewFragment,
        private val cardPosition: Int,
        private val isIncoming: Boolean?,
        private val actualCount: Int?,
        private var tabPosition: Int,
        private var opPosition: Int,
) : Fragment(), ActivityListItem, ActivitySaveCallBacks,
        ActivityTabListAdapter.OnItemClickListener,
        View.OnClickListener, SignFormPopup.SignatureFlyDubai, SignCallbacks, SubmitCallbacks {

    private lateinit var tabAdapter: ActivityTabListAdapter
    /**
     * Shared singleton passed to ScreenPermissions to decide whether the sign and submit buttons
     * are shown.
     */
    private var tempData: TemporaryData = TemporaryData.getInstance()
    private lateinit var binding: FragmentFlightActivitiesBinding
    /**
     * Created in initViews; the safe calls on it do nothing before then.
     */
    private var signAdapter: SignAndSubmitAdapter? = null
    val application: Application = Application()
    private lateinit var entityViewModel: EntityViewModel
    val repository: AirAsiaRepository = AirAsiaRepository()
    /**
     * Read once at construction and sent as the arrival and departure fields of every SignEntity.
     */
    private val flightDep = singleFlightData.flightnodep
    private val flightArrival = singleFlightData.flightnoarr
    private val TAG = "fragment"
    var onAfterOnBlockInFragment: ((Boolean?) -> Unit)? = null
    /**
     * Receives new sign, submit and ardt state for this card after a successful sign or submit.
     */
    private var callbackCardItem: UpdateCardItem? = null
    val timeMap:HashMap<Int,Int> = HashMap<Int,Int>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding =
                FragmentFlightActivitiesBinding.inflate(inflater, container, false)
        // Read on each view creation, so it holds whatever CallbackCardItem.updateCardItem refers
        // to at that moment.
        callbackCardItem = CallbackCardItem.updateCardItem
        // Scoped to the activity, so the sign, submit and ardt values it holds are shared with
        // other fragments of that activity.
        entityViewModel =
                ViewModelProvider(requireActivity()).get(EntityViewModel::class.java)
        return binding.rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews creates signAdapter, and setSignatureList must follow it,
        // otherwise its safe calls on signAdapter would do nothing.
        setActivitiesList(operation)
        initViews()
        setSignatureList()
    }

    private fun setActivitiesList(operation: List<Operation>){
        // Hidden while the adapter is replaced and shown again at the end; this also runs after
        // sign and submit to rebuild the rows.
        binding.rootView.visibility = View.GONE
            // A new adapter is built on each call, so it captures is_submitted and is_signed as
            // they stand at that moment.
            tabAdapter =
                ActivityTabListAdapter(
                        requireContext(),
                        operation,
                        viewModel,
                        mergedLogId,
                        flightType,
                        singleFlightData.flightnodep,
                        singleFlightData.flightnoarr,
                        coroutineScope,
                        is_submitted,
                        is_signed,
                        cardPosition,
                        isIncoming,
                        singleFlightData.is_flight_ardt,
                        tabPosition,
                        opPosition,
                        singleFlightData.bay,
                        singleFlightData.service_type_arrival,
                        singleFlightData.service_type_departure,
                        singleFlightData.aircraft_type
                )
            binding.tabList.layoutManager = LinearLayoutManager(requireContext())
            binding.tabList.adapter = tabAdapter
        tabAdapter.setOnItemClickListener(this)
            // Posted so the scroll runs after the list has been laid out.
            binding.tabList.post {
                binding.tabList.scrollToPosition(tabPosition)
            }
        // Non-null positions are forwarded to the activity through OnActivityCall; nothing happens
        // when either the position or activityCall is null.
        tabAdapter.onAfterOnBlock = { position: Int? ->
            if (position != null) {
                OnActivityCall.activityCall?.callActivity(position)
            }
        }
        binding.rootView.visibility = View.VISIBLE

    }

    override fun onItemClick(position: Operation) {
    }

    override fun onItemClick(data: ActivitiesListEntity, progress: ProgressBar) {
        data.toString()
    }

    private fun initViews() {
        signAdapter = SignAndSubmitAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.signedByRv.layoutManager = layoutManager
        binding.signedByRv.adapter = signAdapter
        binding.signedByRv.isEnabled = false
        // The signatures area is made visible only when at least one signature or submission
        // exists.
        if (signaturesList.isNotEmpty() || submitList.isNotEmpty()) {
            binding.signsCL.visibility = View.VISIBLE
        }
        binding.signForm.setOnClickListener(this)
        binding.submitForm.setOnClickListener(this)
        binding.collapseArrow.setOnClickListener(this)
        binding.signCount.setOnClickListener(this)
        // The same "FLIGHT" type is sent in every SignEntity built below.
        val flightTypeForSign = "FLIGHT"
        val canSign = ScreenPermissions.getSignPermission(tempData, flightTypeForSign)
        val canSubmit = ScreenPermissions.submitPermission(tempData)

        // Show or hide submit button
        if (canSubmit) {
            binding.submitForm.visibility = View.VISIBLE
        } else {
            binding.submitForm.visibility = View.GONE
        }

        // Show or hide sign button and update its state
        if (canSign) {
            binding.signForm.visibility = View.VISIBLE
        } else {
            binding.signForm.visibility = View.GONE
            if (canSubmit && is_signed) {
                enableSubmit() // Enable submit button if cannot sign and signed
            }
        }

        // Update visibility and state based on is_signed and is_submitted
        if (is_signed && !is_submitted) {
            binding.signForm.visibility = View.GONE
            binding.signed.visibility = View.VISIBLE
            binding.submitted.isEnabled = true
            enableSubmit()
        } else if (is_signed && is_submitted) {
            binding.submitForm.visibility = View.GONE
            binding.signForm.visibility = View.GONE
            binding.submitted.visibility = View.VISIBLE
            binding.signed.visibility = View.VISIBLE
            binding.submitForm.isEnabled = false
            binding.signForm.isEnabled = false
        } else {
            if (canSubmit) {
                binding.submitForm.visibility = View.VISIBLE
            }
            if (canSign) {
                binding.signForm.visibility = View.VISIBLE
            }
            binding.submitForm.isEnabled = true
            binding.signForm.isEnabled = true
        }

        // Submitted without a signature: submit is hidden, and sign stays visible for permitted
        // users but disabled and tinted with switch_color.
        if (!is_signed && is_submitted) {
            binding.submitForm.isEnabled = false
            binding.signForm.isEnabled = false
            binding.submitForm.visibility = View.GONE
            binding.submitted.visibility = View.VISIBLE
            if (canSign) {
                binding.signForm.visibility = View.VISIBLE
            }
            val transparentColor = requireContext().getColor(R.color.switch_color)
            binding.signForm.backgroundTintList = ColorStateList.valueOf(transparentColor)
        }
    }

    /**
     * Only changes the submit button's tint to the theme's colorPrimary; isEnabled is left as it
     * is.
     */
    private fun enableSubmit() {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)

        val submitLightColor = typedValue.data
        binding.submitForm.setBackgroundTintList(ColorStateList.valueOf(submitLightColor))
    }

    /**
     * Routes by the clicked view: sign opens the popup only while neither flag is set, submit
     * opens the dialog only when signed and not yet submitted, and the count and arrow toggle the
     * signature list.
     */
    override fun onClick(p0: View?) {
        if (p0 != null) {
            if (p0.equals(binding.signForm)) {
                if (!is_signed && !is_submitted) {
                    openSignPopUp()
                } else {
                    Toast.makeText(requireContext(), "From already submitted you can't sign", Toast.LENGTH_SHORT).show()
                }

            } else if (p0.equals(binding.submitForm)) {
                if (is_signed && !is_submitted){
                    showSubmitDialog()
                }
            } else if (p0.equals(binding.signCount) ) {
                expandList()
                binding.collapseArrow.isEnabled = true
            } else if (p0.equals(binding.collapseArrow) ) {
                collapseList()
                binding.collapseArrow.isEnabled = false
            }
        }
    }

    /**
     * With more than one signature the list starts collapsed to the first entry with a "+N more"
     * count; with one or none it shows everything and hides both the count and the arrow.
     */
    private fun setSignatureList() {
        if (signaturesList.size > 1) {
            collapseList()
        } else {
            normalState()
        }
    }

    private fun collapseList() {
        countVisible()
        // Shows only the first signature while passing every submission entry.
        signAdapter?.submitList(arrayListOf(signaturesList[0]), submitList)
    }

    private fun expandList() {
        countGone()
        signAdapter?.submitList(signaturesList, submitList)
    }

    private fun normalState() {
        signAdapter?.submitList(signaturesList, submitList)
        binding.signCount.visibility = View.GONE
        binding.collapseArrow.visibility = View.GONE
    }

    private fun countVisible() {
        binding.signCount.visibility = View.VISIBLE
        // For example, 4 signatures give the text "+3more".
        val newText = "+" + (signaturesList.size - 1).toString() + "more"
        binding.signCount.text = newText
        binding.collapseArrow.visibility = View.GONE
    }

    private fun countGone() {
        binding.signCount.visibility = View.GONE
        binding.collapseArrow.visibility = View.VISIBLE
    }

    private fun openSignPopUp() {
        val signFormPopup = SignFormPopup()
        signFormPopup.setListener(this)
        signFormPopup.show(childFragmentManager, "Sign Form")
    }

    /**
     * Takes the y of the RecyclerView child at index tabPosition, adds the given offset, and
     * scrolls the NestedScrollView by the gap to its current scrollY, cancelling any horizontal
     * scroll; with child y 500, offset 120 and scrollY 200 it scrolls down by 420. If there is no
     * child at that index, y is null and nothing scrolls.
     */
    override fun scrollToPosition(opertaion: Float) {
        try {
            val recyclerView = binding.tabList
            var targetView = recyclerView.getChildAt(tabPosition)
            var previousOpHeight : Float? = targetView?.y

            // The animation length in milliseconds depends on opPosition, not tabPosition.
            val scrollDuration = scrollDuration(opPosition)

            if (previousOpHeight!=null){
                previousOpHeight += opertaion
                    binding.nestedScrollView.smoothScrollBy(0-binding.nestedScrollView.scrollX,(previousOpHeight.toInt()-binding.nestedScrollView.scrollY),scrollDuration)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    // Longer scroll animation for operations further down the list
    private fun scrollDuration(position: Int):Int{
        // For example, opPosition 10 gives 1700 ms and opPosition 70 gives 2800 ms.
        return if (position<=7){
            1400
        }else if (7<=position && position<14){
            1700
        }else if (14<=position && position<22){
            1900
        }else if (22<=position && position<31){
            2000
        }else if (31<=position && position<39){
            2200
        }else if (39<=position && position<46){
            2400
        }else if (46<=position && position<56){
            2600
        }else if (56<=position && position<66){
            2700
        }else{
            2800
        }
    }

    /**
     * Called by the sign popup with the encoded signature; keeps singleFlightData.is_flight_ardt
     * in step with EntityViewModel and posts a "sign" request, registering this fragment for the
     * result.
     */
    override fun sendSignature(base64: String?) {
        entityViewModel.updateArdt
            .observe(viewLifecycleOwner) {
                singleFlightData.is_flight_ardt = it
            }
        val signEntity = SignEntity(
                mergedLogId,
                base64,
                "FLIGHT",
                "sign",
                null,
                isIncoming,
                flightArrival,
                flightDep
        )
        viewModel.saveSignatureFlyDubai(signEntity)
        viewModel.signCallbacks(this)
        // The progress bar stays visible until onSignSuccess or onSignFailure hides it.
        binding.signProgress.visibility = View.VISIBLE

    }

    override fun onSignSuccess(data: ResponseBody) {
        try {
            // The body is read once here; any parse error, such as a missing "signatures" array,
            // is caught below before the lists or flags change.
            val responseString = data.string()

            val jsonResponse = JSONObject(responseString)

            val gson = Gson()
            val itemsArray = jsonResponse.getJSONArray("signatures")
            val type = object : TypeToken<List<SignatureResponseEntity>>() {}.type
            val signList: List<SignatureResponseEntity> = gson.fromJson(itemsArray.toString(), type)

            // The whole list is replaced with the server's list, in place, so the caller's
            // reference sees the same entries.
            signaturesList.clear()
            signaturesList.addAll(signList)

            // Keeps the display mode already in use: a visible count means collapsed, a visible
            // arrow means expanded, and neither means the full list without controls.
            if (binding.signCount.visibility == View.VISIBLE) {
                collapseList()
            } else if (binding.collapseArrow.visibility == View.VISIBLE) {
                expandList()
            } else {
                normalState()
            }

            binding.signForm.visibility = View.GONE
            binding.signed.visibility = View.VISIBLE
            binding.signsCL.visibility = View.VISIBLE

            // A new signature resets the submitted state, and both flags are pushed to
            // EntityViewModel and the card list.
            is_signed = true
            is_submitted = false

            enableSubmit()
            entityViewModel.updateSign(is_signed)
            entityViewModel.updateSubmit(is_submitted)
            // Rebuilt so the operation rows pick up the signed state.
            setActivitiesList(operation)
            binding.signProgress.visibility = View.GONE
            // The card list gets the ardt value, both flags, the log id and actualCount.
            callbackCardItem?.updateCardList(singleFlightData.is_flight_ardt,is_submitted, is_signed, mergedLogId,actualCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSignFailure(message: String) {
        // The view model has shown the message; the form stays unsigned.
        binding.signProgress.visibility = View.GONE
    }

    override fun onSaveSuccess(data: ResponseBody) {
    }

    override fun onSaveFailure(message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Builds a borderless confirmation dialog from a custom layout; cancel only dismisses it, and
     * submit goes through onSubmitConfirmClick.
     */
    fun showSubmitDialog() {
            requireContext().let {
                val dialogView = LayoutInflater.from(it).inflate(R.layout.submit_worning_message, null)

                val dialog = AlertDialog.Builder(it, R.style.Dialog_No_Border)
                    .setView(dialogView)
                    .create()

                // Set up the views
                val messageTextView = dialogView.findViewById<TextView>(R.id.messageText)
                val cancelButton = dialogView.findViewById<TextView>(R.id.btnCancel)
                val submitButton = dialogView.findViewById<Button>(R.id.btnSubmit)

                // The warning string resource is rendered as HTML.
                messageTextView.text = Html.fromHtml(getString(R.string.worning_message), Html.FROM_HTML_MODE_LEGACY)
                // Set up listeners
                cancelButton.setOnClickListener { dialog.dismiss() }
                submitButton.setOnClickListener { onSubmitConfirmClick(this, dialog, it) }

                dialog.show()
            }
    }

    /**
     * Same request shape as signing, with no signature data and the action "submit"; the progress
     * bar stays until a submit callback hides it.
     */
    private fun saveSubmit(){
        val submitData = SignEntity(
            mergedLogId,
            null,
            "FLIGHT",
            "submit",
            null,
            isIncoming,
            flightArrival,
            flightDep
        )
        viewModel.submitFlyDubai(submitData)
        viewModel.submitCallbacks(this)
        binding.signProgress.visibility = View.VISIBLE
    }
    /**
     * A success dialog is shown first and dismissed after 3000 ms, but only if it is still
     * attached by then.
     */
    override fun onSubmitSuccess(data: ResponseBody) {
        val dialogFragment = SubmitSuccessDialogFragment.newInstance()
        dialogFragment.show(childFragmentManager, "SubmitSuccessDialogFragment")
        Handler(Looper.getMainLooper()).postDelayed({
            if (dialogFragment.isAdded) {
                dialogFragment.dismissAllowingStateLoss()
            }
        }, 3000)
        try {

            val responseString = data.string()

            val jsonResponse = JSONObject(responseString)

            val gson = Gson()
            // Only the first element of the "submit" array is read, and it is appended to
            // submitList rather than replacing it.
            val itemsArray = jsonResponse.getJSONArray("submit")

            val submitData: SignatureResponseEntity = gson.fromJson(itemsArray.get(0).toString(), SignatureResponseEntity::class.java)
            submitList.add(submitData)
            // In collapsed mode only the first signature stays shown; otherwise the full signature
            // list is sent with the new submission.
            if (binding.signCount.visibility == View.VISIBLE) {
                collapseList()
            } else {
                signAdapter?.submitList(signaturesList, submitList)
            }
            binding.submitForm.visibility = View.GONE
            binding.submitted.visibility = View.VISIBLE
            is_submitted = true
            binding.signProgress.visibility = View.GONE
            val handler = Handler(Looper.getMainLooper())
            // The operation list is rebuilt after 3000 ms and only if the view still exists, since
            // view is null after onDestroyView.
            handler.postDelayed({
                if (view != null) {
                    setActivitiesList(operation)
                }
            }, 3000)

            entityViewModel.updateSubmit(is_submitted)
            callbackCardItem?.updateCardList(singleFlightData.is_flight_ardt,is_submitted, is_signed, mergedLogId, actualCount)
            entityViewModel.updateArdt

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the progress bar is hidden; the flags are unchanged, so the submit button can be used
     * again.
     */
    override fun onSubmitFailure(message: String) {
        binding.signProgress.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lets the dialog's submit listener start the submission and then close the dialog.
     */
    companion object {
        /** Submit in the warning dialog: sends the submission and closes the dialog. */
        @JvmStatic
        fun onSubmitConfirmClick(fragment: FlightActivitiesFragment, dialog: AlertDialog, view: View) {
            fragment.saveSubmit()
            dialog.dismiss()
        }
    }
}
