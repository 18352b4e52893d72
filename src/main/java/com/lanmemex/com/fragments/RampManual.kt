/*
 * Drives a ramp handling form: a list of activity rows, cargo rows, delay codes, remarks, a ramp
 * officer and a duty manager spinner, and a four-step progress bar (init, sign, submit, export)
 * with two action buttons. onCreateView builds the binding by looking up each view by id, and
 * onViewCreated reads the user's policy into permission flags, wires the two RecyclerViews and
 * registers observers on the activity-scoped RampHandleVM and on RhData LiveData. A state change
 * goes through triggerAfterStateChangeOperations, which refines the raw state with
 * getCurrentSituationState and passes it to setStatus, which sets icons, spinners and buttons for
 * that step. Button presses reach RampManualListener, whose type code picks the save, sign, AR
 * sign or submit call on the view model. A row click asks the view model for an editable range and
 * opens RhFormOperatorDialog; dialogCallBack then writes the chosen time and operator for the row
 * and field stored by that click.
 */
package com.lanmemex.com.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Guideline
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.activities.RampActivity
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.RhCargo
import com.lanmemex.com.databinding.FragmentRampManualBinding
import com.lanmemex.com.dialogactivities.AdditionalServicesDialog
import com.lanmemex.com.dialogactivities.RhFormOperatorDialog
import com.lanmemex.com.dialogactivities.RhFormPreviewDialog
import com.lanmemex.com.dialogactivities.SignatureDialog
import com.lanmemex.com.helperClasses.Colors
import com.lanmemex.com.modelLayer.RhData
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.viewmodel_layer.RampHandleVM
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Objects

import org.json.JSONObject

/**
 * Besides being the screen, the fragment is the item click listener for its adapters and the
 * listener of AdditionalServicesDialog, so onListItemClickListener and onListTRCReport are entry
 * points called from those objects.
 */
class RampManual : Fragment(), I_RecyclerItemClickListener {

    /**
     * Obtained with the hosting activity as owner, so the view model and its data outlive this
     * fragment's view and survive view recreation.
     */
    lateinit var viewModel: RampHandleVM
    lateinit var rhDataSource: RhData
    /**
     * The three cargo lists are created empty in onViewCreated; being lateinit, reading one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var cargoList: ArrayList<RhCargo>
    lateinit var arrivalCargoList: ArrayList<RhCargo>
    lateinit var departureCargoList: ArrayList<RhCargo>
    lateinit var cargoAdapter: AlertAdapter

    lateinit var delayCodeMap: HashMap<Any?, Any?>
    lateinit var arrivalManualList: ArrayList<Any?>
    lateinit var departureManualList: ArrayList<Any?>
    /**
     * Grows by one entry for each pick in the delay code dropdown; duplicates are not filtered,
     * and the selected-codes field is rebuilt from the whole list each time.
     */
    lateinit var userSelectedDelayCodes: ArrayList<Any?>
    lateinit var rsSpinner: Spinner
    lateinit var dmSpinner: Spinner

    /**
     * Compared with "arrival" and "departure" in the state mapping, in setSignRoState, setStatus,
     * setDmSelection, setRsSelection and updateEngVisibility, so any other value takes their
     * non-arrival branches.
     */
    var flightType: String = "arrival"
    /**
     * In these lists, first is an Int id matched against spinner targets, second is the label
     * shown in the spinner, and third is a String leg tag read by setAdapter.
     */
    lateinit var roList: ArrayList<Triple<*, *, *>>
    lateinit var dmList: ArrayList<Triple<*, *, *>>
    lateinit var acList: ArrayList<Triple<*, *, *>>
    var arrayAdapter: ArrayAdapter<*>? = null
    var dmArrivalAdapter: ArrayAdapter<*>? = null
    var dmDepartureAdapter: ArrayAdapter<*>? = null
    /**
     * Placeholder put at index 0 by addDefaultZerothIndexSpinner; a list is taken to already have
     * one when its first entry has id -1 or an empty label.
     */
    val defaultSpinnerSelection: Triple<Int, String, String> = Triple(-1, "", "")

    /************formView*********************/
    var selectedPos = 0

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! in this class throws
     * NullPointerException if reached outside that window.
     */
    var binding: FragmentRampManualBinding? = null
    lateinit var adapter: CicAdapter
    /**
     * Which field of the clicked row is being edited; handed to getRangeFor, to the operator
     * dialog and to updateDate_OperatorName.
     */
    var selectedEdit: String? = null
    var previouslySelectedReceivedDelayCodes: List<Any?>? = null
    /**
     * The four permission flags start false and are only set from the policy read in
     * onViewCreated; while a flag is false the matching button is disabled instead of getting a
     * listener.
     */
    var canSave = false
    var canSignDm = false
    var canSignRs = false
    var canSubmit = false
    var isArSigned = false
    var isEngSigned = false
    var isSplitFlight = false
    /**
     * Raw state string of the form; getCurrentSituationState turns "sign" or "SIGN" into a
     * leg-specific step before it is rendered.
     */
    var rhState: String? = null
    /**
     * Taken from the view model data in onViewCreated and sent as "flightpk" to the additional
     * services dialog.
     */
    var flightMergedId = 0


    /**
     * The type code picks the branch in RampManualListener.onClick: 0 saves, 1 signs as RS or DM,
     * 2 starts the AR sign, 3 submits. One instance per type is reused for the fragment's
     * lifetime.
     */
    val saveListener = RampManualListener(this, 0)

    /**
     * Attached to the delay code dropdown in onViewCreated.
     */
    val autoListener = AutoCompleteListener(this, 3)

