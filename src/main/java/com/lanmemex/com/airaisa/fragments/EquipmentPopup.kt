/*
 * Shows a non-cancellable dialog where the user picks or types a piece of equipment for one
 * activity row, then writes the equipment, staff name, timestamps and optional front/rear position
 * into that activity entity and hands it back through the ActivityEquipment callback. When the
 * view is created, it observes the view model's equipment result and then requests the list. A
 * successful response fills an autocomplete dropdown and, when suggestions are present, a group of
 * checkboxes that act as a single choice. The dropdown click listener, the text watcher, the
 * checkbox listeners and the save handler all share selectedEquipment and enteredEquipmentName.
 * Save reports the entity and close reports null, so one of the two buttons ends the dialog.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Toast

import com.lanmemex.com.util.MathUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.EquipmentRadioButtonAdapter
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.databinding.EquipmentPopupBinding
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

/**
 * Receives the activity row and its index; both go back unchanged to activitiesAdapter, while
 * code, mergedLogId and is_incoming only parameterise the equipment request.
 */
class EquipmentPopup(
    private val entity: ActivitiesListEntity,
    private val position: Int,
    private val activitiesAdapter: ActivityEquipment,
    private val mergedLogId: Int,
    private val is_incoming: Boolean?
) : DialogFragment(),
    EquipmentRadioButtonAdapter.OnItemSelectedListener {
    private var _binding: EquipmentPopupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private lateinit var callBack: ActivityEquipment
    /**
     * devname and devId hold the outcome of the save resolution; onItemSelected can also set them.
     */
    private var devname: String? = null
    private var devId: String? = null

    private val application = Application()
    private val repository = AirAsiaRepository()
    /**
     * The view model is built lazily on first access, which happens in equipListObservers, so an
     * attached activity is required at that point.
     */
    private val viewModel: AirAsiaTurnaroundVM by viewModels {
        BeforeArrivalFactory(requireActivity().application, repository)
    }
    private var function: String? = null
    /**
     * Stays empty until a successful response arrives; save uses it for name matching and to
     * choose the error toast.
     */
    private var equipList: List<EquipmentListEntity> = emptyList()
    /**
     * Set by a dropdown item click or by checking a suggestion checkbox.
     */
    private var selectedEquipment: EquipmentListEntity? = null

    /**
     * Mirrors the autocomplete text on every change, including text set by a checkbox.
     */
    private var enteredEquipmentName: String? = null
    private fun equipListObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.resultEquipmentsTypeList.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.LOADING -> {
                        binding.progress.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        result.data?.let { it ->
                            try {
                                binding.progress.visibility = View.GONE
                                // The body is read as text and parsed as an object whose "data"
                                // array holds the equipment entries.
                                val res = JSONObject(it.string())
                                val sliderListType = object : TypeToken<List<EquipmentListEntity>>() {}.type

                                equipList = Gson().fromJson<List<EquipmentListEntity>>(
                                    res.getJSONArray("data").toString(), sliderListType
                                )

                                // An entry with a null devname throws here; the catch below
                                // absorbs it, so neither the dropdown nor the suggestions are
                                // shown.
                                val deviceNames = equipList.map { it.devname!! }

                                // A missing key or a non-array value gives an empty list, which
                                // keeps the suggestion group hidden.
                                val suggestions = if (res.opt("suggested_equipments") is JSONArray) {
                                    Gson().fromJson<List<EquipmentListEntity>>(
                                        res.getJSONArray("suggested_equipments").toString(),
                                        sliderListType
                                    )!!
                                } else emptyList()
                                setSpinner(deviceNames)
                                if (suggestions.isNotEmpty()) {
                                    setCheckBox(suggestions)
                                    binding.radioGroupAlreadySelected.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    Status.ERROR -> {

                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Setting isCancelable on the fragment as well matters because DialogFragment applies its own
     * flag to the dialog when it is shown, which would override the dialog-level setting.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = EquipmentPopupBinding.inflate(inflater, container, false)
        callBack = activitiesAdapter
        // The observer is attached before the request is issued.
        equipListObservers()
        viewModel.equipmentTypeListData(entity.code, mergedLogId, is_incoming)

        // The front/rear choice is offered only when the activity has front_rear set to true.
        binding.frRadioGroup.visibility =
            if (entity.front_rear == true) View.VISIBLE else View.GONE

        binding.close.setOnClickListener {
            callBack.equipName(null, position)
            dialog?.dismiss()
        }

        binding.saveEquipment.setOnClickListener { it1 ->
            if (entity.front_rear == true && (!binding.rbFront.isChecked && !binding.rbRear.isChecked)) {
                Toast.makeText(context, "Please add front or rare ", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val enteredText = enteredEquipmentName?.trim()

            // With a selection, typed text that differs from it wins. For example, selected "GPU
            // 1" with typed "GPU 2" gives devname "GPU 2" and devId null. Text equal to the
            // selected name keeps the selection's id, and empty text rejects the save.
            selectedEquipment?.let {
                devname = it.devname
                devId = it.devid

                if (!enteredText.isNullOrEmpty() && enteredText != devname) {
                    devname = enteredText
                    devId = null // Manually entered, no devId
                } else if (enteredText.isNullOrEmpty()) {
                    Toast.makeText(
                        context,
                        "Please select or enter Equipment",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            } ?: run {
                enteredText?.let {
                    val match = equipList.find { equip ->
                        equip.devname?.trim() == it.trim()
                    }

                    if (match != null) {
                        devname = match.devname
                        devId = match.devid
                    } else {
                        devname = enteredEquipmentName
                        devId = null
                    }
                }
            }

            if (!devname.isNullOrBlank()) {
                val currentTime = MathUtils.getCurrentTime()
                // cmp chooses which timestamp to stamp. For "both", the first save sets flogdate
                // and any later save sets tlogdate. Any other value throws inside the click
                // handler.
                when (entity.cmp.lowercase(Locale.ROOT)) {
                    "end" -> entity.tlogdate = currentTime
                    "start" -> entity.flogdate = currentTime
                    "both" -> {
                        if (entity.flogdate == null) {
                            entity.flogdate = MathUtils.getCurrentTime()
                        } else {
                            entity.tlogdate = MathUtils.getCurrentTime()
                        }
                    }

                    else -> throw IllegalArgumentException("Unexpected value for cmp: ${entity.cmp}")
                }

                entity.dev_id = devId
                entity.equipment_name = devname as String
                entity.staff_name = binding.staffName.editText?.text.toString()
                entity.toString()
                // position is written only for front/rear activities; otherwise the entity keeps
                // its existing value.
                if (entity.front_rear == true) {
                    entity.position = if (binding.rbFront.isChecked) "Front" else "Rear"
                }
                callBack.equipName(entity, position)
                dialog?.dismiss()
            } else {
                // The message depends on whether an equipment list has been loaded.
                if (equipList.isEmpty()) {
                    Toast.makeText(
                        context,
                        "Please enter selected Equipment",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(context, "Please select Equipment", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called by the radio button adapter. It writes devname and devId directly, and the save
     * handler overwrites them whenever a selection or any typed text exists.
     */
    override fun onItemSelected(item: EquipmentListEntity) {
        devId = item.devid
        devname = item.devname
    }

    override fun onStart() {
        super.onStart()
        // The size is applied in onStart because the dialog window exists by then; it spans the
        // full width and wraps its height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    /**
     * Receives the filled entity on save, or null when the dialog is closed.
     */
    interface ActivityEquipment {
        fun equipName(activitiesListEntity: ActivitiesListEntity?, position: Int)
    }

    private fun setCheckBox(suggestions: List<EquipmentListEntity>) {
        for (equipment in suggestions) {
            val checkBox = CheckBox(context).apply {
                // The label appends the position in parentheses when one exists, for example
                // "Tug(Front)".
                text = equipment.devname + (equipment.position?.let { "($it)" } ?: "")
                id = View.generateViewId()
                isChecked = false
            }

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Unchecking the other boxes makes the group behave as a single choice.
                    for (i in 0 until binding.radioGroupAlreadySelected.childCount) {
                        val child = binding.radioGroupAlreadySelected.getChildAt(i)
                        if (child is CheckBox && child != checkBox) {
                            child.isChecked = false
                        }
                    }

                    // setText fires the text watcher, so enteredEquipmentName becomes the
                    // suggestion's name, and save then keeps the suggestion's id. The dropdown
                    // that the new text may open is dismissed, and typing is blocked.
                    binding.selectEquipment.apply {
                        clearFocus()
                        setText(equipment.devname)
                        dismissDropDown()
                        isFocusable = false
                    }

                    selectedEquipment = equipment

                    // A suggestion with a position locks the front/rear choice; any value other
                    // than "front" (case-insensitive) selects rear.
                    if (equipment.position != null) {
                        if (equipment.position.equals("front", ignoreCase = true)) {
                            binding.rbFront.isChecked = true
                        } else {
                            binding.rbRear.isChecked = true
                        }
                        binding.frRadioGroup.isEnabled = false
                    }

                    equipment.staff_name?.let { name ->
                        binding.staffName.editText?.setText(name)
                    }
                } else {
                    // anyChecked is true when checking another box programmatically unchecks this
                    // one. The radio reset here runs before the newly checked box applies its own
                    // position.
                    val anyChecked = (0 until binding.radioGroupAlreadySelected.childCount).any { index ->
                        val child = binding.radioGroupAlreadySelected.getChildAt(index)
                        child is CheckBox && child.isChecked
                    }

                    if (anyChecked) {
                        binding.frRadioGroup.isEnabled = true
                        binding.rbRear.isChecked = false
                        binding.rbFront.isChecked = false
                    } else {
                        // With no suggestion checked, the text is cleared and free entry is
                        // restored.
                        binding.selectEquipment.apply {
                            setText("")
                            isFocusable = true
                            isFocusableInTouchMode = true
                            isEnabled = true
                        }

                        binding.frRadioGroup.isEnabled = true
                        binding.rbRear.isChecked = false
                        binding.rbFront.isChecked = false
                    }
                }
            }

            binding.radioGroupAlreadySelected.addView(checkBox)
        }
    }

    private fun setSpinner(deviceList: List<String>) {
        val adapter = ArrayAdapter(requireContext(), R.layout.dropdown_item, deviceList)
        adapter.setDropDownViewResource(R.layout.dropdown_item)
        val autoCompleteTextView = binding.selectEquipment
        autoCompleteTextView.setAdapter(adapter)
        // A threshold of 1 filters suggestions after one typed character, and showDropDown opens
        // the list at once.
        autoCompleteTextView.threshold = 1
        autoCompleteTextView.showDropDown()

        autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            val selectedName = adapter.getItem(position) as String
            // The name is mapped back to an entity by exact match, so with duplicate names the
            // first entry wins.
            val matchingEquipment = equipList.find { it.devname == selectedName }

            selectedEquipment = matchingEquipment
        }

        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Stores the raw, untrimmed text; trimming happens only in the save handler.
                enteredEquipmentName = s.toString()
            }
        })
    }

}
