/*
 * Shows a flight's TAT report as two lists, timed activities and late-by points, and posts the
 * filled-in values back. onCreateView builds the binding once and reads isCompleted, flightPk, the
 * TAT data and the departure record from the arguments before filling the lists. Time picks arrive
 * through onSelectDateAndTime, which writes HH:mm into currentTextView and records a full
 * date-time string for that view in mapOfDates. Saving reads those strings back per TAT row. A
 * loader is shown on save and is dismissed by the observer of the posting result.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanmemex.com.repository.TransactionElement

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.TRCSLAAdapter
import com.lanmemex.com.adapters.TRCTATAdapter
import com.lanmemex.com.databinding.FragmentTATTRCReportBinding
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.TimePickerFragment
import com.lanmemex.com.modelLayer.response_models.DEPARTURES
import com.lanmemex.com.modelLayer.response_models.TAT
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItem
import com.lanmemex.com.modelLayer.response_models.LATEBYPTSItem
import com.lanmemex.com.modelLayer.request.TATRequest
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel

import java.util.Date
import java.util.HashMap

import com.lanmemex.com.util.toString

class TAT_TRC_ReportFragment : Fragment(), TimePickerFragment.TimePickerFragmentListener {
    var binding: FragmentTATTRCReportBinding? = null
    /**
     * Must point at the field being edited before a time pick arrives, since onSelectDateAndTime
     * stores under it with !!.
     */
    var currentTextView: TextView? = null
    private var data: TAT? = null
    private var departureData: DEPARTURES? = null
    var isCompleted = false
    private var flightPk = -1
    var adapter: TRCTATAdapter? = null
    var slaLateByPtsAdapter: TRCSLAAdapter<LATEBYPTSItem>? = null
    val TAG = "TATTRCReport"
    /**
     * Keyed by the field view itself, so a TAT row whose field was never picked sends a null
     * value.
     */
    val mapOfDates = HashMap<TextView?, String?>()
    private var application: ApplicationCycle? = null
    val repository = TransactionElement.Key(15)
    private val viewModel: TRCReportViewModel by viewModels()
    val loaderFragment: LoaderUploadFragment = LoaderUploadFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so arguments are read and the lists filled
        // only on the first call.
        if (binding == null) {
            binding = FragmentTATTRCReportBinding.bind(layoutInflater.inflate(R.layout.fragment_t_a_t_t_r_c_report, container, false))
            application = ApplicationCycle()
            isCompleted = arguments?.getBoolean("isCompleted") ?: false
            flightPk = arguments?.getInt("flightPk", -1) ?: -1
            data = arguments?.getParcelable("tat")
            departureData = arguments?.getParcelable("tempDeparture")
            data?.let { setDataToUi(it, isCompleted) }
        }
        return binding?.root
    }

    override fun onSelectDateAndTime(hour: Int, minute: Int, time: Date) {
        // Zero-pad single-digit values
        val min = if (minute.toString().length == 1) "0$minute" else minute
        // Example: hour 9, minute 5 gives 09:05, while 14 and 30 stay 14:30.
        val hr = if (hour.toString().length == 1) "0$hour" else hour
        val temp = "$hr:$min"
        currentTextView?.text = temp
        val start = toString("yyyy-MM-dd", time)
        // Stored as the picked day in yyyy-MM-dd, a space, then HH:mm:00.
        mapOfDates[currentTextView!!] = "$start $temp:00"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any posting result only closes the loader, and the observer is tied to the view's
        // lifecycle.
        viewModel._resultPostArrivalResponse.observe(viewLifecycleOwner) {
            if (loaderFragment.isVisible) loaderFragment.dismiss()
        }
    }

    fun setDataToUi(data: TAT, isCompleted: Boolean) {
        this.isCompleted = isCompleted
        // A null or empty list leaves that RecyclerView without an adapter, and saving then sends
        // an empty list for it.
        if (!data.ACTIVITIES.isNullOrEmpty()) {
            // departureData must be present whenever ACTIVITIES is non-empty, because it is passed
            // on with !!.
            adapter = TRCTATAdapter(requireContext(), data.ACTIVITIES!!, departureData!!, this@TAT_TRC_ReportFragment, isCompleted)
            binding!!.rvTat.adapter = adapter
        }
        if (!data.LATEBYPTS.isNullOrEmpty()) {
            slaLateByPtsAdapter = TRCSLAAdapter(requireContext(), data.LATEBYPTS!!, isCompleted, 1)
            binding!!.rvlateByPts.adapter = slaLateByPtsAdapter
        }
        // Completed reports get no save listener, so they stay read-only here.
        if (!isCompleted) binding!!.btnSave.setOnClickListener {
            loaderFragment.show(childFragmentManager, TAG)
            // Rows are sent as the report screen collects them: a TAT row's value is the time
            // picked on its field, a late-by row's value is the text of its field.
            val activities = ArrayList(adapter?.dataList.orEmpty().map {
                ACTIVITIESItem(functionName = it.functionName, code = it.code,
                    value = mapOfDates[it.tatBinding?.etChokedOn2], flogdate = "", tlogdate = "")
            })
            val lateByPts = ArrayList(slaLateByPtsAdapter?.dataList.orEmpty().map {
                LATEBYPTSItem(functionName = it.functionName, code = it.code,
                    value = it.binding?.etChokedOn2?.text?.toString() ?: "")
            })
            viewModel.postTATData(TATRequest(dataType = "TAT", flightPk = flightPk, tat = TAT(activities, lateByPts)))
        }
    }

    /**
     * The duration picker of a TAT row (opened from the row's field) reports here; the pick goes
     * into that row's field and into mapOfDates like any other picked time.
     */
    fun onTimePicked(hour: Int, minute: Int) = onSelectDateAndTime(hour, minute, Date())
}
