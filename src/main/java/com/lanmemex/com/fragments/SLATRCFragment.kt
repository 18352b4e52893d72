/*
 * Shows an SLA checklist passed in the fragment arguments, lets the user answer each activity yes
 * or no and add remarks, and posts the result through TRCReportViewModel. onCreateView inflates
 * the view once, reads the arguments and calls setDataToUi, which builds the list adapter and, for
 * an unfinished report, wires the save button. Saving turns each row's radio choice into a new
 * ACTIVITIESItemForSla and sends an SLARequest. onViewCreated observes the post result to show or
 * dismiss loaderFragment and to toast errors.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanmemex.com.repository.TransactionElement
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.TRCSLAAdapter
import com.lanmemex.com.databinding.FragmentTRCSLABinding
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.helperClasses.TimePickerFragment
import com.lanmemex.com.modelLayer.request.SLARequest
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItemForSla
import com.lanmemex.com.modelLayer.response_models.SLA
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SLATRCFragment : Fragment(), TimePickerFragment.TimePickerFragmentListener {

    /**
     * Kept between view recreations: onCreateView inflates and reads arguments only while this is
     * null, so later calls reuse the same view tree.
     */
    var binding: FragmentTRCSLABinding? = null

    var data: SLA? = null
    private val mapOfDates = HashMap<String, String>()
    private var isCompleted = false
    var slaActivityAdapter: TRCSLAAdapter<ACTIVITIESItemForSla>? = null
    private var application: ApplicationCycle? = null
    /**
     * Stays -1 when there is no "flightPk" argument, and is sent as is in the request.
     */
    var flightPk = -1

    private val repository = TransactionElement.Key(15)
    private val viewModel by viewModels<TRCReportViewModel>()
    private val loaderFragment = LoaderUploadFragment()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultPostArrivalResponse.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        loaderFragment.dismiss()
                    }

                    Status.ERROR -> {
                        loaderFragment.dismiss()
                        Toast.makeText(
                            application,
                            it.message ?: "Something went wrong please try again",
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                    Status.LOADING -> {
                        // LOADING shows the loader under the tag "loaderFor". SUCCESS and ERROR
                        // both dismiss it, and ERROR also toasts the server message or a fallback
                        // text.
                        loaderFragment.show(childFragmentManager, "loaderFor")
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentTRCSLABinding.inflate(layoutInflater, container, false)
            application = ApplicationCycle.instance
            isCompleted = arguments?.getBoolean("isCompleted") ?: false
            flightPk = arguments?.getInt("flightPk", -1) ?: -1
            data = arguments?.getParcelable<SLA>("sla")
            // For a completed report the remarks become read-only, and setDataToUi does not attach
            // a save listener.
            if (isCompleted) binding!!.etRemarks.isEnabled = false
            data?.let {
                setDataToUi(it, isCompleted)
            }
        }
        return binding!!.root
    }

    override fun onSelectDateAndTime(hour: Int, minute: Int, time: Date) {
        // Pads single-digit values, so hour 7 and minute 5 become "07" and "05". The stored text
        // is then the date part of time followed by "07:05:00".
        val minuteText: Any = if (minute.toString().length == 1) "0$minute" else minute
        val hourText: Any = if (hour.toString().length == 1) "0$hour" else hour
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time)
        // the target field is never set in this fragment
        val selectedKey: String? = null
        selectedKey?.let { mapOfDates[it] = "$date $hourText:$minuteText:00" }
    }

    fun setDataToUi(data: SLA, isCompleted: Boolean) {
        this.isCompleted = isCompleted
        val activities = data.ACTIVITIES
        if (!activities.isNullOrEmpty()) {

            // The adapter is only built when there are activities. Otherwise slaActivityAdapter
            // keeps its earlier value, which may be null.
            slaActivityAdapter = TRCSLAAdapter(requireContext(), data.ACTIVITIES!!, isCompleted, 0)
            binding!!.rvSla.adapter = slaActivityAdapter
        }

        if (data.REMARKS != null) binding!!.etRemarks.setText(data.REMARKS)

        if (!isCompleted) binding!!.btnSave.setOnClickListener {
            // Refuses to save when there are no rows, or when no row has a value and the remarks
            // are blank. For example, two rows with null values and empty remarks show the toast.
            if (slaActivityAdapter?.dataList.isNullOrEmpty() ||
                (slaActivityAdapter?.dataList?.any { it.value != null } == false && binding!!.etRemarks.text.isEmpty())
            ) {
                Toast.makeText(
                    context, "Can't save empty data", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            slaActivityAdapter?.let { slaAdapter ->
                val slaRequest = SLARequest()

                val getEachData = SLA()
                val mapList = ArrayList<ACTIVITIESItemForSla>()
                if (!slaAdapter.dataList.isNullOrEmpty()) {
                    slaAdapter.dataList.forEach {
                        val item = ACTIVITIESItemForSla()
                        item.functionName = it.functionName
                        item.code = it.code
                        // Maps the checked radio button to a value: rbNo gives 0, rbYes gives 1,
                        // and no selection gives null. The !! throws if a row has no slaBinding.
                        item.value = when (it.slaBinding!!.rbGroup.checkedRadioButtonId) {
                            R.id.rbNo -> 0
                            R.id.rbYes -> 1
                            else -> null
                        }
                        mapList += item
                    }
                }
                getEachData.ACTIVITIES = mapList
                getEachData.REMARKS = binding!!.etRemarks.text.toString()
                slaRequest.dataType = "SLA"
                slaRequest.flightPk = flightPk
                slaRequest.sla = getEachData
                // The post reports its progress through resultPostArrivalResponse, which is
                // observed in onViewCreated.
                viewModel.postSLAData(slaRequest)
            }
        }
    }


}
