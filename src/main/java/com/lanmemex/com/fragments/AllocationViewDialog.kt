/*
 * Shows a flight's allocated resources in a full-width, borderless dialog. The caller passes
 * flight ids and names as arguments, and onViewCreated reads them, builds the title, asks
 * FlightAllocationVM for allocations and observes its LiveData. Each SUCCESS result parses the
 * response body's array and splits it into three lists with arrivalFilter, departureFilter and
 * turnaroundFilter. The turnaround list goes to the recycler, and the arrival and departure lists
 * go to a two-page pager under the tab bar. The three lists and the recycler adapter are fields
 * because the observer refills them on every result and setUpViewPager reads the arrival and
 * departure lists.
 */
package com.lanmemex.com.fragments

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.akexorcist.snaptimepicker.TimePickerAdapter
import com.lanmemex.com.R
import com.lanmemex.com.adapters.AllocationViewPagerfragment
import com.lanmemex.com.databinding.DialogFlightAllocationViewBinding
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.AllocationEntity
import com.lanmemex.com.repository.FlightAllocationRepo
import com.lanmemex.com.viewmodel_factory.AttachmentViewModelFactory
import com.lanmemex.com.viewmodel_layer.FlightAllocationVM
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.ResponseBody
import org.json.JSONObject

class AllocationViewDialog() : DialogFragment() {

