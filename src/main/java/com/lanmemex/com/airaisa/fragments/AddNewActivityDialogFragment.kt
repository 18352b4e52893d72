/*
 * A dialog that loads a list of task functions and category names, lets the user type or pick a
 * task and choose a category, then posts the choice and tells the host through a callback.
 * onCreateView inflates the binding, stores the callback and starts getAdocTaskList. When that
 * load succeeds, the parsed tasks go into adcoList and setSpinnerData fills both pickers and calls
 * selectDropDown, which attaches the save button. A click on save goes through saveActivity to
 * saveData. The text watcher writes enterFunctionName and the checkbox writes categoryType, and
 * saveActivity reads both.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.activities.NewDubai
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.AdocListEntity
import com.lanmemex.com.airaisa.entity.AdocPostEntity
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AdocTaskViewModel
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.databinding.AddNewActivityFragmentBinding
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

class AddNewActivityDialogFragment(
    private val list: List<ActivitiesListEntity>,
    private val mergedLogId: Int,
    private val flightArrivalNo: String?,
    private val flightDepartureNo: String?,
    private var category:String?,
    private var position: Int?,
    private var flightType:String?,
    private var updatedItem: UpdateListItem,
    private var is_incoming: Boolean?,
    private var hash: Int
): DialogFragment() {

    private var entity: ActivitiesListEntity? = null
    private val application: Application = Application()
    private val repository: AirAsiaRepository = AirAsiaRepository()
    private var enterFunctionName: String? = null
    private var equipment: EquipmentListEntity? = null
    private lateinit var callBack: UpdateListItem
    /**
     * Starts from category. It is reset in onCreateView, changed by the checkbox, and sent as a
     * field of the post.
     */
    private var categoryType:String? = category
    /**
     * The host implements this; updateItem is called after a save succeeds.
     */
    interface UpdateListItem{
        fun updateItem()
    }
    /**
     * The ViewModel is created lazily, with this fragment as owner and BeforeArrivalFactory
     * building it from the activity's application and the repository field.
     */
    private val viewModel: AirAsiaTurnaroundVM by viewModels({ this }, factoryProducer = { BeforeArrivalFactory(requireActivity().application, repository)})

    /**
     * Shows progress and observes the task list from an AdocTaskViewModel owned by this fragment,
     * so binding must already be inflated.
     */
    private fun getAdocTaskList() {
        binding.progressBar.visibility = View.VISIBLE
        ViewModelProvider(this)[AdocTaskViewModel::class.java].getAdocTaskList(1234)
            .observe(this) {
                when(it.status){
                    Status.SUCCESS -> {
                        it.data?.let { data ->
                            try {
                                // The body must be an object holding "data" and "meta" arrays;
                                // getJSONArray throws if either is missing, and the catch below
                                // shows a toast.
                                val jsonObject = JSONObject(data.string())
                                val departments = jsonObject.getJSONArray("data")
                                val metaJsonArray = jsonObject.getJSONArray("meta")
                                // Each meta entry becomes one category choice in the spinner.
                                var metaList: MutableList<String> = mutableListOf()
                                for (i in 0 until metaJsonArray.length()) {
                                    metaList.add(metaJsonArray.getString(i))
                                }
                                val gson = Gson()
                                val activityListType = object : TypeToken<List<AdocListEntity>>() {}.type
                                val activitiesList: List<AdocListEntity> = gson.fromJson(departments.toString(), activityListType)
                                // This runs before setSpinnerData, which is the only path that
                                // attaches the save click handler, so saveActivity always sees
                                // adcoList set.
                                adcoList = activitiesList
                                val tempList = mutableListOf<String>()
                                for(name in activitiesList){
                                    tempList.add(name.function)
                                }
                                // Progress is hidden inside setSpinnerData, not here.
                                setSpinnerData(tempList,metaList)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                    Status.ERROR -> {
                        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                            .show()
                    }
                    Status.LOADING -> Unit
                    else -> Unit
                }
            }
    }

    /**
     * Typed text wins over the dropdown item. The code comes from a trimmed match, so typing "
     * Fuel " finds a task whose function is "Fuel"; if nothing matches, the code is null but the
     * typed name is still posted.
     */
    private fun saveActivity(obj: AdocListEntity?, selectedItem:String) {
         binding.progressBar.visibility = View.VISIBLE
        val x = enterFunctionName ?: obj?.function
        val t = adcoList.find { it.function.trim() == x?.trim() }
        // Arguments are positional: hash, the matched code, the name, the chosen category,
        // mergedLogId, categoryType, an empty string, is_incoming, both flight numbers and null.
        val entity = AdocPostEntity(hash,t?.code,x,selectedItem,mergedLogId, categoryType,"",is_incoming,flightArrivalNo,flightDepartureNo,null)
        Gson().toJson(entity)
        saveData(entity,0,false)
    }

    /**
     * The ViewModel is taken from the host activity cast to NewDubai and observed with that
     * activity as lifecycle owner, so the observer lives as long as the activity rather than the
     * dialog.
     */
    private fun saveData(subData: AdocPostEntity, position: Int, clear: Boolean) {
        ViewModelProvider(this@AddNewActivityDialogFragment.context as NewDubai)[AdocTaskViewModel::class.java].saveAdcoData(subData)
            .observe(this@AddNewActivityDialogFragment.context as LifecycleOwner) {
                when(it.status){
                    Status.SUCCESS -> {
                        it.data?.let { data ->
                            try {
                                val jsonObject = JSONObject(data.string())
                                jsonObject.toString()
                                // The dialog is dismissed before the progress bar is hidden and
                                // the callback fires; binding is still held, so touching it
                                // afterwards does not throw.
                                dismiss()
                                binding.progressBar.visibility = View.GONE
                                // callBack was assigned from updatedItem in onCreateView, so this
                                // reaches the host's listener.
                                callBack.updateItem()
                                updatedItem.toString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                    Status.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(binding.root.context, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                            .show()
                    }
                    Status.LOADING -> Unit
                    else -> TODO()
                }
    }
}

    /**
     * adopt and selectedItem are locals captured by the listener lambdas. The item listeners write
     * them and the save click reads them.
     */
    private fun selectDropDown(adapter: ArrayAdapter<String>, adapter1: ArrayAdapter<String>) {
        var adopt: AdocListEntity? = null
        binding.selectActivity.onItemClickListener = AdapterView.OnItemClickListener{
                parent,_,position,_ ->
            val item = adapter.getItem(position) as String
            // This lookup compares exactly, while saveActivity trims both sides.
            adopt = adcoList.find { it.function == item }
            binding.saveActivityButton.isEnabled = true
        }
        var selectedItem:String? = null
        binding.selectEquipment.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select Category" placeholder added in setSpinnerData.
                // Choosing it disables save but leaves the earlier selectedItem in place.
                if (position > 0) {
                    selectedItem = parent.getItemAtPosition(position) as String
                    binding.saveActivityButton.isEnabled = true
                } else {
                    binding.saveActivityButton.isEnabled = false
                }
                selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing
            }
        }

        binding.saveActivityButton.setOnClickListener {
            // The name must be longer than two characters and a category must have been picked.
            // For example, "ab" is rejected and "abc" passes.
            if ((enterFunctionName.isNullOrEmpty() || enterFunctionName!!.length<=2) || selectedItem == null){
                binding.saveActivityButton.isEnabled = false
                Toast.makeText(this@AddNewActivityDialogFragment.requireContext(),"Task or Category should not be empty",Toast.LENGTH_SHORT).show()
            } else {
                binding.progressBar.visibility = View.VISIBLE
                saveActivity(adopt,selectedItem!!)
            }

        }
    }



    /**
     * Task names go into the autocomplete field, with suggestions after one typed character.
     * Categories go into the spinner with a placeholder at index 0, which changes the list passed
     * in.
     */
    private fun setSpinnerData(activitiesList:MutableList<String>, otherList: MutableList<String>) {
        binding.progressBar.visibility = View.GONE

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, activitiesList)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        binding.selectActivity.setAdapter(adapter)
        binding.selectActivity.threshold = 1
        otherList.add(0, "Select Category")

        val adapter1 = ArrayAdapter<String>(
            requireContext(),
            R.layout.spinner_item, otherList
        )
        adapter1.setDropDownViewResource(R.layout.spinner_item)
        binding.selectEquipment.adapter = adapter1

        selectDropDown(adapter,adapter1)
    }


    override fun getTheme(): Int = R.style.Dialog_No_Border

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside does not close the dialog; only the close and cancel views dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists once the dialog has started, so the size is set here: full width,
        // height fitted to content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must come before getAdocTaskList, which reads binding.progressBar right away.
        binding = AddNewActivityFragmentBinding.inflate(inflater, container, false)
        callBack = updatedItem

        getAdocTaskList()
        binding.selectActivity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Non-empty text is stored. Clearing the field resets enterFunctionName to null.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    enterFunctionName = s.toString()
                    // Any non-empty text turns save on; the real check runs on click.
                    binding.saveActivityButton.isEnabled = true
                } else {
                    enterFunctionName = null
                }
            }
        })

        onCreateViewSetupDismiss(binding.closeImageButton)
        onCreateViewSetupDismiss(binding.cancel)
        binding.saveActivityButton.isEnabled = false
        categoryType = category
        // Checked sends "ads"; unchecked goes back to the category from the constructor.
        binding.checkbox.setOnClickListener { categoryType = if(binding.checkbox.isChecked){
            "ads"
        }else{
            category
        } }

        return binding.root
    }

    /**
     * Set in onCreateView; any use before that throws.
     */
    lateinit var binding: AddNewActivityFragmentBinding
    private lateinit var adcoList: List<AdocListEntity>
    private var equipList: List<EquipmentListEntity>? = null

    private fun onCreateViewSetupDismiss(closeImageButton: View){
        closeImageButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Stamps the current local time in the yyyy-MM-dd'T'HH:mm:ss pattern onto the entity, based on
     * cmp. "start" and "both" set flogdate and clear tlogdate, "end" does the reverse, and any
     * other value leaves the entity unchanged.
     */
    private fun uiLiveUpdate(entity: ActivitiesListEntity) {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val currentDateTime = sdf.format(calendar.time)
        when (entity.cmp) {
            "start" -> {
                entity.flogdate = currentDateTime
                entity.tlogdate = null
            }
            "end" -> {
                entity.tlogdate = currentDateTime
                entity.flogdate = null
            }
            "both" -> {
                entity.flogdate = currentDateTime
                entity.tlogdate = null
            }
        }
    }

}
