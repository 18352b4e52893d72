package com.lanmemex.com.fragments.pharma

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM

/**
 * Edits the number of pieces of the airway bill being linked, in the view model the pharma
 * fragments share. A value of 0 or less, or no value, is not taken.
 */
class DynamicQuantityDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(requireActivity())[PharmaVM::class.java]
        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.setText(viewModel.numOfPieces.value?.toString() ?: "")
        return AlertDialog.Builder(requireContext())
            .setTitle("Number of pieces")
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val pieces = input.text.toString().toIntOrNull()
                if (pieces != null && pieces > 0) viewModel.numOfPieces.value = pieces
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
