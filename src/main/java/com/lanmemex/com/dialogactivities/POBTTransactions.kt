/*
 * Shows a full-width dialog with two tabs, "Observed" and "Calculated", over a view pager. The
 * pager's pages come from POBTViewPager, which gets the "mergedId" argument. A FlightAllocationVM
 * is built for this fragment from a repository the fragment creates. The close button dismisses
 * the dialog.
 */
package com.lanmemex.com.dialogactivities

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.lanmemex.com.R
import com.lanmemex.com.adapters.POBTViewPager
import com.lanmemex.com.databinding.DialogPobtTransactionsBinding
import com.lanmemex.com.repository.FlightAllocationRepo
import com.lanmemex.com.viewmodel_factory.AttachmentViewModelFactory
import com.lanmemex.com.viewmodel_layer.FlightAllocationVM
import com.google.android.material.tabs.TabLayoutMediator

class POBTTransactions : DialogFragment() {
    private lateinit var binding: DialogPobtTransactionsBinding
    /**
     * Each dialog instance creates its own repository and hands it to the view model factory.
     */
    private val repository = FlightAllocationRepo();

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_pobt_transactions, container, false)
        binding = DialogPobtTransactionsBinding.bind(view)
        return  view;
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its size is set here: full width, height fitted to the
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getTheme() = R.style.Dialog_No_Border

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing "mergedId" key reads as 0, and the value is null only when there are no
        // arguments.
        val mergeId = arguments?.getInt("mergedId");
        val viewPagerAdapter = POBTViewPager(this, mergeId)
        binding.viewPagerTimes.adapter = viewPagerAdapter;
        // The view model is scoped to this fragment, and the factory gets the repository and the
        // value 1.
        val vm = ViewModelProvider(this, AttachmentViewModelFactory(Application(), repository, 1))[FlightAllocationVM::class.java];
        // attach needs the pager adapter to be set already, which is why this comes after the
        // adapter line. Position 0 is labelled "Observed", 1 is "Calculated", and any other
        // position falls back to "Observed".
        TabLayoutMediator(binding.tabViewTime, binding.viewPagerTimes) { tab, position ->
            tab.text = when (position) {
                0 -> "Observed"
                1 -> "Calculated"
                else -> "Observed"
            }
        }.attach()
        binding.closeDialog.setOnClickListener {
            dismiss()
        }
    }
}
