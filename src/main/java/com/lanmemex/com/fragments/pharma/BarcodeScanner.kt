/*
 * Shows the barcode scanner layout inside PharmaCargoActivity and manages that activity's chrome
 * around it. onCreateView binds the layout and opts into menu callbacks, the home button hands off
 * to the activity's navigateUp, onResume sets the title and onStop shows the action bar again.
 */
package com.lanmemex.com.fragments.pharma

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lanmemex.com.R
import com.lanmemex.com.activities.PharmaCargoActivity
import com.lanmemex.com.databinding.FragmentBarcodeScannerBinding
import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM

import java.util.Objects

open class BarcodeScanner : Fragment() {
    open lateinit var binding : FragmentBarcodeScannerBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBarcodeScannerBinding.bind(inflater.inflate(R.layout.fragment_barcode_scanner,null,false))
        val vm = ViewModelProvider(requireActivity())[PharmaVM::class.java]

        // Without this opt-in, onOptionsItemSelected below is not called for the home button.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            (requireActivity() as PharmaCargoActivity).navigateUp()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        try {
            // requireActivity throws if the fragment is detached, and the cast throws under any
            // other host activity; either error is only logged and the title stays unchanged.
            val pharmaCargoActivity: PharmaCargoActivity = requireActivity() as PharmaCargoActivity
            pharmaCargoActivity.title = "Scan Barcode"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // requireNonNull throws when the activity has no action bar; that case is caught and
            // logged.
            Objects.requireNonNull((requireActivity() as AppCompatActivity).supportActionBar)!!
                .show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
