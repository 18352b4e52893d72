/*
 * Shows a dialog that loads a flight's additional activities through AdditionalVM, lists them with
 * AdsAdapter, and passes the equipment names of the checked rows on to a RampManual form.
 * onCreateView inflates the binding and clears the window background. onViewCreated then builds
 * the view model, wires the adapter, requests the list using the flightpk and arrivalid arguments,
 * and observes the result. The adapter's selection callback overwrites selectedActivity, and the
 * Proceed button reads it into a bundle before adding RampManual to the activity and dismissing
 * the dialog.
 */
package com.lanmemex.com.dialogactivities

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.adapters.AdsAdapter
import com.lanmemex.com.databinding.DialogAdditionalservicesBinding
import com.lanmemex.com.fragments.RampManual
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.AdditionalActivities
import com.lanmemex.com.modelLayer.AdsData
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.viewmodel_factory.AdsViewModelFactory
import com.lanmemex.com.viewmodel_layer.AdditionalVM

class AdditionalServicesDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads any of its views.
     */
    lateinit var binding: DialogAdditionalservicesBinding
    internal var listener: RampManual? = null
    /**
     * Holds the latest selection from the adapter callback. It starts as an empty list, so
     * pressing Proceed before any row is toggled sends an empty "data" list.
     */
    private var selectedActivity: Any = emptyList<String>()
    private var adsAdapter: AdsAdapter? = null
    private var progressBar: ProgressBar? = null
    private var noDataFountTv: TextView? = null
    private var flightPk: Int? = null
    private lateinit var recyclerView: RecyclerView
    val repository = CalendarRepository()
    private var viewModel: AdditionalVM? = null

    companion object {
        /**
         * Formats whole seconds as minutes plus leftover seconds: 125 gives "2m 5s" and 59 gives
         * "0m 59s". Null gives an empty string, so missing durations show as blank.
         */
        fun convertSecToString(integer: Int?) = integer?.let { "${it / 60}m ${it % 60}s" } ?: ""
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAdditionalservicesBinding
            .inflate(layoutInflater, container, false)

        // Clears the window's default background so only the inflated layout is drawn. The dialog
        // is expected to be non-null here, which holds when this fragment is shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this dialog and built by AdsViewModelFactory from a new
        // ApplicationCycle, this dialog's repository and 0.
        viewModel = ViewModelProvider(this, AdsViewModelFactory(
            ApplicationCycle(), repository, 0))[AdditionalVM::class.java]

        progressBar = binding.bar
        noDataFountTv = binding.noData

        // The callback receives the adapter's current selection. Each entry is cast to AdsData and
        // reduced to its equipment_name, and blank names are dropped, so rows without equipment
        // never reach RampManual. Each call replaces the previous selection rather than adding to
        // it.
        adsAdapter = AdsAdapter { mSelectedActivity ->

            val selectedActivity1 =
                (mSelectedActivity).map { (it as AdsData).equipment_name }.filter { !it.isBlank() }

            selectedActivity = selectedActivity1
        }
        recyclerView = binding.recyclerViewAds
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adsAdapter

        // Bundle.getInt returns 0 when the key is absent, while a missing arguments bundle yields
        // null. Either value is passed straight to getList.
        flightPk = arguments?.getInt("flightpk")
        val arrivalId = arguments?.getInt("arrivalid")

        viewModel?.also { mViewModal ->
            mViewModal.getList(flightPk, arrivalId)
            mViewModal.adsActivities?.observe(this) {
                it?.apply {
                    // Only content returned by getContentIfNotHandled is handled; a null result
                    // leaves the views unchanged.
                    getContentIfNotHandled()?.let { observeData ->
                        val status = observeData.status
                        val messages = observeData.message
                        val data = observeData.data
                        status.let {
                            when (it) {
                                Status.ERROR -> {
                                    messages?.let {
                                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                                    }
                                    progressBar?.visibility = View.GONE
                                }

                                Status.LOADING -> {
                                    // LOADING only shows the bar; whichever branch handles the
                                    // next status hides it again.
                                    progressBar?.visibility = View.VISIBLE
                                }

                                // the fourth status value is reported the same way as ERROR
                                Status.values()[3] -> {
                                    messages?.let {
                                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                                    }
                                    progressBar?.visibility = View.GONE
                                }

                                else -> {
                                    // Every status not matched above lands here. A non-null
                                    // payload fills the list, and a null one shows the no-data
                                    // text instead.
                                    if (data != null) {
                                        progressBar?.visibility = View.GONE

                                        // Null fields are made safe: missing strings become "",
                                        // second counts go through convertSecToString, and isCheck
                                        // is false, so every row starts unchecked.
                                        val data = (data as AdditionalActivities).data
                                        val list = data.map {
                                            AdsData(
                                                activity_code = it.activityCode ?: "",
                                                activity_name = it.activityName ?: "",
                                                duration = convertSecToString(it.duration),
                                                end = it.end ?: "",
                                                deviationstart = convertSecToString(it.deviationstart),
                                                equipment_name = it.equipmentName ?: "",
                                                remarkend = it.remarkend ?: "",
                                                remarkstart = it.remarkstart ?: "",
                                                start = it.start ?: "",
                                                suggested_duration = convertSecToString(it.suggestedDuration),
                                                suggested_end = it.suggestedEnd ?: "",
                                                suggested_start = it.suggestedStart ?: "",
                                                deviationend = convertSecToString(it.deviationend),
                                                activityremark = it.activityRemark ?: "",
                                                isCheck = false
                                            )
                                        }
                                        // The adapter gets a fresh copy of the rows, and
                                        // notifyDataSetChanged redraws them all, replacing
                                        // anything shown by an earlier emission.
                                        adsAdapter?.list = ArrayList<Any>(list)
                                        adsAdapter?.notifyDataSetChanged()
                                    } else {
                                        progressBar?.visibility = View.GONE
                                        noDataFountTv?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The selection is copied into the "data" string list only when it is a List, and each
        // item is cast to String. The form is added while this dialog is still attached, so
        // requireActivity in bottomSheet finds the host activity; only then is the dialog
        // dismissed.
        binding.proceed.setOnClickListener {

            val bundle = Bundle().apply {
                putStringArrayList(
                    "data",
                    arrayListOf<String>().apply {
                        (selectedActivity as? List<*>)?.let{
                            (it.forEach {item-> add(item as String) })
                        }
                    })
            }
            bottomSheet(bundle)
            dialog?.dismiss()
        }

    }

    private fun bottomSheet(bundle:Bundle){
        val rampManual = RampManual()
        rampManual.arguments = bundle
        // Uses the activity's fragment manager rather than this dialog's child manager, so the
        // form outlives this dialog once it is dismissed. RampManual is a plain Fragment, so it is
        // laid over the activity's content, and Back removes it.
        val supportFragmentManager =requireActivity().supportFragmentManager
        // commit schedules the transaction on the main thread instead of running it at once. The
        // "RampManual" tag also names the back stack entry.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, rampManual, "RampManual")
            .addToBackStack("RampManual")
            .commit()
    }

}