    val signListener = RampManualListener(this, 1)
    val digitalSignListener = RampManualListener(this, 2)
    val submitListener = RampManualListener(this, 3)


    /***************Ramp Manual Specific Code***************/

    lateinit var rsArrivalList: ArrayList<Triple<*, *, *>>
    /**
     * Per-leg lists used instead of roList when the flight is split; setRsSelection reads
     * rsArrivalList for a split arrival.
     */
    lateinit var rsDepartureList: ArrayList<Triple<*, *, *>>

    lateinit var dmArrivalList: ArrayList<Triple<*, *, *>>
    lateinit var dmDepartureList: ArrayList<Triple<*, *, *>>

    var pickedArrivalDm = 0
    var pickedDepartureDm = 0
    var pickedArrivalRs = 0
    var pickedDepartureRs = 0

    /**
     * Per-leg signature flags read by getCurrentSituationState to choose the step for the current
     * leg.
     */
    var isArrivalRsSigned = false
    var isArrivalDmSigned = false
    var isDepartureRsSigned = false
    var isDepartureDmSigned = false
    /**
     * Gates updateEngVisibility and is passed to updateForm on save.
     */
    var showEngSign = false


    companion object {
        // Index 0 holds the default placeholder entry, so the search starts at 1
        @JvmStatic
        fun setSpinnerSelection(target: Int, list: List<Triple<*, *, *>>?, spinner: Spinner) {
            if (list != null && list.size > 0) {
                // Matching uses equality on the boxed first value; with no match the spinner keeps
                // its current selection. Example: list [(-1,"",""), (7,"A","arrival"),
                // (9,"B","departure")] and target 9 select position 2.
                for (i in 1..<list.size) {
                    val triple = list[i]
                    if (triple != null && triple.first != null && triple.first == target) {
                        spinner.setSelection(i)
                        return
                    }
                }
            }
        }
    }
    /***************End  Ramp Manual Specific Code***************/


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is only assigned when the fragment is attached; otherwise the later
        // viewModel accesses in this method throw UninitializedPropertyAccessException.
        activity?.let {
            viewModel = ViewModelProvider(it)[RampHandleVM::class.java]
        }
        // The RhData singleton; the signature flags and selected RS/DM LiveData below are observed
        // on it, while the lists are observed through viewModel.rhData.
        rhDataSource = RhData.getInstance()
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.isNestedScrollingEnabled = false
        adapter = CicAdapter(6, false)
        adapter.onItemClickListener = ArrayList<Any?>()
        adapter.differ = this
        binding!!.recyclerView.adapter = adapter

        val cargoLayoutManager = LinearLayoutManager(activity)
        // The same layout manager object is passed to AlertAdapter and set on cargoRV, so the
        // adapter sees the layout manager that is actually laying out its rows.
        cargoAdapter = AlertAdapter(this, cargoLayoutManager)
        binding!!.cargoRV.setHasFixedSize(true)
        binding!!.cargoRV.layoutManager = cargoLayoutManager
        binding!!.cargoRV.isNestedScrollingEnabled = false
        binding!!.cargoRV.adapter = cargoAdapter
        // Every onViewCreated starts from fresh empty lists, so a recreated view shows nothing
        // until the observers deliver data again.
        cargoList = ArrayList()
        arrivalCargoList = ArrayList()
        departureCargoList = ArrayList()
        delayCodeMap = HashMap()

        /********************* RamManaul Spec Code *******************/
        arrivalManualList = ArrayList()
        departureManualList = ArrayList()
        userSelectedDelayCodes = ArrayList()
        rsSpinner = binding!!.textRampOfficer
        dmSpinner = binding!!.textDutyMang
        roList = ArrayList()
        dmList = ArrayList()
        acList = ArrayList()
        dmArrivalList = ArrayList()
        dmDepartureList = ArrayList()
        rsArrivalList = ArrayList()
        rsDepartureList = ArrayList()
        /****************End RamManaul Spec Code *******************/
        val policyObject = TemporaryData.getInstance().getJsonObjectValue("policy")
        if (policyObject != null) {
            if (policyObject.opt("*") is Boolean) {
                canSignDm = policyObject.optBoolean("*") // wild card phase
                canSignRs = policyObject.optBoolean("*")
                canSubmit = policyObject.optBoolean("*")
                canSave = policyObject.optBoolean("*")
            } else if (policyObject.opt("RH_FORM") is JSONObject) {
                val rh = policyObject.optJSONObject("RH_FORM")
                if (rh != null) {
                    if (rh.opt("SIGN-AS-DM") is Boolean) {
                        canSignDm = rh.optBoolean("SIGN-AS-DM")
                    }
                    if (rh.opt("SUBMIT") is Boolean) {
                        canSubmit = rh.optBoolean("SUBMIT")
                    }
                    if (rh.opt("SIGN-AS-RS") is Boolean) {
                        canSignRs = rh.optBoolean("SIGN-AS-RS")
                    }
                    if (rh.opt("UPDATE-ACTIVITY") is Boolean) {
                        canSave = rh.optBoolean("UPDATE-ACTIVITY")
                    }
                }
            }
        }
        // Throws NullPointerException if the view model has no rhData when the view is created.
        val data = viewModel.rhData!!
        flightMergedId = data.getMergedId()
        delayCodeMap.clear()
        /****************** Observer s and listeners **************/
        binding!!.buttonRhFormPreview.setOnClickListener {
            RhFormPreviewDialog().show(childFragmentManager, "rhFormPreview")
        }
        // The flight's additional services; Proceed on the dialog opens the form with the chosen ones.
        binding!!.buttonAdditionalServices.setOnClickListener {
            val additionalServicesDialog = AdditionalServicesDialog()
            additionalServicesDialog.listener = this
            val arguments = Bundle()
            // The dialog gets the merged flight id and the arrival id from the RhData singleton.
            arguments.putInt("flightpk", flightMergedId)
            arguments.putInt("arrivalid", rhDataSource.getFlightArrivalId())
            additionalServicesDialog.arguments = arguments
            additionalServicesDialog.isCancelable = true
            additionalServicesDialog.show(parentFragmentManager, "tag")
        }
        // SIGN AR loads the form the AR signs; once it is loaded the AR signs on the pad.
        viewModel.rhFormTemplateHtmlData.observe(viewLifecycleOwner) { form ->
            if (!form.isNullOrEmpty()) {
                // Clearing the value before showing the pad keeps the observer from opening it
                // again when the stored form is delivered on a later subscription, because the
                // empty check then skips it.
                viewModel.rhFormTemplateHtmlData.value = ""
                SignatureDialog().apply { arguments = Bundle() }.show(childFragmentManager, "arSignature")
            }
        }
        // Each dropdown pick goes to AutoCompleteListener, which appends it to
        // userSelectedDelayCodes.
        binding!!.editDelayCode.onItemClickListener = autoListener