    /**
     * Set in onCreateView and then read with !! from onViewCreated on, so it must not be used
     * before the view exists.
     */
    var binding: DialogFlightAllocationViewBinding? = null
    lateinit var viewModel: FlightAllocationVM
    var flightArrivalId: Int? = null
    var flightDepId: Int? = null
    lateinit var flightArrName: String
    lateinit var flightDepName: String
    /**
     * Each starts empty and is replaced, not appended to, on every SUCCESS; setUpViewPager copies
     * the arrival and departure lists.
     */
    private var turnaroundList: kotlin.collections.List<AllocationEntity> = emptyList()
    private var departureList: kotlin.collections.List<AllocationEntity> = emptyList()
    private var arrivalList: kotlin.collections.List<AllocationEntity> = emptyList()
    lateinit var adapter: TimePickerAdapter
    private val repository = FlightAllocationRepo()
    private val application = Application()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = super.onCreateDialog(savedInstanceState)
        // Tapping outside the dialog cancels it.
        builder.setCanceledOnTouchOutside(true)
        return builder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no dialog or no window there is nothing to show the view in, so the fragment
        // dismisses itself; the binding is still inflated and returned below.
        dialog?.let {
            if (it.window == null) {
                dismiss()
            }
        } ?: dismiss()
        binding = DialogFlightAllocationViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    // Stretch the dialog to the full width of the screen
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        val factory = AttachmentViewModelFactory(application, repository, 1)
        viewModel = ViewModelProvider(this, factory).get(FlightAllocationVM::class)
        binding!!.tabAllocation.addTab(binding!!.tabAllocation.newTab().setText("Arrival"), 0)
        binding!!.tabAllocation.addTab(binding!!.tabAllocation.newTab().setText("Departure"), 1)
        // getInt yields 0 when the key is absent and null only when there are no arguments at all;
        // the departure id arrives as a string, so a missing or non-numeric value such as "abc"
        // becomes null.
        flightArrivalId = arguments?.getInt("flightArrId")
        flightDepId = arguments?.getString("flightDepId")?.toIntOrNull()
        flightArrName = arguments?.getString("flightArrName") ?: ""
        flightDepName = arguments?.getString("flightDepName") ?: ""
        // With a departure name of "-", the title shows only the arrival: "AB1" and "-" give
        // "Allocated Resource(AB1)", while "AB1" and "CD2" give "Allocated Resource(AB1-CD2)"; an
        // empty departure name takes the second form and ends in "-)".
        binding!!.textTitle.text = if (flightDepName == "-") {
            "Allocated Resource(" + "$flightArrName)"
        } else {
            "Allocated Resource(" + "$flightArrName" + "-" + "$flightDepName)"
        }
        adapter = TimePickerAdapter(1)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerAllocation.layoutManager = linearLayoutManager
        binding!!.recyclerAllocation.adapter = adapter
        // The request starts before the observer is attached, and LiveData hands an observer its
        // latest value on attach, so a result that lands in between is still delivered.
        viewModel.getAllocationResponse(flightArrivalId, flightDepId)
        viewModel.getAllocation.observe(this, Observer {
            // The LiveData starts at null, before any request has answered.
            if (it == null) return@Observer
            // LOADING hides both the list and the no-data view behind the progress indicator; the
            // later statuses decide what replaces it.
            when (it.peekContent().status) {
                Status.LOADING -> {
                    binding!!.progress.fadIn()
                    binding!!.noData.gone()
                    binding!!.recyclerAllocation.gone()
                }
                Status.SUCCESS -> {
                    binding!!.progress.fadOut()
                    // The body's "response" array is parsed into a typed List<AllocationEntity>.
                    // Each filter gets its own parse, so the three lists share no element
                    // instances. A missing body or response becomes the JSON "null" and parses
                    // back to null, which the nullable-receiver filters accept. The body can be
                    // read once only, so a redelivered event finds it closed and shows no data.
                    val gs = Gson()
                    val response = try {
                        (it.peekContent().data as ResponseBody?)?.string()
                            ?.let { body -> JSONObject(body).opt("response")?.toString() } ?: "null"
                    } catch (e: Exception) {
                        "null"
                    }
                    var rawString = response
                    val resultType1 = object : TypeToken<kotlin.collections.List<AllocationEntity>>() {}.type
                    val localList1: kotlin.collections.List<AllocationEntity>? = gs.fromJson(rawString, resultType1)
                    rawString = response
                    val resultType2 = object : TypeToken<kotlin.collections.List<AllocationEntity>>() {}.type
                    val localList2: kotlin.collections.List<AllocationEntity>? = gs.fromJson(rawString, resultType2)
                    rawString = response
                    val resultType3 = object : TypeToken<kotlin.collections.List<AllocationEntity>>() {}.type
                    val localList3: kotlin.collections.List<AllocationEntity>? = gs.fromJson(rawString, resultType3)
                    arrivalList = localList1.arrivalFilter()
                    departureList = localList2.departureFilter()
                    turnaroundList = localList3.turnaroundFilter()
                    // The no-data view depends only on the arrival and departure lists; when
                    // either has entries, the recycler shows the turnaround list and the pager is
                    // rebuilt.
                    if (arrivalList.isEmpty() && departureList.isEmpty()) {
                        binding!!.noData.fadIn()
                        binding!!.recyclerAllocation.gone()
                    } else {
                        binding!!.noData.gone()
                        // The list under the tabs holds the whole turnaround's allocations.
                        adapter.itemList = turnaroundList
                        adapter.notifyDataSetChanged()
                        binding!!.recyclerAllocation.fadIn()
                        setUpViewPager()
                    }
                }
                // Only the progress indicator is hidden, so the list and the no-data view stay as
                // LOADING left them.
                Status.ERROR -> {
                    binding!!.progress.fadOut()
                }
                Status.DATA_MISSING -> {

                }
                Status.RELOGIN -> {

                }
                else -> {

                }
            }
        })
    }

    private fun setUpViewPager() {
        // The pager gets its own copies of the two lists, so later replacement of the fields does
        // not change the pages until this runs again.
        val adapter = AllocationViewPagerfragment(this, arrivalList.toMutableList(), departureList.toMutableList())
        binding!!.viewPagerAllocation.adapter = adapter
        // attach() rebuilds the tab bar from the pager adapter, replacing the two tabs added in
        // onViewCreated; this callback titles pages 0 and 1, and any further page would get no
        // text.
        TabLayoutMediator(binding!!.tabAllocation, binding!!.viewPagerAllocation) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "Arrival"
                }
                1 -> {
                    tab.text = "Departure"
                }
            }
        }.attach()
    }
}
