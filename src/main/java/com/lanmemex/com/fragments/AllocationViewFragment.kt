/*
 * Lists the allocation entries given at construction in a vertical recycler and shows a no-data
 * view when that list is empty. The list travels in the arguments bundle, and the allocationList
 * getter reads it back on each access, so a re-created fragment sees the same entries.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.akexorcist.snaptimepicker.TimePickerAdapter
import com.lanmemex.com.databinding.FragmentAllocationViewBinding
import com.lanmemex.com.modelLayer.AllocationEntity

//////This files shows up the allocated resource data only ..No interaction are there with the user....
class AllocationViewFragment(): Fragment(
) {
    // Kept in the arguments, so a fragment that Android re-creates (rotation, restore) has it too.
    constructor(allocationList: List<AllocationEntity>) : this() { arguments = bundleOf("allocationList" to ArrayList(allocationList)) }
    /**
     * requireArguments() throws when no arguments were set, and !! throws when the key is missing,
     * so this fragment needs its list-taking constructor or a bundle carrying that key.
     */
    private val allocationList get() = requireArguments().getParcelableArrayList<AllocationEntity>("allocationList")!!

    lateinit var binding: FragmentAllocationViewBinding
    lateinit var adapter: TimePickerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllocationViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = TimePickerAdapter(1)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerAllocationSplit.layoutManager = linearLayoutManager
        binding.recyclerAllocationSplit.adapter = adapter
        adapter.itemList = allocationList
        adapter.notifyDataSetChanged()
        // The no-data view is only ever made visible here, never hidden.
        if (allocationList.isEmpty()) {
            binding.noData.visibility = View.VISIBLE
        }
    }
}