        // Split-flight flag observer; the isSplitFlight field used across this class is read
        // alongside this LiveData.
        viewModel.isSplitFlight.observe(
            viewLifecycleOwner,
            RampManualObserver(this, 0)
        )

        // Each LiveData here and below gets its own RampManualObserver with a distinct numeric
        // code; all are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again on each onViewCreated.
        viewModel.rhData!!.let {
            it.isArSigned.observe(viewLifecycleOwner, RampManualObserver(this, 2))
            it.isEngSigned.observe(viewLifecycleOwner, RampManualObserver(this, 13))
            it.engVisbility.observe(viewLifecycleOwner, RampManualObserver(this, 14))
            it.manualListLive.observe(viewLifecycleOwner, RampManualObserver(this, 15))
            rhDataSource.isDmArrivalSigned.observe(
                viewLifecycleOwner,
                RampManualObserver(this, 16)
            )
            rhDataSource.isDepartureDmSigned.observe(
                viewLifecycleOwner,
                RampManualObserver(this, 17)
            )
            rhDataSource.isArrivalRsSigned.observe(
                viewLifecycleOwner,
                RampManualObserver(this, 18)
            )
            rhDataSource.isDepartureRsSigned.observe(
                viewLifecycleOwner,
                RampManualObserver(this, 19)
            )
            rhDataSource.isArSigned.observe(viewLifecycleOwner, RampManualObserver(this, 20))
            rhDataSource.isEngSigned.observe(viewLifecycleOwner, RampManualObserver(this, 11))
            rhDataSource.selectedArrivalRsLive.observe(
                viewLifecycleOwner,
                RampManualObserver(this, 21)
            )
            rhDataSource.selectedArrivalDmLive.observe(
                viewLifecycleOwner,
                RampManualObserver(this, 27)
            )
            rhDataSource.selectedDepartureRsLive.observe(
                viewLifecycleOwner,
                RampManualObserver(this, 28)
            )
            rhDataSource.selectedDepartureDmLive.observe(
                viewLifecycleOwner,
                RampManualObserver(this, 29)
            )
        }
        // Delay codes, remarks, loading flag and messages go to RampManualDataObserver with codes
        // 0 to 3.
        viewModel.delayCodeData.delayLiveData.observe(
            viewLifecycleOwner,
            RampManualDataObserver(this, 0)
        )
        viewModel.remarksData.observe(viewLifecycleOwner, RampManualDataObserver(this, 1))
        viewModel.manualLoading.observe(viewLifecycleOwner, RampManualDataObserver(this, 2))
        viewModel.messageLiveData.observe(viewLifecycleOwner, RampManualDataObserver(this, 3))

