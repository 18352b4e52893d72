/*
 * Shows a list of equipment as cards, with a spinner for choosing an equipment type,
 * pull-to-refresh, and a button that opens a map screen. onCreateView inflates the layout.
 * onViewCreated then wires the views and gets an EquipAllocationVM scoped to the host activity
 * rather than to this fragment. Observers on that view model fill the adapter and the spinner,
 * switch between the progress bar and the list, and show toasts. Tapping a card stores the card's
 * equipment id on the shared view model and then navigates.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.R
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.Equipment
import com.lanmemex.com.customObjects.EquipmentType
import com.lanmemex.com.viewmodel_layer.EquipAllocationVM
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.ArrayList

class EquipCardFragment : Fragment(), I_RecyclerItemClickListener {
    lateinit var rootView: View
    lateinit var parentView: ConstraintLayout
    lateinit var mViewModel: EquipAllocationVM
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var spinner_equipSelector : Spinner
    /**
     * The spinner listener reads this by position, so it must be set before the spinner gets an
     * adapter; the type observer keeps that order.
     */
    lateinit var equipmentTypes: List<EquipmentType>
    lateinit var adapter: CicAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_equip_card, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btn_mapView = view.findViewById<FloatingActionButton>(R.id.fab_mapView)
        parentView = view.findViewById(R.id.parentView)
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        val groupList = ArrayList<Equipment>()
        // The adapter starts with an empty list, and the list observer fills it later.
        adapter = CicAdapter(this, groupList)
        recyclerView.adapter = adapter

        spinner_equipSelector = view.findViewById(R.id.spinner_equipSelector)


        activity?.apply {
            btn_mapView.setOnClickListener {
                // This path does not touch selectedEquipId, so any id stored earlier by a card tap
                // stays on the view model.
                findNavController().navigate(R.id.action_equipCardFragment_to_equipMapFragment)
            }
            // Inside apply, this refers to the activity, so the view model lives as long as the
            // activity does, not as long as this fragment's view.
            mViewModel = ViewModelProvider(this).get(EquipAllocationVM::class.java)
            mViewModel.equipListLiveData.observe(this@EquipCardFragment.viewLifecycleOwner, {
                val list = it
                // The adapter's backing list is mutated in place, so at runtime differ must be an
                // ArrayList for this cast to succeed.
                val differ = adapter.differ as ArrayList<Equipment>
                // Clearing and then adding replaces the whole contents: five old items and three
                // new ones leave three.
                differ.clear()
                differ.addAll(list)
                adapter.notifyDataSetChanged()
            })


            mViewModel.equipData.possibleEquipTypeList.observe(
                this@EquipCardFragment.viewLifecycleOwner,
                { list ->
                    equipmentTypes = list
                    // Labels are added in the same order as the list, so spinner position n maps
                    // back to equipmentTypes[n]; a null equipName is kept as is.
                    val spinnerArray = ArrayList<String?>()
                    for (v in list) {
                        spinnerArray.add(v.equipName)
                    }
                    spinner_equipSelector.adapter =
                        ArrayAdapter(
                            requireActivity(),
                            R.layout.support_simple_spinner_dropdown_item,
                            ArrayList(spinnerArray)
                        )
                    // This programmatic selection can fire onItemSelected as well.
                    // Only a type that is in the list is selected again.
                    val selected = list.indexOf(mViewModel.selectedTypeLiveData.value)
                    // indexOf returns -1 when the selected type is null or missing from the new
                    // list, and in that case the spinner keeps its default position.
                    if (selected >= 0) spinner_equipSelector.setSelection(selected)
                })
            mViewModel.loadingVisibility
                .observe(this@EquipCardFragment.viewLifecycleOwner, {
                    val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_equip)
                    // The emitted value is a View visibility constant.
                    progressBar.visibility = it
                    // The list is shown only once the progress bar is gone
                    recyclerView.visibility = if (it == View.GONE) View.VISIBLE else View.GONE
                    // The refresh indicator stays on for any value other than GONE, such as
                    // VISIBLE or INVISIBLE.
                    swipeRefreshLayout.isRefreshing = it != View.GONE
                })

            mViewModel.toastMessage.observe(this@EquipCardFragment.viewLifecycleOwner, {
                // Null messages are skipped, so no toast appears for them.
                if (it != null) {
                    Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                }
            })

            // Only the loadingVisibility observer turns the refresh indicator off, once it
            // receives GONE.
            swipeRefreshLayout.setOnRefreshListener {
                swipeRefreshLayout.isRefreshing = true
                mViewModel.refreshEquipList()
                swipeRefreshLayout.isRefreshing = true
            }

            spinner_equipSelector.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This check keeps setSelectedType from being called again when the spinner
                    // reports the type that is already selected, for example after the
                    // setSelection above.
                    if (mViewModel.selectedTypeLiveData.value != equipmentTypes[position]) {
                        mViewModel.setSelectedType(equipmentTypes[position])
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        }
    }

    override fun onListItemClickListener(position: Int, items: ArrayList<*>?, source: Int, selectedEquipId: String?, view: View?) {
        // The navigate call passes a null bundle, so the chosen id is stored only on the
        // activity-scoped view model.
        this.mViewModel.selectedEquipId = selectedEquipId
        Navigation.findNavController(parentView).navigate(R.id.action_equipCardFragment_to_equipMapFragment, null)
    }

    /**
     * Left empty, so this callback has no effect in this fragment.
     */
    override fun onListTRCReport(groups: ChatGroups?, position: Int) {}

}
