/*
 * Shows a checkable list of flag reasons for FlagFilterDialog and keeps that dialog's selection in
 * sync. The dialog, or other callers, set reasons, selectedIds and flagSelectedListener before the
 * view is built. onViewCreated then hands them to AlertAdapter, and each tick returns through
 * onReasonSelected.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.request.AndroidRequestService
import androidx.viewbinding.ViewBindings

import com.lanmemex.com.R
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.dialogactivities.FlagFilterDialog
import com.lanmemex.com.modelLayer.ReasonsEntity

class FlagFragment : Fragment() {
    var selectedIds: MutableSet<Int> = mutableSetOf()
    var reasons: List<ReasonsEntity> = emptyList()
    /**
     * The adapter is created with the fragment, not with its view, so it outlives view recreation.
     * onDestroyView detaches it from the RecyclerView.
     */
    val adapter = AlertAdapter(::onReasonSelected) // Pass callback to adapter
    lateinit var binding: AndroidRequestService
    /**
     * While this is null, ticks change only the adapter's set and reach no dialog.
     */
    var flagSelectedListener: FlagFilterDialog? =null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_flag_selection, container, false)
        val rvFlagReasons = ViewBindings.findChildViewById(view, R.id.rvFlagReasons) as RecyclerView?
        if (rvFlagReasons == null) {
            val resourceName = view.resources.getResourceName(R.id.rvFlagReasons)
            // A layout without rvFlagReasons stops here with the resource name in the message.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = AndroidRequestService(7, root, rvFlagReasons)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.hardwareBitmapService as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding.hardwareBitmapService as RecyclerView).adapter = adapter
        // The adapter receives a copy of selectedIds; its ticks reach the dialog through
        // onReasonSelected.
        adapter.PAGINATION_VIEW = reasons
        adapter.ALERT_VIEW = selectedIds.toMutableSet()
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        (binding.hardwareBitmapService as RecyclerView).adapter = null
        super.onDestroyView()
    }
    /** A tick or untick: the dialog's picks become the page's checked ids, which Apply sends. */
    private fun onReasonSelected(reason: Any) {
        flagSelectedListener?.apply {
            // The set is cleared first, so unticked ids leave the dialog's set rather than piling
            // up.
            selectedFlagIds.clear()
            selectedFlagIds.addAll(adapter.ALERT_VIEW as Set<Int>)
            updateResetButton()
        }
    }

}