        viewModel.rhData!!.let {
            it.selectedDelayCode.observe(viewLifecycleOwner, RampManualObserver(this, 1))
            it.cargoListLive.observe(viewLifecycleOwner, RampManualObserver(this, 3))
            it.arrivalCargoListLive.observe(viewLifecycleOwner, RampManualObserver(this, 4))
            it.departureCargoListLive.observe(viewLifecycleOwner, RampManualObserver(this, 5))
            it.arrivalManualListLive.observe(viewLifecycleOwner, RampManualObserver(this, 6))
            it.departureManualListLive.observe(viewLifecycleOwner, RampManualObserver(this, 7))
            it.rhStateLive.observe(viewLifecycleOwner, RampManualObserver(this, 8))
            it.dmListLive.observe(viewLifecycleOwner, RampManualObserver(this, 9))


            Objects.toString(it.acListLiveData)
            it.acListLiveData.observe(viewLifecycleOwner, RampManualObserver(this, 10))
            Objects.toString(it.acListLiveData)
            it.roListLive.observe(viewLifecycleOwner, RampManualObserver(this, 12))
        }
    }

    override fun onListItemClickListener(
        selectedPos: Int,
        list: ArrayList<*>?,
        clickType: Int,
        selectedEdit: String?,
        v: View
    ) {
        // Rows cannot be edited once the raw state is sign_dm or submit; the raw "sign" state
        // still lets clicks through.
        if (rhState == "sign_dm" || rhState == "submit") {
            return
        }
        this.selectedPos = selectedPos
        this.selectedEdit = selectedEdit
        val tabPosition = binding!!.tabLayout.selectedTabPosition
        // The result decides the reaction: a String is shown as a message, null gives a generic
        // error, and a Pair opens the operator dialog, but only when the host is RampActivity; any
        // other result is ignored.
        val obj = viewModel.getRangeFor(
            this.selectedPos,
            this.selectedEdit,
            binding!!.tabLayout.selectedTabPosition,
            viewModel.isSplitFlight.value
        )
        // Runs before the result is checked, so it is called even when the click ends in a message
        // or error.
        viewModel.getSelectedRampMan(selectedPos, tabPosition, isSplitFlight)
        if (obj is String) {
            Snackbar.make(
                binding!!.rootView,
                (obj as String?)!!,
                Snackbar.LENGTH_SHORT
            ).show()
        } else if (obj == null) {
            Snackbar.make(
                binding!!.rootView,
                "Unexpected Error. Please Try again Later",
                Snackbar.LENGTH_SHORT
            ).show()
        } else if (obj is Pair<*, *> && requireActivity() is RampActivity) {
            // The bundle carries the row position, edited field, split flag and tab, so the dialog
            // works on the same row the click selected.
            val dialog = RhFormOperatorDialog()
            val bundle = Bundle()
            bundle.putString("taskToPerform", "rh_form")
            bundle.putString("task", "rh-form")
            bundle.putInt("clickPosition", this.selectedPos)
            bundle.putString("action", this.selectedEdit)
            bundle.putBoolean("isSplitFlight", isSplitFlight)
            bundle.putInt("tabPosition", tabPosition)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "rh-form")
        }
    }

    /**
     * Hides the soft keyboard from the focused view; with no focused view nothing happens, and a
     * NullPointerException is only printed.
     */
    fun closeKeyboard() {
        try {
            val view = requireActivity().currentFocus
            if (view != null) {
                val imm = requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the picked time and operator into the row and field stored by the last accepted row
     * click, using the tab selected now. A null split flag makes the !! throw, which the catch
     * prints, so no update is made.
     */
    fun dialogCallBack(time: Calendar, operatorName: String?, operatorCode: String?) {
        try {
            viewModel.updateDate_OperatorName(
                selectedPos,
                selectedEdit,
                time.time,
                viewModel.isSplitFlight.value!!,
                binding!!.tabLayout.selectedTabPosition,
                operatorName,
                operatorCode
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Inserts the placeholder entry at index 0 unless the list is empty or already starts with one
    fun addDefaultZerothIndexSpinner(list: MutableList<Triple<*, *, *>>) {
        // The first entry's id must be an Int and its label a String, or the casts fail. Example:
        // [(5,"Ann","arrival")] becomes [(-1,"",""),(5,"Ann","arrival")]; [(-1,"","")] is left as
        // is; an empty list stays empty.
        try {
            if (list.size <= 0) {
                return
            }
            val arrivalFlightBlock = list[0]
            if (arrivalFlightBlock.first != null && arrivalFlightBlock.second != null) {
                if (arrivalFlightBlock.first as Int == -1 || (arrivalFlightBlock.second as String?) == "") {
                    return
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }
        try {
            list.add(0, defaultSpinnerSelection)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    // Maps the generic "sign" state to the step of the current flight leg
    fun getCurrentSituationState(state: String?): String? {
        // A null state gives "", which setStatus renders by hiding the step form. The "sign" test
        // reads the rhState field, not the parameter.
        if (state == null) {
            return ""
        } else if (rhState == "sign" || rhState == "sign".uppercase(Locale.getDefault())) {
            // Arrival trace: neither signed gives init; RS signed and DM not gives sign_ro; in the
            // other cases a non-split flight gives sign_dm and a split flight gives submit.
            // Departure has no submit result from here: DM signed gives sign_dm.
            if (this.flightType == "arrival") {
                if (!isArrivalRsSigned && !isArrivalDmSigned) {
                    return "init"
                } else if (isArrivalRsSigned && !isArrivalDmSigned) {
                    return "sign_ro"
                } else if (!this.isSplitFlight) {
                    return "sign_dm"
                } else {
                    return "submit"
                }
            } else {
                if (!isDepartureRsSigned && !isDepartureDmSigned) {
                    return "init"
                } else if (isDepartureRsSigned && !isDepartureDmSigned) {
                    return "sign_ro"
                } else {
                    return "sign_dm"
                }
            }
        } else {
            return state
        }
    }

    fun setAdapter(flightPosition: Int, flightType: String?, list: ArrayList<Triple<*, *, *>>) {
        // Labels come from each entry's second value and null labels are skipped, so spinner
        // positions equal list indices only when no label is null.
        val arrayList: ArrayList<String?> = ArrayList()
        for (b in list) {
            if (b.second != null) {
                arrayList.add(b.second as String?)
            }
        }
        val aa = ArrayAdapter(
            activity, R.layout.spinner_item,
            arrayList
        )
        binding!!.textRampOfficer.adapter = aa
        // Walks from index 1: the first entry whose leg tag equals flightType, or is empty, is
        // selected and ends the search. An entry tagged with something other than arrival or
        // departure is selected when its id matches an acList id, but the search then continues,
        // so a later match can override it. Example: flightType "arrival" with [(-1,"",""),
        // (4,"A","departure"), (6,"B","arrival")] selects position 2. Each leg tag read here must
        // be a non-null String.
        if (acList.size != 0 && !acList.isEmpty() && flightPosition == 0) {
            Objects.toString(acList)
            for (i in 1..<list.size) {
                if (list[i].third == flightType) {
                    binding!!.textRampOfficer.setSelection(i)
                    return
                } else if ((list[i].third as String).isEmpty()) {
                    binding!!.textRampOfficer.setSelection(i)
                    return
                } else {
                    val flightStatus = list[i].third as String
                    if (flightStatus != "arrival" && flightStatus != "departure") {
                        for (j in acList.indices) {
                            if (acList[j].first == list[i].first) {
                                binding!!.textRampOfficer.setSelection(i)
                                break
                            }
                        }
                    }
                }
            }
        } else {
            // Without acList data, or for a non-zero flightPosition, the entry whose id equals
            // flightPosition is selected, as in setSpinnerSelection.
            list.toString()
            val spin = binding!!.textRampOfficer
            if (list.size > 0) {

                for (i in 1..<list.size) {
                    val triple = list[i]
                    if (triple != null && triple.first != null && triple.first == flightPosition) {
                        spin.setSelection(i)
                        break
                    }
                }
            }
        }
    }

    /*********Ramp Manual Spec Code**********/

    fun setDmSelection(i: Int?) {
        // Non-split flights and split arrivals search dmList; a split departure leaves the duty
        // manager spinner unchanged. A null id throws at the !! whenever a search is made.
        if (!isSplitFlight) {
            if (dmList == null) {
                return
            }
            setSpinnerSelection(i!!, dmList, binding!!.textDutyMang)
            return
        } else if (flightType == "arrival") {
            setSpinnerSelection(i!!, dmList, binding!!.textDutyMang)
        }

    }

    /**
     * Non-split flights search roList, split arrivals search rsArrivalList, and a split departure
     * leaves the spinner unchanged.
     */
    fun setRsSelection(i: Int?) {
        if (!isSplitFlight) {
            if (roList == null) {
                return
            }
            setSpinnerSelection(i!!, roList, binding!!.textRampOfficer)
            return
        } else if (flightType == "arrival") {
            if (rsArrivalList == null) {
                return
            }
            setSpinnerSelection(i!!, rsArrivalList, binding!!.textRampOfficer)
        }

    }

    /**
     * Runs right after setStatus has cleared listeners and disabled both spinners. Both spinners
     * are enabled here; Save and SIGN RS get their listeners only when the matching permission is
     * set. The engineer box is locked checked once the engineer has signed, and enabled only on a
     * departure leg that is not yet signed.
     */
    fun setInitState() {
        binding!!.imageInit.setImageResource(R.drawable.ic_done_blue)
        binding!!.textSign.setTypeface(null, Typeface.BOLD)
        binding!!.imageSign.setImageResource(R.drawable.ic_two)
        rsSpinner.isEnabled = true
        dmSpinner.isEnabled = true
        binding!!.buttonLeft.text = "SAVE"
        binding!!.buttonLeft.isEnabled = true
        binding!!.buttonRight.isEnabled = true
        if (canSave) {
            binding!!.buttonLeft.setOnClickListener(saveListener)
        } else {
            binding!!.buttonLeft.isEnabled = false
        }
        if (isEngSigned) {
            binding!!.engSign.isEnabled = false
            binding!!.engSign.isChecked = true
        }
        if (!isEngSigned && flightType == "departure") {
            binding!!.engSign.isEnabled = true
        }
        binding!!.engSign.setOnCheckedChangeListener(AssignedCheckListener(this))
        binding!!.buttonRight.text = "SIGN RS"
        if (canSignRs) {
            binding!!.buttonRight.setOnClickListener(signListener)
        } else {
            binding!!.buttonRight.isEnabled = false
        }
    }

    /**
     * Only the duty manager spinner is enabled. The right button becomes SIGN DM, gated by
     * canSignDm, when the flight is a split arrival or the AR has signed; otherwise it is SIGN AR,
     * wired to digitalSignListener without a permission check. Example: a non-split flight with
     * the AR not signed shows SIGN AR.
     */
    fun setSignRoState() {
        binding!!.imageInit.setImageResource(R.drawable.ic_done_blue)
        binding!!.textSign.setTypeface(null, Typeface.BOLD)
        binding!!.imageSign.setImageResource(R.drawable.ic_two)
        binding!!.textDutyMang.isEnabled = true
        binding!!.buttonLeft.isEnabled = true
        if (isEngSigned) {
            binding!!.engSign.isEnabled = false
            binding!!.engSign.isChecked = true
        } else {
            binding!!.engSign.isEnabled = false
            binding!!.engSign.setTextColor(Colors.LIGHT_GREY)
        }
        binding!!.buttonLeft.text = "SAVE"
        if (canSave) {
            binding!!.buttonLeft.setOnClickListener(saveListener)
        } else {
            binding!!.buttonLeft.isEnabled = false
        }
        if (isSplitFlight && flightType == "arrival" || isArSigned) {
            binding!!.buttonRight.text = "SIGN DM"
            binding!!.buttonRight.isEnabled = true
            binding!!.buttonLeft.isEnabled = true
            if (canSignDm) {
                binding!!.buttonRight.setOnClickListener(signListener)
            } else {
                binding!!.buttonRight.isEnabled = false
            }
        } else {
            binding!!.buttonRight.text = "SIGN AR"
            binding!!.buttonRight.setOnClickListener(digitalSignListener)
        }
    }

    /**
     * INVISIBLE keeps the hidden views' space in the layout.
     */
    fun hideStateForm() {
        binding!!.imageInit.visibility = View.INVISIBLE
        binding!!.imageSign.visibility = View.INVISIBLE
        binding!!.imageSubmit.visibility = View.INVISIBLE
        binding!!.imageExport.visibility = View.INVISIBLE
        binding!!.textInit.visibility = View.INVISIBLE
        binding!!.textSign.visibility = View.INVISIBLE
        binding!!.textSubmit.visibility = View.INVISIBLE
        binding!!.textExport.visibility = View.INVISIBLE
        binding!!.timeLine.visibility = View.INVISIBLE
        binding!!.buttonLeft.visibility = View.INVISIBLE
        binding!!.buttonRight.visibility = View.INVISIBLE
        binding!!.buttonLeft.visibility = View.INVISIBLE
        binding!!.buttonRight.visibility = View.INVISIBLE
    }

    /**
     * Resets every step to its active icon and normal text, shows the step bar, removes both
     * button listeners and disables both spinners, so a button only acts if the state branch below
     * attaches a listener again. While the progress bar is visible the buttons are GONE.
     */
    fun setStatus(state: String?) {
        binding!!.imageInit.setImageResource(R.drawable.ic_one_act)
        binding!!.imageSign.setImageResource(R.drawable.ic_two_act)
        binding!!.imageSubmit.setImageResource(R.drawable.ic_three_act)
        binding!!.imageExport.setImageResource(R.drawable.ic_four_act)
        binding!!.textInit.setTypeface(null, Typeface.NORMAL)
        binding!!.textSign.setTypeface(null, Typeface.NORMAL)
        binding!!.textSubmit.setTypeface(null, Typeface.NORMAL)
        binding!!.imageInit.visibility = View.VISIBLE
        binding!!.imageSign.visibility = View.VISIBLE
        binding!!.imageSubmit.visibility = View.VISIBLE
        binding!!.imageExport.visibility = View.VISIBLE
        binding!!.textInit.visibility = View.VISIBLE
        binding!!.textSign.visibility = View.VISIBLE
        binding!!.textSubmit.visibility = View.VISIBLE
        binding!!.textExport.visibility = View.VISIBLE
        binding!!.timeLine.visibility = View.VISIBLE
        if (binding!!.progressBar.visibility == View.VISIBLE) {
            binding!!.buttonLeft.visibility = View.GONE
            binding!!.buttonRight.visibility = View.GONE
        } else {
            binding!!.buttonLeft.visibility = View.VISIBLE
            binding!!.buttonRight.visibility = View.VISIBLE
        }
        binding!!.buttonLeft.setOnClickListener(null)
        binding!!.buttonRight.setOnClickListener(null)
        rsSpinner.isEnabled = false
        dmSpinner.isEnabled = false
        when (state) {
            "error" -> {
                Toast.makeText(
                    activity,
                    "Unable to Fetch current State",
                    Toast.LENGTH_SHORT
                )
                    .show()
                hideStateForm()
            }

            "init" -> {
                setInitState()
            }

            "sign_ro" -> {
                setSignRoState()
            }

            "sign_dm" -> {
                // Both first steps are marked done, Save is disabled, and SUBMIT gets its listener
                // only when canSubmit.
                binding!!.imageInit.setImageResource(R.drawable.ic_done_blue)
                binding!!.imageSign.setImageResource(R.drawable.ic_done_blue)
                binding!!.imageSubmit.setImageResource(R.drawable.ic_three)
                binding!!.textSubmit.setTypeface(null, Typeface.BOLD)
                if (isEngSigned) {
                    binding!!.engSign.isEnabled = false
                    binding!!.engSign.isChecked = true
                } else {
                    binding!!.engSign.isEnabled = false
                    binding!!.engSign.setTextColor(Colors.LIGHT_GREY)
                }
                binding!!.buttonLeft.text = "SAVE"
                binding!!.buttonLeft.isEnabled = false
                binding!!.buttonRight.text = "SUBMIT"
                if (canSubmit) {
                    binding!!.buttonRight.setOnClickListener(submitListener)
                } else {
                    binding!!.buttonRight.isEnabled = false
                }
            }

            "submit" -> {
                // On a split arrival the third step is not marked done; the buttons and the
                // engineer box are removed.
                binding!!.imageInit.setImageResource(R.drawable.ic_done_blue)
                binding!!.imageSign.setImageResource(R.drawable.ic_done_blue)
                if (isSplitFlight && flightType == "arrival") {
                    binding!!.imageSubmit.setImageResource(R.drawable.ic_three)
                } else {
                    binding!!.imageSubmit.setImageResource(R.drawable.ic_done_blue)
                }
                binding!!.buttonLeft.visibility = View.GONE
                binding!!.buttonRight.visibility = View.GONE
                binding!!.engSign.visibility = View.GONE
            }

            else -> hideStateForm()
        }
    }

    /**
     * Registers the per-leg list observers for split flights; each call adds another set of
     * observers, so calling it more than once per view delivers each change more than once.
     */
    fun specificListenersForSplitFlight() {
        Objects.toString(viewModel.rhData!!.acListLiveData)
        viewModel.rhData!!.acListLiveData.observe(viewLifecycleOwner, RampManualObserver(this, 22))
        viewModel.rhData!!.dmArrivalListLive.observe(
            viewLifecycleOwner,
            RampManualObserver(this, 23)
        )
        viewModel.rhData!!.dmDepartureListLive.observe(
            viewLifecycleOwner,
            RampManualObserver(this, 24)
        )
        viewModel.rhData!!.rsArrivalListLive.observe(
            viewLifecycleOwner,
            RampManualObserver(this, 25)
        )
        viewModel.rhData!!.rsDepartureListLive.observe(
            viewLifecycleOwner,
            RampManualObserver(this, 26)
        )
    }

    fun triggerAfterStateChangeOperations() {
        // With no state yet the screen is left as it is; otherwise the refined state is rendered.
        if (rhState == null) {
            return
        }
        val refactoredState = getCurrentSituationState(rhState)
        setStatus(refactoredState)
    }

    fun updateEngVisibility() {
        viewModel.rhData!!.hasAdsActivities()
        // With showEngSign false the checkbox visibility is not touched. In the submit state it is
        // hidden even if the lines above showed it.
        if (showEngSign) {
            if (isSplitFlight && flightType == "arrival") {
                binding!!.engSign.visibility = View.GONE
            } else {
                binding!!.engSign.visibility = View.VISIBLE
            }
            if (rhState == "submit") {
                binding!!.engSign.visibility = View.GONE
            }
        }
    }

    fun onCargoListChanged(list: ArrayList<RhCargo>) {
        val source = viewModel
        // A single cargo replaces the arrival list when its code is INBOUND_CARGO and the
        // departure list otherwise; an empty or longer list replaces the general cargo list.
        // Example: one cargo with any other code replaces the departure list. Each target list is
        // cleared and refilled in place before its update call.
        if (list.size == 1) {
            val cargo = list[0]
            if (cargo.code == "INBOUND_CARGO") {
                val cargos = source.rhData!!.getArrivalCargoList()
                cargos.clear()
                cargos.addAll(list)
                source.rhData!!.updateArrivalCargo(cargos)
            } else {
                val cargos = source.rhData!!.getDepartureCargoList()
                cargos.clear()
                cargos.addAll(list)
                source.rhData!!.updateDepartureCargo(cargos)
            }
        } else {
            val cargos = source.rhData!!.getCargoList()
            cargos.clear()
            cargos.addAll(list)
            source.rhData!!.updateCargoList(cargos)
        }
    }


    /**
     * TRC report clicks are ignored on this screen.
     */
    override fun onListTRCReport(groups: ChatGroups, pos: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand: each required view is looked up by id, and the guidelines
        // and labels are only checked for presence and not kept. The root view must be a
        // ScrollView, or the cast below throws ClassCastException.
        val view: View = inflater.inflate(R.layout.fragment_ramp_manual, container, false)

        // Every view of the layout is required; the first missing one aborts with its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val buttonAdditionalServices = ViewBindings.findChildViewById(view, R.id.button_additionalServices) as Button?
            ?: missing(R.id.button_additionalServices)
        val buttonLeft = ViewBindings.findChildViewById(view, R.id.button_left) as Button?
            ?: missing(R.id.button_left)
        val buttonPreview = ViewBindings.findChildViewById(view, R.id.button_rhFormPreview) as Button?
            ?: missing(R.id.button_rhFormPreview)
        val buttonRight = ViewBindings.findChildViewById(view, R.id.button_right) as Button?
            ?: missing(R.id.button_right)
        val cargoRv = ViewBindings.findChildViewById(view, R.id.cargoRV) as RecyclerView?
            ?: missing(R.id.cargoRV)
        val editDelayCode = ViewBindings.findChildViewById(view, R.id.edit_delay_code) as AutoCompleteTextView?
            ?: missing(R.id.edit_delay_code)
        val editRemarks = ViewBindings.findChildViewById(view, R.id.edit_remarks) as EditText?
            ?: missing(R.id.edit_remarks)
        val editSelectedDelayCodes = ViewBindings.findChildViewById(view, R.id.edit_selectedDelayCodes) as EditText?
            ?: missing(R.id.edit_selectedDelayCodes)
        val engSign = ViewBindings.findChildViewById(view, R.id.eng_sign) as CheckBox?
            ?: missing(R.id.eng_sign)
        ViewBindings.findChildViewById(view, R.id.guide_end) as Guideline?
            ?: missing(R.id.guide_end)
        ViewBindings.findChildViewById(view, R.id.guideline_hor) as Guideline?
            ?: missing(R.id.guideline_hor)
        ViewBindings.findChildViewById(view, R.id.guilde_start) as Guideline?
            ?: missing(R.id.guilde_start)
        val imageExport = ViewBindings.findChildViewById(view, R.id.image_export) as ImageView?
            ?: missing(R.id.image_export)
        val imageInit = ViewBindings.findChildViewById(view, R.id.image_init) as ImageView?
            ?: missing(R.id.image_init)
        val imageSign = ViewBindings.findChildViewById(view, R.id.image_sign) as ImageView?
            ?: missing(R.id.image_sign)
        val imageSubmit = ViewBindings.findChildViewById(view, R.id.image_submit) as ImageView?
            ?: missing(R.id.image_submit)
        val progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?
            ?: missing(R.id.progress_bar)
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
            ?: missing(R.id.recyclerView)
        val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
            ?: missing(R.id.tabLayout)
        ViewBindings.findChildViewById(view, R.id.text_delay_label) as TextView?
            ?: missing(R.id.text_delay_label)
        val textDelayReason = ViewBindings.findChildViewById(view, R.id.text_delay_reason) as TextView?
            ?: missing(R.id.text_delay_reason)
        ViewBindings.findChildViewById(view, R.id.text_dm_label) as TextView?
            ?: missing(R.id.text_dm_label)
        val textDutyManager = ViewBindings.findChildViewById(view, R.id.text_duty_mang) as Spinner?
            ?: missing(R.id.text_duty_mang)
        val textExport = ViewBindings.findChildViewById(view, R.id.text_export) as TextView?
            ?: missing(R.id.text_export)
        ViewBindings.findChildViewById(view, R.id.text_first_head) as TextView?
            ?: missing(R.id.text_first_head)
        val textInit = ViewBindings.findChildViewById(view, R.id.text_init) as TextView?
            ?: missing(R.id.text_init)
        ViewBindings.findChildViewById(view, R.id.text_last_head) as TextView?
            ?: missing(R.id.text_last_head)
        val textRampOfficer = ViewBindings.findChildViewById(view, R.id.text_ramp_officer) as Spinner?
            ?: missing(R.id.text_ramp_officer)
        ViewBindings.findChildViewById(view, R.id.text_remarks_label) as TextView?
            ?: missing(R.id.text_remarks_label)
        ViewBindings.findChildViewById(view, R.id.text_ro_label) as TextView?
            ?: missing(R.id.text_ro_label)
        ViewBindings.findChildViewById(view, R.id.text_selected_delayCodes_label) as TextView?
            ?: missing(R.id.text_selected_delayCodes_label)
        val textSign = ViewBindings.findChildViewById(view, R.id.text_sign) as TextView?
            ?: missing(R.id.text_sign)
        val textSubmit = ViewBindings.findChildViewById(view, R.id.text_submit) as TextView?
            ?: missing(R.id.text_submit)
        val timeLine = ViewBindings.findChildViewById(view, R.id.time_line) as View?
            ?: missing(R.id.time_line)

        // Arguments must follow the order of FragmentRampManualBinding's constructor, with the
        // ScrollView as the root view.
        binding = FragmentRampManualBinding(
            view as ScrollView,
            buttonLeft, buttonPreview, buttonRight, cargoRv, editDelayCode,
            editRemarks, editSelectedDelayCodes, engSign, imageExport, imageInit, imageSign,
            imageSubmit, progressBar, recyclerView, tabLayout, textDelayReason,
            textDutyManager, textExport, textInit, textRampOfficer,
            textSign, textSubmit, timeLine, buttonAdditionalServices
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The LiveData observers, bound to viewLifecycleOwner, stop together with the view; any
        // other code that reaches binding!! after this point throws.
        binding = null
    }

    /**
     * Inner class that also receives the fragment explicitly; for the instances created in this
     * fragment both refer to the same object.
     */
    inner class RampManualListener(private val rampManual: RampManual, private val type: Int) :
        View.OnClickListener {
        
        override fun onClick(v: View) {
            when (type) {
                0 -> {
                    // Save is refused while the data reports a failed activity: the user only gets
                    // a message and updateForm is not called.
                    val avileapFailedActivity = viewModel.rhData!!.getFailedActivity()
                    if (avileapFailedActivity != null) {
                        val string = "Following activities failed to sync with ExampleAir. Please wait,added Failed activities will be synced with ExampleAir in sometime.\n\n"
                        Snackbar.make(binding!!.rootView, string, Snackbar.LENGTH_LONG).show()
                    } else {
                        rampManual.viewModel.updateForm(
                            binding!!.buttonLeft.text,
                            viewModel.rhData!!.getDelayCodeString(),
                            rampManual.rhState, showEngSign
                        )
                    }
                }

                1 -> {
                    // The sign button is the right one; its label says who signs (RS or DM).
                    if (Objects.equals(
                            binding!!.buttonRight.text,
                            "SIGN DM"
                        )
                    ) {
                        val vg = binding!!.rootView
                        Snackbar.make(
                            vg,
                            "Make sure to altered changes by pressing SAVE Button.",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    // The button text tells the view model whether RS or DM is signing. Spinner
                    // positions are sent as they are, so position 0 is the placeholder wherever
                    // one was inserted, and the fragment's hash code is passed as a long id. The
                    // DM reminder above does not block the sign call, and a null split flag makes
                    // the !! throw.
                    rampManual.viewModel.rampManualSign(
                        binding!!.buttonRight.text,
                        binding!!.editRemarks.getText().toString(),
                        viewModel.rhData!!.activitiesForRamp,
                        viewModel.rhData!!.getArrivalCargoList(),
                        viewModel.rhData!!.getDepartureCargoList(),
                        viewModel.isSplitFlight.value!!,
                        rsSpinner.selectedItemPosition,
                        dmSpinner.selectedItemPosition,
                        rampManual.hashCode().toLong()
                    )
                }

                2 -> rampManual.viewModel.getRampManualDigitalSign()
                // canSubmit is checked again here even though setStatus only attaches this
                // listener when it is set.
                3 -> if (rampManual.canSubmit) {
                    rampManual.viewModel.getRampManualSubmitData()
                }

                4 -> {
                    // The help text depends on the preview button label, compared ignoring case: a
                    // "Delay codes" label gives the task status help, any other label the delay
                    // codes help. None of the listeners created in this class uses type 4.
                    if (binding!!.buttonRhFormPreview.getText().toString()
                            .equals("Delay codes", ignoreCase = true)
                    ) {
                        Snackbar.make(
                            binding!!.rootView,
                            "Task status shows if task is already Sent to Ramp Handle ExampleAir or not.",
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        Snackbar.make(
                            binding!!.rootView,
                            "Delay Codes  shows Delay Codes that are selected for current Flight.",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

    }

    inner class AutoCompleteListener(
        private val rampManual: RampManual,
        private val type: Int
    ) : AdapterView.OnItemClickListener {

        /**
         * Reads the item from the dropdown's adapter at the clicked position, which refers to the
         * filtered list the user saw.
         */
        override fun onItemClick(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {
            userSelectedDelayCodes.add(rampManual.binding!!.editDelayCode.adapter.getItem(pos))
            rampManual.binding!!.editSelectedDelayCodes.setText(
                IRampManual.delayCodeLabel(
                    userSelectedDelayCodes
                )
            )
        }
    }

    inner class AssignedCheckListener(private val rampManual: RampManual) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // The check state is stored on the data first, then the same event is passed to
            // RampManualCheckedListener for this fragment.
            viewModel.rhData!!.setEngSign(isChecked)
            // and the right button turns into the engineer's sign while the box is checked
            RampManualCheckedListener(rampManual).onCheckedChanged(buttonView, isChecked)
        }
    }
}
